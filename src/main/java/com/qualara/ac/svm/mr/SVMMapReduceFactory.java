/*
 * Builds the job-specific mappers, reducers and result objects for the SVM map-reduce jobs. It
 * also wraps one mapper or reducer run into a traversable of record channels. The mapper side runs
 * a mapper over the input records; estimation returns an ADMM channel, and every other job returns
 * a single custom channel of the map results. The reducer side merges the filtered mapper records
 * and emits one channel of reduce results. Result objects move between stages serialized inside
 * SVMResultContainer records, which createReducerResultObject reads back.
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

import org.apache.log4j.Logger;

public class SVMMapReduceFactory {

	private static final Logger log = Logger.getLogger(SVMMapReduceFactory.class);

	/**
	 * Returns null for any job without a case here, including ESTIMATION.
	 */
	public static Reducer createReducer(MapReduceJob jobType) {
		Reducer reducer = null;

		switch (jobType) {
		case COMPUTE_INITIAL_VALUE:
			reducer = new SVMInitReducer();
			break;
		case POST_ESTIMATION_FIRST: // same as post_estimatino_second
		case POST_ESTIMATION_SECOND:
			reducer = new SVMPostEstimationReducer(jobType);
			break;
		default:
			break;
		}

		return reducer;
	}

	public static Mapper createMapper(MapReduceJob jobType, SVMAccumStats fromADMMMapper,
			CachedRecords cachedRecords) {
		Mapper mapper = null;

		switch (jobType) {
		case COMPUTE_INITIAL_VALUE:
			mapper = new SVMInitMapper(0);
			break;
		case POST_ESTIMATION_FIRST: // same as post_estimatino_second
		case POST_ESTIMATION_SECOND:
			mapper = new SVMPostEstimationMapper(0, jobType);
			break;
		case ESTIMATION:
			// Only the estimation mapper uses the ADMM accumulated stats and the cached records.
			mapper = new SVMEstimationMapper(0, fromADMMMapper, cachedRecords);
			break;
		default:
			break;
		}

		return mapper;
	}

	/**
	 * Consumes one record from the iterator, so the caller must check hasNext first. A record that
	 * cannot be read as SVMResultContainer raises a serialization error.
	 */
	public static SVMMRResult createReducerResultObject(RecordIterator iterator) {
		SVMResultContainer resultContainer = null;
		Record keyedRecord = iterator.next();
		resultContainer = ACSerializationUtils.readObject(SVMResultContainer.class, keyedRecord);
		if (resultContainer == null) {
			log.error("SVMMapReduceFactory: record is not OPAQUE, can't create reducer result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		return resultContainer.getResult();
	}

	/**
	 * The initial-value result is chosen from the settings: small P with a binary class uses the
	 * small-P result, and large P with a continuous target uses the large-P regression result.
	 * Every other combination falls to the multi-class result, for example small P with multiple
	 * classes, or large P with a categorical target. ESTIMATION returns null.
	 */
	public static SVMMRResult createMapperResultObject(MapReduceJob mrJob, VarList varList, SVMSettings settings,
			DataInput sharedData) {
		SVMMRResult result = null;
		final boolean isLargeP = settings.isLargeP();
		final boolean isContTarget = settings.isContTarget();
		final boolean isMultiClass = settings.isMultiClass();

		switch (mrJob) {
		case COMPUTE_INITIAL_VALUE:
			if (!isLargeP && !isMultiClass) {
				result = new SVMInitSmallPResult(settings); // small P, binary class
			} else if (isLargeP && isContTarget) {
				result = new SVMInitRegrBigPResult(settings);
			} else {
				result = new SVMInitMultiClassResult(settings, varList);
			}
			break;
		case POST_ESTIMATION_FIRST: {
			result = new SVMPostEstimationFirstResult(settings, varList, sharedData);
			break;
		}
			
		case POST_ESTIMATION_SECOND: {
			result = new SVMPostEstimationSecondResult(settings, varList, sharedData);
			break;
		}
		default:
			break;
		}
		return result;
	}

	/**
	 * Mapper-side run: builds the mapper, feeds it every input record, then packages its results
	 * for the next stage.
	 */
	public static Traversable<? extends RecordChannel> createOutputRecordChannel(RecordIterator dataIter,
			DataInput sharedData, Parameters parameters, VarList varList, MapReduceJob jobType,
			SVMAccumStats fromADMMMapper, CachedRecords cachedRecords, boolean isLargeP) {
		Mapper mapper = createMapper(jobType, fromADMMMapper, cachedRecords);
		mapper.initMapper(parameters, varList, sharedData);

		mapper.processRecords(dataIter);
		final Map<String, ACSerializable> mapResults = mapper.getMapperResults();

		if (jobType == MapReduceJob.ESTIMATION) {
			// The estimation results are read from the entry under key "0" as the accumulated ADMM
			// stats.
			return ADMMHelper.toADMMMapperChannel((SVMAccumStats) mapResults.get("0"),
					cachedRecords);
		} else {
			// One-shot traversal: hasNext stays true until next is called once, so exactly one
			// channel is produced.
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
	 * Reducer-side run: custom mapper records are filtered out of the input before merging, and
	 * the reducer gets nulls for its last two init arguments.
	 */
	public static Traversable<? extends RecordChannel> createOutputRecordChannel(RecordIterator dataIter,
			Parameters parameters, MapReduceJob jobType) {
		Reducer reducer = createReducer(jobType);
		reducer.initReducer(parameters, null, null);

		reducer.mergeMapperResults(RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataIter));

		final Map<String, ACSerializable> reducerResults = reducer.getReduceResults();
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				// When the reducer produced no results, the traversal yields no channel at all.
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
