package com.qualara.shared.core_tools.utils;

/**
 * Two values kept together (a syntax item and its delimiter ...).
 */
public class Pair<A, B> {
    /**
     * The values never change after construction. Equality is Object's identity, so two pairs
     * holding equal values are not equal.
     */
    private final A mFirst;
    private final B mSecond;

    public Pair(A first, B second) {
        mFirst = first;
        mSecond = second;
    }

    public A getFirst() {
        return mFirst;
    }

    public B getSecond() {
        return mSecond;
    }

    @Override
    public String toString() {
        return "(" + mFirst + ", " + mSecond + ")";
    }
}
