package com.qualara.vis.action;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * A change made to a visualization specification.
 */
public interface SpecificationAction {

	/**
	 * Changes the given specification in place.
	 */
	void modify(VisualizationSpecification spec) throws VisualizationException;
}
