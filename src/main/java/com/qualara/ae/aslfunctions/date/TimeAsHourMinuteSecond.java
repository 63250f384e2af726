/*
 * Builds a time of day in seconds from an hour, a minute and a possibly fractional second,
 * rejecting parts that are out of range. Its curried signature is fixed, so unlike the polymorphic
 * functions it keeps no argument types.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function timeFromHourMinuteSecond(h)(m)(s): the time h:m:s; null when a part is out of
 * range.
 */
public class TimeAsHourMinuteSecond extends FunctionDef {

    @Override
    public String getName() {
        return "timeFromHourMinuteSecond";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), new FunctionType(IntType.get(), new FunctionType(RealType.get(), TimeType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                long h = toLong(a[0]);
                long m = toLong(a[1]);
                double s = toDouble(a[2]);
                // Seconds must stay below 60, so 59.999 passes but 60 does not. Any failed check
                // returns null rather than throwing.
                if (h < 0 || h > 23 || m < 0 || m > 59 || s < 0 || s >= 60) {
                    return null;
                }
                // For example, 23, 59 and 59.5 give 82800 + 3540 + 59.5 = 86399.5.
                return h * 3600.0 + m * 60.0 + s;
            }
        }).apply(value);
    }
}
