/*
 * Converts a date or timestamp into a real number of average-length months since 1970-01-01.
 * buildWithArgTypes makes a copy that holds the argument types, and getType passes them to pick to
 * set the parameter type. apply curries that type onto a body that floors the value to whole days
 * and divides by 30.4375. A null argument gives null.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function dateInMonths(d): the months of 30.4375 days from 1970-01-01 to the date or
 * timestamp d, counting whole days.
 */
public class DateInMonths extends FunctionDef implements Polymorphic {

    /**
     * Stays empty until buildWithArgTypes sets it. days reads slot 0 to tell a timestamp in
     * seconds from a date in days.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "dateInMonths";
    }

    @Override
    public FunctionType getType() {
        Type t = pick(argType(argTypes, 0), DateType.get(), TimestampType.get());
        return new FunctionType(t, RealType.get());
    }

    @Override
    public DateInMonths buildWithArgTypes(Type... argTypes) {
        DateInMonths f = new DateInMonths();
        f.argTypes = argTypes;
        return f;
    }

    /**
     * Whole days since 1970-01-01 of argument i, a date (in days) or a timestamp (in seconds).
     */
    private double days(Object[] a, int i) {
        double v = toDouble(a[i]);
        // A timestamp of 90000 seconds gives floor(1.04) = 1 day. A negative one such as -1 floors
        // to -1, the day before 1970-01-01.
        return Math.floor(TimestampType.get().equals(argType(argTypes, i)) ? v / 86400.0 : v);
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // 30.4375 is 365.25 / 12, so 61 days give about 2.004.
                return days(a, 0) / 30.4375;
            }
        }).apply(value);
    }
}
