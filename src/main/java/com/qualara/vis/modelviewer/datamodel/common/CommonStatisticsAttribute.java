package com.qualara.vis.modelviewer.datamodel.common;

/**
 * A parameter of a distribution as the model document names it.
 */
public enum CommonStatisticsAttribute {
	MEAN("mean"), STANDARD_DEVIATION("standardDeviation"), LOWER("lower"), UPPER("upper");

	/**
	 * The parameter name as the model document spells it, e.g. standardDeviation.
	 */
	private final String name;

	CommonStatisticsAttribute(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
