package com.qualara.ae.combparser;

/**
 * An immutable position in the text being parsed. Two inputs are equal when they stand at the
 * same offset of the same text.
 */
public interface Input {

    /**
     * The character at this position; only valid when not at the end.
     */
    char first();

    /**
     * The input one character further.
     */
    Input rest();

    /**
     * The input n characters further.
     */
    Input drop(int n);

    /**
     * True once the offset reaches the text length; first must not be called then.
     */
    boolean atEnd();

    /**
     * Counted in chars from the start of the text. Failures are ranked by this.
     */
    int offset();

    /**
     * The text from this position to the end.
     */
    CharSequence remaining();

    Position getPosition();
}
