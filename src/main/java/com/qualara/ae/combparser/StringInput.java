/*
 * An immutable cursor over a string. rest and drop return a new StringInput over the same string
 * at a later offset, so a parser can keep an earlier input and retry from it. Positions are not
 * stored; they are computed on demand by scanning the string. Two inputs are equal only when they
 * share the same string object and offset.
 */
package com.qualara.ae.combparser;

/**
 * Input over a string.
 */
public class StringInput implements Input {

    private final String source;
    private final int offset;

    public StringInput(String source) {
        this(source, 0);
    }

    public StringInput(String source, int offset) {
        this.source = source;
        this.offset = offset;
    }

    public char first() {
        // This throws StringIndexOutOfBoundsException at the end of the input, so callers check
        // atEnd first, as the token parsers do.
        return source.charAt(offset);
    }

    public Input rest() {
        return drop(1);
    }

    public Input drop(int n) {
        // The offset is clamped to the length. For example, drop(5) with 3 characters left lands
        // at the end, so atEnd becomes true and remaining stays valid.
        return new StringInput(source, Math.min(source.length(), offset + n));
    }

    public boolean atEnd() {
        return offset >= source.length();
    }

    public int offset() {
        return offset;
    }

    public CharSequence remaining() {
        return source.subSequence(offset, source.length());
    }

    public Position getPosition() {
        return new Position(source, offset);
    }

    @Override
    public int hashCode() {
        // This uses the identity hash to match equals, which compares the string by reference. Two
        // inputs over equal but distinct strings are therefore different keys.
        return System.identityHashCode(source) * 31 + offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringInput)) {
            return false;
        }
        StringInput other = (StringInput) obj;
        return other.source == source && other.offset == offset;
    }

    @Override
    public String toString() {
        // Each call rescans the source up to the offset through Position.
        return getPosition().toString();
    }
}
