/*
 * Implements valueAt as a curried function: the index comes first, then the list whose item is
 * picked.
 */
package com.qualara.ae.aslfunctions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function valueAt(n)(list): the item of list at the zero-based index n; null when n is
 * outside the list.
 */
public class ValueAt extends FunctionDef {

    /**
     * Shared by the list items and the result, so the result takes the item type of the list.
     */
    private final TypeParam X = new TypeParam("T");

    @Override
    public String getName() {
        return "valueAt";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), new FunctionType(new ListType(X), X));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // Bounds are checked on the long before the int cast, which would otherwise wrap
                // 4294967296 to index 0.
                long n = toLong(a[0]);
                List<Object> l = toList(a[1]);
                // For [a, b, c], index 1 gives b, while 3 or -1 give null.
                return n < 0 || n >= l.size() ? null : l.get((int) n);
            }
        }).apply(value);
    }
}
