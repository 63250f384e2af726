/*
 * Merges reducer output records into a job-specific finalizer result and exposes what that result
 * produces. mergeReducerResults must run before getFinalizerResult, since the result object is
 * created only there.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.log4j.Logger;

public class PPMFinalizer implements Finalizer {

	private static final Logger log = Logger.getLogger(PPMFinalizer.class);
	private PPMFinalizerResult finalizerResult;
	private MapReduceJob mrJob;

	public PPMFinalizer(MapReduceJob mrJob) {
		this.mrJob = mrJob;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList,
			DataInput sharedData) {
	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {

		// Only records that pass the helper's multi-chunk filter are merged.
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
		
		// A fresh result is made on each call, so a second call discards earlier merges.
		finalizerResult = ResultFactory.generateFinalizerResult(mrJob);
		while (newIterator.hasNext()) {
			finalizerResult.mergeResult((Record) newIterator.next());
		}

		// finish runs once, after every record is merged, and only for results that implement
		// Finishable.
		if(finalizerResult instanceof Finishable) {
			((Finishable)finalizerResult).finish();
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult.getFinalizerResult();
	}

}
