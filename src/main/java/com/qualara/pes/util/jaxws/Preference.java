package com.qualara.pes.util.jaxws;

import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;

/**
 * Provides interface overview for loading and storing login
 * preference information.
 */
public interface Preference {
    
    /**
     * Stores the connection settings so the getters below can prefill the next login dialog.
     */
    public void saveLoginPreference(RepositoryConnectionDescriptor descriptor);
    
    /**
     * Obtains the hostname for a login dialog.
     * 
     * @return	A server host name or IP address
     */
    public String getHostName();
    
    /**
     * Obtains the port number for a login dialog.
     * 
     * @return	A server port number
     */
    public int getPortNumber();
    
    /**
     * Obtains the user name for a login dialog.
     * 
     * @return	A server user name
     */
    public String getUserName();
    
    /**
     * Obtains the repository URL for a login dialog.
     * 
     * @return	A the repository URL
     */
    public String getRepositoryURL();
    
    /**
     * Obtains the server domain name for a login dialog.
     * 
     * @return	A user domain name
     */
    public String getDomain();
    
    /**
     * Returns whether a password is needed for a login dialog.
     * 
     * @return	true/false
     */
    public boolean isPasswordNeeded();
    
    /**
     * Returns whether SSL is used.
     * 
     * @return	true/false
     */
    public boolean useSSL();

    /**
     * Returns whether CREDENTIALS menu item is selected.
     * 
     * @return	true/false
     */
    public boolean showCredentials();
    
    /**
     * Obtains the provider key.
     * 
     *  @return    A provider key
     */
    public String getProviderKey();
    
    /**
     * Clears stored login preferences.
     */
    public void resetPreferences();
}
