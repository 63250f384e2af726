/*
 * Stores a distribution curve's settings as attributes: the type under "distribution" and up to
 * two parameters, each taken from a DataValue and stored as its raw value.
 */
package com.qualara.vis.specification.statistic;

import com.qualara.vis.specification.DataValue;

/**
 * A distribution curve drawn from its type ("normal", "poisson", ...) and its parameters.
 */
public class DistributionStatisticSpecification extends StatisticSpecification {

	public String getDistributionType() {
		return getAttribute("distribution");
	}

	public void setDistributionType(String type) {
		setAttribute("distribution", type);
	}

	/**
	 * Only the DataValue's inner value is stored, and a null DataValue passes null on to
	 * setAttribute.
	 */
	public void setParameter(DataValue value) {
		setAttribute("parameter", value == null ? null : value.getValue());
	}

	public void setSecondaryParameter(DataValue value) {
		setAttribute("secondaryParameter", value == null ? null : value.getValue());
	}
}
