package com.qualara.vis.specification;

import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;

/**
 * A rectangular part of the chart placed by its location children.
 */
public abstract class FrameSpecification extends AbstractVisualSpecification {

	public void addLocation(LocationSpecification location) {
		// Does not replace an earlier location for the same part.
		addChild(location);
	}

	/** The location child of the part; null when none sets it. */
	public LocationSpecification getLocation(LocationPartType part) {
		// The first location for the part wins, so a second one added for that part is never
		// returned.
		for (AbstractSpecification child : getChildren()) {
			if (child instanceof LocationSpecification && ((LocationSpecification) child).getPart() == part) {
				return (LocationSpecification) child;
			}
		}
		return null;
	}
}
