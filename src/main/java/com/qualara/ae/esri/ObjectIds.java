package com.qualara.ae.esri;

import com.ibm.json.java.JSONObject;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The object ids of a layer's features and the name of the field that holds them, read from the
 * json reply of an ids query.
 */
public class ObjectIds {

	private String objectIdFieldName;
	private List<Integer> objectIds = new ArrayList<Integer>();

	@SuppressWarnings("rawtypes")
	public ObjectIds fromJsonString(String json) {
		try {
			JSONObject obj = JSONObject.parse(json);
			objectIdFieldName = (String) obj.get("objectIdFieldName");
			// A new list on each parse, so a list returned earlier by getObjectIds keeps its old
			// ids.
			objectIds = new ArrayList<Integer>();
			if (obj.get("objectIds") instanceof List) {
				for (Object id : (List) obj.get("objectIds")) {
					// A non-numeric entry throws ClassCastException. A fraction is cut by
					// intValue, so 7.9 gives 7.
					objectIds.add(((Number) id).intValue());
				}
			}
			return this;
		} catch (IOException e) {
			throw new RuntimeIOException(e);
		}
	}

	public String getObjectIdFieldName() {
		return objectIdFieldName;
	}

	public List<Integer> getObjectIds() {
		return objectIds;
	}

	/**
	 * The first id the service lists; null when it lists none.
	 */
	public Integer getFistId() {
		return objectIds.isEmpty() ? null : objectIds.get(0);
	}
}
