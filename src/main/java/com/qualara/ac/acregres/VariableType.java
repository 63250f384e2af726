/*
 * Lists the variable kinds, with a lookup from an exact constant name.
 */
package com.qualara.ac.acregres;

public enum VariableType {
  UNSPECIFIED_FIELD_TYPE, FREQ_WEIGHT_TYPE, REG_WEIGHT_TYPE, FACTOR_TYPE, COVARIATE_TYPE, DEPENDENT_TYPE,
  OFFSET_TYPE, TRIALS_TYPE, SUBJECT_TYPE;
  
  /**
   * Matching is case-sensitive, and an unknown or null value returns null instead of throwing.
   */
  public static VariableType fromString(String value) {
    for (VariableType p : VariableType.values()) {
      if (p.name().equals(value))
        return p;
    }

    return null;
  }
}
