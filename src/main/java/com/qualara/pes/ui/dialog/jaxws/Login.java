package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.security.schema.jaxb.ProviderInfo;

import javax.swing.JPanel;

/**
 * The <code>Login</code> interface defines the methods required to display the general login prompt dialog.
 */
public interface Login {
	
	/**
     * Fill the Login Panel with the relevant controls.
     *
     * @param sName Server Name to populate the panel with.
     * @param portNumber Port number to populate the panel with.
     * @param credProviderKey Credential provider key.
     * @return The filled panel.
     */
    public JPanel createLoginPanel( String sName, int portNumber, String credProviderKey );
	
	/**
	 * Get the Server Name.
	 *
	 * @return The current Server Name.
	 */
	public String getServerID();
	
	/**
	 * Get the Port Number.
	 *
	 * @return The current Port Number.
	 */
	public int getPortNumber();
	
	/**
	 * Get the Domain.
	 *
	 * @return The current Domain.
	 */
	public String getDomain();
	
	/**
	 * Get if the Credential Panel should be displayed.
	 *
	 * @return True if the Credential Panel should be displayed, false otherwise.
	 */
	public boolean getShowCredentials();

	/**
	 * Get the Provider Info.
	 *
	 * @return The current Provider Info.
	 */
    public ProviderInfo getProviderInfo();
    
    /**
     * Return the state of As Default.
     *
     * @return True if the As Default checkbox is selected, false otherwise.
     */
    public boolean isAsDefault();
    
    /**
     * Returns true when required fields are filled with values, false otherwise.
     * Required fields are those that will need values to be entered in order for
     * the user to log in to the server.
     * @return boolean
     */
    public boolean isDialogInputValid();
}
