/*
 * Turns raw rows of x, y, time and target (fields 0 to 3) into keyed records for the reduce step.
 * Rows are read in batches of at most 10000 and grouped by location into InitCompMapResult objects
 * held in mapResult. Each call to next hands out one buffered group, and it reads a new batch only
 * once the buffer is empty. Rows for one location that fall into two batches yield two separate
 * records.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.utils.STCFilterRecordIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class InitOutputRecordChannel implements CustomRecordChannel {
	
	private STCFilterRecordIterator iter;
	private String name;

	public InitOutputRecordChannel(String name, STCFilterRecordIterator inputIterator) {
		this.name = name;
		iter = inputIterator;
	}
	/**
	 * The {@link DataModel} of the channel, with no fields
	 */
	public DataModel getDataModel() {
		// The anonymous subclass only sets an empty Fields, because each record carries one opaque
		// serialized value instead of typed columns.
		return new DataModel() {
			{
				fields = new Fields();
			}
		};
	}

	/**
	 * Return channel name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return a {@link KeyedRecordIterator} instance which iterates over all the
	 * records in the channel
	 */
	public KeyedRecordIterator getRecordIterator() {
		return new STCKeyedRecordIterator(iter);
	}
	
	class STCKeyedRecordIterator extends KeyedRecordIterator {
		
		private RecordIterator iter;
		private Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
		
		public STCKeyedRecordIterator(STCFilterRecordIterator iter) {
			this.iter = iter;
		}
		
		@Override
		public boolean hasNext() {
			// True while buffered groups remain or unread input remains. Reading a batch always
			// consumes at least one row, so next does not return null while this is true.
			return  iter.hasNext() || mapResult.size() > 0;
		}

		@Override
		public float getProgress() {
			return 0;
		}

		@Override
		public KeyedRecord next() {
			if(mapResult.size() > 0) {
				return getRecord();
			}			
			if(iter.hasNext()) {
				processIterator(iter, 10000);
				return getRecord();
			} 
			
			return null;
		}
		
		/**
		 * The key is built from Java's double-to-string form, for example x 1.5 and y 2.0 give
		 * "1.5_2.0". Numerically equal doubles with different string forms, such as 0.0 and -0.0,
		 * therefore land under different keys.
		 */
		private String genKey(double x, double y) {
			StringBuffer buff = new StringBuffer();
			buff.append(x);
			buff.append("_");			
			buff.append(y);
			return buff.toString();			
		}
		
		private void processIterator(RecordIterator itor, int number) {
			int count  = 0;
			// Clearing is allowed here because next calls this only when the buffer is empty.
			mapResult.clear();
			while(iter.hasNext() && count < number) {
				Record rec = (Record)iter.next();				
				double coordX = ACUtils.doubleValue(rec.getField(0));
				double coordY = ACUtils.doubleValue(rec.getField(1));
				double time = ACUtils.doubleValue(rec.getField(2));				
				double target = ACUtils.doubleValue(rec.getField(3));
				STPoint point = new STPoint(2);
				point.setCoordinate(0, coordX);
				point.setCoordinate(1, coordY);
				String key = genKey(coordX, coordY);
				// Each row of an existing location is appended to that location's result in input
				// order. Sorting by time is left to the reducer.
				InitCompMapResult res = (InitCompMapResult)mapResult.get(key);
				if(res == null) {
					res = new InitCompMapResult();
					res.setCoordinates(point);
					res.addRecord(new Tuple2<Double, Double>(time, target));
					mapResult.put(key, res);
				} else {
					res.addRecord(new Tuple2<Double, Double>(time, target));
				}				
			}
		}
		
		private KeyedRecord getRecord() {			
			// A HashMap gives no defined key order, so the order in which groups leave the buffer
			// is unspecified.
			final String key = mapResult.keySet().iterator().next();
			final ACSerializable value = mapResult.get(key);
			mapResult.remove(key);
			// getField ignores pos and serializes the value again on every call. The reducer reads
			// field 0 as an OpaqueVal and deserializes it back into an InitCompMapResult.
			return new KeyedRecord(key,new Record() {
				public DataVal getField(int pos) {
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					DataOutput dataOutput = new DataOutputStream(outStream);
		        	
					try {
						value.writeObject(dataOutput);
					} catch (IOException e) {
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}
					ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
					OpaqueVal opaque = new OpaqueVal(buffer);
					return opaque;
				}

				public int getNumFields() {
					return 1;
				}
				
			});
		}
		
	}

}
