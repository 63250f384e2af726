package com.qualara.vis.specification.interaction;

/**
 * An animation of a visualization through the values of a variable, from its start value.
 */
public class AnimationSpecification extends InteractionSpecification {

	/** The value the animation starts at (attribute start); null when unset. */
	public String getStart() {
		// Returned as raw text, not parsed or checked against the variable's values.
		return getAttribute("start");
	}
}
