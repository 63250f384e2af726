/*
 * Finds the zero-based index of the first occurrence of one string inside another, or -1 when
 * there is none. The pattern is the first curried argument and the searched string the second.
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
 * ASL function isSubString(sub)(s): the zero-based index of the first occurrence of sub in s, or
 * -1.
 */
public class IsSubString extends FunctionDef {

    @Override
    public String getName() {
        return "isSubString";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), IntType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The int from indexOf is widened to long; sub "lo" in "hello lo" gives 3, "z"
                // gives -1, and an empty sub gives 0.
                return (long) toStr(a[1]).indexOf(toStr(a[0]));
            }
        }).apply(value);
    }
}
