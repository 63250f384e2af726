/*
 * Hands out one shared factory that turns a specification into a Visualization and refuses a null
 * specification with a VisualizationException. Its constructor is protected, so only subclasses
 * and classes in the package can make another factory.
 */
package com.qualara.vis;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * Makes visualizations from their specifications.
 */
public class VisualizationFactory {

	private static final VisualizationFactory INSTANCE = new VisualizationFactory();

	protected VisualizationFactory() {
	}

	public static VisualizationFactory getInstance() {
		return INSTANCE;
	}

	public Visualization makeVisualization(VisualizationSpecification spec) throws VisualizationException {
		if (spec == null) {
			throw new VisualizationException("no visualization specification");
		}
		return new Visualization(spec);
	}
}
