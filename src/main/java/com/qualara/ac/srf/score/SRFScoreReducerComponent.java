/*
 * Reducer side of random forest scoring: it loads the partial forest model from PMML containers,
 * takes the data model of the scored input from a shared-data record channel, and takes serialized
 * partial score results from every other record channel. The single output channel it exposes
 * merges consecutive partial results that carry the same record ID into one. It turns each merged
 * result into an output record, optionally chained after the original input record. init must run
 * before setInputContainers, which needs the settings, and both input setters must finish before
 * the output channel's data model or iterator is used.
 */
package com.qualara.ac.srf.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.srf.score.base.SRFScoreInstruction;
import com.qualara.ac.srf.score.base.SRFScoreReducerShareData;
import com.qualara.ac.srf.score.pmml.PartialScoreResult;
import com.qualara.ac.srf.score.pmml.RandomForestModelPartial;
import com.qualara.ac.srf.score.pmml.RandomForestModelPartialFactory;
import com.qualara.ac.srf.score.pmml.SRFChainedRecord;
import com.qualara.ac.srf.score.pmml.ScoreResult;
import com.qualara.ac.srf.settings.SRFSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * reduers score component
 * 
 *
 */
public class SRFScoreReducerComponent implements AnalyticComponent, Progressable, RecordProducer {

    /** input record iterator */
    protected RecordIterator mapResultRecordIterater;

    /** component parameters */
    protected Parameters parameters;

    /** mapper result */
    protected Map<String, ACSerializable> reducerResult = null;

    /** score settings */
    protected ScoreSettings setting;

    /** random forest partial model */
    protected RandomForestModelPartial model;

    /** mapreduce field list */
    protected VarList varList;

    /** final output data model */
    private DataModel finalOutputDataModel;

    /** the partial score result currently being merged */
    private PartialScoreResult mergedPartialScoreResult = null;

    /** flag to state whether output input data */
    protected Boolean isOutputInputData;

    /* Input data model */
    protected DataModel inputDataModel = null;

    /**
     * Cancel operator
     */
    public void cancel() {
        // no need to be implemented
    }

    /**
     * Builds the iterator that groups map results: mergedPartialScoreResult holds the one record
     * whose partial results are still being collected, and each next() reads forward until a
     * different record ID shows up, returns the finished group and keeps the new result pending.
     * For map results with IDs 7, 7, 8, setInputData leaves the first 7 pending, the first next()
     * merges the second 7, meets 8, returns 7 and keeps 8; hasNext stays true because 8 is
     * pending, and the second next() finds no input left and returns 8.
     */
    private RecordIterator createOutputIterator() {
        return new RecordIterator() {
            // Reused output wrapper when input data is included; created on the first such call
            // and refilled on later ones.
            private SRFChainedRecord chainedRecord = null;

            @Override
            public float getProgress() {
                // Progress follows the map result input, not the number of records emitted.
                return SRFScoreReducerComponent.this.mapResultRecordIterater.getProgress();
            }

            @Override
            public Record next() {
                PartialScoreResult result = SRFScoreReducerComponent.this.mergedPartialScoreResult;
                // if there is next then merge it and continue;
                if (SRFScoreReducerComponent.this.mapResultRecordIterater.hasNext()) {
                    // Set only when a new record ID closes the pending group, so after the loop
                    // the code knows whether result already holds the finished group.
                    boolean getOneAndBreak = false;
                    while (SRFScoreReducerComponent.this.mapResultRecordIterater.hasNext()) {
                        Record record = (Record) SRFScoreReducerComponent.this.mapResultRecordIterater.next();
                        DataVal dataVal = record.getField(0);
                        // Records whose first field isn't opaque carry no serialized partial
                        // result and are skipped.
                        if (DataVal.DataType.OPAQUE != dataVal.getDataType()) {
                            continue;
                        }
                        ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                        ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
                        DataInput dataInput = new DataInputStream(inStream);
                        PartialScoreResult partialResult = new PartialScoreResult();
                        try {
                            partialResult.readObject(dataInput);
                            // Nothing is pending when the first map record wasn't opaque or an
                            // earlier call emptied the slot, so this result starts a new group.
                            if (null == SRFScoreReducerComponent.this.mergedPartialScoreResult) {
                                SRFScoreReducerComponent.this.mergedPartialScoreResult = partialResult;
                                continue;
                            }
                            long id = SRFScoreReducerComponent.this.mergedPartialScoreResult.getRecordID();
                            // Grouping relies on the partial results of one record arriving next
                            // to each other; the same ID seen again after a different ID is
                            // emitted as a separate output record.
                            if (id == partialResult.getRecordID()) {
                                // merge the partial result
                                SRFScoreReducerComponent.this.mergedPartialScoreResult.merge(partialResult);
                                continue;
                            } else {
                                // lastResult has to be returned
                                result = SRFScoreReducerComponent.this.mergedPartialScoreResult;
                                SRFScoreReducerComponent.this.mergedPartialScoreResult = partialResult;
                                getOneAndBreak = true;
                            }
                        } catch (IOException e) {
                            // A partial result that can't be deserialized stops scoring with an
                            // internal error instead of being skipped.
                            throw new ACException(ACMessages.INTERNAL_ERROR);
                        }
                        break;
                    }
                    if (getOneAndBreak) {
                        // result already assigned in 'while' loop
                    } else {
                        // Input ran out without a new ID, so the pending group is complete; it is
                        // returned and the slot cleared, which makes hasNext false.
                        result = SRFScoreReducerComponent.this.mergedPartialScoreResult;
                        SRFScoreReducerComponent.this.mergedPartialScoreResult = null;
                    }
                } else {
                    // there are no more mapreduce result;
                    result = SRFScoreReducerComponent.this.mergedPartialScoreResult;
                    SRFScoreReducerComponent.this.mergedPartialScoreResult = null;
                }
//                 Format the record
                ScoreResult scoreResult = new ScoreResult(result);
//                 Get the empty record container
                OutputRecord outputRecord = SRFScoreReducerComponent.this.model.getOutputRecord();
//                 Update this container
                SRFScoreReducerComponent.this.model.converScoreResultToRecord(SRFScoreReducerComponent.this.setting, outputRecord, scoreResult);
                Record inputRecord = null;
                Record finalRecord = null;
                // The settings decide whether input columns are wanted; formatOutputRecord then
                // checks the model-confirmed isOutputInputData flag to decide whether the input
                // record is actually chained in.
                if (SRFScoreReducerComponent.this.setting.isOutputAll() || SRFScoreReducerComponent.this.setting.isOutputInputData()) {
                    // get the input record
                    inputRecord = result.getInputRecord();
                    finalRecord = formatOutputRecord(inputRecord, outputRecord);
                } else {
                    finalRecord = outputRecord;
                }

                return finalRecord;
            }

            // With input data, the same chained record is returned on every call with slot 0 set
            // to the input record and slot 1 to the score record, so a caller must finish with one
            // record before calling next() again; otherwise a new chained record wraps the score
            // record alone.
            private Record formatOutputRecord(Record inputRecord, Record outputRecord) {
                if (SRFScoreReducerComponent.this.isOutputInputData) {
                    if (chainedRecord == null) {
                        this.chainedRecord = new SRFChainedRecord(inputRecord);
                        this.chainedRecord.addRecord(outputRecord);
                    }
                    this.chainedRecord.setRecord(0, inputRecord);
                    this.chainedRecord.setRecord(1, outputRecord);
                    return this.chainedRecord;

                }
                return new SRFChainedRecord(outputRecord);
            }

            @Override
            public boolean hasNext() {
                // True while map input remains or a group is pending, so the last group is still
                // emitted after the input runs out.
                return SRFScoreReducerComponent.this.mapResultRecordIterater.hasNext()
                        || null != SRFScoreReducerComponent.this.mergedPartialScoreResult;

            }
        };
    }

    private RecordChannel getRecordChannel() {
        RecordChannel outputRecordChannel = new RecordChannel() {

            @Override
            public String getName() {
                return SRFScoreConstants.SCORE_REDUCE_RESULT_CHANNEL;
            }

            @Override
            public RecordIterator getRecordIterator() {
                RecordIterator recIter = null;
                // When only model capabilities are requested no scoring runs and the channel is
                // empty, matching the empty data model returned below.
                if (SRFScoreReducerComponent.this.setting.isModelCapabilities()) {
                    return ScoreUtils.emptyRecordIterator();
                }
                recIter = createOutputIterator();
                return recIter;
            }

            @Override
            public DataModel getDataModel() {
                DataModel scoreOutputDataModel = SRFScoreReducerComponent.this.model.getOutputDataModel();
                // Combines input and score columns only when the model allows input output and the
                // shared data supplied an input data model; otherwise only score columns are used.
                // The field is set even when capabilities mode returns the empty model.
                SRFScoreReducerComponent.this.finalOutputDataModel = SRFScoreReducerComponent.this.isOutputInputData
                        && SRFScoreReducerComponent.this.inputDataModel != null ? SRFScoreReducerComponent.this.model
                        .getOutputDataModel(SRFScoreReducerComponent.this.inputDataModel) : scoreOutputDataModel;
                return SRFScoreReducerComponent.this.setting.isModelCapabilities() ? ScoreUtils.emptyDataModel()
                        : SRFScoreReducerComponent.this.finalOutputDataModel;
            }
        };
        return outputRecordChannel;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Yields exactly one channel per traversal; each call builds a fresh traversal, and its
        // next() builds a new channel object.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return getRecordChannel();
            }

        };
    }

    /**
     * Get progress; always 0.
     */
    public float getProgress() {
        return 0;
    }

    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(getModelID(), getComponentID(),
                SRFScoreConstants.SCORE_REDUCER_COMPONENT_DESCRIPTION, SRFSupportedParameters.getSupportedParameters());
    }

    /**
     * Init the component, create the score setting
     */
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;
        // These settings are used by setInputContainers when building the model and by the output
        // channel, so init must come first.
        this.setting = new ScoreSettings(this.parameters);
    }

    public void release() {

    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // get container channel
        Traversable<ContainerChannel> containers = inputContainers.build();
        // Every container on every channel is read and each one replaces the model, so the last
        // PMML container decides the model used for scoring.
        while (containers.hasNext()) {
            // The channel may not be started from 0
            ContainerChannel containerChannel = containers.next();
            ContainerIterator it = containerChannel.getContainerIterator();
            while (it.hasNext()) {
                ReadableContainer readCont = it.next();
                readCont.open();
                // get entry is not safe due to the mimetype is optional
                ContainerReadEntry entry = readCont
                        .getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
                if (entry == null) {
                    // Falls back to a literal MIME type string when no entry matches the constant.
                    entry = readCont.getEntryByMimeType("application/vnd.spss.pmml+xml");
                }
                InputStream pmmlStream = entry.getData();
                if (null == pmmlStream) {
                    throw new ACException(ACMessages.XML_PARSE_ERROR);
                }

                // The model is built with an instruction of start index 0 and count 1, not with
                // one of the mapper ranges from SRFScorePlan.
                this.model = RandomForestModelPartialFactory.createModel(pmmlStream,
                        this.setting, new SRFScoreInstruction(0, 1));
                // The model decides whether input data can be included, given what the settings
                // request; the output path reads this flag.
                this.isOutputInputData = this.model.isOutputInputData(this.setting.isOutputInputData());
                IOUtils.close(pmmlStream);
                IOUtils.close(readCont);
            }
        }


    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        Traversable<RecordChannel> iter = inputData.build();
        while (iter.hasNext()) {
            // get the mapper input record channel
            RecordChannel ch = iter.next();
            String channelName = ch.getName();
            // This channel carries one record holding the serialized input data model; a read
            // failure is only printed, leaving inputDataModel null so the output uses score
            // columns only.
            if (SRFScoreConstants.SCORE_REDUCER_SHAREDATA_CHANEL.equals(channelName)) {
                try {
                    RecordIterator it = ch.getRecordIterator();
                    Record record = it.next();
                    DataInput dataInput = ACSerializationUtils.createDataInput(record);
                    SRFScoreReducerShareData shareData = new SRFScoreReducerShareData();
                    shareData = (SRFScoreReducerShareData) shareData.readObject(dataInput);
                    this.inputDataModel = shareData.getDataModel();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other channel is taken as the map results; if there are several, the last
                // one replaces the earlier iterator.
                this.mapResultRecordIterater = ch.getRecordIterator();
                if (this.mapResultRecordIterater.hasNext()) {
                    // The first map record is consumed here and becomes the pending result, so the
                    // output iterator's first next() starts with it in hand; a non-opaque first
                    // record is dropped.
                    Record record = this.mapResultRecordIterater.next();
                    DataVal dataVal = record.getField(0);
                    DataVal.DataType type = dataVal.getDataType();
                    if (DataVal.DataType.OPAQUE == type) {
                        try {
                            ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                            ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
                            DataInput dataInput = new DataInputStream(inStream);
                            this.mergedPartialScoreResult = new PartialScoreResult();
                            this.mergedPartialScoreResult.readObject(dataInput);
                        } catch (IOException e) {
                            throw new ACException(ACMessages.INTERNAL_ERROR);
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by SRFScorePlan to address this component in the reduce stream and as the target of
     * reducer shared data.
     */
    public static String getModelID() {
        return SRFScoreConstants.SCORE_MODULE_ID;
    }

    public static String getComponentID() {
        return SRFScoreConstants.SCORE_REDUCER_COMPONENT_ID;
    }
}
