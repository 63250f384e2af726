/*
 * Static helpers for scoring, with no shared state and no required call order. They convert
 * between strings and DataVal objects by storage or date-time type, read numeric, boolean and
 * missing meaning from DataVal, render raw and encoded records as comma-separated text, build
 * merged or empty data models and an empty record iterator, and write XML to strings or container
 * entries. Failures are handled per method: toXML and toPMML swallow them and return an empty
 * string, integerValue returns null, doubleValue returns NaN, toDataVal falls back to StringVal,
 * and writeDataModel wraps them in ACException.
 */
package com.qualara.ac.acpmml.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.acpmml.record.DateTimeVal;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ScoreUtils {

    /**
     * Non-categorical variables return false without touching the encoder; categorical ones cast
     * the encoder to CategoricalEncoder, so a categorical variable must carry that encoder type.
     */
    public static boolean isValidValuesEmpty(Variable var) {
        return var.isCategorical() ? ((CategoricalEncoder) var.getEncoder()).isValidValuesEmpty() : false;
    }

    /**
     * Decodes each code 0..n-1 in order, so result[i] is the value the encoder maps to code i;
     * non-categorical variables get an empty array rather than null.
     */
    public static DataVal[] getCategories(Variable var) {
        if (var.isCategorical()) {
            Encoder encoder = var.getEncoder();
            int n = encoder.getNumOfCategories();
            DataVal[] result = new DataVal[n];
            for (int i = 0; i < n; i++) {
                result[i] = encoder.decode(i);
            }
            return result;
        } else {
            return new DataVal[0];
        }
    }

    /**
     * Convert the raw data record into the string
     *
     * @param record The raw data record
     * @return The string of record
     */
    public static String toString(Record record) {
        StringBuffer result = new StringBuffer();
        int size = record.getNumFields();
        for (int i = 0; i < size; i++) {
            DataVal val = record.getField(i);
            // Null fields print as "$NULL" so later values keep their positions, e.g. three fields
            // with a null middle give "a,$NULL,c".
            result.append(val != null ? val.toString() : "$NULL");
            // Commas go only between fields, so there is no trailing comma and a record with zero
            // fields gives an empty string.
            if (i != size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Convert the encoded data record into the string
     *
     * @param record The encoded data record
     * @return The string of encoded record
     */
    public static String toString(EncodedRecord record) {
        StringBuffer result = new StringBuffer();
        int size = record.getNumFields();
        for (int i = 0; i < size; i++) {
            double value = record.getEncodedField(i);
            // Missing encoded values print as "." so they cannot be mistaken for a numeric code.
            result.append(MissingValue.isMissing(value) ? "." : Double.toString(value));
            if (i != size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Merge the two data models into one
     *
     * @param dataModel1 The first data model
     * @param dataModel2 The second data model
     * @return The merged data model
     */
    @SuppressWarnings({"serial", "rawtypes", "unchecked"})
    public static DataModel mergeDataModels(final DataModel dataModel1, final DataModel dataModel2) {
        // An anonymous subclass whose initializer sets the protected members directly; formats,
        // groups, record counts and summaries come only from dataModel1, and dataModel2
        // contributes nothing but its fields.
        DataModel result = new DataModel() {
            {
                this.fieldFormats = dataModel1.getFieldFormats();
                this.fieldGroups = dataModel1.getFieldGroups();
                this.recordCounts = dataModel1.getRecordCounts();
                this.dataSummaries = dataModel1.getDataSummaries();
                // Fields of dataModel1 are added first, then those of dataModel2, each in
                // iteration order; both sets go to addField with no name check here.
                this.fields = new Fields() {
                    {
                    	Fields fields1 = dataModel1.getFields();
                    	Fields fields2 = dataModel2.getFields();
                        Iterator<Field> iter1 = fields1.iterator();
                        while (iter1.hasNext()) {
                            addField(iter1.next());
                        }
                        Iterator<Field> iter2 = fields2.iterator();
                        while (iter2.hasNext()) {
                            addField(iter2.next());
                        }
                    }
                };
            }
        };
        return result;
    }

    @SuppressWarnings({"serial", "rawtypes", "unchecked"})
    public static DataModel emptyDataModel() {
        return new DataModel() {
            {
                // Only the field list is set; every other member keeps its DataModel default.
                this.fields = new Fields();
            }
        };
    }

    /**
     * The empty record iterator implementation
     */
    public static RecordIterator emptyRecordIterator() {
        // hasNext is always false and next returns null instead of throwing, so callers must test
        // hasNext before using a record.
        return new RecordIterator() {

            @Override
            public float getProgress() {
                return 0;
            }

            @Override
            public Record next() {
                return null;
            }

            @Override
            public boolean hasNext() {
                return false;
            }

        };
    }
    
	/**
	 * convert writer to xml string
	 * @param writer
	 * @return result string
	 */
	public static String toXML(FormatWriter<XMLStreamWriter> writer) {
		// Stays empty when writer is null or when writing fails, because exceptions are swallowed;
		// callers cannot tell a failure from empty output.
		String result = "";
		if (writer != null) {
			XMLStreamWriter xmlWriter = null;
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			try {
				xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
				writer.write(xmlWriter);
				// Flushing pushes buffered XML into the byte stream before it is decoded as UTF-8.
				xmlWriter.flush();
				result = outputStream.toString("UTF-8");
			} catch (XMLStreamException e) {
			} catch (UnsupportedEncodingException e) {
			} finally {
				// Closed in finally so the XML writer is released on the failure path as well.
				if (xmlWriter != null) {
					try {
						xmlWriter.close();
					} catch (XMLStreamException e) {
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * read the PMML data and convert to xml string
	 * @param container
	 * @return xml string of PMML model
	 */
	public static String toPMML(ReadableContainer container) {
		String result = "";
		Set<String> keys = container.getEntriesSet();
		// Only the first key is read, so with several entries the choice depends on the set's
		// iteration order; an empty container makes next() throw NoSuchElementException.
		String key = keys.iterator().next();
		ContainerReadEntry entry = container.getEntry(key);
		InputStream inputStream = entry.getData();
		InputStreamReader streamReader = null;
		try {
			streamReader = new InputStreamReader(inputStream, "UTF-8");
			StringBuilder builder = new StringBuilder();
			char[] cbuf = new char[1024];
			int ncount = 0;
			// Appends only the ncount characters just read, so a short final chunk of the
			// 1024-char buffer adds no stale characters.
			while ((ncount = streamReader.read(cbuf, 0, cbuf.length)) != -1) {
				builder.append(cbuf, 0, ncount);
			}
			result = builder.toString();
			streamReader.close();
		} catch (IOException e) {
			// ignore
		} finally {
			if (streamReader != null) {
				try {
					streamReader.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}
	
	/**
	 * make Data Value from string
	 * @param storage
	 * @param valStr
	 */
	public static DataVal makeDataValFromString(VariableStorage storage, String valStr) {
		DataVal result = null;
		// Integer and Real parse through valueOf, so non-numeric text throws
		// NumberFormatException; any storage other than String, Integer or Real returns null.
		switch (storage) {
            case String:
                result = new StringVal(valStr);
                break;
            case Integer:
            	int intVal = Integer.valueOf(valStr);
                result = new IntVal(intVal);
                break;
            case Real:
            	double dVal = Double.valueOf(valStr);
            	result = new RealVal(dVal);
                break;
            default:
                break;
		}
		return result;
	}
	
	/**
	 * make the null valid DataVal according to variable's storage
	 * @param var
	 */
	public static DataVal makeNullVal(Variable var) {
		VariableStorage storage = var.getStorage();
		return makeNullVal(storage);
	}
	
	/**
	 * make the null valid DataVal according to storage type
	 * @param storage
	 */
	public static DataVal makeNullVal(VariableStorage storage) {
		// Both overloads end here, so a variable and its storage give the same null value.
		return VarListHelper.makeNullVal(storage);
	}
	
    /**
     * write the data model into the container
     * @param writableContainer
     * @param dataModel
     * @param id
     */
    public static void writeDataModel(WritableContainer writableContainer, DataModel dataModel, String id) {
        OutputStream os;
        // The entry is named id + ".xml" and tagged with the data-model mime type.
        os = writableContainer.createEntry(
                new ContainerEntry(id + ".xml",
                new MetaData(
                new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType()))));
        XMLStreamWriter xmlWriter = null;

        try {
            xmlWriter = XMLHelper.newXMLStreamWriter(os);
            dataModel.write(xmlWriter);
            xmlWriter.flush();
            xmlWriter.close();
            os.close();
        } catch (Exception e) {
            // Any failure while writing, flushing or closing surfaces as ACException with
            // XML_EXPORT_ERROR and the original cause.
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }
	
	/**
	 * Convert DataVal into boolean value
	 * Return false if null
	 * Return false if not INT type data
	 * Return true if Non-zero
	 * @param val
	 */
	public static boolean isTrue(DataVal val) {
		// val must be non-null; only INT values are tested, so IntVal 5 gives true, IntVal 0 gives
		// false, and a REAL 1.0 gives false.
		if(val.isNull()) {
			return false;
		}
		if (DataVal.DataType.INT == val.getDataType()) {
            long v = ((IntVal) val).getVal();
            return v != 0;
        }
		return false;
	}
	
	/**
	 * return true if it is false
	 * @param val
	 */
	public static boolean isFalse(DataVal val) {
		// True not only for zero but also for null values and every non-INT type.
		return !isTrue(val);
	}
	
	/**
	 * check if the DataVal is missing value
	 * @param val
	 */
	public static boolean isMissing(DataVal val) {
		// Missing means a Java null, a DataVal null, or a REAL whose double is the MissingValue
		// marker; INT and STRING values count as missing only when null.
		if(val == null) {
			return true;
		} 
		if(val.isNull()) {
			return true;
		}
		if(val.getDataType() == DataVal.DataType.REAL) {
			return MissingValue.isMissing(((Number) val.getUnderlyingValue()).doubleValue());
		}
		return false;
	}
	
	/**
	 * get the integer value from DataVal
	 * @param val
	 */
	public static Integer integerValue(DataVal val) {
		Integer result = null;
		DataVal.DataType dataType = val.getDataType();
		// The int cast truncates toward zero, e.g. 2.9 gives 2 and -2.9 gives -2; INT values are
		// narrowed from long to int, and unparsable strings or other types give null.
		if(ACUtils.isRealType(dataType)) {
			result = (int)((RealVal) val).getVal();
		} else if(dataType == DataVal.DataType.INT) {
			result = (int)((IntVal) val).getVal();
		} else if(dataType == DataVal.DataType.STRING) {
			try {
				result = Integer.parseInt(((StringVal) val).getVal());
			} catch(NumberFormatException e) {
				result = null;
			}
		}
		return result;
	}
	
	public static double doubleValue(DataVal val) {
		// NaN is returned for unparsable strings and for types that are neither real, INT nor
		// STRING.
		double result = Double.NaN;
		DataVal.DataType dataType = val.getDataType();
		if(ACUtils.isRealType(dataType)) {
			result = ((RealVal) val).getVal();
		} else if(dataType == DataVal.DataType.INT) {
			result = ((IntVal) val).getVal();
		} else if(dataType == DataVal.DataType.STRING) {
			try {
				result = Double.parseDouble(((StringVal) val).getVal());
			} catch(NumberFormatException e) {
				result = Double.NaN;
			}
		}
		return result;
	}
	
	public static double[] doubleValue(DataVal[] list) {
		// Converts element by element; every entry must be non-null since doubleValue calls
		// getDataType on it.
		double[] array = new double[list.length];
		for(int i=0;i<list.length;i++) {
			DataVal dataVal = list[i];
			array[i] = doubleValue(dataVal);
		}
		return array;
	}
    
    public static DataVal toDataVal(String val, VariableStorage storage, DateTimeType type) {
        DataVal result = null;
        // A null string gives a null result regardless of storage or type.
        if (val == null) {
            return result;
        }
        if (type != null) {
			switch (type) {
            case DateDaysSince_0:
            case DateDaysSince_1960:
            case DateDaysSince_1970:
            case DateDaysSince_1980:
            case TimeSeconds:
            case DateTimeSecondsSince_0:
            case DateTimeSecondsSince_1960:
            case DateTimeSecondsSince_1970:
            case DateTimeSecondsSince_1980:
                // Date-time types win over storage: the text is parsed as a double and truncated,
                // e.g. "86400.7" becomes 86400 inside a DateTimeVal; a parse failure here is not
                // caught and propagates.
                return new DateTimeVal(new IntVal((long) Double.parseDouble(val)), type);
            default:
                break;
            }
        }
        // Any parse failure under a storage falls back to StringVal with the raw text, so "abc"
        // with Integer storage becomes a string value; a null storage also yields StringVal.
        if (storage != null) {
            try {
                switch (storage) {
                case Integer:
                    // Long.parseLong rejects decimals, so "3.0" with Integer storage falls back to
                    // StringVal.
                    result = new IntVal(Long.parseLong(val));
                    break;
                case Real:
                    result = new RealVal(Double.parseDouble(val));
                    break;
                case Date:
                    result = new DateVal(Double.parseDouble(val));
                    break;
                case Time:
                    result = new TimeVal(Double.parseDouble(val));
                    break;
                case Timestamp:
                    result = new TimestampVal(Double.parseDouble(val));
                    break;
                default:
                    result = new StringVal(val);
                    break;
                }
            } catch (Exception e) {
                result = new StringVal(val);
            }
        } else {
            result = new StringVal(val);
        }
        return result;
    }
    
	public static void copyRecord(ScoreRecord record, Record input) {
		// Copies by index, so record must accept every index that input has.
		for(int i=0;i<input.getNumFields();i++) {
			DataVal value = input.getField(i);
			record.setField(i, value);
		}
	}

	public static Variable findVariable(List<Variable> variables, Variable var) {
		// Matches by name alone and returns the first hit in list order, or null when no name
		// matches.
		for(Variable v : variables) {
			if(v.getName().equals(var.getName())) {
				return v;
			}
		}
		return null;
	}
	
    
}
