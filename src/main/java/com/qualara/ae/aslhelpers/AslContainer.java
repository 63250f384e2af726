package com.qualara.ae.aslhelpers;

import com.ibm.json.java.JSONObject;

/**
 * A container that a function of an ASL program reads (a model) or writes (an output). It is
 * given to the function as {"export": ..., "name": ..., "uri": ...}.
 */
public class AslContainer {

	private final String name;
	private final String uri;
	private final boolean export;

	AslContainer(String name, String uri, boolean export) {
		this.name = name;
		this.uri = uri;
		this.export = export;
	}

	public String getName() {
		return name;
	}

	public String getUri() {
		return uri;
	}

	public boolean isExport() {
		return export;
	}

	/**
	 * The keys match the object a function is given for a container; AslProgram puts these objects
	 * into a JSON array to declare a function's container list.
	 */
	@SuppressWarnings("unchecked")
	JSONObject toJSON() {
		JSONObject json = new JSONObject();
		json.put("export", export);
		json.put("name", name);
		json.put("uri", uri);
		return json;
	}
}
