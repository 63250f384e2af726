/*
 * Implements the ASL function length, from string to int, by handing the argument to curry with
 * the type from getType and counting its characters.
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
 * ASL function length(s): the number of characters of s.
 */
public class Length extends FunctionDef {

    @Override
    public String getName() {
        return "length";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), IntType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The count is of UTF-16 char units, so a character outside the Basic Multilingual
                // Plane counts as 2. It is widened to long, the Java type that toLong reads int
                // arguments as in the other functions here. An empty string gives 0.
                return (long) toStr(a[0]).length();
            }
        }).apply(value);
    }
}
