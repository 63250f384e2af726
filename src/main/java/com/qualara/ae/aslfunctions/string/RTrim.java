/*
 * Implements the ASL function rTrim, from string to string: apply passes the argument to curry
 * with the type from getType, and the inner function cuts trailing white space.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function rTrim(s): s without trailing white space.
 */
public class RTrim extends FunctionDef {

    @Override
    public String getName() {
        return "rTrim";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), StringType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String s = toStr(a[0]);
                int i = s.length();
                // Moves i left while the character before it is white space by
                // Character.isWhitespace. For "ab  " i goes from 4 to 2 and the result is "ab".
                // Testing i > 0 first keeps charAt(i - 1) in range for blank or empty strings.
                while (i > 0 && Character.isWhitespace(s.charAt(i - 1))) {
                    i--;
                }
                return s.substring(0, i);
            }
        }).apply(value);
    }
}
