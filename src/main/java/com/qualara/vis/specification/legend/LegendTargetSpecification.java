package com.qualara.vis.specification.legend;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.aesthetic.AestheticSpecification;

/**
 * The aesthetic (by id, attribute aesthetic) that a legend shows.
 */
public class LegendTargetSpecification extends AbstractSpecification {

	/** The aesthetic shown; null when none of the visualization has the id. */
	public AestheticSpecification getAesthetic() {
		String id = getAttribute("aesthetic");
		if (id == null) {
			return null;
		}
		// The id is looked up from the root, so the aesthetic may stand anywhere in the
		// visualization. An id naming another kind of specification yields null.
		Specification found = getRoot().getSpecification(id);
		return found instanceof AestheticSpecification ? (AestheticSpecification) found : null;
	}
}
