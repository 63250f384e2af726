/*
 * Carries the resource-not-found SOAP fault as a checked Java exception. The JAXB fault bean given
 * to either constructor is stored unchanged and returned by getFaultInfo, which JAX-WS reads as
 * the fault detail.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

/**
 * Checked wrapper for the resourceNotFoundException SOAP fault. The name and namespace must
 * match the WSDL fault element.
 */
@WebFault(name = "resourceNotFoundException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class ResourceNotFoundException extends Exception {
    
    /**
     * The fault detail bean. Neither constructor checks it, so it may be null.
     */
    private com.qualara.repository.schema.exception.jaxb.ResourceNotFoundException faultInfo;

    public ResourceNotFoundException(String message, com.qualara.repository.schema.exception.jaxb.ResourceNotFoundException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Passes the cause to Exception so that the underlying failure stays in the cause chain.
     */
    public ResourceNotFoundException(String message, com.qualara.repository.schema.exception.jaxb.ResourceNotFoundException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.ResourceNotFoundException getFaultInfo() {
        return this.faultInfo;
    }
}
