/*
 * Implements bitNot, a one-argument Int function that inverts all 64 bits of its argument and
 * returns null for null.
 */
package com.qualara.ae.aslfunctions.bit;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function bitNot(i): the bitwise complement of i.
 */
public class BitNot extends FunctionDef {

    @Override
    public String getName() {
        return "bitNot";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), IntType.get());
    }

    /**
     * With a single-argument type, curry runs the body on this first application.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The complement equals -i - 1 in two's complement, so 5 gives -6 and -1 gives 0.
                return ~toLong(a[0]);
            }
        }).apply(value);
    }
}
