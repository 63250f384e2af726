package com.qualara.ac.tse.settings;

/**
 * Test statistic types of unit root test
 */
public enum URTTestStatistic {
  /**
   * NORMALIZED is the registered default for urtTestStatistics.
   */
  NORMALIZED, DFT;

  /**
   * Get an array of all the string values, corresponding to the order of the enumeration
   * 
   * @return an array of all the string values
   */
  public static String[] allStringValues() {
    // The order of the returned names matches declaration order.
    URTTestStatistic[] all = values();
    String[] allValues = new String[all.length];
    int i = 0;
    for (URTTestStatistic value : all) {
      allValues[i] = value.toString();
      i++;
    }
    return allValues;
  }
}
