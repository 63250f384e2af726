/*
 * Checked exception that holds a message and the JAXB fault bean for the
 * resourceAuthorizationException SOAP fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "resourceAuthorizationException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class ResourceAuthorizationException extends Exception {
    
    /**
     * The detail is stored as passed in, and getFaultInfo returns it; no null check is made.
     */
    private com.qualara.repository.schema.exception.jaxb.ResourceAuthorizationException faultInfo;

    public ResourceAuthorizationException(String message, com.qualara.repository.schema.exception.jaxb.ResourceAuthorizationException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ResourceAuthorizationException(String message, com.qualara.repository.schema.exception.jaxb.ResourceAuthorizationException faultInfo, Throwable cause) {
        // Like the two-argument form, with the cause chained as well.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.ResourceAuthorizationException getFaultInfo() {
        return this.faultInfo;
    }
}
