package com.qualara.cop.client;

/**
 * What every coordinator client does: where the coordinator is, the credentials it is called
 * with, and whether it answers.
 */
public interface ICOPClient {

    boolean getCOPWSStatus();

    /**
     * Credentials are a user name and password, with or without a provider identifier, or a single
     * sign-on token.
     */
    void setSecurityTokens(String userName, String password);

    void setSecurityTokens(String userName, String password, String providerId);

    void setSsoToken(Object ssoToken);

    void setCOPHostAndPort(String hostName, int portNumber);

    void setCOPHostAndPort(String hostName, int portNumber, boolean sslOn);

    /**
     * The fullest of the forms that say where the coordinator is: host, port, SSL and context
     * root.
     */
    void setCOPHostAndPortContextRoot(String hostName, int portNumber, boolean sslOn, String contextRoot);

    boolean sendCOPSanityRequest();
}
