/*
 * Base modal dialog that wires a ButtonPanel's buttons, keyboard shortcuts and window closing to a
 * small set of handlers and records the outcome as an integer result. Construction runs init,
 * which builds the button panel, picks the default button from the type, binds F1 to help and
 * creates the escape action and wait cursor handler; subclasses then call setOthersAtEnd to bind
 * Escape. Each button handler asks isDialogValid, which subclasses override, and on success sets
 * the result and hides the dialog, so callers read getValue once the modal dialog returns.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.PESBrowser;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.uitools.help.HelpLauncher;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * This is the Base class for all PES dialogs, standardized handling of
 * most of the basic necessities is managed here.
 * Each dialog extending this class must define a way to position help per the
 * UITools topicid/LanguageID help file matching approach.
 *
 * The dialog is packed with respect to the base panel added.
 */
@Deprecated
@SuppressWarnings("serial")
public abstract class BaseOptionDialog extends JDialog implements ActionListener, HelpFileMap {

  /**
   * Button type, handed to ButtonPanel as well; 0 OK, 1 Store, 2 Retrieve and 3 Continue select
   * the default button.
   */
  private int type = 0;

  private ButtonPanel buttonPanel;
  private JPanel basePanel;

  // Dialog result: 0 ok, 1 cancel, 2 paste, -1 invalid input
  private int value = 1;

  protected WaitCursorHandler waitHandler = null;

  protected Action escapeAction = null;


  public BaseOptionDialog(Frame frame, String title, boolean modal, int type, int direction, JComponent panel, ActionListener outHelpListener) {
    super(frame, title, modal);
    init(panel, type, direction, outHelpListener);

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
  }

  public BaseOptionDialog(Dialog dialog, String title, boolean modal, int type, int direction, JComponent panel, ActionListener outHelpListener) {
    super(dialog, title, modal);
    init(panel, type, direction, outHelpListener);

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
  }

  protected void setOthersAtEnd() {
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    // escapeAction is created in init, so this must run after construction; binding it earlier
    // would map Escape to null.
    getRootPane().getActionMap().put("ESCAPE", escapeAction);

    setResizable(false);
  }

  private void init(JComponent panel, int type, int direction, ActionListener outHelpListener)
  {
    getContentPane().setLayout(new BorderLayout());
    this.type = type;

    setBasePanel(panel, false);

    // The button panel is created here but not added to the content pane; each subclass places it,
    // for example beside or inside its own panel.
    buttonPanel = new ButtonPanel(type, direction, this, outHelpListener);
    setBasePanel(panel, true);

    setDefaultButton(type);

    KeyStroke helpKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
    // With no outside listener F1 opens this dialog's own help; otherwise the given listener
    // handles F1 instead of onHelp.
    if (outHelpListener == null){
      getRootPane().registerKeyboardAction(new ActionListener() {
                                              public void actionPerformed(ActionEvent e) {
                                                onHelp();
                                              }
                                            },
                                            helpKey,
                                            JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    else{
      getRootPane().registerKeyboardAction(outHelpListener,
                                            helpKey,
                                            JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    waitHandler = WaitCursorHandler.createWaitCursorHandler(this);

    escapeAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        onCancel();
      }
    };

    // Closing from the title bar counts as cancel, setting the result to 1 before DISPOSE_ON_CLOSE
    // disposes the window.
    addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent e) {
         onCancel();
       }
    });
  }

  private void setDefaultButton(int type){

    JRootPane rootPane = getRootPane();
    switch(type){
      case 0:
        rootPane.setDefaultButton(buttonPanel.getOkButton());
        break;
      case 1:
        rootPane.setDefaultButton(buttonPanel.getStoreButton());
        break;
      case 2:
        rootPane.setDefaultButton(buttonPanel.getRetrieveButton());
        break;
      case 3:
        rootPane.setDefaultButton(buttonPanel.getContinueButton());
        break;
      // Any other type leaves no default button set on the root pane.
      default:
        break;
    }
  }

  public WaitCursorHandler getWaitHandler() {
    return waitHandler;
  }

  public ButtonPanel getButtonPanel(){
    return buttonPanel;
  }

  /**
   * Lets a particular dialog override the result value of the dialog.
   */
  protected void setValue(int newValue){
    value = newValue;
  }


  public int getValue(){
    return value;
  }

  /**
   * Adds the given panel as the center content of the dialog and packs it.
   */
  public void setBasePanel(JComponent panel){
    setBasePanel(panel, true);
  }

  private void setBasePanel(JComponent panel, boolean addToContentPane){
    if (addToContentPane){
      // A non-null panel must be a JPanel or the cast fails; pack runs even when panel is null,
      // sizing the dialog to what is already there.
      if (panel != null){
        getContentPane().add(panel, BorderLayout.CENTER);
        basePanel = (JPanel)panel;
      }

      pack();
    }
  }

  public JPanel getBasePanel(){
    return basePanel;
  }

  public void removePanel(JComponent panel){
    if (panel != null)
      getContentPane().remove(panel);
    // basePanel keeps referring to the removed panel; only the content pane and the packed size
    // change.
    pack();
  }

  public boolean isDialogValid(boolean onPaste){
    return true;
  }


  /**
   * @return the button type present on the ButtonPanel
   */
  public int getButtonType(){
      return this.type;
  }

  public void setPasteVisible(boolean isVisible) {
    buttonPanel.setPasteVisible(isVisible);
  }

  public boolean getPasteVisible() {
    return buttonPanel.getPasteButton().isVisible();
  }


    private void saveCurrentUserPath() {
        if (this instanceof AbstractBrowseDialog) {
            // Only browse dialogs record their current folder; a server connection failure is
            // printed and swallowed, so the dialog still closes with result 0.
            try {
                String recentRetrievalFolder = ((AbstractBrowseDialog) this).getCurrentFolder().getFullPathName();
                PESBrowser.saveRecentPathSession(recentRetrievalFolder);
            } catch (RepositoryServerConnectionFailedException ex) {
                DebugWindow.printStackTrace(ex);
            }
        }
    }

  public boolean isPasteForStoreRetrieve() {
    return false;
  }

  //********** EVENTS SECTION ********************************************************/
  /**
   * Dispatches the button panel actions to the matching handler.
   */
  public void actionPerformed(ActionEvent e){
    Object source = e.getSource();
    // Continue shares onOk, so it validates and sets the same result as OK; a source that matches
    // no button, such as a text field's action event, is ignored.
    if (source == buttonPanel.getOkButton())
      onOk();
    else if (source == buttonPanel.getStoreButton())
      onStore();
    else if (source == buttonPanel.getRetrieveButton())
      onRetrieve();
    else if (source == buttonPanel.getCancelButton())
      onCancel();
    else if (source == buttonPanel.getHelpButton())
      onHelp();
    else if (source == buttonPanel.getContinueButton())
      onOk();
    else if (source == buttonPanel.getPasteButton())
      onPaste();
  }

  public void onOk(){
    if (isDialogValid(false)){
      value = 0;
      setVisible(false);
    }
    else{
      // A subclass may return false while work continues: AbstractServerConnectionDialog starts a
      // background connection, so the result reads -1 until its callback sets 0 and hides the
      // dialog.
      value = -1;
    }
  }

  public void onStore(){
    if (isDialogValid(false)){
      saveCurrentUserPath();
      setValue(0);
      setVisible(false);
    }
    else{
      setValue(-1);
    }
  }

  public void onRetrieve() {
    // Retrieve validates as a paste only when isPasteForStoreRetrieve returns true, which by
    // default it does not, and even then records result 0 rather than 2.
    if (isDialogValid(isPasteForStoreRetrieve())){
      saveCurrentUserPath();
      setValue(0);
      setVisible(false);
    } else {
      setValue(-1);
    }
  }

  public void onCancel(){
    setValue(1);
    setVisible(false);
  }

  public void onPaste(){
    if (isDialogValid(true)){
      // AbstractServerConnectionDialog already sets 2 inside isDialogValid(true); setting it here
      // covers subclasses that only validate.
      value = 2;
      setVisible(false);
    }
    else{
      value = -1;
    }
  }

   /**
    * Shows the dialog's help topic while displaying the wait cursor.
    */
   public void onHelp(){
      waitHandler.startWaitCursor();
      // The topic id passed is always 0; the dialog-specific key comes from getDialogHelpID, which
      // AddLabelDialog returns as null.
      HelpLauncher.showHelp(0, getDialogHelpID());
      waitHandler.endWaitCursor();
   }

  public String generatePrimarySyntax() {
    return null;
  }

  public String generateSecondarySyntax() {
    return null;
  }

  /**
   * Simple items for the fundamental HelpFileMap Method declarations
   */
  public abstract int getHelpID();
  public abstract String getDialogHelpID();
}
