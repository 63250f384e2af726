package com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * The field metadata of the document: its fields and their output formats.
 */
@Copyright
public class DataModel {

	private final Fields fields = new Fields();

	public Fields getFields() {
		return fields;
	}

	/** The output format of the field; null when the field or its format is not given. */
	public OutputValueFormat getFormatOfField(String name) {
		Field field = fields.getField(name);
		return field == null ? null : field.getFormat();
	}
}
