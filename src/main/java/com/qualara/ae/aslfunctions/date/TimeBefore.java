/*
 * Tests whether one time or timestamp comes strictly before another. getType lets each side be a
 * time or a timestamp on its own, and time decides how to compare them. When both are timestamps
 * the full values are compared, so the date counts. Any mix falls back to comparing times of day.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function timeBefore(t1)(t2): true when t1 is strictly before t2; a time and a timestamp
 * compare by time of day.
 */
public class TimeBefore extends FunctionDef implements Polymorphic {

    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "timeBefore";
    }

    @Override
    public FunctionType getType() {
        Type t1 = pick(argType(argTypes, 0), TimeType.get(), TimestampType.get());
        Type t2 = pick(argType(argTypes, 1), TimeType.get(), TimestampType.get());
        return new FunctionType(t1, new FunctionType(t2, BooleanType.get()));
    }

    @Override
    public TimeBefore buildWithArgTypes(Type... argTypes) {
        TimeBefore f = new TimeBefore();
        f.argTypes = argTypes;
        return f;
    }

    /**
     * The time of day of argument i, unless both arguments are timestamps.
     */
    private double time(Object[] a, int i) {
        double v = toDouble(a[i]);
        // Both recorded types are read, not just that of argument i, so the two sides are always
        // reduced the same way.
        boolean full = TimestampType.get().equals(argType(argTypes, 0)) && TimestampType.get().equals(argType(argTypes, 1));
        return full ? v : timeOfDay(v);
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The test is strict: equal values give false, so timeBefore(t)(t) is false. Null
                // arguments give null.
                return time(a, 0) < time(a, 1);
            }
        }).apply(value);
    }
}
