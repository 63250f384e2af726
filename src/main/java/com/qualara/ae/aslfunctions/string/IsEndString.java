/*
 * Reports where a suffix begins inside a string: the start offset when the string ends with it,
 * and -1 otherwise. The suffix is the first curried argument and the string the second.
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
 * ASL function isEndString(end)(s): the zero-based offset at which end ends s, or -1 when s does
 * not end with it.
 */
public class IsEndString extends FunctionDef {

    @Override
    public String getName() {
        return "isEndString";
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
                String e = toStr(a[0]);
                String s = toStr(a[1]);
                // The offset is the length difference; end "lo" in "hello" gives 3, "hello" in
                // "hello" gives 0, and "xy" gives -1, while an empty end matches every string and
                // returns its length.
                return s.endsWith(e) ? (long) (s.length() - e.length()) : -1L;
            }
        }).apply(value);
    }
}
