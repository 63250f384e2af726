/*
 * Merges a schema with a set of data models into a new DataModel in three passes. The first pass
 * scans the models in iteration order and picks, for each of the number, date, time and string
 * kinds, the first default format name it meets, copying that named format and renaming it when
 * its name clashes with a default already picked for another kind. The second pass walks the
 * schema fields and takes each one from the first model that has a field of that name, or else
 * builds a bare field from the schema. The last pass wraps the fields, plus either the single
 * model's formats or the merged defaults, in the returned model.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DateFormat;
import com.qualara.datamodel.DecoratedFormat;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.FieldFormats;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.NumberFormat;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.StringFormat;
import com.qualara.datamodel.TimeFormat;
import com.qualara.pushback.DataModelMerge;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Has no fields of its own; all working state lives in locals of merge, so calls do not share
 * data.
 */
public class SchemaDataModelMergeImpl implements DataModelMerge {

	/**
	 * This function merges Data models with a schema.
	 */

	public DataModel merge(final DataModel schema, Collection<DataModel> dataModels) {

		// An empty string means "no default chosen yet" for that kind. Once a model supplies a
		// non-empty name it is never replaced, so the earliest model in iteration order wins.
		String defaultNumFormat = "";
		String defaultDateFormat = "";
		String defaultTimeFormat = "";
		String defaultStringFormat = "";

		// Each list receives at most one format, namely the chosen default of its kind, possibly
		// under a new name.
		ArrayList<NumberFormat> _numberFormats = new ArrayList<NumberFormat>();
		ArrayList<DecoratedFormat> _decoratedFormats = new ArrayList<DecoratedFormat>();
		ArrayList<DateFormat> _dateFormats = new ArrayList<DateFormat>();
		ArrayList<TimeFormat> _timeFormats = new ArrayList<TimeFormat>();
		ArrayList<StringFormat> _stringFormats = new ArrayList<StringFormat>();

		// Counts the default formats that were actually found in a model's list, from 0 to 4. Zero
		// stops a merged FieldFormats from being built at the end.
		int count = 0;

		// get default formats

		for (DataModel dm : dataModels) {
			// A model without FieldFormats adds nothing to the defaults, but its fields are still
			// used in the second pass.
			FieldFormats fieldFormats = dm.getFieldFormats();

			if (fieldFormats == null) {

			} else {

				// A null default leaves the kind open for later models. So does an empty one,
				// because the empty check below then skips the lookup.
				if (defaultNumFormat.isEmpty() && !(fieldFormats.getDefaultNumberFormat() == null)) {
					defaultNumFormat = fieldFormats.getDefaultNumberFormat();

					// If the named format is missing from this model's list, the name stays chosen
					// but no format is added and count is not raised.
					if (!(defaultNumFormat.isEmpty())) {
						for (NumberFormat format : fieldFormats.getNumberFormats()) {
							if (format.getName().equals(defaultNumFormat)) {
								String name = format.getName();
								// The check is only against defaults already chosen. For example,
								// if "Fmt" is the date default and a later model's number default
								// is also "Fmt", the number format is copied as "FmtA".
								if (name.equals(defaultDateFormat) || name.equals(defaultTimeFormat)
										|| name.equals(defaultStringFormat)) {
									String newName = getUniqueFieldFormatName(name, new String[] { defaultDateFormat,
											defaultTimeFormat, defaultStringFormat });
									defaultNumFormat = newName;
									// The copy goes into an anonymous subclass, so the model's
									// original format object keeps its name.
									NumberFormat newFormat = new NumberFormat() {
										{
											this.name = newName;
											formatType = format.getFormatType();
											width = format.getWidth();
											decimalPlaces = format.getDecimalPlaces();
											decimalSymbol = format.getDecimalSymbol();
											groupingSymbol = format.getGroupingSymbol();
											alignment = format.getAlignment();

										}
									};
									_numberFormats.add(newFormat);
								} else {
									_numberFormats.add(format);

								}
								count++;
								break;
							} else {
								continue;
							}
						}
					}

				}

				// Same steps for the date kind. Within one model the number kind is settled first,
				// so a date default that shares its name is the one that gets renamed.
				if (defaultDateFormat.isEmpty() && !(fieldFormats.getDefaultDateFormat() == null)) {
					defaultDateFormat = fieldFormats.getDefaultDateFormat();

					if (!(defaultDateFormat.isEmpty())) {
						for (DateFormat format : fieldFormats.getDateFormats()) {
							if (format.getName().equals(defaultDateFormat)) {
								String name = format.getName();

								if (name.equals(defaultNumFormat) || name.equals(defaultTimeFormat)
										|| name.equals(defaultStringFormat)) {
									String newName = getUniqueFieldFormatName(name, new String[] { defaultNumFormat,
											defaultTimeFormat, defaultStringFormat });
									defaultDateFormat = newName;
									DateFormat newFormat = new DateFormat() {
										{
											this.name = newName;
											formatType = format.getFormatType();
											width = format.getWidth();
											decimalPlaces = format.getDecimalPlaces();
											separator = format.getSeparator();
											twoDigitYear = format.isTwoDigitYear();
											namesLocal = format.isNamesLocal();
											alignment = format.getAlignment();
											timeFormat = format.getTimeFormat();

										}
									};
									_dateFormats.add(newFormat);
								} else {
									_dateFormats.add(format);

								}
								count++;
								break;
							} else {
								continue;
							}
						}
					}
				}

				// Same steps for the time kind, checked against the number, date and string
				// defaults chosen so far.
				if (defaultTimeFormat.isEmpty() && !(fieldFormats.getDefaultTimeFormat() == null)) {
					defaultTimeFormat = fieldFormats.getDefaultTimeFormat();

					if (!(defaultTimeFormat.isEmpty())) {
						for (TimeFormat format : fieldFormats.getTimeFormats()) {
							if (format.getName().equals(defaultTimeFormat)) {
								String name = format.getName();

								if (name.equals(defaultDateFormat) || name.equals(defaultNumFormat)
										|| name.equals(defaultStringFormat)) {
									String newName = getUniqueFieldFormatName(name, new String[] { defaultNumFormat,
											defaultDateFormat, defaultStringFormat });
									defaultTimeFormat = newName;
									TimeFormat newFormat = new TimeFormat() {
										{
											this.name = newName;
											formatType = format.getFormatType();
											width = format.getWidth();
											decimalPlaces = format.getDecimalPlaces();
											separator = format.getSeparator();
											paddedHMS = format.isPaddedHMS();
											alignment = format.getAlignment();

										}
									};
									_timeFormats.add(newFormat);
								} else {
									_timeFormats.add(format);

								}
								count++;
								break;
							} else {
								continue;
							}

						}
					}
				}

				// Same steps for the string kind. Only hexadecimal, width and alignment are
				// carried into a renamed copy.
				if (defaultStringFormat.isEmpty() && !(fieldFormats.getDefaultStringFormat() == null)) {
					defaultStringFormat = fieldFormats.getDefaultStringFormat();

					if (!(defaultStringFormat.isEmpty())) {
						for (StringFormat format : fieldFormats.getStringFormats()) {
							if (format.getName().equals(defaultStringFormat)) {
								String name = format.getName();
								if (name.equals(defaultDateFormat) || name.equals(defaultTimeFormat)
										|| name.equals(defaultNumFormat)) {
									String newName = getUniqueFieldFormatName(name, new String[] { defaultNumFormat,
											defaultDateFormat, defaultTimeFormat });
									defaultStringFormat = newName;
									StringFormat newFormat = new StringFormat() {
										{
											this.name = newName;
											hexadecimal = format.isHexadecimal();
											width = format.getWidth();
											alignment = format.getAlignment();
										}
									};
									_stringFormats.add(newFormat);

								} else
									_stringFormats.add(format);

								count++;
								break;
							} else
								continue;

						}
					}
				}

			}

		}

		// The working variables are reassigned above, so final copies are needed for the anonymous
		// classes below to capture them.
		final String _defaultNumFormat = new String(defaultNumFormat);
		final String _defaultDateFormat = new String(defaultDateFormat);
		final String _defaultTimeFormat = new String(defaultTimeFormat);
		final String _defaultStringFormat = new String(defaultStringFormat);
		// Kept as text so the anonymous DataModel can capture it; it is compared with "0" to
		// decide whether merged formats are built.
		final String _count = Integer.toString(count);

		// get all schema fields, merge them with corresponding fields in the data

		List<Field> fieldsList = new ArrayList<Field>();

		// The output keeps the schema's field order, one entry for each schema field.
		for (Field field : schema.getFields()) {
			boolean found = false;

			for (DataModel dm : dataModels) {
				// Models are tried in iteration order, and the break below makes the first model
				// that has the field the only source of its attributes.
				Field f = dm.getFields().getField(field.getName());

				if (f != null)
				{
					found = true;

					// Built even when the model field has no content, but attached only when it
					// has some, so such a field ends up with no base content.
					final BaseFieldContent bfc = new BaseFieldContent() {
						{
							if (f.getBaseFieldContent() != null) {
								displayLabels = f.getBaseFieldContent().getDisplayLabels();
								range = f.getBaseFieldContent().getRange();
								values = f.getBaseFieldContent().getValues();
								missingValues = f.getBaseFieldContent().getMissingValues();
								valueLabels = f.getBaseFieldContent().getValueLabels();
								modelField = f.getBaseFieldContent().getModelField();
								continuousStatistics = f.getBaseFieldContent().getContinuousStatistics();
								discreteStatistics = f.getBaseFieldContent().getDiscreteStatistics();

								FieldFormat fieldFormat = f.getBaseFieldContent().getFieldFormat();
								// The field's own format is kept unless useNamedFormat is exactly
								// "false". A null value or any other text keeps it.
								if (fieldFormat != null && (fieldFormat.getUseNamedFormat() == null
										|| !fieldFormat.getUseNamedFormat().equals("false"))) {
									this.fieldFormat = fieldFormat;
								}
							}
						}
					};

					// A matched field takes every attribute from the data model's field. The
					// schema field supplies only the name used for the lookup.
					fieldsList.add(new Field() {
						{
							this.name = f.getName();
							measure = f.getMeasure();
							storage = f.getStorage();
							role = f.getRole();
							maxStringLength = f.getMaxStringLength();
							displayLabel = f.getDisplayLabel();
							subRole = f.getSubRole();
							if (f.getBaseFieldContent() != null) {
								baseFieldContent = bfc;
							}
						}
					});
					break;
				}
			}

			// Fallback for a schema field that no model has: INT or REAL storage gives CONTINUOUS,
			// and any other storage, including null, gives DISCRETE. No other attributes are set.
			if (!found) {
				final Field _field = field;
				fieldsList.add(new Field() {
					{
						Storage fStorage = _field.getStorage();
						if (fStorage == Storage.INT || fStorage == Storage.REAL) {
							measure = Measure.CONTINUOUS;
						} else {
							measure = Measure.DISCRETE;
						}
						this.name = _field.getName();
						storage = fStorage;
					}
				});
			}
		}

		// Non-null only when exactly one model was passed. With zero models, every field comes
		// from the fallback above and no formats are set.
		final DataModel fdm = (dataModels.size() == 1) ? dataModels.iterator().next() : null;

		return new DataModel() {

			{
				// With a single model its own formats and field groups are reused as they are, and
				// the defaults collected above are ignored.
				if (fdm != null) {
					this.fieldFormats = fdm.getFieldFormats();
					this.fieldGroups = fdm.getFieldGroups();
				} else if (!_count.equals("0")) {
					{
						// With several models, merged formats are built only if at least one
						// default format was found. Otherwise fieldFormats and fieldGroups stay
						// unset.
						this.fieldFormats = new FieldFormats() {
							{
								// Each chosen default name, still possibly empty, is passed
								// through XmlUtils.valueOrNull before it is stored.
								this.defaultNumberFormat = (String) XmlUtils.valueOrNull(_defaultNumFormat, String.class);
								this.defaultDateFormat = (String) XmlUtils.valueOrNull(_defaultDateFormat, String.class);
								this.defaultTimeFormat = (String) XmlUtils.valueOrNull(_defaultTimeFormat, String.class);
								this.defaultStringFormat = (String) XmlUtils.valueOrNull(_defaultStringFormat, String.class);
								this.numberFormats = _numberFormats;
								this.decoratedFormats = _decoratedFormats;
								this.dateFormats = _dateFormats;
								this.timeFormats = _timeFormats;
								this.stringFormats = _stringFormats;
							}
						};
					}
				}
				this.fields = new Fields() {
					{
						this.addField(fieldsList);
					}
				};
			}
		};

	}

	/**
	 * Appends "A" until the name matches none of the others. For example, "F" against {"F", "FA",
	 * "X"} becomes "FA", then "FAA", which is returned. Each step makes the name longer, so the
	 * recursion ends.
	 */
	private String getUniqueFieldFormatName(String currentName, String[] existingNames) {

		String newName = currentName;
		for (String name : existingNames) {
			if (currentName.equals(name)) {
				currentName += "A";
				newName = getUniqueFieldFormatName(currentName, existingNames);
				break;
			}
		}
		return newName;
	}

}
