package com.qualara.ac.acregres.emmeans;

public enum EmmeansReferenceType {
  /** the last category will be the reference */
  LAST, 
  /**
   * No comment is given for VALUE; only LAST is described.
   */
  VALUE;
    
  /**
   * Exact, case-sensitive name match; unknown strings give null.
   */
  public static EmmeansReferenceType fromString(String value) {
    for (EmmeansReferenceType p : EmmeansReferenceType.values()) {
      if (p.name().equals(value))
        return p;
    }
    
    return null;
  }
}
