/*
 * Base for comparison operators that accept numbers, strings or characters and yield a Boolean.
 * apply captures the left operand and returns a FunctionDef that takes the right operand. That
 * function dispatches on the left value's runtime class and calls the matching compare overload,
 * which subclasses supply. At type time, getType runs validateTypes on the two stored operand
 * types to pick one common comparison type, which it uses for both parameters.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.ae.asl.util.ParamUtils;
import com.qualara.utilities.i18n.LocMsg;

public abstract class PolyBoolFunc extends FunctionDef implements Polymorphic {

  protected Type[] argTypes = new Type[0];
  /**
   * Type variable T, used as the parameter type while the operand types are still unknown.
   */
  protected TypeParam t = new TypeParam("T"); //$NON-NLS-1$
  /**
   * An instance field rather than a static one, because it is built on this instance's own T.
   */
  private final FunctionType RETURN_TYPE = new FunctionType(t, BooleanType.get());

  @Override
  public Object apply(Object value) throws EvaluationException {
    Object arg1 = value;
    return new FunctionDef() {
      @Override
      public FunctionType getType() {
        // Reads argTypes[0], so it relies on operand types having been set; a String or Char first
        // type gives t1 -> Boolean, and any other gives T -> Boolean.
        Type t1 = argTypes[0];
        if (t1 == StringType.get() || t1 == CharType.get())
          return new FunctionType(t1, BooleanType.get());
        else
          return RETURN_TYPE;
      }

      @Override
      public Object apply(Object value) throws EvaluationException {
        Object arg2 = value;
        // Null operands short-circuit before dispatch: the result is false with treatNullAsFalse,
        // and null otherwise.
        if (ParamUtils.treatNullAsFalse()) {
          if (arg1 == null || arg2 == null) {
            return false;
          }
        } else {
          if (arg1 == null || arg2 == null) {
            return null;
          }
        }
        // The left value's class picks the overload, and the right value must be of the same kind,
        // e.g. 3 compared with "3" raises EvaluationException expecting a number; a left value
        // that is none of the three kinds raises UNEXPECTED_TYPE.
        if (arg1 instanceof Number) {
          Number nl = (Number) arg1, nr;
          if (arg2 instanceof Number) {
            nr = (Number) arg2;
            return PolyBoolFunc.this.compare(nl, nr);
          } else {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, NumberType.get(),
                arg2.getClass()));
          }
        } else if (arg1 instanceof String) {
          String sl = (String) arg1, sr;
          if (arg2 instanceof String) {
            sr = (String) arg2;
            return PolyBoolFunc.this.compare(sl, sr);
          } else {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, StringType.get(),
                arg2.getClass()));
          }
        } else if (arg1 instanceof Character) {
          Character chl = (Character) arg1, chr;
          if (arg2 instanceof Character) {
            chr = (Character) arg2;
            return PolyBoolFunc.this.compare(chl, chr);
          } else {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, CharType.get(),
                arg2.getClass()));
          }
        } else
          throw new EvaluationException(new LocMsg(AslCompilerMessages.UNEXPECTED_TYPE, arg1.getClass()));
      }
    };
  }

  public abstract Boolean compare(Number arg1, Number arg2);
  public abstract Boolean compare(String arg1, String arg2);
  public abstract Boolean compare(Character arg1, Character arg2);

  @Override
  public FunctionType getType() {
    if(argTypes.length == 2) {
      Type t1 = argTypes[0];
      Type t2 = argTypes[1];
      // The common type serves both parameters, e.g. (T, Int) becomes Number -> Number -> Boolean.
      Type comp = validateTypes(t1, t2);
      return new FunctionType(comp, new FunctionType(comp, BooleanType.get()));
    }
    return new FunctionType(t, RETURN_TYPE);
  }

  /**
   * The checks run in order and the first match decides. Two type variables give Number. Mixing
   * two different kinds among Number, String and Char is a mismatch, reported on t2. A type
   * variable paired with a type of none of those kinds is rejected, and the concrete type is
   * marked as bad. Otherwise the kind present on either side wins, with Number before String
   * before Char.
   */
  protected Type validateTypes(Type t1, Type t2) {
    boolean t1Var = t1.isTypeVariable();
    boolean t2Var = t2.isTypeVariable();
    boolean t1Number = t1.isSubTypeOf(NumberType.get());
    boolean t2Number = t2.isSubTypeOf(NumberType.get());
    boolean t1String = t1.isSubTypeOf(StringType.get());
    boolean t2String = t2.isSubTypeOf(StringType.get());
    boolean t1Char = t1.isSubTypeOf(CharType.get());
    boolean t2Char = t2.isSubTypeOf(CharType.get());
    if (t1Var && t2Var)
      return NumberType.get();
    if ((t1Number && (t2String || t2Char)) || (t1String && (t2Number || t2Char)) || (t1Char && (t2Number || t2String)))
      throw new TypeMismatch(new LocMsg(AslCompilerMessages.EXPECT_TYPE, t1, t2)).setBadType(t2);
    if (t1Var && !t2Number && !t2String && !t2Char)
      throw new TypeMismatch(new LocMsg(AslCompilerMessages.UNEXPECTED_TYPE, t2)).setBadType(t2);
    if (t2Var && !t1Number && !t1String && !t1Char)
      throw new TypeMismatch(new LocMsg(AslCompilerMessages.UNEXPECTED_TYPE, t1)).setBadType(t1);
    // E.g. (T, String) reaches the String test and gives String, and (Int, T) gives Number; two
    // concrete types of none of the three kinds fall through to T.
    if (t1Number || t2Number)
      return NumberType.get();
    if (t1String || t2String)
      return StringType.get();
    if (t1Char || t2Char)
      return CharType.get();
    return t;
  }
}
