/*
 * Keeps the id and name read from one sub-layer's parsed JSON map.
 */
package com.qualara.ae.esri.data;

import java.util.Map;

/**
 * A layer listed inside a group layer.
 */
public class SubLayer {

	private final int id;
	private final String name;

	@SuppressWarnings("rawtypes")
	SubLayer(Map json) {
		// Any JSON number type becomes an int; a missing "id" throws NullPointerException.
		id = ((Number) json.get("id")).intValue();
		name = (String) json.get("name");
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
