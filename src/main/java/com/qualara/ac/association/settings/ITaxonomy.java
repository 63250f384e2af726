/*
 * Declares a generic item hierarchy built from item-parent pairs; lookup methods fill a
 * caller-supplied Vector rather than returning one, and the rest answer yes or no.
 */
package com.qualara.ac.association.settings;

import java.util.Vector;

public interface ITaxonomy<E> {
	
	void addRelationship(E item, E parent);	
	
	void getParents(E item, Vector<E> outParents);
		
	void getChildren(E item, Vector<E> outChildren);
		
	void getAncestors(E item, Vector<E> outAncestors);
	
	void getDescendant(E item, Vector<E> outDescendant);

	boolean hasRelationship(E first, E second);

	boolean isAncestor(E ancestor, E node);

	boolean isDescendant(E descendant, E node);
	
	boolean hasParent(E item);
	
	boolean hasChild(E item);
}
