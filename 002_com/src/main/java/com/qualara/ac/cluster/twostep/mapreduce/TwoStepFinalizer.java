/*
 * Combines reducer outputs into one final result. initFinalizer gets a starting result for the job
 * from the factory and initializes it. mergeReducerResults then rebuilds each incoming record as a
 * reduce result and merges it into that accumulator. getFinalizerResult hands back whatever has
 * been built so far.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.log4j.Logger;

public class TwoStepFinalizer implements Finalizer {
	private static final Logger	log	= Logger.getLogger(TwoStepFinalizer.class);

	private MapReduceJob mrJob;
	private TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
	
	/**
	 * Accumulated result. It stays null when the factory gives none and no reducer record has
	 * arrived yet, and getFinalizerResult then returns null.
	 */
	private MapReduceResult finResult;
	/**
	 * Counts merged reducer records across all calls and is never reset.
	 */
	private int nResults;
	private ACMessageService msgService;

	public TwoStepFinalizer(MapReduceJob mrJob) {
		this(mrJob, null);
	}

	public TwoStepFinalizer(MapReduceJob mrJob, ACMessageService msgService) {
		this.mrJob = mrJob;
		this.msgService = msgService;
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finResult;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		finResult = factory.createFinalizeResult(mrJob.toString(), msgService);
		if (finResult != null) {
			finResult.init(parameters, varList, sharedData);
		}
	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		// The iterator is replaced by the helper's filtered view before any record is read.
		reducerResults = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
		while (reducerResults.hasNext()) {
			Record record = (Record) reducerResults.next();
			MapReduceResult redResult = factory.createReduceResult(mrJob.toString(), record);
			
			log.debug("Merging the reducer result " + nResults + " ...");
			if (finResult != null) {
				finResult.merge(redResult);
			} else {
				finResult = redResult;
			}
			nResults++;
		}
		// finish runs once per call, after this batch is merged. If finResult is still null, the
		// instanceof test is false and nothing is finished.
		if (finResult instanceof Finishable) {
			((Finishable) finResult).finish();			
		}
		
		log.debug("Number of reducers = " + nResults);
	}
}
