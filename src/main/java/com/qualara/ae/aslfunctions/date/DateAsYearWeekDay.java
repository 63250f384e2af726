/*
 * Builds a date from an ISO week-based year, a week and a weekday using java.time, and returns it
 * as an epoch-day count in a double. Week and day are range-checked first, so bad values give null
 * instead of an exception. A null argument also gives null.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function dateFromYearWeekDay(y)(w)(d): the date of the ISO 8601 year y, week w (1 to 53) and
 * day d (1 Monday to 7 Sunday); null when the week or day is out of range.
 */
public class DateAsYearWeekDay extends FunctionDef {

    @Override
    public String getName() {
        return "dateFromYearWeekDay";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(IntType.get(), new FunctionType(IntType.get(), new FunctionType(IntType.get(), DateType.get())));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The three curried Int arguments arrive in the order year, week, day.
                long y = toLong(a[0]);
                long w = toLong(a[1]);
                long d = toLong(a[2]);
                // These checks run before java.time, whose with calls reject values outside a
                // field's range by throwing an exception rather than returning null.
                if (w < 1 || w > 53 || d < 1 || d > 7) {
                    return null;
                }
                // January 4 always lies in ISO week 1, so setting the week and then the weekday
                // from it lands in the right week-based year. For example, (2015)(1)(1) gives
                // 16433, three days before that calendar year's first day at 16436.
                java.time.LocalDate date = java.time.LocalDate.of((int) y, 1, 4)
                        .with(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR, w)
                        .with(java.time.temporal.ChronoField.DAY_OF_WEEK, d);
                // The epoch day is returned as a double, matching what date(n) produces.
                return (double) date.toEpochDay();
            }
        }).apply(value);
    }
}
