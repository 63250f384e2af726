package com.qualara.java_client.core.documents.data.dictionary;

/**
 * How a variable's values stand in their column.
 */
public enum DisplayAlignment
{
    left,
    right,
    center
}
