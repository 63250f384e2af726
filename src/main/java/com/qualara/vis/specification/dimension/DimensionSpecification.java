package com.qualara.vis.specification.dimension;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.domain.IntervalDomainSpecification;

/**
 * A dimension of coordinates: its axes and the domain it shows; unionDomain widens the domain to
 * the data.
 */
public class DimensionSpecification extends AbstractSpecification {

	public void addAxis(AxisSpecification axis) {
		addChild(axis);
	}

	public AxisSpecification[] getAxisSpecifications() {
		// Searches all descendants, not only the axes added through addAxis.
		return findDescendantsOfType(AxisSpecification.class);
	}

	public void setDomain(IntervalDomainSpecification domain) {
		setRoleChild("domain", domain);
	}

	public void setUnionDomain(boolean union) {
		// Always stores "true" or "false".
		setAttribute("unionDomain", String.valueOf(union));
	}
}
