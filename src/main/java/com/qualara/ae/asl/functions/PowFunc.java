/*
 * Implements "^" as a curried function: apply captures the base and returns a FunctionDef that
 * takes the exponent and computes Math.pow on both as doubles. getType only rejects date or time
 * operand types. Unlike the "%" and "+" operators it never specializes, so the declared result is
 * always Real.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.validation.ValidationUtils;

public class PowFunc extends FunctionDef implements Polymorphic {

  private static final FunctionType RETURN_TYPE = new FunctionType(NumberType.get(), RealType.get());
  protected Type[] argTypes = new Type[0];

  @Override
  public Object apply(Object value) throws EvaluationException {
    Object arg1 = value;
    return new FunctionDef() {
      @Override
      public FunctionType getType() {
        return RETURN_TYPE;
      }

      @Override
      public Object apply(Object value) throws EvaluationException {
        Object lv = arg1;
        Object rv = value;

        if (lv == null || rv == null)
          return null;
        // Even integer operands give a double, e.g. 2 ^ 10 is 1024.0; the raw Math.pow result,
        // which is NaN for a negative base with a fractional exponent such as (-8) ^ 0.5, passes
        // through ValidationUtils.checkDoubleValue before being returned.
        if (lv instanceof Number && rv instanceof Number)
          return ValidationUtils.checkDoubleValue(Math.pow(((Number) lv).doubleValue(), ((Number) rv).doubleValue()));
        throw new EvaluationException(new LocMsg(AslCompilerMessages.CANNOT_POW, lv, rv));
      }
    };
  }

  @Override
  public String getName() {
    return "^"; //$NON-NLS-1$
  }

  @Override
  public FunctionType getType() {
    // Operand types matter only for rejection; every accepted pair, and an instance without two
    // types, declares Number -> Number -> Real.
    if(argTypes.length == 2) {
      Type t1 = argTypes[0];
      Type t2 = argTypes[1];
      if (BinArithmeticFunc.isDateOrTimeType(t1) || BinArithmeticFunc.isDateOrTimeType(t2))
        throw new TypeMismatch(AslCompilerMessages.TYPE__ARITHMETIC_ERROR, t1.getName(), t2.getName());
    }
    return new FunctionType(NumberType.get(), RETURN_TYPE);
  }

  @Override
  public FunctionDef buildWithArgTypes(Type ... argTypes) {
    PowFunc f = new PowFunc();
    f.argTypes = argTypes;
    return f;
  }

}
