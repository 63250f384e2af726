package com.qualara.output.spec;

import com.qualara.output.format.FormatConstants;
import com.qualara.output.format.nativeImpl.NumberValueFormat;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.DataModelField;
import com.qualara.output.spec.generated.DataModelValue;
import com.qualara.output.spec.generated.NumberFormat;
import com.qualara.output.spec.generated.NumericDataText;
import com.qualara.output.spec.generated.StringDataText;
import com.qualara.output.spec.generated.VariableText;

/**
 * Display names of the variables and values that an output text names, taken from the data model: a variable by its
 * label or its name, a value by its value label, else the value itself.
 */
public class OutputSpecHelper {

	private OutputSpecHelper() {
	}

	/**
	 * The name a variable text shows: with labels shown, the text's own label, else the field's display label, else
	 * the name; without, the name.
	 */
	public static String getFieldDisplayName(DataModel dataModel, VariableText variableText, boolean showVariableByLabel) {
		// A missing text or an unset variable text gives null.
		if (variableText == null || variableText.variableText == null) {
			return null;
		}
		String name = variableText.variableText.variable;
		if (!showVariableByLabel) {
			return name;
		}
		// An empty label counts as none, so the look-up falls through to the field.
		if (variableText.variableText.label != null && variableText.variableText.label.length() > 0) {
			return variableText.variableText.label;
		}
		DataModelField field = getField(dataModel, name);
		if (field != null && field.displayLabel != null && field.displayLabel.length() > 0) {
			return field.displayLabel;
		}
		return name;
	}

	/** The text of a numeric value: its value label when labels are shown, else the number in the locale's form. */
	public static String getFieldValueDisplayName(DataModel dataModel, NumericDataText numericDataText, boolean showVariableByLabel, String locale) {
		if (numericDataText == null || numericDataText.numericDataText == null || numericDataText.numericDataText.value == null) {
			return null;
		}
		Number value = numericDataText.numericDataText.value;
		if (showVariableByLabel) {
			DataModelField field = getField(dataModel, numericDataText.numericDataText.variable);
			if (field != null && field.values != null) {
				for (DataModelValue fieldValue : field.values) {
					// Value labels are matched numerically, so a label stored for "1.0" or " 1 "
					// matches the value 1.
					if (fieldValue.displayLabel != null && sameNumber(fieldValue.value, value)) {
						return fieldValue.displayLabel;
					}
				}
			}
		}
		// A fresh format, not one from the output specification. It sets no decimal places, so the
		// value keeps its own decimals.
		NumberFormat format = new NumberFormat();
		format.formatType = FormatConstants.NumberFormatType.standard.name();
		format.decimalSymbol = FormatConstants.DecimalSymbol.local.name();
		format.groupingSymbol = FormatConstants.NumberGroupingSymbol.local.name();
		String text = value.toString();
		// Example: a Double 3.0 prints as 3.0 and is passed on as 3.
		if (text.endsWith(".0")) {
			text = text.substring(0, text.length() - 2);
		}
		// Formatted with the locale's symbols and grouping, so 1234.5 in English gives 1,234.5.
		return new NumberValueFormat(format).formatValue(text, locale);
	}

	/** The text of a string value: its value label when labels are shown, else the value. */
	public static String getFieldValueDisplayName(DataModel dataModel, StringDataText stringDataText, boolean showVariableByLabel) {
		if (stringDataText == null || stringDataText.stringDataText == null) {
			return null;
		}
		String value = stringDataText.stringDataText.value;
		// A null value is returned as null without a label look-up.
		if (showVariableByLabel && value != null) {
			DataModelField field = getField(dataModel, stringDataText.stringDataText.variable);
			if (field != null && field.values != null) {
				for (DataModelValue fieldValue : field.values) {
					// String values must match exactly, case and spaces included, unlike numeric
					// ones.
					if (fieldValue.displayLabel != null && value.equals(fieldValue.value)) {
						return fieldValue.displayLabel;
					}
				}
			}
		}
		return value;
	}

	private static DataModelField getField(DataModel dataModel, String name) {
		if (dataModel == null || dataModel.fields == null || name == null) {
			return null;
		}
		for (DataModelField field : dataModel.fields) {
			// The first field with the name wins, and names are compared case-sensitively.
			if (name.equals(field.name)) {
				return field;
			}
		}
		return null;
	}

	private static boolean sameNumber(String text, Number value) {
		if (text == null) {
			return false;
		}
		try {
			// Exact double equality: 0.1 and 0.10 match, while 0.1 and 0.1000001 do not.
			return Double.parseDouble(text.trim()) == value.doubleValue();
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
