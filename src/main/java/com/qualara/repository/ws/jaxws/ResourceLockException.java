/*
 * Carries the resource-lock SOAP fault as a checked Java exception. The JAXB fault bean given to
 * either constructor is stored and handed back through getFaultInfo for the JAX-WS runtime.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

/**
 * Checked wrapper for the resourceLockException SOAP fault. The name and namespace must
 * match the WSDL fault element.
 */
@WebFault(name = "resourceLockException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class ResourceLockException extends Exception {
    
    /**
     * The fault detail bean. Neither constructor checks it, so it may be null.
     */
    private com.qualara.repository.schema.exception.jaxb.ResourceLockException faultInfo;

    public ResourceLockException(String message, com.qualara.repository.schema.exception.jaxb.ResourceLockException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the cause on the exception chain as well as the fault bean.
     */
    public ResourceLockException(String message, com.qualara.repository.schema.exception.jaxb.ResourceLockException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.ResourceLockException getFaultInfo() {
        return this.faultInfo;
    }
}
