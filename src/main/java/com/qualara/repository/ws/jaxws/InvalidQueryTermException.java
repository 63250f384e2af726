/*
 * Checked exception holding a message and the JAXB detail bean for the invalidQueryTermException
 * SOAP fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidQueryTermException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class InvalidQueryTermException extends Exception {
    
    /**
     * Set once by a constructor and never changed; it may be null because no check is made.
     */
    private com.qualara.repository.schema.exception.jaxb.InvalidQueryTermException faultInfo;

    public InvalidQueryTermException(String message, com.qualara.repository.schema.exception.jaxb.InvalidQueryTermException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidQueryTermException(String message, com.qualara.repository.schema.exception.jaxb.InvalidQueryTermException faultInfo, Throwable cause) {
        // Like the two-argument form, but also records the cause.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.InvalidQueryTermException getFaultInfo() {
        return this.faultInfo;
    }
}
