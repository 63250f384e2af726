/*
 * Static conversions and comparisons for DataVal values. It covers tolerance-aware equality for
 * numbers and lists, unwrapping DataVals into plain Java objects, and building DataVals from
 * arrays, strings or doubles by DataType. It also maps the storage of DataModel fields to
 * DataTypes and time formats and reads typed arrays out of JSON arrays. Numeric equality runs from
 * dataValsEqual through toValue to doubleValsEqual, and generateDataValList parses each string as
 * a double before generateDataVal wraps it.
 */
package com.qualara.ac.output.common.data;

import com.ibm.json.java.JSONArray;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.qualara.ac.outputdeprecated.common.data.TimeFormat;

public class DataHelper {
    /**
     * The default relative tolerance is below the smallest relative gap between adjacent doubles
     * (about 1.1e-16), so with it only equal values pass.
     */
    public static final double TOL = 1e-16;
    
    public static boolean dataValsEqual(DataVal first, DataVal second){
        return dataValsEqual(first, second, TOL);
    }
    // return true if first == second within the relative tolerance
    public static boolean dataValsEqual(DataVal first, DataVal second, double relTol)
    {
        boolean isEqual = true;
        // Two nulls are equal and one null is not; equals is tried first, so matching values skip
        // the numeric path.
        if (first == null) {
            isEqual = (null == second) ? true : false;
        } 
        else if (second == null) {
            isEqual = false;
        } 
        else if (!first.equals(second)) {
            // Only non-null IntVal or RealVal pairs are compared as doubles, so IntVal 3 and
            // RealVal 3.0 can match even when equals reports them as different; a relTol of zero
            // or below turns this off.
            if (relTol > 0 
                && isNumeric(first)
                && isNumeric(second)
                && !first.isNull()
                && !second.isNull())
            {
                // Each value is unwrapped by toValue and parsed from its string form, so an
                // integer 3 becomes "3" and then 3.0.
                Double ad = Double.parseDouble(toValue(first).toString());
                Double bd = Double.parseDouble(toValue(second).toString());
                isEqual = doubleValsEqual(ad, bd, relTol);
            }
            else
            {
                isEqual = false;
            }
        }
        return isEqual;
    }
    
    private static boolean isNumeric(DataVal value)
    {
        if (value instanceof RealVal 
                || value instanceof IntVal)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    // return true if first == second within the relative tolerance
    public static boolean doubleValsEqual(double first, double second, double relTol)
    {
        // The difference is divided by the larger magnitude, e.g. 100 and 101 give 0.0099. When
        // both values are the same, including both 0 or both NaN, the method returns true.
        if (first != second && !(Double.isNaN(first) && Double.isNaN(second))
            && !(Math.abs(first - second)/Math.max(Math.abs(first), Math.abs(second)) <= relTol))
        {
            // A NaN against a non-NaN value, or an infinity against any other value, makes the
            // ratio NaN, so the <= test fails and this returns false.
            return false;
        }
        else 
        {
            return true;
        }
    }
    
    // return true if first == second within TOL
    public static boolean doubleValsEqual(double first, double second)
    {
        // The same test as the three-argument version with relTol fixed at TOL; 0 and 1e-300 give
        // a ratio of 1, so they are unequal.
        if (first != second && !(Double.isNaN(first) && Double.isNaN(second))
            && !(Math.abs(first - second)/Math.max(Math.abs(first), Math.abs(second)) <= TOL))
        {
            return false;
        }
        else 
        {
            return true;
        }
    }
  
    public static Object toValue(DataVal val){
        // Null variants become Java null. LIST, OPAQUE and any type not listed, such as DATE,
        // return the DataVal itself. INT, REAL and STRING return what their getVal gives, and
        // dataValsToInts expects INT to give a Long.
        switch(val.getDataType()){
        case NULL_INT:
        case NULL_LIST:
        case NULL_OPAQUE:
        case NULL_STRING:
        case NULL_REAL:
            return null;
        case LIST:
        case OPAQUE:
            return val;
        case INT:
            return ((IntVal)val).getVal();
        case REAL:
            return ((RealVal)val).getVal();
        case STRING:
            return ((StringVal)val).getVal();
        default:
            return val;
        }
    }
    
    public static List<DataVal> intsToDataVals(int[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; ++i) {
            ret.add(new IntVal(values[i]));
        }

        return ret;
    }

    public static List<Integer> dataValsToInts(List<DataVal> dataValue){
        List<Integer> ret = new ArrayList<Integer>();
        for (int i = 0; i < dataValue.size(); ++i) {
            // Each element must unwrap to a Long: a null-typed element makes the unboxing throw
            // NullPointerException, and intValue keeps only the low 32 bits of larger values.
            ret.add(((Long)(toValue(dataValue.get(i)))).intValue());
        }

        return ret;
    }

    public static List<Object> dataValsToObjects(List<DataVal> dataValue)
    {
        List<Object> ret = new ArrayList<Object>();
        for (int i = 0; i < dataValue.size(); ++i) {
            ret.add(toValue(dataValue.get(i)));
        }

        return ret;
    }
    
    public static List<DataVal> stringsToDataVals(String[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; ++i) {
            ret.add(new StringVal(values[i]));
        }

        return ret;
    }

    public static List<DataVal> doublesToDataVals(Double[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; ++i) {
            ret.add(new RealVal(values[i]));
        }

        return ret;
    }

    public static boolean equals(List<DataVal> valuesA, List<DataVal> valuesB) {
        if (valuesA.size() != valuesB.size()) {
            return false;
        }

        Iterator<DataVal> it1 = valuesA.iterator();
        Iterator<DataVal> it2 = valuesB.iterator();
        while(it1.hasNext()) {
            DataVal e1 = it1.next();
            DataVal e2 = it2.next();
            // After the size check both iterators advance together; a null in A needs a null in B,
            // and other pairs use dataValsEqual with the default TOL.
            if (e1 == null ? e2 != null : !dataValsEqual(e1, e2)) {
                return false;
            }
        }
        return true;
    }
    
    public static DataVal.DataType storageToDataType(Storage storage)
    {
        // UNKNOWN and any storage not listed fall back to STRING.
        switch (storage) {
            case DATE:
                return DataType.DATE;
            case TIME:
                return  DataType.TIME;
            case TIMESTAMP:
                return  DataType.TIMESTAMP;
            case REAL:
                return DataType.REAL;
            case STRING:
                return DataType.STRING;
            case INT:
                return DataType.INT;
            case UNKNOWN:
                return DataType.STRING;
            default:
                return DataType.STRING;
        }
    }
    
    public static DataVal.DataType getDataTypeFromDataModel(DataModel dataModel, String fieldName) {

        Fields fields = dataModel.getFields();
        for (int fieldindex = 0; fieldindex < fields.getNumberOfFields(); ++fieldindex) {
            Field f = fields.getField(fieldindex);
            
            // find the specific field;
            if (f.getName().equals(fieldName)) {
                return storageToDataType(f.getStorage());
            }
        }
        // A name with no matching field gives NULL_STRING rather than null; only the first field
        // with that name counts.
        return DataType.NULL_STRING;
    }

    public static  DataVal generateDataVal(Double val, DataType dataType) {
        // Null, list, opaque and null time types return Java null instead of a DataVal. INT
        // truncates through longValue, so 2.9 becomes 2, and STRING uses Double.toString, so 5
        // becomes "5.0".
        switch(dataType) {
        case NULL_INT:
        case NULL_LIST:
        case NULL_OPAQUE:
        case NULL_STRING:
        case NULL_REAL:
        case LIST:
        case OPAQUE:
        case NULL_DATE:
        case NULL_TIME:
        case NULL_TIMESTAMP:
            return null;
        case INT:
            return new IntVal(val.longValue());
        case REAL:
            return new RealVal(val);
        case STRING:
            return new StringVal(val.toString());
        case DATE:
            return new DateVal(val);
        case TIME:
            return new TimeVal(val);
        case TIMESTAMP:
            return new TimestampVal(val);
        default:
             return null;
        }
    }

    public static <T> List<DataVal> generateDataValList(List<String> values, DataType dataType) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for(int i=0; i<values.size(); i++){
            // Every string is parsed as a double first, so "7" with STRING becomes "7.0" and
            // non-numeric text throws NumberFormatException.
            ret.add(generateDataVal(Double.parseDouble(values.get(i)), dataType));
        }
        return ret;
    }

    public static boolean isTimeType(DataType dataType){
        switch (dataType){
            case DATE:
            case TIME:
            case TIMESTAMP:
                return true;
            default:
                return false;
        }
    }

    public static TimeFormat toTimeFormat(DataType dataType){
        // Every non-time type maps to CYCLIC_PERIOD, so this result alone does not show whether
        // the input was a time type; isTimeType does.
        switch (dataType){
            case DATE:
                return TimeFormat.date;
            case TIME:
                return TimeFormat.time;
            case TIMESTAMP:
                return TimeFormat.timestamp;
            default:
                return TimeFormat.CYCLIC_PERIOD;
        }
    }

    public static String[] jsonArrayToStringValuesArray(JSONArray jsonValuesArray) {
        String[] stringValuesArray = new String[jsonValuesArray.size()];
        for(int i = 0; i < jsonValuesArray.size(); i++) {
            // Each element is cast to String, so a numeric element throws ClassCastException; a
            // JSON null stays null.
            stringValuesArray[i] = (String)jsonValuesArray.get(i);
        }
        return stringValuesArray;
    }

    public static Integer[] jsonArrayToIntegerValuesArray(JSONArray jsonValuesArray) {
        Integer[] integerValuesArray = new Integer[jsonValuesArray.size()];
        for(int i = 0; i < jsonValuesArray.size(); i++) {
            Object object = jsonValuesArray.get(i);
            // Null entries become 0 and numbers are truncated by intValue, so [1.9, null] gives
            // [1, 0].
            Integer integerValue = 0;
            if(object != null) {
                integerValue = ((Number)object).intValue();
            }
            integerValuesArray[i] = integerValue;
        }
        return integerValuesArray;
    }

    public static Double[] jsonArrayToDoubleValuesArray(JSONArray jsonValuesArray) {
        Double[] doubleValuesArray = new Double[jsonValuesArray.size()];
        for(int i = 0; i < jsonValuesArray.size(); i++) {
            Object object = jsonValuesArray.get(i);
            // Null entries become NaN. The strings "Infinity" and "-Infinity" are matched through
            // toString, which also matches Double infinities; any other non-Number element throws
            // ClassCastException at the cast.
            Double doubleValue = Double.NaN;
            if(object != null) {
                if(object.toString().equals("Infinity")){
                    doubleValue = Double.POSITIVE_INFINITY;
                }else if(object.toString().equals("-Infinity")){
                    doubleValue = Double.NEGATIVE_INFINITY;
                }else {
                    Double value = ((Number)object).doubleValue();
                    doubleValue = value;
                }
            }
            doubleValuesArray[i] = doubleValue;
        }
        return doubleValuesArray;
    }
}
