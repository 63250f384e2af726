/*
 * Joins two lists, passed one at a time, into a new list with the first list's items before the
 * second's. Both items keep their order and duplicates are kept. A null for either list gives
 * null, while empty lists simply contribute nothing.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function concatList(list1)(list2): the items of list1 followed by those of list2.
 */
public class ConcatList extends FunctionDef {
    /**
     * One type variable for both inputs and the result, so both lists must hold the same item
     * type.
     */
    private final TypeParam t = new TypeParam("T");

    @Override
    public String getName() {
        return "concatList";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new ListType(t), new FunctionType(new ListType(t), new ListType(t)));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The first list is copied into a new ArrayList before addAll, so the argument
                // list itself is not modified. For example, [1, 2] and [3] give [1, 2, 3].
                List<Object> out = new ArrayList<Object>(toList(a[0]));
                out.addAll(toList(a[1]));
                return toVList(out);
            }
        }).apply(value);
    }
}
