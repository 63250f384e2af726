package com.qualara.ac.tree.chaid.parameter.type;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Chi-square type
 */
public enum ChiSquareType
{
  pearson, likelihood;

  /**
   * Converts a string to the matching enum value.
   * 
   * @param value
   * @return
   */
  public static ChiSquareType fromString(String value)
  {
    // Matching is exact and case-sensitive against the constant name; a null value throws
    // NullPointerException, any other unmatched string throws ACException.
    if(value.equals(ChiSquareType.pearson.toString()))
    {
      return ChiSquareType.pearson;
    }

    if(value.equals(ChiSquareType.likelihood.toString()))
    {
      return ChiSquareType.likelihood;
    }

    throw new ACException(ACMessages.SETTINGS_ERROR);
  }
}
