/*
 * Implements the "%" remainder operator as a curried function: apply captures the left operand and
 * returns a FunctionDef that takes the right operand and computes the remainder. buildWithArgTypes
 * makes a fresh instance holding the operand types, and getType uses them to choose the declared
 * signature. The runtime result depends only on the classes of the values themselves, not on those
 * declared types.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.utilities.i18n.LocMsg;

public class ModFunc extends FunctionDef implements Polymorphic {

  /**
   * Inner type Number -> Real, shared by the returned operand function and by the signature used
   * when operand types are not specialized.
   */
  private static final FunctionType RETURN_TYPE = new FunctionType(NumberType.get(), RealType.get());
  /**
   * Empty until buildWithArgTypes sets it; getType only specializes when exactly two types are
   * present.
   */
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

        // Zero divisor yields null rather than an exception; a fraction like 0.5 is not zero, so
        // 7 % 0.5 is 0.0.
        if (lv == null || rv == null || ((Number) rv).doubleValue() == 0)
          return null;
        // A long result needs both operands to be Long, e.g. 7L % 2L gives 1L and -7L % 3L gives
        // -1L, since Java keeps the dividend's sign; any other numeric mix, Integer included, goes
        // through doubles, so 7.5 % 2 gives 1.5.
        if (lv instanceof Long && rv instanceof Long)
          return ((Number) lv).longValue() % ((Number) rv).longValue();
        else if (lv instanceof Number)
          return ((Number) lv).doubleValue() % ((Number) rv).doubleValue();
        else
          throw new EvaluationException(new LocMsg(AslCompilerMessages.CANNOT_MOD, lv, rv));
      }
    };
  }

  @Override
  public String getName() {
    return "%"; //$NON-NLS-1$
  }

  @Override
  public FunctionType getType() {
    // (Int, Int) gives Int -> Int -> Int; date or time operand types are rejected here at type
    // time, before any value is seen.
    if(argTypes.length == 2) {
      Type t1 = argTypes[0];
      Type t2 = argTypes[1];
      if (BinArithmeticFunc.isDateOrTimeType(t1) || BinArithmeticFunc.isDateOrTimeType(t2))
        throw new TypeMismatch(AslCompilerMessages.TYPE__ARITHMETIC_ERROR, t1.getName(), t2.getName());
      if (t1 instanceof IntType && t2 instanceof IntType) // (Int, Int) -> Int
        return new FunctionType(t1, new FunctionType(t2, IntType.get()));
    }
    return new FunctionType(NumberType.get(), RETURN_TYPE);
  }

  @Override
  public ModFunc buildWithArgTypes(Type ... argTypes) {
    ModFunc f = new ModFunc();
    f.argTypes = argTypes;
    return f;
  }
}
