/*
 * Reducer that keeps a combined record only when the sources present in it match the non-matching
 * source set exactly, and emits the join of those records with a null key.
 */
package com.qualara.ae.spark.jobs.join.joiners.anti;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.spark.jobs.join.joiners.outer.ReducerOuterJoin;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.functional.Tuple2;

import java.util.Map;

import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class ReducerAntiJoin extends ReducerOuterJoin {

	private static final long serialVersionUID = 5345353543531L;

	public ReducerAntiJoin(Broadcast<JobProperties> props,
			AccumulatorV2 accumulator) {
		super(props, accumulator);
	}
	
	
	@Override
	protected Tuple2<Text, JoinBinRecord> composeRecord(Text key,
			scala.Tuple2<scala.Tuple2<Integer, Binary>, Binary> nextRecordsPair) {
		
		Map<String, JoinBinRecord> records = discoverRecords(nextRecordsPair) ;
		// With a non-empty set, a record is dropped when the counts differ or a listed source is
		// missing: set {A} keeps records {A} but drops {A,B}. An empty set lets every record
		// through.
		if ( !nonMatchingSources.isEmpty() && (nonMatchingSources.size()!= records.size()) )
			return null;

		for (String ds : nonMatchingSources)
			if (!records.containsKey(ds))
				return null;

		JoinBinRecord joinedRecord = new JoinBinRecord(join(records));

		return new Tuple2<Text, JoinBinRecord>(null, joinedRecord); // output = (null, binaryRecord)
	}
}
