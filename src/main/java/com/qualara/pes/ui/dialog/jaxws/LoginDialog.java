package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.jaxws.Preference;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The abstract class that needs to be extended by classes implementing a PES login dialog
 */
public abstract class LoginDialog extends BaseOptionDialog implements Login {
	/**
	 * Prefix text for the current connection label
	 */
	protected static final String kCurrentConnectionPrefixTxt = UILocale.getLabel("LoginDialog.curConnection");
    // Label showing the current connection
    protected JLabel currentConnectionLabel;
    // Default user name
    protected static String defaultUsername = RepositoryConnectionDescriptor.getDefaultUserName();
    // User name label
    protected JLabel usernameLabel;
    // Password label
    protected JLabel passwordLabel;
    // User name field
    protected JTextField usernameField;
    // Password field
    protected JPasswordField passwordField;
	
    // the descriptor of the connection we are looking at
    protected RepositoryConnectionDescriptor serverDescriptor;
   
    /**
     * The constructor.
     *
     * @param parent the parent frame of the dialog.
     * @param helpListener the help listener.
     */
    public LoginDialog(JFrame parent, ActionListener helpListener) {
        super(parent, UILocale.getLabel("LoginDialog.title"), true, 0, 0, null, helpListener);
        
        currentConnectionLabel = new JLabel();
        
        usernameField = new JTextField();
        passwordField = new JPasswordField();
        usernameLabel = ControlUtil.createLabelFor(usernameField, "LoginDialog.userId");
        passwordLabel = ControlUtil.createLabelFor(passwordField, "LoginDialog.password");
                
        currentConnectionLabel.setBorder(BorderFactory.createEmptyBorder(5,10,5,0));
        getContentPane().add(currentConnectionLabel, BorderLayout.NORTH);
        getContentPane().add(getButtonPanel(), BorderLayout.EAST);
    }

    /**
     * Builds sub-component for dialog.
     */
    public void setLoginPanel(String defaultHost, int defaultPort, String providerId) {
		setBasePanel(createLoginPanel(defaultHost, defaultPort, providerId));		
		setOthersAtEnd();		    		
		setDefaultFocus();
    }

    private UITask connectionTask = null;

	/**
     * After all dialog inputs are valid, it makes connection to repository.
     */
    private void tryConnect( final PostConnectAction connectAction ) {
        // Only one connection attempt runs at a time; a second OK press while a task is pending is
        // ignored, and connectCompleted clears the field so the next attempt can start.
        if( connectionTask != null ) {
            // A connection attempt is already in progress
            return;
        }

        waitHandler.startWaitCursor();

        // The descriptor is built here, before spawning, so the background work never reads the
        // Swing fields off the event thread.
        final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();

        connectionTask = new UITask() {
            public Object work() {
                // try to make the connection
                boolean isValidConnection = RepositoryConnection.isValidDescriptor(connInfo);
                
                if( isValidConnection ) {
                    return connInfo;
                }
                return null;
            }

            // Called once the work is done; it must clear connectionTask and end the wait cursor
            // started in tryConnect.
            public void finish() {
                connectCompleted(connectAction);
            }					
        };

        connectionTask.spawn();
    }
    
    public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor() {
    	String host = getServerID();
    	int port = getPortNumber();
    	String uname = getUsername();
    	String password = getPassword();
    	String domain = getDomain();
    	boolean ssl = getUseSSL();
    	boolean showCredentials = getShowCredentials();
     	ProviderInfo providerInfo = getProviderInfo();
     	
    	// getProviderInfo() must not return null here, or building the descriptor fails before any
    	// connection check.
    	return new RepositoryConnectionDescriptor(host, port, uname, domain,
                password, ssl, providerInfo.getProviderKey(), showCredentials);
    }
    
    
    /**
     * Focus goes to the password rather than the user name, since setVisible fills the user name
     * from the default descriptor.
     */
    protected void setDefaultFocus() {
        passwordField.requestFocus();
    }
    
    /**
     * Checks whether the component (in this case, this dialog) is in a valid
     * state before we continue.  If it is not in a valid state it shows an
     * alert message to the user.
     *
     * @return true if this component is valid and ready for actions that
     * depend on it being valid (ie - the next wizard page)
     */
    public boolean isDialogValid(boolean onPaste) {
    	
        if (!isDialogInputValid()) {
            return false;
        }

        
        // On paste the descriptor is checked in the calling thread and the result returned
        // directly; otherwise the check runs as a background task and this method returns false,
        // and the dialog closes itself later from connected().
        if(onPaste) {
            RepositoryConnectionDescriptor desc = getCurrentRepositoryConnectionDescriptor();

            if( RepositoryConnection.isValidDescriptor(desc) )
            	return true;
            else
            	UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin"));
    		return false;
    		
        } else {
        	// The false returned after this call keeps the caller from closing the dialog; a
        	// successful connection sets value 0 and hides it instead.
        	tryConnect(new PostConnectAction() {
				
				public void connected(RepositoryConnectionDescriptor descriptor) {
					setServerDescriptor(descriptor);
					
					// The login is saved as the preference only when the dialog's default option
					// is selected; the login count is incremented on every successful connection.
					if(isAsDefault()) {
		                Preference pref = PESBrowser.getPESPreferences();
		                pref.saveLoginPreference( descriptor );
		            }
		            PESBrowser.incrementLoginCount();
					setValue(0);
		            setVisible(false);
				}
			}); 
            return false;
        }
    }
    
    private void connectCompleted(PostConnectAction connectAction) {
    	
        // The field is cleared before the result is handled, so an error dialog or the connected
        // callback can start a new attempt without being blocked.
        UITask connTask = connectionTask;
        connectionTask = null;

        if( connTask != null ) {
            if( connTask.getResult() == null ) {
                // connection did not succeed.
            	UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError"));
            }
            else {
                // connection succeeded - remember the connection log in info
            	connectAction.connected((RepositoryConnectionDescriptor)connTask.getResult());            	
            }
        }

        waitHandler.endWaitCursor();
    }

    /**
     * Remember parameter of current connection for later use;
     *
     * @param descriptor the connection descriptor
     */
    public void setServerDescriptor(RepositoryConnectionDescriptor descriptor) {
        // the descriptor of the connection we are looking at
        this.serverDescriptor = descriptor;
        // Selecting a descriptor also overwrites the user name field; a null descriptor fails
        // here.
        setUsername(descriptor.getUserName());
    }

    public RepositoryConnectionDescriptor getServerDescriptor() {
        return this.serverDescriptor;
    }
    
    public String getUsername() {
        return usernameField.getText();
    }
    
    protected void setUsername(String username) {
    	usernameField.setText(username);
    }

   
    public String getPassword() {
        // The field hands back a char array; it is turned into a String because the descriptor
        // takes the password as a String.
        char[] pwd = passwordField.getPassword();

        // The passing of a String for the password is a security hole,
        // so we need to start passing char[] as soon as possible
        return new String(pwd);
    }
    
    protected void setPassword(String password) {
    	passwordField.setText(password);
    }
        
    public boolean getUseSSL() {
    	// SSL is always off here; subclasses may override this.
    	return false;
    }
    
    public void setVisible(boolean value) {
    	// each time this dialog is shown we need to reset to the current connected data
    	if(value) {
            // Each time the dialog is shown the fields are reset from the default connection
            // descriptor, discarding earlier edits to the user name.
            setServerDescriptor( PESBrowser.getDefaultRepositoryConnectionDescriptor() );

    	}
    	super.setVisible(value);
    }

    public void clearFields() {    	
    	// Only the password is cleared; the user name stays as it was.
    	setPassword("");
    	setDefaultFocus();
    }
    
    public void updateCurrentRepository(Repository repository) {
    	// With no repository, a localized "none" label is shown in place of a host name.
    	final String curHostName = (repository != null) ? repository.getRepositoryConnectionDescriptor().getHostName(): UILocale.getLabel("LoginDialog.NoneRepositoryValue");
 		String completeTxt =  UILocale.getMessage(UIInternationalization.LOGINDIALOG_CURCONNECTION,  new Object[] {curHostName});
    	currentConnectionLabel.setText(completeTxt);
    }
    
    /**
     * Callback run on successful connection with the descriptor that passed validation.
     */
    protected interface PostConnectAction {
    	public void connected (RepositoryConnectionDescriptor descriptor);
    }
}
