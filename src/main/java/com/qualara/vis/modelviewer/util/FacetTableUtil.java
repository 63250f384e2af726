package com.qualara.vis.modelviewer.util;

import com.qualara.vis.action.facet.FacetType;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;

/**
 * Helpers for table charts, whose rows are the vertical dimension and columns the horizontal.
 */
@Copyright
public class FacetTableUtil {

	private FacetTableUtil() {
	}

	/** Hides the axis of the facet at the nesting level (1 the outermost). */
	public static void hideAxis(VisualizationSpecification spec, FacetType facet, int level) {
		// Rows lie on dimension 2; every other facet is taken as columns, dimension 1.
		int dimension = facet == FacetType.ROW ? 2 : 1;
		int seen = 0;
		for (AxisSpecification axis : spec.findDescendantsOfType(AxisSpecification.class)) {
			// Because && short-circuits, seen counts only axes of the dimension. A level beyond
			// their number hides nothing.
			if (axis.getDimension() == dimension && ++seen == level) {
				axis.setAttribute("visible", "false");
				return;
			}
		}
	}
}
