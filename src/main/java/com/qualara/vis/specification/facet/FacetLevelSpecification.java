package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;

/**
 * A level of a table's faceting (1 is the outermost row level; the column levels follow the row
 * levels): the axis children label its categories.
 */
public class FacetLevelSpecification extends AbstractSpecification {

	/**
	 * Null when the level attribute is unset. Levels count from 1, the outermost row level.
	 */
	public Integer getLevel() {
		return getIntegerAttribute("level");
	}

	/**
	 * A null level is passed on as a null attribute value.
	 */
	public void setLevel(Integer level) {
		setAttribute("level", level == null ? null : level.toString());
	}

	public AxisSpecification[] getAxis() {
		return findDescendantsOfType(AxisSpecification.class);
	}

	public void addAxis(AxisSpecification axis) {
		addChild(axis);
	}
}
