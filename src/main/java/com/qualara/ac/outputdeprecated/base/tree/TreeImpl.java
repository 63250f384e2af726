/*
 * Ordered list of children behind NodeImpl; getChildrenList returns the live list, so changes made
 * through it change the tree.
 */
package com.qualara.ac.outputdeprecated.base.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeImpl<T> {
		
	private List<T> TreeNode = new ArrayList<T>();
	
	public void addChildren(T t){
		TreeNode.add(t);
	}
	
	public void addChildren(@SuppressWarnings("unchecked") T... ts){
		for(T t:ts){
			addChildren(t);
		}
	}
	
	public List<T> getChildrenList(){
		
		return TreeNode;
	}

}
