/*
 * Gives a stored count for an array of item ids.
 */
package com.qualara.ac.association.rule;

public interface ItemCounter {

    public long getCount(int[] items);

}
