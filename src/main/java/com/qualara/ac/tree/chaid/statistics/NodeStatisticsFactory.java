/*
 * Chooses the categorical-target or continuous-target node statistics according to the summary's
 * isCategoricalTarget.
 */
package com.qualara.ac.tree.chaid.statistics;

import com.qualara.ac.tree.chaid.parameter.Settings;

public class NodeStatisticsFactory {

	/**
	 * Builds statistics for the whole node from every predictor category; the continuous variant
	 * ignores settings.
	 */
	public static NodeStatistics create(SummaryStatistics summaryStatistics, Settings settings) {
		NodeStatistics nodeStatistics = null;
		if (summaryStatistics.isCategoricalTarget()) {
			nodeStatistics = new NodeStatisticsCatTarget(summaryStatistics, settings);
		} else {
			nodeStatistics = new NodeStatisticsContTarget(summaryStatistics);
		}

		return nodeStatistics;
	}

	/**
	 * Builds statistics for the child that holds only predictor category x.
	 */
	public static NodeStatistics create(SummaryStatistics summaryStatistics, int x, Settings settings) {
		NodeStatistics nodeStatistics = null;
		if (summaryStatistics.isCategoricalTarget()) {
			nodeStatistics = new NodeStatisticsCatTarget(summaryStatistics, x, settings);
		} else {
			nodeStatistics = new NodeStatisticsContTarget(summaryStatistics, x);
		}

		return nodeStatistics;
	}
}
