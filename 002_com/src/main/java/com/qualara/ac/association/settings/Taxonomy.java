package com.qualara.ac.association.settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 
 *Taxonomy Class realization the interface ITaxonomy.
 */
public class Taxonomy<E> implements ITaxonomy<E> {

	private static final Logger log = Logger.getLogger(Taxonomy.class);

	/**
	 * frequency taxonomy.
	 */
	HashMap<E, HashSet<E>> taxonomy = new HashMap<E, HashSet<E>>();
	/**
	 * reversed taxonomy for finding all descendants of a given node
	 */
	HashMap<E, HashSet<E>> reversedTaxonomy = new HashMap<E, HashSet<E>>();
	
	/**
	 * store all ancestors of every node for finding a node whether descendant relationship with another one
	 */
	HashMap<E, HashSet<E>> ancestors;
	
	/**
	 * Set to true only by buildAncestors; from then on isAncestor reads the ancestors map only, so
	 * relationships added later are not seen until it is rebuilt.
	 */
	boolean IsAncestorMapAvailable = false;
	
	
	public Taxonomy()
	{
		ancestors = new HashMap<E, HashSet<E>>(); 
	}
	
	/**
	 * Build all ancestors of all nodes
	 */
	public void buildAncestors()
	{
		// Only nodes that have at least one parent are keys here, so nodes with no parent get no
		// entry in the ancestors map.
		Iterator<E> keyIt = taxonomy.keySet().iterator();
		// The stack is shared across keys; it is always empty when a key starts because the inner
		// loop drains it.
		Stack<E> ancestorsStack = new Stack<E>();
		
		while(keyIt.hasNext())
		{
			E descendant = keyIt.next();
			
			// store the descendant and its all ancestors alternatively 
			HashSet<E> ancestorSet = new HashSet<E>();
			ancestors.put(descendant, ancestorSet);
			
			HashSet<E> parents = taxonomy.get(descendant);
			Iterator<E> paIt = parents.iterator();
			while(paIt.hasNext())
			{
				ancestorsStack.push(paIt.next());
			}
			
			// Depth-first walk up the parent links. A cycle in the taxonomy keeps pushing nodes,
			// so this loop never ends; shared ancestors are pushed more than once but the set
			// removes duplicates.
			while(!ancestorsStack.isEmpty())
			{
				E ancestor = ancestorsStack.pop();
				ancestors.get(descendant).add(ancestor);
				
				// Get all parents which ancestor node has  recursively
				if(taxonomy.containsKey(ancestor))
				{
					HashSet<E> anPaSet = taxonomy.get(ancestor);
					Iterator<E> anPaSetIt = anPaSet.iterator();
					while(anPaSetIt.hasNext())
					{
						ancestorsStack.push(anPaSetIt.next());
					}
				}
			}// while ancestors stack is not empty
		}
		IsAncestorMapAvailable = true;
		log.debug("Build ancestors in taxonomy finished\n");

	}
	
	/**
	 * Add a parent for a node in frequency taxonomy.
	 * @param child child node's name
	 * @param parent parent node's name
	 */
	protected void addParent(E child, E parent) {
		// The null check covers a key mapped to null; in both cases a fresh set is created holding
		// the parent.
		if (taxonomy.containsKey(child) && taxonomy.get(child)!= null) {
			taxonomy.get(child).add(parent);
		} else {
			HashSet<E> t = new HashSet<E>();
			t.add(parent);
			taxonomy.put(child, t);
			
		}
	}

	public void getParents(E child, Vector<E> parents) {
		if (taxonomy.containsKey(child)) {
			HashSet<E> t = taxonomy.get(child);
			Iterator<E> it = t.iterator();
			while (it.hasNext()) {
				E e = (E) it.next();
				parents.add(e);
			}
		}
	}

	public boolean hasRelationship(E concept1, E concept2) {
		// A pair can only be related if at least one node has children, so this skips both lookups
		// early.
		if((!reversedTaxonomy.containsKey(concept1))&&(!reversedTaxonomy.containsKey(concept2)))
		return false;
		else {
			return isAncestor(concept1, concept2) || isAncestor(concept2, concept1);
		}
	}

	/**
	 * Before buildAncestors, this recurses through the parents, and a cycle recurses without end;
	 * after it, this is one set lookup.
	 */
	public boolean isAncestor(E son, E parent) {
		if(!IsAncestorMapAvailable)
		{
			if (taxonomy.containsKey(son) == false)
				return false;
			else {
				Vector<E> parents = new Vector<E>();
				getParents(son, parents);
				for (int i = 0; i < parents.size(); i++) {
					if (parent.equals(parents.get(i)))
						return true;
					else {
						if (isAncestor(parents.get(i), parent))
							return true;
					}
				}
				return false;
			}
		}
		else
		{
			if(ancestors.containsKey(son))
			{
				HashSet<E> ancestorSet = ancestors.get(son);
				return ancestorSet.contains(parent);
			}
			else 
				return false;
		}
	}

	/**
	 * Ancestors reached by more than one path are added more than once, because a Vector keeps
	 * duplicates.
	 */
	public void getAncestors(E son, Vector<E> ancestors) {
		if (taxonomy.containsKey(son)) {
			HashSet<E> t = taxonomy.get(son);
			Iterator<E> it = t.iterator();
			while (it.hasNext()) {
				E e = (E) it.next();
				ancestors.add(e);
				getAncestors(e, ancestors);
			}
		}

	}

	public boolean hasParent(E son) {
		return taxonomy.containsKey(son);
	}

	/**
	 * Add a son for a node in reversed taxonomy.
	 * @param parent parent node's name
	 * @param son son node's name
	 */
	protected void addSon(E parent, E son) {
		if (reversedTaxonomy.get(parent) != null) {
			reversedTaxonomy.get(parent).add(son);
		} else {
			HashSet<E> set = new HashSet<E>();
			set.add(son);
			reversedTaxonomy.put(parent, set);
		}
	}

	/**
	 * A descendant reached by more than one path is added once per path.
	 */
	public void getDescendant(E parent, Vector<E> descendant) {
		if (reversedTaxonomy.containsKey(parent)) {
			HashSet<E> t = reversedTaxonomy.get(parent);
			Iterator<E> it = t.iterator();
			while (it.hasNext()) {
				E son = (E) it.next();
				descendant.add(son);
				getDescendant(son, descendant);
			}

		}

	}

	public void getChildren(E parent, Vector<E> sons) {
		// Throws NullPointerException when the parent has no children; isDescendant checks
		// hasChild first.
		Iterator<E> it = reversedTaxonomy.get(parent).iterator();
		while (it.hasNext()) {
			E son = (E) it.next();
			sons.add(son);
		}
	}

	public boolean hasChild(E parent) {
		return reversedTaxonomy.containsKey(parent);
	}

	public boolean isDescendant(E ancestor, E descendant) {
		if (reversedTaxonomy.containsKey(ancestor)) {
			Vector<E> sons = new Vector<E>();
			getChildren(ancestor, sons);
			for (int i = 0; i < sons.size(); i++) {
				if (descendant.equals(sons.get(i)))
					return true;
				else {
					if (isDescendant(sons.get(i), descendant))
						return true;
				}
			}
			return false;

		} else
			return false;

	}

	/**
	 * Both maps must be kept in step: taxonomy answers parent queries and reversedTaxonomy answers
	 * child queries.
	 */
	public void addRelationship(E son, E parent) {
		addParent(son, parent);
		addSon(parent, son);
	}

}
