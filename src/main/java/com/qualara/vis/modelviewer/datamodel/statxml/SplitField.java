package com.qualara.vis.modelviewer.datamodel.statxml;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * A split field and the value of it a model was built for.
 */
@Copyright
public class SplitField {

	private final String name;
	/**
	 * The value of the split field for this model, as text.
	 */
	private final String value;

	public SplitField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
