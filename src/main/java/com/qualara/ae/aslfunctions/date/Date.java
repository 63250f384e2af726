/*
 * Turns a real day count into a date value by dropping its fraction; a null argument gives null.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function date(n): the date n days after 1970-01-01 (whole days).
 */
public class Date extends FunctionDef {

    @Override
    public String getName() {
        return "date";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(RealType.get(), DateType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // Math.floor rounds toward negative infinity. So 3.7 gives 3.0, but -1.5 gives
                // -2.0, the earlier day, rather than -1.0. The result stays a double.
                return Math.floor(toDouble(a[0]));
            }
        }).apply(value);
    }
}
