/*
 * Picks the map and reduce step for each MapReduceJob and runs it in-process, wrapping the result
 * map in record channels. createMapper and createReducer choose an implementation from the job
 * type and whether the data is recurrent. Any combination they do not list yields null. The
 * create…Output methods run their step to completion before returning. Each returns a Traversable
 * that yields its channel once. createCollector chooses the time-points collector.
 */
package com.qualara.ac.paramregresmodel.mr;

import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.prm.PRMRecurTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.prm.PRMTimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.comphess.HessianReducer;
import com.qualara.ac.paramregresmodel.estimation.ADMMMapperHelper;
import com.qualara.ac.paramregresmodel.estimation.ADMMResult;
import com.qualara.ac.paramregresmodel.estimation.EstimationMapper;
import com.qualara.ac.paramregresmodel.goodness.MEMapper;
import com.qualara.ac.paramregresmodel.goodness.MEReducer;
import com.qualara.ac.paramregresmodel.initparam.InitParamMapper;
import com.qualara.ac.paramregresmodel.initparam.InitParamReducer;
import com.qualara.ac.paramregresmodel.initparam.InitParamScaleMapper;
import com.qualara.ac.paramregresmodel.initparam.InitParamScaleReducer;
import com.qualara.ac.paramregresmodel.repLL.DistParamCombList;
import com.qualara.ac.paramregresmodel.repLL.RepLLMapper;
import com.qualara.ac.paramregresmodel.repLL.RepLLReducer;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

import java.io.DataInput;
import java.util.Map;

/**
 * PRM MapReduce Factory.
 * 
 */
public class PRMMapReduceFactory {

	/**
	 * Recurrent and non-recurrent data share the init, estimation and Hessian mappers. COMP_RLTAFT
	 * has a mapper only for recurrent data, and the model-evaluation jobs only for non-recurrent
	 * data. COMP_HESS and COMP_RLTAFT both use EstimationMapper with its flag set to true, while
	 * ESTIMATION passes false.
	 */
	public static Mapper createMapper(MapReduceJob mrJob, ADMMResult admmResult, boolean isRecurrent,
			DistParamCombList distParamCombList, CachedRecords cachedRecords) {
		Mapper mapper = null;

		if (isRecurrent) {
			if (mrJob.equals(MapReduceJob.INITVALUE)) {
				mapper = new InitParamMapper();
			} else if (mrJob.equals(MapReduceJob.INITVALUESCALE)) {
				mapper = new InitParamScaleMapper();
			} else if (mrJob.equals(MapReduceJob.ESTIMATION)) {
				mapper = new EstimationMapper(admmResult, false, cachedRecords);
			} else if (mrJob.equals(MapReduceJob.COMP_HESS)) {
				mapper = new EstimationMapper(admmResult, true, cachedRecords);
			} else if (mrJob.equals(MapReduceJob.COMP_RLTAFT)) {
				mapper = new EstimationMapper(admmResult, true, cachedRecords);
			}

		} else {// non recurrent
			if (mrJob.equals(MapReduceJob.INITVALUE)) {
				mapper = new InitParamMapper();
			} else if (mrJob.equals(MapReduceJob.INITVALUESCALE)) {
				mapper = new InitParamScaleMapper();
			} else if (mrJob.equals(MapReduceJob.ESTIMATION)) {
				mapper = new EstimationMapper(admmResult, false, cachedRecords);
			} else if (mrJob.equals(MapReduceJob.COMP_HESS)) {
				mapper = new EstimationMapper(admmResult, true, cachedRecords);
			} else if (mrJob.equals(MapReduceJob.MODEL_EVAL_BIN) || mrJob.equals(MapReduceJob.MODEL_EVAL_SURVIVE)) {
				mapper = new MEMapper(mrJob);

			}
		}

		return mapper;
	}

	/**
	 * No reducer is listed for ESTIMATION, so that job gets null. The model-evaluation reducers
	 * exist only for non-recurrent data.
	 */
	public static Reducer createReducer(MapReduceJob mrJob, boolean isRecurrent) {
		Reducer reducer = null;
		if (isRecurrent) {
			if (mrJob.equals(MapReduceJob.INITVALUE)) {
				reducer = new InitParamReducer();
			} else if (mrJob.equals(MapReduceJob.INITVALUESCALE)) {
				reducer = new InitParamScaleReducer();
			} else if (mrJob.equals(MapReduceJob.COMP_HESS)) {
				reducer = new HessianReducer();
			} else if (mrJob.equals(MapReduceJob.COMP_RLTAFT)) {
				reducer = new HessianReducer();
			} else if (mrJob.equals(MapReduceJob.COMP_REPORTLL)) {
				reducer = new RepLLReducer();
			}
		} else {
			if (mrJob.equals(MapReduceJob.INITVALUE)) {
				reducer = new InitParamReducer();
			} else if (mrJob.equals(MapReduceJob.INITVALUESCALE)) {
				reducer = new InitParamScaleReducer();
			} else if (mrJob.equals(MapReduceJob.COMP_HESS)) {
				reducer = new HessianReducer();
			} else if (mrJob.equals(MapReduceJob.MODEL_EVAL_BIN) || mrJob.equals(MapReduceJob.MODEL_EVAL_SURVIVE)) {
				reducer = new MEReducer(mrJob);
			} else if (mrJob.equals(MapReduceJob.COMP_REPORTLL)) {
				reducer = new RepLLReducer();
			}
		}

		return reducer;
	}

	/**
	 * Runs RepLLMapper over the whole channel before returning, so the Traversable only packages
	 * results that are already computed.
	 */
	public static Traversable<? extends RecordChannel> createRepLLMapOutput(RecordChannel dataRecordChannel,
			Parameters parameters, VarList varList, DataInput sharedData, DistParamCombList distParamCombList) {

		RepLLMapper mapper = new RepLLMapper(distParamCombList);
		mapper.initMapper(parameters, varList, sharedData);

		mapper.processRecords(dataRecordChannel);
		Map<String, ACSerializable> mapResults = mapper.getMapperResults();

		return new Traversable<RecordChannel>() {

			// hasNext turns false once next has been called, so callers see exactly one channel.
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

	public static Traversable<? extends RecordChannel> createMapOutput(RecordIterator dataIter, Parameters parameters,
			VarList varList, DataInput sharedData, MapReduceJob jobType, ADMMResult admmResult,
			DistParamCombList distParamCombList, CachedRecords cachedRecords) {

		ParamParser paramParser = ParamParser.getParser(parameters);
		String subjectIDField = paramParser.getString("subjectField");

		// Recurrent data is detected from a non-empty subjectField parameter, the same test
		// createReducerOutput uses.
		boolean isRecurrent = (subjectIDField != null && !subjectIDField.isEmpty());

		Mapper mapper = PRMMapReduceFactory.createMapper(jobType, admmResult, isRecurrent, distParamCombList,
				cachedRecords);
		mapper.initMapper(parameters, varList, sharedData);

		mapper.processRecords(dataIter);
		Map<String, ACSerializable> mapResults = mapper.getMapperResults();

		// Estimation results are converted by ADMMMapperHelper, which also receives the cached
		// records, instead of being wrapped as a plain result map.
		if (jobType == MapReduceJob.ESTIMATION) {
			BaseAccumStats baseStats = (BaseAccumStats) mapResults.get("0");
			return ADMMMapperHelper.toADMMMapperChannel(baseStats, cachedRecords);
		}

		// Every job except recurrent data preparation returns its result map as a single channel.
		if ((jobType != MapReduceJob.DATA_PREP_SUMMARY && jobType != MapReduceJob.DATA_PREP) || !isRecurrent) {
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

		// Recurrent data preparation: use the mapper's own record channels instead of the in-memory results.
		return ((RecordProducer) mapper).getRecordChannels();
	}

	public static Traversable<? extends RecordChannel> createReducerOutput(RecordIterator dataIter, Parameters parameters,
			VarList varList, DataInput sharedData, MapReduceJob jobType) {

		ParamParser paramParser = ParamParser.getParser(parameters);
		String subjectIDField = paramParser.getString("subjectField");

		boolean isRecurrent = (subjectIDField != null && !subjectIDField.isEmpty());

		Reducer reducer = PRMMapReduceFactory.createReducer(jobType, isRecurrent);
		reducer.initReducer(parameters, varList, sharedData);
		// For recurrent data preparation the input is not merged, and the reducer reports whatever
		// getReduceResults gives without it.
		if ((jobType != MapReduceJob.DATA_PREP_SUMMARY && jobType != MapReduceJob.DATA_PREP) || !isRecurrent) {
			reducer.mergeMapperResults(dataIter);
		}
		final Map<String, ACSerializable> redResults = reducer.getReduceResults();

		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", redResults);
			}
		};

	}

	/**
	 * Recurrent data gets the recurrent collector only when no shared data is given, and null when
	 * it is. Non-recurrent data always gets a PRMTimePointsCollector.
	 */
	public static TimePointsCollector createCollector(Parameters parameters, DPSettings settings, DPSharedData dpSharedData) {

		if (DPUtils.isRecurrent(parameters)) {
			if (dpSharedData == null) {
				return new PRMRecurTimePointsCollector(settings);
			} else {
				return null;
			}
		}

		return new PRMTimePointsCollector(settings);

	}

}
