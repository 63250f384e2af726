package com.qualara.vis.specification.statistic;

/**
 * The summaries of a variable's values.
 */
public enum SummaryType {
	/**
	 * Stored in method in lower case, as "mean" or "count".
	 */
	MEAN, COUNT
}
