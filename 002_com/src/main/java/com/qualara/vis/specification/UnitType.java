package com.qualara.vis.specification;

/**
 * The unit of a length, with the suffix it is written with.
 */
public enum UnitType {
	PX("px"), PT("pt"), PERCENT("%");

	private final String suffix;

	UnitType(String suffix) {
		this.suffix = suffix;
	}

	public String getSuffix() {
		return suffix;
	}
}
