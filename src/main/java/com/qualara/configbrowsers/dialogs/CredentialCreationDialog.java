/*
 * Collects a credential definition name, user name, password with confirmation and a target domain
 * in a modal dialog, and on finish stores the definition in the repository. The base constructor
 * builds the form through createInputPanel, shows the dialog and blocks until it is disposed, so
 * callers read getCreated and getCreatedIn right after construction. doFinishAction runs
 * checkValues first. Only when every check passes does it send the definition either to the chosen
 * domain or to the repository itself. It disposes the dialog only when a definition comes back.
 */
package com.qualara.configbrowsers.dialogs;

import com.qualara.configbrowsers.models.DomainComboBoxModel;
import com.qualara.configbrowsers.resources.AddCredentialDefinitionResources;
import com.qualara.configbrowsers.utils.ConfigBrowserUtils;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.CredentialDefinition;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.RepositoryDomain;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The dialog to create new credentials. 
 *
 */

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class CredentialCreationDialog extends AbstractConfigCreationDialog {
    
    /** The field showing domain names. */
    private JComboBox domainField = null;
    
    /** The definition name. */
    private JTextField nameField = null;
    /** The contained user name. */
    private JTextField userField = null;
    /** The contained password. */
    private JPasswordField passwordField = null;
    /** The confirmation of the contained password. */
    private JPasswordField confirmationPasswordField = null;
    
    /** The last created credential. */
    private RepositoryCredentialDefinition created;
    
    /** The domain where last created. */
    private RepositoryDomain createdIn;

    /**
     * Returns only after the modal dialog closes, and getCreated stays null unless finish
     * succeeded. Fields declared without an initializer, such as created and createdIn, keep what
     * was set while the dialog ran. Fields initialized to null are reset once the super
     * constructor returns.
     */
    public CredentialCreationDialog() {
        super(AddCredentialDefinitionResources.getInstance(null), "addcredentials");
    }
    
    /**
     * Same as the no-argument form, but the dialog is modal over the given frame.
     */
    public CredentialCreationDialog (Frame owner) {
        super(AddCredentialDefinitionResources.getInstance(null), owner, "addcredentials");
    }
    
    protected void doFinishAction() {
        boolean success = checkValues();
        
        if (success) {
            CredentialDefinition credDef = new CredentialDefinition();
            Object selected = getDomainField().getSelectedItem();
            // A selected RepositoryDomain receives the definition. Any other selected item leaves
            // domain null, so the definition is created directly in the repository and createdIn
            // is recorded as null.
            RepositoryDomain domain = (selected instanceof RepositoryDomain) ? ((RepositoryDomain)selected) : null;
            credDef.setDefinitionName(getNameField().getText());
            // The definition takes the password as a String, so the char array from the field is
            // copied into one.
            credDef.setPassword(new String(getPasswordField().getPassword()));
            credDef.setUserName(getUserField().getText());
            RepositoryCredentialDefinition rcd = null;
            Repository rep = ConfigBrowserUtils.getRepository();
            try {
                if (null != domain)
                    rcd = domain.addRepositoryCredentialDefinition(credDef);
                else
                    rcd = rep.createCredentialDefinition(credDef);
            } catch (RepositoryServerException e) {
                // A server failure is shown in its own error box and leaves rcd null, so the
                // dialog stays open with the user's entries for another try.
                ErrorMessage errMessage = new ErrorMessage(this, getResource().getText("repository.error"));
                errMessage.addError(e.getLocalizedMessage());
                errMessage.display();
            }
            
            // Only a returned definition closes the dialog. The definition and its domain are
            // stored first so the caller can read them once the constructor returns.
            if (null != rcd) {
                setCreated(rcd);
                setCreatedIn(domain);
                dispose();
            }
        }
    }

    /**
     * Get the last created definition from this dialog.
     * @return The last created definition.
     */
    public RepositoryCredentialDefinition getCreated() {
        return created;
    }
    
    public void setCreated(RepositoryCredentialDefinition created) {
        this.created = created;
    }
    
    protected JPanel createInputPanel() {
        // The combo box lists whatever the model draws from the repository. Its selected item
        // drives both checkValues, through getDomainName, and the target chosen in doFinishAction.
        DomainComboBoxModel dcm = new DomainComboBoxModel(ConfigBrowserUtils.getRepository());
        domainField = new JComboBox(dcm);
        domainField.setBackground(Color.WHITE);
        nameField = new JTextField(25);
        userField = new JTextField(25);
        passwordField = new JPasswordField(25);
        confirmationPasswordField = new JPasswordField(25);
        // Each label is built by the resource from a reference key together with the field it
        // belongs to.
        JLabel domain = makeLabel("credentialdomain", getDomainField());
        JLabel name = makeLabel("credentialname", getNameField());
        JLabel user = makeLabel("credentialuser", getUserField());
        JLabel pass = makeLabel("credentialpassword", getPasswordField());
        JLabel confPass = makeLabel("credentialconfirmpassword", getConfirmationPasswordField());
        
        JPanel inputPanel = new JPanel(new GridBagLayout());
        // Each label and its field share the same first index, and the second index is 0 for
        // labels and 1 for fields. For example, index 3 holds the password label at 0 and the
        // password field at 1.
        addGridComponent(inputPanel, domain, 0, 0);
        addGridComponent(inputPanel, getDomainField(), 0, 1);
        addGridComponent(inputPanel, name, 1, 0);
        addGridComponent(inputPanel, getNameField(), 1, 1);
        addGridComponent(inputPanel, user, 2, 0);
        addGridComponent(inputPanel, getUserField(), 2, 1);
        addGridComponent(inputPanel, pass, 3, 0);
        addGridComponent(inputPanel, getPasswordField(), 3, 1);
        addGridComponent(inputPanel, confPass, 4, 0);
        addGridComponent(inputPanel, getConfirmationPasswordField(), 4, 1);
        return inputPanel;
    }
    
    /**
     * Gathers every failing check into one message, one line per problem, rather than stopping at
     * the first. For an empty name and differing passwords the box shows two lines. Returns true
     * only when nothing was added, since display returns true exactly when it showed errors.
     */
    private boolean checkValues() {
        ErrorMessage errMessage = new ErrorMessage(this, getText("addcredentials.errordialog"));
        // A selected domain with an empty title, or a non-domain item with empty text, counts as
        // no domain chosen.
        if (getDomainName().length() == 0) {
            errMessage.addError(getMessage("create.credentials.domain.none"));
        }
        if (getNameField().getText().length() == 0) {
            errMessage.addError(getMessage("create.credentials.name.none"));
        }
        if (getUserField().getText().length() == 0) {
            errMessage.addError(getMessage("create.credentials.user.none"));
        }
        char[] passValue = getPasswordField().getPassword();
        char[] confPassValue = getConfirmationPasswordField().getPassword();
        if (passValue.length == 0) {
            errMessage.addError(getMessage("create.credentials.password.none"));
        }
        if (confPassValue.length == 0) {
            errMessage.addError(getMessage("create.credentials.confirmationpassword.none"));
        }
        // The mismatch check runs only when both passwords are non-empty. An empty field therefore
        // produces just its own "none" message and no extra mismatch line.
        if (passValue.length > 0 && confPassValue.length > 0 && !Arrays.equals(passValue, confPassValue)) {
            errMessage.addError(getMessage("create.credentials.password.nomatch"));
        }
        return !errMessage.display();
    }

    /**
     * @return the createdIn
     */
    public RepositoryDomain getCreatedIn() {
        return createdIn;
    }
    
    /**
     * @param createdIn the createdIn to set
     */
    public void setCreatedIn(RepositoryDomain createdIn) {
        this.createdIn = createdIn;
    }

    /**
     * @return the confirmationPasswordField
     */
    public JPasswordField getConfirmationPasswordField() {
        return confirmationPasswordField;
    }
    /**
     * @return the domainField
     */
    public JComboBox getDomainField() {
        return domainField;
    }
    
    public String getDomainName() {
        // A RepositoryDomain gives its title value, and any other item gives its toString text.
        Object object = getDomainField().getSelectedItem();
        return (object instanceof RepositoryDomain) ? ((RepositoryDomain)object).getDomain().getTitle().getValue() : object.toString();
    }
    

    /**
     * @return the nameField
     */
    public JTextField getNameField() {
        return nameField;
    }
    /**
     * @return the passwordField
     */
    public JPasswordField getPasswordField() {
        return passwordField;
    }
    /**
     * @return the userField
     */
    public JTextField getUserField() {
        return userField;
    }
    
    /**
     * Opens the dialog standalone; the call blocks until the dialog is closed.
     */
    public static void main(String args[]) {
        new CredentialCreationDialog();
    }
}
