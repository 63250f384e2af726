package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;

import java.util.List;

/**
 * The <code>FieldModel</code> holds the fields that can be chosen.
 */
public interface FieldModel {

  /**
   * FieldListModel gives a new copy on every call.
   */
  List<Field> getFields();
}
