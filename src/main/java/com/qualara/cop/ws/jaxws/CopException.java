package com.qualara.cop.ws.jaxws;

import javax.xml.ws.WebFault;

/**
 * Checked wrapper for the copException SOAP fault. The name and namespace must match the
 * WSDL fault element.
 */
@WebFault(name = "copException", targetNamespace = "http://xml.qualara.com/cop/exception")
public class CopException extends Exception {
    
    /**
     * JAXB fault detail, stored as given and possibly null.
     */
    private com.qualara.cop.schema.exception.jaxb.CopException faultInfo;

    /**
     * faultInfo may be null, and getFaultInfo then returns null.
     */
    public CopException(String message, com.qualara.cop.schema.exception.jaxb.CopException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CopException(String message, com.qualara.cop.schema.exception.jaxb.CopException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * Returns the stored detail itself, not a copy, so changes to it show wherever the exception
     * is held.
     */
    public com.qualara.cop.schema.exception.jaxb.CopException getFaultInfo() {
        return this.faultInfo;
    }
}
