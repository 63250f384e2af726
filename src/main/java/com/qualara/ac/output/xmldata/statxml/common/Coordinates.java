/*
 * Tags one Array with the feature, field and statistic it belongs to; the three strings come from
 * attributes, and the array comes from a child Array element.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * One array of a data item, told apart by its feature, field and statistic.
 */
@Copyright
public class Coordinates {
	/**
	 * MultivariateData selects coordinates by exact, case-sensitive equality on this value, so a
	 * null feature never matches.
	 */
	private String feature;
	private String field;
	private String statistic;
	private Array array;

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getStatistic() {
		return statistic;
	}

	public void setStatistic(String statistic) {
		this.statistic = statistic;
	}

	public Array getArray() {
		return array;
	}

	public void setArray(Array array) {
		this.array = array;
	}
}
