/*
 * Tests whether a key falls between two bounds, inclusive at both ends, using the shared compare
 * helper. All three arguments use one type parameter, so the declared type ties the bounds and the
 * key to the same type.
 */
package com.qualara.ae.aslfunctions.range;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function isRecordKeyRange(from)(to)(key): whether key lies in the range from..to, both ends
 * included; null when any of them is null.
 */
public class IsRecordKeyRange extends FunctionDef {
    /**
     * The single type parameter is reused for all three argument positions.
     */
    private final TypeParam t = new TypeParam("T");

    @Override
    public String getName() {
        return "isRecordKeyRange";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(t, new FunctionType(t, new FunctionType(t, BooleanType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The lower bound a[0] must not exceed the key a[2], and the key must not exceed
                // the upper bound a[1]; with from 3 and to 7, keys 3 and 7 give true and key 8
                // gives false, while reversed bounds such as from 7 and to 3 give false for key 5.
                return compare(a[0], a[2]) <= 0 && compare(a[2], a[1]) <= 0;
            }
        }).apply(value);
    }
}
