package com.qualara.ac.ebtspe.algorithm;

/**
 * Generator the node id
 */
public class NodeIDGenerator {
	/**
	 * Starting at -1 makes the first id returned 0.
	 */
	private int id = -1;
	
	public int nextID(){
		return ++id;
	}
}
