/*
 * Maps each job or algorithm type to the matching mapper, reducer, finalizer, time-point collector
 * and serialized result classes, and wires a mapper or reducer into the record channels that the
 * framework reads. Recurrent jobs are handled apart: RECURRENT and RECURRENT2 share one mapper,
 * reducer and finalizer, and their map output is streamed from RecurMapper's own channel rather
 * than from serialized map results. createMapOutput and createReduceOutput each return a
 * traversable that yields a single channel. Unlisted types give null, or leave the result class
 * null.
 */
package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPMapResult;
import com.qualara.ac.aclifetime.dp.DPReduceResult;
import com.qualara.ac.aclifetime.dp.DPReducer;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.AutoTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.ICTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.KMTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.LCTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.LTTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.intervalcensored.ICFinalizer;
import com.qualara.ac.km.intervalcensored.ICMapResult;
import com.qualara.ac.km.intervalcensored.ICMapper;
import com.qualara.ac.km.intervalcensored.ICReduceResult;
import com.qualara.ac.km.intervalcensored.ICReducer;
import com.qualara.ac.km.km.KMFinalizer;
import com.qualara.ac.km.km.KMMapResult;
import com.qualara.ac.km.km.KMMapper;
import com.qualara.ac.km.km.KMReduceResult;
import com.qualara.ac.km.km.KMReducer;
import com.qualara.ac.km.leftcensored.LCFinalizer;
import com.qualara.ac.km.leftcensored.LCMapResult;
import com.qualara.ac.km.leftcensored.LCMapper;
import com.qualara.ac.km.leftcensored.LCReduceResult;
import com.qualara.ac.km.leftcensored.LCReducer;
import com.qualara.ac.km.lifetable.LTFinalizer;
import com.qualara.ac.km.lifetable.LTMapResult;
import com.qualara.ac.km.lifetable.LTMapper;
import com.qualara.ac.km.lifetable.LTReduceResult;
import com.qualara.ac.km.lifetable.LTReducer;
import com.qualara.ac.km.recurrent.RecurFinalizer;
import com.qualara.ac.km.recurrent.RecurMapper;
import com.qualara.ac.km.recurrent.RecurReducer;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.rmi.server.UID;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KMMapReduceFactory {

	private static final Logger log = LogManager.getLogger(Controller.class);

	/**
	 * Unlisted jobs return null and sharedData is not read; createReduceOutput casts the result to
	 * TraversableReducer.
	 */
	public static Object createReducer(MapReduceJob mrJob, Settings settings, DataInput sharedData) {
		switch (mrJob) {
		case DATA_PREPARATION_ROUND1:
			return new DPReducer();
		case LIFE_TABLE:
			return new LTReducer(settings);
		case KM:
			return new KMReducer();
		case LEFT_CENSORED:
			return new LCReducer();
		case INTERVAL_CENSORED:
			return new ICReducer();
		// Both recurrent passes share one reducer class, which is given the job value.
		case RECURRENT:
		case RECURRENT2:
			return new RecurReducer(settings, mrJob);
		default:
			return null;
		}
	}

	/**
	 * DATA_PREPARATION_ROUND1 and any other unlisted job give null, so createMapOutput must not be
	 * called with them.
	 */
	public static Mapper createMapper(MapReduceJob mrJob, Settings settings) {
		switch (mrJob) {
		case LIFE_TABLE:
			return new LTMapper();
		case KM:
			return new KMMapper();
		case LEFT_CENSORED:
			return new LCMapper();
		case INTERVAL_CENSORED:
			return new ICMapper();
		case RECURRENT:
		case RECURRENT2:
			return new RecurMapper(mrJob);
		default:
			return null;
		}
	}

	/**
	 * Chooses by job alone; algType is not read.
	 */
	public static Finalizer createFinalizer(AlgorithmType algType, MapReduceJob mrJob, 
			DPSharedData dpSharedData, Settings settings, VarList varList) {
		switch (mrJob) {
		case LIFE_TABLE:
			return new LTFinalizer(dpSharedData, settings, varList);
		case KM:
			return new KMFinalizer(dpSharedData, settings, varList);
		case LEFT_CENSORED:
			return new LCFinalizer(dpSharedData, settings, varList);
		case INTERVAL_CENSORED:
			return new ICFinalizer(dpSharedData, settings, varList);
		case RECURRENT:
		case RECURRENT2:
			return new RecurFinalizer(dpSharedData, settings, varList);
		default:
			return null;
		}
	}

	public static TimePointsCollector createCollector(AlgorithmType type,
			Settings settings) {
		switch (type) {
		case KM:
			return new KMTimePointsCollector(settings);
		case LIFETABLE:
			return new LTTimePointsCollector(settings);
		case LEFTCENSORED:
			return new LCTimePointsCollector(settings);
		case INTERVALCENSORED:
			return new ICTimePointsCollector(settings);
		case RECURRENT:
			return new RecTimePointsCollector(settings);
		case AUTO:
			return new AutoTimePointsCollector(settings);
		default:
			return null;
		}
	}

	/**
	 * When the settings say AUTO, recurrent parameters take priority, then the type recorded in
	 * shared data; without shared data the auto collector is used. Example: AUTO settings,
	 * non-recurrent parameters and shared data holding KM give a KMTimePointsCollector. Any
	 * non-AUTO setting maps directly.
	 */
	public static TimePointsCollector createCollector(Parameters parameters,
			Settings settings, DPSharedData dpSharedData) {
		if (settings.getAlgorithmType() == AlgorithmType.AUTO) {
			if (DPUtils.isRecurrent(parameters)) {
				return new RecTimePointsCollector(settings);
			} else if (dpSharedData == null) {
				return new AutoTimePointsCollector(settings);
			} else {
				return createCollector(dpSharedData.getAlgorithmType(), settings);
			}
		}
		return createCollector(settings.getAlgorithmType(), settings);
	}

	public static ACSerializable createMapResultObject(MapReduceJob mrJob,
			RecordIterator iterator) {
		ACSerializable mapRes = null;
		// One record is consumed before the class is chosen, so the iterator must have a next
		// record.
		Record keyedRecord = (Record) iterator.next();
		Class<? extends ACSerializable> mapClass = null;

		switch (mrJob) {
		case DATA_PREPARATION_ROUND1:
			mapClass = DPMapResult.class;
			break;
		case LIFE_TABLE:
			mapClass = LTMapResult.class;
			break;
		case KM:
			mapClass = KMMapResult.class;
			break;
		case LEFT_CENSORED:
		// Recurrent map results are read with the left-censored class; RECURRENT2 falls to the
		// default and leaves mapClass null.
		case RECURRENT:
			mapClass = LCMapResult.class;
			break;
		case INTERVAL_CENSORED:
			mapClass = ICMapResult.class;
			break;
		default:
			break;
		}
		mapRes = ACSerializationUtils.readObject(mapClass, keyedRecord);
		if (mapRes == null) {
			log.error("Reducer: record is not OPAQUE, can't create mapper result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return mapRes;
	}

	public static ACSerializable createReduceResultObject(MapReduceJob mrJob,
			RecordIterator iterator) {
		Class<? extends ACSerializable> redClass = null;

		switch (mrJob) {
		case DATA_PREPARATION_ROUND1:
			redClass = DPReduceResult.class;
			break;
		case LIFE_TABLE:
			redClass = LTReduceResult.class;
			break;
		case KM:
			redClass = KMReduceResult.class;
			break;
		case LEFT_CENSORED:
		// As with map results, recurrent reduce results use the left-censored class.
		case RECURRENT:
			redClass = LCReduceResult.class;
			break;
		case INTERVAL_CENSORED:
			redClass = ICReduceResult.class;
			break;
		default:
			break;
		}

		ACSerializable redRes = null;
		Record keyedRecord = (Record) iterator.next();
		redRes = ACSerializationUtils.readObject(redClass, keyedRecord);
		if (redRes == null) {
			log.error("LTController: record is not OPAQUE, can't create reducer result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return redRes;
	}

	public static Traversable<? extends RecordChannel> createMapOutput(
			Parameters parameters, Settings settings, VarList varList,
			DataInput sharedData, RecordIterator dataIter, MapReduceJob jobType) {
		// Calls run in order: initMapper reads the shared data and settings, processRecords hands
		// over the input, then the results are collected.
		Mapper mapper = createMapper(jobType, settings);
		mapper.initMapper(parameters, varList, sharedData);
		mapper.processRecords(dataIter);
		Map<String, ACSerializable> mapResults = mapper.getMapperResults();
		// For recurrent jobs mapResults is empty and unused, and records stream from the mapper's
		// channel as they are read.
		if (jobType == MapReduceJob.RECURRENT || jobType == MapReduceJob.RECURRENT2) {
			return AFUtils
					.toTraversable(new RecordChannel[] { ((RecurMapper) mapper).getRecordChannel() });
		} else {
			return new Traversable<RecordChannel>() {
				// Yields exactly one channel, because next clears the flag.
				boolean hasNext = true;

				@Override
				public boolean hasNext() {
					return hasNext;
				}

				@Override
				public RecordChannel next() {
					hasNext = false;
					// Each channel gets a fresh UID and is built from mapResults, with 1024 and
					// true as its remaining arguments.
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
							"mapResultsChannel", mapResults, new UID().toString(),
							1024, true);
				}
			};
		}
	}

	public static Traversable<? extends RecordChannel> createReduceOutput(
			Parameters parameters, Settings settings, VarList varList,
			DataInput sharedData, RecordChannel dataChannel,
			MapReduceJob jobType) {
		// The cast needs a job that createReducer covers; a null reducer from an unlisted job
		// fails at initReducer.
		TraversableReducer reducer = (TraversableReducer) createReducer(jobType,
				settings, sharedData);
		reducer.initReducer(parameters, varList, sharedData, dataChannel);
		// As in createMapOutput, a single channel is produced, and the already initialized reducer
		// is passed whole to the channel builder.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return DPMapReduceFactory.generateCustomRecordChannelMultiChunks(
						"mapResultsChannel", reducer, new UID().toString(),
						1024, 32 * 1024 * 1024);
			}
		};
	}

}
