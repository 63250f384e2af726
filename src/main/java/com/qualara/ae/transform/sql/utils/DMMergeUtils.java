package com.qualara.ae.transform.sql.utils;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DateFormat;
import com.qualara.datamodel.DecoratedFormat;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.FieldFormats;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.MissingValues;
import com.qualara.datamodel.NumberFormat;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.StringFormat;
import com.qualara.datamodel.Structure;
import com.qualara.datamodel.TimeFormat;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.ValueLabels;
import com.qualara.pushback.generators.Join;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The utility class for merging DataModels of inputs into an output DataModel. 
 */
public class DMMergeUtils {
    /**
     * Gets the output DataModel from the provided output fields and input data models.
     * 
     * @param outputs Expected output fields
     * @param dataModels All expected input DataModels.  
     * @return Merged DataModel.
     */
    public static DataModel getOutputDataModel(final Iterable<Join.OutputField> outputs, final Collection<DataModel> dataModels) {
    	// carry any default formats from the incoming data models over to the output data model
        String numFormatName = DMMergeUtils.getDefaultNumberFormat(dataModels);
        // The four default names must be resolved in this order. Each later one is made unique
        // against the names already chosen, so the number name keeps its source spelling and the
        // date, time and string names get "A" suffixes on a clash. Changing the order changes
        // which name gets renamed.
        String dateFormatName = DMMergeUtils.getDefaultDateFormat(new String[] {
            numFormatName
        }, dataModels);
        String timeFormatName = DMMergeUtils.getDefaultTimeFormat(new String[] {
            numFormatName, dateFormatName
        }, dataModels);
        String stringFormatName = DMMergeUtils.getDefaultStringFormat(new String[] {
            numFormatName, dateFormatName, timeFormatName
        }, dataModels);
		// Each list holds at most one format. It is a copy of a source default format, renamed to
		// the possibly suffixed default name, so the default names written below still point at a
		// listed format.
		final ArrayList<NumberFormat> numberFormatList = DMMergeUtils.getNumberFormatArray(numFormatName, dataModels);
		final ArrayList<DateFormat> dateFormatList = DMMergeUtils.getDateFormatArray(dateFormatName, dataModels);
		final ArrayList<TimeFormat> timeFormatList = DMMergeUtils.getTimeFormatArray(timeFormatName, dataModels);
		final ArrayList<StringFormat> stringFormatList = DMMergeUtils.getStringFormatArray(stringFormatName, dataModels);
        // True when any input declares any default format. Only then does a result built from
        // several inputs get a FieldFormats.
        final boolean foundFormat = (numFormatName != null || dateFormatName != null || timeFormatName != null || stringFormatName != null);
        
		// process all the output fields
		final List<Field> fieldsList = new ArrayList<Field>();
		for (Join.OutputField outputField : outputs) {
			String[] fieldNames = outputField.getFields();
			for (String fieldName : fieldNames) {
				// find the outputField, check across all input datamodels for a match
				for (DataModel dataModel : dataModels) {
					final Field f = dataModel.getFields().getField(fieldName);
					if (f == null) continue;

					// Each lookup scans all of the model's fields again. With six scans per output
					// field, building n fields costs on the order of n squared name comparisons.
					// The results are kept in final locals because the anonymous BaseFieldContent
					// initializer below can read only final or effectively final locals.
					final Range fieldRange = getRange(f.getName(), dataModel);
					final ValidValues fieldValues = getValues(f.getName(), dataModel);
					final MissingValues fieldMissingValues = getMissingValues(f.getName(), dataModel);
					final ValueLabels fieldValueLabels = getValueLabels(f.getName(), dataModel);
					final FieldFormat fieldFormatValue = getFieldFormat(f.getName(), dataModel);
					final GeoElement fieldGeoElement = getGeoElement(f.getName(), dataModel);

					// Each instance here is an anonymous subclass whose instance initializer
					// assigns the inherited fields directly.
					final BaseFieldContent baseContent = new BaseFieldContent() {{
						this.range = fieldRange;
						this.values = fieldValues;
						this.missingValues = fieldMissingValues;
						this.valueLabels = fieldValueLabels;
						this.fieldFormat = fieldFormatValue;
						this.geoElement = fieldGeoElement;
					}};
					fieldsList.add(new Field() {{
						this.name = f.getName();
						this.measure = f.getMeasure();
						this.storage = f.getStorage();
						this.role = f.getRole();
						this.maxStringLength = f.getMaxStringLength();
						this.displayLabel = f.getDisplayLabel();
						this.subRole = f.getSubRole();
						this.baseFieldContent = baseContent;
						// Structure and depth are copied only for non-primitive fields. Primitive
						// fields keep whatever a new Field starts with.
						if (f.getStructure() != Structure.PRIMITIVE){
							this.structure = f.getStructure();
							this.depth = f.getDepth();			
						}
						this.baseField = f.getBaseField();
					}});
					break; // found, no need to look at other models
				}
			}
        }

		// With exactly one input, its FieldFormats and field groups are assigned to the result.
		// Field groups are carried only in this case. With several inputs, FieldFormats is set
		// only when at least one default name was found, and otherwise stays unset.
		final DataModel fdm = (dataModels.size() == 1) ? (DataModel) dataModels.iterator().next() : null;
		final DataModel dm = new DataModel() {{
			if (fdm != null) {
			    //there is only one data model, copy the formats, even those references to formats in the fieldFormat under fields
			    this.fieldFormats = fdm.getFieldFormats();
			    this.fieldGroups = fdm.getFieldGroups();
            } else if (foundFormat) {
                this.fieldFormats = new FieldFormats() {{
                    this.defaultNumberFormat = (String) XmlUtils.valueOrNull(numFormatName, String.class);
                    this.defaultDateFormat = (String) XmlUtils.valueOrNull(dateFormatName, String.class);
                    this.defaultTimeFormat = (String) XmlUtils.valueOrNull(timeFormatName, String.class);
                    this.defaultStringFormat = (String) XmlUtils.valueOrNull(stringFormatName, String.class);
                    this.numberFormats = numberFormatList;
                    this.dateFormats = dateFormatList;
                    this.timeFormats = timeFormatList;
                    this.stringFormats = stringFormatList;
                }};
            }

			this.fields = new Fields() {{
			    for (Field field : fieldsList) {
			        addField(field);
		        }
			}};
		}};

		return dm;
	}

    /**
     * Merges the list of DataModels into a single DataModel, taking the fields of the first DataModel.
     * 
     * @param dataModels All expected input DataModels.  
     * @return Merged DataModel.
     */
    public static DataModel merge(final Collection<DataModel> dataModels) {
        // carry any default formats from the incoming data models over to the output data model
        String numFormatName = DMMergeUtils.getDefaultNumberFormat(dataModels);
        String dateFormatName = DMMergeUtils.getDefaultDateFormat(new String[] {
            numFormatName
        }, dataModels);
        String timeFormatName = DMMergeUtils.getDefaultTimeFormat(new String[] {
            numFormatName, dateFormatName 
        }, dataModels);
        String stringFormatName = DMMergeUtils.getDefaultStringFormat(new String[] {
            numFormatName, dateFormatName, timeFormatName
        }, dataModels);
        final ArrayList<NumberFormat> numberFormatList = DMMergeUtils.getNumberFormatArray(numFormatName, dataModels);
        final ArrayList<DateFormat> dateFormatList = DMMergeUtils.getDateFormatArray(dateFormatName, dataModels);
        final ArrayList<TimeFormat> timeFormatList = DMMergeUtils.getTimeFormatArray(timeFormatName, dataModels);
        final ArrayList<StringFormat> stringFormatList = DMMergeUtils.getStringFormatArray(stringFormatName, dataModels);
        final boolean foundFormat = (numFormatName != null || dateFormatName != null || timeFormatName != null || stringFormatName != null);
        
		final List<Field> fieldsList = new ArrayList<Field>();
		// iterator().next() throws NoSuchElementException on an empty collection, so merge needs
		// at least one data model. getOutputDataModel, given none, returns a model with no fields.
		final DataModel firstDm = (DataModel) dataModels.iterator().next();// the first data model, because we will use its field information
		
		// Only the first model's fields are taken. Other models can contribute only default
		// formats. Unlike getOutputDataModel, no GeoElement or base field is set here.
		for (Field f : firstDm.getFields()) {
			// Null entries in the first model's field list are skipped, not copied.
			if (f == null) {
			    continue;
			}
			final Range fieldRange = getRange(f.getName(), firstDm);
			final ValidValues fieldValues = getValues(f.getName(), firstDm);
			final MissingValues fieldMissingValues = getMissingValues(f.getName(), firstDm);
			final ValueLabels fieldValueLabels = getValueLabels(f.getName(), firstDm);
			final FieldFormat fieldFormatValue = getFieldFormat(f.getName(), firstDm);

			final BaseFieldContent baseContent = new BaseFieldContent() {{
				this.range = fieldRange;
				this.values = fieldValues;
				this.missingValues = fieldMissingValues;
				this.valueLabels = fieldValueLabels;
				this.fieldFormat = fieldFormatValue;
			}};
			fieldsList.add(new Field() {{
				this.name = f.getName();
				this.measure = f.getMeasure();
				this.storage = f.getStorage();
				this.role = f.getRole();
				this.maxStringLength = f.getMaxStringLength();
				this.displayLabel = f.getDisplayLabel();
				this.subRole = f.getSubRole();
				this.baseFieldContent = baseContent;
				if (f.getStructure() != Structure.PRIMITIVE){
					this.structure = f.getStructure();
					this.depth = f.getDepth();					
				}
			}});
		}
		
		final DataModel fdm = (dataModels.size() == 1) ? (DataModel) dataModels.iterator().next() : null;
		final DataModel dm = new DataModel() {{
            if (fdm != null) {
                //there is only one data model, copy the formats, even those references to formats in the fieldFormat under fields
                this.fieldFormats = fdm.getFieldFormats();
                this.fieldGroups = fdm.getFieldGroups();
            } else if (foundFormat) {
                this.fieldFormats = new FieldFormats() {{
                    this.defaultNumberFormat = (String) XmlUtils.valueOrNull(numFormatName, String.class);
                    this.defaultDateFormat = (String) XmlUtils.valueOrNull(dateFormatName, String.class);
                    this.defaultTimeFormat = (String) XmlUtils.valueOrNull(timeFormatName, String.class);
                    this.defaultStringFormat = (String) XmlUtils.valueOrNull(stringFormatName, String.class);
                    this.numberFormats = numberFormatList;
                    this.dateFormats = dateFormatList;
                    this.timeFormats = timeFormatList;
                    this.stringFormats = stringFormatList;
                }};
            }

			this.fields = new Fields() {{
				for (Field field: fieldsList)
					addField(field);
			}};
		}};

		return dm;
	}

    /**
     * Gets the default number format from the list of DataModels. This will return the first non-null number format encountered. 
     * @param dataModels All input data models
     * @return The default number format name. Null if there is none.
     */
	private static String getDefaultNumberFormat(final Collection<DataModel> dataModels) {
		String defaultNumberFormat = null;
        for (DataModel dm : dataModels) {
            FieldFormats fieldFormats = dm.getFieldFormats();
            if (fieldFormats == null) continue;
            // The first model with a non-null default wins, and models without FieldFormats are
            // skipped. This name is not made unique because it is resolved before the others.
            if (fieldFormats.getDefaultNumberFormat() != null) {
                defaultNumberFormat = fieldFormats.getDefaultNumberFormat();
                break;
            }
        }
        
        return defaultNumberFormat;
    }
	
    /**
     * Gets the default date format from the list of DataModels. This will return the first non-null date format encountered, but with a unique name. 
     * @param formatNames All format names of all other formats in the output that will get merged in a data model. 
     * @param dataModels All input data models
     * @return The unique default date format name. Null if there is none.
     */
    private static String getDefaultDateFormat(final String[] formatNames, final Collection<DataModel> dataModels) {
        String defaultDateFormat = null;
        for (DataModel dm : dataModels) {
            FieldFormats fieldFormats = dm.getFieldFormats();
            if (fieldFormats == null) continue;
            if (fieldFormats.getDefaultDateFormat() != null) {
                defaultDateFormat = fieldFormats.getDefaultDateFormat();
                break;
            }
        }
        
        // Made unique only against the names passed in, which are those resolved before this one.
        return DMMergeUtils.getUniqueFieldFormatName(defaultDateFormat, formatNames);
    }

    /**
     * Gets the default time format from the list of DataModels. This will return the first non-null time format encountered, but with a unique name. 
     * @param formatNames All name of all other formats in the output that will get merged in a data model. 
     * @param dataModels All input data models
     * @return The unique default time format name. Null if there is none.
     */
    private static String getDefaultTimeFormat(final String[] formatNames, final Collection<DataModel> dataModels) {
        String defaultTimeFormat = null;
        for (DataModel dm : dataModels) {
            FieldFormats fieldFormats = dm.getFieldFormats();
            if (fieldFormats == null) continue;
            if (fieldFormats.getDefaultTimeFormat() != null) {
                defaultTimeFormat = fieldFormats.getDefaultTimeFormat();
                break;
            }
        }
        
        return DMMergeUtils.getUniqueFieldFormatName(defaultTimeFormat, formatNames);
    }
    
    /**
     * Gets the default string format from the list of DataModels. This will return the first non-null string format encountered, but with a unique name. 
     * @param formatNames All format names of all other formats in the output that will get merged in a data model. 
     * @param dataModels All input data models
     * @return The unique default string format name. Null if there is none.
     */
    private static String getDefaultStringFormat(final String[] formatNames, final Collection<DataModel> dataModels) {
        String defaultStringFormat = null;
        for (DataModel dm : dataModels) {
            FieldFormats fieldFormats = dm.getFieldFormats();
            if (fieldFormats == null) continue;
            if (fieldFormats.getDefaultStringFormat() != null) {
                defaultStringFormat = fieldFormats.getDefaultStringFormat();
                break;
            }
        }
        
        return DMMergeUtils.getUniqueFieldFormatName(defaultStringFormat, formatNames);
    }
    
    /**
     * Gets the Number format Array from the list of DataModels for the default Number format name. This will return the list containing only one Number format if encountered, but with only default Number format name. 
     * @param defaultNumFormat Default name for the Number format.
     * @param dataModels All input data models
     * @return The list containing only one Number Format. Empty if there is none.
     */
	private static ArrayList<NumberFormat> getNumberFormatArray(final String defaultNumFormat, final Collection<DataModel> dataModels) {
		final ArrayList<NumberFormat> numberFormats = new ArrayList<NumberFormat>();
		boolean found=false;
		for (DataModel dm : dataModels) {
          FieldFormats fieldFormats = dm.getFieldFormats();
          if (fieldFormats == null) continue;
          // The default name is looked up in the same model's format list. If the model has no
          // format of that name, or the name is empty, the search moves on to the next model. So
          // the copied format can come from a later model than the one getDefaultNumberFormat
          // picked.
          if (fieldFormats.getDefaultNumberFormat() != null) {
        	  final String numFormat = fieldFormats.getDefaultNumberFormat();
			if (numFormat != null && !numFormat.isEmpty()) {
				for (final NumberFormat format : fieldFormats.getNumberFormats()) {
					if (format.getName().equals(numFormat)) {
						final NumberFormat newFormat = new NumberFormat() {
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
						found=true;
						break;
					}
                 	
				}
			}
          }
		  // Once one format has been copied the outer loop ends, so the list never holds more than
		  // one entry.
		  if (found) break;
        }
		return numberFormats;
	}
	
	/**
     * Gets the Date format Array from the list of DataModels for the default Date format name. This will return the list containing only one Date format if encountered, but with only default Date format name. 
     * @param defaultDateFormat Default name for the Date format.
     * @param dataModels All input data models
     * @return The list containing only one Date Format. Empty if there is none.
     */
    private static ArrayList<DateFormat> getDateFormatArray(final String defaultDateFormat, final Collection<DataModel> dataModels) {
        final ArrayList<DateFormat> dateFormats = new ArrayList<DateFormat>();
        boolean found = false;
        for (DataModel dm : dataModels) {
          FieldFormats fieldFormats = dm.getFieldFormats();
          if (fieldFormats == null) continue;
          if (fieldFormats.getDefaultDateFormat() != null) {
              final String numFormat = fieldFormats.getDefaultDateFormat();
            if (numFormat != null && !numFormat.isEmpty()) {
                for (final DateFormat format : fieldFormats.getDateFormats()) {
                    if (format.getName().equals(numFormat)) {
                        final DateFormat newFormat = new DateFormat() {
                            {
                                // Uses the possibly suffixed name from getDefaultDateFormat, so
                                // the renamed default date format name matches this copy.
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
                        found=true;
                        break;
                    }
                    
                }
            }
          }
          if (found) break;
        }
        return dateFormats;
    }
    
    /**
     * Gets the Time format Array from the list of DataModels for the default Time format name. This will return the list containing only one Time format if encountered, but with only default Time format name. 
     * @param defaultTimeFormat Default name for the Time format.
     * @param dataModels All input data models
     * @return The list containing only one Time Format. Empty if there is none.
     */
    private static ArrayList<TimeFormat> getTimeFormatArray(final String defaultTimeFormat, final Collection<DataModel> dataModels) {
        final ArrayList<TimeFormat> timeFormats = new ArrayList<TimeFormat>();
        boolean found = false;
        for (DataModel dm : dataModels) {
          FieldFormats fieldFormats = dm.getFieldFormats();
          if (fieldFormats == null) continue;
          if (fieldFormats.getDefaultTimeFormat() != null) {
              final String numFormat = fieldFormats.getDefaultTimeFormat();
            if (numFormat != null && !numFormat.isEmpty()) {
                for (final TimeFormat format : fieldFormats.getTimeFormats()) {
                    if (format.getName().equals(numFormat)) {
                        final TimeFormat newFormat = new TimeFormat() {
                            {
                                // Uses the possibly suffixed name from getDefaultTimeFormat, so
                                // the renamed default time format name matches this copy.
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
                        found=true;
                        break;
                    }
                    
                }
            }
          }
          if (found) break;
        }
        return timeFormats;
    }
    
    /**
     * Gets the String format Array from the list of DataModels for the default String format name. This will return the list containing only one String format if encountered, but with only default String format name. 
     * @param defaultStringFormat Default name for the String format.
     * @param dataModels All input data models
     * @return The list containing only one String Format. Empty if there is none.
     */
    private static ArrayList<StringFormat> getStringFormatArray(final String defaultStringFormat, final Collection<DataModel> dataModels) {
        final ArrayList<StringFormat> stringFormats = new ArrayList<StringFormat>();
        boolean found = false;
        for (DataModel dm : dataModels) {
          FieldFormats fieldFormats = dm.getFieldFormats();
          if (fieldFormats == null) continue;
          if (fieldFormats.getDefaultStringFormat() != null) {
              final String numFormat = fieldFormats.getDefaultStringFormat();
            if (numFormat != null && !numFormat.isEmpty()) {
                for (final StringFormat format : fieldFormats.getStringFormats()) {
                    if (format.getName().equals(numFormat)) {
                        final StringFormat newFormat = new StringFormat() {
                            {
                                // Uses the possibly suffixed name from getDefaultStringFormat, so
                                // the renamed default string format name matches this copy.
                                this.name = defaultStringFormat;
                                this.hexadecimal = format.isHexadecimal();
                                this.width = format.getWidth();
                                this.alignment = format.getAlignment();
                            }
                        };
                        stringFormats.add(newFormat);
                        found=true;
                        break;
                    }
                    
                }
            }
          }
          if (found) break;
        }
        return stringFormats;
    }
	
    /**
     * Gets the Range from the DM for the field
     * @param fieldName Field name for which the range has to be found
     * @param dm The DataModel which contains field
     * @return The range information for the field. Null if there is none.
     */
	private static Range getRange(final String fieldName, final DataModel dm) {
		Range range = null;
		boolean found = false;
		for (Field f : dm.getFields()) {
            // The first field with this name and a non-null range wins. If several fields share
            // the name, each of these lookup helpers may take its value from a different one. The
            // result is null when none has a range.
            found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getRange() != null;
            
            if (found) {
                range = f.getBaseFieldContent().getRange();
                break;
            }
		}
		return range;
	}
	
	/**
     * Gets the GeoElement from the DM for the field
     * @param fieldName Field name for which the GeoElement has to be found
     * @param dataModel The DataModel which contains field
     * @return The geoElement information for the field. Null if there is none.
     */
	private static GeoElement getGeoElement(final String fieldName, final DataModel dataModel) {
		GeoElement geoElement = null;
		boolean found = false;
		for (Field f : dataModel.getFields()){
			// The first same-named field with a non-null GeoElement wins. The result is null when
			// there is none.
			found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getGeoElement() != null;
			if (found){
				geoElement = f.getBaseFieldContent().getGeoElement();
				break;
			}
		}
		return geoElement;
	}
    
	/**
     * Gets the ValidValues from the DM for the field
     * @param fieldName Field name for which the ValidValues has to be found
     * @param dm The DataModel which contains field
     * @return The ValidValues information for the field. Null if there is none.
     */
    private static ValidValues getValues(final String fieldName, final DataModel dm) {
        ValidValues values = null;
        boolean found = false;
        for (Field f : dm.getFields()) {
            found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getValues() != null;
            
            if (found) {
                values = f.getBaseFieldContent().getValues();
                break;
            }
        }
        return values;
    }

    /**
     * Gets the MissingValues from the DM for the field
     * @param fieldName Field name for which the MissingValues has to be found
     * @param dm The DataModel which contains field
     * @return The MissingValues information for the field. Null if there is none.
     */
    private static MissingValues getMissingValues(final String fieldName, final DataModel dm) {
        MissingValues missingValues = null;
        boolean found = false;
        for (Field f : dm.getFields()) {
            found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getMissingValues() != null;
            
            if (found) {
                missingValues = f.getBaseFieldContent().getMissingValues();
                break;
            }
        }
        return missingValues;
    }

    /**
     * Gets the ValueLabels from the DM for the field
     * @param fieldName Field name for which the ValueLabels has to be found
     * @param dm The DataModel which contains field
     * @return The ValueLabels information for the field. Null if there is none.
     */
    private static ValueLabels getValueLabels(final String fieldName, final DataModel dm) {
        ValueLabels valueLabels = null;
        boolean found = false;
        for (Field f : dm.getFields()) {
            found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getValueLabels() != null;
            
            if (found) {
                valueLabels = f.getBaseFieldContent().getValueLabels();
                break;
            }
        }
        return valueLabels;
    }
    
    /**
     * Gets the FieldFormat from the DM for the field
     * @param fieldName Field name for which the FieldFormat has to be found
     * @param dm The DataModel which contains field
     * @return The FieldFormat information for the field. Null if there is none.
     */
	private static FieldFormat getFieldFormat(final String fieldName, final DataModel dm) {
		// A field format is returned only when useNamedFormat is null or "false". The copied
		// sub-format is named after this model's own default name.
		FieldFormat fieldFormat = null;
		boolean found = false;
		for (Field f : dm.getFields()) {
			found = fieldName.equals(f.getName()) && f.getBaseFieldContent() != null && f.getBaseFieldContent().getFieldFormat() != null;
			if (found) {
				final FieldFormat fFormat = f.getBaseFieldContent().getFieldFormat();
				// field formats that refer to a named format are skipped
                if ((fFormat.getUseNamedFormat() == null || fFormat.getUseNamedFormat().equals("false"))) {
					final String useNamedformat = fFormat.getUseNamedFormat();
			    	NumberFormat numberFormat = null;
				  	DateFormat dateFormat = null;
				  	TimeFormat timeFormat = null;
				  	StringFormat stringFormat = null;
				  	FieldFormats fieldFormats = dm.getFieldFormats();
				    if (fieldFormats != null) {
				        final String orgDefaultNumFormat = fieldFormats.getDefaultNumberFormat();
				        final String orgDefaultDateFormat = fieldFormats.getDefaultDateFormat();
				        final String orgDefaultTimeFormat = fieldFormats.getDefaultTimeFormat();
				        final String orgDefaultStringFormat = fieldFormats.getDefaultStringFormat();
				        // At most one source format is copied, tried in number, date, time, string
				        // order. The first kind that has a non-empty default name in this model
				        // and is set on the field format wins. The copy takes the model's original
				        // default name, not the suffixed name used for the merged defaults.
				        if (orgDefaultNumFormat != null && !orgDefaultNumFormat.isEmpty() && fFormat.getNumberFormat() != null) {
						  	final NumberFormat sourceFormat = fFormat.getNumberFormat();
						  	numberFormat = new NumberFormat() {
						  		{
						  			this.name = orgDefaultNumFormat;
						  			this.formatType = sourceFormat.getFormatType();
						  			this.width = sourceFormat.getWidth();
						  			this.decimalPlaces = sourceFormat.getDecimalPlaces();
						  			this.decimalSymbol = sourceFormat.getDecimalSymbol();
						  			this.groupingSymbol = sourceFormat.getGroupingSymbol();
						  			this.alignment = sourceFormat.getAlignment();
						  		}
						  	};
						 } else if (orgDefaultDateFormat != null && !orgDefaultDateFormat.isEmpty() && fFormat.getDateFormat() != null) {
                             final DateFormat sourceFormat = fFormat.getDateFormat();
						     dateFormat = new DateFormat() {
                                {
                                    this.name = orgDefaultDateFormat;
                                    this.formatType = sourceFormat.getFormatType();
                                    this.width = sourceFormat.getWidth();
                                    this.decimalPlaces = sourceFormat.getDecimalPlaces();
                                    this.separator = sourceFormat.getSeparator();
                                    this.twoDigitYear = sourceFormat.isTwoDigitYear();
                                    this.namesLocal = sourceFormat.isNamesLocal();
                                    this.alignment = sourceFormat.getAlignment();
                                    this.timeFormat = sourceFormat.getTimeFormat();
                                }
                            };
						 } else if (orgDefaultTimeFormat != null && !orgDefaultTimeFormat.isEmpty() && fFormat.getTimeFormat() != null) {
						     final TimeFormat sourceFormat = fFormat.getTimeFormat();
						      timeFormat = new TimeFormat() {
                                 {
                                     this.name = orgDefaultTimeFormat;
                                     this.formatType = sourceFormat.getFormatType();
                                     this.width = sourceFormat.getWidth();
                                     this.decimalPlaces = sourceFormat.getDecimalPlaces();
                                     this.separator = sourceFormat.getSeparator();
                                     this.paddedHMS = sourceFormat.isPaddedHMS();
                                     this.alignment = sourceFormat.getAlignment();
                                 }
                             };
                         } else if (orgDefaultStringFormat != null && !orgDefaultStringFormat.isEmpty() && fFormat.getStringFormat() != null) {
                             final StringFormat sourceFormat = fFormat.getStringFormat();
                             stringFormat = new StringFormat() {
                                 {
                                     this.name = orgDefaultStringFormat;
                                     this.hexadecimal = sourceFormat.isHexadecimal();
                                     this.width = sourceFormat.getWidth();
                                     this.alignment = sourceFormat.getAlignment();
                                 }
                             };
                         }
				    }
				    // These copies are needed because numberFormat and the others are assigned
				    // inside branches and so are not effectively final. The anonymous FieldFormat
				    // initializer below can capture only final or effectively final locals.
				    final NumberFormat capturedNumberFormat = numberFormat;
				    final DateFormat capturedDateFormat = dateFormat;
				    final TimeFormat capturedTimeFormat = timeFormat;
				    final StringFormat capturedStringFormat = stringFormat;
				    final DecoratedFormat capturedDecoratedFormat = fFormat.getDecoratedFormat();
				    final String capturedUseNamedFormat = useNamedformat;
				        
				    // When nothing was copied and there is no decorated format, the source
				    // FieldFormat is returned as it is. Otherwise a new FieldFormat is built that
				    // holds only the single copied format and the decorated format, so any other
				    // sub-format set on the source is not carried over.
				    if (capturedNumberFormat == null && capturedDateFormat == null &&
				    		capturedTimeFormat == null && capturedStringFormat == null && capturedDecoratedFormat == null){
				    	fieldFormat = fFormat;
                 } else {
			        fieldFormat = new FieldFormat() {
			            {
                            this.useNamedFormat = capturedUseNamedFormat;
			                this.numberFormat = capturedNumberFormat;
			                this.dateFormat = capturedDateFormat;
			                this.timeFormat = capturedTimeFormat;
			                this.stringFormat = capturedStringFormat;
			                this.decoratedFormat = capturedDecoratedFormat;
			              }
			            };
                   }
                   // The loop stops only after a qualifying field format has been handled. A
                   // same-named field whose field format names a format does not stop it, so later
                   // fields with the same name are still examined. The result stays null if none
                   // qualifies.
                   break;
                }
            }
        }
        return fieldFormat;
    }
    
    /**
     * Search whether the current name matches the names in the array and keeps on renaming it till it finds a unique name.
     * @param currentName Name for which is unique has to be found
     * @param existingNames Existing formats names that the current name has to be validated against
     * @return A unique name
     */
    private static String getUniqueFieldFormatName (String currentName, String[] existingNames) {
        String newName = currentName;
        if (newName != null){
            for (String name: existingNames)
                if (currentName.equals(name))   {
                    currentName += "A";
                    // Each clash adds one "A" and then checks the whole array again, so the result
                    // differs from every entry. For example, "Fmt" checked against {"Fmt", "FmtA"}
                    // becomes "FmtA" and then "FmtAA". The recursion always ends because the name
                    // grows by one character each step and the array is finite. A null name comes
                    // back as null, a name with no clash comes back unchanged, and null entries in
                    // the array never match.
                    newName = getUniqueFieldFormatName(currentName, existingNames);
                    return newName;
                }
        }
        
        return newName;
    }
}
