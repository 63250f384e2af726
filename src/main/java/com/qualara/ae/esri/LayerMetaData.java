package com.qualara.ae.esri;

import com.ibm.json.java.JSONObject;
import com.qualara.ae.esri.data.SubLayers;
import com.qualara.ae.esri.type.EsriGeometryType;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.IOException;
import java.util.List;

/**
 * The metadata of one layer of a map service, read from its json reply: id, name, type ("Feature
 * Layer", "Group Layer" ...), description, display field, geometry type and sub layers.
 */
public class LayerMetaData {

	private Integer id;
	private String name;
	private String type;
	private String description;
	private String displayField;
	private EsriGeometryType geometryType;
	private SubLayers subLayers;

	/**
	 * Fills this from the json text and returns it. A geometry type the service does not give, or
	 * one that is no EsriGeometryType, stays null, as do missing sub layers.
	 */
	@SuppressWarnings("rawtypes")
	public LayerMetaData fromJsonString(String json) {
		try {
			JSONObject obj = JSONObject.parse(json);
			// A missing or non-numeric id gives null rather than 0.
			id = obj.get("id") instanceof Number ? ((Number) obj.get("id")).intValue() : null;
			// A value of another json type here throws ClassCastException.
			name = (String) obj.get("name");
			type = (String) obj.get("type");
			description = (String) obj.get("description");
			displayField = (String) obj.get("displayField");
			// Reset so that a second parse on this instance does not keep the previous layer's
			// type.
			geometryType = null;
			for (EsriGeometryType t : EsriGeometryType.values()) {
				// Matches the constant name exactly, case included, unlike
				// EsriFieldType.fromString. Names are unique, so at most one constant matches.
				if (t.name().equals(obj.get("geometryType"))) {
					geometryType = t;
				}
			}
			Object list = obj.get("subLayers");
			// A subLayers value that is no list gives null, not an empty SubLayers.
			subLayers = list instanceof List ? new SubLayers((List) list) : null;
			return this;
		} catch (IOException e) {
			throw new RuntimeIOException(e);
		}
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayField() {
		return displayField;
	}

	public EsriGeometryType getGeometryType() {
		return geometryType;
	}

	public SubLayers getSubLayers() {
		return subLayers;
	}
}
