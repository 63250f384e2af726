package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.ProviderInfo;
import com.qualara.security.token.KerberosSecurityToken;
import com.qualara.security.token.SecurityToken;
import com.qualara.security.ws.core.ProviderInformation;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Encapsulates information about IBM SPSS Collaboration and Deployment Services Repository server connection.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
@Deprecated
public class RepositoryConnectionDescriptor implements Cloneable {

    /** The Constant DEFAULT_HOST_NAME defines the default Host name. */
    private static final String DEFAULT_HOST_NAME = "localhost";

    /** The Constant DEFAULT_PORT_NUMBER defines Port number of the Repository server. */
    private static final int DEFAULT_PORT_NUMBER = 8080;

    /** The Constant DEFAULT_REPOSITORY_URL defines Repository URL. */
    private static final String DEFAULT_REPOSITORY_URL = "http://" + DEFAULT_HOST_NAME + ":" + DEFAULT_PORT_NUMBER;

    /** The host name the IBM SPSS Collaboration and Deployment Services Repository server. */
    private final String hostName;

    /** The port number of the IBM SPSS Collaboration and Deployment Services Repository server. */
    private final int portNumber;

    /** User name to connect with. */
    private final String userName;

    /** Domain name. */
    private final String domainName;

    /** Selected security provider. */
    private ProviderInfo providerInfo;

    /** Provider key Look through provider to find matching string. */
    private String providerKey;

    /** Password to connect with. */
    private String password;

    /** The useSSL option turning on or off SSL connection. */
    private boolean useSSL;

    /** The showCredentials variable determines visibility of credentials. */
    private boolean showCredentials;

    /** The ssoToken variable stores the SSO Token if found. */
    private Object ssoToken;

    /** The subject stores the subject if found. */
    private Subject subject;

    /** The token variable stores the SecurityToken if found. */
    private SecurityToken securityToken;

    /** Whether a password is needed to connect. */
    private boolean passwordNeeded;

    // Repository context root
    private String context_root;

    // Repository URL for the connection
    private String repositoryURL;

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with default values filled if needed.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param useSSL
     *            whether to use SSL
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final String password, final boolean useSSL) {
        // A null hostName, userName or repositoryURL throws NullPointerException here, because
        // length() is called before any null check. Only an empty string falls back to the
        // default. The same holds for every constructor that takes these arguments.
        this.hostName = hostName.length() > 0 ? hostName : RepositoryConnectionDescriptor.getDefaultHostName();
        // Zero and negative ports both fall back to the default. For example, a port of 0 or -1
        // becomes 8080.
        this.portNumber = portNumber > 0 ? portNumber : RepositoryConnectionDescriptor.getDefaultPortNumber();
        this.userName = userName.length() > 0 ? userName : RepositoryConnectionDescriptor.getDefaultUserName();
        this.domainName = domainName;
        this.password = password;
        this.useSSL = useSSL;
        this.passwordNeeded = false;
        this.providerInfo = null;
        this.ssoToken = null;
        this.securityToken = null;
        this.showCredentials = false;
        this.subject = null;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with default values filled if needed.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password) {

        // This URL is kept as given. getRepositoryURLString() returns it as it stands, so the
        // host, port, SSL flag and context root worked out below never change the URL that is
        // handed back.
        this.repositoryURL = repositoryURL.length() > 0 ? repositoryURL
                : RepositoryConnectionDescriptor.getDefaultRepositoryURL();

        this.hostName = getHostNameFromURL();
        this.portNumber = getPortNumberFromURL();
        this.useSSL = getUseSSLFromURL();
        this.context_root = getContextRootFromURL();

        this.userName = userName.length() > 0 ? userName : RepositoryConnectionDescriptor.getDefaultUserName();
        this.domainName = domainName;
        this.password = password;
        this.passwordNeeded = false;
        this.providerInfo = null;
        this.ssoToken = null;
        this.securityToken = null;
        this.showCredentials = false;
        this.subject = null;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a providerkey and credential visibility.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param useSSL
     *            whether to use SSL
     * @param providerKey
     *            provider key
     * @param showCredentials
     *            show credentials
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final String password, final boolean useSSL, final String providerKey,
            final boolean showCredentials) {
        this(hostName, portNumber, userName, domainName, password, useSSL);
        this.providerKey = providerKey;
        this.showCredentials = showCredentials;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a providerkey.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param providerKey
     *            provider key
     * @param showCredentials
     *            show credentials
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password,
            String providerKey, boolean showCredentials) {
        this(repositoryURL, userName, domainName, password);
        this.providerKey = providerKey;
        this.showCredentials = showCredentials;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with default values filled if needed.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param useSSL
     *            whether to use SSL
     * @param providerInfo
     *            a provider info
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final String password, final boolean useSSL, final ProviderInfo providerInfo) {
        this(hostName, portNumber, userName, domainName, password, useSSL);
        this.providerInfo = providerInfo;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with default values filled if needed.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param providerInfo
     *            a provider info
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password,
            ProviderInfo providerInfo) {
        this(repositoryURL, userName, domainName, password);
        this.providerInfo = providerInfo;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a provider key.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param useSSL
     *            whether to use SSL
     * @param providerKey
     *            provider key
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final String password, final boolean useSSL, final String providerKey) {
        this(hostName, portNumber, userName, domainName, password, useSSL);
        this.providerKey = providerKey;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a provider key.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param password
     *            password to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param providerKey
     *            provider key
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password,
            String providerKey) {
        this(repositoryURL, userName, domainName, password);
        this.providerKey = providerKey;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with default values filled if needed.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param passwordNeeded
     *            whether a password is needed to connect
     * @param useSSL
     *            whether to use SSL
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final boolean passwordNeeded, final boolean useSSL) {
        this(hostName, portNumber, userName, domainName, "", useSSL);
        this.passwordNeeded = passwordNeeded;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with default values filled if needed.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param passwordNeeded
     *            whether a password is needed to connect
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName,
            boolean passwordNeeded) {
        this(repositoryURL, userName, domainName, "");
        this.passwordNeeded = passwordNeeded;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a provider key and access.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param passwordNeeded
     *            whether a password is needed to connect
     * @param useSSL
     *            whether to use SSL
     * @param providerKey
     *            provider key
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final boolean passwordNeeded, final boolean useSSL, final String providerKey) {
        this(hostName, portNumber, userName, domainName, "", useSSL);
        this.passwordNeeded = passwordNeeded;
        this.providerKey = providerKey;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a provider key and access.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param passwordNeeded
     *            whether a password is needed to connect
     * @param providerKey
     *            provider key
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName,
            boolean passwordNeeded, String providerKey) {
        this(repositoryURL, userName, domainName, "");
        this.passwordNeeded = passwordNeeded;
        this.providerKey = providerKey;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a provider key, access, and credential
     * visibility.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param passwordNeeded
     *            whether a password is needed to connect
     * @param useSSL
     *            whether to use SSL
     * @param providerKey
     *            provider key
     * @param showCredentials
     *            show credentials
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final String userName,
            final String domainName, final boolean passwordNeeded, final boolean useSSL, final String providerKey,
            final boolean showCredentials) {
        this(hostName, portNumber, userName, domainName, "", useSSL);
        this.passwordNeeded = passwordNeeded;
        this.showCredentials = showCredentials;
        this.providerKey = providerKey;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a provider key, access, and credential
     * visibility.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param userName
     *            user name to connect with the IBM SPSS Collaboration and Deployment Services Repository server
     * @param domainName
     *            domain name to connect to
     * @param passwordNeeded
     *            whether a password is needed to connect
     * @param providerKey
     *            provider key
     * @param showCredentials
     *            show credentials
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName,
            boolean passwordNeeded, String providerKey, boolean showCredentials) {
        this(repositoryURL, userName, domainName, "");
        this.passwordNeeded = passwordNeeded;
        this.showCredentials = showCredentials;
        this.providerKey = providerKey;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a Kerberos security token and credential
     * visibility.
     * 
     * @param hostName
     *            host name of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param portNumber
     *            port number of the IBM SPSS Collaboration and Deployment Services Repository server
     * @param useSSL
     *            whether to use SSL
     * @param securityToken
     *            Kerberos security Token
     * @param showCredentials
     *            show credentials
     */
    public RepositoryConnectionDescriptor(final String hostName, final int portNumber, final boolean useSSL,
            final KerberosSecurityToken securityToken, final boolean showCredentials) {
        // Empty strings are passed for the user and domain, so the user name falls back to the
        // "user.name" system property, or to "" if that property is empty or cannot be read. The
        // domain becomes "" and the password becomes "".
        this(hostName, portNumber, "", "", "", useSSL);
        this.passwordNeeded = false;
        this.showCredentials = showCredentials;
        this.providerKey = null;
        this.securityToken = securityToken;
        // Any failure while reading or serializing the token is only printed, so the object is
        // still built. In that case ssoToken stays null and isSsoEnabled() returns false, even
        // though securityToken is set.
        try {
            Object token = securityToken.getTokenElement();
            this.ssoToken = this.tobyteArray(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object with a Kerberos security token and credential
     * visibility.
     * 
     * @param repositoryURL
     *            repository URL string to connect with the IBM SPSS Collaboration and Deployment Services Repository
     *            server
     * @param securityToken
     *            Kerberos security Token
     * @param showCredentials
     *            show credentials
     */
    public RepositoryConnectionDescriptor(String repositoryURL, KerberosSecurityToken securityToken,
            boolean showCredentials) {
        // This delegates to the URL constructor, so the host, port, SSL flag and context root all
        // come from repositoryURL. The empty user name then falls back to the system user name.
        this(repositoryURL, "", "", "");
        this.passwordNeeded = false;
        this.showCredentials = showCredentials;
        this.providerKey = null;
        this.securityToken = securityToken;
        // A failure here leaves ssoToken null and is only printed, in the same way as the host and
        // port Kerberos constructor above.
        try {
            Object token = securityToken.getTokenElement();
            this.ssoToken = this.tobyteArray(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other host and port constructors, this one leaves password, providerKey, ssoToken
     * and securityToken at their Java defaults (null). userName and domainName are null, so
     * getName() returns an empty string.
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, boolean useSSL, Subject subject) {
        this.hostName = hostName.length() > 0 ? hostName : RepositoryConnectionDescriptor.getDefaultHostName();
        this.portNumber = portNumber > 0 ? portNumber : RepositoryConnectionDescriptor.getDefaultPortNumber();
        this.subject = subject;
        this.userName = null;
        this.domainName = null;
        this.useSSL = useSSL;
    }

    /**
     * Constructs a <code>RepositoryConnectionDescriptor</code> object for a subject.
     * 
     * @param repositoryURL
     *            repository URL string to connect with
     * @param subject
     *            the subject to connect as
     */
    public RepositoryConnectionDescriptor(String repositoryURL, Subject subject) {
        // The repositoryURL is stored before the URL readers run, because each of them parses this
        // field. The user name and domain are null, so getName() is empty for this object.
        this.repositoryURL = repositoryURL.length() > 0 ? repositoryURL
                : RepositoryConnectionDescriptor.getDefaultRepositoryURL();

        this.hostName = getHostNameFromURL();
        this.portNumber = getPortNumberFromURL();
        this.useSSL = getUseSSLFromURL();
        this.context_root = getContextRootFromURL();
        this.subject = subject;
        this.userName = null;
        this.domainName = null;
    }

    /**
     * Returns information about selected security provider. Null is returned if provider is not found.
     * 
     * @param providerKey
     *            provider key
     * @return information about selected security provider
     */
    public ProviderInfo getProviderInfo(String providerKey) {
        // Each call opens a new RepositoryConnection that uses this descriptor's own settings.
        // Every exception is swallowed, so a connection failure and an unknown key both give null.
        // The first provider with an equal key wins.
        try {
            final RepositoryConnection rc = new RepositoryConnection(this);
            ProviderInformation pi = rc.getProviderInformation();
            ProviderInfo[] infos = pi.getProviders();
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getProviderKey().equals(providerKey)) {
                    return infos[i];
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns information about selected security provider. Null is returned if provider is not found.
     * 
     * @param providerId
     *            provider id
     * @return information about selected security provider
     */
    public ProviderInfo getProviderInfoById(String providerId) {
        // This builds a new connection on every call. A failure and a missing id both give null,
        // and the first match is returned.
        try {
            final RepositoryConnection rc = new RepositoryConnection(this);
            ProviderInformation pi = rc.getProviderInformation();
            ProviderInfo[] infos = pi.getProviders();
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getProviderID().equals(providerId)) {
                    return infos[i];
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns information about selected security provider. Null is returned if provider is not found.
     * 
     * @param providerName
     *            provider name
     * @return information about selected security provider
     */
    public ProviderInfo getProviderInfoByName(String providerName) {
        // This builds a new connection on every call. A failure and a missing name both give null,
        // and the first match is returned.
        try {
            final RepositoryConnection rc = new RepositoryConnection(this);
            ProviderInformation pi = rc.getProviderInformation();
            ProviderInfo[] infos = pi.getProviders();
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getProviderName().equals(providerName)) {
                    return infos[i];
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Sets information about provider selected for authentication.
     * 
     * @param providerInfo
     *            information about provider selected for authentication
     */
    public void setProviderInfo(ProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        return super.toString() + ": " + this.getName();
    }

    /**
     * Determines default host name.
     * 
     * @return the default host name
     */
    public static String getDefaultHostName() {
        return DEFAULT_HOST_NAME;
    }

    /**
     * Determines default repository URL.
     * 
     * @return the default repository URL
     */
    public static String getDefaultRepositoryURL() {
        return DEFAULT_REPOSITORY_URL;
    }

    /**
     * Determines default port number.
     * 
     * @return the default port number
     */
    public static int getDefaultPortNumber() {
        return DEFAULT_PORT_NUMBER;
    }

    /**
     * Determines user name from the System properties.
     * 
     * @return the default user name
     */
    public static String getDefaultUserName() {
        try {
            // The empty string is used when the property is unset, and also when a security
            // manager refuses to read it. So this method never returns null.
            return System.getProperty("user.name", "");
        } catch (SecurityException ex) {
            return "";
        }
    }

    /**
     * Determines the host name from the repository URL.
     * 
     * @return the host name
     */
    private String getHostNameFromURL() {
        String host = null;

        try {
            URL url = (new URL(repositoryURL));
            host = url.getHost();
        } catch (MalformedURLException e) {
        }

        return host;
    }

    /**
     * Determines the port number from the repository URL.
     * 
     * @return the port number
     */
    private int getPortNumberFromURL() {
        int port = -1;

        try {
            URL url = (new URL(repositoryURL));
            port = url.getPort();
            if (port == -1) {
                if ("http".equalsIgnoreCase(url.getProtocol())) {
                    port = 80;
                } else if ("https".equalsIgnoreCase(url.getProtocol())) {
                    port = 443;
                }
            }
        } catch (MalformedURLException e) {
        }

        return port;
    }

    /**
     * Determines the context root from the repository URL.
     * 
     * @return the context root
     */
    private String getContextRootFromURL() {
        String contextRoot = "";

        try {
            URL url = (new URL(repositoryURL));
            contextRoot = url.getPath();
            /*
             * The context root returned from URL class always has a slash in front of it. This is okay when used in a
             * case we actually need the slash, such as adding an endpoint string to the end of the context root to
             * make a complete URL. But in this case, what we actually need is a context root with the slash being
             * removed, since the slash is already in the string of composing a complete URL. So we have to remove it
             * here.
             */
            if (contextRoot.startsWith("/")) {
                // Only one leading slash is removed. For example, "/a/b" becomes "a/b", and "//a"
                // becomes "/a".
                contextRoot = contextRoot.substring(1);
            }
        } catch (MalformedURLException e) {
        }

        return contextRoot;
    }

    /**
     * Gets the host name.
     * 
     * @return the host name
     */
    public String getHostName() {
        return this.hostName;
    }

    /**
     * Gets the port number.
     * 
     * @return the port number
     */
    public int getPortNumber() {
        return this.portNumber;
    }

    /**
     * Is SSL.
     * 
     * @return the boolean
     */
    public boolean getUseSSL() {
        return this.useSSL;
    }

    public String getContextRoot() {
        return this.context_root;
    }

    public void setContextRoot(String contextRoot) {
        this.context_root = contextRoot;
    }

    /**
     * Gets the repository URL string.
     * 
     * @return the repository URL string
     */
    public String getRepositoryURLString() {
        /*
         * If repositoryURL is present, we take it directly, regardless of possible sidetracks occurred during the
         * tweaking of connection parameters.
         */
        if (repositoryURL != null) {
            return repositoryURL;
        }

        String protocal = this.useSSL ? "https" : "http";
        StringBuffer repositoryURL = new StringBuffer();
        if (context_root != null && context_root.length() > 0) {
            repositoryURL.append(protocal).append("://").append(this.hostName).append(":").append(this.portNumber)
                    .append("/").append(this.context_root);
        } else {
            repositoryURL.append(protocal).append("://").append(this.hostName).append(":").append(this.portNumber);
        }
        return repositoryURL.toString();
    }

    /**
     * Gets the repository URL.
     * 
     * @return the repository URL
     * @throws MalformedURLException
     */
    public URL getRepositoryURL() throws MalformedURLException {
        return new URL(getRepositoryURLString());
    }

    /**
     * Gets domain name.
     * 
     * @return domain name
     */
    public String getDomainName() {
        return this.domainName;
    }

    /**
     * Gets selected security provider.
     * 
     * @return selected security provider
     */
    public ProviderInfo getProviderInfo() {
        return this.providerInfo;
    }

    /**
     * Gets provider key.
     * 
     * @return provider key
     */
    public String getProviderKey() {
        return this.providerKey;
    }

    /**
     * Gets user name.
     * 
     * @return user name
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * Gets password.
     * 
     * @return password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Returns if the password is needed or not
     * 
     * @return true if the password is needed, false otherwise
     */
    public boolean isPasswordNeeded() {
        return this.passwordNeeded;
    }

    /**
     * Determines if SSL is used or not from the repository URL. The default value is false.
     * 
     * @return true if SSL is used, false otherwise
     */
    private boolean getUseSSLFromURL() {
        boolean isSSL = false;

        try {
            URL url = (new URL(repositoryURL));
            // A protocol other than http or https also leaves this false, the same as a malformed
            // URL does.
            if ("http".equalsIgnoreCase(url.getProtocol())) {
                isSSL = false;
            } else if ("https".equalsIgnoreCase(url.getProtocol())) {
                isSSL = true;
            }
        } catch (MalformedURLException e) {
        }

        return isSSL;
    }

    /**
     * Gets the property showCredentials.
     * 
     * @return showCredentials
     */
    public boolean getShowCredentials() {
        return this.showCredentials;
    }

    /**
     * Sets the ssoToken.
     * 
     * @param token
     *            SSO token
     */
    public void setSsoToken(final Object token) {
        this.ssoToken = token;
    }

    /**
     * Gets the ssoToken.
     * 
     * @return ssoToken
     */
    public Object getSsoToken() {
        return this.ssoToken;
    }

    /**
     * Gets the securityToken.
     * 
     * @return securityToken
     */
    public SecurityToken getSecurityToken() {
        return this.securityToken;
    }

    /**
     * Checks if SSO is enabled.
     * 
     * @return true if SSO is enabled
     */
    public boolean isSsoEnabled() {
        // SSO counts as enabled only because a token object is present. The token's contents are
        // never checked.
        if (this.ssoToken != null) {
            return true;
        }

        return false;
    }

    /**
     * Gets the subject.
     * 
     * @return the subject
     */
    public Subject getSubject() {
        return this.subject;
    }

    /**
     * Gets the name.
     * 
     * @return The name describes the connection
     */
    public String getName() {
        StringBuffer buff = new StringBuffer();
        if (this.domainName != null && this.userName != null) {
            if (this.domainName.length() > 0) {
                buff.append(this.domainName);
                buff.append("\\");
            }
            buff.append(this.userName);
            buff.append("@");
            buff.append(this.hostName);
            if (this.portNumber != RepositoryConnectionDescriptor.getDefaultPortNumber()) {
                buff.append(":");
                buff.append(this.portNumber);
            }
        }
        return buff.toString();
    }

    /**
     * Clones this <tt>RepositoryConnectionDescriptor</tt> instance.
     * 
     * @return Clone of this instance
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // These are the same four values that equals() compares: domain, password, effective URL
        // and user. Changing one of the two methods without the other breaks their use as hash
        // keys. The URL comes from getRepositoryURLString(), so a host and port object and a URL
        // object with the same text are treated as equal.
        result = prime * result + ((this.domainName == null) ? 0 : this.domainName.hashCode());
        result = prime * result + ((this.password == null) ? 0 : this.password.hashCode());
        String repURL = this.getRepositoryURLString();
        result = prime * result + ((repURL == null) ? 0 : repURL.hashCode());
        result = prime * result + ((this.userName == null) ? 0 : this.userName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RepositoryConnectionDescriptor)) {
            return false;
        }
        RepositoryConnectionDescriptor other = (RepositoryConnectionDescriptor) obj;  
        if (this.domainName == null) {
            if (other.domainName != null) {
                return false;
            }
        } else if (!this.domainName.equals(other.domainName)) {
            return false;
        }
        if (this.password == null) {
            if (other.password != null) {
                return false;
            }
        } else if (!this.password.equals(other.password)) {
            return false;
        }
        String repURL = this.getRepositoryURLString();
        String otherRepURL = other.getRepositoryURLString();
        if (repURL == null) {
            if (otherRepURL != null) {
                return false;
            }
        } else if (!repURL.equals(otherRepURL)) {
            return false;
        }
        if (this.userName == null) {
            if (other.userName != null) {
                return false;
            }
        } else if (!this.userName.equals(other.userName)) {
            return false;
        }
        return true;
    }

    /**
     * Converts object to bytearray.
     * 
     * @param object
     *            Any object
     * @return - byte array
     * @throws Exception
     */
    private byte[] tobyteArray(final Object object) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // writeObject needs the token element to be serializable. If it is not, the exception goes
        // up to the calling constructor, which catches it.
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(object);          
        // The flush is needed before toByteArray(). Without it, data still buffered inside the
        // ObjectOutputStream would be missing from the returned bytes.
        objectOutputStream.flush();
        return byteArrayOutputStream.toByteArray(); 
    }
}
