package com.qualara.ac.output.gsar.helper;

import com.qualara.ac.acjson.annotation.Persistence;

/**
 * One entry of the data preparation history that the association rules model stores: a prepared
 * field, the field it was made from, the original input field and the predicate that made it.
 */
@Persistence(props = { "fieldName", "sourceName", "originalFieldName", "predicate" })
public class FieldHistoryInfo {

	// These four names are listed by name in the Persistence annotation's props. Keep the two in
	// step when renaming.
	private String fieldName;
	// The field the prepared field was made from.
	private String sourceName;
	// The original input field.
	private String originalFieldName;
	private String predicate;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getOriginalFieldName() {
		return originalFieldName;
	}

	public void setOriginalFieldName(String originalFieldName) {
		this.originalFieldName = originalFieldName;
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String predicate) {
		this.predicate = predicate;
	}
}
