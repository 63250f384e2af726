/*
 * Implements testBit as a curried function taking the Int value first and then the bit index,
 * answering null when either is null.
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
 * ASL function testBit(i)(n): true when bit n of i is set.
 */
public class TestBit extends FunctionDef {

    @Override
    public String getName() {
        return "testBit";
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
                long n = toLong(a[1]);
                // Indexes outside 0 to 63 give false because Java shifts a long by the count
                // modulo 64, so without this check bit 64 would test bit 0.
                if (n < 0 || n > 63) {
                    return false;
                }
                // For i = 5, n = 2 gives true and n = 1 gives false.
                return (toLong(a[0]) & (1L << n)) != 0;
            }
        }).apply(value);
    }
}
