package com.qualara.commoncode.fieldchooser.component;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The <code>ListContainer</code> holds the list of a field selection control in a scroll pane.
 */
public class ListContainer {

  private final JList list;
  private final JScrollPane scrollPane;

  public ListContainer(JList list) {
    this.list = list;
    // The list becomes the child of this scroll pane. A component has one parent, so the scroll
    // pane is what gets laid out.
    this.scrollPane = new JScrollPane(list);
  }

  /**
   * @return the list
   */
  public JComponent getComponent() {
    // Typed as JComponent; FieldSelectionList casts it back to JList.
    return list;
  }

  /**
   * @return the scroll pane around the list, to be laid out
   */
  public JScrollPane getScrollPane() {
    return scrollPane;
  }

  public void clearSelection() {
    list.clearSelection();
  }
}
