package com.qualara.ac.acbase.collections;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers between lists, arrays and record values. A null list or array counts as empty in
 * size and isEmpty; the conversions return null for a null argument.
 */
public class ACUtils {

    /**
     * Only static members, so no instance is ever made.
     */
    private ACUtils() {
    }

    /**
     * The value as a double: a real value's own, an integer widened, missing (NaN) for a null or
     * missing value and for other kinds.
     */
    public static double doubleValue(DataVal val) {
        if (val == null || val.isNull()) {
            return MissingValue.getMissing();
        }
        if (val instanceof RealVal) {
            return ((RealVal) val).getVal();
        }
        if (val instanceof IntVal) {
            return ((IntVal) val).getVal();
        }
        return MissingValue.getMissing();
    }

    public static boolean isRealVal(DataVal val) {
        return val instanceof RealVal;
    }

    public static boolean isRealType(DataVal.DataType type) {
        return type != null && type.isRealType();
    }

    /**
     * True when the string value holds a control character (Unicode category Cc).
     */
    public static boolean containsCtrlChar(DataVal val) {
        // A non-string value, a null one or a missing string never counts as holding a control
        // character.
        if (!(val instanceof StringVal) || val.isNull()) {
            return false;
        }
        return containsCtrlChar((String) val.getUnderlyingValue());
    }

    public static boolean containsCtrlChar(String s) {
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                // isISOControl matches U+0000 to U+001F and U+007F to U+009F, so tab, newline and
                // carriage return count too.
                if (Character.isISOControl(s.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<Integer> toList(int[] array) {
        if (array == null) {
            return null;
        }
        // Sized to the array, so adding never makes the list regrow.
        List<Integer> result = new ArrayList<Integer>(array.length);
        for (int v : array) {
            result.add(v);
        }
        return result;
    }

    public static List<Long> toList(long[] array) {
        if (array == null) {
            return null;
        }
        List<Long> result = new ArrayList<Long>(array.length);
        for (long v : array) {
            result.add(v);
        }
        return result;
    }

    public static List<Double> toList(double[] array) {
        if (array == null) {
            return null;
        }
        List<Double> result = new ArrayList<Double>(array.length);
        for (double v : array) {
            result.add(v);
        }
        return result;
    }

    public static List<Boolean> toList(boolean[] array) {
        if (array == null) {
            return null;
        }
        List<Boolean> result = new ArrayList<Boolean>(array.length);
        for (boolean v : array) {
            result.add(v);
        }
        return result;
    }

    public static List<List<Double>> toList(double[][] array) {
        if (array == null) {
            return null;
        }
        List<List<Double>> result = new ArrayList<List<Double>>(array.length);
        for (double[] row : array) {
            // Each row is converted on its own; a null row becomes a null element, not an empty
            // list.
            result.add(toList(row));
        }
        return result;
    }

    public static <T> List<T> toList(T[] array) {
        if (array == null) {
            return null;
        }
        List<T> result = new ArrayList<T>(array.length);
        // Keeps the array order; null elements are kept as null.
        Collections.addAll(result, array);
        return result;
    }

    /**
     * Unboxes the list; a null element becomes missing (NaN).
     */
    public static double[] toDArray(Collection<? extends Number> list) {
        if (list == null) {
            return null;
        }
        double[] result = new double[list.size()];
        int i = 0;
        for (Number v : list) {
            result[i++] = v == null ? MissingValue.getMissing() : v.doubleValue();
        }
        return result;
    }

    public static int[] toArray(Collection<Integer> list) {
        if (list == null) {
            return null;
        }
        int[] result = new int[list.size()];
        int i = 0;
        for (Integer v : list) {
            // Unboxing a null element throws NullPointerException here, where toDArray writes NaN
            // instead.
            result[i++] = v;
        }
        return result;
    }

    public static String[] toStringArray(Collection<String> list) {
        // The target array has exactly the right size, so toArray fills it and returns it.
        return list == null ? null : list.toArray(new String[list.size()]);
    }

    /**
     * Cuts the list or pads it with initialVal to newSize elements.
     */
    public static <T> void resize(List<T> list, int newSize, T initialVal) {
        // Removing from the end means no elements shift. newSize must not be negative: the cut
        // would go on past an empty list, and remove(-1) throws.
        while (list.size() > newSize) {
            list.remove(list.size() - 1);
        }
        while (list.size() < newSize) {
            // Every padded slot holds the same initialVal object, not a copy of it.
            list.add(initialVal);
        }
    }

    /**
     * Cuts the list or pads it with nulls to newSize elements.
     */
    public static <T> void resize(List<T> list, int newSize) {
        // The cast picks the overload taking a T. A bare null would match both this one and the
        // Class overload.
        resize(list, newSize, (T) null);
    }

    /**
     * Cuts the list, or pads it to newSize elements with new instances of clazz, each made by its
     * no-argument constructor.
     */
    public static <T> void resize(List<T> list, int newSize, Class<T> clazz) {
        while (list.size() > newSize) {
            list.remove(list.size() - 1);
        }
        while (list.size() < newSize) {
            // Each slot gets its own new instance, unlike the initialVal overload.
            list.add(newInstance(clazz));
        }
    }

    public static int[] newArray(int size, int initialVal) {
        // A negative size gives an empty array rather than a NegativeArraySizeException.
        int[] result = new int[Math.max(size, 0)];
        Arrays.fill(result, initialVal);
        return result;
    }

    /**
     * A list of size new instances of clazz, each made by its no-argument constructor.
     */
    public static <T> List<T> newList(int size, Class<T> clazz) {
        // A negative size throws IllegalArgumentException here.
        List<T> result = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            result.add(newInstance(clazz));
        }
        return result;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            // Every reflection failure comes out as an IllegalArgumentException carrying the
            // cause. This covers a missing no-argument constructor, one that cannot be accessed
            // and one that throws.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Object array) {
        // Array.getLength throws IllegalArgumentException for an object that is not an array.
        return array == null ? 0 : Array.getLength(array);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Makes lhs a copy of rhs, reusing lhs when there is one; a null rhs gives null.
     */
    public static <T> List<T> assign(List<T> lhs, List<T> rhs) {
        // lhs is left untouched when rhs is null.
        if (rhs == null) {
            return null;
        }
        if (lhs == null) {
            return new ArrayList<T>(rhs);
        }
        // Assigning a list to itself is skipped. Clearing lhs first would also empty rhs, since
        // they are the same list.
        if (lhs != rhs) {
            lhs.clear();
            lhs.addAll(rhs);
        }
        return lhs;
    }

    /**
     * c must not be null when array is not null.
     */
    public static void addAll(Collection<Integer> c, int[] array) {
        if (array != null) {
            for (int v : array) {
                c.add(v);
            }
        }
    }

    public static double[][] clone(double[][] array) {
        if (array == null) {
            return null;
        }
        double[][] result = new double[array.length][];
        for (int i = 0; i < array.length; i++) {
            // Rows are copied one by one, so the result shares no row with the source.
            result[i] = array[i] == null ? null : array[i].clone();
        }
        return result;
    }

    /**
     * The total length of the arrays.
     */
    public static int deepSize(List<byte[]> buffers) {
        int result = 0;
        // buffers and each array in it must not be null. A total past Integer.MAX_VALUE wraps
        // around to a negative number.
        for (byte[] b : buffers) {
            result += b.length;
        }
        return result;
    }

    /**
     * One line per element: "name[i] = value", under a heading with the name.
     */
    public static String displayDArray(double[] array, String name) {
        // For name "x" and {1.5, 2.0} this gives "x:\nx[0] = 1.5\nx[1] = 2.0\n". A null array
        // gives the heading only.
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(":\n");
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                sb.append(name).append('[').append(i).append("] = ").append(array[i]).append('\n');
            }
        }
        return sb.toString();
    }
}
