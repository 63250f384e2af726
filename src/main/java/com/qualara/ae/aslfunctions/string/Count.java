/*
 * Counts how many times one string occurs inside another, scanning left to right. Each search
 * resumes just past the previous match, so matches never overlap. The pattern is the first
 * argument and the searched string the second.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function count(sub)(s): the number of non-overlapping occurrences of sub in s.
 */
public class Count extends FunctionDef {

    @Override
    public String getName() {
        return "count";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), IntType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String sub = toStr(a[0]);
                String s = toStr(a[1]);
                // An empty pattern would be found at the same index forever, because the next
                // search would start at i + 0; returning 0 prevents that endless loop.
                if (sub.isEmpty()) {
                    return 0L;
                }
                long n = 0;
                // Each search resumes at the end of the last match; for sub "aa" in "aaaa" the
                // matches are at 0 and 2, giving 2 rather than the 3 overlapping ones.
                for (int i = s.indexOf(sub); i >= 0; i = s.indexOf(sub, i + sub.length())) {
                    n++;
                }
                return n;
            }
        }).apply(value);
    }
}
