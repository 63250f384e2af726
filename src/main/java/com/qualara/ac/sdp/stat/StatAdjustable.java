/*
 * Lets an implementor adjust a Statistics object that is passed in; it returns nothing.
 */
package com.qualara.ac.sdp.stat;

public interface StatAdjustable {
    void adjustStat(Statistics stat);
}
