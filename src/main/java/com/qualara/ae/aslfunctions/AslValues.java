package com.qualara.ae.aslfunctions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.TypeSystemUtils;
import com.qualara.ae.asl.values.VList;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared pieces of the built-in functions: currying over a function type and the conversions of
 * ASL runtime values (Int is a Long, Real a Double, Char a Character; dates count days, times and
 * timestamps count seconds).
 */
public final class AslValues {

    private AslValues() {
    }

    /**
     * A function of type ft that collects one argument per application and, once all are there,
     * gives them to body in order. Every partial application is a new function, so a partly
     * applied function can be applied again.
     */
    public static FunctionDef curry(final FunctionType ft, final Function1<Object[], Object> body) {
        return curry(ft, new Object[0], body);
    }

    private static FunctionDef curry(final FunctionType ft, final Object[] got, final Function1<Object[], Object> body) {
        return new FunctionDef() {
            @Override
            public FunctionType getType() {
                return ft;
            }

            @Override
            public Object apply(Object value) throws EvaluationException {
                // A new array is made on each call, so one partial function applied twice gives
                // two separate branches. Example: with f = g(1), f(2) and f(3) pass [1, 2] and [1,
                // 3] to body.
                Object[] args = new Object[got.length + 1];
                System.arraycopy(got, 0, args, 0, got.length);
                args[got.length] = value;
                // A function return type means more arguments are to come. Body therefore gets one
                // argument for each curried parameter of ft.
                if (ft.getReturnType() instanceof FunctionType) {
                    return curry((FunctionType) ft.getReturnType(), args, body);
                }
                return body.apply(args);
            }
        };
    }

    /**
     * The revealed type of argument i given to buildWithArgTypes, or null when unknown.
     */
    public static Type argType(Type[] argTypes, int i) {
        return argTypes != null && argTypes.length > i && argTypes[i] != null ? TypeSystemUtils.reveal(argTypes[i]) : null;
    }

    /**
     * t when it is one of the allowed types, else dflt.
     */
    public static Type pick(Type t, Type dflt, Type... allowed) {
        for (Type a : allowed) {
            // equals is called on the allowed type, so a null t gives dflt.
            if (a.equals(t)) {
                return a;
            }
        }
        return dflt;
    }

    public static boolean anyNull(Object[] a) {
        for (Object o : a) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }

    public static long toLong(Object o) {
        // Throws ClassCastException for a value that is not a number and NullPointerException for
        // null, which is why callers check anyNull first. A Double is truncated toward zero.
        return ((Number) o).longValue();
    }

    public static double toDouble(Object o) {
        return ((Number) o).doubleValue();
    }

    public static String toStr(Object o) {
        return o.toString();
    }

    /**
     * A Character, or the first character of a string (null for an empty one).
     */
    public static Character toChar(Object o) {
        if (o instanceof Character) {
            return (Character) o;
        }
        String s = o.toString();
        return s.isEmpty() ? null : s.charAt(0);
    }

    public static List<Object> toList(Object o) {
        List<Object> l = new ArrayList<Object>();
        for (Object e : (VList) o) {
            l.add(e);
        }
        return l;
    }

    public static VList toVList(List<Object> l) {
        return new VList(l);
    }

    /**
     * Compares two values of one ASL type: numbers by value, anything else by its natural order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Two Longs are compared exactly. When either value is not a Long, both go through
            // double, which loses precision for magnitudes above 2^53.
            if (a instanceof Long && b instanceof Long) {
                return ((Long) a).compareTo((Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // A value that is not a number must be Comparable with the other value, or a
        // ClassCastException is thrown.
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Equality of two values, with numbers equal when their values are (1 equals 1.0).
     */
    public static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Example: 1L and 1.0 are the same here, although Long.equals(Double) is false.
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The time of day, in seconds, of a time or a timestamp (both count seconds).
     */
    public static double timeOfDay(double seconds) {
        double t = seconds % 86400.0;
        // Java's % keeps the sign of the dividend, so a negative remainder is moved into the range
        // 0 to 86400. Example: -3600 gives -3600, then 82800.
        return t < 0 ? t + 86400.0 : t;
    }
}
