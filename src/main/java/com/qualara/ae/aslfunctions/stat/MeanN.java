/*
 * Averages the non-null items of a list of reals. One pass collects the numbers and drops nulls, a
 * second pass sums them, and the sum is divided by the count of numbers kept, not by the list
 * length. A null list, or a list with no numbers, gives null.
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
 * ASL function meanN(list): the mean of the non-null items of list; null when there is none.
 */
public class MeanN extends FunctionDef {

    @Override
    public String getName() {
        return "meanN";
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
                // Only non-null items go in, so its size is the divisor.
                List<Double> v = new ArrayList<Double>();
                for (Object o : toList(a[0])) {
                    if (o != null) {
                        v.add(toDouble(o));
                    }
                }
                // Guards the division below; without it an empty list would give 0.0 / 0 = NaN
                // instead of null.
                if (v.isEmpty()) {
                    return null;
                }
                double sum = 0;
                for (double d : v) {
                    sum += d;
                }
                // For [2, null, 4], v holds 2 and 4, so the result is 6 / 2 = 3, not 6 / 3.
                return sum / v.size();
            }
        }).apply(value);
    }
}
