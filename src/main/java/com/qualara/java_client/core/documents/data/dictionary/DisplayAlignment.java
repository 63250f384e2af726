package com.qualara.java_client.core.documents.data.dictionary;

/**
 * How a variable's values stand in their column.
 */
public enum DisplayAlignment
{
    left,
    right,
    center;

    /** The alignment's code: its place in the order left, right, center. */
    public int value()
    {
        // Reordering the constants changes the codes: left 0, right 1, center 2.
        return ordinal();
    }
}
