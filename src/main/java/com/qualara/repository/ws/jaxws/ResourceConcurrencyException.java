/*
 * Carries the resource-concurrency SOAP fault as a checked Java exception. The JAXB fault bean
 * passed to either constructor is kept and returned by getFaultInfo, which the JAX-WS runtime uses
 * to read the fault detail.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

/**
 * Checked wrapper for the resourceConcurrencyException SOAP fault. The name and namespace must
 * match the WSDL fault element.
 */
@WebFault(name = "resourceConcurrencyException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class ResourceConcurrencyException extends Exception {
    
    /**
     * The fault detail bean. Neither constructor checks it, so it may be null.
     */
    private com.qualara.repository.schema.exception.jaxb.ResourceConcurrencyException faultInfo;

    public ResourceConcurrencyException(String message, com.qualara.repository.schema.exception.jaxb.ResourceConcurrencyException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Passes the cause to Exception so that the underlying failure stays in the cause chain.
     */
    public ResourceConcurrencyException(String message, com.qualara.repository.schema.exception.jaxb.ResourceConcurrencyException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.ResourceConcurrencyException getFaultInfo() {
        return this.faultInfo;
    }
}
