/*
 * Defines the ASL arcSinH function, Real to Real, computing the inverse hyperbolic sine through
 * its logarithm form in a curried body.
 */
package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function arcSinH(x): the inverse hyperbolic sine of x, ln(x + sqrt(x*x + 1)).
 */
public class ArcSinH extends FunctionDef {

    @Override
    public String getName() {
        return "arcSinH";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), RealType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                double x = toDouble(a[0]);
                // No range check is needed, since x*x + 1 is at least 1 for every real x; x = 1
                // gives ln(1 + 1.4142), about 0.8814.
                return Math.log(x + Math.sqrt(x * x + 1.0));
            }
        }).apply(value);
    }
}
