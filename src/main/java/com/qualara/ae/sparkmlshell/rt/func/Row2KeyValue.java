/*
 * Rebuilds a key/value pair from a Spark SQL row. Column 0 holds the feature vector, followed by
 * one column per remaining field, then any extra columns such as the prediction. Each input field
 * is decoded back out of the vector, and each remaining field is restored from its own column.
 * Output positions past inputs plus remains are filled from the extra columns according to their
 * Spark type. Vector values are consumed in order through one iterator, so inputsIndex order must
 * match the order in which the vector was built. Unassigned positions read as null reals, and the
 * key is always a NullWritable.
 */
package com.qualara.ae.sparkmlshell.rt.func;

import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.sparkmlshell.encoder.Encoder;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.spark.api.java.function.PairFunction;
import org.apache.spark.ml.linalg.Vector;
import org.apache.spark.ml.linalg.VectorUDT;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.types.DataType;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.StructField;

import scala.Tuple2;

public class Row2KeyValue implements PairFunction<Row, Binary, Binary>{

	private static final long serialVersionUID = -2140668674359801454L;
	
	/**
	 * Output positions refilled from the vector, in the vector's element order.
	 */
	private int[] inputsIndex;
	private int[] remainsIndex;
	/**
	 * Storage kind per output position; its length sets the output record's field count.
	 */
	private Storage[] storages;
	/**
	 * Optional, indexed by output position; the last slot also decodes the prediction column.
	 */
	private Encoder[] encoders;
	/**
	 * Name of the column whose numeric values are decoded with the last encoder.
	 */
	private String predictionCol;
	
	
	public Row2KeyValue(int[] inputsIndex, int[] remainsIndex, Storage[] storages, Encoder[] encoders, String predictionCol) {
		this.inputsIndex = inputsIndex;
		this.remainsIndex = remainsIndex;
		this.storages = storages;
	    this.encoders = encoders;
	    this.predictionCol = predictionCol;
	}

	@Override
	public Tuple2<Binary, Binary> call(Row row) throws Exception {
		// Slots left null here are reported as null reals by the record view built below.
		DataVal[] dataVals = new DataVal[this.storages.length];
		Vector v = (Vector) row.get(0);
		Iterator<Double> itv = makeVectorIterator(v);
		// An encoded field lets its encoder pull as many values from itv as it needs; a plain
		// field takes exactly one.
		for(int i=0; i<this.inputsIndex.length; i++) {
			int index = this.inputsIndex[i];
			DataVal dataVal = makeVal(index, itv);
			dataVals[index] = dataVal;
		}
		
		for(int i=0; i<this.remainsIndex.length; i++) {
			int index = this.remainsIndex[i];
			// Remaining field i is in column i+1 because column 0 holds the vector.
			Object val = row.get(i+1);
			if(val instanceof Number) {
				Number n = (Number) val;
				dataVals[index] = makeVal(this.storages[index], n.doubleValue());
			}
			else if(val instanceof String) {
				dataVals[index] = new StringVal(val.toString());
			}
			else if(val!=null) {
				// Any other non-null value must be a byte array, and it is read back as a ListVal.
				byte[] bytes = (byte[]) val;
	            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
	            DataInputStream in = new DataInputStream(stream);
	            ListVal listVal = new ListVal();
	            listVal.read(in);
	            in.close();
	            stream.close();
	            dataVals[index] = listVal;
			}
			else {
				// A null column yields the null value of that field's storage kind.
				dataVals[index] = makeVal(this.storages[index], null);
			}
		}

		// Extra output position i reads column i - inputs + 1; for example, with 3 inputs and 2
		// remains, positions 5 and 6 read columns 3 and 4.
		if(this.storages.length > this.inputsIndex.length+this.remainsIndex.length) {
			for(int i=inputsIndex.length+remainsIndex.length; i<this.storages.length; i++) {
				Object val = row.get(i-inputsIndex.length+1);
				StructField field = row.schema().fields()[i-inputsIndex.length+1];
				// Decoding applies only when this column is the prediction column and a last
				// encoder exists; a non-numeric value or a failed decode gives a null string.
				if(this.predictionCol.equals(field.name()) && this.encoders!=null && this.encoders[this.encoders.length-1]!=null) {
					Encoder encoder = this.encoders[this.encoders.length-1];
					if(val instanceof Number) {
						String decoded = encoder.decode(((Number)val).doubleValue());
						if(decoded!=null)
							dataVals[i] = new StringVal(decoded);
						else
							dataVals[i] = StringVal.makeNull();
					}
					else {
						dataVals[i] = StringVal.makeNull();
					}
				}
				else {
					dataVals[i] = makeVal(field.dataType(), val);
				}
			}
		}
		
		// The record is a live view over dataVals rather than a copy.
		BinRecord value = new BinRecord(new Record() {
			
			@Override
			public int getNumFields() {
				return dataVals.length;
			}
			
			@Override
			public DataVal getField(int pos) {
				return (dataVals[pos]==null) ? RealVal.makeNull() : dataVals[pos];
			}
		});
		return new Tuple2<Binary, Binary>(new NullWritable(), value);
	}
	
	/**
	 * Maps a Spark column type to a record value. Booleans become 1 or 0, a vector becomes a list
	 * of reals, and any unlisted type becomes a null opaque value.
	 */
	private DataVal makeVal(DataType type, Object val) {
		if(type==DataTypes.DoubleType || type==DataTypes.FloatType)
			return (val instanceof Number) ? new RealVal(((Number)val).doubleValue()) : RealVal.makeNull();
		
		if(type==DataTypes.IntegerType || type==DataTypes.LongType || type==DataTypes.ShortType || type==DataTypes.ByteType) {
			return (val instanceof Number) ? new IntVal(((Number)val).intValue()) : IntVal.makeNull();
		}
		if(type==DataTypes.BooleanType) {
			if(val==null || !(val instanceof Boolean))
				return IntVal.makeNull();

			return ((Boolean)val) ? new IntVal((int)1) : new IntVal((int)0);
		}
		if(type==DataTypes.StringType) {
			return val==null ? StringVal.makeNull() : new StringVal(val.toString());
		}
		if(type instanceof VectorUDT) {
			Vector vec = (Vector) val;
			List<DataVal> values = new LinkedList<DataVal>();
			for(double d : vec.toArray()) {
				values.add(new RealVal(d));
			}
			return new ListVal(DataVal.DataType.REAL, values);
		}
		return OpaqueVal.makeNull();
	}
	
	/**
	 * Iterates over the vector's values as a double array, one element per next call.
	 */
	private Iterator<Double> makeVectorIterator(Vector v) {
		final double[] data = v.toArray();
		return new Iterator<Double>() {
			private int current = 0;
			@Override
			public boolean hasNext() {
				return current<data.length;
			}

			@Override
			public Double next() {
				return Double.valueOf(data[current++]);
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
			
		};
	}
	
	/**
	 * An encoded field becomes its decoded string, or a null string when decoding returns null.
	 * Any other field converts the next vector value by its storage kind.
	 */
	private DataVal makeVal(int index, Iterator<Double> itv) {
		if(encoders!=null && encoders[index]!=null) {
			Encoder encoder = encoders[index];
			String value = encoder.decode(itv);
			if(value != null) {
				return new StringVal(value);
			}
			return StringVal.makeNull();
		}

		return makeVal(this.storages[index], itv.next());
	}
	
	/**
	 * A null value gives the null of each listed kind. INT truncates through longValue, so 2.9
	 * becomes 2, and STRING always yields a null string.
	 */
	private DataVal makeVal(Storage storage, Double value) {
		DataVal dataVal = null;
		switch(storage) {
		case INT:{
			dataVal = (value!=null) ? new IntVal(value.longValue()) : IntVal.makeNull();
			break;
		}
		case REAL:{
			dataVal = (value!=null) ? new RealVal(value.doubleValue()) : RealVal.makeNull();
			break;
		}
		case TIME: {
			dataVal = (value!=null) ? new TimeVal(value.doubleValue()) : TimeVal.makeNull();
			break;
		}
		case TIMESTAMP: {
			dataVal = (value!=null) ? new TimestampVal(value.doubleValue()) : TimestampVal.makeNull();
			break;
		}
		case DATE: {
			dataVal = (value!=null) ? new DateVal(value.doubleValue()) : DateVal.makeNull();
			break;
		}
		case STRING: {
			dataVal = StringVal.makeNull();
			break;
		}
		default: 
			dataVal = new RealVal(value);
			break;
		}
		return dataVal;
	}
}
