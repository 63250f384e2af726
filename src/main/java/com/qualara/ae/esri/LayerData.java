package com.qualara.ae.esri;

import com.ibm.json.java.JSONObject;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.IOException;

/**
 * A page of a layer's features, as the json reply of a records query gives them.
 */
public class LayerData {

	private JSONObject data;

	/**
	 * Replaces any earlier reply. An IOException from parsing comes out as RuntimeIOException.
	 */
	public LayerData fromJsonString(String json) {
		try {
			data = JSONObject.parse(json);
			return this;
		} catch (IOException e) {
			throw new RuntimeIOException(e);
		}
	}
}
