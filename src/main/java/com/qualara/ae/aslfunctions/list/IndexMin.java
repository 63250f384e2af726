/*
 * Finds the zero-based position of the smallest number in a list. Null entries are skipped, and
 * each candidate is compared with the item at the current best index. Ties keep the first
 * position. It returns -1 when there is no non-null item, and null when the list argument is null.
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
 * ASL function indexMin(list): the zero-based index of the smallest non-null item of list (the first
 * one on ties), or -1 when there is none.
 */
public class IndexMin extends FunctionDef {

    @Override
    public String getName() {
        return "indexMin";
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
                // A long, so the returned value is a Long for the Int result; -1 marks that
                // nothing has been chosen yet.
                long best = -1;
                for (int i = 0; i < l.size(); i++) {
                    // The first non-null item is taken while best is -1, and after that only a
                    // strictly smaller item. For example, [5, null, 1, 1] gives 2.
                    if (l.get(i) != null && (best < 0 || toDouble(l.get(i)) < toDouble(l.get((int) best)))) {
                        best = i;
                    }
                }
                // An empty or all-null list leaves -1.
                return best;
            }
        }).apply(value);
    }
}
