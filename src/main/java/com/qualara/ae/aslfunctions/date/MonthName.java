/*
 * Names the month of a date or timestamp in English. buildWithArgTypes records the argument types,
 * and getType offers date or timestamp as the parameter. apply converts the curried argument to
 * seconds, places it in a UTC calendar and reads the month into NAMES. Null arguments give null.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function monthName(d): the English name of the month of a date or a timestamp.
 */
public class MonthName extends FunctionDef implements Polymorphic {

    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "monthName";
    }

    @Override
    public FunctionType getType() {
        Type t = pick(argType(argTypes, 0), DateType.get(), TimestampType.get());
        return new FunctionType(t, StringType.get());
    }

    @Override
    public MonthName buildWithArgTypes(Type... argTypes) {
        MonthName f = new MonthName();
        f.argTypes = argTypes;
        return f;
    }

    /**
     * Indexed directly by Calendar.MONTH, which counts from 0 for January, so no offset is needed.
     */
    private static final String[] NAMES = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Argument i in seconds since 1970-01-01, from a date (in days) or a timestamp (in seconds).
     */
    private double seconds(Object[] a, int i) {
        double v = toDouble(a[i]);
        // Dates are days and are scaled by 86400. Timestamps are already in seconds and pass
        // through unchanged.
        return TimestampType.get().equals(argType(argTypes, i)) ? v : v * 86400.0;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // UTC keeps the host's time zone from moving a moment near midnight on the last
                // day of a month into the neighbouring month.
                java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                c.setTimeInMillis((long) (seconds(a, 0) * 1000.0));
                // Date 31 becomes 2,678,400 seconds, which is 1970-02-01, where MONTH is 1, giving
                // February.
                return NAMES[c.get(java.util.Calendar.MONTH)];
            }
        }).apply(value);
    }
}
