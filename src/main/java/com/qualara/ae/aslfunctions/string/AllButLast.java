/*
 * Removes a trailing number of characters from a string, taking the count first and the string
 * second in curried form. Counts outside 0 to the string length return null, which also keeps
 * substring from throwing.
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
 * ASL function allButLast(n)(s): s without its last n characters; null when n is negative or
 * longer than s.
 */
public class AllButLast extends FunctionDef {

    @Override
    public String getName() {
        return "allButLast";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), new FunctionType(StringType.get(), StringType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // Held as a long and checked before the int cast, so a count larger than any int
                // is rejected rather than wrapped.
                long n = toLong(a[0]);
                String s = toStr(a[1]);
                if (n < 0 || n > s.length()) {
                    return null;
                }
                // The end index is the length minus n; for "hello", n 2 gives "hel" and n 5 gives
                // "".
                return s.substring(0, s.length() - (int) n);
            }
        }).apply(value);
    }
}
