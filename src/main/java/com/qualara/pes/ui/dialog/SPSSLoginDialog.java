package com.qualara.pes.ui.dialog;

import com.qualara.pes.UICommandFactory;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.Socket;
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
 * General utility dialog which allows user to logon to Repository, provide credentials, select a provider.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SPSSLoginDialog extends LoginDialog 
{

    /**
     * Hosts offered in the server drop-down; backs the combo box model, so items added through
     * serverField also land here.
     */
    private Vector servers = new Vector();

    /**
     * Host, port and SSL flag of the last provider lookup; a lookup runs again only when one of
     * the three differs.
     */
    private String old_hostname = null;

    private int old_port = 0;
    
    private boolean old_ssl = false;

    // UI components.
    private JComboBox serverField;

    private JTextField portField = new JTextField();

    private JTextField domainField = new JTextField();

    private DefaultComboBoxModel providerPickerModel = new DefaultComboBoxModel();

    private JComboBox providerField;

    private JCheckBox useSSL = new JCheckBox(UILocale.getLabel("LoginDialog.useSSL")); //$NON-NLS-1$

    private JCheckBox setAsDefault = new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault")); //$NON-NLS-1$

    /**
     * Create a new login dialog.
     * @param parent The parent frame.
     * @param helpListener The object which handles help touchpoints by throwing HelpEvents.
     */
    public SPSSLoginDialog(final JFrame parent, final ActionListener helpListener)
    {
        super(parent, helpListener);

        // OK stays disabled until all required input is given.
        getButtonPanel().setEnabledForOkPaste(false);
    }

    /**
     * Creates the main login panel.
     * 
     * @return The main panel in the dialog.
     */
    public JPanel createLoginPanel(final String defaultHost, final int defaultPort, final String providerKey)
    {
        // Rows 0 to 6 hold server, port, user name, password, provider, SSL and set-as-default,
        // each label in column 0 and its field spanning columns 1 and 2.
        final JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        // The stored default host always comes first; defaultHost is added only when it differs,
        // so the list holds no duplicate of it.
        String existHostName = RepositoryConnectionDescriptor.getDefaultHostName();
        this.servers.addElement(existHostName);
        if (!defaultHost.equals(existHostName))
            this.servers.addElement(defaultHost);
        serverField = new JComboBox(this.servers);
        serverField.setEditable(true);
        serverField.setSelectedItem(defaultHost);
        // Editing or picking a host both re-checks the OK button and refreshes providers; the
        // refresh is skipped when host, port and SSL are unchanged.
        serverField.addActionListener(
        	new ActionListener()
        	{

				public void actionPerformed(ActionEvent e)
				{
					updateEnableStateForOkPaste();
					updateProvidersInfo(null);
				}

        	}
        );

        // defaultUsername is used before any descriptor is set, so the form starts from the
        // inherited default.
        setServerID(defaultHost);
        setPortNumber(defaultPort);
        setUsername(defaultUsername);

        providerField = new JComboBox(providerPickerModel);
        providerField.setEditable(false);
        providerField.addActionListener(
                new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                    	updateEnableStateForOkPaste();
                    }

                }
            );

        
        JLabel serverLabel = ControlUtil.createLabelFor(serverField, "LoginDialog.pes"); //$NON-NLS-1$
        JLabel portLabel = ControlUtil.createLabelFor(portField, "LoginDialog.port"); //$NON-NLS-1$
        JLabel providerLabel = ControlUtil.createLabelFor(providerField, "LoginDialog.provider"); //$NON-NLS-1$

        useSSL.setMnemonic(UILocale.getAccessKey("LoginDialog.useSSL").intValue()); //$NON-NLS-1$
        setAsDefault.setMnemonic(UILocale.getAccessKey("LoginDialog.setAsDefault").intValue()); //$NON-NLS-1$

        // Switching SSL forces a new lookup because old_ssl then differs.
        useSSL.addActionListener(
                new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                    	updateProvidersInfo(null);
                    }
                }
            );

        // Key release rather than key press, so the field text already holds the typed character
        // when the OK state is computed.
        KeyListener handler = new KeyAdapter()
        {
            /**
             * {@inheritDoc}
             */
            public void keyReleased(KeyEvent e)
            {
            	updateEnableStateForOkPaste();
            }
        };
        // The editable combo box reports typing only through its editor component, so key and text
        // reads go there.
        JTextField editor = (JTextField)serverField.getEditor().getEditorComponent();
        editor.addKeyListener(handler);
        portField.addKeyListener(handler);
        // Providers are fetched when focus leaves the port field, not on every key, so a
        // half-typed port does not start a network round trip.
        portField.addFocusListener(
                new FocusListener()
                {

                    public void focusGained(FocusEvent e)
                    {
                    	// Do nothing.
                    }

                    public void focusLost(FocusEvent e)
                    {
                    	updateProvidersInfo(null);
                    }

                }
            );
        usernameField.addKeyListener(handler);
        passwordField.addKeyListener(handler);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;

        LayoutHelper.addUsingGBL(panel, serverLabel, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
        LayoutHelper.addUsingGBL(panel, serverField, gbc, 1, 0, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
        LayoutHelper.addUsingGBL(panel, portLabel, gbc, 0, 1, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
        LayoutHelper.addUsingGBL(panel, portField, gbc, 1, 1, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
        LayoutHelper.addUsingGBL(panel, usernameLabel, gbc, 0, 2, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
        LayoutHelper.addUsingGBL(panel, usernameField, gbc, 1, 2, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
        LayoutHelper.addUsingGBL(panel, passwordLabel, gbc, 0, 3, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
        LayoutHelper.addUsingGBL(panel, passwordField, gbc, 1, 3, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
        LayoutHelper.addUsingGBL(panel, providerLabel, gbc, 0, 4, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
        LayoutHelper.addUsingGBL(panel, providerField, gbc, 1, 4, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
        LayoutHelper.addUsingGBL(panel, useSSL, gbc, 0, 5, 2, 1, GridBagConstraints.WEST, new Insets(10, 10, 5, 0));
        LayoutHelper.addUsingGBL(panel, setAsDefault, gbc, 0, 6, 2, 1, GridBagConstraints.WEST, new Insets(0, 10, 10, 0));

        // Runs last so the provider combo box exists; providerKey picks the initial selection,
        // while later refreshes pass null and fall back to "c0".
        updateProvidersInfo(providerKey);

        return panel;
    }

    /**
     * Updates the provider's combo box, based on the current web host and port info entered by the user. 
     * If the host is empty or the port is invalid, or the web host, port and SSL setting are the same as the previous, nothing is changed. 
     * Otherwise the combo box is cleared and refilled; if the server cannot be reached or queried it stays empty.
     * 
     * @param providerKey provide a key here to be default selected after combo is updated.
     */
    private void updateProvidersInfo(final String providerKey)
    {
        // An empty host or a port of 0 or less (which includes unparsable text) skips the lookup
        // and leaves the current list.
        if (this.getServerID().toString().length() > 0 && this.getPortNumber() > 0)
        {
        	String primaryProviderKey = "c0";
        	if ( ( providerKey != null ) && ( providerKey.length() > 0 ) )
        	{
        		primaryProviderKey = providerKey;
        	}
        	
        	// The remembered host, port and SSL are updated before the request, so a failed lookup
        	// is not retried until one of them changes.
        	if ( ( this.old_hostname == null ) || 
        			( this.old_hostname != null && !this.old_hostname.equals(this.getServerID().toString())
        					|| ( this.old_port <= 0 || this.old_port != getPortNumber() || this.old_ssl != getUseSSL() ) ) )
        	{
	            this.old_hostname = this.getServerID().toString();
	            this.old_port = this.getPortNumber();
	            this.old_ssl = getUseSSL();
	            this.providerPickerModel.removeAllElements();
	            try
	            {
	                waitHandler.startWaitCursor();
	                // A plain socket probe comes first, so an unreachable host gives an empty list
	                // instead of a failing repository call.
	                if (isReachable(this.getServerID().toString(), this.getPortNumber()))
	                {
	                    RepositoryConnectionDescriptor rcd = new RepositoryConnectionDescriptor(this.getServerID().toString(), this.getPortNumber(), defaultUsername, null, null, this.getUseSSL());
	                    RepositoryConnection rc = new RepositoryConnection(rcd);
	                    ProviderInformation pi = rc.getProviderInformation();
	                    ProviderInfo[] infos = pi.getProviders();
	                    for (int i = 0; i < infos.length; i++)
	                    {
	                        this.providerPickerModel.addElement(new ProviderInfoWrapper(infos[i]));
	                        if (infos[i].getProviderKey().equals(primaryProviderKey))
	                        {
	                            // A fresh wrapper is passed; DefaultComboBoxModel accepts a
	                            // selected item that is not in its list, and the wrapper does not
	                            // override equals.
	                            this.providerPickerModel.setSelectedItem(new ProviderInfoWrapper(infos[i]));
	                        }
	                    }
	                }
	                // Setting the same base panel again makes the dialog take up the refilled
	                // combo box.
	                if (this.getBasePanel() != null)
	                    this.setBasePanel(this.getBasePanel());
	            }
	            catch (Exception e)
	            {
	                // The provider list stays empty when the server cannot be queried.
	            }
	            finally
	            {
	                waitHandler.endWaitCursor();
	            }
        	}
        }
    }

    /**
     * Check if the specified host server is up and reachable.
     * 
     * @param hostName host name or host IP address(string)
     * @param portNumber port number(integer)
     * @return boolean value. <br>
     *              true -- server is up. <br>
     *              false -- server is down or unreachable.
     */
    public static boolean isReachable(final String hostName, final int portNumber)
    {
        boolean isReachable = false;
        try
        {
            // Opens and at once closes a TCP connection; any IOException, including an unknown
            // host, yields false.
            Socket conn = new Socket(hostName, portNumber);
            conn.close();
            isReachable = true;
        }
        catch (IOException | NumberFormatException e )
        {
            isReachable = false;
        }
        return isReachable;
    }
    
    /**
     * {@inheritDoc}
     */
    protected void setDefaultFocus()
    {
        // Focus goes to the first empty field among port, user name and password, else to the
        // server field.
        JComponent target = serverField;
        if (this.portField.getText().length() == 0)
            target = this.portField;
        else if (this.usernameField.getText().length() == 0)
            target = this.usernameField;
        else if (this.passwordField.getPassword().length == 0)
            target = this.passwordField;
        target.requestFocus();
    }

    /**
     * {@inheritDoc}
     */
    public void setServerDescriptor(final RepositoryConnectionDescriptor descriptor)
    {
        // The base class handles the descriptor first; the host, port, domain, SSL and provider
        // fields are then filled from it.
        super.setServerDescriptor(descriptor);
        setServerID(descriptor.getHostName());
        setPortNumber(descriptor.getPortNumber());
        setDomain(descriptor.getDomainName());
        setUseSSL(descriptor.getUseSSL());
        setProviderInfo(descriptor.getProviderInfo());
    }

    /**
     * Returns the PES server host name.
     * 
     * @return The server host name.
     */
    public String getServerID()
    {
        // Returns the editor text, which may differ from the selected item while the user is
        // typing.
        return ((JTextField) serverField.getEditor().getEditorComponent()).getText();
    }

    /**
     * Set the PES server host name.
     * 
     * @param server The server host name.
     */
    private void setServerID(Object server)
    {
        // Adds the host to the combo box only when the list does not already hold it, keeping
        // entries unique.
        if (!this.servers.contains(server))
            this.serverField.addItem(server);
        this.serverField.setSelectedItem(server);
    }

    /**
     * Returns the server port number.
     * 
     * @return The server port.
     */
    public int getPortNumber()
    {
        int number = 0;
        try
        {
            // Integer.parseInt("8080") gives 8080; "", "80a" or a value beyond int range gives 0,
            // which the callers treat as no port.
            number = Integer.parseInt(portField.getText());
        }
        catch (NumberFormatException e)
        {
            // Empty string or wrong number format will result in returning the default number
            number = 0;
        }
        return number;
    }

    /**
     * Set the server port.
     * 
     * @param port The server port.
     */
    private void setPortNumber(int port)
    {
        // Writes the number as text; a 0 passed here shows "0", which the callers treat as no
        // port.
        portField.setText(port + "");
    }

    /**
     * Returns the domain name.
     * 
     * @return The domain name.
     */
    public String getDomain()
    {
        return this.domainField.getText();
    }

    /**
     * Set the domain name.
     * 
     * @param text A domain name.
     */
    private void setDomain(String text)
    {
        this.domainField.setText(text);
    }

    public ProviderInfo getProviderInfo()
    {
        ProviderInfoWrapper privderWrapper = (ProviderInfoWrapper)this.providerPickerModel.getSelectedItem();
        if(privderWrapper!=null)
            return privderWrapper.getProviderInfo();
        else 
            return null;
    }
    
    private void setProviderInfo(ProviderInfo providerInfo)
    {
        // A null provider leaves the current selection as is.
        if(providerInfo!=null)
            this.providerPickerModel.setSelectedItem(new ProviderInfoWrapper(providerInfo));
    }    
    
    /**
     * Shows the provider name in the combo box while keeping the full ProviderInfo for
     * getProviderInfo.
     */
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
            // A wrapper holding null shows as null text.
            return fInfo==null?null:fInfo.getProviderName();
        }        
    }

    /**
     * Returns if SSL is being used.
     * 
     * @return Use Secure Sockets Layer.
     */
    public boolean getUseSSL()
    {
        return this.useSSL.isSelected();
    }
    
    /**
     * The user credentials are hidden by default.
     */
    public boolean getShowCredentials()
    {
    	return false;
    }
    

    private void setUseSSL(boolean val)
    {
        this.useSSL.setSelected(val);
    }

    /**
     * Used info on "as default" connection descriptor.
     * 
     * @return <code>true</code> if user marks as default in this dialog.
     */
    public boolean isAsDefault()
    {
        return this.setAsDefault.isSelected();
    }

    /**
     * Perform basic input correctness check of the dialog, currently only Port number is validated.
     * 
     * @return <code>true</code> when Port is valid.
     */
    public boolean isDialogInputValid()
    {
        try
        {
            // Only the format is checked; 0 or negative numbers pass here, while the OK button
            // state already requires a port above 0.
            Integer.parseInt(portField.getText());
        }
        catch (NumberFormatException e)
        {
            // Invalid port format
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidPort"));
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public int getHelpID()
    {
        return 9240;
    }
    
    private void updateEnableStateForOkPaste()
    {
        // OK is enabled only when host, port above 0, user name and password are all filled.
        getButtonPanel().setEnabledForOkPaste(getServerID().toString().length() > 0 
                && getPortNumber() > 0 && getUsername().length() > 0 && getPassword().length() > 0);
    }

	public String getDialogHelpID()
	{
		return "idh_webhelp_pes_login";	//$NON-NLS-1$
	}
}
