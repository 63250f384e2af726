/*
 * Joins the source records gathered for one key into a single output record, but only when the
 * number of records present covers every key source and every output field. The result is a lazy
 * view: each field is fetched from its source record when it is read. A field whose source record
 * is absent reads as a null value of that field's declared storage type. getOuters returns null,
 * so this joiner emits no unmatched rows.
 */
package com.qualara.ae.mapreduce.join.job.mapside.joiners;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.ae.mapreduce.join.job.mapside.Joiner;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class InnerJoiner extends Joiner{
	
	/**
	 * Replaced on every join call, so it holds only the most recent result.
	 */
	protected Record joinedRecord;

	public InnerJoiner(TaskContext jobContext, Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input) throws IOException {
		super(jobContext, input);
		readOutputFields(properties);
		getOutputFiledInfo();
	}

	@Override
	public Record join(final Map<String, JoinBinRecord> records) {
		// This is a count check only: with three key sources and two records present, 2 < 3, and
		// null is returned to signal no match.
		if(records.size()<recordKey.getKeys().size()||records.size()<outputFields.size())
			return null;
		joinedRecord = new Record()
		{
			
			@Override
			public DataVal getField(int pos) {
				JoinBinRecord thisFieldRecord = records.get(outputFieldPositions.get(pos)._1());
				// The third tuple element is the field's storage type, used only when the source
				// record is missing from the map.
				return thisFieldRecord!=null?thisFieldRecord.getField(outputFieldPositions.get(pos)._2()):getField(outputFieldPositions.get(pos)._3());							
			}

			// null value of the given storage type for a field whose source record is missing
			private  DataVal getField(Storage field)
			{
				// BYTES and any type not listed fall through to a string null.
				switch (field)
				{
				case INT:
					return IntVal.makeNull();
				case REAL:
					return RealVal.makeNull();
				case STRING:
					return StringVal.makeNull();
				case DATE:
					return DateVal.makeNull();
				case TIME:
					return TimeVal.makeNull();
				case TIMESTAMP:
					return TimestampVal.makeNull();
				case BYTES:
					
				}
				return StringVal.makeNull();
			}
			
			@Override
			public int getNumFields() {
				return outputFieldPositions.size();
			}
		};	
		return joinedRecord;
	}
	
	@Override
	public Collection<Record> getOuters()
	{
		return null;
	}
}
