package com.qualara.commoncode.fieldchooser.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The <code>FieldSelectionModel</code> holds the chosen fields, in the order they were chosen, each
 * once.
 */
public class FieldSelectionModel extends AbstractListModel {

  /**
   * Items are Objects, so anything that is not null can be chosen. Repeats are judged with equals.
   */
  private final List<Object> selected = new ArrayList<Object>();

  /**
   * @return a copy of the chosen fields
   */
  public List<Object> getSelectedItems() {
    return new ArrayList<Object>(selected);
  }

  /**
   * Replaces the chosen fields.
   *
   * @param items the fields
   */
  public void setSelectedItems(Collection<?> items) {
    int oldSize = selected.size();
    selected.clear();
    // Removal is announced before the new items are added, so listeners see an empty list in
    // between.
    if (oldSize > 0) {
      fireIntervalRemoved(this, 0, oldSize - 1);
    }
    addSelectedItems(items);
  }

  /**
   * Adds the fields not chosen yet, at the end.
   *
   * @param items the fields
   */
  public void addSelectedItems(Collection<?> items) {
    if (items == null) {
      return;
    }
    // With 2 chosen and 3 given, one of them already chosen, 2 are added at 2 and 3 and announced
    // in one event for 2 to 3.
    int start = selected.size();
    for (Object o : items) {
      // Nulls, and repeats within the given items themselves, are dropped as well.
      if (o != null && !selected.contains(o)) {
        selected.add(o);
      }
    }
    if (selected.size() > start) {
      fireIntervalAdded(this, start, selected.size() - 1);
    }
  }

  /**
   * Removes the fields.
   *
   * @param items the fields
   */
  public void removeSelectedItems(Object[] items) {
    if (items == null || items.length == 0) {
      return;
    }
    for (Object o : items) {
      // Each removal is announced with its index at that moment, so the indexes of later items
      // shift by one.
      int index = selected.indexOf(o);
      if (index >= 0) {
        selected.remove(index);
        fireIntervalRemoved(this, index, index);
      }
    }
  }

  public boolean contains(Object item) {
    return selected.contains(item);
  }

  public int getSize() {
    return selected.size();
  }

  public Object getElementAt(int index) {
    return selected.get(index);
  }
}
