/*
 * Two constants, with a fromString lookup that returns null for unknown or null names.
 */
package com.qualara.ac.acregres.emmeans;

public enum EmmeansType {
  LINEAR_PREDICTOR, RESPONSE;
  
  public static EmmeansType fromString(String value) {
    for (EmmeansType p : EmmeansType.values()) {
      if (p.name().equals(value))
        return p;
    }
    return null;
  }
}
