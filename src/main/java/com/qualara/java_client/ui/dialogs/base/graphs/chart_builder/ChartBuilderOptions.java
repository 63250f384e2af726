package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

/**
 * The chart builder's options: how missing values are excluded (listwise or variable by variable)
 * and whether user-missing categories are shown, the chart's size in percent of the default, and
 * whether panels wrap.
 */
public class ChartBuilderOptions {
	/**
	 * Default true: a case missing a value on any variable of the chart is left out.
	 */
	private boolean mExcludeListwise = true;
	/**
	 * Default off: user-missing categories of break variables are left out.
	 */
	private boolean mIncludeBreakVars = false;
	/**
	 * Percent of the default size: 100 leaves it as is, 150 makes it half as large again.
	 */
	private int mChartSizePct = 100;
	private boolean mWrapPanels = false;

	public boolean getExcludeListwise() {
		return mExcludeListwise;
	}

	public void setExcludeListwise(boolean excludeListwise) {
		mExcludeListwise = excludeListwise;
	}

	/** Whether user-missing values of break variables are shown as categories. */
	public boolean getIncludeBreakVars() {
		return mIncludeBreakVars;
	}

	public void setIncludeBreakVars(boolean includeBreakVars) {
		mIncludeBreakVars = includeBreakVars;
	}

	public int getChartSizePct() {
		return mChartSizePct;
	}

	public void setChartSizePct(int chartSizePct) {
		mChartSizePct = chartSizePct;
	}

	public boolean getWrapPanels() {
		return mWrapPanels;
	}

	public void setWrapPanels(boolean wrapPanels) {
		mWrapPanels = wrapPanels;
	}
}
