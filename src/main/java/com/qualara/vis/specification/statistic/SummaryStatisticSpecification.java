package com.qualara.vis.specification.statistic;

import java.util.Locale;

/**
 * A summary of the values of each group (attribute method: "mean", "count" ...); without a
 * method the visualization's default summary is used.
 */
public class SummaryStatisticSpecification extends StatisticSpecification {

	public SummaryStatisticSpecification() {
	}

	public SummaryStatisticSpecification(SummaryType type) {
		// A null type throws NullPointerException. MEAN is stored as "mean".
		setAttribute("method", type.name().toLowerCase(Locale.ENGLISH));
	}
}
