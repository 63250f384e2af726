/*
 * Splits a list into two lists by a predicate. It takes the predicate, then the list, tests each
 * item once, and sends it to one of two lists while keeping list order. Both lists are then
 * wrapped in an outer list of exactly two items, matching items first.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function partitionList(p)(list): two lists, the items of list for which the predicate p holds
 * and the others, each in list order.
 */
public class PartitionList extends FunctionDef {
    private final TypeParam t = new TypeParam("T");

    @Override
    public String getName() {
        return "partitionList";
    }

    @Override
    public FunctionType getType() {
        // The result type is a list of lists, and here it always has two lists.
        return new FunctionType(new FunctionType(t, BooleanType.get()), new FunctionType(new ListType(t), new ListType(new ListType(t))));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                FunctionDef p = (FunctionDef) a[0];
                List<Object> in = new ArrayList<Object>();
                List<Object> out = new ArrayList<Object>();
                // Only a result equal to Boolean.TRUE sends an item to the first list. False or
                // null sends it to the second. For example, isEven on [1, 2, 3] gives [[2], [1,
                // 3]].
                for (Object o : toList(a[1])) {
                    (Boolean.TRUE.equals(p.apply(o)) ? in : out).add(o);
                }
                // The first list always comes first and the second last, even when either one is
                // empty.
                List<Object> both = new ArrayList<Object>();
                both.add(toVList(in));
                both.add(toVList(out));
                return toVList(both);
            }
        }).apply(value);
    }
}
