package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.Map;

/**
 * A field the document derives from others; a MapValues derivation maps each input value to an
 * output value.
 */
@Copyright
public class DerivedField extends Field {

	private Map<String, String> mapValues;

	public DerivedField(String name) {
		super(name);
	}

	/** The input to output mapping of a MapValues derivation; null for other derivations. */
	public Map<String, String> getMapValues() {
		return mapValues;
	}

	public void setMapValues(Map<String, String> mapValues) {
		this.mapValues = mapValues;
	}
}
