/*
 * Implements the ASL function startString, typed int, then string, to string. apply passes the
 * count (a[0]) and the string (a[1]) to the inner function through curry with the type from
 * getType.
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
 * ASL function startString(n)(s): the first n characters of s (all of s when it is shorter); null
 * when n is negative.
 */
public class StartString extends FunctionDef {

    @Override
    public String getName() {
        return "startString";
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
                long n = toLong(a[0]);
                String s = toStr(a[1]);
                // Only a negative count gives null; a count of 0 gives an empty string.
                if (n < 0) {
                    return null;
                }
                // Clamping to the length makes an oversized n return all of s, so n = 10 on "abc"
                // gives "abc". The clamped value fits in int, so the cast keeps it unchanged even
                // when n is beyond int range.
                return s.substring(0, (int) Math.min(n, s.length()));
            }
        }).apply(value);
    }
}
