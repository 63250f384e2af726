package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable's role in procedures that use roles: an input, a target, both, none, the partition
 * of the data, or a split.
 */
public enum Role
{
    /**
     * These constants carry no codes; reordering changes only their ordinals.
     */
    input,
    target,
    both,
    none,
    partition,
    split
}
