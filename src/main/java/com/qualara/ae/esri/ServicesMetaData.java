package com.qualara.ae.esri;

import com.ibm.json.java.JSONObject;
import com.qualara.ae.esri.data.Layers;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.IOException;
import java.util.List;

/**
 * The metadata of a map service, read from its json reply: the layers it serves.
 */
public class ServicesMetaData {

	private Layers layers;

	/**
	 * Fills this from the json text and returns it; layers stay null when the reply lists none.
	 */
	@SuppressWarnings("rawtypes")
	public ServicesMetaData fromJsonString(String json) {
		try {
			JSONObject obj = JSONObject.parse(json);
			Object list = obj.get("layers");
			// A layers value that is no list gives null rather than an empty Layers. Each entry
			// must be an object with a numeric id.
			layers = list instanceof List ? new Layers((List) list) : null;
			return this;
		} catch (IOException e) {
			throw new RuntimeIOException(e);
		}
	}

	public Layers getLayers() {
		return layers;
	}
}
