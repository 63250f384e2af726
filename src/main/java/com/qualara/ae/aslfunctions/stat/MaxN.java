/*
 * Returns the largest non-null number in a list of reals, skipping null items, in a single pass
 * that keeps the best value seen so far. A null list, an empty list and a list holding only nulls
 * all give null.
 */
package com.qualara.ae.aslfunctions.stat;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function maxN(list): the largest non-null item of list; null when there is none.
 */
public class MaxN extends FunctionDef {

    @Override
    public String getName() {
        return "maxN";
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
                // Stays null until the first non-null item is seen, which is how an empty or
                // all-null list yields null.
                Double max = null;
                for (Object o : toList(a[0])) {
                    // The first non-null item always sets max, and later ones replace it only when
                    // strictly greater; for [2, null, 5, 5, 1], max goes 2, then 5, and stays 5.
                    if (o != null && (max == null || toDouble(o) > max)) {
                        max = toDouble(o);
                    }
                }
                return max;
            }
        }).apply(value);
    }
}
