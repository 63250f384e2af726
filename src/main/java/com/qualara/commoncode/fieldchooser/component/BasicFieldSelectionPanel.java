package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.dialog.MultiFieldSelectionDialog;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldSelectionModelProvider;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The <code>BasicFieldSelectionPanel</code> is an abstract
 * implementation of a field selection control.
 */
public abstract class BasicFieldSelectionPanel extends JPanel implements FieldSelectionModelProvider, ListSelectionListener {


  private FieldModel fieldModel;
  private FieldSelectionModel selectionModel;

  private ListContainer listContainer;
  private JButton selectorButton;
  private JButton deleteButtton;

  private FieldChooserHelpHandler help = null;

  /**
   * Constructs a <code>BasicFieldSelectionPanel</code>.
   *
   * @param fieldModel          a <code>FieldModel</code> representing the set of fields
   * @param fieldSelectionModel a <code>FieldSelectionModel</code> representing the selected fields
   * @param listContainer       a <code>ListContainer</code> holding the list of selected fields
   * @param help                a <code>FieldChooserHelpHandler</code> for the selection dialog
   */
  public BasicFieldSelectionPanel(FieldModel fieldModel, FieldSelectionModel fieldSelectionModel, ListContainer listContainer, FieldChooserHelpHandler help) {
    super();

    this.fieldModel = fieldModel;
    this.selectionModel = fieldSelectionModel;
    this.listContainer = listContainer;
    this.help = help;

    JList list = (JList) listContainer.getComponent();
    // The panel listens to the list's selection so that valueChanged can re-enable the delete
    // button once the list holds items again.
    list.addListSelectionListener(this);

    // These three steps run in this order from the constructor, so overrides in subclasses run
    // before subclass fields are initialised; an override must not rely on its own fields.
    createComponents();
    configureComponents();
    layoutComponents();
  }

  /**
   * Creates the selector and delete buttons.
   */
  protected void createComponents() {
    selectorButton = createSelectorButton();
    deleteButtton = createDeleteButton();
  }


  /**
   * The <code>configureComponents</code> method configures the
   * subcomponents that make up a component prior to layout.
   */
  protected void configureComponents() {
    // Both configure steps assume createComponents has already assigned the buttons; a null from
    // an overridden create method fails here.
    configureSelectorButton();
    configureDeleteButton();
  }

  /**
   * Lays out the components.
   */
  protected abstract void layoutComponents();

  /**
   * The <code>createSelectorButton</code> method creates the
   * selector button. By default this button is used the invoke
   * the field selection dialog.
   *
   * @return the <code>JButton</code> object.
   */
  protected JButton createSelectorButton() {
    return ControlUtil.createIconCommandButton("Component-FieldChooser");
  }

  /**
   * The <code>createDeleteButton</code> method creates the
   * delete button. By default this button is used to invoke
   * the Delete command on the current selection set.
   *
   * @return the <code>JButton</code> object.
   */
  protected JButton createDeleteButton() {
    return ControlUtil.createIconCommandButton("Component-DeleteFields");
  }

  /**
   * The <code>configureSelectorButton</code> method performs any
   * additional configuration that is required for the selector button.
   */
  protected void configureSelectorButton() {
    selectorButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showSelector();
      }
    });

  }

  /**
   * The <code>showSelector</code> method displays the field
   * selection dialog. Field selection commands are initiated from
   * this dialog.
   */
  protected void showSelector() {
    Window w = SwingUtilities.getWindowAncestor(this);
    MultiFieldSelectionDialog selector = null;

    // Only a Frame or Dialog ancestor can own the dialog; if the panel is not yet in a window, or
    // the ancestor is some other Window, nothing is shown.
    if (w instanceof Frame) {
      selector = new MultiFieldSelectionDialog((Frame) w);
    } else if (w instanceof Dialog) {
      selector = new MultiFieldSelectionDialog((Dialog) w);
    }
    if (selector != null) {
      selector.setHelp(help);
      selector.setFieldSelectionProvider(this);
      selector.setLocationRelativeTo(this);
      selector.setVisible(true);
    }
  }

  /**
   * The <code>configureDeleteButton</code> method performs any
   * additional configuration that is required for the delete button.
   */
  protected void configureDeleteButton() {
    deleteButtton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteSelectedItem();
      }
    });
    // The Delete key action swallows every exception, unlike the button path.
    registerRemoveKeyboardAction(new AbstractAction() {
      public void actionPerformed(ActionEvent evt) {
        try {
          deleteSelectedItem();
        } catch (Exception ignored) {
        }
      }
    });
  }

  /**
   * Registers a <code>Remove item</code> event action.
   *
   * @param removeAction Action
   */
  private void registerRemoveKeyboardAction(Action removeAction) {
    ControlUtil.registerKeyboardAction(listContainer.getComponent(), "REMOVE_KEY", removeAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
  }

  /**
   * Delete the selected item from the list.
   */
  private void deleteSelectedItem() {
    JList list = (JList) listContainer.getComponent();
    int[] selIndices = list.getSelectedIndices();
    // With an empty selection nothing is deleted.
    if (selIndices.length == 0) {
      return;
    }
    int prevRowIndex = selIndices[0];

    selectionModel.removeSelectedItems(list.getSelectedValues());
    // After removal, the row at the old first index is selected again, stepped back by one if it
    // fell past the end. Example: five items, rows 4 and 3 selected, first index 3; two remain, so
    // 3 becomes 2, and setSelectionInterval(2, 2) is given a row that no longer exists, since the
    // step is one row only.
    if ((selectionModel.getSelectedItems()).size() != 0) {
      prevRowIndex = prevRowIndex >= selectionModel.getSelectedItems().size() ? prevRowIndex - 1 : prevRowIndex;
      list.setSelectionInterval(prevRowIndex, prevRowIndex);
    }
    // disable the remove button if list is empty.
    if (selectionModel.getSize() == 0) {
      this.getListContainer().clearSelection();
      this.getDeleteButtton().setEnabled(false);
    }

  }

  /**
   * The <code>getFieldModel</code> method returns the underlying field model.
   *
   * @return the <code>FieldModel</code> object.
   */
  public FieldModel getFieldModel() {
    return fieldModel;
  }

  /**
   * The <code>setFieldModel</code> method sets the underlying field model.
   *
   * @param fm a <code>FieldModel</code> value.
   */
  public void setFieldModel(FieldModel fm) {
    fieldModel = fm;
  }

  /**
   * Method to get the field selection model.
   *
   * @return the <code>FieldSelectionModel</code>object.
   */
  public FieldSelectionModel getFieldSelectionModel() {
    return selectionModel;
  }

  /**
   * The <code>setFieldSelectionModel</code> method sets the field selection model.
   *
   * @param fieldSelectionModel a <code>FieldSelectionModel</code> value.
   */
  public void setFieldSelectionModel(FieldSelectionModel fieldSelectionModel) {
    this.selectionModel = fieldSelectionModel;
  }

  /**
   * Method to get the list container.
   *
   * @return the <code>ListContainer</code>object.
   */
  public ListContainer getListContainer() {
    return listContainer;
  }

  /**
   * The <code>setListContainer</code> method sets the list container.
   *
   * @param listcontainer a <code>ListContainer</code> value.
   */
  public void setListContainer(ListContainer listcontainer) {
    this.listContainer = listcontainer;
  }

  /**
   * Method to get the delete button.
   *
   * @return the <code>JButton</code>object.
   */
  public JButton getDeleteButtton() {
    return deleteButtton;
  }

  /**
   * The <code>setDeleteButtton</code> method sets the delete button.
   *
   * @param deletebutton a <code>JButton</code> value.
   */
  public void setDeleteButtton(JButton deletebutton) {
    this.deleteButtton = deletebutton;
  }

  /**
   * Method to get the selector button.
   *
   * @return the <code>JButton</code>object.
   */
  public JButton getSelectorButton() {
    return selectorButton;
  }

  /**
   * The <code>setSelectorButton</code> method sets the selector button.
   *
   * @param selectorbutton a <code>JButton</code> value.
   */
  public void setSelectorButton(JButton selectorbutton) {
    this.selectorButton = selectorbutton;
  }

  /**
   * This only enables the button, never disables it; disabling happens only when a delete empties
   * the model.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (selectionModel.getSelectedItems().size() > 0) {
      this.getDeleteButtton().setEnabled(true);
    }
  }
}
