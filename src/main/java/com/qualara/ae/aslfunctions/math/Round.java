/*
 * Defines the ASL round function, Real to Int, rounding halves away from zero in a curried body
 * that passes null through.
 */
package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function round(x): x rounded to the nearest integer, halves away from zero (-2.5 gives -3).
 */
public class Round extends FunctionDef {

    @Override
    public String getName() {
        return "round";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), IntType.get());
    }

    /**
     * Builds the function from getType and the body through curry and applies it to value; a null
     * argument yields null.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                double x = toDouble(a[0]);
                // Negatives are mirrored so halves round away from zero: -2.5 becomes -floor(3.0)
                // = -3 and 2.5 becomes floor(3.0) = 3, where Math.round would give -2 for -2.5.
                // The cast then turns the whole-valued double into a long.
                return (long) (x < 0 ? -Math.floor(-x + 0.5) : Math.floor(x + 0.5));
            }
        }).apply(value);
    }
}
