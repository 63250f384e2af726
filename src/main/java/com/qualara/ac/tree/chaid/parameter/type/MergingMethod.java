package com.qualara.ac.tree.chaid.parameter.type;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Merging method
 */
public enum MergingMethod
{
  chaid, exhaustiveChaid;

  /**
   * Converts a string to the matching enum value.
   * 
   * @param value
   * @return
   */
  public static MergingMethod fromString(String value)
  {
    // Matching is exact and case-sensitive against the constant name; a null value throws
    // NullPointerException, any other unmatched string throws ACException.
    if(value.equals(MergingMethod.chaid.toString()))
    {
      return MergingMethod.chaid;
    }

    if(value.equals(MergingMethod.exhaustiveChaid.toString()))
    {
      return MergingMethod.exhaustiveChaid;
    }

    throw new ACException(ACMessages.SETTINGS_ERROR);
  }
}
