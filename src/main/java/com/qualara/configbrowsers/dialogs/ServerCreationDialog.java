/*
 * Collects a server definition's name, host, port and output path in a modal dialog and creates
 * the definition in the repository on finish. The base constructor builds the form through
 * createInputPanel, shows it and blocks until it closes, so getCreated can be read right after
 * construction. doFinishAction validates with checkValues and builds a ServerDefinition. It then
 * asks the repository to create it with the fixed ServerType.CLEMENTINE, and it disposes the
 * dialog only when a definition is returned. A server exception is reported and the dialog stays
 * open.
 */
package com.qualara.configbrowsers.dialogs;

import com.qualara.configbrowsers.resources.AddServerDefinitionResources;
import com.qualara.configbrowsers.utils.ConfigBrowserUtils;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryServerDefinition;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.ServerDefinition;
import com.qualara.repository.client.application.ServerType;

import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog to create new repository servers. 
 *
 */

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ServerCreationDialog extends AbstractConfigCreationDialog {
    
    ServerCreationDialog myself = null;
    JButton finishButton = null;
    JButton cancelButton = null;
    
    /**
     * These are filled by createInputPanel during the super constructor. Their null initializers
     * run after it returns, so they read null once construction is over.
     */
    private JTextField serverNameField = null;
    private JTextField serverHostField = null;
    private JTextField serverPortField = null;
    private JTextField serverDataField = null;
    
    /**
     * Has no initializer, so the value set by setCreated while the dialog ran inside the super
     * constructor is kept for getCreated.
     */
    private RepositoryServerDefinition createdDefinition;

    /**
     * HeadlessException comes from creating a dialog where no display is available. Returns only
     * when the dialog is closed.
     */
    public ServerCreationDialog() throws HeadlessException {
        super(AddServerDefinitionResources.getInstance(null), "addserver");
    }

    public ServerCreationDialog(Frame owner) throws HeadlessException {
        super(AddServerDefinitionResources.getInstance(null), owner, "addserver");
    }
    
    /**
     * Create a new instance of the dialog.
     * @param owner The dialog that launches this one.
     */
    public ServerCreationDialog(JDialog owner) throws HeadlessException {
        super(AddServerDefinitionResources.getInstance(null), owner, "addserver");
    }
    
    protected JPanel createInputPanel() {
        serverNameField = new JTextField(25);
        serverHostField = new JTextField(25);
        serverPortField = new JTextField(25);
        serverDataField = new JTextField(25);
        JLabel name = makeLabel("servername", getServerNameField());
        JLabel host = makeLabel("serverhost", getServerHostField());
        JLabel port = makeLabel("serverport", getServerPortField());
        JLabel path = makeLabel("serverpath", getServerDataField());
        JPanel inputPanel = new JPanel(new GridBagLayout());
        addGridComponent(inputPanel, name, 0, 0);
        addGridComponent(inputPanel, getServerNameField(), 0, 1);
        addGridComponent(inputPanel, host, 1, 0);
        addGridComponent(inputPanel, getServerHostField(), 1, 1);
        addGridComponent(inputPanel, port, 2, 0);
        addGridComponent(inputPanel, getServerPortField(), 2, 1);
        addGridComponent(inputPanel, path, 3, 0);
        addGridComponent(inputPanel, getServerDataField(), 3, 1);
        return inputPanel;
    }
    
    /**
     * Control passes here when the finish button is presssed, after some preliminary stuff.
     */
    protected void doFinishAction() {
        boolean success = checkValues();
        
        if (success) {
            ServerDefinition serverDef = new ServerDefinition();
            serverDef.setDefinitionName(getServerNameField().getText());
            serverDef.setHostName(getServerHostField().getText());
            // parseInt cannot fail here because checkValues already accepted the text as an
            // integer from 1 to 65535.
            serverDef.setPortNumber(Integer.parseInt(getServerPortField().getText()));
            serverDef.setOutputPath(getServerDataField().getText());
            
            RepositoryServerDefinition rsd = null;
            Repository rep = ConfigBrowserUtils.getRepository();
            try {
                rsd = rep.createServerDefinition(serverDef, ServerType.CLEMENTINE);
            } catch (RepositoryServerException e) {
                // A repository failure is shown in an error box and rsd stays null, so the dialog
                // remains open.
                AbstractConfigCreationDialog.ErrorMessage errMessage = new ErrorMessage(this, getResource().getText("repository.error"));
                errMessage.addError(e.getLocalizedMessage());
                errMessage.display();
            }
            
            // dispose runs only after the result is stored, which ends the blocking constructor
            // with getCreated already set.
            if (null != rsd) {
                setCreated(rsd);
                dispose();
            }
        }
    }

    /**
     * Private, so only a successful doFinishAction sets the result.
     */
    private void setCreated(RepositoryServerDefinition created) {
        createdDefinition = created;
    }
    
    public RepositoryServerDefinition getCreated() {
        return createdDefinition;
    }
    
    /**
     * Adds one line per problem to a single error box and returns true only when none were found.
     * For the port, the empty check and the number check exclude each other, so an empty field
     * gives only the "none" message.
     */
    private boolean checkValues() {
        ErrorMessage errMessage = new ErrorMessage(this, getText("addserver.errordialog"));
        if (getServerNameField().getText().length() == 0) {
            errMessage.addError(getMessage("create.server.name.none"));
        }
        if (getServerHostField().getText().length() == 0) {
            errMessage.addError(getMessage("create.server.host.none"));
        }
        if (getServerPortField().getText().length() == 0) {
            errMessage.addError(getMessage("create.server.port.none"));
        } else {
            // Make sure it is a number between 1 and 65535 inclusive.
            String portValue = getServerPortField().getText();
            try {
                int port = Integer.parseInt(portValue);
                // Out-of-range values are turned into a NumberFormatException so they reach the
                // same catch as non-numeric text. For example, "70000" and "abc" both add the
                // "invalid" message, while "8080" adds nothing.
                if (port < 1 || port > 65535) {
                    throw new NumberFormatException("This is not a real number format exception.");
                }
            } catch (NumberFormatException e) {
                errMessage.addError(getMessage("create.server.port.invalid"));
            }
        }
        if (getServerDataField().getText().length() == 0) {
            errMessage.addError(getMessage("create.server.data.none"));
        }
        // display returns true exactly when errors were shown, so the negation means all checks
        // passed.
        return !errMessage.display();
    }


    /**
     * @return the serverDataField
     */
    public JTextField getServerDataField() {
        return serverDataField;
    }
    
    /**
     * @return the serverHostField
     */
    public JTextField getServerHostField() {
        return serverHostField;
    }
    
    /**
     * @return the serverNameField
     */
    public JTextField getServerNameField() {
        return serverNameField;
    }
    
    
    /**
     * @return the serverPortField
     */
    public JTextField getServerPortField() {
        return serverPortField;
    }

}
