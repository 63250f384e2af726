/*
 * Turns a settings string into one of two node-size modes, absolute or percentage, by exact
 * case-sensitive match on the constant names.
 */
package com.qualara.ac.tree.chaid.parameter.type;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public enum NodeSizeRequirement
{
  absolute, percentage;

  /**
   * Converts a string to the matching enum value.
   * 
   * @param value
   * @return
   */
  public static NodeSizeRequirement fromString(String value)
  {
    if(value.equals(NodeSizeRequirement.absolute.toString()))
    {
      return NodeSizeRequirement.absolute;
    }

    if(value.equals(NodeSizeRequirement.percentage.toString()))
    {
      return NodeSizeRequirement.percentage;
    }

    // Any other string lands here, including different case or extra spaces; a null value fails
    // earlier, at the equals call.
    throw new ACException(ACMessages.SETTINGS_ERROR);
  }
}
