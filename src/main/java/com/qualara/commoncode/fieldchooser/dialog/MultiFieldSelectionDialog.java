/*
 * Lists, in a list that allows several picks, the fields of a provider's field model that its
 * selection lacks, inside an OK/Cancel option dialog. setFieldSelectionProvider must be called
 * before the dialog is shown, since only that call fills the list. Until then the list stays empty
 * and OK only runs the inherited handling. The Frame and Dialog constructors differ only in the
 * owner type passed to the super constructor.
 */
package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.FieldSelectionModelProvider;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The <code>MultiFieldSelectionDialog</code> lists the fields of the provider's field model that
 * are not chosen yet; O.K. adds the ones selected in the list to the provider's selection.
 */
public class MultiFieldSelectionDialog extends OptionDialog {

  /**
   * Backs the list built in createList; every setFieldSelectionProvider call empties and refills
   * it.
   */
  private final DefaultListModel available;
  private final JList list;
  /**
   * Null until setFieldSelectionProvider is called, which is why doOK checks it.
   */
  private FieldSelectionModelProvider provider;

  public MultiFieldSelectionDialog(Frame owner) {
    this(owner, new JPanel(new BorderLayout()));
  }

  public MultiFieldSelectionDialog(Dialog owner) {
    this(owner, new JPanel(new BorderLayout()));
  }

  /**
   * The panel reaches the super constructor empty and gets the list after it returns; pack comes
   * last so the dialog is sized around the 250 by 250 scroll pane.
   */
  private MultiFieldSelectionDialog(Frame owner, JPanel panel) {
    super(owner, "Select Fields", true, OK_CANCEL_OPTION, panel, true);
    available = new DefaultListModel();
    list = createList(panel, available);
    pack();
  }

  private MultiFieldSelectionDialog(Dialog owner, JPanel panel) {
    super(owner, "Select Fields", true, OK_CANCEL_OPTION, panel, true);
    available = new DefaultListModel();
    list = createList(panel, available);
    pack();
  }

  private static JList createList(JPanel panel, DefaultListModel model) {
    JList l = new JList(model);
    l.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    JScrollPane sp = new JScrollPane(l);
    sp.setPreferredSize(new Dimension(250, 250));
    panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    panel.add(sp, BorderLayout.CENTER);
    return l;
  }

  /**
   * Sets the fields to choose from and the selection to add to, and fills the list.
   *
   * @param provider the <code>FieldSelectionModelProvider</code>
   */
  public void setFieldSelectionProvider(FieldSelectionModelProvider provider) {
    this.provider = provider;
    // Clearing first keeps a second call from listing the same fields twice.
    available.clear();
    FieldSelectionModel sel = provider.getFieldSelectionModel();
    for (Field f : provider.getFieldModel().getFields()) {
      // The check goes through the stored fields' equals, so a field equal to a chosen one is left
      // out even when it is a different object.
      if (!sel.contains(f)) {
        available.addElement(f);
      }
    }
  }

  public synchronized void doOK() {
    if (provider != null) {
      // The picked fields come in list order; addSelectedItems skips nulls and fields already
      // chosen and appends the rest at the end.
      provider.getFieldSelectionModel().addSelectedItems(Arrays.asList(list.getSelectedValues()));
    }
    // Called after the add, so the selection is updated before the inherited OK handling runs.
    super.doOK();
  }
}
