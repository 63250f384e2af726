/*
 * Supplies the server-definition parts of a configuration browser dialog: a list of server
 * definitions, a details panel, and Swing actions for OK, Cancel and creating a new server. The
 * list is built around the details panel, so getBrowseComponent makes sure the panel exists first.
 * Each of the two components is created once and then reused. OK copies the definition shown in
 * the panel into the browser's selection and closes the dialog, and getSelectedDefinition later
 * returns that selection; Cancel closes the dialog without setting it.
 */
package com.qualara.configbrowsers.dialogs;

import com.qualara.configbrowsers.resources.AbstractConfigDefinitionResource;
import com.qualara.configbrowsers.resources.ServerDefinitionResources;
import com.qualara.configbrowsers.ui.ServerDefinitionDetailsPanel;
import com.qualara.configbrowsers.ui.ServerDefinitionList;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.ServerDefinition;

import javax.swing.JFrame;

@Copyright(
  "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ServerDefinitionBrowser extends AbstractConfigurationBrowser {
  private ServerDefinitionList serverDefinitionList;
  private ServerDefinitionDetailsPanel serverDefintionDetails;
  
  /**
   * Static so the constructors can fetch the dialog title before super() runs, when no instance
   * method may yet be called.
   */
  private static ServerDefinitionResources myResource() {
    return ServerDefinitionResources.getInstance(null);
  }
  public ServerDefinitionBrowser(JFrame frame) {
    super(frame, myResource().getText("browse.dialog.title"));
  }
  public ServerDefinitionBrowser() {
    super(myResource().getText("browse.dialog.title"));
  }
  
  protected ServerDefinitionList getServerDefinitionList() {
    return this.serverDefinitionList;
  }
  protected ServerDefinitionDetailsPanel getServerDefintionDetails() {
    return this.serverDefintionDetails;
  }
  @Override
  protected javax.swing.JComponent getBrowseComponent() {
    // Lazy creation: the list is handed the details panel through getDetailsComponent, so the
    // panel is built first if it does not exist yet.
    if(this.getServerDefinitionList() == null) {
      ServerDefinitionList sdl = new ServerDefinitionList(this, (ServerDefinitionDetailsPanel)this.getDetailsComponent());
      this.serverDefinitionList = sdl;
    }
    return this.getServerDefinitionList();
  }

  @Override
  protected javax.swing.Action getCancelButtonAction() {
    return new CancelAction();
  }

  @Override
  protected javax.swing.JComponent getDetailsComponent() {
    if(this.getServerDefintionDetails() == null) {
      ServerDefinitionDetailsPanel sdl = new ServerDefinitionDetailsPanel(this);
      this.serverDefintionDetails = sdl;
    }
    return this.getServerDefintionDetails();
  }
  
  @Override
  protected javax.swing.Action getNewConfig1ButtonAction() {
    return new NewServerAction();
  }
  @Override
  protected javax.swing.Action getNewConfig2ButtonAction() {
    // No second new-configuration action is offered for server definitions.
    return null;
  }

  @Override
  protected javax.swing.Action getOkButtonAction() {
    return new OkAction();
  }

  @Override
  protected AbstractConfigDefinitionResource getResources() {
    return myResource();
  }
  
  public static void main(String[] args) {
    new ServerDefinitionBrowser();
  }
  
  public ServerDefinition getSelectedDefinition() {
    // Casts the browser's selection, which OkAction sets from the details panel.
    return (ServerDefinition)this.getSelected();
  }
  
  // INNER CLASS:  NewServerAction
  class NewServerAction extends javax.swing.AbstractAction {
    public NewServerAction() {
      getResources().setActionResources(this, "newserver.action");
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent ae) {
      // getCreated is read straight after construction; a null result means no server was created,
      // and the list is left unchanged.
      ServerCreationDialog scd = new ServerCreationDialog();
      if(scd.getCreated() != null) {
        getServerDefinitionList().addServerDefinition(scd.getCreated());
      }
    }
  }
  //INNER CLASS:  OkAction
  class OkAction extends javax.swing.AbstractAction {
    public OkAction() {
      getResources().setActionResources(this, "ok.action");
      // The enabled state is set when the action is built: if there is no panel yet, or the panel
      // shows nothing, the button starts disabled.
      if(getServerDefintionDetails() == null
        || getServerDefintionDetails().getDisplayed() == null) {
        this.setEnabled(false);
      }
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent ap) {
      // Expects the panel to be showing a definition; the selection is set before dispose so that
      // it can still be read once the dialog closes.
      setSelected(getServerDefintionDetails().getDisplayed().getServerDefinition());
      getMe().dispose();
    }
  }
  //INNER CLASS:  CancelAction
  class CancelAction extends javax.swing.AbstractAction {
    public CancelAction() {
      getResources().setActionResources(this, "cancel.action");
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent ap) {
      getMe().dispose();
    }
  }

}
