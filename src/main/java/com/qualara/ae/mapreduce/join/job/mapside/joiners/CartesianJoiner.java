/*
 * Produces one joined record per call to join, without checking which sources are present, as a
 * view that reads each output field on demand from the source record named in
 * outputFieldPositions. Field positions are resolved once in the constructor, and getOuters
 * returns null, so no unmatched rows are emitted.
 */
package com.qualara.ae.mapreduce.join.job.mapside.joiners;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.ae.mapreduce.join.job.mapside.Joiner;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class CartesianJoiner extends Joiner{
	protected Record joinedRecord;

	public CartesianJoiner(TaskContext jobContext, Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input) throws IOException {
		super(jobContext, input);
		readOutputFields(properties);
		getOutputFiledInfo();
	}

	@Override
	public Record join(final Map<String, JoinBinRecord> records) {
		joinedRecord = new Record() {
			@Override
			public DataVal getField(int pos) {
				// The map lookup runs on every read, so the returned record depends on the
				// caller's map staying unchanged while it is used.
				JoinBinRecord thisFieldRecord = records.get(outputFieldPositions.get(pos)._1());
				return thisFieldRecord.getField(outputFieldPositions.get(pos)._2());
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
