/*
 * Keeps children in insertion order, nulls included. getChildrenList returns the live list, so
 * changes made through it change the tree.
 */
package com.qualara.ac.output.base.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeImpl<T> {

	private List<T> treeNode = new ArrayList<T>();
	
	public TreeImpl() {
	}
	
	public void addChildren( T newChild ) {
		treeNode.add( newChild );
	}
	
	public void addChildren( T... newChild ) {
		for ( T child : newChild ) {
			addChildren( child );
		}
	}
	
	public List<T> getChildrenList() {
		return treeNode;
	}
}
