package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.Map;

/**
 * A field the document derives from others; a MapValues derivation maps each input value to an
 * output value, a Discretize derivation bins numbers.
 */
@Copyright
public class DerivedField extends Field {

	/**
	 * Null until set.
	 */
	private Map<String, String> mapValues;
	private Discretize discretize;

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

	/** The Discretize derivation; an empty one (no bins) for other derivations. */
	public Discretize getDiscretize() {
		// When none is set, each call returns a new, empty Discretize that is not stored, so
		// callers can read its bin map without a null check.
		return discretize != null ? discretize : new Discretize(null);
	}

	public void setDiscretize(Discretize discretize) {
		this.discretize = discretize;
	}
}
