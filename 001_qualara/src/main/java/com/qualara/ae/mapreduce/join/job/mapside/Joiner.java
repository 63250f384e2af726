/*
 * Abstract base that turns grouped input tuples into one Iterator of joined records. hasNext takes
 * tuples one by one, hands each tuple's per-source JoinBinRecord map to the subclass's join and
 * yields the first non-null result. Once input runs out, it asks getOuters for the leftover outer
 * records and yields those. readOutputFields loads each output stream's data model and chosen
 * field names from numbered job properties and merges them into joinedDataModel.
 * getOutputFiledInfo works from the maps that readOutputFields fills, so it has to come after it.
 */
package com.qualara.ae.mapreduce.join.job.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.utils.DMMergeUtils;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Joiner implements Iterator<Record> {

    private static final Logger log = LogManager.getLogger(Joiner.class);

    protected JobProperties properties;
    protected TaskContext jobContext;
    protected Map<String, DataModel> dataModels = new LinkedHashMap<String, DataModel>(3);

    protected Map<String, Collection<String>> outputFields = new LinkedHashMap<String, Collection<String>>(3);
    protected List<String> outputStreamOrder = new ArrayList<String>();

    protected DataModel joinedDataModel;

    protected Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input;

    /**
     * This is a one-record lookahead. The true value in recordVisited means no unconsumed record
     * is cached, so hasNext must fetch. The false value means hasNext already fetched, and
     * repeated calls answer without reading more input.
     */
    private Record currentRecord;
    private boolean recordVisited = true;

    protected HashSet<String> nonMatchingSources;
    /**
     * Set to the current tuple's key just before join is called, so it is readable during that
     * call.
     */
    protected JoinRecordsKey recordKey;

    /**
     * Stays null until input is exhausted. When getOuters returns null, it stays null and
     * getOuters is asked again on each later hasNext.
     */
    private Iterator<Record> outerRecords;

    /**
     * Holds one (stream name, field position, storage) triple per output field, ordered by stream
     * and then by field.
     */
    protected List<Tuple3<String, Integer, Storage>> outputFieldPositions = new ArrayList<Tuple3<String,Integer,Storage>>();

    public Joiner(TaskContext jobContext, Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input) {
        this.jobContext = jobContext;
        this.properties = jobContext.getJobProperties();
        this.input = input;

        nonMatchingSources = getnonMatchingSources(properties);
    }

    public abstract Record join(Map<String, JoinBinRecord> records);
    public abstract Collection<Record> getOuters();

    public boolean hasNext() {
        if(!recordVisited) {
            return (currentRecord == null) ? false : true;
        }

        // Tuples for which join returns null are skipped, and the loop keeps pulling until one
        // yields a record.
        while (input.hasNext()) {
            Tuple2<JoinRecordsKey, JoinRecordsValue> tuple = input.next();

            Map<String, JoinBinRecord> records = tuple._2().getValues();
            recordKey = tuple._1();
            Record joinedRecord = join(records);

            if(joinedRecord != null) {
                currentRecord = joinedRecord;
                recordVisited = false;
                return true;
            }
        }

        if(outerRecords == null) {
            Collection<Record> outers = getOuters();
            if(outers != null) {
                if(log.isEnabled(Level.DEBUG)) {
                    log.debug("Outer records: " + outers.size());
                }

                outerRecords = outers.iterator();
            }
        }

        if(outerRecords != null && outerRecords.hasNext()) {
            currentRecord = outerRecords.next();
            recordVisited = false;

            return true;
        }

        // With currentRecord cleared and recordVisited still true, next() returns null, and a
        // later hasNext rechecks input and the outer records.
        currentRecord = null;
        return false;
    }

    /**
     * next never fetches. It returns what the last hasNext cached, so it gives null before any
     * hasNext and the same record again on a repeated call.
     */
    public Record next() {
        recordVisited = true;
        return currentRecord;
    }

    /**
     * remove only logs and does not throw, so callers get no signal that nothing was removed.
     */
    public void remove() {
        if(log.isEnabled(Level.ERROR)) {
            log.error("Remove from map side join iterator is not supported");
        }
    }

    protected void getOutputFiledInfo() {

        outputFieldPositions.clear();

        for(String streamName : outputFields.keySet()) {
            // The cast holds because readOutputFields stores an ArrayList for each stream.
            List<String> fields = (List<String>)outputFields.get(streamName);

            DataModel dm = dataModels.get(streamName);
            for(String fieldName : fields) {

                int pos = dm.getFields().getFieldPos(fieldName);

                Storage storage = dm.getFields().getField(pos).getStorage();
                outputFieldPositions.add(new Tuple3<String, Integer, Storage>(streamName, pos, storage));
            }
        }
    }

    /**
     * Read the information about the fields in output
     * @param jobProperties
     * @throws IOException if a branch has no reducer input data model
     */
    protected void readOutputFields(JobProperties jobProperties) throws IOException {
        boolean hasOutputs = true;
        int streamCount = 0;

        List<Field> dmOutputFields = new ArrayList<Field>();
        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

        // Streams are numbered from 1, and the scan stops at the first missing "@outputStream-N".
        // If -1 and -2 are set and -3 is not, two streams load, and any later numbers after a gap
        // are never read.
        while(hasOutputs) {
            streamCount++;

            String outStreamOrdered = jobProperties.get("@outputStream-" + streamCount);
            if(outStreamOrdered != null) {
                outputStreamOrder.add(outStreamOrdered);
                String streamDMPath =  jobProperties.get("input.reducer.branch.dm." + outStreamOrdered);

                if (streamDMPath == null) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Invalid reducer input DataModel for branch " + outStreamOrdered);
                    }
                    throw new IOException("Invalid reducer input DataModel for branch " + outStreamOrdered);
                }


                DataModel dm = PropertyUtils.readFileDataModel(jobProperties, "input.reducer.branch.dm." + outStreamOrdered, fs);
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("outStreamOrdered: " + outStreamOrdered);
                }

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("DM: : " + dm.toXmlString());
                }

                dataModels.put(outStreamOrdered, dm);

                // Integer.valueOf throws NumberFormatException if the count property is missing or
                // not numeric.
                int items = Integer.valueOf(jobProperties.get("@outputStreamFieldsOf-" + outStreamOrdered));
                List<String> fields = new ArrayList<String>();
                for(int i = 0; i < items; i++) {
                    // Field indices are 1-based, and absent ones are skipped. For example, a count
                    // of 3 with only fields 1 and 3 set leaves the stream two fields.
                    String field = jobProperties.get("@outputField-" + (i+1) + "-" + outStreamOrdered);
                    if(field != null) {
                        fields.add(field);
                        Field outputDMField =  dm.getFields().getField(field);
                        dmOutputFields.add(outputDMField);
                    }
                }

                outputFields.put(outStreamOrdered, fields);
            } else {
                hasOutputs = false;
            }

        }



        joinedDataModel = DMMergeUtils.getOutputDataModel(outputFields, dataModels);
        if(log.isEnabled(Level.DEBUG)) {
            log.debug("Reducer DM: " + joinedDataModel.toXmlString());
        }

    }

    protected String stringify(Record rec) {

        StringBuilder sb = new StringBuilder();
        // Every field is prefixed with a comma, so fields a and b give ",a,b", and a record with
        // no fields gives an empty string.
        for (int i = 0; i < rec.getNumFields(); i++) {
          sb.append("," +rec.getField(i).toString());
        }

         return sb.toString();
    }

    /**
     * Get the sources that their records go outside the my partition when checking the
     * Full Outer join case is set
     * @param jobProperties
     * @return  List<String> list of any source that should exclude their records
     *                       when make the outerjoin within the my partition only
     *
    **/
    private HashSet<String> getnonMatchingSources(JobProperties jobProperties) {
        HashSet<String> sources = new HashSet<String>();
        // this info could be cached and check only once
        @SuppressWarnings("rawtypes")
        Iterator props = jobProperties.iterator();
        // Every job property is scanned each time a Joiner is constructed.
        while(props.hasNext()) {
            @SuppressWarnings("unchecked")
            Pair<String, String> prop = (Pair<String, String>)props.next();
            if(prop.getKey().startsWith("@nonMatchingSources-")) {
                sources.add(prop.getValue());
            }
        }
        return sources;
    }

    /**
     * Clears the per-stream metadata, but joinedDataModel, outputFieldPositions and the input
     * iterator keep their contents.
     */
    public void release() {
       dataModels.clear();
       outputFields.clear();
       outputStreamOrder.clear();
    }

}
