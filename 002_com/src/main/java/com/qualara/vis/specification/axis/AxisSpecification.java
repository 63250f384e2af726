package com.qualara.vis.specification.axis;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * An axis of the chart: dimension 1 is the horizontal axis, 2 the vertical one; the label is its
 * title.
 */
public class AxisSpecification extends AbstractSpecification {

	public int getDimension() {
		Integer dim = getIntegerAttribute("dimension");
		return dim == null ? 1 : dim.intValue();
	}

	public String getLabel() {
		return getAttribute("label");
	}

	public void setMajorTickChild(MajorTicksSpecification ticks) {
		setRoleChild("majorTicks", ticks);
	}
}
