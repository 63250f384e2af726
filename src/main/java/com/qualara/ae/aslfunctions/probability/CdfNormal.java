/*
 * Exposes the normal cumulative distribution as a three-argument curried ASL function that returns
 * a real. getType declares the curried shape. apply passes that shape and a body to curry, which
 * hands the collected arguments to the body as an array. The body builds a Commons Math normal
 * distribution from the second and third arguments and evaluates it at the first.
 */
package com.qualara.ae.aslfunctions.probability;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MathIllegalArgumentException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function cdfNormal(x)(mean)(sd): the probability that a normal variable with that mean and
 * standard deviation is at most x; null for a standard deviation that is not positive.
 */
public class CdfNormal extends FunctionDef {

    @Override
    public String getName() {
        return "cdfNormal";
    }

    /**
     * Real to (real to (real to real)): three real arguments taken one at a time, then a real
     * result.
     */
    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), new FunctionType(RealType.get(), new FunctionType(RealType.get(), RealType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                // A null in any argument returns null before the distribution is built.
                if (anyNull(a)) {
                    return null;
                }
                // Commons Math rejects a standard deviation of zero or below with a subclass of
                // MathIllegalArgumentException, and the catch turns that into a null result; for
                // example x 0, mean 0, sd 1 gives 0.5, while sd 0 gives null.
                try {
                    return new NormalDistribution(null, toDouble(a[1]), toDouble(a[2])).cumulativeProbability(toDouble(a[0]));
                } catch (MathIllegalArgumentException e) {
                    return null;
                }
            }
        }).apply(value);
    }
}
