/*
 * Defines the polymorphic ASL random function, whose type follows the argument type it is built
 * with. buildWithArgTypes makes a fresh instance carrying those types, getType chooses Int or Real
 * from them, and apply draws from one java.util.Random shared by all instances.
 */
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
 * ASL function random(n): a random number from 0 up to, not including, n: an Int for an Int n
 * (null when n is not positive), else a Real.
 */
public class Random extends FunctionDef implements Polymorphic {

    /**
     * Argument types recorded by buildWithArgTypes; a plain instance starts with none.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "random";
    }

    /**
     * Parameter and result share type t, chosen by pick from the first recorded argument type with
     * Real and Int as the candidates.
     */
    @Override
    public FunctionType getType() {
        Type t = pick(argType(argTypes, 0), RealType.get(), IntType.get());
        return new FunctionType(t, t);
    }

    /**
     * Returns a new Random holding the given array reference, leaving this instance unchanged.
     */
    @Override
    public Random buildWithArgTypes(Type... argTypes) {
        Random f = new Random();
        f.argTypes = argTypes;
        return f;
    }

    /**
     * One generator shared across every instance and call.
     */
    private static final java.util.Random RANDOM = new java.util.Random();

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // A Long argument takes the integer branch: n = 10 and a draw of 0.73 give (long)
                // 7.3 = 7, so results run from 0 to n - 1; n of 0 or less gives null.
                if (a[0] instanceof Long) {
                    long n = (Long) a[0];
                    return n <= 0 ? null : (long) (RANDOM.nextDouble() * n);
                }
                // Any other argument gives a Real scaled by it: 2.5 with a draw of 0.4 gives 1.0.
                return RANDOM.nextDouble() * toDouble(a[0]);
            }
        }).apply(value);
    }
}
