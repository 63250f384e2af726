/*
 * Checked exception pairing a message with the JAXB detail bean for the
 * resourceAlreadyExistsException SOAP fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "resourceAlreadyExistsException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class ResourceAlreadyExistsException extends Exception {
    
    /**
     * Assigned once per constructor and never validated, so it may hold null.
     */
    private com.qualara.repository.schema.exception.jaxb.ResourceAlreadyExistsException faultInfo;

    public ResourceAlreadyExistsException(String message, com.qualara.repository.schema.exception.jaxb.ResourceAlreadyExistsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ResourceAlreadyExistsException(String message, com.qualara.repository.schema.exception.jaxb.ResourceAlreadyExistsException faultInfo, Throwable cause) {
        // Like the two-argument form, but also chains the underlying cause.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.ResourceAlreadyExistsException getFaultInfo() {
        return this.faultInfo;
    }
}
