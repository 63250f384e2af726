package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnection;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * This is a base class of dialogs which allow for modal input of Server connection information.
 * As such it retains its own instance of the server connection descriptor and is
 * to be initialized with the current values.
 *
 * Subclasses define the server panel, either from a host name, port and SSL setting
 * or from a repository url.
 *
 * @see BaseOptionDialog
 */
@Deprecated
public abstract class AbstractServerConnectionDialog extends BaseOptionDialog implements IServerConnection {
  private static final long serialVersionUID = 3756383270909095781L;

  protected JLabel i_currentConnectionLabel = new JLabel();
  protected RepositoryConnectionDescriptor i_serverConnectionDescriptor;

  private UITask i_connectionTask = null;

  /**
   * Creates the modal dialog with the current connection label on top and the buttons on the right.
   */
  public AbstractServerConnectionDialog(JFrame parent, ActionListener helpListener) {
    // The 0 type makes OK the default button for Enter, and the 0 direction lays the buttons out
    // in the default direction of ButtonPanel.
    super(parent, UILocale.getLabel("ServerDialog.title"), true, 0, 0, null, helpListener);
    i_currentConnectionLabel.setBorder(BorderFactory.createEmptyBorder(5,10,5,0));
    getContentPane().add(i_currentConnectionLabel, BorderLayout.NORTH);
    getContentPane().add(getButtonPanel(), BorderLayout.EAST);
  }

  /**
   * This method must be called in order for the dialog to function.  This is a simple method
   * to completely define the center panel of the dialog and also make other calls to finish dialog
   * creation.
   * @see "com.qualara.pes.ui.dialog.AbstractServerConnectionDialog.createServerPanel(String,int,boolean,boolean)"<p>
   */
  public void setServerPanel(String defaultHost, int defaultPort, boolean defaultSSL, boolean defaultShowCredentials) {
    // Order matters: the base panel is added and packed first, then escape handling and resizing
    // are set, then focus is placed on the finished layout.
    setBasePanel(createServerPanel(defaultHost, defaultPort, defaultSSL, defaultShowCredentials));
    setOthersAtEnd();
    setDefaultFocus();
  }

  /**
   * This method must be called in order for the dialog to function.  This is a simple method
   * to completely define the center panel of the dialog and also make other calls to finish dialog
   * creation.
   * @see "com.qualara.pes.ui.dialog.AbstractServerConnectionDialog.createServerPanel(String,boolean)"<p>
   */
  public void setServerPanel(String defaultRepositoryURL, boolean defaultShowCredentials) {
    setBasePanel(createServerPanel(defaultRepositoryURL, defaultShowCredentials));
    setOthersAtEnd();
    setDefaultFocus();
 }

  public void updateCurrentRepository(Repository repository) {
    // A null repository shows the localized "none" label instead of a host name.
    String curHostName = (repository != null) ? repository.getRepositoryConnectionDescriptor().getHostName() :
                                                  UILocale.getLabel("LoginDialog.NoneRepositoryValue");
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
   * Get the connectionDescriptor based on the dialog input values obtained by
   * calling the accessor methods for the current repository and showCredentials,
   * and the current descriptor data items that are not obtainable from the dialog
   * (user name, domain name, providerKey).
   */
  public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor() {
     // User, domain and provider key come from the stored descriptor, so setServerDescriptor must
     // have been called first or this throws a NullPointerException.
     String uname = i_serverConnectionDescriptor.getUserName();
     String domain = i_serverConnectionDescriptor.getDomainName();
     String providerKey = i_serverConnectionDescriptor.getProviderKey();
     String repositoryURL = getRepositoryURL();
     boolean showCredentials = getShowCredentials();

     // The password slot is always passed as an empty string; the dialog never collects one.
     return new RepositoryConnectionDescriptor(repositoryURL, uname, domain, "", providerKey, showCredentials);
  }

  /**
   * Check that the input is OK. On paste, validates the repository connection
   * descriptor and keeps it. Otherwise starts a connection attempt which closes
   * the dialog once connected, and returns false meanwhile.
   */
  public boolean isDialogValid(boolean onPaste) {
    if (!isDialogInputValid())
      return false;  // Dialog input Validation failed

    if (onPaste) {
      RepositoryConnectionDescriptor desc = getCurrentRepositoryConnectionDescriptor();
      if (Repository.validateDescriptor(desc)) {
         // Value 2 marks a paste result; the descriptor is kept only after validation passes.
         setValue(2);  // paste result
         setServerDescriptor(desc);
         return true;
      }
      else  {  // Validation failed, show the error dialog
        UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin"));
        return false;
      }
    }
    else {  // other than onPaste
      // The connection check runs in the background, so this always returns false; the callback
      // sets the OK result and hides the dialog only after the server answers.
      tryConnect(new PostConnectAction() {
        public void connected(RepositoryConnectionDescriptor descriptor) {
          PESBrowser.saveServerSession(AbstractServerConnectionDialog.this);
          AbstractServerConnectionDialog.this.setValue(0);  // OK result
          AbstractServerConnectionDialog.this.setVisible(false);
        }
      });
      // Returning false keeps onOk from closing the dialog now; it sets the value to -1 until the
      // callback overwrites it with 0.
      return false;
    }
  }

  // Interface to follow connectCompleted action
  protected static interface PostConnectAction {
    public void connected(RepositoryConnectionDescriptor descriptor);
  }

  private void tryConnect(final PostConnectAction connectAction) {
    // A second OK press while a check is pending is ignored, so only one task and one wait cursor
    // are active at a time.
    if (i_connectionTask != null)
      return;

    waitHandler.startWaitCursor();

    // The descriptor is captured before spawning so the background check uses the values present
    // when OK was pressed.
    final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();
    i_connectionTask = new UITask() {
      public Object work() {
        // Check if the server identified by connInfo is up and running
        if (RepositoryConnection.isValidServer(connInfo))
          return connInfo;
        else
          return null;
      }

      public void finish() {
        connectCompleted(connectAction);
      }
    };
    i_connectionTask.spawn();
  }

  private void connectCompleted(PostConnectAction connectAction) {
    // The field is cleared before the callback runs so a new attempt can start even if the
    // callback or error dialog fails to return promptly.
    UITask connTask = i_connectionTask;
    i_connectionTask = null;
    if (connTask != null) {
       // A null result means the server check failed; the dialog stays open and shows an access
       // error.
       if (connTask.getResult() == null)
         UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError"));
       else {
        connectAction.connected((RepositoryConnectionDescriptor)connTask.getResult());
       }
    }
    // Ends the wait cursor started in tryConnect, on both success and failure.
    waitHandler.endWaitCursor();
  }
}
