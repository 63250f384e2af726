package com.qualara.ac.sdp.stat;

/**
 * Marker interface that every statistic implements, so that the algorithm,
 * the class which calculates the statistic and the code which tries to find the specified
 * type of statistics in the output are type safe (when the type is used as a
 * generic type so that the operation on or find a certain type is type safe).
 */
public interface Statistics {
}
