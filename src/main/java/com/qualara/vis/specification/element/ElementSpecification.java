package com.qualara.vis.specification.element;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.aesthetic.AestheticSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.statistic.StatisticSpecification;

/**
 * A graphic element drawing the rows of the data: position "x*y" names the variables (by id) of
 * the horizontal and the vertical place; color is an optional "#rrggbb".
 */
public abstract class ElementSpecification extends AbstractSpecification {

	/** The name of the element (attribute name), as a legend or series shows it. */
	public String getName() {
		return getAttribute("name");
	}

	/** The variable of the horizontal place (first part of position); null when none. */
	public VariableSpecification getX() {
		return positionVariable(0);
	}

	/** The variable of the vertical place (second part of position); null when none. */
	public VariableSpecification getY() {
		return positionVariable(1);
	}

	/** The variable of the depth (third part of position); null when none. */
	public VariableSpecification getZ() {
		return positionVariable(2);
	}

	/**
	 * Splits position on "*" and looks the chosen part up by id among all variables under the
	 * root, so an element can use variables declared outside itself. For example, position "a*b"
	 * with part 1 gives the variable with id "b".
	 */
	private VariableSpecification positionVariable(int part) {
		String position = getPosition();
		if (position == null) {
			return null;
		}
		String[] ids = position.split("\\*");
		// A position with fewer parts, such as an x-only "a", gives null for y and z.
		if (part >= ids.length) {
			return null;
		}
		for (VariableSpecification v : getRoot().findDescendantsOfType(VariableSpecification.class)) {
			// Only the part is trimmed, so "a * b" still matches ids "a" and "b". The first
			// variable found with that id wins.
			if (ids[part].trim().equals(v.getId())) {
				return v;
			}
		}
		return null;
	}

	public StatisticSpecification[] getStatistics() {
		return findDescendantsOfType(StatisticSpecification.class);
	}

	public void addAesthetic(AestheticSpecification aesthetic) {
		addChild(aesthetic);
	}

	public AestheticSpecification[] getAestheticSpecifications() {
		return findDescendantsOfType(AestheticSpecification.class);
	}

	public String getPosition() {
		return getAttribute("position");
	}

	public String getColor() {
		return getAttribute("color");
	}
}
