/*
 * Keeps instance fields looked up by name, and separately keeps the names in the order they were
 * added.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KNNInstanceFields implements Serializable {

	private Map<String, KNNInstanceField> fieldsList;
	private List<String> fields;

	public KNNInstanceFields() {
		fieldsList = new HashMap<String, KNNInstanceField>();
		fields = new ArrayList<String>();
	}

	/**
	 * A repeated name replaces its map entry but is appended to the list again, so the list can
	 * hold duplicates.
	 */
	public void addInstanceFields(String field, KNNInstanceField fields) {
		this.fieldsList.put(field, fields);
		this.fields.add(field);
	}

	public Map<String, KNNInstanceField> getInstanceFields() {
		return fieldsList;
	}

	public List<String> getFields() {
		return fields;
	}
}
