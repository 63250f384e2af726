/*
 * Implements the ASL function stripAnyChar, typed string, then string, to string. Through curry
 * with the type from getType, the inner function receives the set of characters to drop in a[0]
 * and the text in a[1].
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
 * ASL function stripAnyChar(chars)(s): s without any of the characters of chars.
 */
public class StripAnyChar extends FunctionDef {

    @Override
    public String getName() {
        return "stripAnyChar";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), StringType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String chars = toStr(a[0]);
                StringBuilder sb = new StringBuilder();
                for (char ch : toStr(a[1]).toCharArray()) {
                    // Keeps a character only when chars does not contain it, so chars "-." turns
                    // "1.2-3" into "123" and an empty chars keeps every character. Order and
                    // repeats within chars make no difference.
                    if (chars.indexOf(ch) < 0) {
                        sb.append(ch);
                    }
                }
                return sb.toString();
            }
        }).apply(value);
    }
}
