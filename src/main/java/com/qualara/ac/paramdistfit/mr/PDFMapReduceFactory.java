/*
 * Chooses mapper and reducer implementations by job type and rebuilds serialized map or reduce
 * results from record iterators. createMapOutput ties these together: it builds the mapper,
 * initialises it with the parameters, variable list and shared data, feeds it the records, and
 * wraps the resulting named map in a single record channel.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPReduceResult;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A factory of mappers, reducers, map result objects and reduce result objects.
 */
public class PDFMapReduceFactory {
	private static final Logger log=Logger.getLogger(PDFMapReduceFactory.class);

	public static Reducer createReducer(MapReduceJob mrJob) {
		// Only ESTIMATION and POST_ESTIMATION get PDFReducer; every other job, DATA_PREP included,
		// gets PDFReducerBigData.
		if(mrJob == MapReduceJob.ESTIMATION || mrJob == MapReduceJob.POST_ESTIMATION)
			return new PDFReducer();
		else 
			return new PDFReducerBigData();
	}
	
	public static Mapper createMapper(MapReduceJob mrJob, PDFSettings settings) {
		// The six BIG_DATA jobs share PDFMapperBigData, which is given the job so it knows which
		// phase to compute. DATA_PREP, ESTIMATION and POST_ESTIMATION fall to PDFMapper. The
		// settings argument is not used in this choice.
		switch (mrJob) {
			case BIG_DATA_INIT_VALUES:
		 	case BIG_DATA_ESTIMATION:
			case BIG_DATA_GROUP_COMP_INIT:
			case BIG_DATA_GROUP_COMP_ESTIMATION:
			case BIG_DATA_GOODNESS_INIT:
			case BIG_DATA_GOODNESS_ESTIMATION:	
				return new PDFMapperBigData(mrJob);
			default:
				return new PDFMapper();
		}		
	}

	public static PDFMapResultBigData createMapResultObject(RecordIterator iterator){
		PDFMapResultBigData mapRes = null;
		// Reads only the first record from the iterator. A null from readObject raises ACException
		// with a serialization error.
		Record keyedRecord = (Record) iterator.next();
		mapRes = ACSerializationUtils.readObject(PDFMapResultBigData.class, keyedRecord);		
		if (mapRes==null) {
			log.error("PDFReducerBigData: record is not OPAQUE, can't create mapper result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return mapRes;
	}

	public static ACSerializable createReduceResultObject(MapReduceJob mrJob, RecordIterator iterator, PDFSettings settings){
		Class<? extends ACSerializable> redClass = null;
		// Both big-data init and estimation jobs read back PDFMapResultBigData, and both
		// estimation jobs read PDFReduceResult. Jobs not listed leave redClass null when it is
		// passed to readObject.
		switch (mrJob) {
			case BIG_DATA_INIT_VALUES:
		 	case BIG_DATA_ESTIMATION:
		 		redClass = PDFMapResultBigData.class;
		 		break;
		 	case DATA_PREP:
		 		redClass = DPReduceResult.class;
		 		break;
		 	case ESTIMATION:
		 		redClass = PDFReduceResult.class;
		 		break;
		 	case POST_ESTIMATION:
		 		redClass = PDFReduceResult.class;
		 		break;		 			 		
		 	default:		 		
		}
		ACSerializable redRes = null;
		Record keyedRecord = (Record) iterator.next();
		redRes = ACSerializationUtils.readObject(redClass, keyedRecord);
		if (redRes==null) {
			log.error("PDFMapReduceFactory: record is not OPAQUE, can't create reducer result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return redRes;
	}

	public static Traversable<? extends RecordChannel> createMapOutput(RecordIterator dataIter, Parameters parameters, 
			PDFSettings settings, VarList varList, DataInput sharedData, MapReduceJob jobType) {
		//prepare output
		Map<String, ACSerializable> results = null;
		// The mapper runs only when shared data exists and there is at least one record. Otherwise
		// an empty result map is still sent, so the caller always receives one channel.
		if (sharedData!=null && dataIter!=null && dataIter.hasNext()) {
			Mapper mapper = PDFMapReduceFactory.createMapper(jobType, settings);
			mapper.initMapper(parameters, varList, sharedData);
			mapper.processRecords(dataIter);
			results = mapper.getMapperResults();
		}
		else results = new HashMap<String, ACSerializable>();
		final Map<String, ACSerializable> mapResults = results;
		return new Traversable<RecordChannel>() {
			// next() clears this flag, so the traversal yields exactly one channel holding all map
			// results.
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
