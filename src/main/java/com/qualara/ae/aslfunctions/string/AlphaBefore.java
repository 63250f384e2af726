/*
 * Tests whether the first string sorts at or before the second, using String.compareTo. That
 * method orders by UTF-16 code units, with no locale rules or case folding. The first string is
 * the first curried argument.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function alphaBefore(s1)(s2): true when s1 sorts before s2 or equals it.
 */
public class AlphaBefore extends FunctionDef {

    @Override
    public String getName() {
        return "alphaBefore";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), BooleanType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // Equal strings count as before, so ("abc", "abc") is true; uppercase letters have
                // lower code units than lowercase ones, so ("Z", "a") is true and ("a", "Z") is
                // false; a prefix sorts first, so ("ab", "abc") is true.
                return toStr(a[0]).compareTo(toStr(a[1])) <= 0;
            }
        }).apply(value);
    }
}
