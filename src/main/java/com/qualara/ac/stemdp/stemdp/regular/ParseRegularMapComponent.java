/*
 * Turns one regular time-series input channel into an output channel of parsed records, each keyed
 * by geo keys and a 1-based time index. init reads the parameters and the new time index field
 * name. setInputData then picks the data channel, skipping "mapSharedDataChannel", and
 * initRegularSetting builds the settings, date/time normalizer, convertor and field index lists.
 * parseRegularData wraps all of this in an output channel, but input records are pulled only when
 * a consumer iterates the channel returned by getRecordChannels. State moves from Loaded to
 * Initialized, then Running, then Finished or Failed.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.stemdp.stemdp.base.DateTimeNormalizerEx;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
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
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Component to parse time series input - regular data set
 */
public class ParseRegularMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

    private static final Logger log = LogManager.getLogger(ParseRegularMapComponent.class);

    /**
     * The state of this component.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    
    /**
     * Parameters wrapped at init and handed to VarListHelper and SettingParser.
     */
    private MutableParameters parameters;

    /**
     * The data model of the input regular data
     */
    private DataModel dataModel;

    /**
     * Used to retrieve variable information from metadata
     */
    private VarList varList;
    
    /**
     * Fields of the input data model, passed to the output model and to every ParseRegularRecord.
     */
    private Fields fieldsList;

    /**
     * The last input channel for data set
     */
    private RecordChannel recordChannel;

    /**
     * Built by parseRegularData and still null if setInputData found no data channel, so
     * getRecordChannels then wraps null.
     */
    private RecordChannel outputRecordChannel;

    /**
     * Indexes of input fields copied into the output: the configured input fields, plus the region
     * size and target fields when set, minus every geo key index.
     */
    private List<Integer> inputFieldsList;

    private GeoKeys geoKeys = new GeoKeys();
    
    /**
     * The parsed settings for the regular data set
     */
    private StemdpSettings settings;

    private StemdpParamParser paramParser = null;

    private String newTimeIndexFieldName;

    /**
     * The record iterator over regular information
     */
    private RecordIterator regularIter;

    /**
     * Holds the record from the latest fetchNext; it lives on the component, so every iterator
     * from getRecordIterator shares it.
     */
    private Record newRecord = null;

    /**
     * date time normalizer and value validator
     */
    protected DateTimeNormalizerEx dtNormalizer;

    /**
     * The date/time convertor for input data
     */
    protected DateTimeConvertor inputConvertor;

    /**
     * Stays 0 until a channel is found, is 0.1 while settings are built, and is 1.0 after
     * setInputData returns normally.
     */
    private float progress = 0f;

    /**
     * Start and end times from the parameters, used to build the date/time convertors.
     */
    private double startTime;

    private double endTime;

    /**
     * Number of time points of the input convertor, passed to the output data model.
     */
    private long maxTimeIndex;

    /**
     * Set by cancel; once true, fetchNext returns false without reading more input.
     */
    private boolean isCanceled = false;

    /**
     * Set by genOutPutRecord when geo keys cannot be read from a record; cleared before each
     * record is examined.
     */
    private boolean isInvalidRecord = false;

    private List<Integer> geoKeysIdx = new ArrayList<Integer>();

    /**
     * Gets descriptor for component
     * 
     * @return the regular mapper component descriptor
     */
    @Override
    public ComponentDescriptor getDescriptor() {
        // The module and component ids must match those that ParseRegularMultiSourcePlan puts in
        // its map stream.
        return new ACComponentDescriptor(
                "stemdp", "regular_mapper",
                "Mapper component for MERGE computation",
                SupportedParameters.getSupportedParameters());
    }

    /**
     * Initializes component.
     */
    @Override
    public void init(ComponentContext context, Parameters params) {

        // init must run before setInputData, which proceeds only in the Initialized state set
        // below.
        this.parameters = new MutableParameters(params);
        paramParser = new StemdpParamParser(params);
        newTimeIndexFieldName = paramParser.getNewTimeIndexFieldName();
        state = ACConstants.State.Initialized;
    }

    /**
     * Release method removes state from a component.
     */
    @Override
    public void release() {}

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {}

    /**
     * Sets input records.
     * 
     * @param inputData
     *            the input data in RecordChannel format 
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {

        // A call made before init, or a second call, does nothing because the state is no longer
        // Initialized.
        if (state != ACConstants.State.Initialized) {
            return;
        }
        state = ACConstants.State.Running;
        log.info("Run into setInputData in regular----mapper");
        try {
            if (inputData != null) {
                Traversable<RecordChannel> recordChannels = inputData.build();
                // The channel named "mapSharedDataChannel" is skipped, so regularIter and
                // recordChannel both end up as the last other channel, and its data model and
                // name are what get used below.
                while (recordChannels.hasNext()) {

                    RecordChannel channel = recordChannels.next();

                    String name = channel.getName();
                    RecordIterator recordIter = channel.getRecordIterator();
                    if ("mapSharedDataChannel".equals(name)) {
                        continue;
                    }
                    // find the real regular data stream
                    recordChannel = channel;
                    regularIter = recordIter;
                }
            }
            // If inputData is null or holds only the shared channel, nothing is parsed and
            // outputRecordChannel stays null, yet the state still ends as Finished.
            if (recordChannel != null) {
                progress = 0.1f;
                initRegularSetting();
                parseRegularData();
                log.info("Run out setInputData in regular----mapper");
            }
        } catch (ACException e) {
            // ACException is rethrown unchanged; any other exception is wrapped as UNKNOWN_ERROR.
            // Both set Failed first.
            state = ACConstants.State.Failed;
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            log.error("Set input data error: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        progress = 1.0f;
        state = ACConstants.State.Finished;

    }

    /**
     * Order matters: settings must be parsed before the convertors are created, and the input
     * convertor is read only after createDateTimeConvertors.
     */
    private void initRegularSetting() {
        this.dataModel = recordChannel.getDataModel();
        fieldsList = dataModel.getFields();
        this.varList = VarListHelper.createVarList(dataModel, this.parameters);
        SettingParser settingParser = new SettingParser(varList, parameters, dataModel);
        settings = settingParser.parseAndvalidate(SettingParser.DataSetType.REGULAR_DATA);
        dtNormalizer = new DateTimeNormalizerEx(settings, varList);
        startTime = paramParser.getActualStartTime();
        endTime = paramParser.getActualEndTime();
        settings.createDateTimeConvertors(startTime, endTime);
        inputConvertor = settings.getInputConvertor();
        maxTimeIndex = inputConvertor.getNumOfPoints();
        // With no layout stream name (null or empty), coordinate field indexes are preferred and
        // geo key indexes are the fallback; with a layout stream, geo key indexes are used. The
        // sort-field choice in ParseRegularMultiSourcePlan follows a similar rule by name.
        String layoutChannelName = paramParser.getLayoutDataStreamName();
        if(layoutChannelName == null || layoutChannelName.equals("")){
            geoKeysIdx = settings.getRegularCoorFieldIdxList();
            if(geoKeysIdx==null||geoKeysIdx.isEmpty()){
                geoKeysIdx = settings.getRegularGeoKeyIdxList();
            }
            
        } else{
            geoKeysIdx = settings.getRegularGeoKeyIdxList();
        }
        
        inputFieldsList = settings.getRegularInputFieldIdxList();
        // A negative index means the field is not configured; a field already in the list is not
        // added twice.
        int regionField = settings.getRegularRegionSizeField();
        if(regionField >=0 && !inputFieldsList.contains(regionField))
            inputFieldsList.add(Integer.valueOf(regionField));
        int targetField = settings.getRegularTargetField();
        if(targetField >= 0 && !inputFieldsList.contains(targetField))
            inputFieldsList.add(Integer.valueOf(targetField));
        // The loop variable is typed Object, so remove(Object) deletes by value, not by position:
        // with list [0, 3, 5] and geo key index 3, the result is [0, 5].
        for(Object geoKeyIdx : geoKeysIdx){
            if(inputFieldsList.contains(geoKeyIdx)){
                inputFieldsList.remove(geoKeyIdx);
            }
        }
    }

    /*
     * convert regular data to ParseRegularRecord
     */
    private void parseRegularData() {
        // Only wiring happens here; no input record is read until an iterator is used.
        log.info("Run into parseRegularData in regular----mapper");
        outputRecordChannel = new RecordChannel() {

            /**
             * Gets data model of output record channel
             */
            @Override
            public DataModel getDataModel() {
                // Each call builds a new output model from the geo key indexes, the kept input
                // fields, the time index name and maxTimeIndex.
                ParseRegularOutPutModel regularDataModel = new ParseRegularOutPutModel(geoKeysIdx, inputFieldsList,
                        fieldsList, newTimeIndexFieldName, maxTimeIndex, dataModel);
                regularDataModel.createOutPutDataModel();
                return regularDataModel.getOutputDataModel();
            }

            @Override
            public String getName() {
                // The output keeps the name of recordChannel, which is the last regular input
                // channel seen.
                return recordChannel.getName();
            }

            /**
             * Gets RecordIterator of output record channel.
             */
            @Override
            public RecordIterator getRecordIterator() {

                // Every call returns a new iterator, but all of them share regularIter, newRecord
                // and isInvalidRecord, so two iterators consume the same input.
                return new RecordIterator() {

                    private long timeIndex;
                    // True while a prefetched record waits to be returned by next.
                    private volatile boolean hasRecord = false;

                    /**
                     * 
                     * Check if there is record in current channel
                     */
                    @Override

                    public boolean hasNext() {
                        // Prefetches at most once, so repeated hasNext calls consume no extra
                        // input.
                        if (!hasRecord) {
                            hasRecord = fetchNext();
                        }
                        return hasRecord;
                    }

                    /**
                     * Fetch next record
                     */
                    private boolean fetchNext() {
                        if (isCanceled) {
                            return false;
                        }
                        // Reset so that exhausted input leaves null for next to return.
                        newRecord = null;
                        while (regularIter.hasNext()) {
                            Record currentRecord = regularIter.next();
                            isInvalidRecord = false;
                            timeIndex = calcTimeIndex(currentRecord);
                            // Index 0 means calcTimeIndex found the time outside the convertor's
                            // valid range. With 24 points, a mapped index of 23 gives 24 and is
                            // kept, while 24 gives 25 and is skipped.
                            if (isInvalidRecord || timeIndex == 0 || timeIndex > inputConvertor.getNumOfPoints()){
                                continue;
                            }
                            newRecord = genOutPutRecord(currentRecord ,timeIndex);                           
                            // A null with the flag set means the geo keys were missing, so the
                            // next input record is tried instead of ending iteration.
                            if (newRecord == null && isInvalidRecord){
                                continue;
                            }
                            return newRecord != null;                       
                        }                      
                        // Input is exhausted here; newRecord is still null, because any non-null
                        // record already returned above, so the result is false.
                        return newRecord != null ? true : false;
                    }

                    /**
                     * 
                     * Get next record
                     */
                    @Override
                    public Record next() {
                        // next works without a prior hasNext and returns null once input is
                        // exhausted or the component is cancelled.
                        if (!hasRecord) {
                            fetchNext();
                        }
                        // Cleared so that the next hasNext fetches a fresh record instead of
                        // returning this one again.
                        hasRecord = false;
                        return newRecord;
                    }

                    @Override
                    public float getProgress() {
                        // Reports the input iterator's progress, not the component's progress
                        // field.
                        return regularIter.getProgress();
                    }
                };
            }
        };
        log.info("Run out parseRegularData in regular----mapper");

    }

    /**
     * Turns the normalized date/time into a 1-based point index, with 0 meaning invalid; for
     * example, mapTime2Index returning 0 for the first point gives index 1.
     */
    private long calcTimeIndex(Record record) {
        double time = dtNormalizer.getNormDateTime(record);
        long index = 0;
        if (inputConvertor.isValid(time)) {
            index = inputConvertor.mapTime2Index(time) + 1;
        }
        return index;
    }

    /**
     * Returns null and sets isInvalidRecord when no geo keys can be read at geoKeysIdx; otherwise
     * the record is parsed before it is returned.
     */
    private Record genOutPutRecord(Record record, long timeIndex) {
        GeoKeys geoKeys = this.geoKeys.getGeoKeys(record, geoKeysIdx);
        if (geoKeys == null) {
            isInvalidRecord = true;
            return null;
        }
        ParseRegularRecord Regular = new ParseRegularRecord(record, inputFieldsList, geoKeys, timeIndex, fieldsList);
        Regular.parseMapRegularRecord();
        return Regular;
    }

    @Override
    public void cancel() {
        // Only affects later fetchNext calls; state and progress are left unchanged.
        isCanceled = true;
    }

    /**
     * Gets progress value of the component.
     * 
     * @return the progress value
     */
    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Gives one output channel; this is meaningful only after setInputData has found a data
        // channel.
        return AFUtils.toTraversable(outputRecordChannel);
    }
}
