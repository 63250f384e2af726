package com.qualara.ac.outputdeprecated.common.data;

/**
 * One cyclic time value (a month, a weekday, an hour...) shown as a label on a time axis; labels
 * sort by their value, and two labels with the same value are one label.
 */
public class CycTime<T extends Comparable<? super T>> implements Comparable<CycTime<T>> {

    private T value;

    public CycTime(T value) {
        this.value = value;
    }

    public int compareTo(CycTime<T> other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CycTime && value.equals(((CycTime<?>) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
