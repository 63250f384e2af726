package com.qualara.ac.tse.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * This enumeration provides constants of time series exploration input type
 */
public enum TSEValueSource {
  /**
   * The string form of each constant is what the source parameter accepts, so renaming one breaks
   * stored settings.
   */
  INPUT_CONTAINER, SETTING;

  /**
   * Get an array of all the string values, corresponding to the order of the enumeration
   *
   * @return an array of all the string values
   */
  public static String[] allStringValues() {
    // Output follows declaration order, so INPUT_CONTAINER comes first.
    TSEValueSource[] all = values();
    String[] allValues = new String[all.length];
    int i = 0;
    for (TSEValueSource value : all) {
      allValues[i] = value.toString();
      i++;
    }
    return allValues;
  }

  /**
   * Convert a string to TSEValueSource
   *
   * @param strValue
   *          the string to be converted
   * @return corresponding enum constant of TSEValueSource
   */
  public static TSEValueSource fromString(String strValue) {
    // A null argument throws NullPointerException; any other unmatched string throws ACException.
    if (strValue.equals(INPUT_CONTAINER.toString())) {
      return INPUT_CONTAINER;
    } else if (strValue.equals(SETTING.toString())) {
      return SETTING;
    } else {
      throw new ACException(ACMessages.SETTINGS_ERROR);
    }
  }
}
