/*
 * Builds a CHAID decision tree from the first non-custom input record channel and publishes the
 * model as two output containers, PMML and StatXML. The framework has to call init before
 * setInputData, because setInputData reads the stored parameters and context, and the whole build
 * runs synchronously inside setInputData. The tree grows one level per pass: a main
 * ChaidTreeAlgorithm prepares the mapper input, separate instances run the map and reduce steps
 * over in-memory custom channels, and the main instance absorbs the reduce results until it
 * reports that growth should stop. The shared state field gates getContainerChannel, and the
 * progress field is replaced by one sized to the tree depth once building starts.
 */
package com.qualara.ac.tree.chaid;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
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

import org.apache.log4j.Logger;

/**
 * CHAID tree engine
 *
 */
public class ChaidComponent
        implements AnalyticComponent, ContainerProducer, Progressable {

    /**
     * log
    */
    private static final Logger log = Logger.getLogger(ChaidComponent.class);

    /**
     * component context
     */
    private ComponentContext context = null;

    /**
     * parameters
     */
    private Parameters parameters = null;

    /**
     * input record channel
     */
    private RecordChannel recordChannel = null;

    /**
     * data model
     */
    private DataModel dataModel = null;

    /**
     * VarList associated with input recordChannel
     */
    private VarList varList = null;

    /**
     * state
     */
    private State state = State.Loaded;

    /**
     * cancel info
     */
    private CancelInfo cancelInfo = new CancelInfo();

    /**
     * progress
     */
    private ProgressReport progress = new ProgressReport(61.0f);

    /**
     * output container
     */
    private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();

    /**
     * algorithm Setting
     */
    private Settings setting = new Settings();

    /**
     * elapsed time
     */
    private long elapsedTime = 0L;

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#cancel()
     */
    @Override
    public void cancel() {
        // Every ChaidTreeAlgorithm built here receives this same cancelInfo, and the growing loop
        // polls it through Utility.checkCancel at the start of each level, so raising the flag
        // reaches the running build as well as marking the state.
        state = State.Canceled;
        cancelInfo.setCancel();
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
     */
    @Override
    public ComponentDescriptor getDescriptor() {
        // A new descriptor is built on each call, listing the parameters declared by the CHAID
        // SupportedParameters class under the "tree" group.
        return new ACComponentDescriptor("tree", "chaid_", "CHAID tree engine",
                SupportedParameters.getSupportedParameters());
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#init
     * (com.qualara.analyticframework.componentapi.ComponentContext,
     *  com.qualara.analyticframework.api.parameters.Parameters)
     */
    @Override
    public void init(final ComponentContext context, final Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
        state = State.Initialized;
        // Only the start time is stored here; release turns it into a duration.
        elapsedTime = System.currentTimeMillis();
    }

    @Override
    public void release() {
        // Integer division truncates, so a 2,500 ms run is logged as 2 seconds.
        long t = (System.currentTimeMillis() - elapsedTime) / 1000L;
        log.debug("elapsed time: " + t + " seconds");
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.DataConsumer#
     * setInputContainers
     * (com.qualara.analyticframework.api.TraversableBuilder)
     */
    @Override
    public void setInputContainers(
            final TraversableBuilder<ContainerChannel> inputContainers) {
        // Do nothing
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.DataConsumer#
     * setInputData
     * (com.qualara.analyticframework.api.TraversableBuilder)
     */
    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> inputData) {
        log.debug("setInputData()");
        try {
            // Custom record channels are filtered out first, and only the first remaining channel
            // is used; any further data channels are ignored.
            Traversable<RecordChannel> it
                = AFUtils.filterOutCustomRecordChannels(inputData);
            if (!it.hasNext()) {
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }
            this.recordChannel = it.next();
            this.dataModel = recordChannel.getDataModel();

            // This uses the parameters stored by init, which stay null if init has not been called
            // yet.
            varList = VarListHelper.createVarList(dataModel, parameters);
            // An input channel with no records is rejected before parsing and tree building start.
            if (!recordChannel.getRecordIterator().hasNext()) {
                throw new ACException(ACMessages.RECORD_NO_RECORD);
            }

            // create algorithm setting
            ParametersParser.parse(setting, parameters, varList);

            runLocalMode();
        } catch (ACException e) {
            // A failure on either path marks the state Failed and goes through
            // Utility.reportErrorToAF with the method name; exceptions other than ACException are
            // first wrapped with UNKNOWN_ERROR.
            state = State.Failed;
            Utility.reportErrorToAF(e, "setInputData", log);
        } catch (Exception e) {
            state = State.Failed;
            Utility.reportErrorToAF(new ACException(e, ACMessages.UNKNOWN_ERROR), "setInputData", log);
        }
        state = State.Finished;
        // Progress is set to complete when setInputData ends, whatever the loop reached.
        progress.setProgress(1.0f);
        log.debug("setInputData() end");
    }

    /**
     * run CHAID in the "unique machine" mode
     */
    private void runLocalMode() {
        log.debug("runLocalMode()");

        state = State.Running;
        // Each tree level makes three progress updates and export makes one more, so the report is
        // sized to depth × 3 + 1 steps; a maximum depth of 5 gives 16.
        progress = new ProgressReport(setting.getMaxTreeDepth() * 3 + 1);

        // This instance lives across all passes and holds the growing tree; the mapper and reducer
        // instances below are rebuilt each pass.
        ChaidTreeAlgorithm algorithm = new ChaidTreeAlgorithm(setting, varList, cancelInfo, context.getApplicationInfo());

        // create the root node
        algorithm.createRootNode(this.dataModel.getDataSummaries());
        // grow the tree one level per map/reduce pass
        boolean stop = false;
        while (!stop) {
            // Cancellation is checked once per level, before any mapping work for that level
            // starts.
            Utility.checkCancel(cancelInfo);
            // prepare the input to the mapper
            ACSerializable mapperInput = algorithm.getMapperInput();
            // create mapper input for shared data record channel
            CustomRecordChannel mapperSharedData = RecordChannelHelper.generateCustomRecordChannel("mapSharedDataChannel", "key", mapperInput);
            // The fresh mapper instance sees the main algorithm's state only through the
            // shared-data channel.
            ChaidTreeAlgorithm mapperAlgorithm
            = new ChaidTreeAlgorithm(setting, varList, cancelInfo, context.getApplicationInfo());

            // The real input channel is passed again on every pass, once per tree level.
            Map<String, ACSerializable> mapperResult
            = mapperAlgorithm.runMapper(mapperSharedData.getRecordIterator(), recordChannel);
            // Dropping the reference lets the mapper instance be collected before the reducer is
            // built.
            mapperAlgorithm = null;

            progress.updateProgress();

            // The mapper's keyed results are turned into records so the reducer reads them like
            // any other channel.
            CustomRecordChannel mapperResultRecord
            = RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapperResult);

            ChaidTreeAlgorithm reducerAlgorithm
            = new ChaidTreeAlgorithm(setting, varList, cancelInfo, context.getApplicationInfo());
            // The reducer works only on the mapper output and has no access to the raw input
            // records.
            Map<String, ACSerializable> reducerResult
            = reducerAlgorithm.runReducer(mapperResultRecord.getRecordIterator());
            CustomRecordChannel reducerResultRecord
            = RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", reducerResult);
            reducerAlgorithm = null;

            progress.updateProgress();

            // growTreeByOneLevel returns true when growth should stop; apart from cancellation,
            // that is the only way the loop ends.
            stop = algorithm.growTreeByOneLevel(reducerResultRecord.getRecordIterator());
            progress.updateProgress();
        }
        // postModelBuild runs once, after the last level and before export, so the exported files
        // reflect the finished model.
        algorithm.postModelBuild();
        // If export fails, no containers are added to the output list, because the adds happen
        // only after both writes succeed.
        export(algorithm);

        progress.updateProgress();

        log.debug("runLocalMode() end");
    }

    /**
     * export PMML and StatXML files; add them to output containers
     *
     * @param algorithm the tree growing algorithm
     *
     */
    private void export(final ChaidTreeAlgorithm algorithm) {
        log.debug("export()");
        // create the containers where we will save the output
        Tuple2<WritableContainer, OutputStream> pmmlOutput
        = Utility.createOutputContainer(context.getContainerService(),
            "PMML", MimeType.APPLICATION_VND_SPSS_PMML_XML);
        // Both containers are created up front, before either file is written.
        Tuple2<WritableContainer, OutputStream> statXMLOutput
        = Utility.createOutputContainer(context.getContainerService(),
            "StatXML", MimeType.APPLICATION_VND_SPSS_STAT_XML);
        // Each stream is closed before its container, so the entry's writer finishes before the
        // container itself is closed.
        try {
            // export PMML file
            algorithm.exportPMML(pmmlOutput._2());
            pmmlOutput._2().close();
            pmmlOutput._1().close();

            // export Stat XML file
            algorithm.exportStatXML(statXMLOutput._2(), dataModel, parameters);
            statXMLOutput._2().close();
            statXMLOutput._1().close();

            state = State.Finished;
        } catch (Exception e) {
            // ACException must be unchecked, since export declares no throws; it travels up
            // through runLocalMode to the ACException handler in setInputData.
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
        // Readable views of the containers are listed only after both exports complete, in PMML
        // then StatXML order.
        outputContainer.add(pmmlOutput._1().asReadableContainer());
        outputContainer.add(statXMLOutput._1().asReadableContainer());
        log.debug("export() end");
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.ContainerProducer#getContainerChannel()
     */
    @Override
    public ContainerChannel getContainerChannel() {
        log.debug("getContainerChannel()");
        // Until the state is Finished, callers get null instead of a channel.
        if (State.Finished == state) {
            // One iterator is created per channel and shared by every ContainerIterator that
            // channel hands out, so across all of them each container is delivered once.
            final Iterator<ReadableContainer> itr
                = outputContainer.iterator();
            log.debug("getContainerChannel() end");
            return new ContainerChannel() {
                @Override
                public ContainerIterator getContainerIterator() {
                    return new ContainerIterator() {
                        // The containers already exist in full, so per-container progress is
                        // reported as complete.
                        public float getProgress() { return 1.0f; }
                        public ReadableContainer next() { return itr.next(); }
                        public boolean hasNext() { return itr.hasNext(); }
                    };
                }
                public String getName() {
                    return "TE_OutputContainerChannel";
                }
            };
        } else {
            log.debug("getContainerChannel() end empty");
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.qualara.utilities.control.Progressable#getProgress()
     */
    @Override
    public float getProgress() {
        // Before runLocalMode this reads the initial report built with 61.0f; afterwards it reads
        // the depth-sized report.
        return progress.report();
    }
}
