package com.qualara.vis.specification;

/**
 * A part of a visualization specification, named by its id.
 */
public interface Specification {

	String getId();

	Specification getParent();

	/** The descendants (not this one) of the type, in document order. */
	<T extends Specification> T[] findDescendantsOfType(Class<T> type);

	Specification[] getChildren();

	/** Removes the child from this specification; nothing when it is not a child. */
	void remove(Specification child);
}
