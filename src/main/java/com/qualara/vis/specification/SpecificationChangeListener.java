package com.qualara.vis.specification;

import java.util.EventListener;

/**
 * Told when a specification, or one inside it, changes.
 */
public interface SpecificationChangeListener extends EventListener {

	/**
	 * The event's source and description tell who changed it and why.
	 */
	void specificationChanged(SpecificationChangeEvent event);
}
