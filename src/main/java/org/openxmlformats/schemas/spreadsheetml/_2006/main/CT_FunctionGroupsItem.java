/*
 * Wraps a single FunctionGroup reference with no presence flag, so null means none is set.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

public class CT_FunctionGroupsItem
  implements Serializable
{
  private FunctionGroup _functionGroup;

  public FunctionGroup getFunctionGroup()
  {
    return _functionGroup;
  }

  public void setFunctionGroup(FunctionGroup functionGroup)
  {
    _functionGroup = functionGroup;
  }
}
