package com.qualara.commoncode.fieldchooser.component;

/**
 * A <code>Field</code> that a field chooser lists.
 */
public interface Field {

  String getName();

  CommonFieldType getFieldType();
}
