/*
 * Sets up the credential-definition browser by supplying its tree, details panel, resources and
 * button actions to AbstractConfigurationBrowser. The tree and details panel are each created
 * lazily and only once, and the tree is handed the same details panel the browser shows. OK passes
 * the credential shown in the details panel to setSelected and closes. Cancel just closes. The
 * new-credential action opens CredentialCreationDialog and adds any result to the tree, and no
 * second new-config action is provided.
 */
package com.qualara.configbrowsers.dialogs;

import com.qualara.configbrowsers.resources.AbstractConfigDefinitionResource;
import com.qualara.configbrowsers.resources.CredentialDefinitionResources;
import com.qualara.configbrowsers.ui.CredentialDefinitionDetailsPanel;
import com.qualara.configbrowsers.ui.CredentialDefinitionTree;
import com.qualara.repository.Copyright;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class CredentialDefinitionBrowser extends AbstractConfigurationBrowser {

    CredentialDefinitionDetailsPanel detailPane = null;
    CredentialDefinitionTree browsePane = null;

    /**
     * Static so it can be used inside the super(...) arguments, where instance methods cannot yet
     * be called.
     */
    private static CredentialDefinitionResources myResource() {
        return CredentialDefinitionResources.getInstance(null);
    }
    
    public CredentialDefinitionBrowser(JFrame frame) {
        super(frame, myResource().getText("browse.dialog.title"));
    }
    
    public CredentialDefinitionBrowser() {
        super(myResource().getText("browse.dialog.title"));
    }
    
    protected JComponent getBrowseComponent() {
        if (null == browsePane) {
            // Calling getDetailsComponent here creates the details panel first if needed, so tree
            // and browser share one panel instance.
            browsePane = new CredentialDefinitionTree(this, (CredentialDefinitionDetailsPanel)getDetailsComponent());
        }
        return browsePane;
    }

    protected JComponent getDetailsComponent() {
        if (null == detailPane) {
            detailPane = new CredentialDefinitionDetailsPanel(this);
        }
        return detailPane;
    }
    
    protected AbstractConfigDefinitionResource getResources() {
        return myResource();
    }

    protected Action getOkButtonAction() {
        return new OkAction();
    }

    protected Action getCancelButtonAction() {
        return new CancelAction();
    }

    protected Action getNewConfig1ButtonAction() {
        return new NewCredentialAction();
    }

    protected Action getNewConfig2ButtonAction() {
        return null;
    }
    
    public static void main(String args[]) {
        new CredentialDefinitionBrowser();
    }
    
    class OkAction extends AbstractAction {
        public OkAction() {
            getResources().setActionResources(this, "ok.action");
            // Starts disabled, so OK does nothing until something enables it.
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent arg0) {
            // Reads the definition shown in detailPane, the panel created by getDetailsComponent.
            setSelected(detailPane.getDisplayed().getCredentialDefinition());
            getMe().dispose();
        }
    }

    class CancelAction extends AbstractAction {
        public CancelAction() {
            getResources().setActionResources(this, "cancel.action");
        }

        public void actionPerformed(ActionEvent arg0) {
            getMe().dispose();
        }
    }
    
    class NewCredentialAction extends AbstractAction {
        public NewCredentialAction() {
            getResources().setActionResources(this, "newcredential.action");
        }
        
        public void actionPerformed(ActionEvent event) {
            // The constructor blocks while the modal dialog is open, so getCreated here already
            // reflects the outcome. Null means the user cancelled or creation did not succeed.
            CredentialCreationDialog ccd = new CredentialCreationDialog();
            if (ccd.getCreated() != null) {
                CredentialDefinitionBrowser me = (CredentialDefinitionBrowser) getMe();
                // Adds the new definition under its domain in the tree; createdIn is null when the
                // definition was created directly in the repository. browsePane is read directly,
                // so this relies on getBrowseComponent having built it.
                me.browsePane.addCredential(ccd.getCreatedIn(), ccd.getCreated());
            }
        }
        
    }
}
