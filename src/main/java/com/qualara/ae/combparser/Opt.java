/*
 * Holds either a present value or nothing; a present value may itself be null, so only isEmpty,
 * not a null check, tells the two apart.
 */
package com.qualara.ae.combparser;

/**
 * The result of an optional parser: either a value or nothing.
 */
public final class Opt<T> {

    /**
     * One shared empty instance serves every type parameter through the cast in none(), since it
     * holds no value of any type.
     */
    private static final Opt<?> NONE = new Opt<Object>(null, true);

    private final T value;
    private final boolean empty;

    private Opt(T value, boolean empty) {
        this.value = value;
        this.empty = empty;
    }

    public static <T> Opt<T> some(T value) {
        return new Opt<T>(value, false);
    }

    @SuppressWarnings("unchecked")
    public static <T> Opt<T> none() {
        return (Opt<T>) NONE;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Throws IllegalStateException when empty.
     */
    public T get() {
        if (empty) {
            throw new IllegalStateException("empty option");
        }
        return value;
    }

    @Override
    public String toString() {
        return empty ? "None" : "Some(" + value + ")";
    }
}
