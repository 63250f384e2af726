package com.qualara.ac.ebtspe.algorithm;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The horizontal support.
 */
public class HorizontalSupport {
	//First level map is the entity id, 2rd level map is the patten id. 
	private Map<Integer, Map<Integer, Integer>> horSupport;
	
	public HorizontalSupport(){
		// TreeMap keeps entity ids in ascending order, which getEntityID and toString rely on.
		horSupport = new TreeMap<Integer, Map<Integer, Integer>>();
	}
	
	/**
	 * Add horizontal support for an entity.
	 * @param entityID The entity id.
	 * @param patternID The pattern id.
	 * @param count Horizontal support count for the pattern in the entity.
	 */
	public void add(int entityID, int patternID, int count){
		// The inner map is created on the first add for an entity. A second add with the same
		// pattern id replaces the count instead of adding to it.
		Map<Integer, Integer> patternCounts = horSupport.get(entityID);
		if(patternCounts == null){
			patternCounts = new TreeMap<Integer, Integer>();
			horSupport.put(entityID, patternCounts);
		}
		patternCounts.put(patternID, count);
	}
	
	/**
	 * Get the horizontal supports for all pattens in an entity
	 * @param entityID The entity id.
	 * @return The key is the pattern id, the value is horizontal support count.
	 */
	public Map<Integer, Integer> getSupport(int entityID){
		// Returns null for an entity that was never added.
		return horSupport.get(entityID);
	}
	
	/**
	 * Get horizontal support for a pattern in an entity.
	 * @param entityID The entity id.
	 * @param patternID The pattern id.
	 * @return
	 */
	public int getSupport(int entityID, int patternID){
		// An unknown entity or pattern id throws NullPointerException, from the map lookup or from
		// unboxing.
		return horSupport.get(entityID).get(patternID);
	}
	
	/**
	 * Get entity id, all entity id in ascending order.
	 * @return
	 */
	public Set<Integer> getEntityID(){
		// The key set is the live view of the map, not a copy.
		return horSupport.keySet();
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder("horizontal support:");
		for (int entityID : horSupport.keySet()) {
			sb.append("\n--entity=" + entityID + " [");
			Map<Integer, Integer> patternSupport = horSupport.get(entityID);
			for (int id : patternSupport.keySet()) {
				int c = patternSupport.get(id);
				sb.append("[id=" + id + ", hs=" + c + "], ");
			}
			sb.append("]");
		}
		return sb.toString();
	}
}
