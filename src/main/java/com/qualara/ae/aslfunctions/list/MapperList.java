/*
 * Applies a function to every item of a list and collects the results, in order, into a new list.
 * The function comes first and the list second. The output always has the same length as the input
 * list. A null function or list gives null.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.List;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function mapperList(f)(list): the list of f applied to each item of list.
 */
public class MapperList extends FunctionDef {
    private final TypeParam t = new TypeParam("T");
    /**
     * Type variable for the function's results, so the output list type can differ from the input.
     */
    private final TypeParam k = new TypeParam("K");

    @Override
    public String getName() {
        return "mapperList";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new FunctionType(t, k), new FunctionType(new ListType(t), new ListType(k)));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                FunctionDef f = (FunctionDef) a[0];
                List<Object> out = new ArrayList<Object>();
                for (Object o : toList(a[1])) {
                    // Whatever f returns, including null, is added, so positions line up with the
                    // input: f = x + 1 on [1, 2] gives [2, 3].
                    out.add(f.apply(o));
                }
                return toVList(out);
            }
        }).apply(value);
    }
}
