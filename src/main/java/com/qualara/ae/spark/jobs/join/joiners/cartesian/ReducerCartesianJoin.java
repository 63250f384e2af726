/*
 * Reducer for cartesian joins that reuses ReducerOuterJoin's record handling unchanged, passing
 * through only the broadcast properties and the accumulator.
 */
package com.qualara.ae.spark.jobs.join.joiners.cartesian;

import com.qualara.ae.spark.jobs.join.joiners.outer.ReducerOuterJoin;
import com.qualara.mapreduce.job.JobProperties;

import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class ReducerCartesianJoin extends ReducerOuterJoin {

	private static final long serialVersionUID = 16894425238481901L;

	public ReducerCartesianJoin(Broadcast<JobProperties> props,
			AccumulatorV2 accumulator) {
		super(props, accumulator);
	}
	
	
}
