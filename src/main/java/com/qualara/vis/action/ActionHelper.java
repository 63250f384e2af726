package com.qualara.vis.action;

import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.VariableSpecification;

/**
 * Look-ups the actions share.
 */
public class ActionHelper {

	private ActionHelper() {
	}

	/** The variable of the id; null when the specification has none. */
	public static VariableSpecification getVariableByID(VisualizationSpecification spec, String id) {
		// The first variable with the id wins; the id must not be null, since equals is called on
		// it.
		for (VariableSpecification v : spec.getVariableSpecifications()) {
			if (id.equals(v.getId())) {
				return v;
			}
		}
		return null;
	}
}
