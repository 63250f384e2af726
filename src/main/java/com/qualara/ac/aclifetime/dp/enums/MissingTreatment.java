/*
 * Lists the missing-value handling options, found by case-insensitive name or null if absent.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum MissingTreatment {

  DISCARD, TREATASNEW;

  public static MissingTreatment fromString(String value) {
    for (MissingTreatment val : values()) {
      if (val.name().equalsIgnoreCase(value)) {
        return val;
      }
    }
    return null;
  }
}
