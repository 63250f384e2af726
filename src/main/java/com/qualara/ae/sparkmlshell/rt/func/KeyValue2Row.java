/*
 * Converts each key/value pair into a Spark SQL row laid out as the target fields, then one dense
 * feature vector, then the optional remaining fields. The key is ignored, and the value must be a
 * BinRecord. The index arrays hold field positions in that record. When encoders is given, it is
 * indexed by those same field positions, so the encoder at slot p turns field p's text into
 * numbers. With no targets, the vector lands in column 0 followed by the remaining fields, which
 * is the layout Row2KeyValue reads.
 */
package com.qualara.ae.sparkmlshell.rt.func;

import com.qualara.ae.sparkmlshell.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.function.Function;
import org.apache.spark.ml.linalg.Vector;
import org.apache.spark.ml.linalg.Vectors;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.catalyst.expressions.GenericRow;

import scala.Tuple2;

public class KeyValue2Row implements Function<Tuple2<Binary, Binary>, Row>{

	private static final long serialVersionUID = 4979603559600089991L;
	protected static final Logger log = LogManager.getLogger(KeyValue2Row.class);

	/**
	 * Each position here gives exactly one leading column; call reads its length, so it cannot be
	 * null.
	 */
	private int[] targetIndex;
	/**
	 * Positions packed, in this order, into the single vector column.
	 */
	private int[] inputsIndex;
	/**
	 * Positions appended after the vector; null means no trailing columns.
	 */
	private int[] remainsIndex;
	/**
	 * Optional; indexed by record field position, not by position within the index arrays. A null
	 * slot means that field is read as a plain number.
	 */
	private Encoder[] encoders;
	
	public KeyValue2Row(int[] targetIndex, int[] inputs) {
		this.targetIndex = targetIndex;
		this.inputsIndex = inputs;
	}

	public KeyValue2Row(int[] targetIndex, int[] inputs, Encoder[] encoders) {
		this.targetIndex = targetIndex;
		this.inputsIndex = inputs;
		this.encoders = encoders;
	}

	public KeyValue2Row(int[] targetIndex, int[] inputs, int[] remainsIndex) {
		this.targetIndex = targetIndex;
		this.inputsIndex = inputs;
		this.remainsIndex = remainsIndex;
	}

	public KeyValue2Row(int[] targetIndex, int[] inputs, int[] remainsIndex, Encoder[] encoders) {
		this.targetIndex = targetIndex;
		this.inputsIndex = inputs;
		this.remainsIndex = remainsIndex;
		this.encoders = encoders;
	}

	@Override
	public Row call(Tuple2<Binary, Binary> tp) throws Exception {
		// Columns are appended in order and turned into the row's value array at the end.
		List<Object> data = new LinkedList<Object>();
		BinRecord value = (BinRecord) tp._2();
		for(int i=0; i<this.targetIndex.length; i++) {
			Object o = value.getField(this.targetIndex[i]).getUnderlyingValue();
			// An encoded target still takes exactly one column, holding whatever encode returns
			// for the field's text.
			if(this.encoders!=null && this.encoders[this.targetIndex[i]]!=null) {
				data.add(this.encoders[this.targetIndex[i]].encode(o.toString()));
				continue;
			}
			
			// A missing or non-numeric target without an encoder becomes a null column, so every
			// row has the same width.
			if(o instanceof Number) {
				data.add(((Number)o).doubleValue());
			}
			else {
				data.add(null);
			}
		}
		// The vector always sits at column targetIndex.length; for example, two targets put it in
		// column 2.
		data.add(makeVector(value));
		if(this.remainsIndex!=null) {
			for(int i=0; i<this.remainsIndex.length; i++) {
				Object val = value.getField(this.remainsIndex[i]).getUnderlyingValue();
				// Nulls, numbers and strings keep their kind, with numbers widened to double.
				if(val==null) {
					data.add(null);
				}
				else if(val instanceof Number) {
					data.add(((Number)val).doubleValue());
				}
				else if(val instanceof String) {
					data.add(val.toString());
				}
				else {
					// Other values are stored as the bytes that DataVal.write produces for the
					// whole field.
					DataVal v = value.getField(this.remainsIndex[i]);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					DataOutputStream out = new DataOutputStream(stream);
					v.write(out);
					data.add(stream.toByteArray());
					out.close();
					stream.close();
				}
			}
		}
		return new GenericRow(data.toArray());
	}
	
	/**
	 * An encoder may append several doubles per field, so the vector length can exceed
	 * inputsIndex.length; a missing value without an encoder adds NaN, and other non-numeric fields
	 * without an encoder add nothing, so positions shift.
	 */
	private Vector makeVector(BinRecord value) {
		List<Double> inputs = new ArrayList<Double>();
		for(int i=0; i<this.inputsIndex.length; i++) {
			int index = this.inputsIndex[i];
			Object o = value.getField(index).getUnderlyingValue();
			if(this.encoders!=null && this.encoders[index]!=null) {
				// A missing value is passed to the encoder as null so the encoder decides what to
				// emit for it.
				this.encoders[index].encodeAndOutput(o==null ? null : o.toString(), inputs);
				continue;
			}
			
			if(o instanceof Number) {
				inputs.add((Double)((Number)o).doubleValue());
			}
			else if(o==null) {
				inputs.add(Double.NaN);
			}
		}
		return Vectors.dense(listToArray(inputs));
	}
	
	/**
	 * Unboxes the values in list order so the vector keeps the field order of inputsIndex.
	 */
	private static double[] listToArray(List<Double> list) {
		double[] data = new double[list.size()];
		int index = 0;
		for(Double d : list) {
			data[index++] = d.doubleValue();
		}
		return data;
	}
}
