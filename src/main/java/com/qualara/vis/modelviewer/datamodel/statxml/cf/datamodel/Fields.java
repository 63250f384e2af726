package com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of the document's field metadata, by name.
 */
@Copyright
public class Fields {

	private final Map<String, Field> fields = new LinkedHashMap<String, Field>();

	public void addField(Field field) {
		// Keyed by field name; a field with the same name replaces the old one in its place.
		fields.put(field.getName(), field);
	}

	/** The field of the name; null when there is none. */
	public Field getField(String name) {
		return fields.get(name);
	}
}
