/*
 * Lists the names of fields recommended under a description, taken from the name attribute of each
 * FieldList/Field element.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * Fields recommended for a use.
 */
@Copyright
public class RecommendedFields {
	private String description;
	private List<String> fieldList;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<String> getFieldList() {
		return fieldList;
	}

	/**
	 * Runs with an empty list when no such field exists.
	 */
	@Path(xpath = "FieldList/Field/@name")
	public void setFieldList(List<String> fieldList) {
		this.fieldList = fieldList;
	}
}
