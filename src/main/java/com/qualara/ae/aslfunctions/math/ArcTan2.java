/*
 * Defines the two-argument ASL arcTan2 function, curried one Real at a time, returning the angle
 * Math.atan2 computes.
 */
package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function arcTan2(y)(x): the angle in radians of the point (x, y), from -pi to pi.
 */
public class ArcTan2 extends FunctionDef {

    @Override
    public String getName() {
        return "arcTan2";
    }

    /**
     * Real -> (Real -> Real): two Reals are taken one after the other and a Real is returned.
     */
    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), new FunctionType(RealType.get(), RealType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // a[0] goes to Math.atan2 as y and a[1] as x, so order matters: a[0] = 1 with a[1]
                // = 0 gives pi/2, about 1.5708, while swapped it gives 0.
                return Math.atan2(toDouble(a[0]), toDouble(a[1]));
            }
        }).apply(value);
    }
}
