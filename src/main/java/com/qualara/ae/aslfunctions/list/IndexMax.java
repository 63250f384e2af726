/*
 * Finds the zero-based position of the largest number in a list. Null entries are skipped, and the
 * position is compared by looking up the item at the current best index. Ties keep the earliest
 * position. It returns -1 when the list is empty or holds only nulls, and null when the list
 * itself is null.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function indexMax(list): the zero-based index of the largest non-null item of list (the first
 * one on ties), or -1 when there is none.
 */
public class IndexMax extends FunctionDef {

    @Override
    public String getName() {
        return "indexMax";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new ListType(RealType.get()), IntType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                List<Object> l = toList(a[0]);
                // Held as a long so the result is the Long used for Int values; -1 means no
                // non-null item seen yet.
                long best = -1;
                for (int i = 0; i < l.size(); i++) {
                    // A non-null item wins at once while best is -1, and afterwards only if
                    // strictly larger than the item at best. For example, [null, 2, 7, 7] gives 2.
                    if (l.get(i) != null && (best < 0 || toDouble(l.get(i)) > toDouble(l.get((int) best)))) {
                        best = i;
                    }
                }
                // Still -1 when every item is null or the list is empty.
                return best;
            }
        }).apply(value);
    }
}
