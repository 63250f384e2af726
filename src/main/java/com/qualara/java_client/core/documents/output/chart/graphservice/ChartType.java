/*
 * Chart kinds an adapter reports through getChartType, each with a fixed integer code from
 * getValue.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice;

public enum ChartType {
	BAR_CHART(1),
	PIE_CHART(2),
	HISTOGRAM_CHART(3),
	BOXPLOT_CHART(4),
    LINE_CHART(5),
    SCATTER_CHART(6),
    AREA_CHART(7),
	VIZML_CHART(99);
	
	private final int mValue;
	
	ChartType(int value) {
		mValue = value;
	}
	
	public int getValue() {
		return mValue;
	}
}
