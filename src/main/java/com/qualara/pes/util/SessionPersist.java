package com.qualara.pes.util;

import com.qualara.pes.ui.dialog.AbstractCredentialDialog;
import com.qualara.pes.ui.dialog.AbstractServerConnectionDialog;
import com.qualara.pes.ui.dialog.BaseOptionDialog;
import com.qualara.repository.Copyright;

/**
 * This class is used to keep the login information. The login information is
 * filled respectively for the server info and credential info.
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
public class SessionPersist
{

    /**
     * Method to store the Server Connection settings.
     * @param dialog The base option dialog.
     */
    public void saveServerInfo(BaseOptionDialog dialog)
    {
        // Any other dialog type is ignored and nothing is stored.
        if (dialog instanceof AbstractServerConnectionDialog)
        {
            AbstractServerConnectionDialog loginDlg = 
                (AbstractServerConnectionDialog)dialog;
            // Only the URL and the show-credentials flag are copied; host, port and SSL are never
            // set here and keep their defaults.
            repositoryURL = loginDlg.getRepositoryURL();
            showCredentials = loginDlg.getShowCredentials();
        }
    }

    /**
     * Method to store Credential Info settings.
     * @param dialog The base option dialog.
     */
    public void saveCredentialInfo(BaseOptionDialog dialog)
    {
        if (dialog instanceof AbstractCredentialDialog)
        {
            AbstractCredentialDialog loginDlg = 
                (AbstractCredentialDialog)dialog;
            // The password is kept in memory as given by the dialog.
            this.userName = loginDlg.getUsername();
            this.domain = loginDlg.getDomain();
            this.password = loginDlg.getPassword();
            this.asDefault = loginDlg.isAsDefault();
            // Throws NullPointerException if the dialog has no provider info.
            this.providerKey = loginDlg.getProviderInfo().getProviderKey();
        }
    }
    // getters and setters
    public String getHostName()
    {
        // Nothing in this class assigns host name, port or SSL, so these getters return their
        // field defaults.
        return hostName;
    }

    public int getPortNumber()
    {
        return portNumber;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getDomain()
    {
        return domain;
    }
    
    public String getPassword() 
    {
       return password;
    }

    public boolean isUseSSL()
    {
        return useSSL;
    }
    
    public boolean getShowCredentials()
    {
        return showCredentials;
    }
    
    public boolean isAsDefault()
    {
        return asDefault;
    }
    
    public String getProviderKey()
    {
        return providerKey;
    }
    
    public void setProviderKey(String key)
    {
        providerKey = key;
    }
    
    public String getRepositoryUserPath()
    {
        return repositoryUserPath;
    }
    
    public void setRepositoryUserPath(String path)
    {
        repositoryUserPath = path;
    }
    
    public String getRepositoryURL()
    {
        return repositoryURL;
    }
    
    /*repositoryURL saves the url of server connection, as taken from the
      server connection dialog.*/
    private String hostName;
    private int portNumber;
    private String userName;
    /**
     * Defaults: an empty domain and "/" as the repository user path; other strings start as null.
     */
    private String domain = "";
    private String password;
    private boolean useSSL = false;
    private String repositoryURL;
    private boolean showCredentials = false;
    private boolean asDefault = false;
    private String providerKey; 
    private String repositoryUserPath = "/";
}
