/*
 * Implements unicodeValue, giving the code of one Char argument as an Int, or null for null.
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
 * ASL function unicodeValue(c): the code of the character c.
 */
public class UnicodeValue extends FunctionDef {

    @Override
    public String getName() {
        return "unicodeValue";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(CharType.get(), IntType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The char is widened to a Long, the runtime form of Int, so 'A' gives 65 and
                // results lie in 0 to 65535; a string argument contributes its first character
                // through toChar.
                return (long) toChar(a[0]).charValue();
            }
        }).apply(value);
    }
}
