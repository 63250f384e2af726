/*
 * Describes one data-model field (name, measure, storage, role, value lists, missing values and
 * ranges) and writes itself as a Field element. It holds two value lists: valid values and value
 * labels. getValueList, getValueCount and indexToValue use the labels when they are non-empty.
 * getValueByValue, getValueListAsString and write read only the valid values. Equality and hash
 * code depend on the name alone, so two fields with the same name count as one in sets and maps.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Ignored;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

import javax.xml.stream.XMLStreamWriter;

@Copyright
public class Field {
	public static enum Field_Type {
		continuous, categorical, ordinal, flag, discrete, typeless, unknown, nominal
	}

	public static enum Field_Storage {
		integer, real, string, date, time, timestamp, unknown, currency;

		/**
		 * Every storage type other than string and unknown counts as numeric, including date,
		 * time, timestamp and currency.
		 */
		public boolean isNumeric() {
			return this != string && this != unknown;
		}
	}

	public static enum Role_Type {
		input, target, both, partition, split, freqWeight, recordId, none, measure, attribute, exlude
	}

	private String name;
	private Field_Type measure;
	private Field_Storage storage;
	private Role_Type role;
	private Integer maxStringLength;
	private String displayLabel;
	private String subRole;

	private List<Value> valueList;
	private List<Value> valueLabels;// preferred over valueList when not empty
	private FieldFormats fieldFormat;
	private List<Value> missingPlainValues;
	private List<Range> rangeList;
	private BaseField baseField;

	public BaseField getBaseField() {
		return baseField;
	}

	public void setBaseField(BaseField baseField) {
		this.baseField = baseField;
	}

	/**
	 * Returns 0 when the missing-values list was never set.
	 */
	public int getMissingPlainValueCount() {
		return missingPlainValues == null ? 0 : missingPlainValues.size();
	}

	@Path(xpath = "MissingValues/Values/Value")
	public List<Value> getMissingPlainValues() {
		return missingPlainValues;
	}

	@Path(xpath = "MissingValues/Values/Value")
	public void setMissingPlainValues(List<Value> valueList) {
		this.missingPlainValues = valueList;
	}

	/**
	 * Searches only the valid-values list, never the labels, and returns the first entry whose
	 * value equals the argument. A null or empty list, or no match, returns null.
	 */
	public Value getValueByValue(String value) {
		if (null == valueList || valueList.size() == 0)
			return null;
		for (Value v : valueList) {
			if (v.getValue().equals(value))
				return v;
		}
		return null;
	}

	/**
	 * Indexes the list chosen by getValueList. With labels set, index 0 is the first label, not
	 * the first valid value. An index outside the list throws IndexOutOfBoundsException.
	 */
	public Value indexToValue(int index) {
		return getValueList().get(index);
	}

	/**
	 * With 3 labels and 5 valid values this gives 3. With no labels it gives 5, and with neither
	 * list set it gives 0.
	 */
	@Ignored
	public int getValueCount() {
		if (valueLabels != null && !valueLabels.isEmpty()) {
			return valueLabels.size();
		} else {
			return valueList == null ? 0 : valueList.size();
		}
	}

	public List<Value> getValueList() {
		if (valueLabels != null && !valueLabels.isEmpty()) {
			return valueLabels;
		} else {
			return valueList;
		}
	}

	@Path(xpath = "BaseFieldContent/ValidValues/ValidValue")
	public void setValueList(List<Value> valueList) {
		this.valueList = valueList;
	}

	@Path(xpath = "ValueLabels/Values/Value")
	public void setValueLabels(List<Value> valueLabelsList) {
		this.valueLabels = valueLabelsList;
	}

	public List<Value> getValueLabels() {
		return valueLabels;
	}

	/**
	 * Built from the valid values only, in list order. An unset list gives an empty array instead
	 * of null.
	 */
	@Ignored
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

	@Path(xpath = "FieldFormat")
	public FieldFormats getFieldFormats() {
		return fieldFormat;
	}

	@Path(xpath = "FieldFormat")
	public void setFieldFormats(FieldFormats fieldFormats) {
		this.fieldFormat = fieldFormats;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Field_Type getMeasure() {
		return measure;
	}

	public void setMeasure(Field_Type measure) {
		this.measure = measure;
	}

	public Field_Storage getStorage() {
		return storage;
	}

	public void setStorage(Field_Storage storage) {
		this.storage = storage;
	}

	public Role_Type getRole() {
		return role;
	}

	public void setRole(Role_Type role) {
		this.role = role;
	}

	public Integer getMaxStringLength() {
		return maxStringLength;
	}

	public void setMaxStringLength(Integer maxStringLength) {
		this.maxStringLength = maxStringLength;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	public String getSubRole() {
		return subRole;
	}

	public void setSubRole(String subRole) {
		this.subRole = subRole;
	}

	/**
	 * Writes the Field start tag and then its scalar properties through XMLHelper. The valid
	 * values follow in a Values element carrying a count. Missing values come next, nested as
	 * MissingValues then Values. Each range writes itself last, directly inside Field. Value
	 * labels are not written. Any exception is caught here and is not passed to the caller.
	 */
	public void write(XMLStreamWriter xmlwriter) {
		try {
			xmlwriter.writeStartElement("Field");
			XMLHelper.writeIfNotNull(xmlwriter, "measure", measure);
			XMLHelper.writeIfNotNull(xmlwriter, "name", name);
			XMLHelper.writeIfNotNull(xmlwriter, "role", role);
			XMLHelper.writeIfNotNull(xmlwriter, "storage", storage);
			XMLHelper.writeIfNotNull(xmlwriter, "maxStringLength", maxStringLength);
			XMLHelper.writeIfNotNull(xmlwriter, "displayLabel", displayLabel);
			XMLHelper.writeIfNotNull(xmlwriter, "subRole", subRole);

			if (valueList != null && valueList.size() > 0) {
				xmlwriter.writeStartElement("Values");
				XMLHelper.writeIfNotNull(xmlwriter, "count", String.valueOf(valueList.size()));
				for (Value value : valueList) {
					value.writeValue(xmlwriter);
				}
				xmlwriter.writeEndElement();
			}

			// Two elements are opened here, so two end calls follow: the first closes Values and
			// the second closes MissingValues.
			if (missingPlainValues != null && missingPlainValues.size() > 0) {
				xmlwriter.writeStartElement("MissingValues");
				xmlwriter.writeStartElement("Values");
				XMLHelper.writeIfNotNull(xmlwriter, "count", String.valueOf(missingPlainValues.size()));
				for (Value value : missingPlainValues) {
					value.writeValue(xmlwriter);
				}
				xmlwriter.writeEndElement();
				xmlwriter.writeEndElement();
			}

			// Ranges have no wrapper element and no count. Each writes itself as a direct child of
			// Field, after the values.
			if (rangeList != null && rangeList.size() > 0) {
				for (Range value : rangeList) {
					value.writeValue(xmlwriter);
				}
			}

			// Closes the Field element opened at the start of this method.
			xmlwriter.writeEndElement();

		} catch (Exception e) {
		}

	}

	/**
	 * Compares names only, so two fields that differ in role, storage or values but share a name
	 * are equal.
	 */
	@Override
	public boolean equals(Object compareObj) {
		if (this == compareObj)
			return true;
		if (compareObj == null)
			return false;
		if (!(compareObj instanceof Field))
			return false;
		Field field = (Field) compareObj;
		return this.getName().equals(field.getName());
	}

	/**
	 * Uses the name alone, matching equals, and returns 0 for a null name.
	 */
	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public void setRangeList(List<Range> rangeList) {
		this.rangeList = rangeList;
	}

	public List<Range> getRangeList() {
		return this.rangeList;
	}

}
