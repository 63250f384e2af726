package com.qualara.pes.ui.dialog;

import com.qualara.security.schema.ProviderInfo;

import javax.swing.JPanel;

/**
 * Interface for security dialogs that collect the credentials used to log in
 * to a repository.
 */
@Deprecated
public interface ICredentials {
	/**
	 * Returns a GUI component that groups all the login fields together.
	 */
	public JPanel createCredentialPanel(String defaultUsername, String providerKey);
	/**
	 * Returns the user-specified provider information.
	 */
	public ProviderInfo getProviderInfo();
	/**
	 * Returns the user-specified username.
	 */
	public String getUsername();
	/**
	 * Returns the user-specified password.
	 */
	public String getPassword();
	/**
	 * Returns the user-specified domain.
	 */
	public String getDomain();
	/**
	 * Returns whether the dialog has input from the user and no error.
	 */
	public boolean isDialogInputValid();
	/**
	 * Sets the default focus for the dialog.
	 */
	public void setDefaultFocus();
	/**
	 * Default as user-defined-choice.
	 */
	public boolean isAsDefault();
}
