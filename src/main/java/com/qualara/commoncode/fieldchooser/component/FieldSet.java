package com.qualara.commoncode.fieldchooser.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An immutable ordered set of fields; <code>insert</code> gives a new set.
 */
public class FieldSet implements Iterable<Field> {

  private final List<Field> fields;

  public FieldSet() {
    // The empty set has nothing to change, so the shared empty list serves.
    this.fields = Collections.emptyList();
  }

  private FieldSet(List<Field> fields) {
    // Only insert calls this, with a fresh list that nothing else keeps, so the set cannot change
    // afterwards.
    this.fields = Collections.unmodifiableList(fields);
  }

  /**
   * Returns a set with the field added at the end, or this set if it already holds the field.
   *
   * @param field the field to add
   * @return the resulting <code>FieldSet</code>
   */
  public FieldSet insert(Field field) {
    // Null and a field equal to one already held give back this same instance. A CommonField with
    // the same name and type counts as held.
    if (field == null || fields.contains(field)) {
      return this;
    }
    List<Field> l = new ArrayList<Field>(fields);
    l.add(field);
    return new FieldSet(l);
  }

  public boolean contains(Field field) {
    return fields.contains(field);
  }

  public int size() {
    return fields.size();
  }

  public Iterator<Field> iterator() {
    return fields.iterator();
  }
}
