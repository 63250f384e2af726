package com.qualara.ac.outputdeprecated.common.data.vm;

import java.util.List;

/**
 * A cycle of colors, each an [red, green, blue] list.
 */
public interface ColorCycle {

	/**
	 * This gives the whole cycle; the overload below gives a half-open slice of it.
	 */
	List<List<Integer>> getColorCycle();

	/**
	 * The colors from begin up to, not including, end; null for a range outside the cycle.
	 */
	List<List<Integer>> getColorCycle(int begin, int end);
}
