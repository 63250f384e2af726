/*
 * Scores one data-parallel slice of time series. setInputContainers sorts the containers: one
 * whose only entry is TSDPOutput.json supplies the input TSDPOutput, and one with TSDPOutput.json
 * plus other entries is the model, parsed into a ContainerParser and VarList. setInputData keeps
 * the channel named "DataParallelMapSharedData" as shared data and any other channel as the record
 * input. getRecordChannels compares the model's TSDPOutput with the input's to set index and
 * future-point settings, then asks OutRecordChannelFactory for a predictor or a target output
 * channel. The calls must follow init, setInputContainers, setInputData, getRecordChannels.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.log4j.Logger;

public class ScoreDataParallelMapComponent implements AnalyticComponent, Progressable,
        RecordProducer {
    private static Logger log = Logger
            .getLogger(ScoreDataParallelMapComponent.class);

    private ComponentContext context = null;
    private Parameters parameters = null;

    private TSScoreSettings settings = null;
    private ReadableContainer tsContainer = null;
    private ContainerParser conParser = null;
    private TSDPOutput inputTsdpOutput = null;
    private RecordChannel recordChannel = null;
    private RecordChannel sharedDataChannel = null;
    private VarList inputDataVarList = null;

    private VarList builtModelVarList = null;

    public void cancel() {

    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {

        // A new settings object is created on every call, and the index fields are filled in
        // before parameter parsing, which receives this object to complete.
        settings = new TSScoreSettings();
        // time series index relative to the input data
        int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(),
                this.inputTsdpOutput);
        settings.setTsIndex(index);

        int startIndex = ScoreUtils.getStartPointRelativeIndex(
                conParser.getTsdpOutput(), this.inputTsdpOutput);
        settings.setStartPointRelativeIndex(startIndex);

        // The flag is set only when the model and the input begin at the same time; otherwise it
        // keeps its default.
        if (ScoreUtils.isSameBeginTime(conParser.getTsdpOutput(),
                this.inputTsdpOutput)) {
            settings.setDataValid4FitFromStartTime(true);
        }

        // 1. setup parameters
        settings = TSScoreParameterParser.createSetting(parameters,
                context.getMessageService(), builtModelVarList, conParser,
                settings);

        // The number of time points comes from the element count of the values field's list
        // encoder, so that field's encoder must be a ListEncoder. Without record input the count
        // keeps whatever value the parser set.
        if (inputDataVarList != null) {
            // set the num of time points
            ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(
                    settings.getValuesFieldIndex()).getEncoder();
            settings.setNumOfTimePoints(encoder.getElementCount());
        }

        // does the data has future estimation points, if the time series index
        // is not the final one for the data, the data has future estimation
        // points.
        if (index < settings.getNumOfTimePoints() - startIndex - 1) {
            // For example, with 10 time points and startIndex 2 the limit is 7, so index 5 sets
            // this flag and index 7 leaves it unset.
            settings.setHasfutures(true);
        }

        // The encoding flag is taken from the input data's TSDPOutput, not from the model's.
        settings.setDataEncoded(inputTsdpOutput.getEncodeFlag());

        // A last valid target position of -1 selects the predictor path, which uses only the
        // record input and not the shared data, the model container or the parser.
        if (settings.getLastTargetValidPos() == -1) {// for predictors
            return OutRecordChannelFactory
                    .createDataParallelSearchTimePointMapOutChannel(settings,
                            inputDataVarList, builtModelVarList, recordChannel);

        } else {// for targets
            return OutRecordChannelFactory.createDataParallelMapOutChannel(
                    settings, inputDataVarList, builtModelVarList,
                    recordChannel, sharedDataChannel, tsContainer, conParser);
        }

    }

    /**
     * Progress is always reported as 0.
     */
    public float getProgress() {
        return 0;
    }

    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
                "tsc",
                "score_data_parallel_mapper",
                "score data parallel mapper component of of time series engine",
                TSScoreSupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public void setInputContainers(
            TraversableBuilder<ContainerChannel> inputContainers) {

        // 1. read the tsc scoring model
        Traversable<ContainerChannel> containers = inputContainers.build();

        // Unlike the pre-score component, every container of every channel is examined, so a later
        // model or input container replaces an earlier one.
        while (containers.hasNext()) {
            ContainerChannel containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            ContainerIterator it = containerChannel.getContainerIterator();

            while (it.hasNext()) {
                ReadableContainer readCont = it.next();
                readCont.open();

                log.debug("Readable container name: " + readCont.getName());

                // 1.3 store inputTsdpOutput for predictor
                if (readCont.getEntry("TSDPOutput.json") != null) {
                    // The entry count tells the two kinds apart: a TSDPOutput.json on its own is
                    // input metadata, and more entries mean a model container.
                    if (readCont.getEntriesSet().size() <= 1) {

                        // get the inputTsdpOutput
                        InputStream is = readCont.getEntry("TSDPOutput.json")
                                .getData();

                        // A missing data stream for the entry is an invalid input rather than an
                        // input that is silently skipped.
                        if (is != null) {
                            this.inputTsdpOutput = new TSDPOutput(
                                    is, true, true);
                            IOUtils.close(readCont);
                        } else {
                            throw new ACException(
                                    Messages.INVALID_INPUT_CONTAINER);
                        }
                    } else {
                        IOUtils.close(readCont);

                        // 1.1 get the tsc scoring model
                        // Translate ReadableContainer to ContainerModel
                        conParser = new ContainerParser(readCont);
                        builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(),
                                parameters);

                        // 1.2 store tsContainer
                        tsContainer = readCont;
                    }
                } else {
                    // Containers without TSDPOutput.json play no part here and are closed.
                    IOUtils.close(readCont);
                }
            }
        }

        // Both TSDPOutputs are required; if either is missing after all containers have been read,
        // setup fails with INVALID_INPUT_CONTAINER.
        if (conParser.getTsdpOutput() == null || this.inputTsdpOutput == null) {
            throw new ACException(Messages.INVALID_INPUT_CONTAINER);
        }
    }

    /**
     * Custom channels are filtered out first. When several non-shared channels remain, the last
     * one becomes recordChannel and sets inputDataVarList.
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {

        Traversable<RecordChannel> inputChannels = AFUtils
                .filterOutCustomRecordChannels(inputData);
        while (inputChannels.hasNext()) {
            RecordChannel channel = inputChannels.next();
            if (channel.getName().equals("DataParallelMapSharedData")) {
                sharedDataChannel = channel;
            } else {
                recordChannel = channel;
                // Uses this.parameters, so init must have run before this call.
                inputDataVarList = VarListHelper.createVarList(channel.getDataModel(),
                        parameters);
            }
        }

    }

    public void release() {

    }

}
