/*
 * Reduces a stream of joined input records into one output record for each run of consecutive
 * records that share the same $edslinenum$ value, and serves those records through a single output
 * channel. setInputData must run first. It picks the input channel whose name starts with the
 * configured eds name and reads an optional taxonomy graph from the first record of a "shareData"
 * channel. It then builds the base output data model and creates a records buffer under a fresh
 * temp path. The first getDataModel call on the output channel drains the input, fills the buffer,
 * gathers per-field statistics and returns a model enriched with them. Record iterators read only
 * that buffer, so they see nothing before that call.
 */
package com.qualara.ac.gttdirector.components;

import com.qualara.ae.gtthelpers.FieldRangeValues;
import com.qualara.ae.gtthelpers.GttDataModelBuilder;
import com.qualara.ae.gtthelpers.GttSettings;
import com.qualara.ae.gtthelpers.StatisticsHelper;
import com.qualara.ae.gtthelpers.TaxonomyHelper;
import com.qualara.ae.pathservice.PathService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.json.graph.PropertyGraphHelper;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GttReducerComponent implements AnalyticComponent, RecordProducer, MultiDataPass, Progressable {

    private static final Logger log = LogManager.getLogger(GttReducerComponent.class);

    private ComponentContext componentContext;

    private GttSettings gttSettings; // Component settings

    private RecordChannel inputJoinedChannel; // eds_joined channel
    /**
     * Positioned on the joined input, and replaced with a fresh iterator after each drain pass so
     * the input can be read from the start again.
     */
    private RecordIterator inputRecIterator = null; // eds_joined iterator
    private String taxonomy = null;
    /**
     * Parsed from the shareData channel; it stays null when that channel is absent or its first
     * field is empty, and is passed as is to the data model builder and the taxonomy lookups.
     */
    private PropertyGraph taxonomyGraph = null;

    /**
     * Base output model built in setInputData; every constructed record reports exactly its field
     * count and resolves its fields by position in it.
     */
    private DataModel outputDM = null;
    /**
     * Cache of the statistics-enriched model; it stays null until a drain pass finishes without an
     * exception, so a failed pass is tried again on the next getDataModel call.
     */
    private DataModel refreshedDM = null;

    /**
     * Look-ahead carried between combineIntoOneRecord calls: it holds the first record of the next
     * line-number group once a group is closed, and is null once input ends.
     */
    private Record lastInputRec = null;
    private boolean isCanceled = false;
    /**
     * Set by the first combineIntoOneRecord call, so getProgress jumps from 0 to 100 at that
     * point.
     */
    private boolean isDone = false;

    /**
     * Keyed by output field name; it holds the ranges, labels and valid values seen while
     * generateDM is true, in the order fields were first read.
     */
    private Map<String, FieldRangeValues> statistics = new LinkedHashMap<String, FieldRangeValues>();

    /**
     * Handed to the data model builder as a one-element array.
     */
    private int[] predicateFieldNum = { 0 };
    /**
     * Turns statistics gathering on inside constructed records; it is true only while
     * createOutputDataModel drains the input.
     */
    private boolean generateDM = false;

    /**
     * Holds the reduced records that output iterators replay; it is sized from outputDM, so it can
     * only be created after that model exists.
     */
    private RecordsBuffer recordsBuffer;

    @Override
    public void cancel() {
        // The hasNext of every output iterator checks this flag, so readers stop at their next
        // check after a cancel.
        isCanceled = true;
        // clear the buffer if needed
        if (recordsBuffer != null) {
            recordsBuffer.release();
        }
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        return AFUtils.toTraversable(createDataChannel());
    }

    /**
     * A fresh iterator is taken from the buffer each time a record iterator is requested, so it
     * only sees records if the buffer is filled first. getDataModel triggers that filling.
     */
    private RecordChannel createDataChannel() {
        return new RecordChannel() {
            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    final Iterator<Record> its = recordsBuffer.iterator();

                    @Override
                    public float getProgress() {
                        // Progress is coarse: 0 while buffered records remain and 100 once the
                        // buffer iterator is exhausted.
                        return its.hasNext() ? 0f : 100f;
                    }

                    @Override
                    public Record next() {
                        return its.next();
                    }

                    @Override
                    public boolean hasNext() {
                        if (isCanceled) {
                            return false;
                        }
                        return its.hasNext();
                    }
                };
            }

            @Override
            public String getName() {
                return "gtt_reduce_data_channel";
            }

            @Override
            public DataModel getDataModel() {
                // Calling this is what fills the buffer; see createOutputDataModel.
                return createOutputDataModel();
            }
        };
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new GttReducerComponentDescriptor();
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.componentContext = context;
        gttSettings = new GttSettings(parameters);
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    /**
     * Assumes at least one channel name starts with the eds name, since the output model is built
     * from that channel's model after the loop.
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        if (inputData != null) {
            Traversable<RecordChannel> recordChannels = inputData.build();
            while (recordChannels.hasNext()) {
                RecordChannel channel = recordChannels.next();
                String name = channel.getName();

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("input data name:" + name);
                }

                // A prefix match: when several channels match, the last one seen wins.
                if (name.startsWith(gttSettings.getEdsName())) {
                    inputJoinedChannel = channel;
                    inputRecIterator = inputJoinedChannel.getRecordIterator(); // initialize iterator
                } else if ("shareData".equals(name)) {
                    // Only the first record's first field is read, and it must be a StringVal
                    // holding the taxonomy JSON.
                    RecordIterator ri = channel.getRecordIterator();
                    if (ri != null && ri.hasNext()) {
                        Record rec = ri.next();
                        if (rec.getNumFields() > 0) {
                            taxonomy = ((StringVal) rec.getField(0)).getVal();
                            if (taxonomy != null && !taxonomy.isEmpty()) {
                                taxonomyGraph = PropertyGraphHelper.jsonToPropertyGraph(taxonomy);
                            }
                        }
                    }
                }
                // ignore other input data set.
            }
        }

        // construct output data model from input settings
        outputDM = new GttDataModelBuilder(gttSettings.getGcdsMap(), gttSettings.getEdsOutputFields(),
                taxonomyGraph).genGttDataModel(inputJoinedChannel.getDataModel(), predicateFieldNum);

        if (log.isEnabled(Level.DEBUG)) {
            log.debug("GttRecueDM:" + outputDM.toXmlString());
        }

        // The buffer size is derived from outputDM, so this must come after the model is built.
        recordsBuffer = createRecordsBuffer();
    }

    private RecordsBuffer createRecordsBuffer() {
        // Each buffer gets a new GUID-named path under the engine temp path, so a buffer rebuilt
        // after a failed pass does not share the old one's location.
        PathService pathService = ServiceRegistrar.get().getService(PathService.class);
        Path tempPath = pathService.getAnalyticEngineTempPath();

        return new RecordsBuffer(tempPath.appendPart(StringUtils.generateGUID()).asString(),
                getCacheRecordSize(outputDM), "gttReducer");
    }

    @Override
    public void release() {
        // Release the records buffer if needed
        if (recordsBuffer != null) {
            recordsBuffer.release();
        }
    }

    @Override
    public float getProgress() {
        return isDone ? 100f : 0f;
    }

    /**
     * Returns the next reduced record, or null once both the input and the look-ahead are used up.
     * Records are grouped while their line number stays the same; a record with another number
     * closes the group and is kept in lastInputRec for the next call. For line numbers A, A, B,
     * the first call reads A1 and A2, sees B1, builds from A2 and keeps B1. The second call starts
     * from B1, reaches end of input and builds from B1. The third call returns null.
     */
    private Record combineIntoOneRecord() {
        // Grouping for the current line number only: gcds name to function name to that group's
        // records, in arrival order.
        Map<String, Map<String, java.util.List<Record>>> eachEdsRecJoinerMap = new LinkedHashMap<String, Map<String, java.util.List<Record>>>();
        Map<String, DataVal> rtnDataVals = new LinkedHashMap<String, DataVal>();

        String prevEdsLineNum = null;
        Record newRec = null;
        Record currRec = lastInputRec;

        lastInputRec = null;

        // The look-ahead keeps the loop running even when the iterator is already exhausted, so
        // the final group is still built.
        while (inputRecIterator.hasNext() || currRec != null) {

            if (currRec == null) {
                currRec = inputRecIterator.next();
            }

            String curLineNum = getLineNumber(currRec);

            if (prevEdsLineNum != null && !prevEdsLineNum.equals(curLineNum)) {
                // new line number, construct record
                // save the current record as lastInputRec here
                rtnDataVals.putAll(generateNewRecordDataVal(eachEdsRecJoinerMap));
                // Built from lastInputRec, the last record of the closing group, not from currRec,
                // which belongs to the next group and has not been placed in the map.
                newRec = constructRec(lastInputRec, rtnDataVals);
                lastInputRec = currRec;
                break;
            } else {
                prevEdsLineNum = curLineNum;
            }

            // Otherwise, just place the current record into the map
            placeRecIntoMap(currRec, eachEdsRecJoinerMap);
            lastInputRec = currRec;

            if (!inputRecIterator.hasNext()) {
                // end of input, construct record from the current record
                rtnDataVals.putAll(generateNewRecordDataVal(eachEdsRecJoinerMap));
                newRec = constructRec(currRec, rtnDataVals);
                lastInputRec = null;
                break;
            }

            currRec = null;  // avoid an endless loop.

        }

        isDone = true;
        return newRec;

    }

    /**
     * Returns a lazy record in which each getField call resolves its value at read time. The value
     * comes first from the same-named input field of currentRecord, then from the generated
     * name-value map, and otherwise is a null value made by the settings. A null currentRecord
     * gives null.
     */
    private Record constructRec(final Record currentRecord, final Map<String, DataVal> rtnDataVals) {
        if (currentRecord == null) {
            return null;
        }

        final Fields inputFields = inputJoinedChannel.getDataModel().getFields();

        return new Record() {

            @Override
            public int getNumFields() {
                return outputDM.getFields().getNumberOfFields();
            }

            @Override
            public DataVal getField(int pos) {
                DataVal value = null;
                Field field = outputDM.getFields().getField(pos);
                Integer index = inputFields.getFieldPos((field.getName()));
                if (index != null && index >= 0) {
                    value = currentRecord.getField(index);
                } else {
                    if (rtnDataVals.containsKey(field.getName())) {
                        value = rtnDataVals.get(field.getName());
                    } else {
                        value = gttSettings.makeNullDataVal(field);
                    }
                }

                // Statistics are recorded only on reads made while generateDM is set. An entry is
                // created even for fields whose values are null or typeless, and such fields then
                // get no range data.
                if (GttReducerComponent.this.generateDM) {
                    FieldRangeValues fieldRangeValues = statistics.get(field.getName());
                    if (fieldRangeValues == null) {
                        fieldRangeValues = new FieldRangeValues();
                        statistics.put(field.getName(), fieldRangeValues);
                    }
                    if (value.isNull() || field.getMeasure() == Measure.TYPELESS) {
                        return value;
                    }
                    BaseFieldContent baseFieldContent = field.getBaseFieldContent();
                    // Continuous fields track min, max and any label the base content gives the
                    // value; every other measure records the value as a valid value.
                    if (field.getMeasure() == Measure.CONTINUOUS) {
                        String label = StatisticsHelper.lookupContinuousLabel(value, baseFieldContent);
                        if (label != null) {
                            fieldRangeValues.addValueLabel(value.getUnderlyingValue().toString(), label);
                        }
                        fieldRangeValues.setMax(StatisticsHelper.lookupMax(value, fieldRangeValues.getMax()));
                        fieldRangeValues.setMin(StatisticsHelper.lookupMin(value, fieldRangeValues.getMin()));
                    } else {
                        fieldRangeValues.addValidValue(value.getUnderlyingValue().toString(),
                                StatisticsHelper.lookupCategorialValidValue(value, baseFieldContent));
                    }
                }
                return value;
            }

        };
    }

    /**
     * A missing or null line number counts as the empty string, so consecutive records without one
     * fall into a single group.
     */
    private String getLineNumber(Record curRecord) {
        String lineNum = "";
        Fields inputFields = inputJoinedChannel.getDataModel().getFields();
        Integer edsLineNum = inputFields.getFieldPos("$edslinenum$");
        DataVal dataVal = curRecord.getField(edsLineNum);
        if (dataVal == null || dataVal.isNull()) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("No eds line number");
            }
        } else {
            lineNum = ((StringVal) dataVal).getVal();
        }
        return lineNum;
    }

    /**
     * Records without a $gcdsname$ field, or with a null underlying value, are grouped under the
     * empty name.
     */
    private String getGcdsName(Record curRecord) {
        String gcdsName = "";
        Fields inputFields = inputJoinedChannel.getDataModel().getFields();
        Integer index = inputFields.getFieldPos("$gcdsname$");
        if (index == null) {
            return gcdsName;
        }

        DataVal dataVal = curRecord.getField(index);
        if (dataVal.getUnderlyingValue() != null) {
            gcdsName = dataVal.getUnderlyingValue().toString();
        }
        return gcdsName;
    }

    private String getFunctionName(Record curRecord) {
        String funName = "";
        Fields inputFields = inputJoinedChannel.getDataModel().getFields();
        Integer genFieldIndex = inputFields.getFieldPos("$functionname$");
        DataVal funcNameVal = curRecord.getField(genFieldIndex);
        if (funcNameVal != null && !funcNameVal.isNull()) {
            funName = ((StringVal) funcNameVal).getVal();
        }
        return funName;
    }

    /**
     * The gcds entry is created before the function name is checked, so a record with no function
     * name still leaves an empty entry, which generateNewRecordDataVal then passes over.
     */
    private void placeRecIntoMap(Record rec, Map<String, Map<String, java.util.List<Record>>> eachEdsRecJoinerMap) {
        String gcdsName = getGcdsName(rec);
        Map<String, List<Record>> funRecordsMap = eachEdsRecJoinerMap.get(gcdsName);
        if (funRecordsMap == null) {
            funRecordsMap = new LinkedHashMap<String, java.util.List<Record>>();
            eachEdsRecJoinerMap.put(gcdsName, funRecordsMap);
        }

        String funName = getFunctionName(rec);

        if (funName == null || funName.isEmpty()) {
            return;
        }
        List<Record> list = funRecordsMap.get(funName);
        if (list == null) {
            list = new ArrayList<Record>();
            funRecordsMap.put(funName, list);
        }
        list.add(rec);
    }

    /**
     * Flattens the grouping into generated output values. For each gcds name, its "key" attribute
     * lists the spatial fields and "attributes" lists the others. Each function that has records
     * adds its values to the one shared map. Every gcds name found in the input must be present in
     * the configured gcds map.
     */
    private Map<String, DataVal> generateNewRecordDataVal(Map<String, Map<String, java.util.List<Record>>> eachEdsRecJoiners) {
        Map<String, DataVal> rtnMap = new LinkedHashMap<String, DataVal>();

        final Fields inputFields = inputJoinedChannel.getDataModel().getFields();
        final Integer disIndex = inputFields.getFieldPos("$distance$");

        for (Map.Entry<String, Map<String, java.util.List<Record>>> gcdsEntry : eachEdsRecJoiners.entrySet()) {
            String gcdsName = gcdsEntry.getKey();

            Collection<String> spatialFields = (Collection<String>) gttSettings.getGcdsMap().get(gcdsName).getAttributes().get("key");
            Collection<String> nonSpatialFields = (Collection<String>) gttSettings.getGcdsMap().get(gcdsName).getAttributes().get("attributes");
            Map<String, List<Record>> funRecordsMap = gcdsEntry.getValue();

            if (funRecordsMap != null) {
                for (Map.Entry<String, List<Record>> funEntry : funRecordsMap.entrySet()) {
                    String funName = funEntry.getKey();
                    List<Record> recList = funEntry.getValue();

                    if (funName == null || funName.isEmpty() || recList == null || recList.isEmpty()) {
                        continue;
                    }
                    constructNameValueMap(gcdsName, funName, disIndex, spatialFields, nonSpatialFields, recList, rtnMap);
                }
            }
        }
        return rtnMap;
    }

    /**
     * Names take the form gcds_function_field_rank, with rank starting at 1 in order of increasing
     * distance, and the number kept comes from the function's definition. For gcds "poi", function
     * "near", key field "code" and two kept records, this yields poi_near_code_1 and
     * poi_near_code_2. Each is followed by _gen_1, _gen_2 and so on from the taxonomy parent list
     * when its value is not null.
     */
    private void constructNameValueMap(String gcdsName, String funName, int disIndex, Collection<String> spatialFields, Collection<String> nonSpatialFields, List<Record> records, Map<String, DataVal> nameValMap) {
        Map<String, String> funcParam = (Map<String, String>) gttSettings.getGcdsMap().get(gcdsName).getFuncs().getFuncDefs().get(funName);
        int maxItems = GttSettings.getMaxItems(funcParam);

        List<Record> filteredRecords = filterRecords(records, maxItems, disIndex);

        String fname = gcdsName + "_" + funName;

        if (spatialFields != null && !spatialFields.isEmpty()) {
            for (String spatialField : spatialFields) {
                // Input columns are named gcds_field; a spatial field with no such column produces
                // no entries.
                Integer sptatialIndex = inputJoinedChannel.getDataModel().getFields().getFieldPos(gcdsName + "_" + spatialField);
                if (sptatialIndex == null) {
                    continue;
                }
                for (int recNum = 0; recNum < filteredRecords.size(); recNum++) {
                    String spatialFieldName = fname + "_" + spatialField + "_" + (recNum + 1);
                    DataVal spatialVal = filteredRecords.get(recNum).getField(sptatialIndex);
                    nameValMap.put(spatialFieldName, spatialVal);
                    if (spatialVal != null && !spatialVal.isNull()) {
                        List<String> parents = TaxonomyHelper.findParentTree(taxonomyGraph, spatialVal.getUnderlyingValue().toString());
                        // Generations are taken from the end of the parent list: for parents [p0,
                        // p1, p2], gen_1 is p2, gen_2 is p1 and gen_3 is p0.
                        for (int genNum = 0; genNum < parents.size(); genNum++) {
                            nameValMap.put(spatialFieldName + "_" + "gen" + "_" + (genNum + 1), new StringVal(parents.get(parents.size() - genNum - 1)));
                        }
                    }
                }
            }
        }

        if (nonSpatialFields != null) {
            int i = 1;
            // for other attributes, they acquire data from filteredRecords and construct names like "${fname}_${attr}_${num}"
            for (Record record : filteredRecords) {
                for (String nonSpatialField : nonSpatialFields) {
                    Integer nonSpatialIndex = inputJoinedChannel.getDataModel().getFields().getFieldPos(gcdsName + "_" + nonSpatialField);
                    if (nonSpatialIndex != null) {
                        nameValMap.put(fname + "_" + nonSpatialField + "_" + i, record.getField(nonSpatialIndex));
                    }
                }
                // The rank counts kept records, so it advances even when none of the attributes
                // has an input column.
                ++i;
            }
        }

    }

    /**
     * Sorts the caller's list in place by the $distance$ field, ascending by DataVal.compareTo,
     * and returns a view of its first maxItems entries. With fewer records than maxItems all are
     * kept; for example, three records and maxItems 5 give three.
     */
    private List<Record> filterRecords(List<Record> records, int maxItems, final int disIndex) {
        Collections.sort(records, new Comparator<Record>() {
            @Override
            public int compare(Record o1, Record o2) {
                return o1.getField(disIndex).compareTo(o2.getField(disIndex));
            }
        });

        maxItems = Math.min(maxItems, records.size());

        return records.subList(0, maxItems);
    }

    /**
     * Runs the single drain pass. Each reduced record is read field by field while generateDM is
     * on, which fills the statistics, and is then pushed into the buffer. The enriched model is
     * cached, so later calls neither reread the input nor push again.
     */
    private DataModel createOutputDataModel() {
        if (refreshedDM != null) {
            return refreshedDM;
        }

        try {
            generateDM = true;

            Record rec = null;
            while ((rec = combineIntoOneRecord()) != null) {
                // Each field is read only for its effect on the statistics; the values themselves
                // are dropped here.
                for (int i = 0; i < rec.getNumFields(); i++) {
                    rec.getField(i);
                }
                recordsBuffer.push(rec);
            }
        } catch (Exception e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("Create handel the data", e);
            }
            // Discard partial results so a repeated pass starts from an empty buffer.
            statistics.clear();
            recordsBuffer.release();
            recordsBuffer = createRecordsBuffer();
            // Returning the base model leaves refreshedDM null, so the next getDataModel call runs
            // the pass again.
            return outputDM;
        } finally {
            // Runs on success and on failure alike, so reads of buffered records made later no
            // longer touch the statistics.
            generateDM = false;
            // read input again
            inputRecIterator = inputJoinedChannel.getRecordIterator();
        }

        // Merges the gathered ranges and values into a model derived from outputDM.
        refreshedDM = StatisticsHelper.addStatistics2OutputDM(statistics, outputDM);

        if (log.isEnabled(Level.INFO)) {
            log.info("RODM:" + refreshedDM.toXmlString());
        }

        return refreshedDM;
    }

    /**
     * Converts the configured cache size into a record count by dividing it by an estimated
     * per-record size for the given model. For fields of INT, REAL and any other storage, the
     * estimate is 32+12+16+32=92, so the default gives 134217728/92 = 1458888 records.
     */
    public long getCacheRecordSize(DataModel inputDM) {
        Long buffersSize = componentContext.getProperties().getLong("task.records.cache.size");
        // A missing or negative setting falls back to the default of 134217728.
        if (buffersSize == null || buffersSize < 0) {
            buffersSize = 134217728L;
        }

        // Estimated memory per record: 32 bytes of overhead, plus 12 per int field,
        // 16 per real/date/time/timestamp field and 32 per other field.
        int rowSizeMem = 32;
        if (inputDM != null) {
            for (Field field : inputDM.getFields()) {
                Storage storage = field.getStorage();
                switch (storage) {
                    case INT:
                        rowSizeMem += 12;
                        break;
                    case REAL:
                    case DATE:
                    case TIMESTAMP:
                    case TIME:
                        rowSizeMem += 16;
                        break;
                    default:
                        rowSizeMem += 32;
                }
            }
        } else {
            // With no model the estimate becomes 3200 per record, giving 41943 records at the
            // default size.
            rowSizeMem *= 100;
        }

        return Math.round(buffersSize / rowSizeMem);
    }
}
