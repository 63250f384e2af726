/*
 * Supplies the server connection panel for AbstractServerConnectionDialog in two forms: one with
 * host, port, credentials and SSL fields, and one with a single repository URL field. Each
 * createServerPanel variant fills an editable combo box with the default from
 * RepositoryConnectionDescriptor plus the caller's default when the two differ, selects the
 * caller's default, and wires listeners that call updateEnableStateForOkPaste. Getters read values
 * back from the widgets, taking host and URL from the combo box editor text rather than from the
 * selected item. isDialogInputValid checks the repository URL text and shows an error dialog for a
 * malformed URL, a protocol other than http or https, or an empty host.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;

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

@Copyright
(
"\r\n" +
"\r\n" +
"Licensed Materials - Property of Example Corp.\r\n" +
"\r\n" +
"Example Products: Sample Suite\r\n" +
"\r\n" +
"© Copyright Example Corp. 2000, 2016\r\n" +
"\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n" +
"\r\n"   
)
public class ServerConnectionDialog extends AbstractServerConnectionDialog
{
	
	private static final long serialVersionUID = -5863663352727831012L;
	// Host names offered in the server combo box; setServerID checks it so that an existing name
	// is selected rather than added again.
	private Vector<String> i_servers = new Vector<String>();
	// Repository URLs offered in the URL combo box; setRepositoryURL checks it in the same way.
	private Vector<String> i_serversURL = new Vector<String>();
	private String i_old_hostname = null;
	private int i_old_port = 0;
	private boolean i_old_ssl = false;

	// --- main content GUI widgets
	private JComboBox i_serverField;
	private JTextField i_domainField = new JTextField();
	private JTextField i_portField = new JTextField();
	private JComboBox i_repositoryURLField;
	private DefaultComboBoxModel i_providerPickerModel = new DefaultComboBoxModel();
	private JComboBox i_providerField;
	private JCheckBox i_useSSL = new JCheckBox(UILocale.getLabel("LoginDialog.useSSL"));
	private JCheckBox i_showCredentialsDialog = new JCheckBox(UILocale.getLabel("LoginDialog.forceCredentialsDialog"));
	private JCheckBox i_setAsDefault = new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault"));
	
    // OK and paste start disabled and are switched on once a server panel is built, through
    // updateEnableStateForOkPaste.
    public ServerConnectionDialog(JFrame parent, ActionListener helpListener)
    {
        super(parent, helpListener);
    	getButtonPanel().setEnabledForOkPaste(false);
    }

    // Builds the host and port panel, filling its widgets from the caller's defaults; defaultHost
    // must not be null, since it is compared with equals.
    @Override
    @SuppressWarnings("unchecked")
	public JPanel createServerPanel(String defaultHost, int defaultPort, boolean defaultSSL, boolean defaultShowCredentials) {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        KeyListener handler = new KeyAdapter()
        {
        	@Override
        	public void keyReleased(KeyEvent e)
        	{
        		// Runs after every key released in the port field, so the button state follows
        		// typing.
        		updateEnableStateForOkPaste();
        	}
        };
        //
        // Set host name list for the combo box
        //
        String existHostName = RepositoryConnectionDescriptor.getDefaultHostName();
        // The descriptor's default host always comes first, and the caller's host is added only if
        // it differs; "srv1" against a default of "localhost" gives two entries, while an equal
        // host gives one.
        i_servers.addElement(existHostName);
        if (!defaultHost.equals(existHostName))
        	i_servers.addElement(defaultHost);
        //
        // Set the port that will be edited
        //
        setPortNumber(defaultPort);
        i_serverField = new JComboBox(i_servers);
        i_serverField.setEditable(true);
        // Called after the combo box exists, because setServerID adds to and selects in
        // i_serverField.
        setServerID(defaultHost);
        i_serverField.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {updateEnableStateForOkPaste();}
        });
        
        i_showCredentialsDialog.setSelected(defaultShowCredentials);
        i_showCredentialsDialog.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		updateEnableStateForOkPaste();
        	}
        });
        i_useSSL.setSelected(defaultSSL);
        // Set up labels and edit fields
        JLabel serverLabel = ControlUtil.createLabelFor(i_serverField, "LoginDialog.pes");
        JLabel portLabel = ControlUtil.createLabelFor(i_portField, "LoginDialog.port");
        i_portField.addKeyListener(handler);
        
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// Host and port take rows 0 and 1; the check boxes sit at rows 5 and 6, and since
		// GridBagLayout gives empty rows no height they appear directly below the port field.
		LayoutHelper.addUsingGBL(panel, serverLabel, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_serverField, gbc, 1, 0, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		LayoutHelper.addUsingGBL(panel, portLabel, gbc, 0, 1, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_portField, gbc, 1, 1, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		LayoutHelper.addUsingGBL(panel, i_showCredentialsDialog, gbc, 0, 5, 2, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));
		LayoutHelper.addUsingGBL(panel, i_useSSL, gbc, 0, 6, 2, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));
		// Called once after building, so OK and paste are enabled as soon as the panel exists,
		// whatever the fields contain.
		updateEnableStateForOkPaste();
		return panel;
	}

	/**
	 * Builds the server panel with a single repository URL field.
	 * @param defaultRepositoryURL the URL selected initially
	 * @param defaultShowCredentials initial state of the "Show Credentials Dialog" check box
	 * @return the created panel
	 */
	@Override
	@SuppressWarnings("unchecked")
	public JPanel createServerPanel(String defaultRepositoryURL, boolean defaultShowCredentials) {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        //
        // Set repository URL list for the combo box
        //
        String existRepositoryURL = RepositoryConnectionDescriptor.getDefaultRepositoryURL();
        // Same ordering as for hosts: the descriptor's default URL first, then the caller's URL
        // only when it differs.
        i_serversURL.addElement(existRepositoryURL);
        if (!defaultRepositoryURL.equals(existRepositoryURL))
        	i_serversURL.addElement(defaultRepositoryURL);
        i_repositoryURLField = new JComboBox( i_serversURL);
        i_repositoryURLField.setEditable(true);
        
        setRepositoryURL(defaultRepositoryURL);
        // The preferred width of 300 keeps long URLs readable in the combo box.
        i_repositoryURLField.setPreferredSize(new Dimension(300, 20));
        i_repositoryURLField.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {updateEnableStateForOkPaste();}
        });
        
        i_showCredentialsDialog.setSelected(defaultShowCredentials);
        i_showCredentialsDialog.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		updateEnableStateForOkPaste();
        	}
        });

        // Set up labels and edit fields
        JLabel repositoryURLLabel = ControlUtil.createLabelFor(i_repositoryURLField, "LoginDialog.pesURL");
        
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		LayoutHelper.addUsingGBL(panel, repositoryURLLabel, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, i_repositoryURLField, gbc, 1, 0, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		LayoutHelper.addUsingGBL(panel, i_showCredentialsDialog, gbc, 0, 1, 3, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));
		updateEnableStateForOkPaste();
		return panel;
	}

    // Adds the URL to the combo box only when the backing vector lacks it, then selects it so it
    // shows in the editor.
    private void setRepositoryURL(Object server)
    {
        if (!i_serversURL.contains(server))
            i_repositoryURLField.addItem(server);

        i_repositoryURLField.setSelectedItem(server);
    }

    /* (non-Javadoc)
	 * @see com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog#getRepositoryURL()
	 */
    @Override
    public String getRepositoryURL()
    { 
        // Reads the editor's text, so a URL typed but not yet committed with Enter is still
        // returned; the cast relies on the combo box using an editor whose component is a
        // JTextField.
        return ((JTextField) i_repositoryURLField.getEditor().getEditorComponent()).getText();
    }

    
	/* (non-Javadoc)
	 * @see com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog#setDefaultFocus()
	 */
	@Override
	public void setDefaultFocus()
	{
		// Focuses the port field, which only the host and port panel places on screen.
		i_portField.requestFocus();
	}

	/* (non-Javadoc)
	 * @see com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog#getServerID()
	 */
	@Override
	public String getServerID()
	{ 
		// As with the URL, the typed host text is returned rather than the selected item.
		return ((JTextField) i_serverField.getEditor().getEditorComponent()).getText();
	}
	
	private void setServerID(Object server)
	{
		if (!i_servers.contains(server))
			i_serverField.addItem(server);

		i_serverField.setSelectedItem(server);
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog#getPortNumber()
	 */
	@Override
	public int getPortNumber()
	{
		try
		{
			// parseInt does not trim, so " 8080" or "80a" fails to parse.
			return Integer.parseInt(i_portField.getText());
		}
		catch(NumberFormatException e)
		{
			// Empty or non-numeric text yields 0, so a caller cannot tell a typed 0 from invalid
			// input.
			return 0;
		}
	}

	private void setPortNumber(int port)
	{
		i_portField.setText("" + port);
	}
	
	/**
	 * @return The user's domain
	 */
	public String getDomain() {
		return i_domainField.getText();
	}

	public ProviderInfo getProviderInfo()
	{
		// Returns null when nothing is selected in the provider model.
		ProviderInfoWrapper privderWrapper = (ProviderInfoWrapper)i_providerPickerModel.getSelectedItem();
		if ( privderWrapper != null) {
			return privderWrapper.getProviderInfo();
		}
		return  null;
	}
	
	/**
	 * @return true if secure connection is desired
	 */
	@Override
	public boolean getUseSSL()
	{
		return i_useSSL.isSelected();
	}
	
	private void setUseSSL(boolean val)
	{
		i_useSSL.setSelected(val);
	}
	
	/**
	 * @return true if "Show Credentials Dialog" is checked
	 */
	@Override
	public boolean getShowCredentials()
	{
		return i_showCredentialsDialog.isSelected();
	}
	
	private void setShowCredentials(boolean val)
	{
		i_showCredentialsDialog.setSelected(val);
	}
	
	/**
	 * @return true if the information should be set as the default
	 */
	public boolean isAsDefault()
	{
		return i_setAsDefault.isSelected();
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog#isDialogInputValid()
	 */
	@Override
	public boolean isDialogInputValid()
	{
        //
    	// must have the Repository URL input
    	//
    	try {
			// The URL constructor rejects text without a known protocol, for example
			// "server/repo", and control moves to the catch below.
			URL url = new URL(getRepositoryURL());
			String protocal = url.getProtocol();
			String host = url.getHost();
			if (!protocal.equalsIgnoreCase("http") && !protocal.equalsIgnoreCase("https")) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidProtocal"));
				return false;
			}
			if (!host.isEmpty())
				return true;
			else {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.hostMustBeSpecified"));
				return false;
			}
		} catch (MalformedURLException e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidServerURL"));
			return false;
		}
		
	}
	@Override
	public int getHelpID()
	{
		return 9240;
	}

    // Enables OK and paste unconditionally, then turns paste off again whenever "Show Credentials
    // Dialog" is checked, so paste is only available with that box cleared.
    private void updateEnableStateForOkPaste()
    {
        getButtonPanel().setEnabledForOkPaste(true);
        getButtonPanel().getPasteButton().setEnabled(!i_showCredentialsDialog.isSelected());
    }

    @Override
    public String getDialogHelpID()
    {
        return "idh_webhelp_pes_login";
    }
	/**
	 * Wrapper around ProviderInfo whose toString() returns the provider name.
	 *
	 */
	class ProviderInfoWrapper {
		/**
		 * Holds the provider passed in; toString shows its name, as in the copy of this wrapper
		 * used by the user and group selection dialog.
		 */
		private ProviderInfo fInfo = null;

		public ProviderInfoWrapper(ProviderInfo providerInfo) {
			fInfo = providerInfo;
		}
		public ProviderInfo getProviderInfo() {
			return fInfo;
		}
		
		@Override
		public String toString() {
			return fInfo == null ? null : fInfo.getProviderName();
		}
	}

}
