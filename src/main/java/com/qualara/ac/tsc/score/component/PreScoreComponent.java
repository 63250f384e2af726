/*
 * Prepares the time-series scoring step: it extracts the TSDPOutput.json entry from the incoming
 * model container and describes the record layouts that scoring will read and write.
 * setInputContainers reads the model container, builds a ContainerParser and a VarList from its
 * data model, and copies TSDPOutput.json into a new JSON container. getContainerChannel passes
 * that copy on. getRecordChannels builds settings and returns an input and an output channel that
 * carry only data models and yield no records. The calls must run in order: init, then
 * setInputContainers, then getRecordChannels or getContainerChannel, because each step reads
 * fields set by the step before.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PreScoreComponent implements AnalyticComponent, RecordProducer, ContainerProducer {
    private static final Logger log = Logger.getLogger(PreScoreComponent.class);

    /**
     * Set by init; getRecordChannels later uses its message service and setInputContainers uses
     * its container service.
     */
    private ComponentContext context = null;

    private Parameters parameters = null;

    @SuppressWarnings("unused")
    private TSScoreSettings setting = null;


    private TSDPOutput tsdpOutput = null;

    /**
     * Readable view of the copied TSDPOutput.json container; it stays null until
     * setInputContainers has copied an entry.
     */
    private ReadableContainer tsdpOutputContainer = null;

    /**
     * Parser over the model container, created in setInputContainers; it supplies the model's data
     * model and its lists of ES and ARIMA targets.
     */
    private ContainerParser conParser = null;

    /**
     * Variables of the model container's data model, built with the component parameters.
     */
    private VarList builtModelVarList = null;

    /**
     * Built in getRecordChannels and read by getInputDataModel and getOutputDataModel, so it must
     * be assigned before either of them runs.
     */
    private TSScoreSettings settings = null;

    public void cancel() {
    }

    /**
     * Registers the component as "score_prescore" in the "tsc" group, with the same
     * supported-parameter list that the other score components use.
     */
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
                "tsc",
                "score_prescore",
                "prescore component of time series engine",
                TSScoreSupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    /**
     * For each channel only the first container is read; when several channels each hold a
     * container, the last one processed sets conParser, builtModelVarList and tsdpOutputContainer.
     */
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> containers = inputContainers.build();

        while (containers.hasNext()) {
            ContainerChannel containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            ContainerIterator it = containerChannel.getContainerIterator();

            if (it.hasNext()) {
                // assume only one container input here
                ReadableContainer readCont = it.next();
                conParser = new ContainerParser(readCont);
                // Reads this.parameters, so init must already have run.
                builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(),
                        parameters);

                // The container is opened before getEntry is called, and it is closed on both the
                // success and the failure path.
                readCont.open();

                // copy TSDPOutput.json into a new container for tsdpOutputContainer
                WritableContainer writableContainer;
                try {
                    // The target is a new "JSON" container tagged with the same binary-data mime
                    // type that is given to its single entry.
                    writableContainer = context.getContainerService().buildContainer(
                            ("JSON"),
                            new MetaData(new Tuple2("mime-type",
                                    MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType())));
                    writableContainer.open();

                    // compose a single json file inside the container
                    OutputStream os = writableContainer
                            .createEntry(new ContainerEntry(
                                    "TSDPOutput.json",
                                    new MetaData(new Tuple2(
                                            "mime-type",
                                            MimeType.APPLICATION_VND_SPSS_DATA_BIN
                                                    .getMimeType()))));

                    // Copies in 20 KB chunks until read returns -1 at end of stream, writing
                    // exactly len bytes each time so that a short final chunk is not padded.
                    byte[] buffer = new byte[20 * 1024];
                    int len = 0;

                    // move that file from one container to the other

                    InputStream is = readCont.getEntry("TSDPOutput.json").getData();
                    while ((len = is.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                    is.close();

                    // finish up collecting output parts

                    os.close();

                    writableContainer.close();
                    this.tsdpOutputContainer = writableContainer
                            .asReadableContainer();

                } catch (IOException e) {
                    // On an IOException readCont is closed and the error is raised, so no null or
                    // old tsdpOutputContainer is passed on by getContainerChannel.
                    IOUtils.close(readCont);
                    throw new ACException(e, ACMessages.INTERNAL_ERROR);
                }

                // On success the source container is also closed, because the data now lives in
                // the separate writable container.
                IOUtils.close(readCont);
            }
        }

    }

    /**
     * Record input is ignored; this step works only from the model container.
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    }

    public void release() {
    }

    /**
     * The channel always holds exactly one element, the current tsdpOutputContainer, so this must
     * be called after setInputContainers.
     */
    public ContainerChannel getContainerChannel() {
        return createContainerChannel(this.tsdpOutputContainer);
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Settings are rebuilt from the parameters, the message service, the model VarList and the
        // parser on every call, which needs setInputContainers to have run.
        settings = TSScoreParameterParser.createSetting(parameters, context.getMessageService(),
                builtModelVarList, conParser);
        DataModel inputDataModel = getInputDataModel();
        DataModel outputDataModel = getOutputDataModel();
        // The input-layout channel comes first and the output-layout channel second; the channel
        // names identify them to downstream steps.
        return AFUtils.toTraversable(
                createRecordChannel("preScoreInputRecordChannel",inputDataModel),
                createRecordChannel("preScoreOutputRecordChannel",outputDataModel)
                );
    }

    /**
     * Collects the distinct metric values needed to score: a target on the ES or predictor-less
     * ARIMA list adds its own metric, and a target on the ARIMA list also adds the metric of each
     * of its predictors. For example, a target with dimMetricValue {2,0,3} adds 3, and its ARIMA
     * predictors ending in 5 and 3 add only 5, giving [3,5]. A target on none of the three lists
     * adds nothing.
     */
    private DataModel getInputDataModel() {
        List<Integer> metricValueList = new ArrayList<Integer>();
        List<FieldID> targetList = settings.getTargetList();

        List<String> esTargetList = conParser.getEsModelTargetList();
        List<String> noPredictorArimaTargetList = conParser.getNoPredictorArimaModelTargetList();
        List<String> arimaTargetList = conParser.getArimaModelTargetList();

        Map<String,ArrayList<String>> arimaModel = conParser.getArimaModel();
        // process for targets
        for(FieldID target:targetList){
            // The metric is the last element of the dimension/metric array, and the lists are
            // matched on target.toString().
            int[] targetDimMetricValue = target.getDimMetricValue();
            Integer targetMetricVal = targetDimMetricValue[targetDimMetricValue.length-1];
            if(esTargetList.contains(target.toString())||noPredictorArimaTargetList.contains(target.toString())){
                // contains() keeps the list free of duplicates and in order of first appearance.
                if(!metricValueList.contains(targetMetricVal)){
                    metricValueList.add(targetMetricVal);
                }
            }else if(arimaTargetList.contains(target.toString())){
                if(!metricValueList.contains(targetMetricVal)){
                    metricValueList.add(targetMetricVal);
                }

                //the metric value list also contain metric value from predictor list of Arima model
                ArrayList<String> predictorList = arimaModel.get(target.toString());
                for(String predictor:predictorList){
                    // Each predictor string is parsed back into a FieldID so that its metric can
                    // be read the same way as a target's.
                    FieldID filedID = new FieldID(predictor);
                    int[] predictorDimMetricValue = filedID.getDimMetricValue();
                    Integer predictorMetricVal = predictorDimMetricValue[predictorDimMetricValue.length-1];
                    if(!metricValueList.contains(predictorMetricVal)){
                        metricValueList.add(predictorMetricVal);
                    }

                }

            }
        }

        // The score-input VarList is narrowed to the collected metric values and is then turned
        // into a DataModel using the settings' value field and encoding flag.
        VarList scoreInputVarList = ScoreUtils.createScoreInputVarList(settings, builtModelVarList, metricValueList);
        OutDataModelHelper outDMHelper = new OutDataModelHelper();
        outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), scoreInputVarList);
        return outDMHelper.getOutputDataModel();
    }

    private DataModel getOutputDataModel() {

        // Unlike the input model, the output VarList is built without any metric filtering.
        VarList outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList);
        OutDataModelHelper outDMHelper = new OutDataModelHelper();
        outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
        return outDMHelper.getOutputDataModel();
    }

    /**
     * Each getContainerIterator call builds a new one-element list, so the channel can be iterated
     * again and returns the same container each time.
     */
    private ContainerChannel createContainerChannel(final ReadableContainer container) {
        return new ContainerChannel() {

            public String getName() {
                return "tsdpInputConatainerChannel";
            }

            public ContainerIterator getContainerIterator() {
                List<ReadableContainer> contanerList = new ArrayList<ReadableContainer>(1);
                contanerList.add(container);
                final Iterator<ReadableContainer> iter = contanerList.iterator();

                return new ContainerIterator() {

                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    public ReadableContainer next() {
                        return iter.next();
                    }

                    // Progress is always reported as 0.
                    public float getProgress() {
                        return 0;
                    }
                };
            }

        };
    }

    /**
     * The channel exists only to publish a data model: its iterator reports no records, so
     * downstream steps receive a schema and no rows.
     */
    private RecordChannel createRecordChannel(final String channelName,final DataModel dataModel) {
        return new RecordChannel() {

            @Override
            public String getName() {
                return channelName;
            }

            @Override
            public RecordIterator getRecordIterator() {

                return new RecordIterator() {

                    @Override
                    public boolean hasNext() {
                        return false;
                    }

                    @Override
                    public Record next() {
                        return null;
                    }

                    @Override
                    public float getProgress() {
                        return 0;
                    }
                };
            }

            @Override
            public DataModel getDataModel() {
                return dataModel;
            }
        };
    }

}
