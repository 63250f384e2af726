package com.qualara.ae.esri.data;

import java.util.Map;

/**
 * A layer as the service metadata lists it: its id and name.
 */
public class Layer {

	private final int id;
	private final String name;

	@SuppressWarnings("rawtypes")
	Layer(Map json) {
		// A missing id throws NullPointerException, and a non-numeric one ClassCastException.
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
