/*
 * A base for the modal dialog that picks the repository server. A label at the top shows the
 * current connection's host name, and the subclass supplies the server panel along with
 * getRepositoryURL and getShowCredentials. getCurrentRepositoryConnectionDescriptor combines the
 * user, domain and provider of the stored descriptor with the URL and flag from the panel, using
 * an empty password. isDialogValid either checks that descriptor synchronously on paste or tests
 * the server on a background UITask. It closes the dialog with OK only after the task reports the
 * server valid.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.dialog.IServerConnection;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Abstract base dialog for specifying a new server Connection or changing your
 * current server connection to use a different server.
 */
public abstract class AbstractServerConnectionDialog extends BaseOptionDialog implements IServerConnection {

	private static final long serialVersionUID = 3756383270909095781L;
	protected JLabel i_currentConnectionLabel = new JLabel();
	protected RepositoryConnectionDescriptor i_serverConnectionDescriptor;
	/**
	 * Non-null only while a server check is pending; it blocks overlapping checks and is cleared
	 * in connectCompleted.
	 */
	private UITask i_connectionTask = null;

	public AbstractServerConnectionDialog(JFrame parent, ActionListener helpListener) {
		super(parent, UILocale.getLabel("ServerDialog.title"), true, 0, 0, null, helpListener); //$NON-NLS-1$

		i_currentConnectionLabel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 0));
		getContentPane().add(i_currentConnectionLabel, BorderLayout.NORTH);
		getContentPane().add(getButtonPanel(), BorderLayout.EAST);
	}
	
	public void setServerPanel(String defaultHost, int defaultPort, boolean defaultSSL, boolean defaultShowCredentials) {
		// The panel is installed before setOthersAtEnd and setDefaultFocus, in both overloads.
		setBasePanel(createServerPanel(defaultHost, defaultPort, defaultSSL, defaultShowCredentials));
		
		setOthersAtEnd();
		setDefaultFocus();
	}

	public void setServerPanel(String defaultRepositoryURL, boolean defaultShowCredentials) {
		setBasePanel(createServerPanel(defaultRepositoryURL, defaultShowCredentials));
		
		setOthersAtEnd();
		setDefaultFocus();
	}

	public void updateCurrentRepository(Repository r) {
		// A null repository shows the localized label for no repository instead of a host name.
		String curHostName = r != null ? r.getRepositoryConnectionDescriptor().getHostName() : UILocale.getLabel("LoginDialog.NoneRepositoryValue"); //$NON-NLS-1$
		String completeTxt = UILocale.getMessage(UIInternationalization.LOGINDIALOG_CURCONNECTION, new Object[]{curHostName});
		i_currentConnectionLabel.setText(completeTxt);
	}

	public void setServerDescriptor(RepositoryConnectionDescriptor descriptor) {
		i_serverConnectionDescriptor = descriptor;
	}

	public RepositoryConnectionDescriptor getServerDescriptor() {
		return i_serverConnectionDescriptor;
	}

	/**
	 * Requires a stored descriptor set through setServerDescriptor; a null one throws. The
	 * password is always empty.
	 */
	public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor() {
		String uname = i_serverConnectionDescriptor.getUserName();
		String domain = i_serverConnectionDescriptor.getDomainName();
		String providerKey = i_serverConnectionDescriptor.getProviderKey();
		String repositoryURL = getRepositoryURL();
		@SuppressWarnings("boxing") boolean showCredentials = getShowCredentials();  
		return new RepositoryConnectionDescriptor(repositoryURL, uname, domain, "", providerKey, showCredentials); //$NON-NLS-1$
	}

	/**
	 * Validates the input. On paste only the descriptor is checked; otherwise the
	 * server is contacted in the background and the dialog closes once it is reachable.
	 */
	@Override
	public boolean isDialogValid(boolean onPaste) {
		if (!isDialogInputValid()) {
			return false;
		}

    	if (onPaste) {
    		RepositoryConnectionDescriptor desc = getCurrentRepositoryConnectionDescriptor();
    		if (Repository.validateDescriptor(desc)) {
        		// The paste path stores the option value 2, not OK_OPTION, and records the checked
        		// descriptor as the dialog's server descriptor.
        		setValue(2);
        		setServerDescriptor(desc);
    			return true;
    		} else {
    			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin")); //$NON-NLS-1$
    			return false;
    		}
    	}
    	
		tryConnect(new PostConnectAction() {
			public void connected(RepositoryConnectionDescriptor descriptor) {
				// Saves the server session from this dialog, then closes with OK.
				PESBrowser.saveServerSession(AbstractServerConnectionDialog.this);
				
				setValue(JOptionPane.OK_OPTION);
				setVisible(false);
			}

		});

		return false;
	}
	
	private void tryConnect(final PostConnectAction connectAction) {
		if (i_connectionTask != null) {
			return;
		}

		waitHandler.startWaitCursor();

		// Captured before spawning, so the background check uses the URL and flag as they were
		// when the user confirmed.
		final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();
		i_connectionTask = new UITask() {
			public Object work() {
				// Returns the same descriptor object when the server check passes and null
				// otherwise; connectCompleted turns null into the generic access error.
				if (RepositoryConnection.isValidServer(connInfo)) {
					return connInfo;
				} else {
					return null;
				}
			}

			public void finish() {
				connectCompleted(connectAction);
			}
		};

		i_connectionTask.spawn();
	}

	private void connectCompleted(PostConnectAction connectAction) {
		UITask connTask = i_connectionTask;
		i_connectionTask = null;

		if (connTask != null) {
			// A failed check shows the access error and leaves the dialog open for another
			// attempt.
			if (connTask.getResult() == null) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError")); //$NON-NLS-1$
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
