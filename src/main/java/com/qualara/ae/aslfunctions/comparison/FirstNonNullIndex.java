/*
 * Finds the position of the first non-null item of a list, scanning from the front, and returns it
 * as a long. It returns -1 when every item is null or the list is empty.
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
 * ASL function firstNonNullIndex(list): the zero-based index of the first non-null item of list,
 * or -1.
 */
public class FirstNonNullIndex extends FunctionDef {

    /**
     * The type variable only leaves the list's item type open.
     */
    private final TypeParam X = new TypeParam("T");

    @Override
    public String getName() {
        return "firstNonNullIndex";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new ListType(X), IntType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                // A null list gives null, which is distinct from the -1 of an all-null or empty
                // list.
                if (anyNull(a)) {
                    return null;
                }
                List<Object> l = toList(a[0]);
                for (int i = 0; i < l.size(); i++) {
                    // Items are tested against null directly, with no comparison helper involved.
                    if (l.get(i) != null) {
                        // For example, [null, null, 7, 8] gives 2.
                        return (long) i;
                    }
                }
                // This is a long like the found index, so both outcomes share the boxed Long type.
                return -1L;
            }
        }).apply(value);
    }
}
