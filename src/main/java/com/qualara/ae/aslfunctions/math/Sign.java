/*
 * Defines the ASL sign function, Real to Int, reducing Math.signum to a long in a curried body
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
 * ASL function sign(x): -1, 0 or 1 by the sign of x.
 */
public class Sign extends FunctionDef {

    @Override
    public String getName() {
        return "sign";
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
                // Math.signum gives -1.0, 0.0 or 1.0 and the cast makes a long: -0.3 gives -1,
                // zero gives 0, and NaN, which signum passes through, also becomes 0.
                return (long) Math.signum(toDouble(a[0]));
            }
        }).apply(value);
    }
}
