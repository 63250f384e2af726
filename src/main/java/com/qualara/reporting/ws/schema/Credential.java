/*
 * Holds a user name and password as plain strings, set through the two-argument constructor or the
 * setters, for use inside a DataSourceLogin.
 */
package com.qualara.reporting.ws.schema;

/**
 * A user name and password for a data source.
 */
public class Credential implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String username;

    private String password;

    public Credential() {
    }

    /**
     * Stores both values as given, with no check for null or empty strings.
     */
    public Credential(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
