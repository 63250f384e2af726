/*
 * Static helpers shared by scoring code: reading a variable's categories from its encoder,
 * rendering records as comma-separated text, building merged or empty data models and an empty
 * record iterator, moving XML or PMML text to and from containers, and converting between strings,
 * DataVal objects and doubles. The methods keep no state. Several of them catch parse or I/O
 * errors and return an empty string, NaN or a StringVal instead of throwing.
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

public class ScoreUtils
{
	/**
	 * Only categorical variables are asked, and their encoder is assumed to be a
	 * CategoricalEncoder; any other variable reports false.
	 */
	public static boolean isValidValuesEmpty(Variable var){
		if(var.isCategorical()){
			return ((CategoricalEncoder)var.getEncoder()).isValidValuesEmpty();
		}
		else{
			return false;
		}
	}
	
	/**
	 * Decodes codes 0 to n-1 in order, so result[i] is the category encoded as i; a
	 * non-categorical variable yields an empty array.
	 */
	public static DataVal[] getCategories(Variable var){
		if(var.isCategorical()){
			Encoder encoder = var.getEncoder();
			int n = encoder.getNumOfCategories();
			DataVal[] result = new DataVal[n];
			for(int i=0;i<n;i++){
				result[i] = encoder.decode(i);
			}
			
			return result;

		}
		else{
			return new DataVal[0];
		}
	}
	
	/**
	 * Joins field values with commas and writes $NULL for a null field, so fields rendering as 1,
	 * null and 2 give 1,$NULL,2.
	 */
	public static String toString(Record record) {
		StringBuffer result = new StringBuffer();
		final int size = record.getNumFields();
		for (int i = 0; i < size; i++) {
			DataVal val = record.getField(i);
			result.append(val != null ? val.toString() : "$NULL");
			if(i != size - 1) result.append(",");
		}
		
		return result.toString();
	}
	
	public static String toString(EncodedRecord record) {
		StringBuffer result = new StringBuffer();
		final int size = record.getNumFields();
		for (int i = 0; i < size; i++) {
			double value = record.getEncodedField(i);
			// A missing code is written as a dot, so codes 2.0 and missing give 2.0,.
			result.append(MissingValue.isMissing(value) ? "." : Double.toString(value));
			if(i != size - 1) result.append(",");
		}
		
		return result.toString();
	}
	
	/**
	 * Formats, groups, record counts, summaries and case sensitivity come from the first model only. Fields from
	 * both models are added in order, first model's fields before the second's.
	 */
	public static DataModel mergeDataModels(final DataModel dataModel1, final DataModel dataModel2) {
		DataModel result = new DataModel(){
			{
				fieldFormats = dataModel1.getFieldFormats();
				fieldGroups = dataModel1.getFieldGroups();
				recordCounts = dataModel1.getRecordCounts();	
				dataSummaries = dataModel1.getDataSummaries();
				
				fields = new Fields(){
					{
						Fields fields1 = dataModel1.getFields();
						Fields fields2 = dataModel2.getFields();
						isCaseSensitive = fields1.isCaseSensitive();
						isCaseSensitiveSet = fields1.isCaseSensitiveSet();
						for(Iterator<Field> iter1=fields1.iterator();iter1.hasNext();){
							addField(iter1.next());
						}
						for(Iterator<Field> iter2=fields2.iterator();iter2.hasNext();){
							addField(iter2.next());
						}
					}
				};
			}
		};
		return result;
	}
	
	public static DataModel emptyDataModel(){
		// Only the fields collection is set; every other member keeps its DataModel default.
		return new DataModel() {
			{
				fields = new Fields();
			}
		
		};
	}
	
	public static RecordIterator emptyRecordIterator() {
		// Reports no records: hasNext is always false, next returns null instead of throwing, and
		// progress stays 0.
		return new RecordIterator() {
			public float getProgress() {
				return 0;
			}
			public Record next() {
				return null;
			}
			public boolean hasNext() {
				return false;
			}
		};
	}
	
	/**
	 * Returns the empty string when writer is null or when writing or UTF-8 decoding fails.
	 */
	public static String toXML(FormatWriter<XMLStreamWriter> writer) {
		String result = "";
		if(writer != null){
			XMLStreamWriter xmlWriter = null;
			final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			try {
				xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
				writer.write(xmlWriter);
				// Flush before reading the byte buffer, otherwise output still buffered in the XML
				// writer would be missing from the string.
				xmlWriter.flush();
				return result = outputStream.toString("UTF-8");
			} catch (XMLStreamException e) {
			} catch (UnsupportedEncodingException e) {
			} finally {
				// Runs after the return above as well, so the stream writer is closed on success
				// and on failure; a failing close is ignored.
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
	
	public static String toPMML(ReadableContainer container){
		
		String result = "";
		//read model from container
		Set<String> keys = container.getEntriesSet();
		// Only the first key the set's iterator yields is read, so which entry becomes the text
		// depends on that order; an empty container makes next throw NoSuchElementException.
		String key = keys.iterator().next();
		ContainerReadEntry entry = container.getEntry(key);
		InputStream inputStream = entry.getData();
		
		 InputStreamReader streamReader = null; 
		try { 
			streamReader = new InputStreamReader(inputStream, "UTF-8"); 
			StringBuilder builder = new StringBuilder(); 
			final char[] cbuf = new char[1024]; 
			int ncount = 0; 
			// Decodes the entry as UTF-8 in chunks of 1024 chars; on an IOException the result
			// stays the empty string, because it is assigned only after the loop ends.
			while ((ncount = streamReader.read(cbuf, 0, cbuf.length)) != -1) { 
				builder.append(cbuf, 0, ncount); 
			} 
			result = builder.toString(); 
			
			streamReader.close();
			} 
		catch ( IOException e ) { 
			
			} 
		finally {
			if(streamReader != null){
				try { 
				streamReader.close(); 
				} catch ( IOException e ) {} 
			}
			}
		
		return result;
	}

	
	public static DataVal makeNullVal(Variable var){
		return makeNullVal(var.getStorage());
	}
	
	/**
	 * Only String, Integer and Real storage are converted, and any other storage returns null.
	 * Text that does not parse, such as 3.5 for Integer, throws NumberFormatException to the
	 * caller.
	 */
	public static DataVal makeDataValFromString(VariableStorage storage, String valStr){
		DataVal result = null;
		switch(storage){
		case String:
			result = new StringVal(valStr);
			break;
		case Integer:
		{
			int intVal = Integer.valueOf(valStr).intValue();
			result = new IntVal(intVal);
		}
		break;
		case Real:
		{
			double dVal = Double.valueOf(valStr).doubleValue();
			result = new RealVal(dVal);
		}
		break;
		default:
			break;
		}
		return result;
	}
	
	public static DataVal makeNullVal(VariableStorage storage){
		return VarListHelper.makeNullVal(storage);
	}
	
	public static void writeDataModel(WritableContainer writableContainer,
            DataModel dataModel, String id) {
    	// output data model in container
		OutputStream os = writableContainer.createEntry(new ContainerEntry(id + ".xml", 
                new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType()))));
        XMLStreamWriter xmlWriter = null;
        try {
            xmlWriter = XMLHelper.newXMLStreamWriter(os);
            dataModel.write(xmlWriter);
            
            // The XML writer is flushed and closed before the entry stream so that all output
            // reaches the container; any exception is rethrown as an ACException.
            xmlWriter.flush();
            xmlWriter.close();
            os.close();
        } catch (Exception e) {
        	throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }
	
	/**
	 * Only a non-null integer value other than 0 is true; reals, strings and null values are all
	 * false, so isFalse is true for them.
	 */
	public static boolean isTrue(DataVal val) {
		if(val.isNull()) return false;
		if(DataVal.DataType.INT == val.getDataType()) {
			long v = ((IntVal)val).getVal();
			return v != 0;
		}
		
		return false;
	}
	
	public static boolean isFalse(DataVal val) {
		return !isTrue(val);
	}
	
	/**
	 * A Java null, a null value and a real holding the missing sentinel count as missing; values
	 * of other types never do.
	 */
	public static boolean isMissing(DataVal val) {
		if(val == null || val.isNull()) {
			return true;
		}
		if(val.getDataType() == DataVal.DataType.REAL) {
			return MissingValue.isMissing(((Number)val.getUnderlyingValue()).doubleValue());
		}
		return false;
	}
	
	/**
	 * Reals and integers convert directly and strings are parsed, so StringVal 2.5 gives 2.5 while
	 * abc gives NaN; any other type also gives NaN, not the missing value.
	 */
	public static double doubleValue(DataVal val) {
        double result = Double.NaN;
        DataVal.DataType dataType = val.getDataType();
        if (ACUtils.isRealType(dataType)) {
            result = ((RealVal) val).getVal();
        } else if (dataType == DataVal.DataType.INT) {
            result = ((IntVal) val).getVal();
        } else if (dataType == DataVal.DataType.STRING) {
            try {
                result = Double.parseDouble(((StringVal) val).getVal());
            } catch (NumberFormatException e) {
                result = Double.NaN;
            }
        }
        return result;
    }
	
	public static double[] doubleValue(DataVal[] list) {
		double[] array = new double[list.length];
		for (int i = 0; i < list.length; i++) {
			DataVal dataVal = list[i];
			array[i] = doubleValue(dataVal);
		}
		return array;
	}
	
	/**
	 * A null string gives null. Day and second offset date-time types take precedence over
	 * storage: the text is parsed as a double and truncated, so 19000.7 becomes 19000 inside a
	 * DateTimeVal, and a parse failure there is not caught.
	 */
	public static DataVal toDataVal(String val, VariableStorage storage, DateTimeType type) {
		DataVal result = null;
		if (val == null) {
			return result;
		}
		if (type != null) {
			switch (type) {
				case DateDaysSince_0 :
				case DateDaysSince_1960 :
				case DateDaysSince_1970 :
				case DateDaysSince_1980 :
				case TimeSeconds :
				case DateTimeSecondsSince_0 :
				case DateTimeSecondsSince_1960 :
				case DateTimeSecondsSince_1970 :
				case DateTimeSecondsSince_1980 :
					return new DateTimeVal(new IntVal((long)Double.parseDouble(val)), type);
				default :
					break;
			}
		}

		if (storage != null) {
			// Parse failures fall back to the raw text, so 12.5 with Integer storage becomes a
			// StringVal, as does any text when storage is null.
			try {
				switch (storage) {
					case Integer :
						result = new IntVal(Long.parseLong(val));
						break;
					case Real :
						result = new RealVal(Double.parseDouble(val));
						break;
					case Date :
						result = new DateVal(Double.parseDouble(val));
						break;
					case Time :
						result = new TimeVal(Double.parseDouble(val));
						break;
					case Timestamp :
						result = new TimestampVal(Double.parseDouble(val));
						break;
					case String :
					default :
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
	
	/**
	 * Strips trailing characters at or below the space code, including tabs and newlines, and
	 * returns the same instance when there are none. For ab followed by a tab the result is ab;
	 * all-blank text gives the empty string.
	 */
	public static String trimEnd(String str) {
	    int start = 0, last = str.length() - 1;
	    int end = last;
	    while ((end >= start) && (str.charAt(end) <= ' ')) {
	        end--;
	    }
	    if ((start == 0) && (end == last)) {
	        return str;
	    }
	    return str.substring(start, end + 1);
	}
	
	/**
	 * Copies values by field position, so record must have at least as many fields as input.
	 */
	public static void copyRecord(ScoreRecord record, Record input){
		for(int i=0;i<input.getNumFields();i++){
			DataVal value = input.getField(i);
			record.setField(i, value);
		}
	}
	
	/**
	 * Returns the first element whose name equals var's name exactly, case included, or null if
	 * none does.
	 */
	public static Variable findVariable(List<Variable> variables, Variable var){
		for(Variable v : variables){
			if(v.getName().equals(var.getName())){
				return v;
			}
		}
		return null;
	}
}
