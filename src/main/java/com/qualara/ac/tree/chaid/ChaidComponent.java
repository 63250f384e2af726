/*
 * Builds a CHAID tree within one process. setInputData takes the first non-custom record channel,
 * builds the variable list and settings, then runs runLocalMode. Each pass of that loop sends the
 * long-lived tree's mapper input through a fresh mapper and a fresh reducer, with every hand-off
 * wrapped as a custom record channel, and grows the tree by one level until growTreeByOneLevel
 * reports stop. The finished tree is written to a PMML container and a StatXML container, which
 * getContainerChannel hands out only while state is Finished. cancelInfo is shared by cancel(),
 * the loop's checks and every algorithm instance.
 */
package com.qualara.ac.tree.chaid;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tree.chaid.base.ProgressReport;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.ParametersParser;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.parameter.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is where the in-process in-memory analysis is done.
 *
 */
public class ChaidComponent implements AnalyticComponent, ContainerProducer,
        Progressable {
    private static final Logger log =
            LogManager.getLogger(ChaidComponent.class);

    private ComponentContext context = null;
    private Parameters parameters = null;
    private RecordChannel recordChannel = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    private ACConstants.State state = ACConstants.State.Loaded;
    private CancelInfo cancelInfo = new CancelInfo();
    /**
     * Placeholder that getProgress reads before the run starts; runLocalMode replaces it with a
     * report sized to the maximum tree depth.
     */
    private ProgressReport progress = new ProgressReport(61.0F);

    private List<ReadableContainer> outputContainer =
            new ArrayList<ReadableContainer>();
    private Settings setting = new Settings();

    /**
     * Holds the start timestamp in milliseconds, set by init, until release turns it into a
     * duration.
     */
    private long elapsedTime = 0;

    @Override
    public void cancel() {
        // Both the state and the shared flag are set; the flag is what the running loop and
        // algorithm instances see through Utility.checkCancel.
        state = ACConstants.State.Canceled;
        cancelInfo.setCancel();
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tree", "chaid_", "CHAID tree engine",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
        state = ACConstants.State.Initialized;
        elapsedTime = System.currentTimeMillis();
    }

    @Override
    public void release() {
        // Integer division truncates to whole seconds, so 2999 ms logs as 2.
        long t = (System.currentTimeMillis() - elapsedTime) / 1000;
        log.debug("elapsed time: " + t + " seconds");
    }

    /**
     * Container inputs are ignored; this component reads only record channels.
     */
    @Override
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("setInputData()");

        try {
            // Custom record channels are dropped, so only data channels remain; just the first is
            // used and any others are ignored.
            Traversable<RecordChannel> it =
                    AFUtils.filterOutCustomRecordChannels(inputData);
            if (!it.hasNext()) {
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }

            recordChannel = it.next();
            dataModel = recordChannel.getDataModel();
            // The variable list depends on both the data model and the parameters, so it must be
            // built before ParametersParser.parse, which reads it.
            varList = VarListHelper.createVarList(dataModel, parameters);
            if (!recordChannel.getRecordIterator().hasNext()) {
                throw new ACException(ACMessages.RECORD_NO_RECORD);
            }

            // parse parameters
            ParametersParser.parse(setting, parameters, varList);

            // run CHAID
            runLocalMode();

        } catch (ACException e) {
            // Framework-specific errors are reported as they are.
            state = ACConstants.State.Failed;
            Utility.reportErrorToAF(e, "setInputData", log);
        } catch (Exception e) {
            // Any other exception is wrapped as UNKNOWN_ERROR so the framework always receives an
            // ACException.
            state = ACConstants.State.Failed;
            Utility.reportErrorToAF(new ACException(e, ACMessages.UNKNOWN_ERROR),
                    "setInputData", log);
        }

        state = ACConstants.State.Finished;
        progress.setProgress(1);

        log.debug("setInputData() end");
    }

    private void runLocalMode() {
        log.debug("runLocalMode()");
        Map<String, ACSerializable> mapperResult = null;
        Map<String, ACSerializable> reducerResult = null;

        state = ACConstants.State.Running;
        // Sized for three updates per pass (after mapper, reducer and growth) plus one after
        // export, so a maximum depth of 5 gives 5 * 3 + 1 = 16 steps.
        progress = new ProgressReport((float) setting.getMaxTreeDepth() * 3
                + 1);
        boolean stop = false;

        // This instance keeps the tree across every pass; the mapper and reducer instances below
        // are made new each pass and only exchange serialized results with it.
        ChaidTreeAlgorithm algorithm = new ChaidTreeAlgorithm(setting, varList,
                cancelInfo, context.getApplicationInfo());

        algorithm.createRootNode(dataModel.getDataSummaries());

        while (!stop) {
            // Checked once per pass, so a cancel takes effect at the start of the next level.
            Utility.checkCancel(cancelInfo);

            ACSerializable mapperInput = algorithm.getMapperInput();
            // Wraps the current level's mapper input under the name mapSharedDataChannel, the same
            // name ChaidMapComponent looks for to tell shared data from records.
            CustomRecordChannel mapperSharedData =
                    RecordChannelHelper.generateCustomRecordChannel(
                            "mapSharedDataChannel",
                            "key",
                            mapperInput);

            ChaidTreeAlgorithm mapperAlgorithm =

                    new ChaidTreeAlgorithm(setting, varList, cancelInfo,
                            context.getApplicationInfo());

            // The mapper reads the full record channel on every pass, so the data is scanned once
            // per tree level.
            mapperResult =
                    mapperAlgorithm.runMapper(
                            mapperSharedData.getRecordIterator(),
                            recordChannel);
            // Drops the reference so the mapper's working state can be collected before the
            // reducer runs.
            mapperAlgorithm = null;
            progress.updateProgress();

            // The mapper's keyed map becomes a record channel so the reducer reads it the same way
            // it would in the distributed flow.
            CustomRecordChannel mapperResultRecord =
                    RecordChannelHelper
                            .generateCustomRecordChannel("mapResultsChannel",
                                    mapperResult);

            ChaidTreeAlgorithm reducerAlgorithm =
                    new ChaidTreeAlgorithm(setting, varList, cancelInfo,
                            context.getApplicationInfo());
            reducerResult =
                    reducerAlgorithm.runReducer(mapperResultRecord
                            .getRecordIterator());
            CustomRecordChannel reducerResultRecord =
                    RecordChannelHelper.generateCustomRecordChannel(
                            "redResultsChannel",
                            reducerResult);
            reducerAlgorithm = null;
            progress.updateProgress();

            // Folds the reduced statistics into the tree; a true result means no further level
            // will be grown and ends the loop.
            stop =
                    algorithm.growTreeByOneLevel(reducerResultRecord
                            .getRecordIterator());

            progress.updateProgress();
        }
        // Final model steps must finish before export, since the exported XML is written from the
        // finished tree.
        algorithm.postModelBuild();
        export(algorithm);
        progress.updateProgress();
        log.debug("runLocalMode() end");
    }

    private void export(ChaidTreeAlgorithm algorithm) {
        log.debug("export()");
        // Both containers are created before any writing starts.
        Tuple2<WritableContainer, OutputStream> pmmlOutput =
                Utility.createOutputContainer(context.getContainerService(),
                        "PMML",
                        MimeType.APPLICATION_VND_SPSS_PMML_XML);
        Tuple2<WritableContainer, OutputStream> statXMLOutput =
                Utility.createOutputContainer(context.getContainerService(),
                        "StatXML",
                        MimeType.APPLICATION_VND_SPSS_STAT_XML);

        try {
            algorithm.exportPMML(pmmlOutput._2());
            // Each stream is closed before its container so the written content is complete when
            // the container is closed.
            pmmlOutput._2().close();
            pmmlOutput._1().close();
            algorithm.exportStatXML(statXMLOutput._2(), dataModel, parameters);
            statXMLOutput._2().close();
            statXMLOutput._1().close();
            state = ACConstants.State.Finished;
        } catch (Exception e) {
            // Any write or close failure becomes XML_EXPORT_ERROR and propagates to setInputData's
            // ACException handler.
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

        // Reached only when both exports succeeded, so the list holds either both containers or
        // none.
        outputContainer.add(pmmlOutput._1().asReadableContainer());
        outputContainer.add(statXMLOutput._1().asReadableContainer());
        log.debug("export() end");
    }

    @Override
    public ContainerChannel getContainerChannel() {
        log.debug("getContainerChannel()");

        if (ACConstants.State.Finished == state) {
            // The iterator is created once, so repeated getContainerIterator calls on this channel
            // share it and see the containers only once.
            final Iterator<ReadableContainer> itr = outputContainer.iterator();
            final ContainerIterator containerItr = new ContainerIterator() {

                public float getProgress() {
                    return 1;
                }

                @Override
                public ReadableContainer next() {
                    return itr.next();
                }

                @Override
                public boolean hasNext() {
                    return itr.hasNext();
                }

            };
            log.debug("getContainerChannel() end");
            return new ContainerChannel() {

                @Override
                public ContainerIterator getContainerIterator() {
                    return containerItr;
                }

                @Override
                public String getName() {
                    return "TE_OutputContainerChannel";
                }

            };
        }

        log.debug("getContainerChannel() end empty");
        // Callers get null in every state other than Finished.
        return null;
    }

    @Override
    public float getProgress() {
        return progress.report();
    }
}
