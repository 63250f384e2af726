package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The cells all of its where clauses select.
 */
public class IntersectSpecification extends AbstractSpecification {

	public void addWhere(WhereSpecification where) {
		addChild(where);
	}

	/**
	 * Alternating wheres count too, since they are where specifications.
	 */
	public WhereSpecification[] getWheres() {
		return findDescendantsOfType(WhereSpecification.class);
	}
}
