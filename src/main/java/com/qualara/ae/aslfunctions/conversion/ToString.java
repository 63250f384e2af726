/*
 * Formats any value as a string, choosing the format from the argument type that the compiler
 * passes through buildWithArgTypes. For date, time and timestamp types, DateTimeHelper formats the
 * numeric value. Otherwise booleans become TRUE or FALSE and every other value goes through toStr.
 * A null argument gives null.
 */
package com.qualara.ae.aslfunctions.conversion;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function toString(v): v as a string: a date, time or timestamp in ISO form, a boolean as
 * TRUE or FALSE, anything else as written.
 */
public class ToString extends FunctionDef implements Polymorphic {

    /**
     * Holds the argument types for this build. It stays an empty array on any instance not made by
     * buildWithArgTypes.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "toString";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(AnyType.get(), StringType.get());
    }

    @Override
    public ToString buildWithArgTypes(Type... argTypes) {
        // A fresh instance keeps each build's types apart from the shared instance. The given
        // array is stored as it is, without a copy, so callers should not change it afterward.
        ToString f = new ToString();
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
                // The branch choice depends on the compile-time type from argType, not on the
                // runtime class of a[0].
                Type t = argType(argTypes, 0);
                // d is computed once for the three date-like branches. A non-numeric value leaves
                // it at 0.
                double d = a[0] instanceof Number ? toDouble(a[0]) : 0;
                if (DateType.get().equals(t)) {
                    return DateTimeHelper.getInstance().cfToDate(d);
                }
                if (TimeType.get().equals(t)) {
                    return DateTimeHelper.getInstance().cfToTime(d);
                }
                if (TimestampType.get().equals(t)) {
                    return DateTimeHelper.getInstance().cfToTimestamp(d);
                }
                // This test comes after the type branches, so a boolean is written as TRUE or
                // FALSE only when its type is none of the three date-like types.
                if (a[0] instanceof Boolean) {
                    return ((Boolean) a[0]) ? "TRUE" : "FALSE";
                }
                return toStr(a[0]);
            }
        }).apply(value);
    }
}
