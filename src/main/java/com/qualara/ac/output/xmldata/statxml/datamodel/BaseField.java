/*
 * Holds a base field's name, measure, storage, role and label, together with its valid values and
 * its display formats. Two helpers give the valid values as a count and as a string array.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * The field a derived field is based on; its properties stand for the derived field's.
 */
@Copyright
public class BaseField {
	private String name;
	private Field.Field_Type measure;
	private Field.Field_Storage storage;
	private Field.Role_Type role;
	private String displayLabel;
	private List<Value> valueList;
	private FieldFormats fieldFormats;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Field.Field_Type getMeasure() {
		return measure;
	}

	public void setMeasure(Field.Field_Type measure) {
		this.measure = measure;
	}

	public Field.Field_Storage getStorage() {
		return storage;
	}

	public void setStorage(Field.Field_Storage storage) {
		this.storage = storage;
	}

	public Field.Role_Type getRole() {
		return role;
	}

	public void setRole(Field.Role_Type role) {
		this.role = role;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	public List<Value> getValueList() {
		return valueList;
	}

	/**
	 * Runs with an empty list when there are no valid values, so valueList is empty rather than
	 * null after binding.
	 */
	@Path(xpath = "BaseFieldContent/ValidValues/ValidValue")
	public void setValueList(List<Value> valueList) {
		this.valueList = valueList;
	}

	public FieldFormats getFieldFormats() {
		return fieldFormats;
	}

	/**
	 * Binds the first FieldFormat child only.
	 */
	@Path(xpath = "FieldFormat")
	public void setFieldFormats(FieldFormats fieldFormats) {
		this.fieldFormats = fieldFormats;
	}

	public int getValueCount() {
		return valueList == null ? 0 : valueList.size();
	}

	/**
	 * Keeps list order; an entry is null where a Value has no value, and a null list gives an
	 * empty array.
	 */
	public String[] getValueListAsString() {
		if (valueList == null) {
			return new String[] {};
		}
		String[] result = new String[valueList.size()];
		for (int i = 0; i < valueList.size(); i++) {
			result[i] = valueList.get(i).getValue();
		}
		return result;
	}
}
