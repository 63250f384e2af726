/*
 * Serves as the base for JAX-WS clients. It builds service URLs from a shared connection
 * descriptor and prepares a stub before calls by adding credentials, an accept-language handler
 * and an unbounded request timeout. setCredentials picks one authentication path. Without SSO it
 * uses a Subject token, a username token built from provider info, or a domain/user name. With SSO
 * it uses a Kerberos SSO token, deserialized through a class allowlist and refreshed through
 * Repository.validateDescriptor when expired, or else the descriptor's security token.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.repository.client.application.jaxws.handler.ClientAcceptLanguageHeaderHandler;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.token.SecurityToken;
import com.qualara.security.ws.jaxws.WSSecurityUtil;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.security.auth.kerberos.KerberosTicket;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

/**
 * Super class for server classes connecting to CADS remote services via JAX-WS.
 * 
 */
public abstract class AbstractServer
{

    protected final RepositoryConnectionDescriptor connDescriptor;

    public AbstractServer(RepositoryConnectionDescriptor descriptor)
    {
        this.connDescriptor = descriptor;
    }

    /**
     * Gets descriptor representing connection data for the session represented by this object.
     * 
     * @return descriptor
     */
    public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor()
    {
        return this.connDescriptor;
    }

    private URL getRootURL() throws MalformedURLException
    {
        String protocol = (connDescriptor.getUseSSL()) ? "https" : "http";
        StringBuffer sb = new StringBuffer();
        int portNumber = connDescriptor.getPortNumber();
        if (portNumber > 0)
        {
            sb.append(protocol).append("://").append(connDescriptor.getHostName()).append(":").append(connDescriptor.getPortNumber());
        }
        else
        {
            sb.append(protocol).append("://").append(connDescriptor.getHostName());
        }
        return new URL(sb.toString());
    }

    /**
     * Gets the connection URL of a specified service.
     *
     * @param repositoryURI path of the service relative to the context root (w/o base url)
     * @return URL URL of the service.
     * @throws MalformedURLException if the URL is malformed for any reason.
     */
    public URL getConnectionURL(String repositoryURI) throws MalformedURLException
    {
        String relativePath = repositoryURI;
        // The relative path is forced to start with "/", so "svc/x" becomes "/svc/x".
        if (!repositoryURI.startsWith("/"))
        {
            relativePath = "/" + repositoryURI;
        }
        if (connDescriptor.getContextRoot() != null)
        {
            StringBuffer sb = new StringBuffer();
            String path = connDescriptor.getContextRoot();
            // A trailing slash on the context root is trimmed, so "/ctx/" plus "/svc" gives
            // "/ctx/svc" and not "/ctx//svc".
            if (path.endsWith("/"))
            {
                sb.append(path.substring(0, path.length() - 1)).append(relativePath);
            }
            else
            {
                sb.append(path).append(relativePath);
            }
            return new URL(this.getRootURL(), sb.toString());
        }
        else
        {
            return new URL(this.getRootURL(), relativePath);
        }
    }

    /**
     * Creates credentials (authorization) based on the connection descriptor and adds them to the content of the SOAP object.
     *
     * @param service PortService/stub object for the remote service
     */
    protected void setCredentials(Object service)
    {
        // Without SSO the Subject takes priority, then provider info (stored, or looked up by
        // provider key), and only then the plain domain and user name.
        if (!connDescriptor.isSsoEnabled())
        {
            Subject subject = connDescriptor.getSubject();
            if (subject != null)
            {
                WSSecurityUtil.addBinarySecurityToken(service, subject);
            }
            else
            {
                ProviderInfo providerInfo = connDescriptor.getProviderInfo();
                if (providerInfo == null)
                {
                    // A null or empty provider key skips the lookup and falls through to the
                    // domain/user form.
                    if (connDescriptor.getProviderKey() != null && !connDescriptor.getProviderKey().isEmpty())
                    {
                        providerInfo = connDescriptor.getProviderInfo(connDescriptor.getProviderKey());
                    }
                }
                if (providerInfo == null)
                {
                    String domainName = connDescriptor.getDomainName();
                    // With no domain the bare user name is sent; domain "CORP" and user "alice"
                    // give "CORP/alice".
                    String userName = "";
                    if (domainName != null && domainName.length() > 0)
                    {
                        userName = domainName + "/";
                    }
                    userName += connDescriptor.getUserName();
                    WSSecurityUtil.addUsernameToken(service, userName, connDescriptor.getPassword());
                }
                else
                {
                    WSSecurityUtil.addUsernameToken(service, 
                            WSSecurityUtil.buildUserName(providerInfo.getProviderID(), 
                                    providerInfo.getProviderDomain(), connDescriptor.getUserName()), 
                                    connDescriptor.getPassword());
                }
            }
        }
        else
        {
            // The SSO byte token is used only when the descriptor holds no SecurityToken.
            if (connDescriptor.getSecurityToken() == null)
            {
                byte[] ssoToken = (byte[]) this.connDescriptor.getSsoToken();
                // If the bytes do not deserialize to a ticket, the result is null, the freshness
                // check is skipped and the raw bytes are still sent.
                KerberosTicket kerberosTicket = getKerberosTicket(ssoToken);
                if (kerberosTicket != null)
                {
                    if (!kerberosTicket.isCurrent())
                    {
                        DebugWindow.println("KerberosTicket expired.");
                        // The token is read again after validation so that whatever token the
                        // validation left in the descriptor is the one sent.
                        Repository.validateDescriptor(this.connDescriptor);
                        ssoToken = (byte[]) this.connDescriptor.getSsoToken();
                    }
                }
                    WSSecurityUtil.addBinarySecurityToken(service, ssoToken);
            }
            else
            {

                SecurityToken securityToken = connDescriptor.getSecurityToken();
                securityToken.updateServiceSecurity(service);
            }
        }
        // This runs after every credential branch, so each prepared stub also gets the language
        // handler and the unbounded timeout.
        this.setLanguageInHeader((BindingProvider)service);
        JaxwsClientHelper.setRequestTimeout((BindingProvider) service, Integer.MAX_VALUE);
    }

    private KerberosTicket getKerberosTicket(byte[] ssoToken)
    {
        try
        {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(ssoToken))
            {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                {
                    // Classes are checked before they are resolved, so any class outside the
                    // allowlist stops deserialization with an InvalidClassException.
                    if (!isKerberosTicketClass(desc.getName()))
                    {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in Kerberos ticket data");
                    }
                    return super.resolveClass(desc);
                }
            };
            // A rejected class, an I/O error or a failed cast all end in the catch below, and the
            // method returns null.
            KerberosTicket ssoTicket = (KerberosTicket) in.readObject();
            return ssoTicket;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    private static boolean isKerberosTicketClass(String className)
    {
        String name = className;
        // Array descriptors are reduced to their element type: "[B" becomes "B", a one-letter
        // primitive that is accepted, and "[Ljava.util.Date;" becomes "java.util.Date".
        while (name.startsWith("["))
        {
            name = name.substring(1);
        }
        if (name.length() == 1)
        {
            return true;
        }
        if (name.startsWith("L") && name.endsWith(";"))
        {
            name = name.substring(1, name.length() - 1);
        }
        // The allowlist is any class in the Kerberos ticket's own package, plus Date and the three
        // InetAddress classes.
        return name.startsWith(KerberosTicket.class.getPackage().getName() + ".")
                || name.equals(Date.class.getName())
                || name.equals(InetAddress.class.getName())
                || name.equals(Inet4Address.class.getName())
                || name.equals(Inet6Address.class.getName());
    }

    private static final String ACCEPT_LANGUAGE_NS = "http://xml.qualara.com/ws/headers";

    private static final String ACCEPT_LANGUAGE_KEY = "client-accept-language";

    /**
     * Sets the accept-language of the client on the headers of a particular service.
     * 
     * @param serviceStub
     *            an instance of the stub service
     */
    protected void setAcceptLanguageHeader(BindingProvider serviceStub)
    {
        // The header value is passed as a single-element list holding the whole accept-language
        // string.
        List<String> acceptLanguages = new ArrayList<>();
        acceptLanguages.add(getAcceptLanguage());
        JaxwsClientHelper.setRequestHeader(serviceStub, ACCEPT_LANGUAGE_KEY, acceptLanguages);
    }

    /**
     * Returns an accept-language header that represents the client locale.
     * 
     * @return header value (comparable to HTTP accept language header)
     */
    protected String getAcceptLanguage()
    {
        StringBuffer sb = new StringBuffer();
        Locale locale = Locale.getDefault();
        // For a fr_FR locale the result is "fr-FR;q=1.0, fr;q=0.8, en;q=0.2"; for en_US it is
        // "en-US;q=1.0, en;q=0.8" with no extra English entry.
        sb.append(locale.getLanguage()).append("-").append(locale.getCountry()).append(";q=1.0, ");
        sb.append(locale.getLanguage()).append(";q=0.8");
        if("en".equals(locale.getLanguage())==false)
        {
            sb.append(", en;q=0.2");
        }
        return sb.toString();
    }
    
    protected void setLanguageInHeader( BindingProvider stub )
    {
        String acceptLanguage = getAcceptLanguage();
        // The shown getAcceptLanguage never returns empty, but the method is protected, so this
        // guard covers overrides.
        if(acceptLanguage!=null && !"".equals(acceptLanguage)){
            
            ClientAcceptLanguageHeaderHandler handler = new ClientAcceptLanguageHeaderHandler(acceptLanguage);
            Binding binding = stub.getBinding();
            // In JAX-WS getHandlerChain returns a copy, so setHandlerChain is required for the new
            // handler to take effect; each call appends one more handler to the stub.
            List<Handler> handlerChain = binding.getHandlerChain();
            handlerChain.add(handler);
            binding.setHandlerChain(handlerChain);
        }
    }
}
