/*
 * Tells whether one date or timestamp is strictly earlier than another. Each side's type comes
 * from the compiler through buildWithArgTypes. Dates are scaled to seconds so that mixed types
 * compare on one scale, and a null argument gives null.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function dateBefore(d1)(d2): true when the date or timestamp d1 is strictly before d2.
 */
public class DateBefore extends FunctionDef implements Polymorphic {

    /**
     * Holds the argument types for this build. It is empty on any instance not made by
     * buildWithArgTypes.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "dateBefore";
    }

    @Override
    public FunctionType getType() {
        // Each side's type is picked separately, so a date can be compared with a timestamp.
        Type t1 = pick(argType(argTypes, 0), DateType.get(), TimestampType.get());
        Type t2 = pick(argType(argTypes, 1), DateType.get(), TimestampType.get());
        return new FunctionType(t1, new FunctionType(t2, BooleanType.get()));
    }

    @Override
    public DateBefore buildWithArgTypes(Type... argTypes) {
        // A fresh instance keeps each build's types apart from the shared one. The array is stored
        // without a copy.
        DateBefore f = new DateBefore();
        f.argTypes = argTypes;
        return f;
    }

    /**
     * Argument i in seconds since 1970-01-01, from a date (in days) or a timestamp (in seconds).
     */
    private double seconds(Object[] a, int i) {
        double v = toDouble(a[i]);
        // Dates are scaled by 86400 seconds per day so both sides share one unit. For example,
        // date 1 against timestamp 90000 compares 86400 < 90000, which is true.
        return TimestampType.get().equals(argType(argTypes, i)) ? v : v * 86400.0;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                // The comparison is strict, so equal instants give false.
                return seconds(a, 0) < seconds(a, 1);
            }
        }).apply(value);
    }
}
