/*
 * Names the weekday of a date or timestamp in English. buildWithArgTypes records the argument
 * types, and getType offers date or timestamp as the parameter. apply converts the curried
 * argument to seconds, loads it into a UTC calendar and looks the weekday up in NAMES. Null
 * arguments give null.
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
 * ASL function dayName(d): the English name of the day of the week of a date or a timestamp.
 */
public class DayName extends FunctionDef implements Polymorphic {

    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "dayName";
    }

    @Override
    public FunctionType getType() {
        Type t = pick(argType(argTypes, 0), DateType.get(), TimestampType.get());
        return new FunctionType(t, StringType.get());
    }

    @Override
    public DayName buildWithArgTypes(Type... argTypes) {
        DayName f = new DayName();
        f.argTypes = argTypes;
        return f;
    }

    /**
     * Ordered Sunday first to match Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Argument i in seconds since 1970-01-01, from a date (in days) or a timestamp (in seconds).
     */
    private double seconds(Object[] a, int i) {
        double v = toDouble(a[i]);
        // Dates count days, so date 1 becomes 86400 seconds.
        return TimestampType.get().equals(argType(argTypes, i)) ? v : v * 86400.0;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The calendar is fixed to UTC so the host's time zone cannot move a moment near
                // midnight onto another weekday. A fresh calendar for each call keeps calls from
                // sharing its mutable state.
                java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                // The cast to long drops any fraction of a millisecond.
                c.setTimeInMillis((long) (seconds(a, 0) * 1000.0));
                // Second 0 falls on Thursday 1970-01-01, where DAY_OF_WEEK is 5, giving NAMES[4] =
                // Thursday.
                return NAMES[c.get(java.util.Calendar.DAY_OF_WEEK) - 1];
            }
        }).apply(value);
    }
}
