package com.qualara.pes.ui.dialog;

import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryConnection;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.security.schema.ProviderInfo;
import com.qualara.security.ws.core.ProviderInformation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.Socket;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog for entering credentials and choosing one of the server's security providers.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public class CredentialDialog extends AbstractCredentialDialog {
	private DefaultComboBoxModel i_providerPickerModel = new DefaultComboBoxModel(); // For the default provider combo box
	private JComboBox i_providerField; // For the default provider combo box
	private JTextField i_domainField = new JTextField();
	private JCheckBox i_setAsDefault = new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault"));

	private String i_old_hostname = null;
	private int i_old_port = 0;
	private boolean i_old_ssl = false;

	private static final long serialVersionUID = 9055951021923462355L;

	/**
	 * Creates the dialog.
	 */
	public CredentialDialog(JFrame parent, ActionListener helpListener) {
		super(parent, helpListener);
		// OK and Paste start disabled because no username and password have been checked yet;
		// updateEnableStateForOkPaste turns them on once both fields hold text.
		this.getButtonPanel().setEnabledForOkPaste(false);
	}

	/**
	 * Defines the key associated with the webhelp topic for this dialog (as
	 * opposed to the id which is associated with a non-webhelp topic id).
	 * 
	 * @return the key associated with the webhelp topic for this dialog (as
	 *         opposed to the id which is associated with a non-webhelp topic
	 *         id).
	 */
	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_credentials";
	}

	/**
	 * Defines the help topic for this dialog.
	 * 
	 * @return Returns the appropriate help topic Id that this dialog requires.
	 */
	@Override
	public int getHelpID() {
		return 9247;
	}

	/**
	 * Returns a GUI component that groups all the login fields together.
	 */
	@Override
	public JPanel createCredentialPanel(String defaultUsername, String providerKey) {
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		// Double-check these accessKeys don't clash with other components.
		i_setAsDefault.setMnemonic(UILocale.getAccessKey("LoginDialog.setAsDefault").intValue());

		// Key release is used so the field already holds the new character when the state is
		// checked; every keystroke in either field re-evaluates the OK/Paste buttons.
		KeyListener handler = new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				updateEnableStateForOkPaste();
			}
		};
		i_usernameField.addKeyListener(handler);
		i_passwordField.addKeyListener(handler);

		// Default the username (this needs to be done whether or not the username is displayed)
		setUsername(defaultUsername);

		// Create the Providers GUI componentry.
		i_providerField = new JComboBox(i_providerPickerModel);
		// The combo only offers providers fetched from the server, so a free-typed provider key
		// can never be selected.
		i_providerField.setEditable(false); // Prevents changes to the default provider.
		i_providerField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Update panel as changes to the selected provider or server occurs.
				updateEnableStateForOkPaste();
			}
		});
		JLabel providerLabel = ControlUtil.createLabelFor(i_providerField, "LoginDialog.provider");

		// Layout the panel
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		LayoutHelper.addUsingGBL(panel, i_usernameLabel, gbc, 0, 2, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_usernameField, gbc, 1, 2, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		LayoutHelper.addUsingGBL(panel, i_passwordLabel, gbc, 0, 3, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_passwordField, gbc, 1, 3, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		LayoutHelper.addUsingGBL(panel, providerLabel, gbc, 0, 4, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_providerField, gbc, 1, 4, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		LayoutHelper.addUsingGBL(panel, i_setAsDefault, gbc, 0, 6, 2, 1, GridBagConstraints.WEST, new Insets(0, 10, 10, 0));

		// This must come after the combo and its listener exist, because it fills the model, and
		// selecting an item fires the listener.
		updateProvidersInfo(providerKey);

		updateEnableStateForOkPaste();

		return panel;
	}

	/**
	 * Only the provider list is refreshed here; the username argument is ignored, so the username
	 * field keeps whatever it held.
	 */
	public void updateCredentialPanel(String defaultUsername, String providerKey) {
		updateProvidersInfo(providerKey);
	}

	/**
	 * @return the domain name that the user has specified.
	 */
	@Override
	public String getDomain() {
		return i_domainField.getText();
	}

	/**
	 * Sets the domain text field with domain name.
	 */
	public void setDomain(String text) {
		i_domainField.setText(text);
	}

	/**
	 * @return the default provider that the user has selected.
	 */
	@Override
	public ProviderInfo getProviderInfo() {
		// The model holds only ProviderInfoWrapper items, so the cast holds; with an empty list or
		// no selection it returns null.
		ProviderInfoWrapper providerWrapper = (ProviderInfoWrapper)i_providerPickerModel.getSelectedItem();
		if (providerWrapper != null) {
			return providerWrapper.getProviderInfo();
		}
		return null;
	}

	/**
	 * Sets the default provider combo-box with default provider information.
	 */
	private void setProviderInfo(ProviderInfo providerInfo) {
		if (providerInfo != null) {
			// A new wrapper is selected, not one already in the list; the combo shows it by its
			// provider name even when no listed item is that same object.
			i_providerPickerModel.setSelectedItem(new ProviderInfoWrapper(providerInfo));
		}
	}

	/**
	 * @return true if the user has indicated that the current login settings
	 * should be used as defaults for future logins.
	 * 
	 */
	@Override
	public boolean isAsDefault() {
		return i_setAsDefault.isSelected();
	}

	/**
	 * Sets the connection descriptor and initializes the dialog based on it.
	 */
	public void setConnectionDescriptor(RepositoryConnectionDescriptor descriptor) {
		i_connectionDescriptor = descriptor;

		setDomain(descriptor.getDomainName());
		setUsername(descriptor.getUserName());
		setProviderInfo(descriptor.getProviderInfo());

		// Descriptor values replace the fields, but the password is always cleared so no earlier
		// entry can leak into the next login.
		clearPassword(); // clear previous password entry - otherwise all or part of previous password remains.
	}

	/**
	 * Returns whether the dialog has input from the user and no error.
	 */
	@Override
	public boolean isDialogInputValid() {
		if (i_usernameField.getText().length() > 0 && i_passwordField.getPassword().length > 0)
			return true;
		else
			return false;
	}

	/**
	 * Sets the default focus for the dialog.
	 */
	@Override
	public void setDefaultFocus() {
		// Focus goes to the first empty field, username before password, and lands on the password
		// when both are filled.
		JComponent  target = i_passwordField;
		if (i_usernameField.getText().length() == 0) {
			target = i_usernameField;
		}
		else {
			if (i_passwordField.getPassword().length == 0)
				target = i_passwordField;
		}
		target.requestFocus();
	}

	/**
	 * Sets the default username using specified setting.
	 */
	@Override
	protected void setUsername(String text) {
		i_usernameField.setText(text);
	}

    /**
     * Updates provider and/or the server combo.
     */
    private void updateProvidersInfo(String providerKey) {
    	// i_connectionDescriptor must be set before this runs, for example by
    	// setConnectionDescriptor, or these calls fail with a null descriptor.
    	String serverName = i_connectionDescriptor.getHostName();
		int port = i_connectionDescriptor.getPortNumber();
		boolean useSSL = i_connectionDescriptor.getUseSSL();
		String repositoryURL = i_connectionDescriptor.getRepositoryURLString();
    	// With no host or port, nothing can be fetched, so the list and the cached host, port and
    	// SSL values stay as they were.
    	if (serverName.length() <= 0 || port <= 0) {
    		return;
    	}
		if (providerKey == null || providerKey.length() < 1)
			providerKey = "c0"; // default provider key
		// Hostname, port and SSL are cached, so a repeated call for the same server skips the
		// socket probe and the server round trip.
		if (i_old_hostname != null && i_old_hostname.equals(serverName) && i_old_port > 0 && i_old_port == port && i_old_ssl == useSSL) {
			// User entry (hostname:port) remains unchanged.
			return;
		}
		// The cache is updated before the fetch and cleared again when the fetch fails, so a
		// failed fetch is retried for the same server.
		i_old_hostname = serverName;
		i_old_port = port;
		i_old_ssl = useSSL;
		i_providerPickerModel.removeAllElements();
		try {
			waitHandler.startWaitCursor();
			// A plain socket probe first avoids a slow web-service call to a host that is down;
			// when it fails, the list stays empty.
			if (isReachable(serverName, port)) {
				// Fetch the available security providers from the server.
				RepositoryConnectionDescriptor rcd = new RepositoryConnectionDescriptor(repositoryURL, i_defaultUsername, null, null);
				RepositoryConnection rc = new RepositoryConnection(rcd);
				ProviderInformation pi = rc.getProviderInformation();
				ProviderInfo[] infos = pi.getProviders();
				for (int i=0; i<infos.length; i++) {
					i_providerPickerModel.addElement(new ProviderInfoWrapper(infos[i]));
					// Keys compare exactly; if several providers match, the last one stays
					// selected, and with no match the combo keeps its default selection.
					if (infos[i].getProviderKey().equals(providerKey)) {
						i_providerPickerModel.setSelectedItem(new ProviderInfoWrapper(infos[i]));
					}
				}
			} else {
				i_old_hostname = null;
			}
			// Re-setting the same base panel makes the dialog lay itself out again around the
			// refreshed combo.
			if (getBasePanel() != null)
				setBasePanel(getBasePanel());
		}
		catch (Exception e) {
			i_old_hostname = null;
		}
		finally {
			waitHandler.endWaitCursor();
		}
	}

	/**
	 * Updates the enabled status of OK and paste buttons depending whether the fields contain the necessary values or not.
	 */
	private void updateEnableStateForOkPaste() {
		// The password is read as a String here, unlike isDialogInputValid, which checks the char
		// array; both require a non-empty username and password.
		getButtonPanel().setEnabledForOkPaste(getUsername().length() > 0 && getPassword().length() > 0);
	}

	/**
	 * Returns true if the host and port are reachable meaning that there is a
	 * server running and a socket can be created.
	 */
	private static boolean isReachable(String hostName, int portNumber) {
		boolean isReachable = false;
		try {
			// Opening and closing the connection right away proves only that something is
			// listening on the port, not that it is the repository.
			Socket localSocket = new Socket(hostName, portNumber);
			localSocket.close();
			isReachable = true;
		}
		catch (IOException _e) {
		}
		catch (NumberFormatException nfe) {
			isReachable = false;
		}
		return isReachable;
	}

	/**
	 * Wraps a ProviderInfo so that the combo box shows the provider name.
	 */
	class ProviderInfoWrapper {
	    private ProviderInfo fInfo = null;

	    public ProviderInfoWrapper(ProviderInfo providerInfo) {
			fInfo = providerInfo;
	    }

	    public ProviderInfo getProviderInfo() {
	        return fInfo;
	    }

	    @Override
	    public String toString() {
	    	// JComboBox shows items through toString, so the provider name is displayed; a null
	    	// info shows as an empty entry.
	    	return fInfo == null ? null : fInfo.getProviderName();
        }
	}

	public void updateCredentialDialogStatus() {
		updateEnableStateForOkPaste();
	}
}
