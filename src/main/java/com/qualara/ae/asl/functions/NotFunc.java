/*
 * Implements logical "!" on a single Boolean value, with null handling chosen by
 * ParamUtils.treatNullAsFalse().
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.ParamUtils;

public class NotFunc extends FunctionDef {

  @Override
  public String getName() {
    return "!"; //$NON-NLS-1$
  }

  @Override
  public Object apply(Object value) throws EvaluationException {
    Object arg1 = value;
    // With the setting on, a null operand yields false outright rather than the negation of false;
    // with it off, null propagates.
    if (ParamUtils.treatNullAsFalse()) {
      if (arg1 == null)
        return false;
    } else {
      if (arg1 == null)
        return null;
    }
    // A non-Boolean operand fails this cast with ClassCastException.
    return !(Boolean) arg1;
  }

  @Override
  public FunctionType getType() {
    return new FunctionType(BooleanType.get(), BooleanType.get());
  }

}
