/*
 * Implements "or" over a list of Boolean values by folding them left to right with three-valued
 * logic.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.util.ParamUtils;
import com.qualara.ae.asl.values.VList;

public class OrFunc extends BoolFunc {

  @Override
  public String getName() {
    return "or"; //$NON-NLS-1$
  }

  @Override
  protected Boolean applyBool(VList args) {
    if(args == null)
      return null;
    // An empty list gives false or null depending on treatNullAsFalse; a single element is
    // returned unchanged, because the loop over the empty tail does nothing.
    if (ParamUtils.treatNullAsFalse() && args.isEmpty())
      return false;
    if (!ParamUtils.treatNullAsFalse() && args.isEmpty())
      return null;
    Boolean arg1 = (Boolean) args.head();
    for (Object a : args.tail()) {
      Boolean arg2 = (Boolean) a;
      arg1 = calculate(arg1, arg2);
    }
    return arg1;
  }

  /**
   * Without treatNullAsFalse, true wins over null but false does not: (null, true) gives true,
   * while (null, false) gives null.
   */
  private Boolean calculate(Boolean arg1, Boolean arg2) {
    if (ParamUtils.treatNullAsFalse()) {
      arg1 = arg1 == null ? false : arg1.booleanValue();
      arg2 = arg2 == null ? false : arg2.booleanValue();
    } else {
      if (arg1 == null && arg2 == null)
        return null;
      if (arg1 == null)
        return arg2 ? true : null;
      if (arg2 == null)
        return arg1 ? true : null;
    }
    return arg1 || arg2;
  }

}
