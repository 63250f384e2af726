package com.qualara.vis.modelviewer.datamodel.common;

/**
 * The storage types a field of the model document may have (its dataType attribute).
 */
public enum DATATYPE {
	STRING("string"), INTEGER("integer"), FLOAT("float"), DOUBLE("double"), BOOLEAN("boolean"),
	DATE("date"), TIME("time"), DATE_TIME("dateTime");

	private final String value;

	DATATYPE(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/** The type of the attribute text; STRING for none or an unknown one. */
	public static DATATYPE fromValue(String v) {
		for (DATATYPE t : values()) {
			if (t.value.equals(v)) {
				return t;
			}
		}
		return STRING;
	}
}
