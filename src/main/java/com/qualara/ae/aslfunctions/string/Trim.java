/*
 * Exposes the one-argument ASL function trim, typed String to String; apply passes the body to
 * curry with the declared type, and the body runs once the argument array is filled.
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
 * ASL function trim(s): s without leading and trailing white space.
 */
public class Trim extends FunctionDef {

    @Override
    public String getName() {
        return "trim";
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
                // String.trim removes characters at or below U+0020 from both ends, so a
                // non-breaking space stays; "  ab " gives "ab".
                return toStr(a[0]).trim();
            }
        }).apply(value);
    }
}
