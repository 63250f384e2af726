package com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A field of the document's field metadata, with the labels of its values.
 */
@Copyright
public class Field {

	private final String name;
	private OutputValueFormat format;
	private final Map<String, String> valueLabels = new LinkedHashMap<String, String>();

	public Field(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public OutputValueFormat getFormat() {
		return format;
	}

	public void setFormat(OutputValueFormat format) {
		this.format = format;
	}

	public void setDisplayLabelForValue(String value, String label) {
		valueLabels.put(value, label);
	}

	/** The label of the value; null when it has none. */
	public String getDisplayLabelForValue(String value) {
		return valueLabels.get(value);
	}
}
