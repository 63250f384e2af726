package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.Preference;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.RepositoryConnection;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.security.schema.ProviderInfo;

import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

@Deprecated
public abstract class AbstractCredentialDialog extends BaseOptionDialog implements ICredentials {
	private static final long serialVersionUID = 6881184355577329332L;
	
	
	protected JLabel i_usernameLabel;
    protected JLabel i_passwordLabel;
    protected RepositoryConnectionDescriptor i_connectionDescriptor;
    private UITask i_connectionTask = null;
    /**
     * Read once when the class loads, so later changes to the default user name are not seen here.
     */
    protected static String i_defaultUsername = RepositoryConnectionDescriptor.getDefaultUserName();

	public AbstractCredentialDialog(JFrame parent, ActionListener outHelpListener) {
		super(parent, UILocale.getLabel("CredentialsDialog.title"), true, 
				0, 0, null, 
				outHelpListener);
		// The label fields are still null when passed in, since the constructor runs before any
		// other assignment.
		i_usernameLabel = ControlUtil.createLabelFor(i_usernameLabel, "LoginDialog.userId");
        i_passwordLabel = ControlUtil.createLabelFor(i_passwordLabel, "LoginDialog.password");
        // The buttons go on the east edge of the content pane.
        getContentPane().add(this.getButtonPanel(), java.awt.BorderLayout.EAST);
	}
	
    public void setCredentialPanel(String defaultUser, String providerKey) {
		setBasePanel(createCredentialPanel(defaultUser, providerKey));
		// The credential panel has to be in place before setOthersAtEnd and the default focus,
		// which act on its components.
		setOthersAtEnd();
		setDefaultFocus();
	}
    
    
	/**
	 * The user input for the username.
	 */
	protected JTextField i_usernameField = new JTextField();
	
	
	/**
	 * Returns the specified user name.
	 * 
	 * @return the user name
	 */
	public String getUsername() {
		return i_usernameField.getText();
	}

	/**
	 * Sets the user name field of the dialog
	 * 
	 * @param text
	 *            the username to set as default in the username field.
	 */
	protected void setUsername(String text) {

		i_usernameField.setText(text);
	}    
	

    

    
    
	/**
	 * The user input for the password.
	 */
	protected JPasswordField i_passwordField = new JPasswordField();

	/**
	 * Clears the password field.
	 */
	protected void clearPassword() {
		i_passwordField.setText("");
	}

	/**
	 * Returns the specified password.
	 * 
	 * @return the password as a String
	 */
	public String getPassword() {
		char[] pwd = i_passwordField.getPassword();
		return new String(pwd);
	}


    /**
     * Stores the connection descriptor and shows its user name in the username field.
     * 
     * @param serverDescriptor the RepositoryConnectionDescriptor
     */
    public void setServerDescriptor(RepositoryConnectionDescriptor serverDescriptor) {
    	i_connectionDescriptor = serverDescriptor;
        // The descriptor must not be null; its user name replaces anything typed in the username
        // field.
        setUsername(serverDescriptor.getUserName());
    }
	
    /**
     * @return the serverDescriptor for the currently-active user credentials
     */
    public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor() {
    	// get session attributes from this server descriptor
    	boolean showCredentials = i_connectionDescriptor.getShowCredentials();
    	String repositoryURL = i_connectionDescriptor.getRepositoryURLString();
    	String uname = getUsername();
        String password = getPassword();
        // An empty password field falls back to the descriptor's stored password, so a saved
        // password is used when none is typed.
        if (password.length() <= 0)
            password = i_connectionDescriptor.getPassword();
        String domain = getDomain();
        ProviderInfo providerInfo = getProviderInfo();
        // create the user repositoryConnectionDescriptor from the credential data
        RepositoryConnectionDescriptor userDescriptor = new RepositoryConnectionDescriptor(repositoryURL, uname, domain, password,
        		providerInfo.getProviderKey(), showCredentials);
		
        return userDescriptor;
    }
    
	@Override
	public boolean isDialogValid(boolean isPaste) {
		if (!isDialogInputValid())
			return false;
		if (isPaste) {
			RepositoryConnectionDescriptor userRepositoryConnectionDescriptor = getCurrentRepositoryConnectionDescriptor();
			// For paste only the descriptor is checked; no connection is made and the dialog stays
			// open.
			if (RepositoryConnection.isValidDescriptor(userRepositoryConnectionDescriptor))
			    return true;
	    	UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin"));
			return false;
		}
    	// The connection runs in the background, so this returns false at once; on success the
    	// action closes the dialog itself with setValue(0).
    	tryConnect(new PostConnectAction() {
			
			public void connected(RepositoryConnectionDescriptor userRepositoryConnectionDescriptor) {
		    	setServerDescriptor(userRepositoryConnectionDescriptor);
		    	
				if (isAsDefault()) {
		    		// save user-specified defaults to preferences
		    		Preference pref = PESBrowser.getPESPreferences();
		    		pref.saveLoginPreference(userRepositoryConnectionDescriptor);
		    	}
		    	
		    	PESBrowser.saveCredentialSession(AbstractCredentialDialog.this);
		    	PESBrowser.incrementLoginCount();
				// The typed password is cleared once the session is saved, so it does not stay in
				// the field.
				clearPassword();
				setValue(0);
				setVisible(false);
			}
		});
		return false;
	}
	
    /**
     * Connects in the background and runs the given action once connected.
     * 
     * @param connectAction the action to run on a successful connection
     */
    private void tryConnect(final PostConnectAction connectAction) {
        // connection in progress; wait for it to complete
        if (i_connectionTask != null)
            return;

        waitHandler.startWaitCursor();
        // The descriptor is taken here on the event thread, so later edits to the fields do not
        // change the connection being tried.
        final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();
        i_connectionTask = new UITask() {
            public Object work() {
            	// try to get the connection info
                return RepositoryConnection.getConnectionInfo(connInfo);
            }

            public void finish() {
            	AbstractCredentialDialog.this.connectCompleted(connectAction);
            }
        };

        i_connectionTask.spawn();
    }

    /**
     * Called when the connect thread terminates. Displays an error message if the connect fails,
     * otherwise runs the given action.
     */
    private void connectCompleted(PostConnectAction connectAction) {
        UITask connTask = i_connectionTask;
        // Cleared before the result is handled so that a new attempt can start even if the error
        // dialog or the action throws.
        i_connectionTask = null;

        // a String result is an error message
        if (connTask != null && connTask.getResult() != null) {
        	// A String result is an error message and any other non-null result is taken as the
        	// connected descriptor; a null result does nothing apart from ending the wait cursor.
        	if (connTask.getResult() instanceof String) {
                String errMsg = (String) connTask.getResult();
                // An empty message falls back to the generic access error text.
                if (errMsg != null && !errMsg.equals(""))
                	UICommandFactory.getInstance().showRepositoryErrorDialog(this, errMsg);
                else
                	UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError"));
        	}
        	else
        		connectAction.connected((RepositoryConnectionDescriptor) connTask.getResult());
        }
        waitHandler.endWaitCursor();
    }


    protected interface PostConnectAction {
    	public void connected(RepositoryConnectionDescriptor userRepositoryConnectionDescriptor);
    }
}
