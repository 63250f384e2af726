// Stand-in for the native single sign-on (Kerberos) client that the data server logon asks for tokens: these machines have no sign-in service, so it makes no token.
package com.qualara.java_client.core.sso;

/**
 * The single sign-on client of the server logon. It names the service principal of a server
 * (host format, or service/host:port format) and asks the sign-on service for a token for it.
 * This plain stand-in has no sign-on service behind it: every token it gives is empty, with the
 * message saying why, so the logon goes on without single sign-on.
 */
public class SsoClient {

    private static SsoClient sInstance = null;

    /**
     * What the sign-on service gave for a principal: its token (null when none was made) and a
     * message telling why not.
     */
    public static class SsoContent {
        private final byte[] mToken;
        private final String mMessage;

        public SsoContent(byte[] token, String message) {
            mToken = token;
            mMessage = message;
        }

        public byte[] getToken() {
            return mToken;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    private SsoClient() {
    }

    /**
     * Made once, on first use. Synchronized so that two threads asking first get the same
     * instance.
     */
    public static synchronized SsoClient getInstance() {
        if (sInstance == null) {
            sInstance = new SsoClient();
        }
        return sInstance;
    }

    /**
     * @return The host service principal of a server: host/fqdn.
     */
    public String createPrincipalName(String serverFQDN) {
        // For example, "a.b.c" gives "host/a.b.c".
        return "host/" + serverFQDN;
    }

    /**
     * @return The principal of a service on a server's port: service/fqdn:port.
     */
    public String createPrincipalName(String service, String serverFQDN, int port) {
        // For example, service "svc", server "a.b.c" and port 1234 give "svc/a.b.c:1234".
        return service + "/" + serverFQDN + ":" + port;
    }

    /**
     * Asks the sign-on service for a token for the principal, with the sign-on configuration in
     * the folder given. No sign-on service is present: the content has no token.
     */
    public SsoContent generateSsoToken(String principalName, String configFileLoc) {
        // The token is always null and configFileLoc is not read, so callers must test getToken()
        // for null before using it.
        return new SsoContent(null, "Single sign-on is not available: no token for " + principalName);
    }
}
