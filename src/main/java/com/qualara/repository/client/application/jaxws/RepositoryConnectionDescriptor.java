package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.token.KerberosSecurityToken;
import com.qualara.security.token.SecurityToken;
import com.qualara.security.ws.jaxws.ProviderInformation;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

@Copyright("\r\n" + 
        "\r\n" + 
        "Licensed Materials - Property of IBM\r\n" + 
        "\r\n" + 
        "IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
        "\r\n" + 
        "© Copyright IBM Corp. 2000, 2016\r\n" + 
        "\r\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP\r\n" + 
        "Schedule Contract with IBM Corp.\r\n" + 
        "\r\n" + 
        "")
public class RepositoryConnectionDescriptor implements Cloneable {

	private static final String DEFAULT_HOST_NAME = "localhost";
	private static final int DEFAULT_PORT_NUMBER = 8080;
	private static final String DEFAULT_REPOSITORY_URL =
		"http://localhost:8080";

	private final String hostName;
	private final int portNumber;
	private final String userName;
	private final String domainName;
	private ProviderInfo providerInfo;
	private String providerKey;
	private String password;
	private boolean useSSL;
	private boolean showCredentials; 
	private Object ssoToken;
	private Subject subject;
	private SecurityToken securityToken;
	private boolean passwordNeeded;
	private String context_root;
	private String repositoryURL;

	/**
	 * @param host
	 * @param port
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param enteredPassword
	 * @param useSSL
	 */
	public RepositoryConnectionDescriptor(String host, int port, String enteredUserName, String enteredDomain, 
			String enteredPassword, boolean useSSL) {
		
		// Empty host, non-positive port and empty user name fall back to defaults; a null host or
		// user name throws NullPointerException here.
		this.hostName = (host.length() > 0) ? host : getDefaultHostName();
		this.portNumber = (port > 0) ? port : getDefaultPortNumber();
		this.userName = (enteredUserName.length() > 0) ? enteredUserName : getDefaultUserName();
		this.domainName = enteredDomain;
		this.password = enteredPassword;
		this.useSSL = useSSL;
		this.passwordNeeded = false;
		this.providerInfo = null;
		this.ssoToken = null;
		this.securityToken = null;
		this.showCredentials = false; 
		this.subject = null; 
		
	}

	/**
	 * @param repositoryURLStr
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param enteredPassword
	 */
	public RepositoryConnectionDescriptor(String repositoryURLStr, String enteredUserName, String enteredDomain, 
			String enteredPassword) {

		// The URL form leaves host, port and SSL to be parsed from the URL. If the URL is
		// malformed, host is null, port is -1 and SSL is false, with no error raised.
		this.repositoryURL = (repositoryURLStr.length() > 0) ? repositoryURLStr : getDefaultRepositoryURL();
		this.hostName = getHostNameFromURL();
		this.portNumber = getPortNumberFromURL();
		this.useSSL = getUseSSLFromURL();
		this.context_root = getContextRootFromURL();
		this.userName = (enteredUserName.length() > 0) ? enteredUserName : getDefaultUserName();
		this.domainName = enteredDomain;
		this.password = enteredPassword;
		this.passwordNeeded = false;
		this.providerInfo = null;
		this.ssoToken = null;
		this.securityToken = null;
		this.showCredentials = false; 
		this.subject = null; 
		
	}

	/**
	 * Construct a descriptor with an empty password and the given
	 * password-needed flag.
	 * 
	 * @param host
	 * @param port
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param passwordNeeded
	 * @param useSSL
	 */
	public RepositoryConnectionDescriptor(String host, int port, String enteredUserName, String enteredDomain,
			boolean passwordNeeded, boolean useSSL) {
		
		// The password becomes an empty string rather than null, which matters to equals and
		// hashCode.
		this(host, port, enteredUserName, enteredDomain, "", useSSL); 
		this.passwordNeeded = passwordNeeded;
		
	}



	/**
	 * Construct a descriptor with an empty password and the given
	 * password-needed flag.
	 * 
	 * @param repositorURLStr
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param passwordNeeded
	 */
	public RepositoryConnectionDescriptor(String repositorURLStr, String enteredUserName, String enteredDomain,
			boolean passwordNeeded) {
		
		this(repositorURLStr, enteredUserName, enteredDomain, ""); 
		this.passwordNeeded = passwordNeeded;
		
	}

	
	
	/**
	 * Construct a descriptor with a provider key.
	 * 
	 * @param host
	 * @param port
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param pw
	 * @param useSSL
	 * @param key
	 * @param showCredentials
	 */
	public RepositoryConnectionDescriptor(String host, int port,
			String enteredUserName, String enteredDomain, String pw,
			boolean useSSL, String key, boolean showCredentials) {
		
		this(host, port, enteredUserName, enteredDomain, pw, useSSL); 
		this.providerKey = key;
		this.showCredentials = showCredentials; 
		
	}
	
	/**
	 * Construct a descriptor with a provider key.
	 * 
	 * @param repositoryURLStr
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param pw
	 * @param key
	 * @param showCredentials
	 */
	public RepositoryConnectionDescriptor(String repositoryURLStr,
			String enteredUserName, String enteredDomain, String pw,
			String key, boolean showCredentials) {
		
		this(repositoryURLStr, enteredUserName, enteredDomain, pw); 
		this.providerKey = key;
		this.showCredentials = showCredentials; 
		
	}

	
	/** 
	 * Construct a new descriptor with the providerInfo
	 * 
	 * @param host
	 * @param port
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param pw
	 * @param useSSL
	 * @param providerInfo
	 */
	public RepositoryConnectionDescriptor(String host, int port,
			String enteredUserName, String enteredDomain, String pw,
			boolean useSSL, ProviderInfo providerInfo) {
		
		this(host, port, enteredUserName, enteredDomain, pw, useSSL); 
		
		this.providerInfo = providerInfo;
	}
	
	
	/** 
	 * Construct a new Descriptor with the providerInfo
	 * 
	 * @param repositoryURLStr
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param pw
	 * @param providerInfoJaxws
	 */
	public RepositoryConnectionDescriptor(String repositoryURLStr,
			String enteredUserName, String enteredDomain, String pw, ProviderInfo providerInfoJaxws) {
		
		this(repositoryURLStr, enteredUserName, enteredDomain, pw); 
		
		this.providerInfo = providerInfoJaxws;
	}

	
	/**
	 * @param host
	 * @param port
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param pw
	 * @param useSSL
	 * @param key
	 */
	public RepositoryConnectionDescriptor(String host, int port,
			String enteredUserName, String enteredDomain, String pw,
			boolean useSSL, String key) {
		
		this(host, port, enteredUserName, enteredDomain, pw, useSSL); 
		
		this.providerKey = key;
	}
	
	/**
	 * @param repositoryURLStr
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param pw
	 * @param key
	 */
	public RepositoryConnectionDescriptor(String repositoryURLStr,
			String enteredUserName, String enteredDomain, String pw, String key) {
		
		this(repositoryURLStr, enteredUserName, enteredDomain, pw); 
		
		this.providerKey = key;
	}
	
	/**
	 * Construct a descriptor with an empty password, the given
	 * password-needed flag and a provider key.
	 * 
	 * @param host
	 * @param port
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param passwordNeeded
	 * @param useSSL
	 * @param key
	 */
	public RepositoryConnectionDescriptor(String host, int port,
			String enteredUserName, String enteredDomain, boolean passwordNeeded, boolean useSSL, String key) {
		
		this(host, port, enteredUserName, enteredDomain, "", useSSL); 
		
		this.passwordNeeded = passwordNeeded;
		this.providerKey = key;
	}
	
	/**
	 * Construct a descriptor with an empty password, the given
	 * password-needed flag and a provider key.
	 * 
	 * @param repositoryURLStr
	 * @param enteredUserName
	 * @param enteredDomain
	 * @param passwordNeeded
	 * @param key
	 */
	public RepositoryConnectionDescriptor(String repositoryURLStr,
			String enteredUserName, String enteredDomain, boolean passwordNeeded, String key) {
		
		this(repositoryURLStr, enteredUserName, enteredDomain, ""); 
		
		this.passwordNeeded = passwordNeeded;
		this.providerKey = key;
	}
	
    /**
     * Construct a descriptor with an empty password, the given
     * password-needed flag and a provider key.
     * 
     * @param host
     * @param port
     * @param enteredUserName
     * @param enteredDomain
     * @param passwordNeeded
     * @param useSSL
     * @param key
     * @param showCredentials
     */
    public RepositoryConnectionDescriptor(String host, int port,
            String enteredUserName, String enteredDomain, boolean passwordNeeded, boolean useSSL, String key, boolean showCredentials) {
        
        this(host, port, enteredUserName, enteredDomain, "", useSSL); 
        
        this.passwordNeeded = passwordNeeded;
        this.showCredentials = showCredentials; 
        this.providerKey = key;
    }
    
    /**
     * Construct a descriptor with an empty password, the given
     * password-needed flag and a provider key.
     * 
     * @param repositoryURLStr
     * @param enteredUserName
     * @param enteredDomain
     * @param passwordNeeded
     * @param key
     * @param showCredentials
     */
    public RepositoryConnectionDescriptor(String repositoryURLStr,
            String enteredUserName, String enteredDomain, boolean passwordNeeded, String key, boolean showCredentials) {
        
        this(repositoryURLStr, enteredUserName, enteredDomain, ""); 
        
        this.passwordNeeded = passwordNeeded;
        this.showCredentials = showCredentials; 
        this.providerKey = key;
    }
    
	/**
	 * Construct a descriptor for SSO login by passing in the security token object
	 * 
	 * @param host
	 * @param port
	 * @param useSSL
	 * @param securityToken
	 * @param showCredentials
	 */
	public RepositoryConnectionDescriptor(String host, int port, boolean useSSL, KerberosSecurityToken securityToken, boolean showCredentials) {
        
        // Empty user and domain strings are replaced by the system user name and an empty domain
        // in the delegated constructor.
        this(host, port, "", "", "", useSSL); 
        
        this.passwordNeeded = false;
        this.showCredentials = showCredentials; 
        this.providerKey = null;
        this.securityToken = securityToken;
        
        // If the token element cannot be serialized, the error is only printed, ssoToken stays
        // null and isSsoEnabled returns false; a null token throws NullPointerException here,
        // which is also caught.
        try {
            Object token = securityToken.getTokenElement();
            this.ssoToken = tobyteArray(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	 /**
     * Construct a descriptor for SSO login by passing in the security token object
     * 
     * @param repositoryURLStr
     * @param securityToken
     * @param showCredentials
     */
    public RepositoryConnectionDescriptor(String repositoryURLStr, KerberosSecurityToken securityToken, boolean showCredentials) {
        
        this(repositoryURLStr, "", "", ""); 
        
        this.passwordNeeded = false;
        this.showCredentials = showCredentials; 
        this.providerKey = null;
        this.securityToken = securityToken;
        
        try {
            Object token = securityToken.getTokenElement();
            this.ssoToken = tobyteArray(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	
	/**
	 * Construct a descriptor for login with the given subject
	 * 
	 * @param host
	 * @param port
	 * @param useSSL
	 * @param subject
	 */
	public RepositoryConnectionDescriptor(String host, int port, boolean useSSL, Subject subject) {
       
        // Unlike the other constructors, userName and domainName are null here, so getName returns
        // an empty string. Password and the other fields keep Java defaults.
        this.hostName = (host.length() > 0) ? host : getDefaultHostName();
        this.portNumber = (port > 0) ? port : getDefaultPortNumber();
        this.subject = subject; 
        this.userName = null;
        this.domainName = null;
        this.useSSL = useSSL;
    }
	
	 /**
     * Construct a descriptor for login with the given subject
     * 
     * @param repositoryURLStr
     * @param subject
     */
    public RepositoryConnectionDescriptor(String repositoryURLStr, Subject subject) {
       
        this.repositoryURL = (repositoryURLStr.length() > 0) ? repositoryURLStr : getDefaultRepositoryURL();
        this.hostName = getHostNameFromURL();
        this.portNumber = getPortNumberFromURL();
        this.useSSL = getUseSSLFromURL();
        this.context_root = getContextRootFromURL();
        this.subject = subject; 
        this.userName = null;
        this.domainName = null;
    }
	
	


	public ProviderInfo getProviderInfo(String key) {
		try {
			RepositoryConnection rc = new RepositoryConnection(this);
			ProviderInformation pi = rc.getProviderInformation();
			List<ProviderInfo> infos = pi.getProviders();
			for(ProviderInfo info : infos) {
				// The first provider whose key matches is returned. Any failure, including
				// connection errors or a provider with a null key, returns null with nothing
				// reported.
				if(info.getProviderKey().equals(key)) {
					return info;
				}
			}
		} catch (Exception e) {
			// nothing to do: just return null.
		}
		return null;
	}

	public ProviderInfo getProviderInfoByName(String name) {
		try {
			RepositoryConnection rc = new RepositoryConnection(this);
			ProviderInformation pi = rc.getProviderInformation();
			List<ProviderInfo> infos = pi.getProviders();
			for(ProviderInfo info : infos) {
				if(info.getProviderName().equals(name)) {
					return info;
				}
			}
		} catch (Exception e) {
			// nothing to do: just return null.
		}
		return null;
	}
	
	public ProviderInfo getProviderInfoById(String id) {
		try {
			RepositoryConnection rc = new RepositoryConnection(this);
			ProviderInformation pi = rc.getProviderInformation();
			List<ProviderInfo> infos = pi.getProviders();
			for(ProviderInfo info : infos) {
				if(info.getProviderID().equals(id)) {
					return info;
				}
			}
		} catch (Exception e) {
			// nothing to do: just return null.
		}
		return null;
	}

	public void setProviderInfo(ProviderInfo providerInfoJaxws) {
		providerInfo = providerInfoJaxws;
	}
	
    public String toString() {
        return getName();
    }
    
    /**
     * Java-serializes the object into a fresh byte array; the object must be Serializable or
     * writeObject throws.
     */
    private byte[] tobyteArray(Object object) throws Exception {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(object);
        return byteArrayOutputStream.toByteArray();
    }    
	
    // -----------------------------------------------------------
    // Getters and setters
    
    /**
     * @return the defaultHostName
     */
    public static String getDefaultHostName() {
        return DEFAULT_HOST_NAME;
    }
    /**
     * @return the defaultRepositoryURL
     */
    public static String getDefaultRepositoryURL() {
        return DEFAULT_REPOSITORY_URL;
    }

    /**
     * @return the defaultPortNumber
     */
    public static int getDefaultPortNumber() {
        return DEFAULT_PORT_NUMBER;
    }
    
    /**
     * @return the current system user name, or an empty string if it is not available
     */
    public static String getDefaultUserName() {
    	// Reading the property can be denied by a security manager; an empty string is returned in
    	// that case.
    	try {
    		return System.getProperty("user.name", "");
    	}
    	catch (SecurityException e) {
    		return "";
    	}
    }


    private String getHostNameFromURL() {
        String host = null;
        try {
            URL url = new URL(this.repositoryURL);
            host = url.getHost();
        } catch (MalformedURLException e) {
            //ignore
        }
        return host;
    }
    
    private int getPortNumberFromURL() {
        
        int port = -1;
        try {
            URL url = new URL(this.repositoryURL);
            port = url.getPort();
            if (port == -1) {
                if ("http".equalsIgnoreCase(url.getProtocol()) ) {
                    port = 80;
                } else if ("https".equalsIgnoreCase(url.getProtocol())) {
                    port = 443;
                }
            }
        } catch (MalformedURLException e) {
            //ignore
        }
        return port;
    }
    
    private String getContextRootFromURL() {
        String contextRoot = "";

        try {
            URL url = new URL(this.repositoryURL);
            contextRoot = url.getPath(); 
            if (contextRoot.startsWith("/")) {
                contextRoot = contextRoot.substring(1);
            }
            
        } catch (MalformedURLException e) {
          //ignore
        }
        return contextRoot;
    }
    
    /**
     * @return the hostName
     */
    public String getHostName() {
        return hostName;
    }
    
    
    /**
     * @return the portNumber
     */
    public int getPortNumber() {
        return portNumber;
    }
    
    /**
     * @return the useSSL flag
     */
    public boolean getUseSSL() {
        return useSSL;
    }
    
   
    /**
     * @return the contextRoot
     */
    public String getContextRoot() {
    	return context_root;
    }
    
    
    /**
     * @param root the contextRoot to set
     */
    public void setContextRoot(String root) {
    	context_root = root;
    }
    
    /**
     * Return a string representation of the repository url
     * @return
     */
    public String getRepositoryURLString() {
        
        // The URL given at construction is returned as-is, so setContextRoot has no effect on the
        // result for URL-built descriptors.
        if (this.repositoryURL != null)
            return this.repositoryURL;
        
        String protocal = (useSSL) ? "https" : "http";
        StringBuffer repositoryURL = new StringBuffer();
        if (context_root != null && context_root.length() > 0) {
            repositoryURL.append(protocal).append("://")
                         .append(hostName).append(":").append(portNumber)
                         .append("/").append(context_root); 
            
        } else {
            repositoryURL.append(protocal).append("://")
                         .append(hostName).append(":").append(portNumber);
        }
        
        return repositoryURL.toString();
        
    }
    
    /**
     * @return the repositoryURL
     * @throws MalformedURLException
     */
    public URL getRepositoryURL() throws MalformedURLException {
    	return new URL(getRepositoryURLString());
    }
    
    
    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }
    
    /**
     * @return the providerInfo
     */
    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }
    
    /**
     * @return the providerKey
     */
    public String getProviderKey() {
        return providerKey;
    }
    
    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }
    
    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }
    
    /**
     * @return whether a password is needed
     */
    public boolean isPasswordNeeded() {
    	return this.passwordNeeded; 
    }
    
    private boolean getUseSSLFromURL() {
        
        boolean isSSL = false;
        try {
            URL url = new URL(this.repositoryURL);
            // Schemes other than http and https leave SSL off.
            if ("http".equalsIgnoreCase(url.getProtocol()) ) {
                isSSL = false;
            } else if ("https".equalsIgnoreCase(url.getProtocol())) {
                isSSL = true;
            } 
        } catch (MalformedURLException e) {
            //ignore
        }
        return isSSL;
    }
 
    /**
     * Returns whether the user and domain of this connection description
     * are to be shown. The default for this variable is false.
     *  
     * @return
     */
    public boolean getShowCredentials()
    {
    	return showCredentials; 
    }
    
    /**
     * Sets the sso security token
     * 
     * @param token
     */
    public void setSsoToken(Object token) {
        this.ssoToken =  token;
    }
    
    /**
     * Returns the sso security token
     * @return
     */
    public Object getSsoToken() {
        return ssoToken;
    }
    
    /**
     * Returns the security token
     * @return
     */
    public SecurityToken getSecurityToken() {
        return this.securityToken;
    }
    
    /**
     * @return true if an sso token is set
     */
    public boolean isSsoEnabled() {
        // SSO counts as enabled whenever any token object is set, including one set through
        // setSsoToken.
        return (ssoToken != null); 
    }
    
    /**
     * @return the subject
     */
    public Subject getSubject() {
        return subject;
    }
    
    /**
     * Builds and returns the display name of this connection descriptor
     * 
     * @return
     */
    public String getName() {
    	
        StringBuffer buff = new StringBuffer();
        if ((domainName != null) && (userName != null)) {
            if (domainName.length() > 0) {
                buff.append(domainName);
                buff.append("\\");
            }
            buff.append(userName);
            buff.append("@");
            buff.append(hostName);

            if (portNumber != getDefaultPortNumber()) {
                buff.append(":");
                buff.append(portNumber);
            }
        }
        return buff.toString();
    }

    /**
     * Returns a copy of this object
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        
        try {
            // The class implements Cloneable, so Object.clone returns a shallow copy.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
    
    // -----------------------------------------------------------
    // Inherited methods from Object
    
    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Same fields as equals: domain, password, effective URL and user name. Provider, SSL flag
        // and tokens are not part of identity.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((domainName == null) ? 0 : domainName.hashCode());
        result = PRIME * result + ((password == null) ? 0 : password.hashCode());
        String repURL = getRepositoryURLString();  
        result = PRIME * result + ((repURL == null) ? 0 : repURL.hashCode());
        result = PRIME * result + ((userName == null) ? 0 : userName.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof RepositoryConnectionDescriptor))
            return false;
        final RepositoryConnectionDescriptor other = (RepositoryConnectionDescriptor) obj;
        if (domainName == null) {
            if (other.domainName != null)
                return false;
        } else if (!domainName.equals(other.domainName))
            return false;
        if (password == null) {
            if (other.password != null)
                return false;
        } else if (!password.equals(other.password))
            return false;
        
        String repURL = getRepositoryURLString();  
        String otherRepURL = other.getRepositoryURLString(); 
        if (repURL == null) {
            if (otherRepURL != null)
                return false;
        } else if (!repURL.equals(otherRepURL))
            return false;
        if (userName == null) {
            if (other.userName != null)
                return false;
        } else if (!userName.equals(other.userName))
            return false;
        return true;
    }
}
