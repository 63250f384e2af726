/*
 * Implements the ASL function skipCharBack, typed char, then int, then string, to int. a[0] holds
 * the character to skip, a[1] the start offset and a[2] the string. The inner function, reached
 * through curry with the type from getType, scans backward for the first different character.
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
 * ASL function skipCharBack(c)(n)(s): the zero-based index of the last character of s at or before
 * offset n that is not c, or -1; null when n is outside s.
 */
public class SkipCharBack extends FunctionDef {

    @Override
    public String getName() {
        return "skipCharBack";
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
                // Rejecting n outside 0 to length - 1 keeps the first charAt(n) of the backward
                // loop in range.
                if (n < 0 || n > s.length() - 1) {
                    return null;
                }
                for (int i = (int) n; i >= 0; i--) {
                    // For c ' ', n = 4 and s "ab   " the scan checks 4, 3 and 2, then stops at 1.
                    // When index 0 also equals c, the loop ends and -1 is returned.
                    if (s.charAt(i) != c) {
                        return (long) i;
                    }
                }
                return -1L;
            }
        }).apply(value);
    }
}
