/*
 * Reads and writes login settings for a repository connection in the per-user java.util.prefs
 * store, in a login node under kUserNodePath. The constructor loads every value once into fields,
 * and the getters return those cached values. saveLoginPreference writes the descriptor's values
 * to the store but does not update the fields, so new values show up only in an instance created
 * later. resetPreferences clears the stored keys of both nodes.
 */
package com.qualara.pes.util.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Ltd.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Ltd.\r\n\r\n")
public class SPSSPreference implements Preference 
{

	/** Login Preference Constants */
	public final static String kHostName = "hostname";
	public final static String kPort = "port";
	public final static String kUserName = "username";
	public final static String kDomain = "domain";
	public final static String kPasswordNeeded = "passwordneeded";
	
	public final static String kUseSSL = "useSSL";
	public final static String kShowCredentials = "showCredentials";
	public final static String kProviderKey = "providerKey";
	public final static String kRepositoryURL = "repositoryURL";
	
	/**
	 * Preference node and paths
	 */
	public static final String kUserNodePath = "/com/qualara/pes/user";
	public static final String kLoginNode = "login";
	
	
	/**
	 * Preference Nodes
	 */
	Preferences userPrefsNode = Preferences.userRoot().node(kUserNodePath);
	/**
	 * Field initializers run before the constructor body, so both nodes exist when
	 * readInLoginPreference runs.
	 */
	Preferences loginPrefsNode = userPrefsNode.node(kLoginNode);

	
	/**
	 * Stored login information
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
	
	@Override
	public void saveLoginPreference(RepositoryConnectionDescriptor descriptor)
	{
		
		// When a URL string is present, only the URL is stored and the host, port and SSL keys
		// keep their earlier values; otherwise those three are stored and any earlier URL key
		// remains.
		if ( descriptor.getRepositoryURLString() != null )
	  	{
			loginPrefsNode.put(kRepositoryURL, descriptor.getRepositoryURLString());
		}
		else
		{
			
			loginPrefsNode.put(kHostName, descriptor.getHostName());
			loginPrefsNode.putInt(kPort, descriptor.getPortNumber());
			
			// Stored as the string "true" or "false", which getBoolean parses back when the value
			// is read.
			loginPrefsNode.put(kUseSSL,Boolean.toString(descriptor.getUseSSL()));
		}
			
        // Preferences.put throws NullPointerException on a null value, so the descriptor must
        // supply a non-null user name, domain and provider key.
        loginPrefsNode.put(kUserName, descriptor.getUserName());
       
        loginPrefsNode.put(kDomain, descriptor.getDomainName());
        
        loginPrefsNode.put(kShowCredentials,Boolean.toString(descriptor.getShowCredentials()));
        
        loginPrefsNode.put(kProviderKey,descriptor.getProviderKey());

	}

	/**
	 * Read in stored preferences for login window
	 */
	private void readInLoginPreference()
	{
		
		hostName = loginPrefsNode.get(kHostName, RepositoryConnectionDescriptor.getDefaultHostName());
		portNumber = loginPrefsNode.getInt(kPort, RepositoryConnectionDescriptor.getDefaultPortNumber());
		useSSL = loginPrefsNode.getBoolean(kUseSSL, false);
		
		String protocal = useSSL ? "https" : "http";
		StringBuffer combinedURL = new StringBuffer();
		combinedURL.append(protocal).append("://").append(hostName).append(":").append(portNumber);
		repositoryURL = loginPrefsNode.get(kRepositoryURL, combinedURL.toString());
		
		userName =loginPrefsNode.get(kUserName, RepositoryConnectionDescriptor.getDefaultUserName());
		domain = loginPrefsNode.get(kDomain, "");
		// Defaults to true, and saveLoginPreference never writes this key.
		passwordNeeded = loginPrefsNode.getBoolean(kPasswordNeeded,true);
		showCredentials = loginPrefsNode.getBoolean(kShowCredentials, false);
		providerKey =  loginPrefsNode.get(kProviderKey, "");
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
	 * Clear out all preference values and go back to initial default.
	 */
	@Override
	public void resetPreferences()
	{
		// clear removes only the keys of each node, not its child nodes. The cached fields keep
		// their values until a new instance reads the store, and a BackingStoreException is
		// ignored.
		try
		{
			loginPrefsNode.clear();
			userPrefsNode.clear();
		}
		catch (BackingStoreException ex)
		{
		}
	}
}
