/*
 * Checked exception that carries the JAXB fault bean for the invalidActionParameterInputException
 * SOAP fault together with a message.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidActionParameterInputException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class InvalidActionParameterInputException extends Exception {
    
    /**
     * The structured fault detail is kept as given. Because no constructor validates it,
     * getFaultInfo may return null.
     */
    private com.qualara.repository.schema.exception.jaxb.InvalidActionParameterInputException faultInfo;

    public InvalidActionParameterInputException(String message, com.qualara.repository.schema.exception.jaxb.InvalidActionParameterInputException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidActionParameterInputException(String message, com.qualara.repository.schema.exception.jaxb.InvalidActionParameterInputException faultInfo, Throwable cause) {
        // The cause is chained through the superclass.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.InvalidActionParameterInputException getFaultInfo() {
        return this.faultInfo;
    }
}
