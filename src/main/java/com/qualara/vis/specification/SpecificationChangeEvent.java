package com.qualara.vis.specification;

import java.util.EventObject;

/**
 * Tells that a specification changed: who changed it and why.
 */
public class SpecificationChangeEvent extends EventObject {

	/**
	 * EventObject is Serializable; a fixed id keeps serialized events readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	private final String description;

	public SpecificationChangeEvent(Object source, String description) {
		super(source);
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
