/*
 * Implements the ASL function translateChars, typed string, then string, then string, to string.
 * Through curry with the type from getType, the inner function maps each character of the text in
 * a[2] by its position in from (a[0]) to the character at that position in to (a[1]).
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
 * ASL function translateChars(from)(to)(s): s with each character found in from replaced by the
 * character at the same place in to, or dropped when to is shorter.
 */
public class TranslateChars extends FunctionDef {

    @Override
    public String getName() {
        return "translateChars";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), new FunctionType(StringType.get(), StringType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String from = toStr(a[0]);
                String to = toStr(a[1]);
                StringBuilder sb = new StringBuilder();
                for (char ch : toStr(a[2]).toCharArray()) {
                    // indexOf takes the first place of ch in from, so when a character repeats in
                    // from, its first position wins.
                    int i = from.indexOf(ch);
                    if (i < 0) {
                        sb.append(ch);
                    } else if (i < to.length()) {
                        sb.append(to.charAt(i));
                    }
                }
                return sb.toString();
            }
        }).apply(value);
    }
}
