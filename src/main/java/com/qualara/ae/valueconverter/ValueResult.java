package com.qualara.ae.valueconverter;

/**
 * The outcome of converting one value: the converted value (null for an empty value), or an error
 * when the text cannot be read as the type asked for.
 */
public class ValueResult<T> {

    private final T value;
    private final String error;

    /**
     * A null error marks success, so ok(null) is a success with no value.
     */
    private ValueResult(T value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <T> ValueResult<T> ok(T value) {
        return new ValueResult<T>(value, null);
    }

    /**
     * The converters here pass the text that could not be read.
     */
    public static <T> ValueResult<T> error(String error) {
        return new ValueResult<T>(null, error);
    }

    public boolean isError() {
        return error != null;
    }

    public T getValue() {
        return value;
    }

    /**
     * Why the conversion failed, or null.
     */
    public String getError() {
        return error;
    }
}
