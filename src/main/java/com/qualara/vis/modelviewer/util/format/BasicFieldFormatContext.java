/*
 * Formats the values of one named field of a DataModel, returning either the processed value or a
 * display label depending on the label flag. Callers set the field name, and optionally the label
 * flag, before calling format, which sends the value to getValue or getLabel. getLabel tries, in
 * order, the field's own display value, a derived-field mapping, a display label from the
 * statistics XML field, and finally table-source formatting. The remaining helpers resolve an
 * output value format from the statistics XML, then the data field, then a default based on
 * storage type.
 */
package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.DataField;
import com.qualara.vis.modelviewer.datamodel.common.DerivedField;
import com.qualara.vis.modelviewer.datamodel.common.Field;
import com.qualara.vis.modelviewer.datamodel.common.Value;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.CFXMLConstants;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel.Fields;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel.OutputValueFormat;
import com.qualara.vis.specification.format.DateTimeType;
import com.qualara.vis.specification.format.FormatSpecification;

import java.util.Locale;
import java.util.Map;

/**
 * Implements common code used when formatting data in plots and tables.
 *
 */
@Copyright
class BasicFieldFormatContext implements Formatter {
	/**
	 * The default of false makes format return values instead of labels.
	 */
	boolean isLabel = false;
	final DataModel dataModel;

	/**
	 * Must be set before format or any of the getters is called, since each of them looks up the
	 * model by this name.
	 */
	String fieldName;
	private Fields fields;

	BasicFieldFormatContext(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	void setLabel(boolean isLabel) {
		this.isLabel = isLabel;
	}

	void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Formats a raw value, applying date/time formatting when the field has a date/time type.
	 * @param value_str the raw value
	 * @return the formatted value
	 */
	String getValue(String value_str) {
		// Date/time fields are the only ones the helper reformats; every other value is returned
		// unchanged.
		if (getDateTimeType() == null) {
			return value_str;
		} else {
			return dataModel.getFieldFormatHelper().formatGraphSource(fieldName, value_str);

		}
	}

	/**
	 * Gets the label appropriate for the given field and value combination
	 * @param value_str the raw value
	 * @return the label for that value
	 */
	String getLabel(String value_str) {
		if (value_str == null) {
			return value_str;
		}

		Field field = dataModel.getField(fieldName);

		com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel.Field cf_field = null;
		// The statistics XML field list is used only when the model has no field with this name.
		if (field == null && dataModel.getStatXML() != null) {
			fields = dataModel.getStatXML().getDataModel().getFields();
			cf_field = fields.getField(fieldName);
		}

		// A name that neither source knows returns the raw value unchanged.
		if (field == null && cf_field == null) {
			return value_str;
		}




		if (field != null && field.getValues().size() > 0) {
			Map<String, Value> values = field.getValueMap();
			Value value = (Value) values.get(value_str);

			// An empty or missing display value falls through to the derived-field and table
			// formatting steps.
			if (value != null && value.getDisplayValue() != null && value.getDisplayValue().length() > 0) {
				return value.getDisplayValue();
			}
			if (field instanceof DerivedField) {

				DerivedField derived = (DerivedField) field;
				// build returns null when the derived field has no map values, and in that case
				// this step is skipped.
				DerivedFieldContext context = DerivedFieldContext.build(dataModel, derived);
				if (context != null) {
					String newLabel = context.format(value_str);
					if (newLabel != null) {
						return newLabel;
					}
				}
			}
		}

		if (cf_field != null) {
			if (cf_field.getDisplayLabelForValue(value_str) != null) {
				return cf_field.getDisplayLabelForValue(value_str);
			}
		}


		// Last fallback, reached when no display value, derived mapping or XML label produced a
		// result.
		return dataModel.getFieldFormatHelper().formatTableSource(fieldName, value_str);
	}

	@Override
	public String format(String value) {

		// calls the getValue or getLabel function depending on the label flag.
		if (this.isLabel) {
			return getLabel(value);
		}

		return getValue(value);
	}


	/**
	 * Precedence: the statistics XML format for this field comes first, then the data field's own
	 * format, then a default based on storage type.
	 */
	OutputValueFormat getFieldOutputValueFormat() {
		OutputValueFormat format = null;
		if (dataModel.getStatXML() != null && dataModel.getStatXML().getDataModel() != null) {
			format = dataModel.getStatXML().getDataModel().getFormatOfField(fieldName);
		}
		if (format != null) {
			return format;
		}
		
		DataField f = dataModel.getDataField(fieldName);

		if (f != null) {
			format = f.getFormat();
		}

		if (format != null) {
			return format;
		}

		return FieldFormatHelper.getDefaultOutputValueFormat(getFieldStorageType());
	}

	FormatSpecification getDefaultFormatSpecification() {
		// The default is based only on storage type and the output locale, ignoring any
		// field-specific format.
		return FieldFormatHelper.getDefaultFormatSpecification(getFieldStorageType(), null, getLocale());
	}

	FormatSpecification getFieldFormatSpecification() {
		// Starts from the storage-type default, then lets the resolved output value format adjust
		// it for the locale.
		FormatSpecification fs = FieldFormatHelper.getDefaultFormatSpecification(getFieldStorageType(), null,
				getLocale());
		OutputValueFormat vf = getFieldOutputValueFormat();
		vf.configFormatSpecification(fs, getLocale());
		return fs;
	}

	CFXMLConstants.FieldStorageType getFieldStorageType() {
		// If dataModel.getField(fieldName) returns null here, this line throws
		// NullPointerException, unlike getLabel, which checks for a missing field.
		CFXMLConstants.FieldStorageType storageType = FieldFormatHelper.dataTypeToStorage(
				dataModel.getField(fieldName).getDataTypeAsObject());
		return storageType;
	}

	protected Locale getLocale() {
		return dataModel.getOutputLocale();
	}
	
	protected DateTimeType getDateTimeType() {
		return dataModel.getFieldFormatHelper().getDateTimeType(fieldName);
	}
}
