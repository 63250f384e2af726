/*
 * Implements the ASL function replace, typed string, then string, then string, to string. Through
 * curry with the type from getType, the inner function reads the search text from a[0], the
 * replacement from a[1] and the subject from a[2].
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function replace(search)(replacement)(s): s with every occurrence of search replaced; an
 * empty search leaves s as it is.
 */
public class Replace extends FunctionDef {

    @Override
    public String getName() {
        return "replace";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), new FunctionType(StringType.get(), StringType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String search = toStr(a[0]);
                // Java's String.replace with an empty target inserts the replacement between every
                // character, so an empty search returns s unchanged instead.
                if (search.isEmpty()) {
                    return toStr(a[2]);
                }
                // Occurrences are replaced left to right without overlap: replacing search "aa"
                // with "b" in "aaa" gives "ba".
                return toStr(a[2]).replace(search, toStr(a[1]));
            }
        }).apply(value);
    }
}
