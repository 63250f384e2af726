package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.component.Field;

/**
 * The <code>FieldFilter</code> decides which fields a field list shows.
 */
public interface FieldFilter {

  /**
   * FieldListModel asks this for every field of its set at each refresh; true lists the field.
   */
  boolean include(Field f);
}
