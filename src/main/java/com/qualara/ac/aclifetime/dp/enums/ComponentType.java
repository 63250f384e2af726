/*
 * Names the component kinds, with a case-insensitive name lookup that returns null when no
 * constant matches.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum ComponentType {
  COX, NPDF, PDF, PRM;

  public static ComponentType fromString(String value) {
    for (ComponentType val : values()) {
      if (val.name().equalsIgnoreCase(value)) {
        return val;
      }
    }
    return null;
  }
}
