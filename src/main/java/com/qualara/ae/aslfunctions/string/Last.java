/*
 * Implements the ASL function last, from string to char: apply passes the argument to curry with
 * the type from getType, and the inner function picks the final character.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function last(s): the last character of s; null for an empty string.
 */
public class Last extends FunctionDef {

    @Override
    public String getName() {
        return "last";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), CharType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                // A null argument yields null.
                if (anyNull(a)) {
                    return null;
                }
                String s = toStr(a[0]);
                // An empty string has no last character, so null is returned instead of indexing
                // at -1. For "abc" the index is 2 and the result is 'c', boxed as a Character.
                return s.isEmpty() ? null : s.charAt(s.length() - 1);
            }
        }).apply(value);
    }
}
