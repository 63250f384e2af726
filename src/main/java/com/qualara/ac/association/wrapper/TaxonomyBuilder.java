package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.association.datasources.RecordHelper;
import com.qualara.ac.association.settings.Taxonomy;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.PropertyGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * build the taxonomy
 * 
 * @see Taxonomy
 * 
 */
public class TaxonomyBuilder {

	/**
	 * Walks the graph breadth first from the roots, linking every item of a node to every item of
	 * its direct children, then derives ancestors once all levels are added.
	 */
	static void build(
			PropertyGraph graph, 
			Taxonomy<Integer> taxonomy, 
			Map<IIPair, Map<DataVal, DataVal>> taxonomy4Export,
			RecordHelper th)
	{
		/*
		 * iteratively build the hierarchical relations, level by level from the roots.
		 */
		Iterable<Props> roots = graph.getAllRoots();
		Iterable<Props> thisLevel = roots;
		List<Props> nextLevel = new ArrayList<Props>();
		while ( thisLevel.iterator().hasNext() )
		{
			for ( Props prop : thisLevel )
			{
				/*
				 * get all the parent items
				 */
				Set<Integer> items = getItemsFromProps(prop, th);
				if ( items.isEmpty() ) // a node without any known items is skipped, together with its children
				{
					continue;  
				}
				
				/*
				 * iterate for all children
				 */
				Iterable<Props> children = graph.getOutgoingVertices(prop);
				// A leaf adds nothing to the next level, so the loop ends once a whole level has
				// no children.
				if ( children == null || !children.iterator().hasNext() )
					continue;

				/*
				 * get all the child items
				 */
				Set<Integer> childItems = new TreeSet<Integer>();
				for ( Props aChild : children )
				{
					// Children are queued even when they yield no items, so their own children are
					// still visited through them.
					nextLevel.add(aChild);
					childItems.addAll(getItemsFromProps(aChild, th));
				}

				/*
				 * create relationship
				 */
				for ( Integer parent : items )
				{
					int parentVar = th.findVarIndex(parent);
					DataVal parentVal = th.getDataVal(parent, parentVar);
					for ( Integer child : childItems )
					{
						// Each pair is recorded twice: by item in the taxonomy and by variable
						// pair with values for export.
						taxonomy.addRelationship(child, parent);
						
						int childVar = th.findVarIndex(child);
						DataVal childVal = th.getDataVal(child, childVar);
						IIPair pair = new IIPair(childVar, parentVar);
						Map<DataVal, DataVal> theMap = taxonomy4Export.get(pair);
						if ( theMap == null )
						{
							theMap = new HashMap<DataVal, DataVal>();
							taxonomy4Export.put(pair, theMap);
						}
						// A later parent for the same child value under the same variable pair
						// replaces the earlier one.
						theMap.put(childVal, parentVal);
					}
				}
			}

			thisLevel = nextLevel;
			nextLevel = new ArrayList<Props>();
		}

		// Runs only after every relationship is added, since ancestors depend on the complete
		// parent set.
		taxonomy.buildAncestors();		
	}

	/**
	 * return a set of internal id's (encoded items) based on a taxonomy node
	 * that may represent multiple variables and/or multiple values of a variable
	 * 
	 * @param prop
	 *            taxonomy properties
	 * @param rh
	 *            the record helper used to look up the items
	 * @return a TreeSet of items
	 */

	private static Set<Integer> getItemsFromProps(Props prop, RecordHelper rh)
	{
		Set<Integer> result = new TreeSet<Integer>();

		Iterator<String> it = prop.iterator();
		while ( it.hasNext() )
		{
			String categ = it.next();
			Collection<String> vars = prop.getValues(categ);
			for ( String varName : vars ) {
				int item = rh.findTheItem(varName, categ);
				// Categories that the record helper cannot resolve (-1) are dropped, so the result
				// may be empty.
				if ( item != -1 )
					result.add(new Integer(item));
			}
		}
		return result;
	}
}
