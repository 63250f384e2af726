/*
 * Lists the interval handling options, looked up by case-insensitive name, with null returned for
 * unknown names.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum IntervalTreatment {

  DISCARDCONFLICTRECORD, DISCOVER;

  public static IntervalTreatment fromString(String value) {
    for (IntervalTreatment val : values()) {
      if (val.name().equalsIgnoreCase(value)) {
        return val;
      }
    }
    return null;
  }
}
