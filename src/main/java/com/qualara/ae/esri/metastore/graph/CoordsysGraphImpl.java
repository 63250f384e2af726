/*
 * Implements the coordinate-system graph on top of GraphImpl and reads its outgoing and incoming
 * adjacency maps directly. The two depth-first queries use the caller's stack both as the current
 * path and as the visited set. The two direct lookups collect the Props of every edge stored
 * between a pair of vertices. Copies made through build and results of connect keep the subclass
 * type.
 */
package com.qualara.ae.esri.metastore.graph;

import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.impl.GraphImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class CoordsysGraphImpl extends GraphImpl<Integer, Props> implements CoordsysGraph {
	public CoordsysGraphImpl() {
		super();
	}
	
	public CoordsysGraphImpl(CoordsysGraphImpl c) {
		super(c);
	}
	
	@Override
	protected CoordsysGraphImpl build() {
		// Gives the base class a copy of this graph typed as the subclass.
		return new CoordsysGraphImpl(this);
	}
	
	//Traverse graph - > out
	public boolean deepFirstQuery(Integer form, Integer to, Stack<Integer> stackVal) {
		// A neighbour is skipped only while it is on the current path, so a vertex dropped from
		// one branch can be tried again on another, and a start equal to the target is never
		// matched. With edges 1→2 and 2→3, a query from 1 to 3 pushes 1, recurses on 2, sees 3 and
		// leaves [1,2,3].
		stackVal.push(form);
		Iterable<Integer> iterable = this.getOutgoingVertices(form);
		if(iterable != null) {
			for(Iterator<Integer> it = iterable.iterator(); it.hasNext();) {
				Integer item = it.next();
				
				if(stackVal.contains(item))
					continue;
				else if(item.equals(to)) {
					stackVal.push(item);
					return true;
				} else {
					if(deepFirstQuery(item, to, stackVal))
						return true;
					
					// A failed recursive call leaves its own start on top, so that vertex is
					// popped before the next neighbour is tried; the outermost false return
					// likewise leaves form on the stack.
					if(stackVal.isEmpty())
						return false;
					else
						stackVal.pop();
				}
			}
		}
		
		return false;
	}
	
	//Traverse graph - > in
	public boolean deepFirstQueryReverse(Integer form, Integer to, Stack<Integer> stackVal) {
		// Mirrors deepFirstQuery, but follows getIncomingVertices instead of outgoing ones.
		stackVal.push(form);
		Iterable<Integer> iterable = this.getIncomingVertices(form);
		if(iterable != null) {
			for(Iterator<Integer> it = iterable.iterator(); it.hasNext();) {
				Integer item = it.next();
				
				if(stackVal.contains(item))
					continue;
				else if(item.equals(to)) {
					stackVal.push(item);
					return true;
				} else {
					if(deepFirstQueryReverse(item, to, stackVal))
						return true;
					
					if(stackVal.isEmpty())
						return false;
					else
						stackVal.pop();
				}
			}
		}
		
		return false;
	}
	
	//directly get adjacentVertex
	public List<Props> findDirectAdjacentVertex(Integer form, Integer to) {
		List<Props> result = new ArrayList<Props>();
		// Every edge stored under form whose vertex equals to is returned, so parallel edges give
		// several Props; an unknown form or no match gives an empty list, not null.
		List<VertEdge<Integer, Props>> edges = this.outgoing.get(form);
		if(edges != null) {
			for(VertEdge<Integer, Props> item : edges) {
				if(((Integer)item.getVertex()).equals(to)) {
					result.add(item.getEdge());
				}
			}
		}
		
		return result;
	}
	
	//directly get adjacentVertex
	public List<Props> findDirectAdjacentVertexReverse(Integer form, Integer to) {
		List<Props> result = new ArrayList<Props>();
		// Same lookup on the incoming map.
		List<VertEdge<Integer, Props>> edges = this.incoming.get(form);
		if(edges != null) {
			for(VertEdge<Integer, Props> item : edges) {
				if(((Integer)item.getVertex()).equals(to)) {
					result.add(item.getEdge());
				}
			}
		}
		
		return result;
	}
	
	
	public CoordsysGraphImpl connect(Integer vert1, Integer vert2, Props edge) {
		// Narrows the base result so chained calls keep the CoordsysGraph type.
		return (CoordsysGraphImpl)super.connect(vert1, vert2, edge);
	}
}
