package com.qualara.vis.specification;

/**
 * A part of a visualization specification, named by its id.
 */
public interface Specification {

	String getId();

	Specification getParent();
}
