/*
 * Implements the ASL function locChar, typed char, then int, then string, to int. apply hands the
 * arguments to curry with that type, and the inner function finds a character at or after a
 * starting offset.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function locChar(c)(n)(s): the zero-based index of the first c in s at or after offset n, or
 * -1; null when n is outside s.
 */
public class LocChar extends FunctionDef {

    @Override
    public String getName() {
        return "locChar";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(CharType.get(), new FunctionType(IntType.get(), new FunctionType(StringType.get(), IntType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                char c = toChar(a[0]);
                long n = toLong(a[1]);
                String s = toStr(a[2]);
                // Offsets outside 0 to length - 1 give null before any search, so an empty s
                // always gives null.
                if (n < 0 || n > s.length() - 1) {
                    return null;
                }
                // String.indexOf searches from n forward and returns -1 when c is absent. For c
                // 'a', n = 1 and s "banana" the result is 1, widened to long.
                return (long) s.indexOf(c, (int) n);
            }
        }).apply(value);
    }
}
