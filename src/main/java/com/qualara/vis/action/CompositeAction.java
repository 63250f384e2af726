/*
 * Applies a fixed array of actions to one specification in array order; if an action throws, the
 * rest are skipped and the changes made by earlier actions stay in place.
 */
package com.qualara.vis.action;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * Several actions made one after the other.
 */
public class CompositeAction implements SpecificationAction {

	private final SpecificationAction[] actions;

	public CompositeAction(SpecificationAction[] actions) {
		this.actions = actions;
	}

	public void modify(VisualizationSpecification spec) throws VisualizationException {
		for (SpecificationAction action : actions) {
			action.modify(spec);
		}
	}
}
