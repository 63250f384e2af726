/*
 * Reduce-side join base: init reads the output streams, their data models and chosen fields from
 * job properties, merges them into one output data model, and maps each output position to a
 * source stream and field index. The iterator from makeRecordIterator collects consecutive input
 * tuples with the same key into one file-backed JoinBinCache per data set. It hands that group to
 * the subclass's joinRecords and serves the joined records before reading on. The joined buffer
 * and the per-key caches are iterator state that is closed and cleared between keys, on failure
 * and in release. When an execution stream is configured, reduce goes through the base class
 * instead of draining the channel directly.
 */
package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollReducerBase;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinBinCache;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.utils.DMMergeUtils;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Base class for common join reducer.
 */
public abstract class JoinReducer extends PollReducerBase<Text, JoinBinRecord> {

    private static final Logger log = Logger.getLogger(JoinReducer. class);
    /** output data model **/
    protected DataModel joinedDataModel;
    /** stream names for join **/
    protected Set<String> streamNames;

    protected Set<String> nonMatchingSources;
    /** data models map **/
    protected Map<String, DataModel> dataModels = new LinkedHashMap<String, DataModel>();

    protected Map<String, Collection<String>> outputFields = new LinkedHashMap<String, Collection<String>>();

    /**
     * One entry per joinedDataModel field position: the source stream, the index of the field in
     * that stream's outputFields list, and the output Field used to pick a typed null.
     */
    protected List<Tuple3<String, Integer, Field>> outputFieldPositions = new ArrayList<Tuple3<String,Integer, Field>>();

    protected List<String> outputStreamOrder = new ArrayList<String>();

    /**
     * Read from execution.xml.reducer; null means reduce drains the input channel itself.
     */
    protected ExecutionStream stream;

    /**
     * Result of the last joinRecords call, owned by the record iterator; clearJoins closes and
     * drops it before each new key is joined.
     */
    protected Iterable<Record> joinedRecordsBuffer = null;
    /** joined records **/
    protected Iterator<Record> joinedRecords = null;


    protected int branchNumber;
    
    @Override
    public void init(TaskContext context) {
        try {
            super.init(context);
            if (log.isEnabledFor(Level.DEBUG)) log.debug("Setup join reducer...");

            MapReduceHelpers.initEngine(context);
            // fs must be set before readOutputFields, which loads each branch data model through
            // it.
            this.fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            readOutputFields(jobProperties);
            // Needs joinedDataModel and outputFields from the previous call.
            getOutputFiledInfo();
            streamNames = new HashSet<String>(getJoinStreams(jobProperties));
            nonMatchingSources = getnonMatchingSources(jobProperties);
            branchNumber = jobProperties.getInt("@branchNumber", 0);
			String strStream = jobProperties. get("execution.xml.reducer");
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Execution stream path : " + strStream);
			if(strStream != null) {
				stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.reducer", fs);
				// Wraps the loaded stream so its application input containers are built for the
				// Reduce side.
				stream = new ExecutionStream(stream) {
	                {
	                    this.applicationInputContainers = JoinReducer.this.makeApplicationInputContainers("Reduce");
	                }
	            };

	            if (log.isEnabledFor(Level.DEBUG)) log.debug("Execution stream xml : " + stream.toXmlString());
			}
            
        } catch(Exception e) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Fail initializing join job reducer", e);
            if (jobContext != null) {
                jobContext.notifyMessage("Fail initializing join job reducer", e);
            }
            // Any setup failure, including a missing branch data model, aborts the task after
            // being logged and reported.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Get non matching data sources
     * 
     * @param jobProperties job properties to scan
     * @return non matching sources set
     */
    private Set<String> getnonMatchingSources(JobProperties jobProperties) {
        Iterator<Pair<String,String>> props;
        Set<String> sources = new HashSet<String>();
        // Only values are kept, so two properties naming the same source give one entry.
        for (props = jobProperties.iterator(); props.hasNext(); ) {
            Pair<String, String> prop = props.next();
            if (prop.getKey().startsWith("@nonMatchingSources-")) {
                sources.add(prop.getValue());
            }
        }

        return sources;
    }

    @Override
    public void reduce(Iterator<Tuple2<Text, JoinBinRecord>> input, Emitter<Binary,Binary> output) {
        // The first emitter seen is kept so the record iterator can report progress through it.
        if (outputEmitter == null) outputEmitter = output;

        if (stream != null) {
        	super.reduce(input, output);
        } else {
        	// Without an execution stream the joined records go straight to the out channel, typed
        	// by joinedDataModel.
        	drainChannel(makeDataChannel(input, joinedDataModel, "out", isMultiPass(stream)));
        }

    }

    /**
     *  Clear join buffer
     */
    private void clearJoins() {
        // Closes and empties the buffer only when it is a RecordsBuffer; both fields are reset in
        // any case so move sees no pending joined records.
        if (joinedRecordsBuffer != null && joinedRecordsBuffer instanceof RecordsBuffer) {
            IOUtils.close((RecordsBuffer)joinedRecordsBuffer);
            ((RecordsBuffer)joinedRecordsBuffer).clear();
        }
        joinedRecordsBuffer = null;
        joinedRecords = null;
    }

    protected RecordIterator makeRecordIterator(final Iterator<Tuple2<Text, JoinBinRecord>> input) {
        // Drops joined records left by an earlier pass before a new input pass starts.
        clearJoins();

        return new RecordIterator() {
            // Key of the group being collected; null until the first tuple.
            String oldKey = null;
            // One cache per data set name for the current key.
            Map<String, RecordsBuffer> groupedValues = new HashMap<String, RecordsBuffer>();
            // Record fetched ahead by move; hasNext and next both call move, which does nothing
            // while this is non-null, so repeated hasNext calls skip no records.
            Record current;
            long recProgressCount = 0;

            @Override
            public boolean hasNext() {
                move();
                return current != null;
            }

            @Override
            public Record next() {
                move();
                Record r = current;
                current = null;
                return r;
            }

            // Always 0; progress goes through outputEmitter.inProgress instead.
            public float getProgress() {
                return 0;
            }

            private void move() {
                if (current == null) {
                    try {
                        // Joined records of the previous key are served first; input is read only
                        // once they run out.
                        if(joinedRecords != null && joinedRecords.hasNext()) {
                            ++recProgressCount;
                            // Progress is signalled at every 1000th served record, e.g. the 1000th
                            // and 2000th, so long join outputs keep the task alive.
                            if ((recProgressCount % 1000) == 0 && outputEmitter != null) {
                                outputEmitter.inProgress();
                            }

                            current = joinedRecords.next();
                        } else {
                            boolean done = false;
                            boolean hasNext = false;
                            // Update progress
                            if(outputEmitter != null) {
                                outputEmitter.inProgress();
                            }

                            // Group incoming records by key and data set
                            while((hasNext = input.hasNext()) && !done) {
                                Tuple2<Text, JoinBinRecord> t = input.next();
                                String key = t._1().toString();
                                JoinBinRecord record = t._2();
                                if(oldKey == null) {
                                    oldKey = key;
                                }
                                // The first tuple of a new key closes the previous group: that
                                // group is joined, then the tuple falls through to the next check
                                // and starts the new group.
                                if(!key.equals(oldKey)) {
                                    // Join record for current key
                                    clearJoins();
                                    joinedRecordsBuffer = joinRecords(groupedValues);
                                    joinedRecords = joinedRecordsBuffer.iterator();
                                    // If the old key joins to nothing, done stays false and
                                    // reading goes on with the new key.
                                    if(joinedRecords.hasNext()) {
                                        current = joinedRecords.next();
                                        done = true;
                                    }
                                    recProgressCount = 0L;
                                    // Per-key caches are closed and emptied so the next key starts
                                    // with none.
                                    clear(groupedValues);
                                    oldKey = key;
                                }
                                if(key.equals(oldKey)) {
                                    // A cache is created the first time a data set shows up for
                                    // this key, so data sets without records for the key have no
                                    // entry.
                                    if(!groupedValues.containsKey(record.getRecordDataSet())) {
                                        groupedValues.put(record.getRecordDataSet(), makeCache(record.getRecordDataSet(),JoinBinCache.class));
                                    }

                                    groupedValues.get(record.getRecordDataSet()).push(record);
                                }
                            }
                            // Input is exhausted and the last group is still unjoined, unless this
                            // pass already produced a record.
                            if(!hasNext && !groupedValues.isEmpty() && !done) {
                                // Last key join records
                                clearJoins();
                                joinedRecordsBuffer = joinRecords(groupedValues);
                                joinedRecords = joinedRecordsBuffer.iterator();
                                // Null when the last key joins to nothing, which ends the
                                // iteration.
                                current = joinedRecords.hasNext() ? joinedRecords.next() : null;
                                clear(groupedValues);
                                recProgressCount = 0L;
                            }
                        }
                    } catch (Exception ex) {
                        if (log.isEnabledFor(Level.ERROR)) log.error("Joining failed ", ex);
                        // Any failure releases both the joined buffer and the per-key caches
                        // before the task is failed.
                        clearJoins();
                        clear(groupedValues);
                        current = null;
                        if (jobContext != null) {
                            jobContext.notifyMessage(ex.getLocalizedMessage(), ex);
                        }
                        throw new IllegalStateException(ex);
                    }
                }
            }
        };
    }

    /**
     * Clears caches for joined values.
     *
     * @param caches hash map with caches
     */
    protected void clear(Map<String,RecordsBuffer> caches) {
        for (Map.Entry<String,RecordsBuffer> cache : caches.entrySet()) {
            IOUtils.close((Closeable) cache.getValue());
        }
        caches.clear();
    }

    /**
     * Returns task.records.cache.size when it is 0 or more; otherwise divides free heap by an
     * estimated row size times splits. The estimate starts at 256 bytes, adds 16 per INT, REAL,
     * DATE, TIME or TIMESTAMP field and 256 for any other storage; e.g. 2 INT fields and 1 string
     * field give 544, and with splits 2 and 1,088,000,000 free bytes the result is 1,000,000
     * records.
     */
    protected int getCacheSize(DataModel inputDM, int splits) {
        int buffersSize = jobProperties.getInt("task.records.cache.size", -1);
        if (buffersSize < 0) {
            int rowSizeMem  = 256;
            if (inputDM != null) {
                for (Field field : inputDM.getFields()) {
                    if (Storage.INT.equals(field.getStorage())) {
                        rowSizeMem += 16; //IntVal
                    } else if (Storage.REAL.equals(field.getStorage())) {
                        rowSizeMem += 16; //RealVal
                    } else if (Storage.DATE.equals(field.getStorage())) {
                        rowSizeMem += 16; //DateVal
                    } else if (Storage.TIMESTAMP.equals(field.getStorage())) {
                        rowSizeMem += 16; //TimestampVal
                    } else if (Storage.TIME.equals(field.getStorage())) {
                        rowSizeMem += 16; //TimeVal
                    } else {
                        rowSizeMem += 256; //StringVal
                    }
                }
            } else {
                // With no data model the row is taken as 25,600 bytes.
                rowSizeMem = rowSizeMem * 100;
            }
            buffersSize = (int) Math.round(Runtime.getRuntime().freeMemory() / (rowSizeMem * splits));
        }

        return buffersSize;
    }

    /**
     * Create buffer cache
     * @return RecordsBuffer
     */
    protected RecordsBuffer makeCache(String name, Class<? extends RecordsBuffer> type) {
        // This free-memory-over-153,600-bytes estimate is replaced whenever dataModels is
        // non-null, which its field initializer makes it.
        int buffersSize  = (int) Math.round(Runtime.getRuntime().freeMemory() / (300L * 512L));
        if(dataModels != null) {
            DataModel inputDM = dataModels.get(name);
            // A name not in dataModels gets the no-model estimate; the divisor is the number of
            // stream models.
            buffersSize = getCacheSize(inputDM, dataModels.size());
        }
        if (log.isEnabledFor(Level.DEBUG)) log.debug("JoinBinCache " + name + " of " + buffersSize + " records");
        // Each cache gets a fresh file path under the working directory named by a generated GUID;
        // a JoinBinCache is built only when that exact class is asked for.
        if (JoinBinCache.class == type) {
            return new JoinBinCache(new File("./" + StringUtils.generateGUID()).getAbsolutePath(), buffersSize, name);
        } else {
            return new RecordsBuffer(new File("./" + StringUtils.generateGUID()).getAbsolutePath(), buffersSize, name);
        }
    }

    /**
     * Join records grouped by data set for one key
     *
     */
    protected abstract Iterable<Record> joinRecords(Map<String,RecordsBuffer> keyGroupedRecords) throws IOException;

    /**
     * Walks streams in outputFields order and fields in list order, pairing each with the
     * joinedDataModel field at the running position; e.g. stream A with fields x, y and stream B
     * with z give positions 0 (A,0), 1 (A,1), 2 (B,0). This relies on the merged model listing
     * fields in that same order.
     */
    private void getOutputFiledInfo() {
        outputFieldPositions.clear();
        for(String streamName : outputFields.keySet()) {
            List<String> fields = (List<String>) outputFields.get(streamName);
            for (int i=0; i<fields.size(); i++) {
                Field field = joinedDataModel.getFields().getField(outputFieldPositions.size());
                outputFieldPositions.add(new Tuple3<String, Integer, Field>(streamName, i, field));
            }
        }
    }

    private void readOutputFields(JobProperties jobProperties) throws IOException{
        boolean hasOutputs = true;
        int streamCount = 0;
        List<Field> dmOutputFields = new ArrayList<Field>();
        while(hasOutputs) {
            streamCount++;
            String outStreamOrdered = jobProperties.get("@outputStream-" + streamCount);
            if(outStreamOrdered != null) {
                outputStreamOrder.add(outStreamOrdered);
                String streamDMPath = jobProperties.get("input.reducer.branch.dm." + outStreamOrdered);
                if(streamDMPath == null) {
                    if (log.isEnabledFor(Level.ERROR)) log.error("Invalid reducer input DataModel for branch " + outStreamOrdered);
                    throw new IOException("Invalid reducer input DataModel for branch " + outStreamOrdered);
                } else {
                    DataModel dm = PropertyUtils.readFileDataModel(jobProperties, "input.reducer.branch.dm." + outStreamOrdered, fs);
                    if(log.isEnabledFor(Level.DEBUG))
                        log.debug("outStreamOrdered: " + outStreamOrdered);

                    if(log.isEnabledFor(Level.DEBUG))
                        log.debug("DM: : "+ dm.toXmlString());
                    dataModels.put(outStreamOrdered, dm);
                    int items = Integer.valueOf(jobProperties.get("@outputStreamFieldsOf-"+outStreamOrdered));
                    List<String> fields = new ArrayList<String>();
                    for(int i=0;i<items;i++) {
                        String field = jobProperties.get("@outputField-"+(i+1)+"-"+outStreamOrdered);
                        if(field != null) {
                            fields.add(field);
                            Field outputDMField = dm.getFields().getField(field);
                            dmOutputFields.add(outputDMField);
                        }
                    }
                    outputFields.put(outStreamOrdered, fields);
                }
            } else {
                hasOutputs = false;
            }
        }
        // The merged output model is built from the selected fields of every stream.
        joinedDataModel = DMMergeUtils.getOutputDataModel(outputFields, dataModels);

        if(log.isEnabledFor(Level.DEBUG))
            log.debug("Reducer DM: "+ joinedDataModel.toXmlString());
    }

    @Override
    public void release() {
        // Also closes any joined buffer still held by an unfinished iterator.
        super.release();
        dataModels.clear();
        clearJoins();
    }

    protected ExecutionStream getStream() {
        return stream;
    }

    protected DataModel getInputDataModel() {
        return joinedDataModel;
    }

    /**
     * Collects values of every property prefixed join_branch-; duplicates stay in this list but
     * collapse in the HashSet init builds.
     */
    protected static ArrayList<String> getJoinStreams(JobProperties jobProperties) {
        ArrayList<String> joinStreams = new ArrayList<String>();
        Iterator<Pair<String,String>> props;
        for (props = jobProperties.iterator(); props.hasNext(); ) {
            Pair<String, String> prop = props.next();
            if (prop.getKey().startsWith("join_branch-")) {
                joinStreams.add(prop.getValue());
            }
        }

        return joinStreams;
    }
}
