package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function abs(x): the absolute value of x; an Int gives an Int and a Real a Real.
 */
public class Abs extends FunctionDef implements Polymorphic {

    /**
     * Argument types from buildWithArgTypes; empty on an instance made by the constructor.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "abs";
    }

    @Override
    public FunctionType getType() {
        Type t = pick(argType(argTypes, 0), RealType.get(), IntType.get());
        // Parameter and result share one type, so Int stays Int and Real stays Real.
        return new FunctionType(t, t);
    }

    @Override
    public Abs buildWithArgTypes(Type... argTypes) {
        Abs f = new Abs();
        f.argTypes = argTypes;
        return f;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // Int values arrive as Long, so this branch returns a Long: -3 gives 3.
                if (a[0] instanceof Long) {
                    return Math.abs((Long) a[0]);
                }
                return Math.abs(toDouble(a[0]));
            }
        }).apply(value);
    }
}
