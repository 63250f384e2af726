/*
 * Pairs a DataSource with the Credential for it, and is the element type of the login array that
 * every Reporting call takes. Either part stays null until its setter is called.
 */
package com.qualara.reporting.ws.schema;

/**
 * The credentials to log in to one data source.
 */
public class DataSourceLogin implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private DataSource dataSource;

    private Credential credential;

    public DataSourceLogin() {
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential credential) {
        this.credential = credential;
    }
}
