/*
 * Base for numeric comparison operators that yield a Boolean. apply captures the left operand and
 * returns a FunctionDef that takes the right one, checks that both are Numbers and hands them to
 * compare, which subclasses supply through BoolCompare. getType chooses the declared signature
 * from argTypes, but the returned function always reports Number -> Boolean.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.ParamUtils;
import com.qualara.utilities.i18n.LocMsg;

public abstract class NumberBoolFunc extends FunctionDef implements BoolCompare<Number>, Polymorphic {

  protected Type[] argTypes = new Type[0];
  private static final FunctionType RETURN_TYPE = new FunctionType(NumberType.get(), BooleanType.get());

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
        Object arg2 = value;
        // Either operand being null gives false when treatNullAsFalse is on and null otherwise;
        // this happens before any type check, so a null never raises an error.
        if (ParamUtils.treatNullAsFalse()) {
          if (arg1 == null || arg2 == null) {
            return false;
          }
        } else {
          if (arg1 == null || arg2 == null) {
            return null;
          }
        }
        Number nl;
        Number nr;
        // Runtime values must be Numbers whatever the declared types were; anything else raises
        // EvaluationException naming the value's class.
        if (arg1 instanceof Number)
          nl = (Number) arg1;
        else
          throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, NumberType.get(), arg1.getClass()));
        if (arg2 instanceof Number)
          nr = (Number) arg2;
        else
          throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, NumberType.get(), arg2.getClass()));
        return NumberBoolFunc.this.compare(nl, nr);
      }
    };
  }

  @Override
  public FunctionType getType() {
    if(argTypes.length == 2) {
      Type t1 = argTypes[0];
      // A Date, Time or Timestamp first type fixes both parameters to that type, e.g. (Date, Date)
      // gives Date -> Date -> Boolean; the second declared type is not consulted.
      if (t1 == DateType.get() || t1 == TimeType.get() || t1 == TimestampType.get())
        return new FunctionType(t1, new FunctionType(t1, BooleanType.get()));
    }
    return new FunctionType(NumberType.get(), RETURN_TYPE);
  }
}
