package com.qualara.vis.specification.coordinate;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.dimension.DimensionSpecification;

/**
 * The dimensions of a plot, in order, and the transforms applied to them.
 */
public class CoordinatesSpecification extends AbstractSpecification {

	public DimensionSpecification[] getDimensionSpecifications() {
		// All descendants in document order, so dimension order follows the XML.
		return findDescendantsOfType(DimensionSpecification.class);
	}

	public void addDimension(DimensionSpecification dimension) {
		addChild(dimension);
	}

	/**
	 * Any specification is accepted, e.g. TransposeCoordinateSpecification; transforms share the
	 * child list with the dimensions.
	 */
	public void addCoordinateTransform(AbstractSpecification transform) {
		addChild(transform);
	}
}
