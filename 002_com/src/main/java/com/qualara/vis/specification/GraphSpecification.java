package com.qualara.vis.specification;

import com.qualara.vis.specification.coordinate.CoordinatesSpecification;
import com.qualara.vis.specification.element.ElementSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * A frame holding a plot: its coordinates, the elements drawn in them and the styles of the
 * frame and of its cells.
 */
public class GraphSpecification extends FrameSpecification {

	public void setMainStyle(StyleSpecification style) {
		setRoleChild("main", style);
	}

	public void setCellStyle(StyleSpecification style) {
		setRoleChild("cell", style);
	}

	public CoordinatesSpecification[] getCoordinatesSpecifications() {
		return findDescendantsOfType(CoordinatesSpecification.class);
	}

	public ElementSpecification[] getElementSpecifications() {
		return findDescendantsOfType(ElementSpecification.class);
	}

	public void addCoordinates(CoordinatesSpecification coordinates) {
		addChild(coordinates);
	}

	public void addElement(ElementSpecification element) {
		addChild(element);
	}
}
