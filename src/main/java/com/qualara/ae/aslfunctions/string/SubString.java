/*
 * Implements the ASL function subString, typed int, then int, then string, to string. Through
 * curry with the type from getType, the inner function reads the start offset from a[0], the
 * length from a[1] and the text from a[2].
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
 * ASL function subString(n)(m)(s): the m characters of s from the zero-based offset n; null when n
 * or m is negative or the range runs past the end.
 */
public class SubString extends FunctionDef {

    @Override
    public String getName() {
        return "subString";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), new FunctionType(IntType.get(), new FunctionType(StringType.get(), StringType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                long n = toLong(a[0]);
                long m = toLong(a[1]);
                String s = toStr(a[2]);
                // The range must end at or before the length. For "hello", n = 1 and m = 3 pass
                // with end 4, while n = 3 and m = 3 reach 6 and return null. m = 0 with n up to
                // the length gives an empty string.
                if (n < 0 || m < 0 || n + m > s.length()) {
                    return null;
                }
                return s.substring((int) n, (int) (n + m));
            }
        }).apply(value);
    }
}
