/*
 * Pairs a field name with a column name; both are null until set.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;

public class KNNInstanceField implements Serializable {

	private String field;
	private String column;

	public void setField(String field) {
		this.field = field;
	}

	public String getField() {
		return field;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getColumn() {
		return column;
	}
}
