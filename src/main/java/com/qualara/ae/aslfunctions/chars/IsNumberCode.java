/*
 * Implements isNumberCode, testing one Char argument with Character.isDigit and giving null for
 * null.
 */
package com.qualara.ae.aslfunctions.chars;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function isNumberCode(c): true when c is a digit.
 */
public class IsNumberCode extends FunctionDef {

    @Override
    public String getName() {
        return "isNumberCode";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(CharType.get(), BooleanType.get());
    }

    /**
     * curry runs the body at once because the type has one argument.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // isDigit accepts decimal digits of any script, not only '0' to '9', and rejects
                // signs, points and letters such as 'x'.
                return Character.isDigit(toChar(a[0]));
            }
        }).apply(value);
    }
}
