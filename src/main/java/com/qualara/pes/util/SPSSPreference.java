/*
 * Loads the current user's login settings from the Java Preferences store once, when the object is
 * built, into fields that the getters then return. saveLoginPreference writes a connection
 * descriptor's settings back to the login child node under the user node. A save or reset changes
 * the store but not the fields already read, so a new instance is needed to see the new values.
 * Absent keys fall back to defaults, some of them taken from RepositoryConnectionDescriptor.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * This is a helper class to save user specified preferences to the Java
 * Preferences. In the case when the user prefers not to specify Preferences,
 * this class simply returns the default value for the attributes.
 */
@Deprecated
@Copyright("\r\n" + 
    "\r\n" + 
    "Licensed Materials - Property of Example Corp.\r\n" +
    "\r\n" +
    "Example Products: Sample Services\r\n" + 
    "\r\n" +
    "© Copyright Example Corp. 2000, 2016\r\n" + 
    "\r\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
    "Schedule Contract with Example Corp.\r\n" + 
    "\r\n")
public class SPSSPreference implements Preference
{
    // fields labels
    public static final String kHostName = "hostname";
    public static final String kPort = "port";
    public static final String kUserName = "username";
    public static final String kDomain = "domain";
    public static final String kPasswordNeeded = "passwordneeded";
    public static final String kUseSSL = "useSSL";
    public static final String kShowCredentials = "showCredentials";
    public static final String kProviderKey = "providerKey";
    public static final String kRepositoryURL = "repositoryURL";
    
    public static final String kUserNodePath = "/com/qualara/pes/user";
    public static final String kLoginNode = "login";
    
    /**
     * Field initializers run before the constructor body, so both nodes exist when
     * readInLoginPreference runs; node() creates a missing path in the user's preference tree.
     */
    Preferences userPrefsNode = Preferences.userRoot().node(kUserNodePath);
    Preferences loginPrefsNode = userPrefsNode.node(kLoginNode);

    /**
     * These hold the values the constructor read; nothing in this class updates them afterwards.
     */
    private String hostName;
    private int portNumber;
    private String userName;
    private String domain;
    private boolean passwordNeeded;
    private boolean useSSL;
    private String repositoryURL;
    private boolean showCredentials;
    private String providerKey;
    

    public SPSSPreference()
    {
         readInLoginPreference();
    }
    
    /**
     * Save login preference to Java Preferences.
     * 
     * @param p_descriptor The RepositoryConnectionDescriptor containing the login information.
     */
    @Override
    public void saveLoginPreference(RepositoryConnectionDescriptor p_descriptor)
    {
        // save login preference
        if (p_descriptor.getRepositoryURLString() != null)
        {
        	// When the descriptor carries a full URL, only the URL is saved, and any host, port or
        	// SSL keys from an earlier save stay as they were.
        	loginPrefsNode.put(kRepositoryURL, p_descriptor.getRepositoryURLString());
        }
        else
        {
        	// Preferences.put rejects null values, so every value saved here and below must be
        	// non-null; the SSL flag is stored as the text true or false, which getBoolean reads
        	// back.
        	loginPrefsNode.put(kHostName, p_descriptor.getHostName());
        	loginPrefsNode.putInt(kPort, p_descriptor.getPortNumber());
        	loginPrefsNode.put(kUseSSL, Boolean.toString(p_descriptor.getUseSSL()));
        }
        loginPrefsNode.put(kUserName, p_descriptor.getUserName());
        loginPrefsNode.put(kDomain, p_descriptor.getDomainName());
        loginPrefsNode.put(kShowCredentials, Boolean.toString(p_descriptor.getShowCredentials()));        
        loginPrefsNode.put(kProviderKey, p_descriptor.getProviderKey());
    }

    /**
     * Read the login preferences from Java Preferences, falling back to defaults.
     */
    private void readInLoginPreference()
    {
    	// Host, port and SSL are read first because the default URL below is built from them.
    	hostName = loginPrefsNode.get(kHostName, RepositoryConnectionDescriptor.getDefaultHostName());
    	portNumber = loginPrefsNode.getInt(kPort, RepositoryConnectionDescriptor.getDefaultPortNumber());
    	useSSL = loginPrefsNode.getBoolean(kUseSSL, false);
    	String protocal = useSSL ? "https" : "http";
    	StringBuffer combinedURL = new StringBuffer();
    	// For example, with SSL on, host h and port 8443 stored, this builds https, then ://, then
    	// h, a colon and 8443. It is used only when no URL key is stored.
    	combinedURL.append(protocal).append("://").append(hostName).append(":").append(portNumber);
    	repositoryURL = loginPrefsNode.get(kRepositoryURL, combinedURL.toString());
        userName = loginPrefsNode.get(kUserName, RepositoryConnectionDescriptor.getDefaultUserName());
        domain = loginPrefsNode.get(kDomain, "");
        // This defaults to true when the key is absent; saveLoginPreference never writes this key.
        passwordNeeded = loginPrefsNode.getBoolean(kPasswordNeeded, true);
        showCredentials = loginPrefsNode.getBoolean(kShowCredentials, false);
        providerKey = loginPrefsNode.get(kProviderKey, "");
    }

    @Override
    public String getHostName()
    {
        return hostName;
    }

    @Override
    public int getPortNumber()
    {
        return portNumber;
    }

    @Override
    public String getUserName()
    {
        return userName;
    }

    @Override
    public String getDomain()
    {
        return domain;
    }

    @Override
    public boolean isPasswordNeeded()
    {
        return passwordNeeded;
    }

    @Override
    public boolean useSSL()
    {
        return useSSL;
    }

    @Override
    public boolean showCredentials()
    {
        return showCredentials;
    }
    
    @Override
    public String getProviderKey() 
    {
    	return providerKey;
    }
    
    @Override
    public String getRepositoryURL()
    {
    	return repositoryURL;
    }

    /**
     * Reset all the values in Java Preferences.
     */
    @Override
    public void resetPreferences()
    {
        try
        {
            // clear removes only each node's own keys, not the login child node itself. A
            // BackingStoreException from either call is dropped, so if the first call fails the
            // second is skipped, and the fields already read keep their values.
            loginPrefsNode.clear();
            userPrefsNode.clear();
        }
        catch (BackingStoreException e) {
        }
    }
}
