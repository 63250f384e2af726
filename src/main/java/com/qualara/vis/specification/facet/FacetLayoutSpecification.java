package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * How the cells of a faceted graph are laid out: the facet levels, the table corner and the
 * properties set on selected cells.
 */
public class FacetLayoutSpecification extends AbstractSpecification {

	/**
	 * Uses the descendant search, not a search of direct children only.
	 */
	public FacetLevelSpecification[] getFacetLevels() {
		return findDescendantsOfType(FacetLevelSpecification.class);
	}

	public void addFacetLevel(FacetLevelSpecification level) {
		addChild(level);
	}

	/**
	 * The corner is read back by type, not by its corner role, so the first table layout child is
	 * returned.
	 */
	public TableLayoutSpecification getCornerChild() {
		return firstChildOfType(TableLayoutSpecification.class);
	}

	public void setCornerChild(TableLayoutSpecification corner) {
		setRoleChild("corner", corner);
	}

	/**
	 * Each call adds a further set of properties.
	 */
	public void addSetCellProperties(SetCellPropertiesSpecification properties) {
		addChild(properties);
	}
}
