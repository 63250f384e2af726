/*
 * Implements intLeastBit, giving the zero-based position of the lowest set bit of an Int, -1 for 0
 * and null for null.
 */
package com.qualara.ae.aslfunctions.bit;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function intLeastBit(i): the position of the lowest set bit of i, or -1 when i is 0.
 */
public class IntLeastBit extends FunctionDef {

    @Override
    public String getName() {
        return "intLeastBit";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), IntType.get());
    }

    /**
     * One argument only, so curry runs the body at once.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                long i = toLong(a[0]);
                // Zero is handled apart because Long.numberOfTrailingZeros(0) is 64, not a bit
                // position; 12 gives 2, -8 gives 3, and Long.MIN_VALUE gives 63.
                return i == 0 ? -1L : (long) Long.numberOfTrailingZeros(i);
            }
        }).apply(value);
    }
}
