package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.Preference;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnection;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.security.schema.ProviderInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialog for enter login information.
 */
@Deprecated
public abstract class LoginDialog extends BaseOptionDialog implements Login {
	protected static final String				kCurrentConnectionPrefixTxt = UILocale.getLabel("LoginDialog.curConnection");
	protected JLabel							currentConnectionLabel = new JLabel();
	protected static String						defaultUsername	= RepositoryConnectionDescriptor.getDefaultUserName();
	protected JLabel							usernameLabel, passwordLabel;
	protected JTextField						usernameField = new JTextField();
	protected JPasswordField					passwordField = new JPasswordField();
	protected RepositoryConnectionDescriptor	serverDescriptor;
	private	 UITask								connectionTask = null;

	public LoginDialog(JFrame parent, ActionListener helpListener)
	{
		super(parent, UILocale.getLabel("LoginDialog.title"), true, 0, 0, null, helpListener);
 		usernameLabel		= ControlUtil.createLabelFor(usernameField, "LoginDialog.userId");
		passwordLabel		= ControlUtil.createLabelFor(passwordField, "LoginDialog.password");
		// create a label for the currently connected repository.
		this.currentConnectionLabel.setBorder(BorderFactory.createEmptyBorder(5,10,5,0));
		this.getContentPane().add(currentConnectionLabel, BorderLayout.NORTH);
		this.getContentPane().add(getButtonPanel(), BorderLayout.EAST);
	}

	/**
	 * Sets the login panel for adding to the repository login dialog.
	 */
	public void setLoginPanel(String defaultHost, int defaultPort, String providerId) {
		JPanel loginPanel = createLoginPanel(defaultHost, defaultPort, providerId);
		setBasePanel(loginPanel); // Updates the base panel
		setOthersAtEnd();
		setDefaultFocus();
	}

	/**
	 * Checks the entered connection details in the background, then runs the given action.
	 *
	 */
	private void tryConnect(final PostConnectAction connectAction)
	{
		// do not allow this method to be called while a connection attempt is in progress
		if (connectionTask != null) {
			return;
		} // if
		// The wait cursor started here is ended in connectCompleted, which runs after the task
		// finishes, not when this method returns.
		waitHandler.startWaitCursor();
		final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();
		connectionTask = new UITask() {
			/**
			 * @see com.qualara.pes.util.UITask#work()
			 */
			@Override
			public Object work() {
				// check if we can connect
				if (RepositoryConnection.isValidDescriptor(connInfo)) {
					return connInfo;
				} else {
					return null;
				}
			} // work

			/**
			 * @see com.qualara.pes.util.UITask#finish()
			 */
			@Override
			public void finish() {
				connectCompleted(connectAction);
			} // finish
		};
		connectionTask.spawn();		
	}

	/** Return a RepositoryConnectionDescriptor based on information from this dialog.
	 */
	public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor() {
    	String host = getServerID();
    	int port = getPortNumber();
    	String uname = getUsername();
    	String password = getPassword();
    	String domain = getDomain();
		boolean ssl = getUseSSL();
		boolean showCredentials = getShowCredentials();
		ProviderInfo providerInfo = getProviderInfo();
		
    	// getProviderInfo must be non-null here, or this throws; for example, a CredentialDialog
    	// with no providers fetched returns null.
    	return new RepositoryConnectionDescriptor(host, port, uname, domain, password, ssl, providerInfo.getProviderKey(), showCredentials);
	}
	
	/**
	 * Sets the default focus component for the login panel. 
	 */
	protected void setDefaultFocus() {
		passwordField.requestFocus();
	}
		
	/**
	 * @see com.qualara.pes.ui.dialog.BaseOptionDialog#isDialogValid(boolean)
	 */
	@Override
	public boolean isDialogValid(boolean onPaste) {
		if (isDialogInputValid() == false) { return false; }
		if (onPaste) {
			RepositoryConnectionDescriptor desc = getCurrentRepositoryConnectionDescriptor();
			if (RepositoryConnection.isValidDescriptor(desc)) { 
				return true; 
			} else {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin"));
				return false;
			}
		} else {
			// Without paste, validation is asynchronous: the dialog is closed later from the
			// callback, never by this return value.
			tryConnect(new PostConnectAction() {
				@Override
				public void connected(RepositoryConnectionDescriptor descriptor) {
					setServerDescriptor(descriptor);
					if (isAsDefault()) { // if 'Save as default' switched on
						Preference pref = PESBrowser.getPESPreferences();
						// when successfully logged in, save the settings as default and connect to the repository.
				    	pref.saveLoginPreference(descriptor);
					}
					PESBrowser.incrementLoginCount();
					// Setting this value stops any further validation (else if currently valid, after this method returns it will paste the current settings to the repository object).
					setValue(0);
					setVisible(false);
				} // connected
			});
		} // if
		return false; // in this case the validation is still progress and outcome yet to determines so must return not valid
	}

	private void connectCompleted(PostConnectAction connectAction) {
		UITask connTask = connectionTask;
		// The field is cleared before the result is handled, so a new attempt can start even if
		// the callback or error dialog blocks.
		connectionTask = null;
		if (connTask != null) {
			if (connTask.getResult() == null) {
				// the connection details could not be validated
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError"));
			} else {
				connectAction.connected((RepositoryConnectionDescriptor)connTask.getResult());
			} // if
		} // if
		waitHandler.endWaitCursor();
	} // connectCompleted
	
	public void setServerDescriptor(RepositoryConnectionDescriptor descriptor) {
	    serverDescriptor = descriptor;
		setUsername(descriptor.getUserName());
	}
	
	public RepositoryConnectionDescriptor getServerDescriptor()	{ return serverDescriptor; }
	
	public String getUsername()	{ return usernameField.getText(); }
	
	protected void setUsername(String text)	{
		usernameField.setText(text);
	}
	
	public String getPassword()	{
		char[] pwd = passwordField.getPassword();
		return new String(pwd);
	}
	
	protected void setPassword(String text)	{ passwordField.setText(text); }

	/** Accessor to get the value of security protocol selected.
	 * Returns true if SSL is selected.
	 * By default return false, should override in sub class when in use. */
	public boolean getUseSSL() { return false; }

	@Override
	public void setVisible(boolean value) {
		// update the server descriptor to the latest default connection when shown.
		if (value)
			setServerDescriptor(PESBrowser.getDefaultRepositoryConnectionDescriptor());
		super.setVisible(value);
	}
	
	public void clearFields() {
		setPassword("");
		setDefaultFocus();
	} // clearFields

	public void updateCurrentRepository(Repository r) {
		String curHostName = r != null ? r.getRepositoryConnectionDescriptor().getHostName() : UILocale.getLabel("LoginDialog.NoneRepositoryValue");
		// create the complete text string to dispay in currentConnection line in dialog
		String  completeTxt = UILocale.getMessage(UIInternationalization.LOGINDIALOG_CURCONNECTION, 
												  new Object[] { curHostName });
		currentConnectionLabel.setText( completeTxt );
	} // updateCurrentRepository
	
	/**
	 * Interface to helper callback if want an operation after successfully connected to PES server.
	 */
	protected interface PostConnectAction {
		public void connected(RepositoryConnectionDescriptor descriptor);
	}
}
