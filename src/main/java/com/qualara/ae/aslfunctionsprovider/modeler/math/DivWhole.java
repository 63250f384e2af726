/*
 * Exposes the curried two-argument ASL function divWhole, typed Real to (Real to Int); curry
 * collects both arguments before the body divides them as doubles.
 */
package com.qualara.ae.aslfunctionsprovider.modeler.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function divWhole(a)(b): the whole part of a / b, the fraction cut off toward zero; null when
 * b is zero.
 */
public class DivWhole extends FunctionDef {

    @Override
    public String getName() {
        return "divWhole";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), new FunctionType(RealType.get(), IntType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                // A null argument or a divisor equal to 0.0 gives null; the test also holds for
                // -0.0.
                if (anyNull(a) || toDouble(a[1]) == 0.0) {
                    return null;
                }
                // The cast to long drops the fraction toward zero: 7 / -2 = -3.5 gives -3.
                // Quotients beyond the long range clamp to its bounds.
                return (long) (toDouble(a[0]) / toDouble(a[1]));
            }
        }).apply(value);
    }
}
