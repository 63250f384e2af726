/*
 * Locates the n-th non-overlapping occurrence of a pattern in a string, counting from 1, by
 * repeating indexOf. Each search starts just after the previous match. The curried arguments are
 * the pattern, the count n and the searched string, in that order.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function isSubStringCount(sub)(n)(s): the zero-based index of the n-th (from 1) non-
 * overlapping occurrence of sub in s, or -1; null when n is below 1 or sub is empty.
 */
public class IsSubStringCount extends FunctionDef {

    @Override
    public String getName() {
        return "isSubStringCount";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(IntType.get(), new FunctionType(StringType.get(), IntType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String sub = toStr(a[0]);
                // Kept as a long, so a count beyond the int range is still accepted and simply
                // runs out of matches.
                long n = toLong(a[1]);
                String s = toStr(a[2]);
                // An empty pattern matches at every index without advancing, so it is rejected
                // before any search, along with counts below 1.
                if (n < 1 || sub.isEmpty()) {
                    return null;
                }
                // This first search covers n = 1, and the loop below runs up to n - 1 more times.
                int i = s.indexOf(sub);
                // The loop stops early once i is -1, so a count larger than the number of matches
                // yields -1; for "aa" in "aaaaa", n 1 gives 0, n 2 gives 2, and n 3 gives -1.
                for (long k = 1; k < n && i >= 0; k++) {
                    i = s.indexOf(sub, i + sub.length());
                }
                return (long) i;
            }
        }).apply(value);
    }
}
