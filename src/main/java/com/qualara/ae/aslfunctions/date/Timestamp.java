/*
 * Builds a timestamp, measured in seconds, from either one number or a date and a time. The number
 * of recorded argument types decides the shape. With two, getType declares Date then Time, and
 * apply joins them. Otherwise it declares a single Real, which is passed through unchanged.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function timestamp(n): the timestamp n seconds after 1970-01-01; built by the compiler for
 * two arguments, timestamp(d)(t) is the date d at the time t.
 */
public class Timestamp extends FunctionDef implements Polymorphic {

    /**
     * Its length selects the two-argument form in getType, so it must be set through
     * buildWithArgTypes before use in that form.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "timestamp";
    }

    @Override
    public FunctionType getType() {
        // Only exactly two recorded argument types give the curried Date to Time form. Any other
        // count, including none, gives the Real form.
        if (argTypes.length == 2) {
            return new FunctionType(DateType.get(), new FunctionType(TimeType.get(), TimestampType.get()));
        }
        return new FunctionType(RealType.get(), TimestampType.get());
    }

    @Override
    public Timestamp buildWithArgTypes(Type... argTypes) {
        Timestamp f = new Timestamp();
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
                // a has two items only when getType declared the two-argument form, because curry
                // builds the call from that type.
                if (a.length == 2) {
                    // The date counts days and the time counts seconds, so the day becomes seconds
                    // first. For example, date 1 at time 3600 gives 86400 + 3600 = 90000.
                    return toDouble(a[0]) * 86400.0 + toDouble(a[1]);
                }
                // A single number is already seconds, so it is returned as a Double with no
                // change.
                return toDouble(a[0]);
            }
        }).apply(value);
    }
}
