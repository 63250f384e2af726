/*
 * Maps names to instance field entries in a HashMap, so iteration order is not defined.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.HashMap;
import java.util.Map;

public class KNNInstanceFields {
	
	private Map<String, KNNInstanceField> fieldsList;
	
	public KNNInstanceFields(){
		fieldsList = new HashMap<String,KNNInstanceField>();
	}
	
	/**
	 * Adding under a name already present replaces the earlier entry.
	 */
	public void addInstanceFields(String name, KNNInstanceField field){
		fieldsList.put(name, field);
	}
	
	/**
	 * Returns the backing map, so changes made through it affect this object.
	 */
	public Map<String, KNNInstanceField> getInstanceFields(){
		return fieldsList;
	}

}
