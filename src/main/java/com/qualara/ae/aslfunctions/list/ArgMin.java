/*
 * Picks the list item that a numeric key function ranks lowest. It takes the function, then the
 * list, and calls the function once on each item in list order. It keeps the current best item and
 * its value, and a later item replaces them only with a strictly smaller value. An empty list, or
 * all keys null, gives null.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function argMin(f)(list): the item of list for which f gives the smallest non-null value (the
 * first one on ties); null when there is none.
 */
public class ArgMin extends FunctionDef {
    /**
     * Type variable shared by the function's input, the list items and the returned item.
     */
    private final TypeParam t = new TypeParam("T");

    @Override
    public String getName() {
        return "argMin";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new FunctionType(t, RealType.get()), new FunctionType(new ListType(t), t));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                FunctionDef f = (FunctionDef) a[0];
                Object best = null;
                Double bestValue = null;
                // Each item is passed to f exactly once, in list order.
                for (Object o : toList(a[1])) {
                    Object v = f.apply(o);
                    // Null keys never take part. The first non-null key always wins, and after
                    // that only a strictly smaller key does, so ties keep the first: keys 4, 2,
                    // null, 2 select the second item.
                    if (v != null && (bestValue == null || toDouble(v) < bestValue)) {
                        best = o;
                        bestValue = toDouble(v);
                    }
                }
                // Null when no key was non-null, including an empty list.
                return best;
            }
        }).apply(value);
    }
}
