/*
 * Gives a graph frame typed access to its children. Styles, faceting and facet layout are set
 * under named roles and read back as the first child of their type. Coordinates and elements are
 * added as plain children and read back from the whole subtree, so ones nested deeper are returned
 * as well.
 */
package com.qualara.vis.specification;

import com.qualara.vis.specification.facet.FacetLayoutSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;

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

	/**
	 * Reads the style stored under the same "cell" role that setCellStyle writes.
	 */
	public StyleSpecification getCellStyle() {
		return getStyle("cell");
	}

	public FacetingSpecification getFacetingChild() {
		return firstChildOfType(FacetingSpecification.class);
	}

	public void setFacetingChild(FacetingSpecification faceting) {
		setRoleChild("faceting", faceting);
	}

	public FacetLayoutSpecification getFacetLayoutChild() {
		return firstChildOfType(FacetLayoutSpecification.class);
	}

	public void setFacetLayoutChild(FacetLayoutSpecification layout) {
		setRoleChild("facetLayout", layout);
	}

	/**
	 * Searches every descendant, not only direct children, so coordinates held inside nested parts
	 * are included, in document order.
	 */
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
