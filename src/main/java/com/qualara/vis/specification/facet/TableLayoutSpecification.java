package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.label.LabelSpecification;

/**
 * The corner of a table: its label and whether the row dimensions' titles stand in it.
 */
public class TableLayoutSpecification extends AbstractSpecification {

	/**
	 * Read back as the first label child by type, not by its role.
	 */
	public LabelSpecification getCornerLabelChild() {
		return firstChildOfType(LabelSpecification.class);
	}

	public void setCornerLabelChild(LabelSpecification label) {
		setRoleChild("cornerLabel", label);
	}

	/**
	 * Null when the attribute is unset, so unset and false are different states.
	 */
	public Boolean getVerticalTitlesInCorner() {
		return getBooleanAttribute("verticalTitlesInCorner");
	}

	public void setVerticalTitlesInCorner(boolean inCorner) {
		setAttribute("verticalTitlesInCorner", String.valueOf(inCorner));
	}
}
