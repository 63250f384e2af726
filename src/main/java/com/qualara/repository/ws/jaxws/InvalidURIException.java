/*
 * Checked exception combining a message with the JAXB fault bean for the invalidURIException SOAP
 * fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidURIException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class InvalidURIException extends Exception {
    
    /**
     * The detail bean is stored as passed, and nothing prevents a null value.
     */
    private com.qualara.repository.schema.exception.jaxb.InvalidURIException faultInfo;

    public InvalidURIException(String message, com.qualara.repository.schema.exception.jaxb.InvalidURIException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidURIException(String message, com.qualara.repository.schema.exception.jaxb.InvalidURIException faultInfo, Throwable cause) {
        // The cause is chained via the superclass constructor.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.InvalidURIException getFaultInfo() {
        return this.faultInfo;
    }
}
