package com.qualara.vis.modelviewer.datamodel.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The distributions a model may fit to a field, with their parameters in order.
 */
public enum CommonDistribution {
	NORMAL("normal", CommonStatisticsAttribute.MEAN, CommonStatisticsAttribute.STANDARD_DEVIATION),
	POISSON("poisson", CommonStatisticsAttribute.MEAN),
	UNIFORM("uniform", CommonStatisticsAttribute.LOWER, CommonStatisticsAttribute.UPPER);

	private final String type;
	/**
	 * The parameters in the order the distribution takes them, e.g. NORMAL gives mean, then
	 * standardDeviation. The list cannot be changed.
	 */
	private final List<CommonStatisticsAttribute> params;

	CommonDistribution(String type, CommonStatisticsAttribute... params) {
		this.type = type;
		this.params = Collections.unmodifiableList(Arrays.asList(params));
	}

	public String getType() {
		return type;
	}

	public List<CommonStatisticsAttribute> getParams() {
		return params;
	}

	/** The distribution of the type name (any case); null for an unknown one. */
	public static CommonDistribution getDistribution(String type) {
		// Case is ignored, so "Normal" and "NORMAL" both give NORMAL; null and unknown names give
		// null.
		if (type == null) {
			return null;
		}
		for (CommonDistribution d : values()) {
			if (d.type.equalsIgnoreCase(type)) {
				return d;
			}
		}
		return null;
	}
}
