/*
 * Scans a list from the front for the first item that same matches with a given value, and returns
 * that position as a long. It returns -1 when no item matches, and null when anyNull flags an
 * argument.
 */
package com.qualara.ae.aslfunctions.comparison;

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
 * ASL function firstIndex(v)(list): the zero-based index of the first item of list equal to v, or
 * -1.
 */
public class FirstIndex extends FunctionDef {

    /**
     * This type variable ties the searched value's type to the list's item type.
     */
    private final TypeParam X = new TypeParam("T");

    @Override
    public String getName() {
        return "firstIndex";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(X, new FunctionType(new ListType(X), IntType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The value is a[0] and the list is a[1], in the order of the curried type.
                List<Object> l = toList(a[1]);
                for (int i = 0; i < l.size(); i++) {
                    // Unlike the count functions, this passes items to same even when they are
                    // null.
                    if (same(l.get(i), a[0])) {
                        // The method returns at the first match, so later duplicates are ignored.
                        // For example, v = 2 over [5, 2, 2] gives 1.
                        return (long) i;
                    }
                }
                // -1L is a long like the found indexes, so both outcomes share one boxed type. An
                // empty list also ends here.
                return -1L;
            }
        }).apply(value);
    }
}
