package com.qualara.ac.tse.settings;

/**
 * Model types of unit root test
 */
public enum URTModelType {
  /**
   * WINT is the registered default for urtModelType.
   */
  NINT, WINT, WIWT;

  /**
   * Get an array of all the string values, corresponding to the order of the enumeration
   * 
   * @return an array of all the string values
   */
  public static String[] allStringValues() {
    // The order of the returned names matches declaration order.
    URTModelType[] all = values();
    String[] allValues = new String[all.length];
    int i = 0;
    for (URTModelType value : all) {
      allValues[i] = value.toString();
      i++;
    }
    return allValues;
  }
}
