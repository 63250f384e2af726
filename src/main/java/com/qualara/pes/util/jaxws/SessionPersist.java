/*
 * Keeps login details for the current session in memory, copied from connection dialogs rather
 * than read from preferences. saveServerInfo takes the repository URL and the credential display
 * flag from a server connection dialog. saveCredentialInfo takes the user name, domain, password,
 * default flag and provider key from a credential dialog. Each method ignores dialogs of other
 * types and leaves its fields unchanged, and the getters return whatever the last matching call
 * stored.
 */
package com.qualara.pes.util.jaxws;

import com.qualara.pes.ui.dialog.jaxws.AbstractCredentialDialog;
import com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog;
import com.qualara.pes.ui.dialog.jaxws.BaseOptionDialog;
import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Ltd.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Ltd.\r\n\r\n")
public class SessionPersist
{

    public void saveServerInfo(BaseOptionDialog optionDlg)
    {

        // keep the server settings from the connection dialog
        if (optionDlg instanceof AbstractServerConnectionDialog)
        {
            AbstractServerConnectionDialog loginDlg = (AbstractServerConnectionDialog)optionDlg;

            repositoryURL = loginDlg.getRepositoryURL();
            showCredentials = loginDlg.getShowCredentials();

        }

    }

    public void saveCredentialInfo(BaseOptionDialog optionDlg)
    {
        if (optionDlg instanceof AbstractCredentialDialog)
        {
            AbstractCredentialDialog loginDlg = (AbstractCredentialDialog)optionDlg;

            userName = loginDlg.getUsername();
            domain = loginDlg.getDomain();
            password = loginDlg.getPassword();
            asDefault = loginDlg.isAsDefault();
            // Reads the provider key through the dialog's provider info object, so that object
            // must be non-null.
            providerKey = loginDlg.getProviderInfo().getProviderKey();

        }

    }
    
    public String getHostName()
    {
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

    /**
     * Overwrites the key stored by saveCredentialInfo, and a later saveCredentialInfo call
     * overwrites it again.
     */
    public void setProviderKey(String providerKey)
    {
        this.providerKey = providerKey;
    }

    public String getRepositoryUserPath()
    {
        return repositoryUserPath;
    }

    public void setRepositoryUserPath(String repositoryUserPath)
    {
        this.repositoryUserPath = repositoryUserPath;
    }

    public String getRepositoryURL()
    {
        return repositoryURL;
    }

    /**
     * Stored login information
     */
    private String hostName;

    private int portNumber;

    private String userName;

    /**
     * Starts as "" and stays so until saveCredentialInfo copies a domain from a dialog.
     */
    private String domain = "";

    private String password;

    private boolean useSSL = false;

    private String repositoryURL;

    private boolean showCredentials = false;

    private boolean asDefault = false;

    private String providerKey;

    /**
     * Defaults to the root path "/" until setRepositoryUserPath replaces it.
     */
    private String repositoryUserPath = "/";

}
