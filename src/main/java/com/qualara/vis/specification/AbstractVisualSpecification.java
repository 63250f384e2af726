package com.qualara.vis.specification;

import com.qualara.vis.specification.style.StyleSpecification;
import com.qualara.vis.specification.style.TextStyle;

/**
 * A specification that is drawn and so has styles: each style child styles a part of it, named
 * by the child's role; the part "" is the specification itself.
 */
public abstract class AbstractVisualSpecification extends AbstractSpecification {

	/** The style of the part; null when none is set. */
	public StyleSpecification getStyle(String part) {
		AbstractSpecification child = getRoleChild(part);
		// Null also when the part's role child is something other than a style.
		return child instanceof StyleSpecification ? (StyleSpecification) child : null;
	}

	public void setStyle(String part, StyleSpecification style) {
		// Replaces whatever child held the part before, style or not.
		setRoleChild(part, style);
	}

	/** The style of the specification itself; null when none is set. */
	public TextStyle getStyle() {
		return getStyle("");
	}

	public void setStyle(StyleSpecification style) {
		setStyle("", style);
	}
}
