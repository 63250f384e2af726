/*
 * Checked exception carrying a message and the JAXB fault bean for the repositoryException SOAP
 * fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "repositoryException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class RepositoryException extends Exception {
    
    /**
     * The bean is kept unmodified and returned by getFaultInfo; it may be null.
     */
    private com.qualara.repository.schema.exception.jaxb.RepositoryException faultInfo;

    public RepositoryException(String message, com.qualara.repository.schema.exception.jaxb.RepositoryException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public RepositoryException(String message, com.qualara.repository.schema.exception.jaxb.RepositoryException faultInfo, Throwable cause) {
        // Adds the cause through the superclass constructor.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.RepositoryException getFaultInfo() {
        return this.faultInfo;
    }
}
