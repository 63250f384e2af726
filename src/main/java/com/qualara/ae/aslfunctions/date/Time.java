/*
 * Builds a time of day in seconds in one of two shapes, chosen by how many argument types were
 * recorded. With three types the signature is int, int and real, for hour, minute and second.
 * Otherwise it takes one real or timestamp and reduces it with timeOfDay. getType and apply must
 * agree, since apply branches on how many curried values arrive.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function time(n): the time of day of n seconds since 1970-01-01, or of a timestamp; built by
 * the compiler for three arguments, time(h)(m)(s) is the time h:m:s.
 */
public class Time extends FunctionDef implements Polymorphic {

    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "time";
    }

    @Override
    public FunctionType getType() {
        // Exactly three argument types select the hour-minute-second form. Any other count falls
        // back to the single-argument form.
        if (argTypes.length == 3) {
            return new FunctionType(IntType.get(), new FunctionType(IntType.get(), new FunctionType(RealType.get(), TimeType.get())));
        }
        return new FunctionType(pick(argType(argTypes, 0), RealType.get(), TimestampType.get()), TimeType.get());
    }

    @Override
    public Time buildWithArgTypes(Type... argTypes) {
        Time f = new Time();
        f.argTypes = argTypes;
        return f;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                if (a.length == 3) {
                    // The parts are summed without a range check: time(1)(30)(15.5) gives 5415.5,
                    // and an hour of 25 gives a value past one day.
                    return toLong(a[0]) * 3600.0 + toLong(a[1]) * 60.0 + toDouble(a[2]);
                }
                // The single argument may be a plain number of seconds or a timestamp. Both go
                // through the same timeOfDay reduction.
                return timeOfDay(toDouble(a[0]));
            }
        }).apply(value);
    }
}
