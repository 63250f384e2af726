/*
 * Checked exception wrapping a message and the JAXB detail bean for the
 * customPropertyValueException SOAP fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "customPropertyValueException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class CustomPropertyValueException extends Exception {
    
    /**
     * The detail object is stored unchanged and returned by getFaultInfo. No constructor rejects
     * null.
     */
    private com.qualara.repository.schema.exception.jaxb.CustomPropertyValueException faultInfo;

    public CustomPropertyValueException(String message, com.qualara.repository.schema.exception.jaxb.CustomPropertyValueException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CustomPropertyValueException(String message, com.qualara.repository.schema.exception.jaxb.CustomPropertyValueException faultInfo, Throwable cause) {
        // Adds a chained cause on top of the message and detail.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.CustomPropertyValueException getFaultInfo() {
        return this.faultInfo;
    }
}
