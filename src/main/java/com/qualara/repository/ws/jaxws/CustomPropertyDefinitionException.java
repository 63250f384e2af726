/*
 * Checked exception that pairs a message with the JAXB fault bean for the
 * customPropertyDefinitionException SOAP fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "customPropertyDefinitionException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class CustomPropertyDefinitionException extends Exception {
    
    /**
     * Holds the bean exactly as passed in. Neither constructor checks it, so it may be null.
     */
    private com.qualara.repository.schema.exception.jaxb.CustomPropertyDefinitionException faultInfo;

    public CustomPropertyDefinitionException(String message, com.qualara.repository.schema.exception.jaxb.CustomPropertyDefinitionException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CustomPropertyDefinitionException(String message, com.qualara.repository.schema.exception.jaxb.CustomPropertyDefinitionException faultInfo, Throwable cause) {
        // Like the two-argument form, but also chains the underlying cause.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.CustomPropertyDefinitionException getFaultInfo() {
        return this.faultInfo;
    }
}
