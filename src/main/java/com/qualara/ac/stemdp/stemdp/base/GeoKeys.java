/*
 * Holds a composite geographic key as a list of strings, plus an optional time. getGeoKeys and
 * setDataVals build the keys from a record's fields. Ordering, equality and hashing depend only on
 * the string keys. Serialization writes only those keys, so dataVals and time are not carried
 * through writeObject and readObject. Ordering compares key count first and then each key as a
 * string.
 */
package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GeoKeys implements Comparable<GeoKeys>,ACSerializable {

    private static final long serialVersionUID = 8563249914380731982L;
    
    /**
     * String form of each key value in field order; this is the list that compareTo, equals,
     * hashCode and writeObject use.
     */
    private List<String> keys;

    private List<DataVal> dataVals;
    private double time;
    
    private final static Logger logger = Logger.getLogger(GeoKeys.class);
    
    public GeoKeys() {
        keys = new ArrayList<String>();
    }
    
    public GeoKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getKeys() {
        return keys;
    }

    /**
     * Rebuilds keys from scratch with one string per value: an INT holding 42 gives "42", and a
     * REAL holding 1.5 gives "1.5". Any type outside STRING, INT, REAL, DATE, TIME and TIMESTAMP
     * is logged and raises ACException, leaving keys only partly filled.
     */
    public void setDataVals(List<DataVal> dataVals) {
        this.dataVals = dataVals;
        keys = new ArrayList<String>();
        for (DataVal obj : dataVals) {
            DataVal.DataType dataType = obj.getDataType();
            if (dataType.equals(DataVal.DataType.STRING)) {
                String stringVal = (String) obj.getUnderlyingValue();
                keys.add(stringVal);
            } else if (dataType.equals(DataVal.DataType.INT)) {
                Long longVal = (Long) obj.getUnderlyingValue();
                keys.add(String.valueOf(longVal));
            } else if (dataType.equals(DataVal.DataType.REAL)|| dataType.equals(DataVal.DataType.DATE) || dataType.equals(DataVal.DataType.TIME) || dataType.equals(DataVal.DataType.TIMESTAMP)) {
                Double doubleVal = (Double) obj.getUnderlyingValue();
                keys.add(String.valueOf(doubleVal));
            } else {
                logger.error("Illegal GEO key type: " + dataType);
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Reads state only from its arguments, never from this object. Returns null as soon as any
     * listed field is null, and also when geoKeysId is empty, so a non-null result holds one key
     * per listed field.
     */
    public GeoKeys getGeoKeys(Record record,List<Integer> geoKeysId){
        List<DataVal> dataVal = new ArrayList<DataVal>();
        for (int idx:geoKeysId){
            DataVal dt = record.getField(idx);
            if (!dt.isNull()) dataVal.add(dt);
            else return null; 
        }
        GeoKeys ret = new GeoKeys();
        if(!dataVal.isEmpty() && dataVal.size()!=0) {
            ret.setDataVals(dataVal);
            return ret;
        } else {
            return null;
        }
    }
    
    public List<DataVal> getDataVals() {
        // Empty lists and lists never set are both reported as null.
        if (dataVals == null || dataVals.isEmpty()){
            return null;
        }
        return dataVals;
    }
    
    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // A null key list is written as count 0, which reads back as no keys.
        if (keys == null) {
            dataOutput.writeInt(0);
            return;
        }
        dataOutput.writeInt(keys.size());
        for (int i = 0; i < keys.size(); i++) {
            dataOutput.writeUTF(keys.get(i));
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int num = dataInput.readInt();
        // Keys read here are appended to whatever list this object already holds, and the object
        // itself is returned.
        if (num > 0) {
            if (keys == null) {
                keys = new ArrayList<String>();
            }
            for (int i = 0; i < num; i++) {
                keys.add(dataInput.readUTF());
            }
        }
        return this;
    }

    @Override
    public int compareTo(GeoKeys geoKeys) {
        // An argument with null or empty keys ranks after this one; this check runs before the
        // identity test.
        if (geoKeys == null || geoKeys.keys == null || geoKeys.keys.size() == 0) {
            return -1;
        } else if (geoKeys == this) {
            return 0;
        } else if (keys == null || keys.size() == 0) {
            return -1;
        }
        // Longer key lists sort after shorter ones: ["a","b"] against ["z"] gives 1 without
        // looking at the strings.
        int sub = keys.size() - geoKeys.keys.size();
        if (sub != 0) {
            return sub;
        }
        // At equal lengths the keys are compared one by one in String order, so ["a","c"] against
        // ["a","b"] gives a positive value.
        for (int i = 0; i < keys.size(); i++) {
            int cmp = keys.get(i).compareTo(geoKeys.keys.get(i));
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }else{
            return (this.compareTo((GeoKeys)o) == 0);
        }
    }
    @Override
    public int hashCode() {
        // Keys are joined without a separator, so ["ab"] and ["a","b"] share a hash code although
        // they compare unequal.
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            builder.append(key);
        }
        return builder.toString().hashCode();
    }
    
    @Override
    public String toString() {
        String ret = "Time:" + time + " | Keys: ";
        for (String key: keys) {
            ret += key;
        }
        return ret;
    }
}
