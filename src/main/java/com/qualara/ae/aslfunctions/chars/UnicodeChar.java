/*
 * Implements unicodeChar, turning an Int code into the Char with that code, with null for null or
 * for a code that no single Java char can hold.
 */
package com.qualara.ae.aslfunctions.chars;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function unicodeChar(n): the character with the code n; null when n is not a character code.
 */
public class UnicodeChar extends FunctionDef {

    @Override
    public String getName() {
        return "unicodeChar";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), CharType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                long n = toLong(a[0]);
                // The range 0 to 65535 is checked on the long, before the cast, which would
                // otherwise wrap 65601 to 'A'; codes above 65535 therefore give null.
                if (n < Character.MIN_VALUE || n > Character.MAX_VALUE) {
                    return null;
                }
                // For example 65 gives 'A'.
                return (char) n;
            }
        }).apply(value);
    }
}
