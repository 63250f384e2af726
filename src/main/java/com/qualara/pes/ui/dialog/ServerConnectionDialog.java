/*
 * Collects where to connect to a repository server, either as host, port and SSL flag or as a
 * single repository URL, along with an option to force the credentials dialog. Each
 * createServerPanel overload seeds an editable combo box with the descriptor's default value plus
 * the caller's value, and wires listeners that refresh the OK and Paste buttons. The getters read
 * the combo editors' live text rather than the selected item, so typed values count.
 * isDialogInputValid checks only the URL form: it must parse, use http or https, and name a host.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.security.schema.ProviderInfo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This dialog provides fields for the user to provide server information
 * - host, port or repository URL
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n© Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ServerConnectionDialog extends AbstractServerConnectionDialog
{
	private static final long serialVersionUID = -5863663352727831012L;
	/**
	 * Backs the server combo box directly, because a JComboBox built from a Vector keeps that
	 * vector as its item list; contains checks and addItem calls therefore see the same data.
	 */
	private Vector<String> i_servers = new Vector<String>();
	/**
	 * Backs the repository URL combo box the same way that i_servers backs the server combo box.
	 */
	private Vector<String> i_serversURL = new Vector<String>();

	private String i_old_hostname = null;
	private int i_old_port = 0;
	private boolean i_old_ssl = false;

	private JComboBox i_serverField;
	private JTextField i_domainField = new JTextField();
	private JTextField i_portField = new JTextField();
	private JComboBox i_repositoryURLField;

	private DefaultComboBoxModel i_providerPickerModel = new DefaultComboBoxModel();
	private JComboBox i_providerField;

	// Option checks below.
    private JCheckBox i_useSSL = new JCheckBox(UILocale.getLabel("LoginDialog.useSSL"));
    private JCheckBox i_showCredentialsDialog = new JCheckBox(UILocale.getLabel("LoginDialog.forceCredentialsDialog"));
    private JCheckBox i_setAsDefault= new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault"));

	public ServerConnectionDialog(JFrame parent, ActionListener helpListener)
	{
		super(parent, helpListener);
		// OK and Paste start disabled; updateEnableStateForOkPaste turns them on once a panel has
		// been built.
		getButtonPanel().setEnabledForOkPaste(false);
	}
	
	@Override
	public JPanel createServerPanel(String defaultHost, int defaultPort, boolean defaultSSL, boolean defaultShowCredentials)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		// Attached only to the port field, so buttons refresh on each key released while the port
		// is typed.
		KeyListener handler = new KeyAdapter()
		{
			/*
			 * Update the "Ok" button state
			 * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
			 */
			public void keyReleased(KeyEvent e)
			{
				updateEnableStateForOkPaste();
			}
		};

		// Get the default hostname.
		String existHostName = RepositoryConnectionDescriptor.getDefaultHostName();

		// Populate a list of known hostnames (use combo's so
		// the user can select one if available but also not
		// restricted to the list).
		i_servers.addElement(existHostName);
		// Prevents a duplicate entry when the caller's host equals the descriptor default, for
		// example both "localhost" gives one item; defaultHost must not be null because equals is
		// called on it.
		if (!defaultHost.equals(existHostName))
		{
			i_servers.addElement(defaultHost);
		}

		// Now set the values for the server/port/ssl
		setPortNumber(defaultPort);
		i_serverField = new JComboBox(i_servers);
		i_serverField.setEditable(true);
		// Must follow the combo's construction because setServerID calls addItem and
		// setSelectedItem on it; defaultHost is already in the list, so this only selects it.
		setServerID(defaultHost);
		i_serverField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnableStateForOkPaste();
			}
		});

		// Set the option checks.
		i_showCredentialsDialog.setSelected(defaultShowCredentials);
		i_showCredentialsDialog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnableStateForOkPaste();
			}
		});
		// No listener is added to the SSL box, so toggling it does not refresh the buttons.
		i_useSSL.setSelected(defaultSSL);

		JLabel serverLabel = ControlUtil.createLabelFor(i_serverField, "LoginDialog.pes");
		JLabel portLabel = ControlUtil.createLabelFor(i_portField, "LoginDialog.port");
		
		// Update the OK/paste state as the port is typed
		i_portField.addKeyListener(handler);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		LayoutHelper.addUsingGBL(panel, serverLabel, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_serverField, gbc, 1, 0, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		
		LayoutHelper.addUsingGBL(panel, portLabel, gbc, 0, 1, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_portField, gbc, 1, 1, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

		LayoutHelper.addUsingGBL(panel, i_showCredentialsDialog, gbc, 0, 5, 2, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));
		LayoutHelper.addUsingGBL(panel, i_useSSL, gbc, 0, 6, 2, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));

		// Set the state for the OK button
		updateEnableStateForOkPaste();
		
		return panel;
	}

	/**
	 * URL mode: the same pattern as the host overload, with a single repository URL field in place
	 * of the host, port and SSL controls.
	 */
	@Override
	public JPanel createServerPanel(String defaultRepositoryURL, boolean defaultShowCredentials)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		// Get the default repository URL.
		String existRepositoryURL = RepositoryConnectionDescriptor.getDefaultRepositoryURL();

		// Populate a list of known repository URLs (use combo's so
		// the user can select one if available but also not
		// restricted to the list).
		i_serversURL.addElement(existRepositoryURL);
		// Same duplicate guard as the host list; defaultRepositoryURL must not be null.
		if (!defaultRepositoryURL.equals(existRepositoryURL))
		{
			i_serversURL.addElement(defaultRepositoryURL);
		}

		// Now set the value for the repository URL
		i_repositoryURLField = new JComboBox(i_serversURL);
		i_repositoryURLField.setEditable(true);
		setRepositoryURL(defaultRepositoryURL);
		i_repositoryURLField.setPreferredSize(new Dimension(300, 20));
		i_repositoryURLField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnableStateForOkPaste();
			}
		});

		// Set the option checks.
		i_showCredentialsDialog.setSelected(defaultShowCredentials);
		i_showCredentialsDialog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnableStateForOkPaste();
			}
		});

		JLabel repositoryURLLabel = ControlUtil.createLabelFor(i_repositoryURLField, "LoginDialog.pesURL");
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		LayoutHelper.addUsingGBL(panel, repositoryURLLabel, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_repositoryURLField, gbc, 1, 0, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		
		// The check box spans all three columns below the URL row.
		LayoutHelper.addUsingGBL(panel, i_showCredentialsDialog, gbc, 0, 1, 3, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));

		// Set the state for the OK button
		updateEnableStateForOkPaste();
		
		return panel;
	}

	/**
	 * Because i_serversURL is the combo's item list, an unseen URL is added once and then
	 * selected.
	 */
	private void setRepositoryURL(Object server)
	{
		// If the item is not in our list, add it now. This would happen
		// on a new server value.
		if (!i_serversURL.contains(server))
		{
			i_repositoryURLField.addItem(server);
		}
		// Make the new server active in the combo box.
		i_repositoryURLField.setSelectedItem(server);
	}
	
	@Override
	public String getRepositoryURL()
	{
		// Reads the editor's text so a typed but uncommitted URL is used; it relies on the editor
		// component being a JTextField.
		return ((JTextField)i_repositoryURLField.getEditor().getEditorComponent()).getText();
	}
	
	@Override
	public void setDefaultFocus()
	{
		i_portField.requestFocus();
	}
	
	@Override
	public String getServerID()
	{
		// Same editor read as getRepositoryURL, so a hand-typed host that is not in the list is
		// returned.
		return ((JTextField)i_serverField.getEditor().getEditorComponent()).getText();
	}

	private void setServerID(Object server)
	{
		// If the item is not in our list, add it now. This would happen
		// on a new server value.
		if (!i_servers.contains(server))
		{
			i_serverField.addItem(server);
		}
		// Make the new server active in the combo box.
		i_serverField.setSelectedItem(server);
	}

	@Override
	public int getPortNumber()
	{
		try
		{
			// Empty or non-numeric text such as "80a" yields 0; there is no range check, so "-1"
			// or "99999" pass through unchanged.
			return Integer.parseInt(i_portField.getText());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	private void setPortNumber(int port)
	{
		i_portField.setText("" + port);
	}

	public String getDomain()
	{
		return i_domainField.getText();
	}
	
	public ProviderInfo getProviderInfo() 
	{
		// Null when the provider model has no selected item.
		ProviderInfoWrapper privderWrapper = (ProviderInfoWrapper)i_providerPickerModel.getSelectedItem();
		if (privderWrapper != null) {
			return privderWrapper.getProviderInfo();
		}
		return null;
	}
	
	@Override
	public boolean getUseSSL()
	{
		return i_useSSL.isSelected();
	}
	
	private void setUseSSL(boolean val)
	{
		i_useSSL.setSelected(val);
	}
	
	@Override
	public boolean getShowCredentials()
	{
		return i_showCredentialsDialog.isSelected();
	}
	
	private void setShowCredentials(boolean val)
	{
		i_showCredentialsDialog.setSelected(val);
	}
	
	public boolean isAsDefault()
	{
		return i_setAsDefault.isSelected();
	}
	
	class ProviderInfoWrapper
	{
		private ProviderInfo fInfo = null;

		public ProviderInfoWrapper(ProviderInfo providerInfo)
		{
			fInfo = providerInfo;
		}

		public ProviderInfo getProviderInfo()
		{
			return fInfo;
		}

		public String toString()
		{
			return (fInfo == null) ? null : fInfo.getProviderName();
		}
	}

	@Override
	public boolean isDialogInputValid()
	{
		try {
			URL url = new URL(getRepositoryURL());
			String protocal = url.getProtocol();
			String host = url.getHost();
			if(!(protocal.equalsIgnoreCase("http") || protocal.equalsIgnoreCase("https"))){
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidProtocal"));
				return false;
			} 
			if (host.isEmpty()) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.hostMustBeSpecified"));
				return false;
			}
		} catch (MalformedURLException e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidServerURL"));
			return false;
		}
		return true;
	}
	
	@Override
	public int getHelpID()
	{
		return 9240;
	}
	
	/**
	 * OK is enabled on every call, while Paste is enabled only when the credentials dialog is not
	 * forced.
	 */
	private void updateEnableStateForOkPaste() {
		getButtonPanel().setEnabledForOkPaste(true);
		getButtonPanel().getPasteButton().setEnabled(!i_showCredentialsDialog.isSelected());
		
	}
	
	@Override
	public String getDialogHelpID(){
		return "idh_webhelp_pes_login";
	}
}
