/*
 * Maps each MapReduceJob to its mapper, reducer and accumulating result classes, and wires them
 * into the record channels the framework runs. The mapper-side createOutputRecordChannel builds
 * and initialises a mapper, feeds it the data records and emits its results. These go out as an
 * ADMM channel for ESTIMATION and as one custom channel otherwise. The reducer-side overload
 * merges mapper records through a reducer and emits one channel of reduce results.
 * createReducerResultObject deserializes one result per record, which is how SVMController reads
 * reducer output. Job types without a case yield null.
 */
package com.qualara.ac.svm.mr;

import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.admmhelper.ADMMHelper;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.estimation.SVMAccumStats;
import com.qualara.ac.svm.estimation.SVMEstimationMapper;
import com.qualara.ac.svm.initialvalue.SVMInitMapper;
import com.qualara.ac.svm.initialvalue.SVMInitMultiClassResult;
import com.qualara.ac.svm.initialvalue.SVMInitReducer;
import com.qualara.ac.svm.initialvalue.SVMInitRegrBigPResult;
import com.qualara.ac.svm.initialvalue.SVMInitSmallPResult;
import com.qualara.ac.svm.postestimation.SVMPostEstimationFirstResult;
import com.qualara.ac.svm.postestimation.SVMPostEstimationMapper;
import com.qualara.ac.svm.postestimation.SVMPostEstimationReducer;
import com.qualara.ac.svm.postestimation.SVMPostEstimationSecondResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SVMMapReduceFactory {
	private static final Logger log = LogManager.getLogger(SVMMapReduceFactory.class);

	/**
	 * ESTIMATION has no case and yields null, so the reducer-side createOutputRecordChannel cannot
	 * be used for it.
	 */
	public static Reducer createReducer(MapReduceJob jobType) {
		Reducer reducer = null;
		switch (jobType) {
		case COMPUTE_INITIAL_VALUE:
			reducer = new SVMInitReducer();
			break;
		case POST_ESTIMATION_FIRST:
		case POST_ESTIMATION_SECOND:
			reducer = new SVMPostEstimationReducer(jobType);
			break;
		}
		return reducer;
	}

	/**
	 * Create a mapper for each MR job
	 * 
	 * @param jobType
	 * @param fromADMMMapper
	 *            : for the ESTIMATION step of ADMM job
	 * @return the mapper, or null for an unsupported job type
	 */
	public static Mapper createMapper(MapReduceJob jobType, SVMAccumStats fromADMMMapper, CachedRecords cachedRecords) {
		Mapper mapper = null;
		switch (jobType) {
		case COMPUTE_INITIAL_VALUE:
			mapper = new SVMInitMapper(0);
			break;
		case POST_ESTIMATION_FIRST:
		case POST_ESTIMATION_SECOND:
			mapper = new SVMPostEstimationMapper(0, jobType);
			break;
		case ESTIMATION:
			// Only the estimation mapper receives the ADMM accumulator and the cached records.
			mapper = new SVMEstimationMapper(0, fromADMMMapper, cachedRecords);
			break;
		}
		return mapper;
	}

	public static SVMMRResult createReducerResultObject(RecordIterator iterator) {
		// the result is deserialized from the next opaque record
		SVMResultContainer resultContainer = null;

		// Consumes exactly one record, so callers must check hasNext first.
		Record keyedRecord = (Record) iterator.next();
		resultContainer = ACSerializationUtils.readObject(SVMResultContainer.class, keyedRecord);

		// A null from readObject is logged as a non-opaque record and raised as
		// SERIALIZATION_ERROR.
		if (resultContainer != null) {
			return resultContainer.getResult();
		} else {
			log.error("SVMMapReduceFactory: record is not OPAQUE, can't create reducer result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}

	public static SVMMRResult createMapperResultObject(MapReduceJob mrJob, VarList varList, SVMSettings settings, DataInput sharedData) {
		SVMMRResult result = null;

		// Picks the initial-value result class. Small p without multi-class gets SmallP, large p
		// with a continuous target gets RegrBigP, and everything else gets MultiClass. For
		// example, a large-p binary classification and a small-p multi-class fit both get
		// SVMInitMultiClassResult.
		boolean isLargeP = settings.isLargeP();
		boolean isContTarget = settings.isContTarget();
		boolean isMultiClass = settings.isMultiClass();

		switch (mrJob) {
		case COMPUTE_INITIAL_VALUE:
			if (!isLargeP && !isMultiClass) { // small p, not multi-class
				result = new SVMInitSmallPResult(settings);
			} else if (isLargeP && isContTarget) { // regression + large p
				result = new SVMInitRegrBigPResult(settings);
			} else {
				// multi-class, or large p classification
				result = new SVMInitMultiClassResult(settings, varList);
			}
			break;
		case POST_ESTIMATION_FIRST:
			// The post-estimation results are built from the serialized shared data, which carries
			// the estimates and counts or sigma set by SVMController.
			result = new SVMPostEstimationFirstResult(settings, varList, sharedData);
			break;
		case POST_ESTIMATION_SECOND:
			result = new SVMPostEstimationSecondResult(settings, varList, sharedData);
			break;
		}
		return result;
	}

	public static Traversable<? extends RecordChannel> createOutputRecordChannel(RecordIterator dataIter, DataInput sharedData, Parameters parameters, VarList varList, MapReduceJob jobType, SVMAccumStats fromADMMMapper,
			CachedRecords cachedRecords, boolean isLargeP) {

		// The mapper must be initialised with the shared data and must consume every record before
		// its results map is read.
		Mapper mapper = createMapper(jobType, fromADMMMapper, cachedRecords);
		mapper.initMapper(parameters, varList, sharedData);
		mapper.processRecords(dataIter);
		final Map<String, ACSerializable> mapResults = mapper.getMapperResults();

		if (jobType == MapReduceJob.ESTIMATION) {

			// The estimation mapper's accumulator is read from the results map under the key "0".
			return ADMMHelper.toADMMMapperChannel((SVMAccumStats) mapResults.get("0"), cachedRecords);
		} else {
			// One-shot traversable: hasNext stays true until next is called once, and that call
			// packs all mapper results into a single multi-chunk channel.
			return new Traversable<RecordChannel>() {
				boolean hasNext = true;

				@Override
				public boolean hasNext() {
					return hasNext;
				}

				@Override
				public RecordChannel next() {
					hasNext = false;
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResults);
				}
			};
		}
	}

	/**
	 * Reducer side: merges the mapper records of one job and emits the reduce results.
	 */
	public static Traversable<? extends RecordChannel> createOutputRecordChannel(RecordIterator dataIter, Parameters parameters, MapReduceJob jobType) {

		Reducer reducer = createReducer(jobType);
		// The reducer is initialised without a variable list or shared data.
		reducer.initReducer(parameters, null, null);
		reducer.mergeMapperResults(RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataIter));
		final Map<String, ACSerializable> reducerResults = reducer.getReduceResults();
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				// A null results map means no channel is emitted at all.
				if (reducerResults == null) {
					hasNext = false;
				}
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", reducerResults);
			}
		};
	}

}
