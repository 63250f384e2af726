package com.qualara.commoncode.fieldchooser.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * The <code>StandardDialog</code> is a dialog with a button row at the bottom. The Enter key
 * presses the registered enter button and the Escape key the registered cancel button.
 */
public class StandardDialog extends JDialog {

  /**
   * Names the Escape action in the root pane's action map; each call replaces the action under
   * this name.
   */
  private static final String CANCEL_ACTION = "StandardDialog-Cancel";

  public StandardDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    getContentPane().setLayout(new BorderLayout());
  }

  public StandardDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    getContentPane().setLayout(new BorderLayout());
  }

  /**
   * Creates the button row; its buttons come from <code>createButtonControlsMiddle</code>.
   *
   * @return the <code>JPanel</code> holding the buttons
   */
  protected JPanel createButtonPanel() {
    // The buttons sit to the right, 5 pixels in from every edge.
    JPanel buttonArea = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonArea.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    createButtonControlsMiddle(buttonArea);
    return buttonArea;
  }

  /**
   * Adds the buttons to the button row; none by default.
   *
   * @param buttonArea the button row
   */
  protected void createButtonControlsMiddle(JPanel buttonArea) {
  }

  /**
   * Makes the button the one that the Enter key presses.
   *
   * @param button the button
   */
  public void registerEnterActionComponent(JButton button) {
    // A root pane has one default button, so a later call replaces the earlier one.
    getRootPane().setDefaultButton(button);
  }

  /**
   * Makes the Escape key press the button.
   *
   * @param button the button
   */
  public void registerCancelActionComponent(final JButton button) {
    // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has the focus. A second call
    // rebinds Escape to the newer button.
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
      .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL_ACTION);
    getRootPane().getActionMap().put(CANCEL_ACTION, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        // doClick runs the button's listeners as a mouse click would, and shows the press.
        button.doClick();
      }
    });
  }

  /**
   * Places the dialog over the centre of the component, or of the screen when it is null.
   *
   * @param c the component
   */
  public void centreOnComponent(Component c) {
    // A component that is not showing has no place on the screen, and getLocationOnScreen would
    // throw, so the dialog is centred on the screen instead.
    if (c == null || !c.isShowing()) {
      setLocationRelativeTo(null);
      return;
    }
    Point p = c.getLocationOnScreen();
    // For a 400 by 300 component at (100, 100) and a 200 by 100 dialog, the dialog goes to (200,
    // 200). A dialog larger than the component extends past its edges.
    setLocation(p.x + (c.getWidth() - getWidth()) / 2, p.y + (c.getHeight() - getHeight()) / 2);
  }
}
