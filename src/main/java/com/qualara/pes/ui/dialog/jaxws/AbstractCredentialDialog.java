/*
 * A base for modal login dialogs that collect a user name and password. A descriptor is stored
 * through setServerDescriptor and merged with the fields in
 * getCurrentRepositoryConnectionDescriptor. On paste, isDialogValid only checks that descriptor.
 * Otherwise it connects on a background UITask and keeps the dialog open. When the task finishes,
 * a String result is shown as an error and a descriptor result triggers the success callback,
 * which stores it, optionally saves it as a preference, records the session, clears the password
 * and closes the dialog. It relies on createCredentialPanel, getDomain, getProviderInfo and
 * isAsDefault, which are not defined in this class.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.jaxws.Preference;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public abstract class AbstractCredentialDialog extends BaseOptionDialog implements ICredentials {

	private static final long serialVersionUID = 6881184355577329332L;
	protected JLabel i_usernameLabel;
	protected JLabel i_passwordLabel;
	protected RepositoryConnectionDescriptor i_connectionDescriptor;
	/**
	 * Non-null only while a connection attempt is pending; it blocks overlapping attempts and is
	 * cleared in connectCompleted.
	 */
	private UITask i_connectionTask = null;
	/**
	 * Static, so it is read once at class initialization and shared by every instance.
	 */
	protected static String i_defaultUsername = RepositoryConnectionDescriptor.getDefaultUserName();

	public AbstractCredentialDialog(JFrame parent, ActionListener helpListener) {
		super(parent, UILocale.getLabel("CredentialsDialog.title"), true, 0, 0, null, helpListener); //$NON-NLS-1$

		i_usernameLabel = ControlUtil.createLabelFor(i_usernameLabel, "LoginDialog.userId"); //$NON-NLS-1$
		i_passwordLabel = ControlUtil.createLabelFor(i_passwordLabel, "LoginDialog.password"); //$NON-NLS-1$

		// The button panel sits on the east side; the credential panel is added later by
		// setCredentialPanel.
		getContentPane().add(getButtonPanel(), BorderLayout.EAST);
	}

	/**
	 * Creates a new credential panel with the given defaults.
	 * 
	 * @param defaultUser
	 *            The default username
	 * @param providerKey
	 *            the default provider key
	 */
	@SuppressWarnings("boxing")
	public void setCredentialPanel(String defaultUser, String providerKey) {
		// The panel must be in place before setOthersAtEnd and setDefaultFocus run, since both
		// follow it here.
		setBasePanel(createCredentialPanel(defaultUser, providerKey));
		setOthersAtEnd();
		setDefaultFocus();
	}

	/**
	 * Although declared after the constructor, these initializers run before its body, right after
	 * the superclass constructor returns.
	 */
	protected JTextField i_usernameField = new JTextField();
	protected JPasswordField i_passwordField = new JPasswordField();

	public String getUsername() {
		return i_usernameField.getText();
	}

	protected void setUsername(String text) {
		i_usernameField.setText(text);
	}
	
	protected void clearPassword() {
		i_passwordField.setText(""); //$NON-NLS-1$
	}

	/**
	 * An empty field gives an empty string, which getCurrentRepositoryConnectionDescriptor treats
	 * as a request to reuse the stored password.
	 */
	public String getPassword() {
		char[] pwd = i_passwordField.getPassword();
		return new String(pwd);
	}

	public void setServerDescriptor(RepositoryConnectionDescriptor descriptor) {
		i_connectionDescriptor = descriptor;
		// A null descriptor throws here, and the user name field is overwritten with the
		// descriptor's user.
		setUsername(descriptor.getUserName());
	}

	/**
	 * Requires setServerDescriptor to have been called first. For example, with an empty password
	 * field and a stored password "p", the new descriptor carries "p". getProviderInfo must not
	 * return null.
	 */
	public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor() {
		@SuppressWarnings("boxing") boolean showCredentials = i_connectionDescriptor.getShowCredentials();
		String repositoryURL = i_connectionDescriptor.getRepositoryURLString();
		String uname = getUsername();
		String password = getPassword();
		if (password.length() <= 0) {
			password = i_connectionDescriptor.getPassword();
		}
		String domain = getDomain();
		ProviderInfo providerInfo = getProviderInfo();

		return new RepositoryConnectionDescriptor(repositoryURL, uname, domain, password,
				providerInfo.getProviderKey(), showCredentials);
	}
	
	@Override
	public boolean isDialogValid(boolean onPaste) {
		if (!isDialogInputValid()) {
			return false;
		}
		
    	// The paste path only checks the descriptor; it neither stores it nor closes the dialog
    	// itself.
    	if (onPaste) {
    		RepositoryConnectionDescriptor desc = getCurrentRepositoryConnectionDescriptor();
    		if (RepositoryConnection.isValidDescriptor(desc)) {
    			return true;
    		} else {
    			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin")); //$NON-NLS-1$
    			return false;
    		}
    	}
    	
		// Order on success: store the descriptor, save it as the default if requested, record the
		// session, increment the login count, clear the password field, then set OK and hide.
		tryConnect(new PostConnectAction() {
			public void connected(RepositoryConnectionDescriptor descriptor) {
				setServerDescriptor(descriptor);
				if (isAsDefault()) {
					Preference pref = PESBrowser.getPESPreferences();
					pref.saveLoginPreference(descriptor);
				}

				PESBrowser.saveCredentialSession(AbstractCredentialDialog.this);
				PESBrowser.incrementLoginCount();
				clearPassword();
				
				setValue(JOptionPane.OK_OPTION);
				setVisible(false);
			}
		});
		
		// Always false on this path; closing happens only in the success callback.
		return false;
	}
	
	private void tryConnect(final PostConnectAction connectAction) {
		if (i_connectionTask != null) {
			return;
		}

		waitHandler.startWaitCursor();

		// Built on the calling thread before the task starts, so work() uses this snapshot and
		// never reads the Swing fields.
		final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();
		i_connectionTask = new UITask() {
			public Object work() {
				return RepositoryConnection.getConnectionInfo(connInfo);
			}

			public void finish() {
				connectCompleted(connectAction);
			}
		};

		i_connectionTask.spawn();
	}

	private void connectCompleted(PostConnectAction connectAction) {
		UITask connTask = i_connectionTask;
		// Cleared before any result handling, so a retry is possible once the error dialog is
		// dismissed.
		i_connectionTask = null;

		if (connTask != null && connTask.getResult() != null) {
			// A String result is an error: non-empty text is shown as it is, and an empty string
			// falls back to the generic access-error label. A null result shows nothing and leaves
			// the dialog open.
			if (connTask.getResult() instanceof String) {
				String errMsg = (String) connTask.getResult();
				if (errMsg != null && !errMsg.equals("")) { //$NON-NLS-1$
					UICommandFactory.getInstance().showRepositoryErrorDialog(this, errMsg);
				}
				else {
					UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError")); //$NON-NLS-1$
				}
			}
			else {
				connectAction.connected((RepositoryConnectionDescriptor) connTask.getResult());
			}
		}

		waitHandler.endWaitCursor();
	}

	protected static interface PostConnectAction {
		void connected(RepositoryConnectionDescriptor descriptor);
	}
}
