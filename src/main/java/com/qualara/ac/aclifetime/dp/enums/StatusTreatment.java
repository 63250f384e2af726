/*
 * Lists the status handling options, found by case-insensitive name, with null returned when none
 * matches.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum StatusTreatment {

  DISCARDCONFLICTRECORD, CONFORMANCE, DERIVATION;

  public static StatusTreatment fromString(String value) {
    for (StatusTreatment val : values()) {
      if (val.name().equalsIgnoreCase(value)) {
        return val;
      }
    }
    return null;
  }
}
