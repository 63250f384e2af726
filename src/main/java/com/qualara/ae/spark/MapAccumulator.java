/*
 * Spark accumulator that sums string-keyed integer counters. Both add and merge fold the incoming
 * map into actorMap through addInPlace, adding values for keys already present and inserting new
 * ones. value returns the live map itself, which JobSetup reads by keys such as "Storage
 * Metrics/DISK_SPACE_USAGE"; isZero means no key has been added yet.
 */
package com.qualara.ae.spark;

import java.util.HashMap;
import java.util.Map;

import org.apache.spark.util.AccumulatorV2;

public class MapAccumulator extends AccumulatorV2<Map<String, Integer>, Map<String, Integer>> {

	private static final long serialVersionUID = 6399818554755956935L;
	Map<String, Integer>  actorMap = new HashMap<String,Integer>();
	
	
	public MapAccumulator () {
		super();
	}
	
	/**
	 * The given entries are copied into this accumulator's own map, so later changes to v do not
	 * affect it.
	 */
	public MapAccumulator ( Map<String, Integer> v) {
		super();
		this.actorMap.putAll(v);
	}
	

	@Override
	public void add(Map<String, Integer> right) {
		addInPlace(actorMap,  right);		
	}
		
	@Override
	public AccumulatorV2<Map<String, Integer>, Map<String, Integer>>  copy() {
		AccumulatorV2<Map<String, Integer>, Map<String, Integer>> newAcc = new MapAccumulator();
		return newAcc;
	}

	@Override
	public boolean isZero() {
		return actorMap.isEmpty();
	}

	@Override
	public void merge(AccumulatorV2<Map<String, Integer>, Map<String, Integer>> accumulatorV2) {
		addInPlace(actorMap, accumulatorV2.value());
		
	}
	@Override
	public void reset() {
		actorMap.clear();
	}
	@Override
	public Map<String, Integer> value() {
		return actorMap;
	}
	
    /**
     * Mutates and returns left. For example, left {a=2} and right {a=3, b=1} give {a=5, b=1}. Sums
     * use int arithmetic, so they wrap past Integer.MAX_VALUE.
     */
    public Map<String, Integer> addInPlace(Map<String, Integer> left, Map<String, Integer> right) {
        for (Map.Entry<String, Integer> e: right.entrySet()) {
            String key = e.getKey();
            
             Integer value = left.get(key);

            if (value != null) {
                left.put(key, value + e.getValue());
            } else {
                left.put(key, e.getValue());
            }
        }

        return left;
    }
}
