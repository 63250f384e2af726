package com.qualara.vis.modelviewer.datamodel.statxml.cf;

/**
 * Names of the field metadata of a model document.
 */
public class CFXMLConstants {

	/** How a field's values are stored. */
	public enum FieldStorageType {
		STRING, INTEGER, REAL, DATE, TIME, TIMESTAMP
	}

	/**
	 * Private so that no instance is ever made; the class only holds names.
	 */
	private CFXMLConstants() {
	}
}
