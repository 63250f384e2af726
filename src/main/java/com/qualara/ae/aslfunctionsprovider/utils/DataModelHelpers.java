package com.qualara.ae.aslfunctionsprovider.utils;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.security.User;
import com.qualara.datamodel.BaseField;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DateFormat;
import com.qualara.datamodel.DisplayLabel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.FieldFormats;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.MissingValues;
import com.qualara.datamodel.NumberFormat;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.PlainValues;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.StringFormat;
import com.qualara.datamodel.TimeFormat;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.ValueLabels;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Internal Helper for data model manipulation
 */
public class DataModelHelpers {
	
	private static final Logger log = Logger.getLogger(DataModelHelpers.class);

	/**
	 * Get the maximum count of repeated data of a given field name in a set of data models.
	 *   
	 * @param fieldName Name of specified field
	 * @param dataModels Collection of data models to be merged
	 * @return Maximum count of repeated data of a given field name
	 */
	private static Integer getMaxiMumElementCount(String fieldName, Collection<DataModel> dataModels) {
		Integer maxiMumElementCount = null;
		Boolean caseSensitive = isCaseSensitiveInMerge(dataModels);
		boolean found = false;
		for(DataModel dm : dataModels) {
			for (Field f : dm.getFields()) {
				// A null case-sensitivity result, from unset or mixed settings, falls back to a
				// case-insensitive name match.
				found = Boolean.TRUE.equals(caseSensitive) ? fieldName.equals(f.getName()) : fieldName.equalsIgnoreCase(f.getName());
				if (found) {
					Integer elementCount = f.getElementCount();
					if (elementCount != null) {
						if (maxiMumElementCount != null) {
							// Keeps the larger count; a null element count is ignored, so the
							// result is null only if no match has a count.
							maxiMumElementCount = (maxiMumElementCount > elementCount) ? maxiMumElementCount
									: elementCount;
						} else {
							maxiMumElementCount = elementCount;
						}
					}
					// Only the first field with a matching name in each data model counts.
					break;
				}
			}
		}
		return maxiMumElementCount;
	}

	/**
	 * Get one data model that all fields are with a known storage type, from a
	 * set of data models.
	 * 
	 * @param dataModels
	 *            Collection of data models to be merged
	 * @return one data model
	 */
	private static DataModel getCommonDataModel(Collection<DataModel> dataModels) {
		DataModel commonDataModel = null;
		for(DataModel dm : dataModels) {
			// Returns the first data model in iteration order whose fields all have a known
			// storage; null if none or the collection is empty.
			if (!isAnyFieldUnknown(dm)) {
				commonDataModel = dm;
				break;
			}
		}
		return commonDataModel;
	}

	/**
	 * Indicate any field in specified data model is with unknown storage type
	 * 
	 * @param dataModel data model to check
	 * @return true if any field in specified data model is with unknown storage type; otherwise false.
	 */
	private static boolean isAnyFieldUnknown(DataModel dataModel) {
		boolean bUnknown = false;
		for (Field field : dataModel.getFields()) {
			if (field.getStorage() == Storage.UNKNOWN) {
				bUnknown = true;
				break;
			}
		}
		return bUnknown;
	}

	/**
	 * Get the default number format from a set of data models 
	 * 
	 * @param dataModels Collection of data models
	 * @return Default number format
	 */
	private static String getDefaultNumberFormat(Collection<DataModel> dataModels) {
		String defaultNumberFormat = null;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			// The first data model that declares a default name wins; later ones are ignored.
			if (fieldFormats != null && fieldFormats.getDefaultNumberFormat() != null) {
				defaultNumberFormat = fieldFormats.getDefaultNumberFormat();
				break;
			}
		}
		return defaultNumberFormat;
	}

	/**
	 * Get the default date format from a set of data models, which should be unique in the existing names
	 * 
	 * @param formatNames existing names
	 * @param dataModels Collection of data models
	 * @return Default date format
	 */
	private static String getDefaultDateFormat(String[] formatNames, Collection<DataModel> dataModels) {
		String defaultDateFormat = null;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			if (fieldFormats != null && fieldFormats.getDefaultDateFormat() != null) {
				defaultDateFormat = fieldFormats.getDefaultDateFormat();
				break;
			}
		}
		return getUniqueFieldFormatName(defaultDateFormat, formatNames);
	}

	/**
	 * Get the default time format from a set of data models, which should be unique in the existing names
	 * 
	 * @param formatNames existing names
	 * @param dataModels Collection of data models
	 * @return Default time format
	 */
	private static String getDefaultTimeFormat(String[] formatNames, Collection<DataModel> dataModels) {
		String defaultTimeFormat = null;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			if (fieldFormats != null && fieldFormats.getDefaultTimeFormat() != null) {
				defaultTimeFormat = fieldFormats.getDefaultTimeFormat();
				break;
			}
		}
		return getUniqueFieldFormatName(defaultTimeFormat, formatNames);
	}

	/**
	 * Get the default string format from a set of data models, which should be unique in the existing names
	 * 
	 * @param formatNames existing names
	 * @param dataModels Collection of data models
	 * @return Default string format
	 */
	private static String getDefaultStringFormat(String[] formatNames, Collection<DataModel> dataModels) {
		String defaultStringFormat = null;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			if (fieldFormats != null && fieldFormats.getDefaultStringFormat() != null) {
				defaultStringFormat = fieldFormats.getDefaultStringFormat();
				break;
			}
		}
		return getUniqueFieldFormatName(defaultStringFormat, formatNames);
	}

	/**
	 * Get an array of NumberFormat to all data models with specified default number format
	 * 
	 * @param defaultNumFormat default number format
	 * @param dataModels collection of data models
	 * @return an array of number format
	 */
	private static ArrayList<NumberFormat> getNumberFormatArray(final String defaultNumFormat, Collection<DataModel> dataModels) {
		ArrayList<NumberFormat> numberFormats = new ArrayList<NumberFormat>();
		boolean found = false;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			// At most one format is returned, renamed to the given default name, from the first
			// data model whose own default names an existing format.
			if (fieldFormats == null) {
				continue;
			} else if (fieldFormats.getDefaultNumberFormat() != null) {
				String numFormat = fieldFormats.getDefaultNumberFormat();
				if (numFormat != null && !numFormat.isEmpty() ) {
					for(final NumberFormat format : fieldFormats.getNumberFormats()) {
						// The match on the name is case sensitive and exact.
						if (format.getName().equals(numFormat)) {
							NumberFormat newFormat = new NumberFormat() {
								
								{
									this.name = defaultNumFormat;
									this.formatType = format.getFormatType();
									this.width = format.getWidth();
									this.decimalPlaces = format.getDecimalPlaces();
									this.decimalSymbol = format.getDecimalSymbol(); 
									this.groupingSymbol = format.getGroupingSymbol(); 
									this.alignment = format.getAlignment();
								}
							};
							numberFormats.add(newFormat);
							found = true;
							break;
						}
					}
				}
			}
			if (found) {
				break;
			}
		}
		
		return numberFormats;
	}

	/**
	 * Get an array of DateFormat to all data models with specified default date format
	 * 
	 * @param defaultDateFormat default date format
	 * @param dataModels collection of data models
	 * @return an array of date format
	 */
	private static ArrayList<DateFormat> getDateFormatArray(final String defaultDateFormat, Collection<DataModel> dataModels) {
		ArrayList<DateFormat> dateFormats = new ArrayList<DateFormat>();
		boolean found = false;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			if (fieldFormats == null) {
				continue;
			} else if (fieldFormats.getDefaultDateFormat() != null) {
				String numFormat = fieldFormats.getDefaultDateFormat();
				if (numFormat != null && !numFormat.isEmpty() ) {
					for(final DateFormat format : fieldFormats.getDateFormats()) {
						if (format.getName().equals(numFormat)) {
							DateFormat newFormat = new DateFormat() {
								
								{
									this.name = defaultDateFormat;
									this.formatType = format.getFormatType();
									this.width = format.getWidth();
									this.decimalPlaces = format.getDecimalPlaces();
									this.separator = format.getSeparator(); 
									this.twoDigitYear = format.isTwoDigitYear();
									this.namesLocal = format.isNamesLocal();
									this.alignment = format.getAlignment();
									this.timeFormat = format.getTimeFormat();
								}
							};
							dateFormats.add(newFormat);
							found = true;
							break;
						}
					}
				}
			}
			if (found) {
				break;
			}
		}
		
		return dateFormats;
	}

	/**
	 * Get an array of TimeFormat to all data models with specified default time format
	 * 
	 * @param defaultTimeFormat default time format
	 * @param dataModels collection of data models
	 * @return an array of time format
	 */
	private static ArrayList<TimeFormat> getTimeFormatArray(final String defaultTimeFormat, Collection<DataModel> dataModels) {
		ArrayList<TimeFormat> timeFormats = new ArrayList<TimeFormat>();
		boolean found = false;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			if (fieldFormats == null) {
				continue;
			} else if (fieldFormats.getDefaultTimeFormat() != null) {
				String numFormat = fieldFormats.getDefaultTimeFormat();
				if (numFormat != null && !numFormat.isEmpty() ) {
					for(final TimeFormat format : fieldFormats.getTimeFormats()) {
						if (format.getName().equals(numFormat)) {
							TimeFormat newFormat = new TimeFormat() {
								
								{
									this.name = defaultTimeFormat;
									this.formatType = format.getFormatType();
									this.width = format.getWidth();
									this.decimalPlaces = format.getDecimalPlaces();
									this.separator = format.getSeparator(); 
									this.paddedHMS = format.isPaddedHMS();
									this.alignment = format.getAlignment();
								}
							};
							timeFormats.add(newFormat);
							found = true;
							break;
						}
					}
				}
			}
			if (found) {
				break;
			}
		}
		
		return timeFormats;
	}

	/**
	 * Get an array of StringFormat to all data models with specified default string format
	 * 
	 * @param defaultStringFormat default string format
	 * @param dataModels collection of data models
	 * @return an array of string format
	 */
	private static ArrayList<StringFormat> getStringFormatArray(final String defaultStringFormat, Collection<DataModel> dataModels) {
		ArrayList<StringFormat> stringFormats = new ArrayList<StringFormat>();
		boolean found = false;
		for (DataModel dm : dataModels) {
			FieldFormats fieldFormats = dm.getFieldFormats(); 
			if (fieldFormats == null) {
				continue;
			} else if (fieldFormats.getDefaultStringFormat() != null) {
				String numFormat = fieldFormats.getDefaultStringFormat();
				if (numFormat != null && !numFormat.isEmpty() ) {
					for(final StringFormat format : fieldFormats.getStringFormats()) {
						if (format.getName().equals(numFormat)) {
							StringFormat newFormat = new StringFormat() {
								
								{
									this.name = defaultStringFormat;
									this.hexadecimal = format.isHexadecimal();
									this.width = format.getWidth();
									this.alignment = format.getAlignment();
								}
							};
							stringFormats.add(newFormat);
							found = true;
							break;
						}
					}
				}
			}
			if (found) {
				break;
			}
		}
		
		return stringFormats;
	}

	/**
	 * Get a specified field of a list of data models.
	 * 
	 * @param fieldName    Name of base field
	 * @param dataModels   Collection of data models
	 * @return a BaseField of given field name if found; otherwise NULL.
	 */
	private static BaseField getBaseField(String fieldName, Collection<DataModel> dataModels) {
		BaseField baseField = null;
		Boolean caseSensitive = isCaseSensitiveInMerge(dataModels);
		boolean found = false;
		for(DataModel dm : dataModels) {
			for (Field f : dm.getFields()) {
				found = Boolean.TRUE.equals(caseSensitive) ? fieldName.equals(f.getName()) : fieldName.equalsIgnoreCase(f.getName());
				if (found) {
					baseField = f.getBaseField();
					break;
				}
			}
			// The first data model whose match has a non-null base field decides; a match with a
			// null base field lets the search continue.
			if (baseField != null)
				return baseField;
		}
		return baseField;
	}

	/**
	 * Get a measure of a field in a collection of data models.
	 * 
	 * @param fieldName      Name of the field
	 * @param dataModels     Collection of data models
	 * @return A measure of the field
	 */
	private static Measure getMeasure(String fieldName, Collection<DataModel> dataModels) {
		Measure measure = null;
		Storage storage = null;
		Boolean caseSensitive = isCaseSensitiveInMerge(dataModels);
		boolean found = false;
		
		boolean foundSameFlagValues = true;
		ValidValues flagValidValues = null;
		
		int numContinuousFields = 0;
		int numDiscreteFields = 0;
		int numNominalFields = 0;
		int numOrdinalFields = 0;
		int numTypeLessFields = 0;
		int numUnknownFields = 0;
		int numFlagFields = 0;
		int totalMatchFields = 0;
		
		for(DataModel dm : dataModels) {
			for (Field f : dm.getFields()) {
				found = Boolean.TRUE.equals(caseSensitive) ? fieldName.equals(f.getName()) : fieldName.equalsIgnoreCase(f.getName());
				if (found) {
					totalMatchFields++;
					measure = f.getMeasure();
					// Switching on a null measure throws a NullPointerException.
					switch(measure) {
					case CONTINUOUS:
						numContinuousFields++;
						break;
					case DISCRETE:
						numDiscreteFields++;
						
						break;
					case NOMINAL:
						numNominalFields++;
						break;
					case ORDINAL:
						numOrdinalFields++;
						break;
					case FLAG:
						numFlagFields++;
						
						if (f.getBaseFieldContent() != null && 
								f.getBaseFieldContent().getValues() != null) {
							ValidValues values = f.getBaseFieldContent().getValues();
							
							// set the base values
							if (flagValidValues == null) {
								// The first flag field that has values fixes the reference pair
								// that every later flag field is compared against.
								flagValidValues = new ValidValues(values);
							}
							
							// check the values
							if (flagValidValues.getNumberOfValues() == 
									values.getNumberOfValues() &&
									values.getNumberOfValues() == 2) {
								int trueMatched = 0;
								int falseMatched = 0;
								
								// Reset before comparing this field's pair; it becomes true again
								// only when exactly one true and one false flag value pair up.
								foundSameFlagValues = false;
								for (Iterator<ValidValue> ite1 = flagValidValues.iterator(); ite1.hasNext(); ) {
									ValidValue value1 = ite1.next();
									for (Iterator<ValidValue> ite2 = values.iterator(); ite2.hasNext(); ) {
										ValidValue value2 = ite2.next();
										// Boolean objects are compared with ==, so identity
										// decides the match.
										if (value1.getFlagValue() != null &&
												value2.getFlagValue() != null &&
												value1.getFlagValue() == value2.getFlagValue()) {
											if (value1.getFlagValue()) {
												trueMatched++;
											} else {
												falseMatched++;
											}
											
											break;
										}
									}	
								}
								
								if (trueMatched == 1 && falseMatched == 1) {
									foundSameFlagValues = true;
								}
							}
						}
						break;
					case UNKNONWN:
						numUnknownFields++;
						break;
					case TYPELESS:
						numTypeLessFields++;
						break;
					}
					// Storage is overwritten by each matching field, so the last data model with a
					// match wins.
					storage = f.getStorage();
					break;
				}
			}
			// An unknown measure forces the overall result to UNKNONWN below, so scanning further
			// data models cannot change it.
			if (found && measure == Measure.UNKNONWN) {
				break;
			}
		}
		
		// Precedence of the rules below: all categorical gives DISCRETE over NOMINAL over ORDINAL;
		// any continuous mixed only with flags or categoricals gives CONTINUOUS; flags alone stay
		// FLAG only if they share the same pair of values, else NOMINAL; flags with categoricals
		// give DISCRETE or NOMINAL.
		int totalCatFields = numOrdinalFields + numNominalFields + numDiscreteFields;
		// With no match at all, totalMatchFields and every count are 0, so this branch picks
		// ORDINAL.
		if (totalMatchFields == numOrdinalFields + numNominalFields + numDiscreteFields) {
			// ordinal, nominal and discrete
			if (numDiscreteFields > 0) {
				measure = Measure.DISCRETE;
			} else if (numNominalFields > 0) {
				measure = Measure.NOMINAL;
			} else {
				measure = Measure.ORDINAL;
			}
		} else if (numContinuousFields > 0 &&
				totalMatchFields == numContinuousFields + numFlagFields + totalCatFields) {
			// continuous, flag, categoricals
			measure = Measure.CONTINUOUS;
		} else if (numFlagFields > 0 && totalMatchFields == numFlagFields) {
			// flag only
			// we have a check for flag fields that should be nominal
			if (foundSameFlagValues) {
				measure = Measure.FLAG;
			} else {
				measure = Measure.NOMINAL;
			}
		} else if (numFlagFields > 0 && 
				totalMatchFields == numFlagFields + totalCatFields) {
			// categoricals and flags
			if (numDiscreteFields > 0) {
				measure = Measure.DISCRETE;
			} else {
				measure = Measure.NOMINAL;
			}
		}
		
		// Unknown overrides typeless, which overrides everything decided above.
		if (numUnknownFields > 0) {
			measure = Measure.UNKNONWN;
		} else if (numTypeLessFields > 0) {
			measure = Measure.TYPELESS;
		} else {
			// Reached only when the counts fit none of the rules above; storage comes from the
			// last matching field, so string storage gives DISCRETE and anything else gives
			// CONTINUOUS.
			if (measure == null) {
				measure = Storage.STRING == storage ? Measure.DISCRETE : Measure.CONTINUOUS;
			}
		}

		return measure;
	}

	/**
	 * Get field content of the given field among dataModels
	 * 
	 * @param fieldName    Given field name
	 * @param measure      Measure determined before.
	 * @param dataModels   Collection of data models
	 * @return A BaseFieldContent object
	 */
	private static BaseFieldContent getBaseFieldContent(String fieldName, Measure measure, Collection<DataModel> dataModels) {
		// No content is merged for an unknown measure; the caller gets null.
		if (measure == Measure.UNKNONWN) {
			return null;
		}
		BaseFieldContent.Builder baseFieldContentBuilder = new BaseFieldContent.Builder();
		Boolean caseSensitive = isCaseSensitiveInMerge(dataModels);
		Range range = null;
		Range extendRange = null;
		ValidValues validValues = null;
		MissingValues missingValues = null;
		ValueLabels valuelabels = null;
		GeoElement geoElement = null;
		FieldFormat fieldFormat = null;
		boolean found = false;

		for(DataModel dm : dataModels) {
			for (Field f : dm.getFields()) {
				// Only fields that carry content count as a match, so a data model whose field has
				// no content is skipped for this field.
				if (caseSensitive != null && caseSensitive) {
					found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null;
				} else {
					found = fieldName.equalsIgnoreCase(f.getName()) && f.getBaseFieldContent() != null;
				}
				if (found) {
					if (Measure.TYPELESS == measure) {
						missingValues = mergeMissingValues(missingValues, f.getBaseFieldContent().getMissingValues());
						break;
					} else {
						// the only measure with valid range now is continuous measure
						if (Measure.CONTINUOUS == measure) {
							// A missing range leaves the accumulated range as it is instead of
							// clearing it.
							range = f.getBaseFieldContent().getRange() != null ? mergeRange(range, f.getBaseFieldContent().getRange()) : range;
							// Valid values of a continuous field widen the range; for example
							// values 3, 9 and 1 give 1 to 9, and merged with a range of 2 to 5
							// give 1 to 9.
							extendRange = mergeRange(extendRange, extendRange(f.getBaseFieldContent().getValues()));
							geoElement = mergeGeoElement(geoElement, f.getBaseFieldContent().getGeoElement());
						}
						
						// continuous and typeless do not have valid values in merged base field content
						if (Measure.CONTINUOUS != measure && Measure.TYPELESS != measure) {
							validValues = mergeValues(validValues, f.getBaseFieldContent().getValues());
						}
						missingValues = mergeMissingValues(missingValues, f.getBaseFieldContent().getMissingValues());
						valuelabels = mergeValueLabels(valuelabels, f.getBaseFieldContent().getValueLabels());
					}
					break;
				}
			}
		}

		// Typeless fields carry no field format in the merged content.
		if (Measure.TYPELESS != measure) {
			fieldFormat = mergeFieldFormat(fieldName, dataModels);
		}

		baseFieldContentBuilder
			.setRange(extendRange != null && range != null ?  mergeRange(extendRange, range) : range)
			.setMissingValues(missingValues)
			.setValues(validValues)
			.setValueLabels(valuelabels)
			.setFieldFormat(fieldFormat)
			.setGeoElement(geoElement);

		return baseFieldContentBuilder.build();
	}

	/**
	 * Merge two missing values
	 * 
	 * @param missingValues1 
	 * @param missingValues2
	 * @return missing values
	 */
	private static MissingValues mergeMissingValues(MissingValues missingValues1, MissingValues missingValues2) {
		// Any mismatch between the two gives null, and a null first argument with a non-null
		// second returns the second, so a null from one disagreement can be replaced by the next
		// data model's values.
		if (missingValues1 == null && missingValues2 != null) {
			return missingValues2;
		} else if(missingValues1 != null && missingValues2 != null) {
			PlainValues plainValues1 = missingValues1.getPlainValues();
			Range range1 = missingValues1.getRange();
			boolean treatNullAsMissing1 = missingValues1.getTreatNullAsMissing();
			boolean treatWhitespaceAsMissing1 = missingValues1.getTreatWhitespaceAsMissing();
			
			PlainValues plainValues2 = missingValues2.getPlainValues();
			Range range2 = missingValues2.getRange();
			boolean treatNullAsMissing2 = missingValues2.getTreatNullAsMissing();
			boolean treatWhitespaceAsMissing2 = missingValues2.getTreatWhitespaceAsMissing();
			
			// Range equality is tested only from range1; a null range1 matches only a null range2.
			boolean matchRange = (range1 == null && range2 == null) || (range1 != null && range1.equals(range2));
			// plainValues1 is dereferenced here, so a null set of plain values in the first
			// argument throws.
			if (plainValues1.equals(plainValues2) && 
				matchRange &&
				treatNullAsMissing1 == treatNullAsMissing2 &&
				treatWhitespaceAsMissing1 == treatWhitespaceAsMissing2) {
				return missingValues1;
			}
		}
		return null;
	}

	/**
	 * Extend numeric range between range1 and range2
	 * 
	 * @param range1 
	 * @param range2 
	 * @return range object
	 */
	private static Range mergeRange(Range range1, Range range2) {
		if (range2 != null) {
			if (range1 == null) {
				return range2;
			} else {
				Number minValue = null;
				Number maxValue = null;
				// A bound missing on either side leaves that bound null in the result, so a side
				// with no bound widens the merged range to unbounded there.
				if (range1.getMinValue() != null && range2.getMinValue() != null) {
					// Bounds are compared as doubles, while the chosen bound keeps its original
					// Number type.
					if (range2.getMinValue().doubleValue() < range1.getMinValue().doubleValue()) {
						minValue = range2.getMinValue();
					} else {
						minValue = range1.getMinValue();
					}
				}
				if (range1.getMaxValue() != null && range2.getMaxValue() != null) {
					if (range2.getMaxValue().doubleValue() > range1.getMaxValue().doubleValue()) {
						maxValue = range2.getMaxValue();
					} else {
						maxValue = range1.getMaxValue();
					}
				}
				return new Range.Builder().setMinValue(minValue).setMaxValue(maxValue).build();
			}
		}
		return range1;
	}

	/**
	 * Build up a numeric range based on the valid values
	 * 
	 * @param validValues the original values 
	 * @return range object
	 */
	private static Range extendRange(ValidValues validValues) {
		if (validValues != null) {
			Number minValue = null;
			Number maxValue = null;
			for (java.util.Iterator<ValidValue> ite1 = validValues.iterator(); ite1.hasNext(); ) {
				ValidValue validValue = ite1.next();
				// Every value must parse as a number; a non-numeric value throws
				// NumberFormatException.
				double value = Double.parseDouble(validValue.getValue());
				// The first value sets the minimum and the second fixes whichever of the two is
				// larger as the maximum; with only one value the maximum stays null.
				if (minValue == null) {
					minValue = new Double(value);
				} else if (maxValue == null) {
					if (value > minValue.doubleValue()) {
						maxValue = new Double(value);
					} else {
						// With the first two values equal, both bounds end up holding that value.
						maxValue = minValue;
						minValue = new Double(value);	
					}
				} else {
					if (value < minValue.doubleValue()) {
						minValue = new Double(value);
					} else if (value > maxValue.doubleValue()) {
						maxValue = new Double(value);
					}
				}
			}
			return new Range.Builder().setMinValue(minValue).setMaxValue(maxValue).build();
		}
		return null;
	}

	/**
	 * Merge two valid values
	 * 
	 * @param validValues1
	 * @param validValues2
	 * @return a new version of valid values
	 */
	private static ValidValues mergeValues(ValidValues validValues1, ValidValues validValues2) {
		// Entries are rebuilt through builders, so the result shares no ValidValue objects with
		// its inputs; a null result means both inputs were empty or null.
		List<ValidValue> validValuesList = new ArrayList<ValidValue>();

		if (validValues1 != null) {
			for (java.util.Iterator<ValidValue> ite1 = validValues1.iterator(); ite1.hasNext(); ) {
				ValidValue validValue1 = ite1.next();
				Boolean flagValue1 = validValue1.getFlagValue();
				String displayLabel1 = validValue1.getDisplayLabel();
				String value1 = validValue1.getValue();
				java.util.Iterator<DisplayLabel> displayLabelIte1 = validValue1.iterator();
				List<DisplayLabel> displayLabelList1 = new ArrayList<DisplayLabel>(); 
				while (displayLabelIte1.hasNext()) {
					displayLabelList1.add(displayLabelIte1.next());
				}
				validValuesList.add(
					new ValidValue.Builder()
					.setValue(value1)
					.setFlagValue(flagValue1)
					.setDisplayLabel(displayLabel1)
					.setDisplayLabels(displayLabelList1)
					.build()
				);
			}
		}
		
		if (validValues2 != null) {
			for (java.util.Iterator<ValidValue> ite2 = validValues2.iterator(); ite2.hasNext(); ) {
				ValidValue validValue2 = ite2.next();
				Boolean flagValue2 = validValue2.getFlagValue();
				String displayLabel2 = validValue2.getDisplayLabel();
				String value2 = validValue2.getValue();
				java.util.Iterator<DisplayLabel> displayLabelIte2 = validValue2.iterator();
				List<DisplayLabel> displayLabelList2 = new ArrayList<DisplayLabel>(); 
				while (displayLabelIte2.hasNext()) {
					displayLabelList2.add(displayLabelIte2.next());
				}
				
				boolean foundValue = false;
				// check whether value2 is already in the set of value1
				if (validValues1 != null) {
					for (java.util.Iterator<ValidValue> ite1 = validValues1.iterator(); ite1.hasNext(); ) {
						ValidValue validValue1 = ite1.next();
						Boolean flagValue1 = validValue1.getFlagValue();
						String value1 = validValue1.getValue();

						// A value counts as a duplicate when its flag value or its value string
						// matches any entry of the first set; only the first set is checked, so
						// duplicates within the second set are both kept.
						if ((flagValue1 != null && flagValue2 != null && flagValue1 == flagValue2) ||
							(value1 != null && value2 != null && value1.equals(value2))) {
							foundValue = true;
							break;
						}
					}
				}
				
				if (!foundValue) {
					foundValue = true;
					validValuesList.add(
						new ValidValue.Builder()
						.setValue(value2)
						.setFlagValue(flagValue2)
						.setDisplayLabel(displayLabel2)
						.setDisplayLabels(displayLabelList2)
						.build()
					);
				}
			}
		}
		
		if (validValuesList.size() > 0) {
			return new ValidValues.Builder().setValidValues(validValuesList).build();
		}
		
		return null;
	}

	/**
	 * Merge two value labels
	 * 
	 * @param valueLabels1
	 * @param valueLabels2
	 * @return a new version of value labels
	 */
	private static ValueLabels mergeValueLabels(ValueLabels valueLabels1, ValueLabels valueLabels2) {
		List<PlainValue> plainValueList = new ArrayList<PlainValue>();
		
		if (valueLabels1 != null && valueLabels1.getPlainValues() != null) {
			for (java.util.Iterator<PlainValue> ite1 = valueLabels1.getPlainValues().iterator(); ite1.hasNext(); ) {
				PlainValue plainValue1 = ite1.next();
				String displayLabel1 = plainValue1.getDisplayLabel();
				String value1 = plainValue1.getValue();
				plainValueList.add(new PlainValue.Builder().setValue(value1).setDisplayLabel(displayLabel1).build());
			}
		}
		
		if (valueLabels2 != null && valueLabels2.getPlainValues() != null) {
			for (java.util.Iterator<PlainValue> ite2 = valueLabels2.getPlainValues().iterator(); ite2.hasNext(); ) {
				PlainValue plainValue2 = ite2.next();
				String displayLabel2 = plainValue2.getDisplayLabel();
				String value2 = plainValue2.getValue();
				
				boolean foundValue = false;
				// check whether value2 is already in the set of value1
				if (valueLabels1 != null && valueLabels1.getPlainValues() != null) {
					for (java.util.Iterator<PlainValue> ite1 = valueLabels1.getPlainValues().iterator(); ite1.hasNext(); ) {
						PlainValue plainValue1 = ite1.next();
						String displayLabel1 = plainValue1.getDisplayLabel();
						String value1 = plainValue1.getValue();

						// An entry is a duplicate if its label or its value matches an entry of
						// the first set, so a different value with the same label is dropped.
						if ((displayLabel1 != null && displayLabel2 != null && displayLabel1.equals(displayLabel2)) ||
							(value1 != null && value2 != null && value1.equals(value2))) {
							foundValue = true;
							break;
						}
					}
				}
				
				if (!foundValue) {
					foundValue = true;
					plainValueList.add(new PlainValue.Builder().setValue(value2).setDisplayLabel(displayLabel2).build());
				}
			}
		}
		
		if (plainValueList.size() > 0) {
			PlainValues plainValues = new PlainValues.Builder().setPlainValues(plainValueList).build();
			return new ValueLabels.Builder().setPlainValues(plainValues).build(); 
		}
		
		return null;
	}

	/**
	 * Merge two GeoElements
	 * 
	 * @param geoElement1 the first GeoElement
	 * @param geoElement2 the second GeoElement
	 * @return A new GeoElement
	 */
	private static GeoElement mergeGeoElement(GeoElement geoElement1, GeoElement geoElement2) {
		GeoElement geoElement = null;
		if (geoElement1 != null) {
			geoElement = geoElement1;
		} else {
			geoElement = geoElement2;
		}
		// The envelope is cleared on the chosen element itself, not a copy, so the source data
		// model's element loses its envelope too.
		if (geoElement != null && geoElement.getEnvelope() != null) {
			geoElement.setEnvelope(null);
		}
		return geoElement;
	}

	/**
	 * Get field formats of the given field among dataModels
	 * 
	 * @param fieldName    Given field name
	 * @param dataModels   Collection of data models
	 * @return A FieldFormat object
	 */
	private static FieldFormat mergeFieldFormat(String fieldName, Collection<DataModel> dataModels) {
		FieldFormat fieldFormat = null;
		Boolean caseSensitive = isCaseSensitiveInMerge(dataModels);
		boolean found = false;
		for(DataModel dm : dataModels) {
			for (Field f : dm.getFields()) {
				if (caseSensitive != null && caseSensitive) {
					found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getFieldFormat() != null;
				} else {
					found = fieldName.equalsIgnoreCase(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getFieldFormat() != null;
				}
				if (found) {
					FieldFormat fFormat = f.getBaseFieldContent().getFieldFormat();
					// Fields that do not use a named format are skipped, and the search moves on
					// to the next field with this name.
					if (fFormat.getUseNamedFormat() != null && fFormat.getUseNamedFormat().equals("false")) {
						continue;
					}
					
					// make field format names
					final String _defaultNumFormat = getDefaultNumberFormat(dataModels); 
					final String _defaultDateFormat = getDefaultDateFormat(new String[]{_defaultNumFormat}, dataModels);
					final String _defaultTimeFormat = getDefaultTimeFormat(new String[]{_defaultNumFormat, _defaultDateFormat}, dataModels);
					final String _defaultStringFormat = getDefaultStringFormat(new String[]{_defaultNumFormat, _defaultDateFormat, _defaultTimeFormat}, dataModels);

					FieldFormats fieldFormats = dm.getFieldFormats();
					if (fieldFormats == null) {
						fieldFormat = fFormat; 
					} else {
						String orgDefaultNumFormat = fieldFormats.getDefaultNumberFormat();
						String orgDefaultDateFormat = fieldFormats.getDefaultDateFormat();
						String orgDefaultTimeFormat = fieldFormats.getDefaultTimeFormat();
						String orgDefaultStringFormat = fieldFormats.getDefaultStringFormat();

						NumberFormat numberFormat = null;
						DateFormat dateFormat = null;
						TimeFormat timeFormat = null;
						StringFormat stringFormat = null;

						// Only one kind of format is taken, checked in the order number, date,
						// time, string; the first kind with both a default name in the data model
						// and a format on the field wins.
						if (orgDefaultNumFormat != null && !orgDefaultNumFormat.isEmpty() && fFormat.getNumberFormat() != null) {
							final NumberFormat _format = fFormat.getNumberFormat();
							// A format is renamed to the merged default name only when its data
							// model's default name differs from it.
							if (orgDefaultNumFormat.equals(_defaultNumFormat)) {
								numberFormat = _format;
							} else {
								// rename it
								numberFormat = new NumberFormat() {
									{
										this.name = _defaultNumFormat;
										this.formatType = _format.getFormatType();
										this.width = _format.getWidth();
										this.decimalPlaces = _format.getDecimalPlaces();
										this.decimalSymbol = _format.getDecimalSymbol();
										this.groupingSymbol = _format.getGroupingSymbol();
										this.alignment = _format.getAlignment();
									}
								};
							}
						} else if (orgDefaultDateFormat != null && !orgDefaultDateFormat.isEmpty() && fFormat.getDateFormat() != null) {
							final DateFormat _format = fFormat.getDateFormat();
							if (orgDefaultDateFormat.equals(_defaultDateFormat)) {
								dateFormat = _format;
							} else {
								// rename it
								dateFormat = new DateFormat() {
									{
										this.name = _defaultDateFormat;
										this.formatType = _format.getFormatType();
										this.width = _format.getWidth();
										this.decimalPlaces = _format.getDecimalPlaces();
										this.separator = _format.getSeparator();
										this.twoDigitYear = _format.isTwoDigitYear();
										this.namesLocal = _format.isNamesLocal();
										this.alignment = _format.getAlignment();
										this.timeFormat = _format.getTimeFormat();
									}
								};
							}
						} else if (orgDefaultTimeFormat != null && !orgDefaultTimeFormat.isEmpty() && fFormat.getTimeFormat() != null) {
							final TimeFormat _format = fFormat.getTimeFormat();
							if (orgDefaultTimeFormat.equals(_defaultTimeFormat)) {
								timeFormat = _format;
							} else {
								// rename it
								timeFormat = new TimeFormat() {
									{
										this.name = _defaultTimeFormat;
										this.formatType = _format.getFormatType();
										this.width = _format.getWidth();
										this.decimalPlaces = _format.getDecimalPlaces();
										this.separator = _format.getSeparator();
										this.paddedHMS = _format.isPaddedHMS();
										this.alignment = _format.getAlignment();
									}
								};
							}
						} else if (orgDefaultStringFormat != null && !orgDefaultStringFormat.isEmpty() && fFormat.getStringFormat() != null) {
							final StringFormat _format = fFormat.getStringFormat();
							if (orgDefaultStringFormat.equals(_defaultStringFormat)) {
								stringFormat = _format;
							} else {
								// rename it
								stringFormat = new StringFormat() {
									{
										this.name = _defaultStringFormat;
										this.hexadecimal = _format.isHexadecimal();
										this.width = _format.getWidth();
										this.alignment = _format.getAlignment();
									}
								};
							}
						}
						
						final NumberFormat _numberFormat = numberFormat;
						final DateFormat _dateFormat = dateFormat;
						final TimeFormat _timeFormat = timeFormat;
						final StringFormat _stringFormat = stringFormat;
						// When no kind applied, the field's own format is kept unchanged.
						if (_numberFormat == null && _dateFormat == null && _timeFormat == null && _stringFormat == null) {
							fieldFormat = fFormat;
						} else {
							fieldFormat = new FieldFormat() {
								{
									this.numberFormat = _numberFormat;
									this.dateFormat = _dateFormat;
									this.timeFormat = _timeFormat;
									this.stringFormat = _stringFormat;
								}
							};
						}
					}
					
					break;
				}
			}
			// The first data model with a usable format decides the result.
			if (found) {
				return fieldFormat;
			}
		}
		return fieldFormat;
	}


	/**
	 * Get whether the field names are case sensitive in a merge operation
	 * 
	 * @param  dataModels collection of data models
	 * @return true if field names are case sensitive
	 *         false if field names are not case sensitive
	 *         null if case sensitivity is different in different data models
	 */
	private static Boolean isCaseSensitiveInMerge(Collection<DataModel> dataModels) {
		// An empty collection returns false here, not null.
		boolean isCaseSensitive = false; // not known if isCaseSensitive here
		
		int count = 0;
		for (DataModel dm : dataModels) {
			// An unset setting in any data model makes the result null, which callers treat as
			// case insensitive.
			if (!dm.getFields().isCaseSensitiveSet()) {
				// case sensitivity is not set
				return null;
			}
			
			// The first data model sets the reference value; any later one that differs gives
			// null.
			if (count > 0) {
				if (isCaseSensitive != dm.getFields().isCaseSensitive()) {
					// different in data models
					return null;
				}
			}
			isCaseSensitive = dm.getFields().isCaseSensitive();
			count++;
		}
		
		return isCaseSensitive;
	}


	/*
	 * Get a unique field format name, which is based on varied named format
	 * 
	 * @param currentName the interesting name
	 * @param existingNames a list of existing names
	 * @return a new field format name if that are identical on passed in currentName
	 */
    private static String getUniqueFieldFormatName(String currentName, String[] existingNames)
    {
        // Names are compared with equals, so the check is case sensitive and a null entry in the
        // existing names never matches.
        String newName = currentName;
        if (newName != null) {
            for(String name : existingNames) {
            	// Each clash appends "A" and rechecks the whole list from the start, so "Fmt"
            	// against {"Fmt","FmtA"} becomes "FmtAA"; a null name is returned unchanged.
            	if (currentName.equals(name)) {
            		currentName = currentName + "A";
            		newName = getUniqueFieldFormatName(currentName, existingNames);
            		break;
            	}
            }
        }

        return newName;
    }

    /**
	 * Retrieve the data model for a dataset
	 * 
	 * @param dsName the dataset name
	 * @param user user who can access this dataset
	 * @return a new instance of data model
	 */
    public static DataModel getDataModel(String dsName, User user) {
		
	    LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
		// The client is requested with an English locale whatever the user's own settings are.
		DataSourceApi dataSourceApi = clientService.getClient(user, Locale.ENGLISH).getDataSourceApi();
		String dmStr = dataSourceApi.getDataModelXml(dsName);
		// Returns null both when no model is stored and when parsing fails; parse errors are
		// logged, not thrown.
		if (dmStr != null) {
			try {
				DataModel dm = new DataModel();
				dm.read(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(dmStr)));
				return dm;
			} catch (XMLStreamException e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Cannot parse data model.", e);
				}
			} catch (FactoryConfigurationError e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Cannot parse data model.", e);
				}
			}
		}

		return null;
	}

	/**
	 * Persist a data model for a dataset
	 * 
	 * @param dsName the dataset name
	 * @param user user who can access this dataset
	 * @param dataModel the data model
	 */
	public static void setDataModel(String dsName, User user, String dataModel) {
	    LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
		DataSourceApi dataSourceApi = clientService.getClient(user, Locale.ENGLISH).getDataSourceApi();
		// The model is passed on as an XML string without being parsed or checked here.
		dataSourceApi.setDataModelXML(dsName, dataModel);
	}
}
