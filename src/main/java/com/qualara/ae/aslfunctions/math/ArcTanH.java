/*
 * Defines the ASL arcTanH function, Real to Real, computing the inverse hyperbolic tangent from
 * its logarithm form inside a curried body.
 */
package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function arcTanH(x): the inverse hyperbolic tangent of x, 0.5 * ln((1 + x) / (1 - x)); null
 * when x is outside (-1, 1).
 */
public class ArcTanH extends FunctionDef {

    @Override
    public String getName() {
        return "arcTanH";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), RealType.get());
    }

    /**
     * The curried body returns null for a null argument and for x outside the open interval, else
     * the formula's value.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                double x = toDouble(a[0]);
                // Both bounds are excluded: at x = 1 the denominator 1 - x is zero and at x = -1
                // the logarithm's argument is zero, so null replaces an infinite result. For x =
                // 0.5 the result is 0.5 * ln(3), about 0.5493.
                if (x <= -1 || x >= 1) {
                    return null;
                }
                return 0.5 * Math.log((1.0 + x) / (1.0 - x));
            }
        }).apply(value);
    }
}
