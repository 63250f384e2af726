package com.qualara.vis.specification.domain;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The range of values a dimension shows, from min to max.
 */
public class IntervalDomainSpecification extends AbstractSpecification {

	public IntervalDomainSpecification() {
	}

	public IntervalDomainSpecification(double min, double max) {
		// Bounds are stored as text by String.valueOf, so a min of 2 is kept as "2.0".
		setAttribute("min", String.valueOf(min));
		setAttribute("max", String.valueOf(max));
	}
}
