/*
 * Keeps a filtered snapshot of a field set as a Swing list model. Calling either setter rebuilds
 * the snapshot and reports that every old row was removed and every new row added. Rows are read
 * only from the snapshot, so a filter whose rules change later has no effect until a setter is
 * called again.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The <code>FieldListModel</code> lists the fields of a field set that its filter includes.
 */
public class FieldListModel extends AbstractListModel implements FieldModel {

  private FieldSet fieldSet = new FieldSet();
  private FieldFilter fieldFilter;
  private List<Field> fields = new ArrayList<Field>();

  public void setFieldSet(FieldSet fieldSet) {
    // A null set becomes an empty one, so refresh can iterate without a check.
    this.fieldSet = fieldSet != null ? fieldSet : new FieldSet();
    refresh();
  }

  public FieldSet getFieldSet() {
    return fieldSet;
  }

  public void setFieldFilter(FieldFilter fieldFilter) {
    this.fieldFilter = fieldFilter;
    refresh();
  }

  private void refresh() {
    int oldSize = fields.size();
    List<Field> l = new ArrayList<Field>();
    for (Field f : fieldSet) {
      if (fieldFilter == null || fieldFilter.include(f)) {
        l.add(f);
      }
    }
    fields = l;
    // With 3 old rows and 2 new ones, listeners get removed 0..2, then added 0..1; the guards keep
    // an empty list from being reported as 0..-1.
    if (oldSize > 0) {
      fireIntervalRemoved(this, 0, oldSize - 1);
    }
    if (!fields.isEmpty()) {
      fireIntervalAdded(this, 0, fields.size() - 1);
    }
  }

  public List<Field> getFields() {
    return new ArrayList<Field>(fields);
  }

  public int getSize() {
    return fields.size();
  }

  public Object getElementAt(int index) {
    return fields.get(index);
  }
}
