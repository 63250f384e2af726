package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.FieldListModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;

/**
 * The <code>FieldSelectionList</code> shows the chosen fields in a list, with a button that opens
 * the field selection dialog and one that removes the fields selected in the list.
 */
public class FieldSelectionList extends BasicFieldSelectionPanel {

  /**
   * @param fieldModel the fields to choose from
   * @param name       the name of the control
   * @param help       the help of the selection dialog
   */
  public FieldSelectionList(FieldListModel fieldModel, String name, FieldChooserHelpHandler help) {
    this(fieldModel, new FieldSelectionModel(), name, help);
  }

  /**
   * The selection model is made in the public constructor so that the same model feeds the shown
   * JList and the base class.
   */
  private FieldSelectionList(FieldListModel fieldModel, FieldSelectionModel selectionModel, String name,
                             FieldChooserHelpHandler help) {
    super(fieldModel, selectionModel, new ListContainer(new JList(selectionModel)), help);
    setName(name);
    // Delete is enabled only when fields are already chosen, so with a fresh, empty model it
    // starts disabled.
    getDeleteButtton().setEnabled(selectionModel.getSize() > 0);
  }

  protected void layoutComponents() {
    setLayout(new BorderLayout(5, 0));
    // The scroll pane is added, not the list, since the list already sits inside it.
    add(getListContainer().getScrollPane(), BorderLayout.CENTER);
    // The buttons are stacked 5 pixels apart and held at the top of the east side by the outer
    // NORTH placement.
    JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
    buttons.add(getSelectorButton());
    buttons.add(getDeleteButtton());
    JPanel east = new JPanel(new BorderLayout());
    east.add(buttons, BorderLayout.NORTH);
    add(east, BorderLayout.EAST);
  }

  /**
   * @return the list of the chosen fields
   */
  public JList getJList() {
    // The cast holds because the container is always built around a JList in the constructor.
    return (JList) getListContainer().getComponent();
  }

  /**
   * @return the chosen fields
   */
  public List getSelectedValues() {
    return getFieldSelectionModel().getSelectedItems();
  }

  /**
   * Replaces the chosen fields.
   *
   * @param values the fields
   */
  public void setSelectedValues(List values) {
    getFieldSelectionModel().setSelectedItems(values);
    // setSelectedItems does not touch the buttons, so Delete is updated here to follow whether any
    // field is chosen.
    getDeleteButtton().setEnabled(getFieldSelectionModel().getSize() > 0);
  }
}
