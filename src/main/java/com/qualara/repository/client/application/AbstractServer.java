package com.qualara.repository.client.application;

import com.qualara.pes.DebugWindow;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.ProviderInfo;
import com.qualara.security.token.SecurityToken;
import com.qualara.security.ws.axis.WSSecurityUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.security.auth.kerberos.KerberosTicket;

import org.apache.axis.client.Stub;

/**
 * Common services for components in the client application
 * that access remote components.
 *
 */
@Deprecated
public abstract class AbstractServer {

    /**
     * All URLs and credentials for this server are taken from this descriptor.
     */
    protected final RepositoryConnectionDescriptor connDescriptor;

    // SOAP header carrying the client's accepted languages
    private static final String ACCEPT_LANGUAGE_NS = "http://xml.qualara.com/ws/headers";
    private static final String ACCEPT_LANGUAGE_KEY = "client-accept-language";


    /**
     * Construct a new abstract server instance with the specified
     * RepositoryConnectionDescriptor
     * @param descriptor the connection descriptor
     */
    public AbstractServer(final RepositoryConnectionDescriptor descriptor)  {
        this.connDescriptor = descriptor;
    }

    /**
     * Gets the RepositoryConnectionDescriptor for this AbstractServer
     * @return the RepositoryConnectionDescriptor
     */
    public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
        return connDescriptor;
    }

    /**
     * Gets the protocol and host information
     * @return protocol and host information
     * @throws MalformedURLException exception
     */
    private URL getRootURL() throws MalformedURLException {
        // A port of zero or less leaves the port out, so the protocol's default port is used.
        final String protocol = connDescriptor.getUseSSL() ? "https" : "http";
        final StringBuffer sb = new StringBuffer();
        final int portNumber= connDescriptor.getPortNumber();
        if (portNumber > 0){
        	sb.append(protocol).append("://").append(connDescriptor.getHostName()).append(":").append(connDescriptor.getPortNumber());
        }else{
        	sb.append(protocol).append("://").append(connDescriptor.getHostName());
        }
        return new URL(sb.toString());
    }

    /**
     * Returns the URL that must be used to establish a connection
     * with the server specified by the given repository URI.
     * For example, it could include the context root of the application
     * server.
     * @param repositoryURI the repository URI
     * @return URL to establish a connection
     * @throws MalformedURLException exception
     */
    public URL getConnectionURL(final String repositoryURI)
    throws MalformedURLException {
    	String relativePath=repositoryURI;
    	// A leading slash is added so the path joins the context root as a separate segment.
    	if(!repositoryURI.startsWith("/")){
    		  relativePath="/"+repositoryURI;
    	}
        if (connDescriptor.getContextRoot() != null) {
            final StringBuffer sb = new StringBuffer();
            final String path = connDescriptor.getContextRoot();
            // One trailing slash is removed from the context root to avoid a double slash; for
            // example "/ctx/" with "repo" gives "/ctx/repo".
            if (path.endsWith("/")) {
                sb.append(path.substring(0, path.length() - 1)).append(relativePath);
            }
            else {
                sb.append(path).append(relativePath);
            }
            // The path starts with "/" and so replaces any path in the root URL, keeping only its
            // protocol, host and port.
            return new URL(getRootURL(), sb.toString());
        }
        return new URL(getRootURL(), relativePath);
    }

    /**
     * Sets the login credentials.
     * @param service service object
     */
    protected void setCredentials(final Object service) {
        // Without SSO the credential order is: subject token first, then provider user name token,
        // then a plain user name with an optional domain prefix.
        if (!connDescriptor.isSsoEnabled()) {
            Subject subject = connDescriptor.getSubject();
            if (subject != null) {
                WSSecurityUtil.addBinarySecurityToken(service, subject);
            } else {
                ProviderInfo providerInfo = connDescriptor.getProviderInfo();

                // Provider info is looked up by key only when none is set and the key is
                // non-empty.
                if (providerInfo == null &&
                        connDescriptor.getProviderKey() != null &&
                        !connDescriptor.getProviderKey().isEmpty()) {
                    providerInfo = connDescriptor.getProviderInfo(connDescriptor.getProviderKey());
                }

                if (providerInfo != null && providerInfo.isValid()) {
                    WSSecurityUtil.addUsernameToken(service, providerInfo.getProviderID(),
                            providerInfo.getProviderDomain(), connDescriptor.getUserName(), connDescriptor.getPassword());
                } else	{
					String domainName = connDescriptor.getDomainName();
					String userName = "";
					 // With a non-empty domain the user name becomes "domain/user", for example
					 // "CORP/alice"; otherwise it is sent unchanged.
					 if (domainName != null && domainName.length() > 0) {
						 userName = domainName + "/";
					 }
					 userName = userName + connDescriptor.getUserName();
					 WSSecurityUtil.addUsernameToken(service, userName,
                            connDescriptor.getPassword());
                }
            }
        } else {
            // A security token set on the descriptor takes precedence over the raw SSO bytes.
            if (connDescriptor.getSecurityToken() == null) {
                byte[] ssoToken = (byte[])connDescriptor.getSsoToken();

                // A null result means the bytes are not a serialized KerberosTicket; they are
                // still sent as a binary token.
                final KerberosTicket kerberosTicket = getKerberosTicket(ssoToken);
                
                // if SSO token is a KerberosTicket object, check ticket validity
                if (kerberosTicket != null && !kerberosTicket.isCurrent()) {
                    DebugWindow.println("KerberosTicket expired.");
                    // validate descriptor to update ticket
                    Repository.validateDescriptor(connDescriptor);
                    ssoToken = (byte[])connDescriptor.getSsoToken();
                }

                WSSecurityUtil.addBinarySecurityToken(service, ssoToken);
            } else {
                SecurityToken securityToken = connDescriptor.getSecurityToken();
                securityToken.updateServiceSecurity(service);
            }
        }

        // Every path adds the language header, and the cast requires the service to be an Axis
        // Stub.
        setAcceptLanguageHeader((Stub) service);

        // Setting this to the maximum
        ((Stub) service).setTimeout(Integer.MAX_VALUE);
    }

    /**
     * Tries to retrieve a KerberosTicket from the specified token
     *
     * @param token
     *            the token object
     * @return Returns the KerberosTicket, or null if the provided token is
     *         not a KerberosTicket
     */
    private KerberosTicket getKerberosTicket(byte[] token) {
        try {
            // Deserialization is limited to the classes a KerberosTicket's serialized form needs;
            // any other class is rejected before it is instantiated.
            ObjectInputStream oistream = new ObjectInputStream(new ByteArrayInputStream(token)) {
                @Override
                protected Class<?> resolveClass(final ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    Class<?> cls = super.resolveClass(desc);
                    Class<?> type = cls;
                    // Arrays are reduced to their component type, so primitive arrays such as
                    // byte[] are allowed.
                    while (type.isArray()) {
                        type = type.getComponentType();
                    }
                    if (!type.isPrimitive() && !isKerberosTicketClass(type.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in Kerberos ticket");
                    }
                    return cls;
                }
            };
            KerberosTicket ssoTicket = (KerberosTicket)(oistream.readObject());
            return ssoTicket;
        } catch (Exception excp) {
            return null;
        }
    }

    /**
     * Checks whether the named class may appear in a serialized KerberosTicket.
     * @param name the class name
     * @return true if the class is part of a KerberosTicket's serialized form
     */
    private static boolean isKerberosTicketClass(final String name) {
        // These are the only non-primitive classes allowed during ticket deserialization.
        return name.startsWith("javax.security.auth.kerberos.")
                || name.equals("java.util.Date")
                || name.equals("java.net.InetAddress")
                || name.equals("java.net.Inet4Address")
                || name.equals("java.net.Inet6Address");
    }

    /**
     * Sets the accept-language header on the given service stub
     * @param serviceStub the stub
     */
    protected void setAcceptLanguageHeader(final Stub serviceStub) {
        serviceStub.setHeader(ACCEPT_LANGUAGE_NS, ACCEPT_LANGUAGE_KEY, getAcceptLanguage());
    }

    /**
     * Gets the accept-language SOAP header value, based on the primary language
     * ("en-US;q=1.0, en;q=0.8" for example when the primary language is English,
     * otherwise "es-CO;q=1.0, es;q=0.8, en;q=0.2" for example)
     * @return the language setting
     */
    protected String getAcceptLanguage() {
        StringBuffer sb = new StringBuffer();
        Locale locale = Locale.getDefault();
        // The JVM default locale is used, not the UI locale. With an empty country the first entry
        // becomes "en-;q=1.0".
        sb.append(locale.getLanguage()).append("-").append(locale.getCountry()).append(";q=1.0, ");
        sb.append(locale.getLanguage()).append(";q=0.8");

        // If English is not the primary language, then add English as the secondary language
        if (!locale.getLanguage().equals("en")) {
            sb.append(", en;q=0.2");
        }
        return sb.toString();
    }
}
