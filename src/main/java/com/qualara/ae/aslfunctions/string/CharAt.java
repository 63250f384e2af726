/*
 * Picks a single character out of a string by zero-based position, curried as the string first and
 * the index second, and returns a char. Positions outside the string give null instead of letting
 * charAt throw.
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
 * ASL function charAt(s)(n): the character of s at the zero-based index n; null when n is outside
 * s.
 */
public class CharAt extends FunctionDef {

    @Override
    public String getName() {
        return "charAt";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(IntType.get(), CharType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String s = toStr(a[0]);
                // Read as a long so that huge indexes fail the range check before the int cast.
                long n = toLong(a[1]);
                // Valid positions run from 0 to length minus 1; for "abc", n 0 gives 'a' and n 2
                // gives 'c', n 3 and n -1 give null, and any n on the empty string gives null.
                if (n < 0 || n >= s.length()) {
                    return null;
                }
                return s.charAt((int) n);
            }
        }).apply(value);
    }
}
