/*
 * Implements "+" as a curried function: apply captures the left operand and returns a FunctionDef
 * that adds the right operand. getType picks the declared signature from the two operand types
 * stored by buildWithArgTypes. Date and time pairings get their own result type, and every other
 * pair is left to the inherited arithmetic signature. The returned function reports the inner part
 * of that signature.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;

public class PlusFunc extends BinArithmeticFunc {

  @Override
  public Object apply(Object value) throws EvaluationException {
    Object arg1 = value;
    return new FunctionDef() {
      @Override
      public FunctionType getType() {
        // E.g. with argTypes (Date, Int) the outer type is Date -> Int -> Date, so this returns
        // Int -> Date.
        return (FunctionType) PlusFunc.this.getType().getReturnType();
      }

      @Override
      public Object apply(Object value) throws EvaluationException {
        Object lv = arg1;
        Object rv = value;

        if (lv == null || rv == null)
          return null;
        // Integer and Long in any mix add as long, e.g. 2 + 3L gives 5L; other numbers add as
        // doubles, so 2 + 3.5 gives 5.5, and an infinite double sum is returned as is.
        if ((lv instanceof Long || lv instanceof Integer) && (rv instanceof Integer || rv instanceof Long))
          return ((Number) lv).longValue() + ((Number) rv).longValue();
        if (lv instanceof Number && rv instanceof Number)
          return ((Number) lv).doubleValue() + ((Number) rv).doubleValue();
        throw new EvaluationException(new LocMsg(AslCompilerMessages.CANNOT_ADD, lv, rv));
      }
    };
  }

  @Override
  public String getName() {
    return "+"; //$NON-NLS-1$
  }

  @Override
  public FunctionType getType() {
    if(argTypes.length == 2) {
      Type left = argTypes[0];
      Type right = argTypes[1];
      // A Date, Time or Timestamp plus an Int or Real, on either side, is typed as that date or
      // time type; any other pair, including two dates, falls to the inherited signature.
      if ((left == DateType.get() && (right == IntType.get() || right == RealType.get()))
        || ((left == IntType.get() || left == RealType.get()) && right == DateType.get()))
        return new FunctionType(left, new FunctionType(right, DateType.get()));
      else if ((left == TimeType.get() && (right == IntType.get() || right == RealType.get()))
          || ((left == IntType.get() || left == RealType.get()) && right == TimeType.get()))
          return new FunctionType(left, new FunctionType(right, TimeType.get()));
      else if ((left == TimestampType.get() && (right == IntType.get() || right == RealType.get()))
          || ((left == IntType.get() || left == RealType.get()) && right == TimestampType.get()))
          return new FunctionType(left, new FunctionType(right, TimestampType.get()));
      else
        return super.getType();
    }
    // Without exactly two argument types the signature is Number -> Number -> RETURN_TYPE.
    return new FunctionType(NumberType.get(), RETURN_TYPE);
  }

  @Override
  public PlusFunc buildWithArgTypes(Type ... argTypes) {
    PlusFunc f = new PlusFunc();
    f.argTypes = argTypes;
    return f;
  }

}
