/*
 * Implements the "*" operator as a curried function: apply captures the left operand and returns a
 * FunctionDef that multiplies it by the right operand. getType rejects date or time operand types
 * and otherwise defers to the inherited arithmetic signature. The returned function reports the
 * inner part of that same signature.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.utilities.i18n.LocMsg;

public class MultFunc extends BinArithmeticFunc {

  @Override
  public Object apply(Object value) throws EvaluationException {
    Object arg1 = value;
    return new FunctionDef() {

      @Override
      public FunctionType getType() {
        // Derived from the outer signature on each call, so it follows whatever argTypes
        // buildWithArgTypes stored.
        return (FunctionType) MultFunc.this.getType().getReturnType();
      }

      @Override
      public Object apply(Object value) throws EvaluationException {
        Object lv = arg1;
        Object rv = value;

        if (lv == null || rv == null)
          return null;
        // Any mix of Integer and Long multiplies as long, e.g. 6 * 7L gives 42L; a long product
        // that overflows wraps as Java long arithmetic does.
        if ((lv instanceof Long || lv instanceof Integer) && (rv instanceof Integer || rv instanceof Long))
          return ((Number) lv).longValue() * ((Number) rv).longValue();
        if (lv instanceof Number && rv instanceof Number) {
          double d = ((Number) lv).doubleValue() * ((Number) rv).doubleValue();
          // An overflowing or undefined product becomes null, e.g. 1e200 * 1e200 is infinite and
          // so yields null.
          if (Double.isInfinite(d) || Double.isNaN(d))
            return null;
          return d;
        }
        throw new EvaluationException(new LocMsg(AslCompilerMessages.CANNOT_MULT, lv, rv));
      }
    };
  }

  @Override
  public String getName() {
    return "*"; //$NON-NLS-1$
  }

  @Override
  public MultFunc buildWithArgTypes(Type ... argTypes) {
    MultFunc f = new MultFunc();
    f.argTypes = argTypes;
    return f;
  }

  @Override
  public FunctionType getType() {
    if(argTypes.length == 2) {
      Type left = argTypes[0];
      Type right = argTypes[1];
      if (isDateOrTimeType(left) || isDateOrTimeType(right))
        throw new TypeMismatch(AslCompilerMessages.TYPE__ARITHMETIC_ERROR, left.getName(), right.getName());
    }
    return super.getType();
  }

}
