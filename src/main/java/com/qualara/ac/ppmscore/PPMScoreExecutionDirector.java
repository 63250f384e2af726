/*
 * Directs a PPM scoring run: the framework hands it the input container channel (setContainers,
 * which builds a ppm.xml parser over it) and the data model (setDataModel), then calls init, which
 * derives a VarList and, when the parser accepts it, fills the score settings with parameters,
 * time field and locations. getExecutionPlan turns those settings into a PPMScorePlan that splits
 * and sorts the data before scoring. postAnalyze closes the job log and marks the run finished.
 * getDataModel separately scans the input containers for ppm XML and returns the output data model
 * of the first score model it can build. init dereferences the parser and reads the data model, so
 * both setters must run first.
 */
package com.qualara.ac.ppmscore;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.ppmscore.base.PPMScorePlan;
import com.qualara.ac.ppmscore.base.PPMScoreXMLParser;
import com.qualara.ac.ppmscore.settings.PPMScoreSettings;
import com.qualara.ac.ppmscore.settings.PPMScoreSupportedParameters;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * PPMScoreExecutionDirector: split input data and then pass them to scoring, post score model
 * 
 */
public class PPMScoreExecutionDirector implements ExecutionDirector, DataModelConsumer,
        ContainerConsumerDirector, ContainerProducerDirector, DataModelProducer {
    private final static Logger log = LogManager.getLogger(PPMScoreExecutionDirector.class);
    /**
     * Lifecycle marker: init sets it to Initialized, then to Failed on any error, and postAnalyze
     * sets it to Finished.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    /**
     * Job log whose MR job is started in getExecutionPlan and closed and dumped in postAnalyze.
     */
    private ACMRJobsLog acLog = new ACMRJobsLog();
    private ContainerChannel inputContainer = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    /**
     * Null until setContainers runs; if init runs earlier, the null dereference is caught and
     * rethrown as an ACException with the unknown-error message.
     */
    private PPMScoreXMLParser xmlParser = null;
    /**
     * Holds defaults until init parses parameters into it; getExecutionPlan reads parameters and
     * sort fields from it either way.
     */
    private PPMScoreSettings settings = new PPMScoreSettings();
    private MutableParameters mutableParams;
    private StreamExecutorService executorService;
    private ContainerChannel containerChannelOutput;

    @Override
    public DirectorDescriptor getDescriptor() {
        log.debug("getDescriptor");
        return new ACDirectorDescriptor("ppm", "score",
                "director component of PPMScore engine", PPMScoreSupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(Parameters parameters, DirectorContext context) {
        log.debug("init");
        mutableParams = new MutableParameters(parameters);
        executorService = context.getStreamExecutorService();

        try {
            // Set before any work so that a failure below overwrites it with Failed.
            state = ACConstants.State.Initialized;
            varList =
                    VarListHelper.createVarList(dataModel, mutableParams);
            // Settings are parsed and given the time field and locations only when the parser
            // reports that this VarList can be scored; otherwise they keep their defaults.
            if (xmlParser.enableScore(varList)) {
                settings.parseParameters(mutableParams,varList);
                settings.setTimeIndex(xmlParser.getTimeField());
                settings.setLocations(xmlParser.getLocations());
                log.debug("enable to score input dataset");
            }
        } catch (ACException e) {
            state = ACConstants.State.Failed;
            log.error("Error occured while initializing: " + e);
            throw e;
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            log.error("Unknown error occured while initializing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    @Override
    public void setContainers(ContainerChannel containerChannel) {
        log.debug("setContainers");
        inputContainer = containerChannel;

        // The parser is bound to this channel here, which is why setContainers has to come before
        // init.
        xmlParser = new PPMScoreXMLParser(inputContainer);
        log.debug("parse ppm.xml");
    }

    @Override
    public void setDataModel(DataModel dataModel) {
        log.debug("setDataModel");
        this.dataModel = dataModel;
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        log.debug("getExecutionPlan");

        // Opens the job log entry that postAnalyze later closes with endOfMRComputation and
        // endOfContoller.
        acLog.startMRJob("splitSortDataToScore");
        // The plan receives the primary and secondary sort field sets and reports them back to the
        // framework through SortSpec.
        return new PPMScorePlan(settings.getParameters(), inputContainer,
                settings.getSortingFields(true),
                settings.getSecondarySortingFields(true));
    }

    private ExecutionStream createExecutionStream(MutableParameters params) {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(new StreamComponent[] { ComponentUtils
                .createStreamComponent("0", "scoring", "scoring", params) }));
        builder.setContainerConnections(new ContainerConnections().connect("0", "application"));
        builder.setDataConnections(null);

        IdMapping<ContainerChannel> idMapping = new IdMapping<ContainerChannel>() {
            {
                mapId("0", inputContainer);
            }
        };
        builder.setApplicationInputContainers(idMapping);
        builder.setApplicationInputData(null);
        return builder.build();
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
        log.debug("postAnalyze");
        log.debug("postAnalyze - mutableParams is: " + mutableParams.toString());

        // Closes the computation and controller entries before the log is dumped.
        acLog.endOfMRComputation();
        acLog.endOfContoller();
        state = ACConstants.State.Finished;
        acLog.dumpLogInfo();

        return results;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        return this.containerChannelOutput;

    }

    public DataModel getDataModel() {
        log.debug("getDataModel");
        DataModel finalOutputDataModel = null;

        // Anonymous subclass whose instance initializer turns on bOutputAll before the model is
        // created with these settings.
        ScoreSettings settings = new ScoreSettings() {
            {
                bOutputAll = true;
            }
        };

        // Becomes true at the first container whose ppm XML yields a non-null model, which stops
        // the loop so later containers are never opened.
        boolean findSTP = false;
        if (inputContainer != null) {
            ContainerIterator iterator = inputContainer.getContainerIterator();
            if (iterator != null) {
                PPMScoreXMLParser parser = new PPMScoreXMLParser();
                while (!findSTP && iterator.hasNext()) {
                    ReadableContainer container = iterator.next();
                    // Each container is opened before the XML search and closed at the end of the
                    // iteration, whether or not it held a usable model.
                    container.open();
                    InputStream ppmXML = parser.findPPMXML(container);

                    if (ppmXML != null) {
                        ScoreModel ppmModel = ModelFactory.createModel(ppmXML, settings);
                        if (ppmModel != null) {
                            findSTP = true;
                            finalOutputDataModel = ppmModel.getOutputDataModel(dataModel);
                        }
                    }
                    IOUtils.close(new Closeable[] { container });
                }
            }
        }
        
        if(log.isDebugEnabled() && finalOutputDataModel != null){
            log.debug("Score output data model: ");
            log.debug(finalOutputDataModel.toXmlString());
        }

        // Null when there is no input channel, no iterator, or no container yields a model.
        return finalOutputDataModel;
    }
}
