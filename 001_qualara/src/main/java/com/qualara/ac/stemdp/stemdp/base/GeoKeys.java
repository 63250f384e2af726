/*
 * Holds an ordered list of string keys taken from a record's field values, plus a time value, and
 * gives them ordering, equality, hashing and binary serialization based on the keys alone.
 * getGeoKeys picks the chosen fields out of a record, and setDataVals turns each value into its
 * string form. compareTo orders by key count first and then key by key. equals and hashCode both
 * build on the keys, while time is neither compared nor serialized.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeoKeys implements Comparable<GeoKeys>, ACSerializable {

		private static final long serialVersionUID = 8563249914380731982L;
		private List<String> keys;
		private List<DataVal> dataVals;
		private double time;
		private static final Logger logger 
				= LogManager.getLogger(GeoKeys.class);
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
		 * Replaces keys with a fresh list converted by type: STRING is kept as is, INT goes
		 * through its Long, and REAL, DATE, TIME and TIMESTAMP go through their Double, so INT 42
		 * becomes "42" and REAL 3 becomes "3.0". Any other type logs and throws ACException,
		 * leaving dataVals set and keys only partly filled.
		 */
		public void setDataVals(List<DataVal> dataVals) {
			this.dataVals = dataVals;
			this.keys = new ArrayList<String>();
			for(DataVal dataValue : dataVals) {
				DataVal.DataType dataType = dataValue.getDataType();
				if ( dataType.equals(DataVal.DataType.STRING)) {
					keys.add((String)dataValue.getUnderlyingValue());
				} else if ( dataType.equals(DataVal.DataType.INT)) {
					Long l = (Long)dataValue.getUnderlyingValue();
					keys.add((String.valueOf(l)));
				} else if ( dataType.equals(DataVal.DataType.REAL) || dataType.equals(DataVal.DataType.DATE)
						|| dataType.equals(DataVal.DataType.TIME) || dataType.equals(DataVal.DataType.TIMESTAMP)) {
					Double d = (Double)dataValue.getUnderlyingValue();
					keys.add((String.valueOf(d)));
				} else {
					logger.error("Illegal GEO key type: " + dataType);
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
			}			
		}
		
        /**
         * Reads the fields at the given indices in list order and returns null as soon as one is
         * null, or when the index list is empty, so callers must handle null. It does not use this
         * instance's state.
         */
        public GeoKeys getGeoKeys(Record record, List<Integer> geoKeysId) {
        	List<DataVal> dataVal = new ArrayList<DataVal>();
			for (Integer geoKeyId : geoKeysId) {
				int idx = geoKeyId;
				DataVal v = record.getField(idx);
                if(v.isNull()) {
                	return null;
                }
                dataVal.add(v);
			}
            GeoKeys ret = new GeoKeys();
            if(dataVal.isEmpty() || dataVal.size() == 0) {
            	return null;
            }
			ret.setDataVals(dataVal);
			return ret;
        }
        
		/**
		 * Returns null both when no values were set and when the list is empty.
		 */
		public List<DataVal> getDataVals() {
			if(dataVals != null && !dataVals.isEmpty()) {
				return dataVals;
			}
			return null;
		}
		public double getTime() {
			return time;
		}
		public void setTime(double time) {
			this.time = time;
		}

		/**
		 * Writes the key count followed by each key as modified UTF-8; a null list writes count 0.
		 * Time and dataVals are not written, so a read-back copy has time 0 and no data values.
		 */
		public void writeObject(DataOutput dataOutput) throws IOException {
			if (keys == null) {
				dataOutput.writeInt(0);
				return;
			}
			dataOutput.writeInt(keys.size());
			for(int i = 0; i < keys.size(); i ++) {
				dataOutput.writeUTF((String)keys.get(i));
			}
		}

		/**
		 * Appends what it reads to any keys already held rather than replacing them; with a count
		 * of 0 or less nothing is read.
		 */
		public Object readObject(DataInput dataInput) throws IOException {
			int num = dataInput.readInt();
			if (num > 0) {
				if (keys == null) {
					keys = new ArrayList<String>();
				}
				for(int i=0;i<num;i++)
					keys.add(dataInput.readUTF());
			}
			return this;
		}

		/**
		 * A null or empty argument gives -1 before the identity check, so an empty instance
		 * compared with itself also gives -1. Example: ["a","b"] against ["c"] returns the size
		 * difference 1; equal sizes fall back to String.compareTo on each pair.
		 */
		@Override
		public int compareTo(GeoKeys geoKeys) {
			if (geoKeys == null || geoKeys.keys == null || geoKeys.keys.size() == 0) {
				return -1;
			}
			if (geoKeys == this)
				return 0;

			if (keys == null || keys.size() == 0) {
				return -1;
			}

			int sub = 0;
			sub = keys.size() - geoKeys.keys.size();
			if (sub != 0) 
				return sub;

			for (int i = 0; i < keys.size(); i ++ ) {
				sub = keys.get(i).compareTo(geoKeys.keys.get(i));
				if (sub != 0)
					return sub;
			}
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if(o == null) return false;
			GeoKeys cg = (GeoKeys)o;
			return this.compareTo(cg) == 0;
		}

		/**
		 * Concatenates the keys with no separator, so ["ab","c"] and ["a","bc"] hash alike even
		 * though compareTo tells them apart.
		 */
		@Override
		public int hashCode() {
		    StringBuilder builder = new StringBuilder();
            for (String key : keys) {
                builder.append(key);
            }
			return builder.toString().hashCode();
		}

		/**
		 * Keys are joined without a separator here as well.
		 */
		public String toString() {
			String ret = "Time:" + this.time + " | Keys: ";
			for (String key : keys) {
				ret += key;
			}
			return ret;
		}
	}
