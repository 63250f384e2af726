package com.qualara.vis.specification.element;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A graphic element drawing the rows of the data: position "x*y" names the variables (by id) of
 * the horizontal and the vertical place; color is an optional "#rrggbb".
 */
public abstract class ElementSpecification extends AbstractSpecification {

	public String getPosition() {
		return getAttribute("position");
	}

	public String getColor() {
		return getAttribute("color");
	}
}
