/*
 * Implements the three-argument ASL function locAnyChar, typed string, then int, then string, to
 * int. curry, given that type from getType, feeds the arguments to the inner function, which
 * searches forward from an offset for any character of a set.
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
 * ASL function locAnyChar(chars)(n)(s): the zero-based index of the first character of s at or
 * after offset n that is one of chars, or -1; null when n is outside s.
 */
public class LocAnyChar extends FunctionDef {

    @Override
    public String getName() {
        return "locAnyChar";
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
                String chars = toStr(a[0]);
                long n = toLong(a[1]);
                String s = toStr(a[2]);
                // The offset must name a character of s, so an empty s always gives null; for s of
                // length 3, n may only be 0 to 2.
                if (n < 0 || n > s.length() - 1) {
                    return null;
                }
                for (int i = (int) n; i < s.length(); i++) {
                    // Each character of s is looked up in chars. For chars ",;" and s "a;b,c" from
                    // n = 2, the first hit is ',' at 3. An empty chars never matches and gives -1.
                    if (chars.indexOf(s.charAt(i)) >= 0) {
                        return (long) i;
                    }
                }
                return -1L;
            }
        }).apply(value);
    }
}
