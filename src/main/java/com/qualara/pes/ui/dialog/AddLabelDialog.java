/*
 * Modal dialog that collects the text of a new label in a single text field, with the OK button
 * enabled only while the trimmed text is non-empty. The constructor passes no base panel to the
 * super class, so the content comes from createContentPanel, which builds the field, registers the
 * dialog as its document listener and places the shared button panel below it. The three document
 * callbacks all funnel into updateButtonStatus, and getNewLabelText returns the raw, untrimmed
 * text.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class is the dialog in which to specify a new label
 */

@Copyright(
        "\r\n\r\n" +
                "Licensed Materials - Property of Example Corp\r\n\r\n" +
                "Example Products: Collaboration and Deployment Services\r\n\r\n" +
                "© Copyright Example Corp. 2000, 2016\r\n\r\n" +
                "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
                "Schedule Contract with Example Corp.\r\n\r\n")
public class AddLabelDialog extends BaseOptionDialog implements DocumentListener {

  private JTextField textField;

  public AddLabelDialog(Frame parent) {
    // Type 0 makes OK the root pane's default button; the vertical direction is passed through to
    // the button panel.
    super(parent, "", true, 0, SwingConstants.VERTICAL, null, null);

    setTitle(UILocale.getLabel("AddLabelDialog.title"));

    // Runs after the super constructor, whose init has already created escapeAction, so the Escape
    // binding never stores a null action.
    setOthersAtEnd();
  }

  /**
   * Cancels the dialog on the escape key.
   */
  protected void setOthersAtEnd() {
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    getRootPane().getActionMap().put("ESCAPE", escapeAction);

    setResizable(false);
  }

  public JPanel createContentPanel() {

    JPanel controlPanel = new JPanel();
    controlPanel.setLayout(new GridBagLayout());

    // Hide Help button on the Dialog's Button Panel.
    getButtonPanel().getHelpButton().setVisible(false);

    // Instantiate components
    textField = new JTextField(10);
    textField.addActionListener(this);
    // textField stays null until this method runs, so updateButtonStatus and getNewLabelText
    // depend on createContentPanel having been called first.
    textField.getDocument().addDocumentListener(this); //used to enable OK button when text has been entered

    //disable "OK" button until some text has been entered
    getButtonPanel().getOkButton().setEnabled(false);

    JLabel label;
    int row = 0;

    // Label Text Field
    label = new JLabel(UILocale.getLabel("AddLabelDialog.label"));
    LayoutHelper.addUsingGBL(controlPanel, label, 0, row++, 1, 1, 0, 1, 0, GridBagConstraints.WEST, new Insets(5, 5, 0, 5));
    LayoutHelper.addUsingGBL(controlPanel, textField, 0, row++, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(5, 5, 0, 5));

    // ButtonPanel
    LayoutHelper.addUsingGBL(controlPanel, getButtonPanel(), 0, row++, 1, 1, 0, 1, 0, GridBagConstraints.EAST, new Insets(5, 5, 5, 5));

    return controlPanel;
  }

  public void changedUpdate(DocumentEvent e) {
    updateButtonStatus();
  }

  public void insertUpdate(DocumentEvent e) {
    updateButtonStatus();
  }

  public void removeUpdate(DocumentEvent e) {
    updateButtonStatus();
  }

  public void updateButtonStatus() {
    // Whitespace-only input counts as empty: "  " trims to length 0 and leaves OK disabled, while
    // " a " enables it.
    if (textField.getText().trim().length() > 0)
      getButtonPanel().getOkButton().setEnabled(true);
    else
      getButtonPanel().getOkButton().setEnabled(false);
  }

  public String getNewLabelText() {
    return textField.getText();
  }

  public int getHelpID() {
    return 0;
  }

  public String getDialogHelpID() {
    return null;
  }
}
