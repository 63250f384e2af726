/*
 * Turns each pair's BinRecord value into a list of every field's underlying value, in field order.
 * The original key is dropped and replaced by a constant IntWritable of 1, so all records share
 * one key.
 */
package com.qualara.ae.sparkmlshell.rt.func;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.io.IntWritable;
import org.apache.spark.api.java.function.PairFunction;

import scala.Tuple2;

public class Row2IntListPair implements PairFunction<Tuple2<Binary, Binary>, IntWritable, List<Object>> {

	private static final long serialVersionUID = 1L;

	@Override
	public Tuple2<IntWritable, List<Object>> call(Tuple2<Binary, Binary> row) throws Exception {
		BinRecord rec = (BinRecord) row._2();
		List<Object> values = new ArrayList<Object>();	
		for(int i=0; i<rec.getNumFields(); i++) {
			values.add(rec.getField(i).getUnderlyingValue());
		}
		return new Tuple2<IntWritable, List<Object>>(new IntWritable(1), values);
	}

}
