/*
 * addIntersect appends an intersection as a child, and getIntersects gathers them back through
 * findDescendantsOfType, in the order it returns them.
 */
package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The cells any of its intersections selects.
 */
public class UnionSpecification extends AbstractSpecification {

	public void addIntersect(IntersectSpecification intersect) {
		addChild(intersect);
	}

	public IntersectSpecification[] getIntersects() {
		return findDescendantsOfType(IntersectSpecification.class);
	}
}
