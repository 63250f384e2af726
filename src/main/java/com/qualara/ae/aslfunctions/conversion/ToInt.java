/*
 * Converts any value to a long. Numbers are truncated, booleans become 1 or 0, and text is trimmed
 * and parsed, first as a long and then as a double. Text that neither parse accepts, or a null
 * argument, gives null.
 */
package com.qualara.ae.aslfunctions.conversion;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function toInt(v): v as an integer: a number truncated toward zero, a string parsed (null
 * when it is no number), true as 1 and false as 0.
 */
public class ToInt extends FunctionDef {

    @Override
    public String getName() {
        return "toInt";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(AnyType.get(), IntType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                if (a[0] instanceof Number) {
                    return (long) toDouble(a[0]);
                }
                if (a[0] instanceof Boolean) {
                    // Booleans are tested before the text path, so true gives 1 instead of an
                    // attempt to parse its text.
                    return ((Boolean) a[0]) ? 1L : 0L;
                }
                String s = toStr(a[0]).trim();
                try {
                    // parseLong goes first because it keeps every digit of a long. For example,
                    // 9007199254740993 stays exact here but would become 9007199254740992 through
                    // parseDouble.
                    return Long.parseLong(s);
                } catch (NumberFormatException e) {
                    try {
                        // This fallback accepts decimal or exponent text and truncates it. For
                        // example, "3.9" gives 3 and "1e3" gives 1000.
                        return (long) Double.parseDouble(s);
                    } catch (NumberFormatException e2) {
                        return null;
                    }
                }
            }
        }).apply(value);
    }
}
