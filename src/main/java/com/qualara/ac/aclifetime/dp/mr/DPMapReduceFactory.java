/*
 * Builds the map and reduce stages of the DP computation and wraps their results as record
 * channels. createMapOutput picks a mapper from the settings and shared data, runs it over the
 * input, and returns either the recurrent mapper's own channels or one channel carrying the
 * serialized map results. createReduceOutput does the same with a reducer: in recurrent round one
 * it returns the reducer's channels, and otherwise it returns one channel that streams each reduce
 * result as binary blocks. The component type, subject field index, algorithm type and round type
 * carried in DPSharedData drive every choice. createReduceResultObject reads a streamed result
 * back into an object.
 */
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

import org.apache.log4j.Logger;

public class DPMapReduceFactory {
    private static final Logger log = Logger.getLogger(DPMapReduceFactory.class);

    public static Traversable<? extends RecordChannel> createMapOutput(Parameters params, DPSettings settings, VarList varList, DataInput sharedData,
            DPSharedData dpSharedData, RecordIterator dataIter, TimePointsCollector timePointsCollector) {
        Mapper mapper = createMapper(settings, dpSharedData, timePointsCollector);
        // The raw shared-data input reaches the mapper only on a pass without DPSharedData;
        // otherwise the mapper receives null.
        mapper.initMapper(params, varList, dpSharedData == null ? sharedData : null);
        mapper.processRecords(dataIter);
        final Map<String, ACSerializable> mapResults = mapper.getMapperResults();
        // These casts require createMapper to have returned the matching recurrent mapper type for
        // these settings.
        if (DPUtils.isRecurrent(params)){
            if (settings.getComponentType() == ComponentType.PRM){
                return ((DPRecurrentMapper2)mapper).getRecordChannels();
            }
            return ((DPRecurrentMapper)mapper).getRecordChannels();
        }
        // A one-shot traversable: the first next call builds the single channel, with a fresh UID
        // as its block key, and sets hasNext to false for every later call.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                        "mapResultsChannel", mapResults, new UID().toString(),
                        1024, true);
            }
        };
    }
    
    /**
     * Returns true only when the parameters are recurrent, shared data is present and that shared
     * data reports ROUND1.
     */
    private static boolean isRecurrentRound1(Parameters params, DPSettings settings, DPSharedData dpSharedData){
        if (!DPUtils.isRecurrent(params))
            return false;
        if (dpSharedData == null)
            return false;
        if (dpSharedData.getRoundType() != DPMapReduceRoundType.ROUND1)
            return false;
        return true;
    }

    public static Traversable<? extends RecordChannel> createReduceOutput(Parameters params, DPSettings settings,
            VarList varList, DataInput sharedData, DPSharedData dpSharedData, RecordChannel mapResults, TimePointsCollector timePointsCollector,
            RecurrentDataProducer dpRecordProducer) {
        
        final TraversableReducer reducer = createReducer(params, settings, dpSharedData, timePointsCollector, dpRecordProducer);
        reducer.initReducer(params, varList, sharedData, mapResults);
        // In recurrent round one the reducer supplies its own channels, so the cast relies on
        // createReducer having built a DPRecurrentReducer for that round.
        if (isRecurrentRound1(params, settings, dpSharedData)){
            return ((DPRecurrentReducer)reducer).getRecordChannels();
        }
        // The same one-shot pattern as the map side, with blocks between 1024 bytes and 32 << 20 =
        // 33,554,432 bytes (32 MiB).
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return generateCustomRecordChannelMultiChunks("redResultsChannel",
                        reducer, new UID().toString(), 1024, 32 << 20);
            }
        };
    }

    /**
     * KM, LIFETABLE, LEFTCENSORED and INTERVALCENSORED share DPMapper, and RECURRENT gets
     * DPRecurrentMapper. Any other value, AUTO for example, falls through to null.
     */
    public static Mapper createMapper(AlgorithmType algoType, DPSettings settings, TimePointsCollector timePointsCollector) {
        switch (algoType) {
        case KM:
        case LIFETABLE:
        case LEFTCENSORED:
        case INTERVALCENSORED:
            return new DPMapper(timePointsCollector);
        case RECURRENT:
            return new DPRecurrentMapper();
        }
        return null;
    }
    
    /**
     * Component type is checked first (PRM, then PDF), then the subject field, then the algorithm
     * type. For example, AUTO with no subject field and no shared data gives DPAlgoChoiceMapper;
     * once shared data exists, the algorithm it carries picks the mapper.
     */
    public static Mapper createMapper(DPSettings settings, DPSharedData dpSharedData, TimePointsCollector timePointsCollector) {
        if (settings.getComponentType() == ComponentType.PRM){
            // A subject field index other than -1 selects a recurrent mapper in every branch that
            // checks it.
            if (settings.getSubjectFieldIndex() != -1){
                return new DPRecurrentMapper2();
            }
            return new DPMapper(timePointsCollector);
        } else if (settings.getComponentType() == ComponentType.PDF){
            if (settings.getSubjectFieldIndex() != -1){
                return new DPRecurrentMapper();
            } else {
                return new DPMapper(timePointsCollector);
            }
        }
        
        if (settings.getAlgorithmType() == AlgorithmType.AUTO) {
            if (settings.getSubjectFieldIndex() != -1){
                return new DPRecurrentMapper();
            }
            if (dpSharedData == null) {
                return new DPAlgoChoiceMapper(timePointsCollector);
            } else {
                AlgorithmType algorithmType = dpSharedData.getAlgorithmType();
                return createMapper(algorithmType, settings, timePointsCollector);
            }
        } else {
            return createMapper(settings.getAlgorithmType(), settings, timePointsCollector);
        }
    }

    /**
     * KM, LIFETABLE, LEFTCENSORED and INTERVALCENSORED get DPReducer, and RECURRENT gets
     * DPRecurrentSumReducer. Other values, such as AUTO, return null.
     */
    public static TraversableReducer createReducer(AlgorithmType algoType, DPMapReduceRoundType mrRoundType, TimePointsCollector timePointsCollector) {
        switch (algoType) {
        case KM:
        case LIFETABLE:
        case LEFTCENSORED:
        case INTERVALCENSORED:
            return new DPReducer();
        case RECURRENT:
            return new DPRecurrentSumReducer(timePointsCollector);
        }
        return null;
    }

    /**
     * Mirrors createMapper. PRM and PDF are decided first; after that the round type taken from
     * shared data, defaulting to ROUND0, and the algorithm type pick the reducer.
     */
    public static TraversableReducer createReducer(Parameters params, DPSettings settings, DPSharedData dpSharedData, TimePointsCollector timePointsCollector, RecurrentDataProducer dpRecordProducer) {
        if (settings.getComponentType() == ComponentType.PRM){
            if (DPUtils.isRecurrent(params)){
                DPMapReduceRoundType mrRoundType = DPMapReduceRoundType.ROUND0;
                if (dpSharedData != null){
                    mrRoundType = dpSharedData.getRoundType();
                }
                // For recurrent PRM, round zero sums with the collector, and any later round uses
                // DPRecurrentReducer with the record producer.
                if (mrRoundType == DPMapReduceRoundType.ROUND0){
                    return new DPRecurrentSumReducer(timePointsCollector);
                } else {
                    return new DPRecurrentReducer(dpRecordProducer);
                }
            }
            return new DPReducer();
        } else if (settings.getComponentType() == ComponentType.PDF){
            return new DPReducer();
        }
        
        // With no shared data the pass counts as round zero.
        DPMapReduceRoundType mrRoundType = DPMapReduceRoundType.ROUND0;
        if (dpSharedData != null){
            mrRoundType = dpSharedData.getRoundType();
        }
        if (settings.getAlgorithmType() == AlgorithmType.AUTO) {
            if (DPUtils.isRecurrent(params)){
                return new DPRecurrentSumReducer(timePointsCollector);
            }
            // Under AUTO, round zero always uses DPReducer. Reaching the else branch means the
            // round came from dpSharedData, so it is non-null on the next line.
            if (mrRoundType == DPMapReduceRoundType.ROUND0) {
                return new DPReducer();
            } else {
                AlgorithmType algorithmType = dpSharedData.getAlgorithmType();
                return createReducer(algorithmType, mrRoundType, timePointsCollector);
            }
        } else {
            return createReducer(settings.getAlgorithmType(), mrRoundType, timePointsCollector);
        }
    }

    /**
     * Each call to getRecordIterator makes a new iterator that resets and re-traverses the same
     * reducer. Every reducer entry is serialized into blocks, and each block becomes one two-field
     * record: field 0 holds the block bytes and field 1 holds the serialized BlockID.
     */
    public static CustomRecordChannel generateCustomRecordChannelMultiChunks(final String channelName,
            final TraversableReducer inputs, String bidKey, final int minChunkSize, final int maxChunkSize) {
        // A non-positive maximum is rejected before any channel is built.
        if (maxChunkSize <= 0) {
            throw new IllegalArgumentException("Max chunk size <= 0");
        }
        // One BlockID is reused and mutated for every block; write2ByteArray captures its bytes
        // before the next change.
        final BlockID bid = new BlockID(bidKey);
        return new CustomRecordChannel() {
            @Override
            public DataModel getDataModel() {
                return new DataModel() {
                    {
                        fields = new Fields(new Field[] {
                                new Field("BID", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT),
                                new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT) });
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

                public CustomRecordIterator(TraversableReducer inputs) {
                    this.inputs = inputs;
                    // The reset makes iteration start from the reducer's first entry.
                    inputs.reset();
                }

                @Override
                public boolean hasNext() {
                    // More records remain while the current entry has unsent blocks or the reducer
                    // has further entries.
                    return (itBlocks != null && itBlocks.hasNext()) || inputs.hasNext();
                }

                /**
                 * Takes the next reducer entry, serializes its value into a chunked stream and
                 * pairs each block with its id. For example, a value split into 3 blocks yields
                 * three tuples whose ids carry block count 3 and indices 0, 1 and 2, all under the
                 * entry's key.
                 */
                private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {
                    Tuple2<String, ACSerializable> entry = inputs.next();
                    this.key = entry.first;
                    ACSerializable val = entry.second;

                    BlockArrayOutputStream outStream = new BlockArrayOutputStream(
                            minChunkSize, maxChunkSize);
                    DataOutput dataOutput = new DataOutputStream(outStream);
                    try {
                        val.writeObject(dataOutput);
                    } catch (IOException e) {
                        throw new ACException(ACMessages.SERIALIZATION_ERROR);
                    }
                    int blockCount = outStream.blockCount();
                    List<Tuple2<OpaqueVal, OpaqueVal>> result = new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(
                            blockCount);

                    bid.setKey(this.key);
                    bid.setBlockCount(blockCount);

                    for (int i = 0; i < blockCount; ++i) {
                        bid.setIndex(i);
                        ByteBuffer bufferBlock = ByteBuffer.wrap(bid.write2ByteArray());
                        ByteBuffer buffer = ByteBuffer.wrap(outStream.block(i));
                        result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(buffer),
                                new OpaqueVal(bufferBlock)));
                    }

                    return result;
                }

                @Override
                public KeyedRecord next() {
                    // A new entry is serialized only after every block of the previous entry has
                    // been emitted.
                    if (itBlocks == null || (!itBlocks.hasNext())) {
                        this.itBlocks = buildValue().iterator();
                    }

                    Record inRec = new Record() {
                        // The field initializer takes the next block when the record is
                        // constructed, so each record consumes exactly one block.
                        Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();

                        @Override
                        public DataVal getField(int pos) {
                            return pos == 0 ? v.first : v.second;
                        }

                        @Override
                        public int getNumFields() {
                            return 2;
                        }
                    };
                    // All blocks of one entry share that entry's key.
                    return new KeyedRecord(this.key, inRec) {
                    };
                }

                @Override
                public float getProgress() {
                    // Progress is always reported as 0.
                    return 0;
                }
            }

            @Override
            public KeyedRecordIterator getRecordIterator() {
                return new CustomRecordIterator(inputs);
            }
        };
    }

    /**
     * Only the first record of the iterator is read. The flag selects the recurrent sum result
     * class or the plain reduce result class, and a null from readObject is logged and turned into
     * a serialization ACException.
     */
    public static ACSerializable createReduceResultObject(RecordIterator iterator, boolean isRecurrent) {
        ACSerializable redRes = null;
        Record keyedRecord = (Record) iterator.next();
        Class<? extends ACSerializable> resultClass = isRecurrent ? DPRecurrentSumReduceResult.class : DPReduceResult.class;
        redRes = ACSerializationUtils.readObject(resultClass, keyedRecord);
        if (redRes == null) {
            log.error("DPMapReduceFactory: record is not OPAQUE, can't create mapper result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return redRes;
    }

}
