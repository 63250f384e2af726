/*
 * Implements bitAndNotEqualZero, which takes two Int values one at a time and is true when their
 * bitwise and is not zero, that is when they share a set bit; a null argument gives null.
 */
package com.qualara.ae.aslfunctions.bit;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function bitAndNotEqualZero(i)(j): true when i and j have a set bit in common.
 */
public class BitAndNotEqualZero extends FunctionDef {

    @Override
    public String getName() {
        return "bitAndNotEqualZero";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), new FunctionType(IntType.get(), BooleanType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // For 12 and 10 the and is 8, so true; for 12 and 3 it is 0, so false.
                return (toLong(a[0]) & toLong(a[1])) != 0;
            }
        }).apply(value);
    }
}
