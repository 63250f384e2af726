package com.qualara.ac.aclifetime.dp.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.serialization.BlockArrayOutputStream;
import com.qualara.ac.acbase.serialization.BlockID;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPMapper;
import com.qualara.ac.aclifetime.dp.DPReduceResult;
import com.qualara.ac.aclifetime.dp.DPReducer;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.DPMapReduceRoundType;
import com.qualara.ac.aclifetime.dp.mr.recurrent.DPRecurrentMapper;
import com.qualara.ac.aclifetime.dp.mr.recurrent.DPRecurrentMapper2;
import com.qualara.ac.aclifetime.dp.mr.recurrent.DPRecurrentReducer;
import com.qualara.ac.aclifetime.dp.mr.recurrent.DPRecurrentSumReduceResult;
import com.qualara.ac.aclifetime.dp.mr.recurrent.DPRecurrentSumReducer;
import com.qualara.ac.aclifetime.dp.mr.recurrent.RecurrentDataProducer;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A factory class that dispatches requests to create Mappers and Reducers
 * to appropriate code, depending on actual algorithm type.
 * 
 *
 */
public class DPMapReduceFactory {

	private static final Logger log = LogManager.getLogger(DPMapReduceFactory.class);

	/**
	 *
	 * Method, that allows to create MapOutput(first map-reduce round output) by
	 * arguments and dpSharedData.
	 * 
	 * @param params Parameters of algorithm
	 * @param settings DPSettings
	 * @param vars VarList of variables
	 * @param sharedDataIn shareddata input
	 * @param dpSharedDataIn dp shareddata
	 * @param recIter record iterator
	 * @param timePointsCollector time points collector
	 * @return Traversable<? extends RecordChannel> map output traversable
	 */
	public static Traversable<? extends RecordChannel> createMapOutput(Parameters params, DPSettings settings, VarList vars, DataInput sharedDataIn, DPSharedData dpSharedDataIn, 
		RecordIterator recIter, TimePointsCollector timePointsCollector){
		// The mapper is chosen from settings and shared data; when shared data is present the raw
		// shared-data stream is not passed to initMapper.
		Mapper mapper = DPMapReduceFactory.createMapper(settings, dpSharedDataIn, timePointsCollector);
		// init mapper to constraints/vars
		mapper.initMapper(params, vars, (dpSharedDataIn == null) ? sharedDataIn: null);
		// process records, accumulating values.
		mapper.processRecords(recIter);
		// get mapper results
		final Map<String, ACSerializable> mapResults = mapper.getMapperResults();
		
		// Recurrent mappers supply their own channels, and the cast must match the class
		// createMapper built for the component type: DPRecurrentMapper2 for PRM, DPRecurrentMapper
		// otherwise.
		if (DPUtils.isRecurrent(params)) {
			if (settings.getComponentType() == ComponentType.PRM) {
				return ((DPRecurrentMapper2)mapper).getRecordChannels();
			}else {				
				return ((DPRecurrentMapper)mapper).getRecordChannels();
			}
		}else {
			// The non-recurrent path yields exactly one channel holding all map results; hasNext
			// turns false on the first next() call, so a second call would build a new channel
			// again.
			return new Traversable<RecordChannel>() {
				boolean hasNext = true;
				@Override
				public boolean hasNext() {
					return hasNext;
				}
	
				@Override
				public RecordChannel next() {
					hasNext = false;			
					// Results are split into chunks of at least 1024 bytes, and a fresh UID keys
					// this output so it does not clash with other channels.
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResults, 
							new UID().toString(), 1024, true);
				}
			};

		}
	
	}
	
	/**
	 * Method checks whether algorithm is recurrent, then is round1.
	 * 
	 * @param params algorithms parameters
	 * @param settings DPSettings
	 * @param dpSharedDataIn DPSharedData
	 * @return boolean, true is algorithm is recurrent in round1, and false otherwise.
	 */
	private static boolean isRecurrentRound1(Parameters params, DPSettings settings, DPSharedData dpSharedDataIn) {
		// Round 1 of a recurrent run is only possible with shared data from an earlier round;
		// without shared data the run is treated as round 0.
		if (!DPUtils.isRecurrent(params)) {
			return false;
		}
		
		if (dpSharedDataIn == null) {
			return false;
		}
		
		if (dpSharedDataIn.getRoundType() != DPMapReduceRoundType.ROUND1 ) {
			return false;
		}
		
		return true;
	}

	/**
	 *
	 * Method, that allows to create ReduceOutput() by arguments dpSharedData and recordChannel.
	 * 
	 * @param params Parameters of algorithm
	 * @param settings DPSettings
	 * @param vars VarList of variables
	 * @param sharedDataIn shareddata input
	 * @param dpSharedDataIn dp shareddata
	 * @param channel record channel
	 * @param timePointsCollector time points collector
	 * @param rDataProducer recurrent data producer
	 * @return Traversable<? extends RecordChannel> reduce output traversable
	 */
	public static Traversable<? extends RecordChannel> createReduceOutput(Parameters params, DPSettings settings, VarList vars, DataInput sharedDataIn, DPSharedData dpSharedDataIn, 
			RecordChannel channel, TimePointsCollector timePointsCollector, RecurrentDataProducer rDataProducer){
		
		TraversableReducer reducer = DPMapReduceFactory.createReducer(params, settings, dpSharedDataIn, timePointsCollector, rDataProducer);
		
		reducer.initReducer(params, vars, sharedDataIn, channel);
		if (isRecurrentRound1(params, settings, dpSharedDataIn)) {
			// In recurrent round 1 createReducer returns a DPRecurrentReducer only for PRM; for
			// other component types this cast would fail.
			return ((DPRecurrentReducer)reducer).getRecordChannels();
		}else {

			final TraversableReducer inputs = reducer;

			return new Traversable<RecordChannel>() {
				boolean hasNext = true;

				@Override
				public boolean hasNext() {
					return hasNext;
				}

				@Override
				public RecordChannel next() {
					hasNext = false;
					// Reduce results are serialized in chunks of 1 KB to 32 MB (32 * 1024 * 1024
					// bytes) and keyed by a fresh UID.
					return generateCustomRecordChannelMultiChunks("redResultsChannel", inputs, new UID().toString(), 1024, 32 * 1024 * 1024);
					
				}
			};

		}
	}

	
	/**
	 * Creates and returns Mapper object for the given algorithm.
	 * @param algoType type of algorithm for which mapper is created.
	 * @param timePointsCollector in case if algorithm supports output for arbitrary timepoints.
	 * @return Mapper
	 */
	public static Mapper createMapper(AlgorithmType algoType, DPSettings dpSettings, TimePointsCollector timePointsCollector) {
		Mapper result = null;
		// Algorithm types not listed here, such as AUTO, leave the result null.
		switch(algoType) {
		case KM:
		case LIFETABLE:
		case LEFTCENSORED:			
		case INTERVALCENSORED:
			result = new DPMapper(timePointsCollector);
			break;
		case RECURRENT:						
			result = new DPRecurrentMapper();
			break;
		}

		return result;
	}

	/**
	 * Creates and returns Mapper object.
	 * @param settings DPSettings
	 * @param dpSharedData DPSharedData
	 * @param timePointsCollector in case if algorithm supports output for arbitrary timepoints.
	 * @return Mapper
	 */
	public static Mapper createMapper(DPSettings settings, DPSharedData dpSharedData, TimePointsCollector timePointsCollector) {
		Mapper result = null;
		if (settings.getComponentType() == ComponentType.PRM) {
			// A subject field index of -1 means no subject field, which selects the non-recurrent
			// mapper.
			if (settings.getSubjectFieldIndex() != -1) {
				result = new DPRecurrentMapper2();				
			}else {
				result = new DPMapper(timePointsCollector);
			}
			return result;
		}
		
		if (settings.getComponentType() == ComponentType.PDF) {
			if (settings.getSubjectFieldIndex() != -1) {
				result = new DPRecurrentMapper();				
			}else {				
				result = new DPMapper(timePointsCollector);
			}
			return result;
		}
		// AUTO with no shared data runs the algorithm-choice mapper first; once shared data
		// exists, the algorithm it carries decides the mapper.
		if (settings.getAlgorithmType() == AlgorithmType.AUTO) {
			if (settings.getSubjectFieldIndex() != -1) {				
				result = new DPRecurrentMapper();
			}else if (dpSharedData == null) {
				result = new DPAlgoChoiceMapper(timePointsCollector);
			}else {
				result = createMapper(dpSharedData.getAlgorithmType(), settings, timePointsCollector);
			}
		}else {
			result = createMapper(settings.getAlgorithmType(), settings, timePointsCollector);
		}
		return result;
	}
	
	/**
	 * Creates and returns Reducer object for the given algorithm and round type
	 * @param algoType type of algorithm for which Reducer is created.
	 * @param roundType Map-Reduce round type
	 * @param timePointsCollector in case if algorithm supports output for arbitrary timepoints.
	 * @return Reducer
	 */
	public static TraversableReducer createReducer(AlgorithmType algoType, DPMapReduceRoundType roundType, 
			TimePointsCollector timePointsCollector) 
	{
		TraversableReducer result = null;
		// Unlisted algorithm types return null; roundType is not used in this choice.
		switch(algoType) {
		case KM:
		case LIFETABLE:
		case LEFTCENSORED:
		case INTERVALCENSORED:			
			result = new DPReducer();
			break;
		case RECURRENT:
			result = new DPRecurrentSumReducer(timePointsCollector);
			break;
		}
		
		return result;
	}
	
	/**
	 * Creates and returns Reducer object.
	 * @param params algorithm parameters
	 * @param settings DPSettings
	 * @param dpSharedData DPSharedData
	 * @param timePointsCollector in case if algorithm supports output for arbitrary timepoints.
	 * @param rDataProducer recurrent data producer
	 * @return Reducer
	 */
	public static TraversableReducer createReducer(Parameters params, DPSettings settings, DPSharedData dpSharedData, 
			TimePointsCollector timePointsCollector, RecurrentDataProducer rDataProducer) {
		TraversableReducer result = null;
		
		if (settings.getComponentType() == ComponentType.PRM) {
			if (DPUtils.isRecurrent(params)) {				
				// With no shared data the reducer is the first-round sum reducer; later rounds
				// take the producer-backed reducer.
				DPMapReduceRoundType roundType = DPMapReduceRoundType.ROUND0;
				if (dpSharedData != null) {
					roundType = dpSharedData.getRoundType();
				}
				if (roundType == DPMapReduceRoundType.ROUND0) {
					return new DPRecurrentSumReducer(timePointsCollector);
				}else {
					return new DPRecurrentReducer(rDataProducer);
				}
			}else {
				return new DPReducer();
			}
		}
		
		if (settings.getComponentType() == ComponentType.PDF) {
			return new DPReducer();
		}
		DPMapReduceRoundType roundType = DPMapReduceRoundType.ROUND0;
		if (dpSharedData != null) {
			roundType = dpSharedData.getRoundType();
		}
		
		if (settings.getAlgorithmType() == AlgorithmType.AUTO) {
			if (DPUtils.isRecurrent(params)) {
				return new DPRecurrentSumReducer(timePointsCollector);
			}else {
				if (roundType == DPMapReduceRoundType.ROUND0) { 
					result = new DPReducer();
				}else {
					// Here roundType is not ROUND0, so dpSharedData was non-null and the algorithm
					// chosen in the earlier round applies.
					result = createReducer(dpSharedData.getAlgorithmType(), roundType, timePointsCollector);
				}
			}
		}else {
			result = createReducer(settings.getAlgorithmType(), roundType, timePointsCollector);			
		}

		return result;
	}
	
	/**
	 * Returns custom record channel, created by reducer.
	 * @param channelName
	 * @param inputs
	 * @param keyId
	 * @param minChunkSize
	 * @param maxChunkSize
	 * @return custom record channel
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(final String channelName, TraversableReducer inputs,
			String keyId, final int minChunkSize, final int maxChunkSize) {	
		
		// The minimum chunk size is not checked here and is passed straight to
		// BlockArrayOutputStream.
		if (maxChunkSize <= 0) throw new IllegalArgumentException("Max chunk size <= 0");

		// One BlockID instance is shared and mutated for every block, so each block's id is
		// serialized to bytes before it is changed again.
		final BlockID bid = new BlockID(keyId); 
			
		CustomRecordChannel rc = new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						this.fields = new Fields(new Field[] {
								new Field("BID", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT),  
								new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT)									
								});
					}
				};
			}

			@Override
			public String getName() {
				return channelName;
			}
			
			class CustomRecordIterator extends KeyedRecordIterator {
				private String key = null;
				private Iterator<Tuple2<OpaqueVal, OpaqueVal>> itBlocks = null;
				private TraversableReducer inputs = null;
					
				public CustomRecordIterator(TraversableReducer inputs){
					this.inputs = inputs;
					// Each new iterator rewinds the reducer, so each getRecordIterator() call
					// replays all results from the start.
					inputs.reset();
				}
				
				@Override
				public boolean hasNext() {
					// Blocks left over from the current entry are emitted before the reducer is
					// advanced to the next entry.
					return (itBlocks != null && itBlocks.hasNext()) || inputs.hasNext();
				}

				private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {				
					Tuple2<String, ACSerializable> entry = inputs.next();
					key = entry.first;
					ACSerializable val = entry.second;				
					
					// One entry is serialized into several blocks; each block becomes its own
					// record carrying the same key.
					BlockArrayOutputStream outStream = new BlockArrayOutputStream(minChunkSize, maxChunkSize);
					DataOutput dataOutput = new DataOutputStream(outStream);
	
					try {
						val.writeObject(dataOutput);
					} catch (IOException e) {
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}			

					int blockCount = outStream.blockCount();

					List<Tuple2<OpaqueVal, OpaqueVal>> result = new ArrayList<>(blockCount);				
					// block id used during serialization, block id contain the key inside
					bid.setKey(key);
					bid.setBlockCount(blockCount);
					
					for (int i = 0; i < blockCount; i++) {
						bid.setIndex(i);
						ByteBuffer bufferBlock = ByteBuffer.wrap(bid.write2ByteArray()); 
						ByteBuffer buffer = ByteBuffer.wrap(outStream.block(i)); 					
	
						// Field 0 holds the data block and field 1 the serialized block id, which
						// is the reverse of the BID, BinaryBlock order in the data model.
						result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(buffer), new OpaqueVal(bufferBlock)));
					}
	
					return result;
				}

				@Override
				public KeyedRecord next(){

					// A new entry is built only after the previous entry's blocks are used up; an
					// entry that serializes to zero blocks would make itBlocks.next() throw.
					if (itBlocks == null || !itBlocks.hasNext())
						itBlocks = buildValue().iterator();
	
					Record inRec = new Record() {
						// The block is taken when the record is created, so each next() call uses
						// up exactly one block.
						Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();
	
						@Override
						public DataVal getField(int pos) {
							return (pos == 0)?v.first:v.second;
						}
						@Override
						public int getNumFields() {
							return 2;
						}						
					};
	
					return new KeyedRecord(key, inRec){};
				}
	
				@Override
				public float getProgress() {
					// Progress is not tracked and always reports 0.
					return 0;
				}			
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new CustomRecordIterator(inputs);
			}

		};		
		return rc;
	}
	
	public static ACSerializable createReduceResultObject(RecordIterator recIter, boolean isRecurrent) {
		
		ACSerializable redRes = null;
		
		// Only the first record is read, so the whole result is expected to fit in one record.
		Record keyedRecord = (Record) recIter.next();
		if (isRecurrent) {
			redRes = ACSerializationUtils.readObject(DPRecurrentSumReduceResult.class, keyedRecord);
		}else {
			redRes = ACSerializationUtils.readObject(DPReduceResult.class, keyedRecord);
		}		

		// readObject returning null is treated as a sign that the record was not opaque, and is
		// reported as a serialization error.
		if (redRes == null) {
			log.error("DPMapReduceFactory: record is not OPAQUE, can't create mapper result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		
		return redRes;	
	}
}
