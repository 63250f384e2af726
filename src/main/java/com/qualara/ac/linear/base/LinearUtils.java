package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utilities for the Linear module.
 *
 */
public class LinearUtils {
    /**
     * Read a data input to construct a ACSerializable object given as the type.
     * @param <T> The subclass of ACSerializable
     * @param clazz The type of the obejct to be returned
     * @param dataInput The data input to read
     * @return An object constructed from the data input
     */
    public static <T extends ACSerializable> T readObject(Class<T> clazz, DataInput dataInput) {
        T result = null;
        
        try {
            result = clazz.newInstance();
            result.readObject(dataInput);
        } catch (IllegalAccessException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        } catch (InstantiationException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        
        return result;
    }
    
    /**
     * Read a data input to construct a ACSerializable object given as the type.
     * @param <T> The subclass of ACSerializable
     * @param clazz The type of the obejct to be returned
     * @param record The record of the obejct to be returned
     * @return An object constructed from the record
     */    
    public static <T extends ACSerializable> T readObject(Class<T> clazz, Record record) {
        T result = null;
        
        // Reads field 0 and returns null when it is not opaque. The record must have at least one
        // field, because the count is not checked here.
        DataVal dataVal = record.getField(0);
        if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
            ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
            // array() returns the whole backing array of the buffer.
            DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            result = readObject(clazz, dataInput);
        }
        
        return result;
    }
    /**
     * Create a data input from the opaque value in the record.
     * @param record The first field in the record should be an opaque value.
     * @return A data input if the first field of the record is an opaque value, otherwise, return null
     */
    public static DataInput createDataInput(Record record) {
        DataInput result = null;
        // Returns null for a record with no fields or with a non-opaque first field.
        int fields = record.getNumFields();
        if (fields > 0) {
            DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            }
        }
        return result;
    }
    /**
     * Create a byte array from the opaque value in the record.
     * @param record The first field in the record should be an opaque value.
     * @return A byte array if the first field of the record is an opaque value, otherwise, return null
     */    
    public static byte[] createInstructions(Record record) {
        byte[] result = null;
        int fields = record.getNumFields();
        if (fields > 0) {
            DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                // Returns the buffer's backing array itself, so changes to the result are shared
                // with the buffer.
                result = byteBuff.array();
            }
        }
        return result;
    }
    
    /**
     * Create a data input from an object which is serialized into bytes.
     * @param object The object to be serialized and read back from a DataInput 
     * @return A data input
     */    
    public static DataInput createDataInput(ACSerializable object) {
        // Writes the object to memory and reopens the bytes as input. This is useful for copying
        // an object by round-tripping it through serialization.
        DataInput result = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outputStream);
        try {
            object.writeObject(dataOutput);
            result = new DataInputStream(new ByteArrayInputStream(outputStream.toByteArray()));
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        return result;
    }
    
    /**
     * Convert to a double array
     * @param record Contain only double values
     * @return The double array representing the record
     */
    public static double[] toDoubleArray(Record record) {
        return toDoubleArray(record, null);
    }
    /**
     * Convert the record to an array of doubles and reuse the array passed as an argument to gain performance
     * @note The length of the array must be the same as the number of fields of the record. If system missing values
     * are encountered, they are converted to NaN.
     * @note If the array length is different from the number of fields of the record, or the reuse argument is null, the
     * argument is discarded and a new array is created. 
     * @param record The record storing the underlying double values
     * @param reuse The array for reuse.
     * @return The double array 
     */
    public static double[] toDoubleArray(Record record, double[] reuse) {
        double[] result = reuse;
        // The reuse array is kept only when its length equals the field count. Otherwise a new
        // array is allocated, so callers must use the returned array.
        if (result == null || result.length != record.getNumFields()) {
            result = new double[record.getNumFields()];
        }
        for (int i=0; i<result.length; i++) {
            DataVal dataVal = record.getField(i);
            // Null values become NaN. Any other value must be a Number, or the cast throws.
            if (dataVal != null && !dataVal.isNull()) {
                result[i] = ((Number) dataVal.getUnderlyingValue()).doubleValue();
            } else {
                result[i] = Double.NaN;
            }
        }
        return result;
    }
    /**
     * Create a map of object with only object
     * @param name The name of the object
     * @param serResult The object
     * @return The map of object
     */
    public static Map<String, ACSerializable> createResults(String name, ACSerializable serResult) {
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
        result.put(name, serResult);
        return result;
    }
    
    /**
     * Defaults to "0". When a positive reducer count is given, a numeric task id is reduced modulo
     * that count. For example, id "7" with 3 reducers gives "1". A non-numeric id is returned
     * unchanged.
     */
    public static String getTaskId(Parameters parameters){
        String result = "0";
        ParamParser parser = ParamParser.getParser(parameters);
        if(parser.hasParam("taskID")){
            result = parser.getString("taskID");
        }
        if(parser.hasParam("numRedcuersHint")){
            int numReducers = parser.getInt("numRedcuersHint");
            if(numReducers > 0){
                try{
                    int taskId = Integer.parseInt(result);
                    result = (new Integer(taskId % numReducers)).toString();
                }catch(NumberFormatException nfe){
                    
                }
            }
        }
        
        return result;
    }
    
    public static double getFreqWeightSum(RecordIterator dataIter, VarList varList){
        double freqWeightSum = 0.0;
        
        // An index of -1 means there is no frequency weight, so each record that passes the filter
        // counts as 1.
        int freqFieldIndex = varList.indexOfFrequenceWeight();
        FilterRecordIterator filterRecordIterator = new FilterRecordIterator(dataIter, varList);
        while(filterRecordIterator.hasNext()){
            double[] record = filterRecordIterator.next();
            if(-1 == freqFieldIndex){
                freqWeightSum += 1;
            }else{
                // The record is read through the filter iterator, so only filtered records add
                // their weight.
                freqWeightSum += record[freqFieldIndex];
            }
        }
        
        return freqWeightSum;
    }
    
    public static List<DataVal> toListDataVal(double[] vals){
        List<DataVal> result = new ArrayList<DataVal>();
        
        // A null input gives an empty list rather than null.
        if(null != vals){
            for(double val: vals){
                result.add(new RealVal(val));
            }
        }
        
        return result;
    }
}
