package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;

/**
 * The <code>FieldSelectionModelProvider</code> gives the fields to choose from and the selection
 * that a field selection dialog works on.
 */
public interface FieldSelectionModelProvider {

  /**
   * MultiFieldSelectionDialog offers the fields from here that are not in the selection, and adds
   * the chosen ones to that selection.
   */
  FieldModel getFieldModel();

  FieldSelectionModel getFieldSelectionModel();
}
