package com.qualara.commoncode.fieldchooser.component;

/**
 * The measurement of a field: a set of categories or a range of values.
 */
public enum CommonFieldType {
  /**
   * Fields compare their types by identity, as enum constants allow.
   */
  SET,
  RANGE
}
