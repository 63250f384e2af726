package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.ProviderInformation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The 'SPSS Login' dialog used in IBM SPSS client applications to authenticate
 * a user against a IBM SPSS Collaboration and Deployment Services Repository.
 */
@Copyright("\r\n" +
		"\r\n" +
		"Licensed Materials - Property of IBM\r\n" +
		"\r\n" +
		"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
		"\r\n" +
		"© Copyright IBM Corp. 2000, 2016\r\n" +
		"\r\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
		"Schedule Contract with IBM Corp.\r\n" +
		"\r\n")
public class SPSSLoginDialog extends LoginDialog {
	
	/**
	 * Server names offered in the server drop-down. The default host name
	 * appears first in the list.
	 */
	private  Vector servers = new Vector();
	
	/**
	 * Host, port and SSL setting of the last provider query. A new query is
	 * only made when one of them changes.
	 */
	private String old_hostname = null;
	private int old_port = 0;
	private boolean old_ssl = false;

	/**
	 * The UI control for the server.
	 */
	private JComboBox serverField;
	
	/**
	 * The UI control for the port on which we contact the server.
	 */
	private JTextField portField = new JTextField();
	
	/**
	 * The UI control for the domain part of the username.
	 */
	private JTextField domainField = new JTextField();
	
	private DefaultComboBoxModel providerPickerModel = new DefaultComboBoxModel();
	
	private JComboBox providerField;
	
	/**
	 * The UI control for whether the URI should be secure (HTTPS) or not.
	 */
	private JCheckBox useSSL = new JCheckBox(UILocale.getLabel("LoginDialog.useSSL"));
	private JCheckBox setAsDefault = new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault"));
	
	/**
	 * Constructor.
	 * 
	 * @param parent The parent dialog.
	 * @param helpListener The help listener callback.
	 */
	public SPSSLoginDialog(JFrame parent, ActionListener helpListener) {
		super(parent, helpListener);
		
		// OK and Paste start disabled until server, port, username and password are all filled in.
		getButtonPanel().setEnabledForOkPaste(false);
	}

	/**
	 * Creates the main panel for authentication.
	 * The panel contains the controls for server, port, username, password, provider, use secure and set as default. 
	 * 
	 * @param defaultHostName The default server ID.
	 * @param defaultPort The default port number.
	 * @param defaultProviderInfo The key of the provider to pre-select.
	 */
	@Override
	public JPanel createLoginPanel(String defaultHostName, int defaultPort, String defaultProviderInfo) {
		JPanel panel = new JPanel();
		
		panel.setLayout(new GridBagLayout());

		// The default host name from the RepositoryConnectionDescriptor is offered first.
		String existHostName = RepositoryConnectionDescriptor.getDefaultHostName();
		servers.addElement(existHostName);
		
		// this is neccessary to avoid duplicating the default hostName
		if (!defaultHostName.equals(existHostName)){
			servers.addElement(defaultHostName);
		}

		serverField = new JComboBox(servers);
		serverField.setEditable(true);
		serverField.setSelectedItem(defaultHostName);
		
		// Editing or picking a server re-checks the OK/Paste state and re-queries providers with
		// the default pre-selection.
		serverField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnableStateForOkPaste();
				updateProvidersInfo(null);
			}
		});
		
		// Adds the host to the drop-down when it is not already among the servers.
		setServerID(defaultHostName);
		
		// Sets the port number to the UI element described by portField. 
		setPortNumber(defaultPort);
		
		// Sets the default username.
		setUsername(defaultUsername);
		
		// description of repository provider to be used
		providerField = new JComboBox(providerPickerModel);
		providerField.setEditable(false);
		providerField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnableStateForOkPaste();
			}
		});
		
		// Creates the JLabel controls for serverField, portField, etc. based on the same preference keys. 
		// For example the "LoginDialog.pes" serverField UI control.
		JLabel serverLabel = ControlUtil.createLabelFor(serverField, "LoginDialog.pes");
		JLabel portLabel = ControlUtil.createLabelFor(portField, "LoginDialog.port");
		
		
		JLabel providerLabel = ControlUtil.createLabelFor(providerField, "LoginDialog.provider");
		
		// Set the mnemonic for the JCheckBox used for whether a secure URL should be used.
		useSSL.setMnemonic(UILocale.getAccessKey("LoginDialog.useSSL").intValue());
		setAsDefault.setMnemonic(UILocale.getAccessKey("LoginDialog.setAsDefault").intValue());
		useSSL.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateProvidersInfo( null );
			}
		});
		
		// Key releases in the text fields keep the OK/Paste enabled state in step with the typed
		// values.
		KeyListener handler = new KeyAdapter() {
			public void keyReleased(KeyEvent e){
				updateEnableStateForOkPaste();
			}
		};
		
        JTextField editor = ((JTextField)serverField.getEditor().getEditorComponent());
        editor.addKeyListener( handler );
        portField.addKeyListener( handler );
			// The port triggers a provider query only on focus loss, not per keystroke, so partial
			// port numbers typed do not each open a connection.
			portField.addFocusListener( new FocusListener() {
				public void focusGained(FocusEvent e) {
					return;
				}
				
				public void focusLost(FocusEvent e) {
					updateProvidersInfo( null );
				}
			});
		
		usernameField.addKeyListener( handler );
		passwordField.addKeyListener( handler );
		
		// Using the GridBagLayout class, we position the JLabel and JComboBox in an intuitive representation for the end user.
		int xPositionOfTextBox = 1;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		LayoutHelper.addUsingGBL(panel, serverLabel, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, serverField, gbc, 1, 0, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

		LayoutHelper.addUsingGBL(panel, portLabel, gbc, 0, 1, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, portField, gbc, xPositionOfTextBox, 1, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

		LayoutHelper.addUsingGBL(panel, usernameLabel, gbc, 0, 2, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, usernameField, gbc, xPositionOfTextBox, 2, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

		LayoutHelper.addUsingGBL(panel, passwordLabel, gbc, 0, 3, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, passwordField, gbc, xPositionOfTextBox, 3, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
		
		LayoutHelper.addUsingGBL(panel, providerLabel, gbc, 0, 4, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
		LayoutHelper.addUsingGBL(panel, providerField, gbc, 1, 4, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

		LayoutHelper.addUsingGBL(panel, useSSL, gbc, 0, 5, 2, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));
		
		// the 'as default' control
		LayoutHelper.addUsingGBL(panel, setAsDefault, gbc, 0, 6, 2, 1, GridBagConstraints.WEST, new Insets(0, 10, 10, 0));
		
		// query the repository server for available providers and
		// add them to the provider list
		updateProvidersInfo(defaultProviderInfo);
        
		// Return the panel that holds the form data. It does not host the buttons.
		return panel;
	}
	
	/**
	 * queries the repository for available providers and update the providers list 
	 * with the new values
	 */
	private void updateProvidersInfo( String preSelectedProviderInfo ){

		// cant query for providers without a hostname and port settings
		if (getServerID().toString().length()<=0 || getPortNumber()<=0)
			return;
		
		// auto-select the default provider if no specific one is given
		if (preSelectedProviderInfo==null || preSelectedProviderInfo.length()<1)
			preSelectedProviderInfo = "c0" ;
			
		// dont duplicate connections unless we have to
		if (old_hostname!=null && old_hostname.equals(getServerID().toString()) && old_port>0 && old_port==getPortNumber() && old_ssl==getUseSSL())
			return;

		// update cache
		old_hostname = getServerID().toString();
		old_port = getPortNumber();
		old_ssl = getUseSSL();
		
		// The list is cleared before the query, so a failed or unreachable query leaves no stale
		// providers from the previous server.
		providerPickerModel.removeAllElements();
		
		try {
			
			waitHandler.startWaitCursor();
			
			// A plain TCP connect is tried first so an unreachable server fails fast here instead
			// of inside the web service call; when it fails, the provider list simply stays empty.
			if (isReachable(getServerID().toString(), getPortNumber())){
				RepositoryConnectionDescriptor rcd = new RepositoryConnectionDescriptor(getServerID().toString(), getPortNumber(), defaultUsername, null, null, getUseSSL() );
				RepositoryConnection rc = new RepositoryConnection(rcd);
				ProviderInformation pi = rc.getProviderInformation();
				List<ProviderInfo> infos = pi.getProviders();
				for( ProviderInfo info : infos ){
					providerPickerModel.addElement(new ProviderInfoWrapper(info));
					if(info.getProviderKey().equals(preSelectedProviderInfo)){
						// A new wrapper is passed; the selection only shows as the added element
						// if the model finds it equal, and ProviderInfoWrapper does not override
						// equals.
						providerPickerModel.setSelectedItem(new ProviderInfoWrapper(info));
					}
				}
			}
			
			if(getBasePanel() != null){
				setBasePanel(getBasePanel());
			}
		}
		catch( Exception e ){
			return;
		} finally{
			waitHandler.endWaitCursor();
		}
	}
	
	/**
	 * Reachable means a TCP connection to the port could be opened and closed; nothing is checked
	 * about the protocol.
	 */
	public static boolean isReachable(String hostName, int portNumber) {
		boolean isReachable = false;
		
		Socket socket = null;
		try {
			socket = new Socket(hostName, portNumber);
			socket.close();
			isReachable = true;
		} catch (IOException | NumberFormatException e) {
			isReachable = false;
		}
		 
		return isReachable;
	}
	
	/**
	 * Overrides the superclass's method.
	 */
	protected void setDefaultFocus(){
		JComponent target = serverField;
		// Focus goes to the first empty field among port, username and password, else to the
		// server.
		if(portField.getText().length() == 0){
			target = portField;
		}
        else if(usernameField.getText().length() == 0)
        {
            target = usernameField;
        }
        else if(passwordField.getPassword().length == 0)
        {
            target = passwordField;
        }
        target.requestFocus();
	}
	/**
	 * Sets the login information based on the descriptor.
	 * 
	 * @param descriptor The descriptor to use.
	 */
	public void setServerDescriptor(RepositoryConnectionDescriptor descriptor) {
		super.setServerDescriptor(descriptor);
		
		// Sets the server ID and port number to the serverField and portField
		setServerID(descriptor.getHostName());
		setPortNumber(descriptor.getPortNumber());
		
		setDomain(descriptor.getDomainName());
		setUseSSL(descriptor.getUseSSL());
		// Run last so the provider selection is applied after host, port and SSL are set.
		setProviderInfo(descriptor.getProviderInfo());
	}
	
	/**
	 * Returns the server ID to use. It is typically a server name or IP address.
	 * 
	 * @return The server ID.
	 */
	public String getServerID() {
		JTextField editor = (JTextField)serverField.getEditor().getEditorComponent();
		return editor.getText();
	}
    
	/**
	 * Sets the server ID as a string.
	 * 
	 * @param server The server ID.
	 */
	private void setServerID(Object server) {
        if (!servers.contains(server))
            serverField.addItem(server);
        serverField.setSelectedItem(server);
	}
    
	/**
	 * Returns the port number to use, or 0 if the port field is not a number.
	 */
	public int getPortNumber() {
		// A non-numeric or empty port gives 0, which every caller treats as "no port".
		try {
			return Integer.parseInt(portField.getText());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	/**
	 * Sets the port number used for communicating with the Repository.
	 * 
	 * @param port The port number.
	 */
	private void setPortNumber(int port) {
		portField.setText(port + "");
	}
	
	/**
	 * Returns the domain to use.
	 * 
	 * @return The domain.
	 */
	public String getDomain() {
		return domainField.getText();
	}

	/**
	 * Sets the domain.
	 * 
	 * @param text The domain.
	 */
	private void setDomain(String text) {
		domainField.setText(text);
	}
	
	/**
	 * Returns the provider information to use.
	 * 
	 * @return The provider information.
	 */
	public ProviderInfo getProviderInfo() {
		ProviderInfoWrapper privderWrapper = (ProviderInfoWrapper)providerPickerModel.getSelectedItem();
		
		if(privderWrapper != null){
			return privderWrapper.getProviderInfo();
		}
		
		return null;
	}

	/**
	 * Sets the provider information to use.
	 * @param providerInfo 
	 */
	private void setProviderInfo(ProviderInfo providerInfo) {
		// A null provider leaves the current selection unchanged.
		if(providerInfo != null){
			providerPickerModel.setSelectedItem(new ProviderInfoWrapper( providerInfo ));
		}		
	}

	
	/**
	 * Returns whether to use secure URIs.
	 */
	public boolean getUseSSL() {
		return useSSL.isSelected();
	}

	/**
	 * Sets whether to use secure URIs.
	 * 
	 * @param val <code>true</code> to use secure, <code>false</code> otherwise.
	 */
	private void setUseSSL(boolean val) {
		useSSL.setSelected(val);
	}

	/**
	 * Returns whether the 'set as default' option is selected.	
	 * @return true when as default is selected, otherwise false.
	 */
	public boolean isAsDefault(){
		return setAsDefault.isSelected();
	}
	
	/**
	 * Checks whether the dialog input is valid, i.e. whether the port is a number.
	 */
	public boolean isDialogInputValid() {
		try {
			Integer.parseInt(portField.getText());
		} catch (NumberFormatException ex) {
			// alert the user that an invalid port number cannot be in the box
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidPort"));

			return false;
		}

		return true;
	}
	
	/**
	 * Returns the help ID of the login dialog.
	 */
	public int getHelpID() {
		return 9240;
	}
	
	/**
	 * Updates the current enabled state for the OK and Paste buttons.
	 */
	private void updateEnableStateForOkPaste() {
		// The password must be non-empty too, so OK stays disabled for blank passwords.
		getButtonPanel().setEnabledForOkPaste(
				getServerID().toString().length() > 0
				&& getPortNumber() > 0
				&& getUsername().length() > 0 
				&& getPassword().length() > 0);
	}
	
	/**
	 * Wraps a ProviderInfo so the combo box shows its provider name rather than the default object
	 * text.
	 */
	class ProviderInfoWrapper {

		private ProviderInfo fInfo = null;
		
		public ProviderInfoWrapper( ProviderInfo providerInfo ){
			fInfo = providerInfo;
		}
		
		public ProviderInfo getProviderInfo(){
			return fInfo;
		}
		
		@Override
		public String toString() {
			
			// Gives the name shown in the provider drop-down.
			return fInfo==null? null : fInfo.getProviderName();
		}
	}
	
	public String getDialogHelpID() {
		return "idh_webhelp_pes_login";
	}

	@Override
	public boolean getShowCredentials() {
		return false;
	}
}
