/*
 * Four values, looked up case-insensitively by name; fromString returns null when no value
 * matches.
 */
package com.qualara.ac.outputdeprecated.common.settings;

public enum P5Values {

  P5_V1,
  P5_V2,
  P5_V3,
  P5_V4,
  ;

  public static P5Values fromString(String value) {
    for (P5Values p : P5Values.values()) {
      if (0 == p.name().compareToIgnoreCase(value)) {
        return p;
      }
    }
    return null;
  }
}
