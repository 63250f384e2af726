/*
 * Static helpers for primitive and object arrays: building filled arrays, copying, element-wise
 * arithmetic, reductions, resizing, lookups, and reshaping a flat double array into rows. Most
 * arithmetic methods come in three forms: one with an explicit target, one that works in place by
 * default, and one whose bItself flag chooses between writing into lhs and allocating a new array.
 * The shorter forms delegate to the flagged one. Binary operations touch only the overlap
 * min(lhs.length, rhs.length) and leave any further destination entries untouched. Sizes at or
 * below zero and null inputs often yield the shared ZERO_* constants instead of new arrays.
 */
package com.qualara.ac.acbase.collections;

import com.qualara.datarecord.DataVal;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Shared zero-length arrays returned for empty results instead of allocating; a zero-length
     * array has no slots, so its contents can never change.
     */
    public static final double ZERO_DOUBLE_ARRAY[] = new double[0];
    public static final int ZERO_INT_ARRAY[]       = new int[0];
    public static final boolean ZERO_BOOLEAN_ARRAY[] = new boolean[0];
    public static final String ZERO_STRING_ARRAY[]    = new String[0];
    public static final long ZERO_LONG_ARRAY[]       = new long[0];
    public static final Object[] ZERO_OBJECT_ARRAY    = new Object[0];

    /**
     * Sizes of zero or below return the shared empty array rather than throwing. The fill is
     * skipped for 0 because Java already zeroes a new double array.
     */
    public static double[] newArray(double initialVal, int size) {
        if (size <= 0)
            return ZERO_DOUBLE_ARRAY;
        double[] result = new double[size];
        if (initialVal != 0)
            Arrays.fill(result, initialVal);
        return result;
    }

    public static double[] newArray(int size, double initialVal){
        return newArray(initialVal, size);
    }

    public static long[] newArray(long initialVal, int size) {
        if (size <= 0)
            return ZERO_LONG_ARRAY;
        long[] result = new long[size];
        if (initialVal != 0)
            Arrays.fill(result, initialVal);
        return result;
    }

    public static long[] newArray(int size, long initialVal){
        return newArray(initialVal, size);
    }

    /**
     * Both parameters are int, so argument order matters: the first is the fill value and the
     * second the size, e.g. newArray(3, 5) gives {3,3,3,3,3}.
     */
    public static int[] newArray(int initialVal, int size) {
        if (size <= 0)
            return ZERO_INT_ARRAY;
        int[] result = new int[size];
        if (initialVal != 0)
            Arrays.fill(result, initialVal);
        return result;
    }

    /**
     * Only true needs a fill, since a new boolean array already holds false.
     */
    public static boolean[] newArray(boolean initialVal, int size) {
        if (size <= 0)
            return ZERO_BOOLEAN_ARRAY;
        boolean[] result = new boolean[size];
        if (initialVal)
            Arrays.fill(result, initialVal);
        return result;
    }

    public static boolean[] newArray(int size, boolean initialVal) {
        return newArray(initialVal, size);
    }

    /**
     * The element type is the runtime class of initialVal, so newArray(3, "x") builds a String[3]
     * whose slots all hold the same reference. A null initialVal ignores size and returns the
     * shared empty Object array cast to T[]. A negative size with a non-null value throws
     * NegativeArraySizeException.
     */
    public static <T> T[] newArray(int size, T initialVal){
        T[] result = (T[])ZERO_OBJECT_ARRAY;
        if (initialVal != null) {
            result = (T[])Array.newInstance(initialVal.getClass(), size);
            Arrays.fill(result, initialVal);
        }
        return result;
    }

    /**
     * With a null class, size is ignored and the shared empty Object array is returned; otherwise
     * every slot starts null.
     */
    public static <T> T[] newArray(int size, Class<T> clazz){
        T[] result = (T[])ZERO_OBJECT_ARRAY;
        if (clazz != null){
            result = (T[]) Array.newInstance(clazz, size);
        }
        return result;
    }

    /**
     * Gives each slot its own instance from the no-argument constructor. When construction throws
     * one of the two caught exceptions, that slot is set to null and the loop continues. arr must
     * be non-null.
     */
    public static<T> void fill(T[] arr, Class<T> clazz){
        for(int i = 0; i < arr.length; i++){
            T obj = null;
            try {
                obj = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
            }
            arr[i] = obj;
        }
    }

    /**
     * Copies only the overlapping prefix: copying 5 values into a 3-slot target writes 3, and any
     * extra target slots keep their values.
     */
    public static void copy(double to[], double[] from) {
        System.arraycopy(from, 0, to, 0, Math.min(to.length, from.length));
    }

    /**
     * Copies row references, not row contents, so after the call both arrays share the same inner
     * arrays.
     */
    public static void copy(double to[][], double from[][]) {
        System.arraycopy(from, 0, to, 0, Math.min(to.length, from.length));
    }

    //lhs = rhs
    public static void assign(double[] lhs, double[] rhs){
        System.arraycopy(rhs, 0, lhs, 0, Math.min(lhs.length, rhs.length));
    }

    public static void assign(int[] lhs, int[] rhs){
        System.arraycopy(rhs, 0, lhs, 0, Math.min(lhs.length, rhs.length));
    }

    public static double[] sqrt(double[] x) {
        return sqrt(x, false);
    }

    /**
     * With bItself true, the input is overwritten and returned; negative entries become NaN
     * through Math.sqrt.
     */
    public static double[] sqrt(double[] x, boolean bItself) {
        double result[] = bItself ? x : new double[x.length];
        for (int i = 0; i < x.length; i++)
            result[i] = Math.sqrt(x[i]);

        return result;
    }

    /**
     * Writes only the first min(target.length, x.length) roots; later target entries keep their
     * old values.
     */
    public static double[] sqrt(double[] target, double[] x){
        int n = Math.min(target.length, x.length);
        for (int i = 0; i < n; i++) {
            target[i] = Math.sqrt(x[i]);
        }

        return target;
    }

    public static double sum(double[] x) {
        double result = 0.0;
        for (double element : x)
            result += element;

        return result;
    }

    /**
     * The int sum wraps silently on overflow, e.g. two Integer.MAX_VALUE entries sum to -2.
     */
    public static int sum(int[] x) {
        int result = 0;
        for (int element : x)
            result += element;

        return result;
    }

    /**
     * An empty array gives 0.0 / 0, which is NaN.
     */
    public static double average(double[] x) {
        return sum(x) / x.length;
    }

    /**
     * Starts from -Double.MAX_VALUE, so an empty array returns that value. NaN entries never
     * replace the result because every comparison with NaN is false.
     */
    public static double max(double[] x) {
        double result = -Double.MAX_VALUE;

        for (double element : x) {
            if (element > result)
                result = element;
        }

        return result;
    }

    /**
     * An empty array returns Integer.MIN_VALUE.
     */
    public static int max(int[] x) {
        int result = Integer.MIN_VALUE;

        for (int element : x) {
            if (element > result)
                result = element;
        }

        return result;
    }

    /**
     * An empty array returns Double.MAX_VALUE; NaN entries are skipped because their comparisons
     * are false.
     */
    public static double min(double[] x) {
        double result = Double.MAX_VALUE;

        for (double element : x) {
            if (element < result)
                result = element;
        }

        return result;
    }

    /**
     * An empty array returns Integer.MAX_VALUE.
     */
    public static int min(int[] x) {
        int result = Integer.MAX_VALUE;

        for (int element : x) {
            if (element < result)
                result = element;
        }

        return result;
    }

    /**
     * target must hold at least min(lhs.length, rhs.length) entries. It may be lhs or rhs itself,
     * since each index is read before it is written.
     */
    public static double[] add(double[] target, double[] lhs, double[] rhs) {
        int n = Math.min(lhs.length, rhs.length);
        for (int i = 0; i < n; i++)
            target[i] = lhs[i] + rhs[i];
        return target;
    }

    /**
     * Defaults to in-place mode, so lhs is modified and returned.
     */
    public static double[] add(double[] lhs, double[] rhs){
        return add(lhs, rhs, true);
    }

    /**
     * The result length depends on the mode. Adding a 3-element rhs to a 5-element lhs in place
     * returns lhs with entries 3 and 4 unchanged, while bItself false returns a new 3-element
     * array.
     */
    public static double[] add(double[] lhs, double[] rhs, boolean bItself) {
        int n = Math.min(lhs.length, rhs.length);
        double[] result = bItself ? lhs : new double[n];
        for (int i = 0; i < n; i++)
            result[i] = lhs[i] + rhs[i];

        return result;
    }

    public static double[] subtract(double[] target, double[] lhs, double[] rhs) {
        int n = Math.min(lhs.length, rhs.length);
        for (int i = 0; i < n; i++)
            target[i] = lhs[i] - rhs[i];
        return target;
    }

    public static double[] subtract(double[] lhs, double[] rhs){
        return subtract(lhs, rhs, true);
    }

    public static double[] subtract(double[] lhs, double[] rhs, boolean bItself) {
        int n = Math.min(lhs.length, rhs.length);
        double[] result = bItself ? lhs : new double[n];
        for (int i = 0; i < n; i++)
            result[i] = lhs[i] - rhs[i];

        return result;
    }

    public static double[] mul(double[] target, double[] lhs, double[] rhs) {
        int n = Math.min(lhs.length, rhs.length);
        for (int i = 0; i < n; i++)
            target[i] = lhs[i] * rhs[i];
        return target;
    }

    public static double[] mul(double[] lhs, double[] rhs) {
        return mul(lhs, rhs, true);
    }

    public static double[] mul(double[] lhs, double[] rhs, boolean bItself) {
        int n = Math.min(lhs.length, rhs.length);
        double[] result = bItself ? lhs : new double[n];
        for (int i = 0; i < n; i++)
            result[i] = lhs[i] * rhs[i];

        return result;
    }

    public static double[] mul(double[] lhs, double val) {
        return mul(lhs, val, true);
    }

    /**
     * The scalar-first form always allocates and leaves rhs untouched, unlike mul(lhs, val), which
     * scales lhs in place.
     */
    public static double[] mul(double val, double[] rhs) {
        return mul(rhs, val, false);
    }

    public static double[] mul(double[] lhs, double val, boolean bItself) {
        double[] result = bItself ? lhs : new double[lhs.length];
        for (int i = 0; i < lhs.length; i++)
            result[i] = lhs[i] * val;

        return result;
    }

    public static int[] mul(int[] lhs, int val) {
        return mul(lhs, val, true);
    }

    /**
     * As with the double version, the scalar-first form allocates while mul(lhs, val) overwrites
     * lhs.
     */
    public static int[] mul(int val, int[] rhs) {
        return mul(rhs, val, false);
    }

    /**
     * int products wrap on overflow instead of throwing.
     */
    public static int[] mul(int[] lhs, int val, boolean bItself) {
        int[] result = bItself ? lhs : new int[lhs.length];
        for (int i = 0; i < lhs.length; i++)
            result[i] = lhs[i] * val;

        return result;
    }

    public static double[] div(double[] lhs, double[] rhs) {
        return div(lhs, rhs, true);
    }

    /**
     * Follows IEEE division: x / 0.0 gives an infinity and 0.0 / 0.0 gives NaN, with no exception.
     */
    public static double[] div(double[] lhs, double[] rhs, boolean bItself) {
        int n = Math.min(lhs.length, rhs.length);
        double[] result = bItself ? lhs : new double[n];
        for (int i = 0; i < n; i++)
            result[i] = lhs[i] / rhs[i];

        return result;
    }

    public static double[] div(double[] lhs, double val) {
        return div(lhs, val, true);
    }

    public static double[] div(double[] lhs, double val, boolean bItself) {
        double[] result = bItself ? lhs : new double[lhs.length];
        for (int i = 0; i < lhs.length; i++)
            result[i] = lhs[i] / val;

        return result;
    }

    /**
     * Loops over lhs.length, so output must be at least as long as lhs; output may be lhs itself
     * for in-place division.
     */
    public static double[] div(double[] output, double[] lhs, double val) {
        for (int i = 0; i < lhs.length; i++)
            output[i] = lhs[i] / val;

        return output;
    }

    /**
     * A null input returns the shared empty array; otherwise a new array is built and lhs is left
     * unchanged.
     */
    public static double[] negative(double[] lhs) {
        double result[] = ZERO_DOUBLE_ARRAY;
        if (lhs != null) {
            result = new double[lhs.length];
            for (int i = 0; i < lhs.length; i++)
                result[i] = -lhs[i];
        }

        return result;
    }

    /**
     * Returns the same instance when the length already matches, so the caller may end up aliasing
     * its input. Shrinking keeps the first newSize entries and growing pads with 0. A negative
     * newSize throws NegativeArraySizeException.
     */
    public static int[] resize(int[] array, int newSize) {
        int[] result = null;
        if (array == null) {
            result = new int[newSize];
        } else if (array.length != newSize) {
            result = new int[newSize];
            System.arraycopy(array, 0, result, 0, Math.min(array.length, newSize));
        } else {
            result = array;
        }
        return result;
    }

    public static double[] resize(double[] array, int newSize) {
        double[] result = null;
        if (array == null) {
            result = new double[newSize];
        } else if (array.length != newSize) {
            result = new double[newSize];
            System.arraycopy(array, 0, result, 0, Math.min(array.length, newSize));
        } else {
            result = array;
        }
        return result;
    }

    /**
     * Only slots beyond the old length get initialVal: resizing {1,2} to 4 with 9 gives {1,2,9,9}.
     * A null array is built through ACUtils.newArray.
     */
    public static int[] resize(int[] array, int newSize, int initialVal) {
        int[] result = null;
        if (array == null) {
            result = ACUtils.newArray(newSize, initialVal);
        } else if (array.length != newSize) {
            result = new int[newSize];
            System.arraycopy(array, 0, result, 0, Math.min(array.length, newSize));

            if (newSize > array.length)
                Arrays.fill(result, array.length, newSize, initialVal);
        } else {
            result = array;
        }
        return result;
    }

    /**
     * A null array goes through newArray(int, double), which returns the shared empty array when
     * newSize is at or below zero.
     */
    public static double[] resize(double[] array, int newSize, double initialVal) {
        double[] result = null;
        if (array == null) {
            result = newArray(newSize, initialVal);
        } else if (array.length != newSize) {
            result = new double[newSize];
            System.arraycopy(array, 0, result, 0, Math.min(array.length, newSize));

            if (newSize > array.length)
                Arrays.fill(result, array.length, newSize, initialVal);
        } else
            result = array;

        return result;
    }

    /**
     * Returns null for a null list, for an empty list, and when the last element is itself null.
     */
    public static <T> T back(List<T> list) {
        return list != null ? (list.isEmpty() ? null : list.get(list.size() - 1)) : null;
    }

    /**
     * The 0 returned for null or empty input cannot be told apart from a last element that really
     * is 0.
     */
    public static int back(int[] array) {
        return array != null ? (array.length == 0 ? 0 : array[array.length - 1]) : 0;
    }

    /**
     * Uses NaN as the sentinel for null or empty input.
     */
    public static double back(double[] array) {
        return array != null ? (array.length == 0 ? Double.NaN : array[array.length - 1]) : Double.NaN;
    }

    public static int size(double[] array) {
        return array != null ? array.length : 0;
    }

    public static int size(int[] array) {
        return array != null ? array.length : 0;
    }

    /**
     * Returns the index of the first match, or -1 for a null array or no match.
     */
    public static int indexOf(int[] arr, int num) {
        int result = -1;
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                if (num == arr[i])
                    return i;
            }
        }

        return result;
    }

    /**
     * Compares with num.equals, so num must be non-null whenever arr has elements; null entries of
     * arr are passed to equals as arguments.
     */
    public static int indexOf(DataVal[] arr, DataVal num) {
        int result = -1;
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                if (num.equals(arr[i])) {
                    return i;
                }
            }
        }

        return result;
    }

    /**
     * Adds from into to in place over the overlapping prefix and returns to.
     */
    public static int[] merge(int[] to, int[] from) {
        int n = Math.min(to.length, from.length);
        for (int i = 0; i < n; i++)
            to[i] += from[i];
        return to;
    }

    public static double[] merge(double[] to, double[] from) {
        int n = Math.min(to.length, from.length);
        for (int i = 0; i < n; i++)
            to[i] += from[i];
        return to;
    }

    public static long[] merge(long[] to, long[] from) {
        int n = Math.min(to.length, from.length);
        for (int i = 0; i < n; i++)
            to[i] += from[i];
        return to;
    }

    /**
     * Subtracts in place. For int and long, calling extract after merge with the same from
     * restores to exactly, even across overflow, because both operations wrap.
     */
    public static int[] extract(int[] to, int[] from) {
        int n = Math.min(to.length, from.length);
        for (int i = 0; i < n; i++)
            to[i] -= from[i];
        return to;
    }

    public static double[] extract(double[] to, double[] from) {
        int n = Math.min(to.length, from.length);
        for (int i = 0; i < n; i++)
            to[i] -= from[i];
        return to;
    }

    public static long[] extract(long[] to, long[] from) {
        int n = Math.min(to.length, from.length);
        for (int i = 0; i < n; i++)
            to[i] -= from[i];
        return to;
    }

    /**
     * Both arrays must be non-null; left's elements come first, then right's.
     */
    public static int[] concat(int[] left, int[] right) {
        int[] result = new int[left.length + right.length];
        System.arraycopy(left, 0, result, 0, left.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }
    //将一维数组按 length 行拆分为二维数组
    public static double[][] toArrayArray(double[] array, int length){

        // length is the row count, and each row gets array.length / length columns, rounded up. For
        // example, 7 elements with length 2 gives a 2x4 result. Unfilled trailing entries stay 0. A
        // length of 0 throws ArithmeticException.
        int arrayLen = array.length;
        int firstDimensionLen = length;
        // When length exceeds the element count, the column count rounds up to 1 and trailing rows
        // hold a single 0. An empty array gives length rows of zero width.
        int secondDimensionLen = (arrayLen + firstDimensionLen - 1)/firstDimensionLen;

        double [][] arrayArray = new double[firstDimensionLen][secondDimensionLen];
        int firstDimensionIndex = 0;
        int secondDimensionIndex = 0;
        for (int i =0; i<array.length;i++) {
            // The row advances each time i reaches a multiple of the column count, so element i
            // lands at row i / cols and column i % cols. For example, 5 elements with length 3
            // give 2 columns and rows {a0,a1}, {a2,a3}, {a4,0}.
            if (i!=0 && i%secondDimensionLen ==0){
                firstDimensionIndex ++;
                secondDimensionIndex = 0;
            }
            arrayArray[firstDimensionIndex][secondDimensionIndex] = array[i];
            secondDimensionIndex++;
        }
        return arrayArray;
    }
}
