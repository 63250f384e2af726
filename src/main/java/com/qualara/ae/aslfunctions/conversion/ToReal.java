package com.qualara.ae.aslfunctions.conversion;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function toReal(v): v as a real: a number as it is, a string parsed (null when it is no
 * number), true as 1 and false as 0.
 */
public class ToReal extends FunctionDef {

    @Override
    public String getName() {
        return "toReal";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(AnyType.get(), RealType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                if (a[0] instanceof Number) {
                    return toDouble(a[0]);
                }
                if (a[0] instanceof Boolean) {
                    // Booleans are handled before the text path would try to parse their words.
                    return ((Boolean) a[0]) ? 1.0 : 0.0;
                }
                try {
                    // For example, "2.5" gives 2.5 and "1e3" gives 1000.0. Only
                    // NumberFormatException is mapped to null.
                    return Double.parseDouble(toStr(a[0]).trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }).apply(value);
    }
}
