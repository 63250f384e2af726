/*
 * The two directions of a selection step, with lookup by name.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

public enum VariableSelectionDirection {
	ENTER, REMOVE;

	  /**
	   * Exact, case-sensitive match; unknown or null input gives null.
	   */
	  public static VariableSelectionDirection fromString(String value)
	  {
	    for (VariableSelectionDirection p : values())
	    {
	      if (p.name().equals(value))
	      {
	        return p;
	      }
	    }
	    return null;
	  }
}
