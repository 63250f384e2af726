package com.qualara.vis.specification.element;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * An element that fills the areas of its cells.
 */
public class PolygonSpecification extends ElementSpecification {

	/**
	 * Accepts any specification, not only aesthetics.
	 */
	public void addAesthetic(AbstractSpecification aesthetic) {
		addChild(aesthetic);
	}

	public void setMainStyle(StyleSpecification style) {
		setRoleChild("main", style);
	}

	/** Sets the variable of the horizontal place (the first part of position). */
	public void setX(VariableSpecification variable) {
		setAttribute("x", variable.getId());
		updatePosition();
	}

	/** Sets the variable of the vertical place (the second part of position). */
	public void setY(VariableSpecification variable) {
		setAttribute("y", variable.getId());
		updatePosition();
	}

	/**
	 * Rebuilds position from x and y so that getX and getY read the ids just set. For example, x
	 * "a" and y "b" give "a*b", and y "b" alone gives "*b".
	 */
	private void updatePosition() {
		String x = getAttribute("x");
		String y = getAttribute("y");
		setAttribute("position", (x == null ? "" : x) + (y == null ? "" : "*" + y));
	}
}
