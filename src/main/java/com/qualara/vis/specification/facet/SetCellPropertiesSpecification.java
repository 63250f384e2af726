package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Properties (set-style, set-metadata children) given to the cells its union selects; with no
 * union it applies to every cell.
 */
public class SetCellPropertiesSpecification extends AbstractSpecification {

	public SetCellPropertiesSpecification() {
	}

	public SetCellPropertiesSpecification(UnionSpecification union) {
		setUnionChild(union);
	}

	/**
	 * A null union means the properties apply to every cell.
	 */
	public UnionSpecification getUnionChild() {
		return firstChildOfType(UnionSpecification.class);
	}

	public void setUnionChild(UnionSpecification union) {
		setRoleChild("union", union);
	}

	public void addCellProperty(AbstractSpecification property) {
		addChild(property);
	}

	/** Whether the properties also apply to the cells the union does not select. */
	public Boolean getApplyToConverse() {
		return getBooleanAttribute("applyToConverse");
	}

	/**
	 * Stored as "true" or "false".
	 */
	public void setApplyToConverse(boolean applyToConverse) {
		setAttribute("applyToConverse", String.valueOf(applyToConverse));
	}
}
