/*
 * Folds a list from the left with a curried two-argument function. The first item seeds the
 * accumulator, and each later item is combined through f(acc)(item). There is no separate starting
 * value, so an empty list gives null.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function reduceLeft(f)(list): the items of list combined from the left, f(f(a)(b))(c) for
 * [a, b, c]; null for an empty list.
 */
public class ReduceLeft extends FunctionDef {
    private final TypeParam t = new TypeParam("T");

    @Override
    public String getName() {
        return "reduceLeft";
    }

    @Override
    public FunctionType getType() {
        // f's type T to T to T forces the accumulator and the items to share one type.
        return new FunctionType(new FunctionType(t, new FunctionType(t, t)), new FunctionType(new ListType(t), t));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                FunctionDef f = (FunctionDef) a[0];
                List<Object> l = toList(a[1]);
                // With no first item to start from, the result is null rather than an error.
                if (l.isEmpty()) {
                    return null;
                }
                // A single-item list returns that item without calling f.
                Object acc = l.get(0);
                for (int i = 1; i < l.size(); i++) {
                    // Applying f to the accumulator yields a function, which the cast takes to be
                    // a FunctionDef, and that is then applied to the next item. With addition on
                    // [1, 2, 3], acc goes 1, 3, 6.
                    acc = ((FunctionDef) f.apply(acc)).apply(l.get(i));
                }
                return acc;
            }
        }).apply(value);
    }
}
