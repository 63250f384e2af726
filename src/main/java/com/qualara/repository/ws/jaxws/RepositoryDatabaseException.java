/*
 * Checked exception that couples a message with the JAXB detail bean for the
 * repositoryDatabaseException SOAP fault.
 */
package com.qualara.repository.ws.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "repositoryDatabaseException", targetNamespace = "http://xml.qualara.com/repository/exception")
public class RepositoryDatabaseException extends Exception {
    
    /**
     * Stores the detail exactly as the constructor received it. A null value is accepted.
     */
    private com.qualara.repository.schema.exception.jaxb.RepositoryDatabaseException faultInfo;

    public RepositoryDatabaseException(String message, com.qualara.repository.schema.exception.jaxb.RepositoryDatabaseException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public RepositoryDatabaseException(String message, com.qualara.repository.schema.exception.jaxb.RepositoryDatabaseException faultInfo, Throwable cause) {
        // Like the two-argument form, with an additional chained cause.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.qualara.repository.schema.exception.jaxb.RepositoryDatabaseException getFaultInfo() {
        return this.faultInfo;
    }
}
