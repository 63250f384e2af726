/*
 * Computes the sample standard deviation of the non-null items in a list of reals, using two
 * passes over the collected numbers. The first pass finds the mean. The second sums the squared
 * deviations, which are divided by the count minus one before the square root is taken. A null
 * list, or fewer than two numbers, gives null.
 */
package com.qualara.ae.aslfunctions.stat;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function sDevN(list): the sample standard deviation of the non-null items of list; null when
 * there are fewer than two.
 */
public class SDevN extends FunctionDef {

    @Override
    public String getName() {
        return "sDevN";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new ListType(RealType.get()), RealType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // Holds only the non-null items; its size n serves both for the mean and for the n
                // - 1 divisor.
                List<Double> v = new ArrayList<Double>();
                for (Object o : toList(a[0])) {
                    if (o != null) {
                        v.add(toDouble(o));
                    }
                }
                if (v.isEmpty()) {
                    return null;
                }
                // With a single number the divisor n - 1 would be zero, so such lists return null
                // instead of NaN.
                if (v.size() < 2) {
                    return null;
                }
                double mean = 0;
                for (double d : v) {
                    mean += d;
                }
                mean /= v.size();
                // The sum of squared distances from the mean is taken only after the mean is
                // complete, because each term needs it.
                double ss = 0;
                for (double d : v) {
                    ss += (d - mean) * (d - mean);
                }
                // For [2, 4, 4, 4, 5, 5, 7, 9] the mean is 5 and the squares sum to 32, so the
                // result is sqrt(32 / 7), about 2.138.
                return Math.sqrt(ss / (v.size() - 1));
            }
        }).apply(value);
    }
}
