/*
 * Wraps a data-model Field and answers reads about it, preferring the field's base field when
 * there is one. Values, storage, formats, label, measure, role and count come from baseField if it
 * is set, and otherwise from the field itself; the name and both setters always use field. The
 * no-argument constructor creates an empty Field and leaves baseField null, so every read then
 * goes to that Field.
 */
package com.qualara.ac.outputdeprecated.common.data.field;

import com.qualara.ac.output.xmldata.statxml.datamodel.BaseField;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Storage;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Type;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Role_Type;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.output.xmldata.statxml.datamodel.Value;
import com.qualara.utilities.strings.StringUtils;

import java.util.List;

public class OutputDataModelField {
	protected Field field;
	protected BaseField baseField;

	public OutputDataModelField() {
		field = new Field();
	}

	/**
	 * The base field is captured once here, so a base field set on the Field later is not seen by
	 * this wrapper.
	 */
	public OutputDataModelField(Field field) {
		this.field = field;
		this.baseField = field.getBaseField();
	}

	public String getName() {
		return field.getName();
	}

	public String getEscapeName() {
		return StringUtils.escapeChars(getName());
	}

	public List<Value> getValueList() {
		return baseField != null ? baseField.getValueList() : field.getValueList();
	}

	public Field_Storage getStorage() {
		return baseField != null ? baseField.getStorage() : field.getStorage();
	}

	public String[] getValueListAsString() {
		return baseField != null ? baseField.getValueListAsString() : field.getValueListAsString();
	}

	/**
	 * Returns the first format of the first non-empty group, checked in the order string, number,
	 * date, time, decorated. Gives null when no group has entries or there are no formats. A field
	 * with both a number and a date format returns the number one.
	 */
	public Object getFormat() {
		FieldFormats formatTmp = null;
		if (baseField != null) {
			formatTmp = baseField.getFieldFormats();
		} else {
			formatTmp = field.getFieldFormats();
		}

		if (formatTmp == null) {
			return null;
		}
		if (formatTmp.getStringFormats() != null && formatTmp.getStringFormats().size() > 0) {
			return formatTmp.getStringFormats().get(0);
		}
		if (formatTmp.getNumberFormats() != null && formatTmp.getNumberFormats().size() > 0) {
			return formatTmp.getNumberFormats().get(0);
		}
		if (formatTmp.getDateFormats() != null && formatTmp.getDateFormats().size() > 0) {
			return formatTmp.getDateFormats().get(0);
		}
		if (formatTmp.getTimeFormats() != null && formatTmp.getTimeFormats().size() > 0) {
			return formatTmp.getTimeFormats().get(0);
		}
		if (formatTmp.getDecoratedFormats() != null && formatTmp.getDecoratedFormats().size() > 0) {
			return formatTmp.getDecoratedFormats().get(0);
		}
		return null;
	}

	public void setName(String name) {
		field.setName(name);
	}

	/**
	 * Writes to field even when reads of storage come from baseField, so a wrapper with a base
	 * field will not report the value set here.
	 */
	public void setStorage(Field_Storage storage) {
		field.setStorage(storage);
	}

	/**
	 * A missing label becomes the empty string rather than null.
	 */
	public String getDisplayLabel() {
		return baseField != null ? (baseField.getDisplayLabel() == null ? "" : baseField.getDisplayLabel())
				: (field.getDisplayLabel() == null ? "" : field.getDisplayLabel());
	}

	public String getEscapeDisplayLabel() {
		return baseField != null ? (baseField.getDisplayLabel() == null ? "" : StringUtils.escapeChars(baseField
				.getDisplayLabel())) : (field.getDisplayLabel() == null ? "" : StringUtils.escapeChars(field
				.getDisplayLabel()));
	}

	public Field_Type getMeasure() {
		return baseField != null ? baseField.getMeasure() : field.getMeasure();
	}

	public Role_Type getRole() {
		return baseField != null ? baseField.getRole() : field.getRole();
	}

	public int getValueCount() {
		return baseField != null ? baseField.getValueCount() : field.getValueCount();
	}

}
