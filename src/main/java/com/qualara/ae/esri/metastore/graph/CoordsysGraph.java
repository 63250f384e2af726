/*
 * Graph of Integer vertices joined by Props edges. It adds depth-first path queries along outgoing
 * or incoming links that leave the path on the caller's stack, plus lookups of the direct edges
 * between two vertices.
 */
package com.qualara.ae.esri.metastore.graph;

import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.Graph;

import java.util.List;
import java.util.Stack;

public interface CoordsysGraph extends Graph<Integer, Props>  {
	public boolean deepFirstQuery(Integer form, Integer to, Stack<Integer> outParam);
	public boolean deepFirstQueryReverse(Integer form, Integer to, Stack<Integer> outParam);
	
	public List<Props> findDirectAdjacentVertex(Integer form, Integer to);
	public List<Props> findDirectAdjacentVertexReverse(Integer form, Integer to);
	public CoordsysGraph connect(Integer vert1, Integer vert2, Props edge);
}
