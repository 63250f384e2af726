/*
 * Returns the smallest non-null number in a list of reals, ignoring null items, in one pass that
 * tracks the least value so far. A null list, an empty list and a list of only nulls all give
 * null.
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
 * ASL function minN(list): the smallest non-null item of list; null when there is none.
 */
public class MinN extends FunctionDef {

    @Override
    public String getName() {
        return "minN";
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
                // Stays null until a non-null item arrives, which produces the null result for
                // lists without numbers.
                Double min = null;
                for (Object o : toList(a[0])) {
                    // The first non-null item sets min, and each later one replaces it only if
                    // strictly smaller; [4, null, 1, 3] sets 4, then 1, and returns 1.
                    if (o != null && (min == null || toDouble(o) < min)) {
                        min = toDouble(o);
                    }
                }
                return min;
            }
        }).apply(value);
    }
}
