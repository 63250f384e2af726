package com.qualara.ac.outputdeprecated.common.data;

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

/**
 * DataHelper is a collection of helper methods providing conversion between different data formats.
 *
 */
public class DataHelper {

    /**
     * Default tolerance for double comparison
     */
    public static final double TOL = 1E-16;

    /**
     * Convenience method for comparison with the {@link #TOL} tolerance.
     * @param a
     * @param b
     * @return
     */
    public static boolean dataValsEqual(DataVal a, DataVal b) {
        // With a relative tolerance of 1E-16, nearly only bit-identical doubles count as equal,
        // since the double epsilon is about 2.2E-16.
        return dataValsEqual(a, b, TOL);
    }

    /**
     * Returns true if the DataVal objects {@code a} is considered equal to {@code b},
     * overriding the {@link DataVal#equals(Object)} method, which provides exact comparison.
     * The {@link DataVal#equals(Object)} method is used for data of non-numeric type.
     * @param a
     * @param b
     * @param relTol The numeric comparison of DataVal is done via Double.parseDouble(a.toString()) and the relative tolerance
     *               is given by the equation {@code relTOL < |a.toDouble - b.toDouble| / max(abs(a), abs(b))}
     * @return
     */
    public static boolean dataValsEqual(DataVal a, DataVal b, double relTol) {

        // Two nulls are equal; a null and a non-null are not.
        boolean isEqual = true;

        if (a == null) {
            if (b != null) {
                isEqual = false;
            }
        } else if (b == null) {
            isEqual = false;
        }
        // dataVal
        else if (!a.equals(b)) {
            // diff. in numeric type
            if (relTol <= 0 || !isNumeric(a) || !isNumeric(b) || a.isNull() || b.isNull()) {
                isEqual = false;
            }
            // values equal within tolerance
            else {
                // The value goes through its string form, so an IntVal and a RealVal holding the
                // same number, such as 3 and 3.0, can compare equal.
                double ad = Double.parseDouble(toValue(a).toString());
                double bd = Double.parseDouble(toValue(b).toString());
                isEqual = doubleValsEqual(ad, bd, relTol);
            }
        }

        return isEqual;

    }

    private static boolean isNumeric(DataVal value){

        if(value instanceof RealVal || value instanceof IntVal)
            return true;

        return false;
    }

    /**
     * Equality of double values {@code a} and {@code b} if
     * {@code abs(a - b) / max(abs(a), abs(b)) <= relTol},
     * @param a
     * @param b
     * @return
     */
    public static boolean doubleValsEqual(double a, double b, double relTol) {

        // When both values are 0 the quotient is 0/0, which is NaN; the comparison with NaN is
        // false, so the method returns true. For a=1.0 and b=1.1 the quotient is 0.1/1.1, about
        // 0.091.
        if (relTol < Math.abs(a - b) / Math.max(Math.abs(a), Math.abs(b))) {
            return false;
        }

        return true;
    }

    public static boolean doubleValsEqual(double a, double b) {

        // Same test as above with the fixed TOL tolerance.
        if (TOL < Math.abs(a - b) / Math.max(Math.abs(a), Math.abs(b))) {
            return false;
        }

        return true;
    }

    /**
     * Converts the DataVal data of a cell to Java data type. {@code null} for missing values.
     * @param val
     * @return
     */
    public static Object toValue(DataVal val) {
        // Missing values of list, opaque, string, int and real types become null; dates, times and
        // anything else fall through to the DataVal itself.
        switch (val.getDataType()) {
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
            return ((IntVal) val).getVal();
        case REAL:
            return ((RealVal) val).getVal();
        case STRING:
            return ((StringVal) val).getVal();
        default:
            return val;
        }
    }

    /**
     * Returns a list of IntVal objects containing the values of the specified array.
     * @param values
     * @return
     */
    public static List<DataVal> intsToDataVals(int[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; i++) {
            ret.add(new IntVal(values[i]));
        }
        return ret;
    }

    /**
     * Returns a list of Integer objects containing the values of the specified list.
     * @param dataValue
     * @return
     */
    public static List<Integer> dataValsToInts(List<DataVal> dataValue) {
        List<Integer> ret = new ArrayList<Integer>();
        for (int i = 0; i < dataValue.size(); i++) {
            // The unboxing to Long requires every element to be a present IntVal; a missing value
            // gives null and throws NullPointerException, and a RealVal gives ClassCastException.
            // The long is then narrowed to int.
            ret.add((int)(long)((Long)toValue(dataValue.get(i))));
        }
        return ret;
    }

    /**
     * Converts a list of DataVal objects to a flat list of their underlying Java objects, i.e. null for missing values,
     * Double for real values, String for string values.
     *
     * @param list
     * @return
     */
    public static List<Object> dataValsToObjects(List<DataVal> list) {
        List<Object> ret = new ArrayList<Object>();
        for (int i = 0; i < list.size(); i++) {
            ret.add(toValue(list.get(i)));
        }
        return ret;
    }

    /**
     * Creates a list of  DataVal objects from the array of strings.
     * @param values
     * @return
     */
    public static List<DataVal> stringsToDataVals(String[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; i++) {
            ret.add(new StringVal(values[i]));
        }
        return ret;
    }

    public static List<DataVal> doublesToDataVals(Double[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; i++) {
            ret.add(new RealVal(values[i]));
        }
        return ret;
    }

    /**
     * A convenience equality check between two lists of DataVal objects
     * @param a
     * @param b
     * @return
     */
    public static boolean equals(List<DataVal> a, List<DataVal> b){

        // Lists of unequal size are never equal; otherwise the elements are compared pairwise with
        // the default tolerance.
        if(a.size() != b.size())
            return false;

        Iterator<DataVal> it1 = a.iterator();
        Iterator<DataVal> it2 = b.iterator();

        while (it1.hasNext()){
            DataVal e1 = it1.next();
            DataVal e2 = it2.next();

            // A null element on the left matches only a null on the right.
            if (e1 == null ? e2 != null : !dataValsEqual(e1, e2)){
                return false;
            }
        }

        return true;
    }

    public static DataType storageToDataType(Storage storage){
        switch(storage){
            case DATE:
                return DataType.DATE;
            case INT:
                return DataType.INT;
            case REAL:
                return DataType.REAL;
            case STRING:
                return DataType.STRING;
            case TIME:
                return DataType.TIME;
            case TIMESTAMP:
                return DataType.TIMESTAMP;
            case UNKNOWN:
            // Unknown storage is treated as string.
            default:
                return DataType.STRING;
        }
    }

    public static DataType getDataTypeFromDataModel(DataModel dataModel, String fieldName){
        Fields fields = dataModel.getFields();

        for (int fieldindex = 0; fieldindex < fields.getNumberOfFields(); fieldindex++) {
            Field f = fields.getField(fieldindex);

            if(f.getName().equals(fieldName)){
                return storageToDataType(f.getStorage());
            }
        }
        // An unknown field name yields NULL_STRING, not an exception.
        return DataType.NULL_STRING;
    }

    /**
     * Generate the dataval with format type
     * @param val
     * @param dataType
     * @return
     */
    public static DataVal generateDataVal(Double val, DataType dataType) {
        // Null, list and opaque types have no numeric form, so they give null rather than a value.
        switch (dataType) {
        case NULL_DATE:
        case NULL_INT:
        case NULL_LIST:
        case NULL_OPAQUE:
        case NULL_STRING:
        case NULL_TIME:
        case NULL_REAL:
        case NULL_TIMESTAMP:
        case LIST:
        case OPAQUE:
            return null;
        case INT:
            // longValue truncates toward zero, so 2.9 becomes 2.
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

    /**
     * Converts a list of numeric strings into a list of DataVal of the given type.
     * @param values
     * @return
     */
    public static <T> List<DataVal> generateDataValList(List<String> values, DataType dataType) {

        List<DataVal> ret = new ArrayList<DataVal>();

        for (int i = 0; i < values.size(); i++) {
            // Every string must parse as a double; otherwise NumberFormatException is thrown.
            ret.add(generateDataVal(Double.parseDouble(values.get(i)),dataType));
        }

        return ret;
    }


    /**
     * Returns true if a data type is a time type value
     * @param dataType
     * @return
     */
    public static boolean isTimeType(DataType dataType) {
        switch (dataType) {
        case DATE:
        case TIME:
        case TIMESTAMP:
            return true;
        default:
            return false;
        }
    }

    /**
     * Converts DataType to TimeFormat
     *
     * @param dataType The flag indicating the data type
     */
    public static TimeFormat toTimeFormat(DataType dataType) {

        switch(dataType){
            case DATE:
                return TimeFormat.date;
            case TIME:
                return TimeFormat.time;
            case TIMESTAMP:
                return TimeFormat.timestamp;
            default:
                // Any type that is not a date, time or timestamp maps to CYCLIC_PERIOD.
                return TimeFormat.CYCLIC_PERIOD;
        }
    }
}
