/*
 * Extracts the whole second within the minute from a time or a timestamp. getType offers time or
 * timestamp as the parameter, based on the types recorded by buildWithArgTypes. apply reduces the
 * curried value with timeOfDay before taking the second. Null arguments give null.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function seconds(t): the whole second, from 0 to 59, of a time or a timestamp.
 */
public class Seconds extends FunctionDef implements Polymorphic {

    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "seconds";
    }

    @Override
    public FunctionType getType() {
        Type t = pick(argType(argTypes, 0), TimeType.get(), TimestampType.get());
        return new FunctionType(t, IntType.get());
    }

    @Override
    public Seconds buildWithArgTypes(Type... argTypes) {
        Seconds f = new Seconds();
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
                double t = timeOfDay(toDouble(a[0]));
                // The floor drops the fraction before the cast, and % 60 keeps only the second
                // within the minute. For example, 45296.9 becomes 45296, which gives 56.
                return (long) Math.floor(t) % 60;
            }
        }).apply(value);
    }
}
