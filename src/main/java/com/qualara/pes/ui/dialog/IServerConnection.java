package com.qualara.pes.ui.dialog;

import javax.swing.JPanel;

/**
 * Interface for dialogs that collect the server connection settings.
 */
public interface IServerConnection {
	/**
	 * Returns a GUI component that groups all the server fields together.
	 */
	public JPanel createServerPanel(String defaultHost, int defaultPort, boolean useSSL, boolean showCredentials);

	/**
	 * Unlike the other overload, this takes no port or SSL flag, so the implementation must supply
	 * those itself.
	 */
	public JPanel createServerPanel(String defaultHost, boolean showCredentials);
	/**
	 * Returns the user-specified server name or his choice.
	 */
	public String getServerID();
	/**
	 * Returns the port number.
	 */
	public int getPortNumber();

	/**
	 * Returns whether the SSL is to be used or not.
	 */
	public boolean getUseSSL();

	/**
	 * Returns the repository URL to connect.
	 */
	public String getRepositoryURL();

	/**
	 * Returns whether to show credentials.
	 */
	public boolean getShowCredentials();

	/**
	 * Returns whether the dialog has input from the user and no error.
	 */
	public boolean isDialogInputValid();
	/**
	 * Sets the default focus for the dialog.
	 */
	public void setDefaultFocus();
}
