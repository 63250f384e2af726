package com.qualara.pes.ui.dialog;

import com.qualara.security.schema.ProviderInfo;

import javax.swing.JPanel;

/**
 * Interface for login dialogs that collect the server and credential settings
 * used to connect to a repository.
 */
@Deprecated
public interface Login {
	/**
	 * Returns a GUI component that groups all the login fields together.
	 */
	public JPanel createLoginPanel(String defaultHost, int defaultPort, String providerKey);
	/**
	 * Returns the user-specified server name or his choice.
	 */
	public String getServerID();
	/**
	 * Returns the port number.
	 */
	public int getPortNumber();
	/**
	 * Returns the user-specified domain.
	 */
	public String getDomain();
	/**
	 * Whether to show the credential dialog box.
	 */
	public boolean getShowCredentials();
	/**
	 * Returns the user-specified provider information.
	 */
	public ProviderInfo getProviderInfo();
	/**
	 * Default as user-defined-choice.
	 */
	public boolean isAsDefault();
	/**
	 * Returns whether the dialog has input from the user and no error.
	 */
	public boolean isDialogInputValid();
}
