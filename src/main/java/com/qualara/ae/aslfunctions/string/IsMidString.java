/*
 * Looks for a substring at a position that is neither the start nor the end of a string. The
 * search begins at index 1 to skip a match at the start. The first match found is rejected if it
 * reaches the last character, and the result is that match's index or -1.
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
 * ASL function isMidString(sub)(s): the zero-based index of the first occurrence of sub in s that
 * neither starts nor ends s, or -1.
 */
public class IsMidString extends FunctionDef {

    @Override
    public String getName() {
        return "isMidString";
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
                String sub = toStr(a[0]);
                String s = toStr(a[1]);
                // Starting at 1 skips any match at index 0; for "ab" in "abxab" the search finds
                // 3.
                int i = s.indexOf(sub, 1);
                // A match whose end reaches the string's length touches the end and becomes -1.
                // The body sets i below 0, so the loop runs at most once and no later match is
                // searched. For "ab" in "abxab", 3 + 2 >= 5 gives -1; for "x" in "axa", 1 + 1 < 3
                // gives 1.
                while (i >= 0 && i + sub.length() >= s.length()) {
                    i = -1;
                }
                return (long) i;
            }
        }).apply(value);
    }
}
