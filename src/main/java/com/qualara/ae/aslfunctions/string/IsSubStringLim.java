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
 * ASL function isSubStringLim(sub)(n)(m)(s): the zero-based index of the first occurrence of sub
 * that lies wholly within the characters n (included) to m (excluded) of s, or -1; null when the
 * range is not within s.
 */
public class IsSubStringLim extends FunctionDef {

    @Override
    public String getName() {
        return "isSubStringLim";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(IntType.get(), new FunctionType(IntType.get(), new FunctionType(StringType.get(), IntType.get()))));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String sub = toStr(a[0]);
                long from = toLong(a[1]);
                long to = toLong(a[2]);
                String s = toStr(a[3]);
                // After this check 0 <= from <= to <= s.length(), so both int casts below are
                // exact and substring cannot throw.
                if (from < 0 || from > to || to > s.length()) {
                    return null;
                }
                // Cutting s at to rejects a match that runs past the range:
                // isSubStringLim("bc")(0)(2)("abc") is -1. Only the end is cut, so the index stays
                // relative to s: isSubStringLim("b")(1)(3)("abcb") is 1.
                int i = s.substring(0, (int) to).indexOf(sub, (int) from);
                return (long) i;
            }
        }).apply(value);
    }
}
