/*
 * Counts the null items of a list. The function takes a single argument, so a[0] is the list
 * itself, and the result is a boxed long.
 */
package com.qualara.ae.aslfunctions.comparison;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function countNulls(list): how many items of list are null.
 */
public class CountNulls extends FunctionDef {

    /**
     * The type variable only leaves the list's item type open in the declared type.
     */
    private final TypeParam X = new TypeParam("T");

    @Override
    public String getName() {
        return "countNulls";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new ListType(X), IntType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                // A null list gives null rather than 0, while an empty list passes this test and
                // gives 0.
                if (anyNull(a)) {
                    return null;
                }
                // Every null item adds one. For example, [null, 1, null] gives 2.
                long n = 0;
                for (Object o : toList(a[0])) {
                    if (o == null) {
                        n++;
                    }
                }
                return n;
            }
        }).apply(value);
    }
}
