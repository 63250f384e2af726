/*
 * Groups list items by the value a key function gives them. Each item's key is searched for in a
 * list of keys seen so far, and a parallel list holds one group per key at the same index. A new
 * key appends both a key and an empty group, so groups follow the order of first appearance. Each
 * group, and then the whole result, is wrapped with toVList.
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
 * ASL function group(key)(list): the items of list gathered into lists of items with equal key, the
 * lists in the order their first item comes in list.
 */
public class Group extends FunctionDef {
    private final TypeParam t = new TypeParam("T");
    /**
     * Type variable for the key, separate from T, so keys can be of any type.
     */
    private final TypeParam k = new TypeParam("K");

    @Override
    public String getName() {
        return "group";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(new FunctionType(t, k), new FunctionType(new ListType(t), new ListType(new ListType(t))));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                FunctionDef key = (FunctionDef) a[0];
                List<Object> keys = new ArrayList<Object>();
                // Kept index-aligned with keys: groups.get(i) holds the items whose key equals
                // keys.get(i).
                List<List<Object>> groups = new ArrayList<List<Object>>();
                for (Object o : toList(a[1])) {
                    Object k = key.apply(o);
                    int i = 0;
                    // Keys are compared with same rather than by hashing, so each item scans every
                    // distinct key seen so far. The work grows with items times groups.
                    while (i < keys.size() && !same(keys.get(i), k)) {
                        i++;
                    }
                    // Reaching the end means no earlier key matched, so a new key and group are
                    // added at index i. For example, keys 1, 2, 1 for a, b, c give [[a, c], [b]].
                    if (i == keys.size()) {
                        keys.add(k);
                        groups.add(new ArrayList<Object>());
                    }
                    groups.get(i).add(o);
                }
                List<Object> out = new ArrayList<Object>();
                // The inner Java lists are converted one by one so that every group is an ASL list
                // value, not just the outer list.
                for (List<Object> g : groups) {
                    out.add(toVList(g));
                }
                return toVList(out);
            }
        }).apply(value);
    }
}
