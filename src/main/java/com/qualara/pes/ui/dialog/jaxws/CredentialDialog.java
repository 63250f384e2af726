/*
 * Collects a user name, password and authentication provider for a repository connection, and
 * keeps the dialog's OK and Paste buttons enabled only while both user name and password are
 * non-empty. The provider list is fetched from the server named by the stored connection
 * descriptor. createCredentialPanel lays out the fields and triggers the first fetch.
 * updateCredentialPanel and later calls fetch again only when the host, port or SSL setting
 * differs from the last attempt. The descriptor must be non-null when either panel method runs,
 * because the fetch reads it directly. Key releases in the text fields and combo box changes all
 * lead to the same button check.
 */
package com.qualara.pes.ui.dialog.jaxws;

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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@Copyright( "\r\n" + "\r\n" + "Licensed Materials - Property of IBM\r\n" + "\r\n"
        + "IBM SPSS Products: Collaboration and Deployment Services\r\n" + "\r\n"
        + "© Copyright IBM Corp. 2000, 2016\r\n" + "\r\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        + "Schedule Contract with IBM Corp.\r\n" + "\r\n" + "" )
@SuppressWarnings("unchecked")
public class CredentialDialog extends AbstractCredentialDialog {
  
  /**
   * Backs the provider combo box with ProviderInfoWrapper entries; getProviderInfo reads the
   * selection from this model, not from the combo box.
   */
  private DefaultComboBoxModel i_providerPickerModel = new DefaultComboBoxModel();  
  private JComboBox i_providerField = null;
  private JTextField i_domainField = new JTextField();
  private JCheckBox i_setAsDefault = new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault"));

  /**
   * Host, port and SSL flag of the last provider fetch. updateProvidersInfo compares against them
   * to skip a fetch, and sets the host back to null after a failed or unreachable attempt so that
   * the next call tries again.
   */
  private String i_old_hostname = null;
  private int i_old_port = 0;
  private boolean i_old_ssl = false;

	private static final long serialVersionUID = 9055951021923462355L;

  public CredentialDialog(JFrame parent, ActionListener helpListener ) {
      super(parent, helpListener);
      // Buttons start disabled; updateEnableStateForOkPaste enables them once both user name and
      // password have text.
      getButtonPanel().setEnabledForOkPaste(false);
  }

  public String getDialogHelpID() {
      return "idh_webhelp_pes_credentials";
  }

  public int getHelpID() {
      return 9247;
  }
  
  public JPanel createCredentialPanel(String defaultUsername, String providerKey) {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    JLabel providerLabel = ControlUtil.createLabelFor(i_providerField, "LoginDialog.provider");
    i_setAsDefault.setMnemonic(UILocale.getAccessKey("LoginDialog.setAsDefault").intValue());

    // Checks on key release, so the field text already includes the typed character.
    KeyListener handler = new KeyAdapter() {
      public void keyReleased(KeyEvent e) {
        updateEnableStateForOkPaste(); 
      }
    };

    i_usernameField.addKeyListener(handler);
    i_passwordField.addKeyListener(handler);

    setUsername(defaultUsername);
    
    i_providerField = new JComboBox(i_providerPickerModel);
    i_providerField.setEditable(false);
    
    // Update the OK/Paste buttons when the provider selection changes.
    i_providerField.addActionListener(  new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateEnableStateForOkPaste();
      }
    }  );
    
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.HORIZONTAL;

    LayoutHelper.addUsingGBL(panel, i_usernameLabel, gbc, 0, 2, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
    LayoutHelper.addUsingGBL(panel, i_usernameField, gbc, 1, 2, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));
    
    LayoutHelper.addUsingGBL(panel, i_passwordLabel, gbc, 0, 3, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
    LayoutHelper.addUsingGBL(panel, i_passwordField, gbc, 1, 3, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

    LayoutHelper.addUsingGBL(panel, providerLabel, gbc, 0, 4, 1, 1, GridBagConstraints.WEST, new Insets(10, 10, 10, 0));
    LayoutHelper.addUsingGBL(panel, i_providerField, gbc, 1, 4, 2, 1, GridBagConstraints.WEST, new Insets(10, 5, 10, 10));

    LayoutHelper.addUsingGBL(panel, i_setAsDefault, gbc, 0, 6, 2, 1, GridBagConstraints.WEST, new Insets(0, 10, 10, 0));
    
    // Fetches providers only once the combo box exists, selecting the entry whose key matches
    // providerKey, or the default key when none is given.
    updateProvidersInfo(providerKey);

    // Runs the check once now, so a preset user name alone does not leave the buttons enabled.
    updateEnableStateForOkPaste();
    
    return panel;
  }
  
  /**
   * defaultUsername is not used; only the provider list is refreshed, and only if the server
   * settings changed since the last fetch.
   */
  public void updateCredentialPanel(String defaultUsername, String providerKey) {
    updateProvidersInfo(providerKey);
  }

  public String getDomain() {
    return i_domainField.getText();
  }

  public void setDomain(String text) {
    i_domainField.setText(text);
  }
  
  public ProviderInfo getProviderInfo() {
    // Returns null when nothing is selected, for example when the last fetch failed and left the
    // list empty.
    ProviderInfoWrapper providerWrapper = (ProviderInfoWrapper) i_providerPickerModel.getSelectedItem();
    if ( providerWrapper != null ) {
      return providerWrapper.getProviderInfo();
    }
    return null;
  }

  /**
   * A null provider leaves the current selection unchanged.
   */
  private void setProviderInfo(ProviderInfo providerInfo) {
    if (providerInfo != null) {
      i_providerPickerModel.setSelectedItem(new ProviderInfoWrapper(providerInfo));
    }
  }

  public boolean isAsDefault() {
    return i_setAsDefault.isSelected();
  }

  /**
   * Fills the fields from the descriptor and clears the password; the provider list itself is not
   * fetched again here.
   */
  public void setConnectionDescriptor(RepositoryConnectionDescriptor descriptor) {
    i_connectionDescriptor = descriptor;
    setDomain(descriptor.getDomainName());
    setUsername(descriptor.getUserName());
    setProviderInfo(descriptor.getProviderInfo());
    clearPassword();
  }

  /**
   * Determines whether all input fields in the dialog form valid values.
   * @return true - if all input fields are having values
   */
  public boolean isDialogInputValid() {
    // Both fields must be non-empty; a user name made only of spaces still counts as filled.
    if ( i_usernameField.getText().length() > 0 && i_passwordField.getPassword().length > 0 ) {
      return true;
    } else {
      return false;
    }
  }

  /** Sets the default focus on the appropriate component. */
  public void setDefaultFocus() {
    // An empty user name takes focus first; otherwise the password field gets it, whether or not
    // it is filled.
    JComponent target = i_passwordField;
    if ( i_usernameField.getText().length() == 0 ) {
      target = i_usernameField;
    } else if ( i_passwordField.getPassword().length == 0 ) {
      target = i_passwordField;
    }

    target.requestFocus();
  }

  protected void setUsername(String text) {
      i_usernameField.setText(text);
  }
  
  /**
   * Example: host "srv", port 8080 and SSL off on two calls in a row fetch providers only once;
   * changing the port to 8443 clears the list and fetches again. A blank host or a non-positive
   * port leaves the list untouched.
   */
  private void updateProvidersInfo(String providerKey) {
    String serverName = i_connectionDescriptor.getHostName();
    int port = i_connectionDescriptor.getPortNumber();
    boolean useSSL = i_connectionDescriptor.getUseSSL();
    String repositoryURL = i_connectionDescriptor.getRepositoryURLString();
    
    if ( serverName.length() > 0 && port > 0 ) {
      if (providerKey == null || providerKey.length() < 1) {
        // A null or empty key falls back to the default provider configuration id, so that entry
        // is selected when the server lists it.
        providerKey = "c0"; // Default authentication provider config id
      }
      
      /**
       * Only retrieve providers info if the repository service changed.
       */
      if ( i_old_hostname != null && i_old_hostname.equals(serverName) 
                 && i_old_port > 0 && i_old_port == port
                 && i_old_ssl == useSSL ) {
        return;
      }
      
      i_old_hostname = serverName;
      i_old_port = port;
      i_old_ssl = useSSL;
      
      // The list is cleared before the fetch, so a failure leaves it empty rather than showing the
      // previous server's providers.
      i_providerPickerModel.removeAllElements();
      try {
        waitHandler.startWaitCursor();
        // Probes the port first, so the repository connection is only built when the port accepts
        // a connection; the probe and the fetch both run on the calling thread under the wait
        // cursor.
        if (isReachable(serverName, port)) {
          // The provider query passes only the default user name; the two other arguments are
          // null.
          RepositoryConnectionDescriptor rcd = new RepositoryConnectionDescriptor(
            repositoryURL, i_defaultUsername, null, null);
          RepositoryConnection rc = new RepositoryConnection(rcd);
          ProviderInformation pi = rc.getProviderInformation();
          List<ProviderInfo> infos = pi.getProviders();
          for (ProviderInfo info : infos) {
            i_providerPickerModel.addElement(new ProviderInfoWrapper(info));
            String pk = info.getProviderKey();
            if (pk.equals(providerKey) ) {
              i_providerPickerModel.setSelectedItem(new ProviderInfoWrapper(info));              
            }
          }
        } else {
          i_old_hostname = null;
        }
        // Re-adding the base panel packs the dialog, so it resizes to fit the refreshed combo box.
        if ( getBasePanel() != null )
          setBasePanel(getBasePanel());
      } catch (Exception e) {
        // Any exception during the fetch is swallowed; resetting the host forces a retry on the
        // next call.
        i_old_hostname = null;
        return;
      } finally {
        // Runs on every path, including the return in the catch block, so the wait cursor is
        // always ended.
        waitHandler.endWaitCursor();        
      }
    }
  }

  private void updateEnableStateForOkPaste() {
    // Example: user "ann" with an empty password disables OK and Paste; typing one password
    // character enables them.
    getButtonPanel().setEnabledForOkPaste(getUsername().length() > 0 && (getPassword().length() > 0) );
  }
  
  /**
   * Opens and at once closes a TCP connection; any I/O failure, such as an unknown host or a
   * refused port, gives false. The Socket constructor blocks until the connection succeeds or
   * fails.
   */
  private static boolean isReachable(String hostName, int portNumber) {
    boolean isReachable = false;
    try {
      Socket socket = new Socket(hostName, portNumber);
      socket.close();
      isReachable = true; 
    } catch (IOException ioe) {
      // ignore error
      isReachable = false;
    } catch (NumberFormatException nfe) {
      isReachable = false;
    }
    return isReachable;
  }
  
  /**
   * Shows the provider name in the combo box through toString, while keeping the full ProviderInfo
   * for getProviderInfo.
   */
  class ProviderInfoWrapper {
    private ProviderInfo fInfo = null;  
    public ProviderInfoWrapper(ProviderInfo providerInfo) {
      fInfo = providerInfo;
    }
    public ProviderInfo getProviderInfo() {
      return fInfo;
    }
    public String toString() {
      return (fInfo == null) ? null : fInfo.getProviderName();
    }
  }

/**
 * Lets callers re-run the button check after changing field text from code, since setting text
 * programmatically fires no key events.
 */
public void updateCredentialDialogStatus() {
    updateEnableStateForOkPaste();
}

}
