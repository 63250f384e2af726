/*
 * Reducer that reads its shared data, builds a job-specific result, feeds every decoded mapper
 * record into that result and returns it. initReducer must run before mergeMapperResults. Merging
 * decodes records with the shared data's variable list and updates the result that initReducer
 * chose.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.cme.base.MapReduceJob;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <code>CMEReducer</code> is a reducer implementation. It aggregates the
 * information transferred from mapper. The actual reduce task is delegated to
 * the <code>MapReduceResult</code> chosen by the map-reduce job.
 */
public class CMEReducer implements Reducer {
	private final static Logger log = Logger.getLogger(CMEReducer.class);

	private Parameters params;

	private CMEReducerSharedData redSharedData;

	private MapReduceResult redResult;

	private int nResults;

	private int clusterIndex = -1;

	private MapReduceJob mrJob = null;

	public CMEReducer(MapReduceJob mrJob) {
		this.mrJob = mrJob;
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		if (log.isDebugEnabled()) {
			log.debug("enter getReduceResults");
		}

		Map<String, ACSerializable> res = new HashMap<String, ACSerializable>();
		// The single result is returned under the key "0". It is null if initReducer never ran or
		// if the job matched neither of the two handled cases.
		res.put(String.valueOf(0), redResult);

		if (log.isDebugEnabled()) {
			log.debug("exit getReduceResults");
		}

		return res;
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		if (log.isDebugEnabled()) {
			log.debug("enter initReducer");
		}
		try {
			// readObject fills this fresh instance from the stream and returns it, so the cast
			// yields the same object.
			redSharedData = new CMEReducerSharedData();
			redSharedData = (CMEReducerSharedData) redSharedData
					.readObject(sharedData);
		} catch (IOException e) {
			// On a read failure set-up stops rather than continuing with partly filled shared
			// data.
			throw new IllegalStateException("Failed to read reducer shared data", e);
		}
		// Only these two jobs get a result; for any other job, redResult stays null.
		if (mrJob == MapReduceJob.INTEREVALDSCOMPUTING) {
			redResult = new InterEvalDSReducerResult(parameters, redSharedData);
		} else if (mrJob == MapReduceJob.EXTEREVALDSIICOMPUTING) {
			redResult = new ExterEvalDSIIReducerResult(parameters,
					redSharedData);
		}
		if (log.isDebugEnabled()) {
			log.debug("exit initReducer");
		}
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		if (log.isDebugEnabled()) {
			log.debug("enter mergeMapperResults");
		}

		// Get mapper results from Mappers and aggregate them.
		EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(
				iterator, redSharedData.getVarList());
		// Each decoded record is a double array built against the shared variable list, and it is
		// folded into the running result.
		while (encodedRecordIterator.hasNext()) {
			double[] record = encodedRecordIterator.next();
			redResult.update(record);
			// The count is a field, so it accumulates across calls and counts records, which the
			// debug line reports as the number of mappers.
			nResults++;
		}

		if (log.isDebugEnabled()) {
			log.debug("Number of mappers = " + nResults);
		}
	}

}
