/*
 * Performs a three-way comparison of two strings in String.compareTo order and returns the result
 * as an ASL integer. compareTo can return any magnitude, so the result is folded down to its sign.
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
 * ASL function compare(s1)(s2): 1 when s1 sorts after s2, -1 when before, 0 when equal.
 */
public class Compare extends FunctionDef {

    @Override
    public String getName() {
        return "compare";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), IntType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // compareTo returns the difference of the first differing code units, or of the
                // lengths when one string is a prefix of the other; "a" against "c" gives -2.
                int c = toStr(a[0]).compareTo(toStr(a[1]));
                // The result is boxed as a Long; "a" against "c" becomes -1, "b" against "b" gives
                // 0, and "abc" against "ab" gives 1.
                return c > 0 ? 1L : c < 0 ? -1L : 0L;
            }
        }).apply(value);
    }
}
