package com.qualara.ac.outputdeprecated.common;

/**
 * Ranges of whole numbers.
 */
public class Range {

	/**
	 * The numbers from begin up to, not including, end: range(0, 3) is {0, 1, 2}; empty when end is
	 * not above begin.
	 */
	public static Integer[] range(int begin, int end) {
		Integer[] result = new Integer[Math.max(0, end - begin)];
		for (int i = 0; i < result.length; i++) {
			result[i] = begin + i;
		}
		return result;
	}
}
