/*
 * Drives the STP scoring run as a framework director. setContainers stores the input channel and
 * builds the XML parser from it, and setDataModel stores the input model. init depends on both of
 * these having run first: it builds the variable list and, only if the parser accepts the input
 * for scoring, fills the settings with the parsed parameters, time field and locations.
 * getExecutionPlan then returns a sort plan that splits and sorts the data into STP groups, and
 * postAnalyze closes out the job log. getDataModel separately scans the input containers for an
 * STP model and derives the output data model from it.
 */
package com.qualara.ac.stpscore;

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
import com.qualara.ac.stpscore.base.IdGroup;
import com.qualara.ac.stpscore.base.STPScoreSortPlan;
import com.qualara.ac.stpscore.base.STPScoreXMLParser;
import com.qualara.ac.stpscore.parameters.STPScoreSettings;
import com.qualara.ac.stpscore.parameters.STPScoreSupportedParameters;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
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

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STPScoreIterativeExecutionDirector implements ExecutionDirector, DataModelConsumer,
        ContainerConsumerDirector, ContainerProducerDirector, DataModelProducer {
    private static final Logger log = LogManager
            .getLogger(STPScoreIterativeExecutionDirector.class);
    /**
     * Moves from Loaded to Initialized in init, to Failed on an init error and to Finished in
     * postAnalyze.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    /**
     * A job is started in getExecutionPlan, and the same log is ended and dumped in postAnalyze.
     */
    private ACMRJobsLog acLog = new ACMRJobsLog();
    private ContainerChannel inputContainer = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    private STPScoreXMLParser xmlParser = null;
    private STPScoreSettings settings = new STPScoreSettings();
    private MutableParameters mutableParams;
    private StreamExecutorService executorService;

    private ContainerChannel containerChannelOutput;

    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor(
                "stp",
                "score",
                "iterative director component of STPScore engine",
                STPScoreSupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(Parameters params, DirectorContext context) {
        // initialize mutable parameters
        mutableParams = new MutableParameters(params);
        // get StreamExecutorService from context
        executorService = context.getStreamExecutorService();

        // initialize the variables
        try {
            // The state is set before the work so that either catch branch can overwrite it with
            // Failed.
            state = ACConstants.State.Initialized;
            varList = VarListHelper.createVarList(dataModel, mutableParams);
            // parse the parameters only when the input holds a usable STP model
            if (xmlParser.enableScore(varList)) {
                settings.parseParameters(mutableParams, varList);
                settings.setTimeIndex(xmlParser.getTimeField());
                settings.setLocations(xmlParser.getLocations());
            }
        } catch (ACException ace) {
            state = ACConstants.State.Failed;
            log.error("Error occured while initializing: " + ace);
            throw ace;
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            log.error("Unknown error occured while initializing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }

    }

    @Override
    public void setContainers(ContainerChannel input) {
        inputContainer = input;
        // The parser is built only here, so init dereferences null if setContainers has not been
        // called.
        xmlParser = new STPScoreXMLParser(inputContainer);
    }

    @Override
    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;

    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // Split and sort data to separate STP groups
        acLog.startMRJob("splitSortDataToScore");
        IdGroup idGroup = new IdGroup(
                "stp",
                "score_mapper",
                "score_reducer",
                "0");
        // The sort plan receives the settings' primary and secondary sorting fields, both
        // requested with true, and the flag that controls dumping the split data.
        return new STPScoreSortPlan(idGroup, settings.getParameters(), inputContainer, 
                settings.getSortingFields(true), settings.getSecondarySortingFields(true), settings.isDumpSplitData());
    }

    /**
     * Builds a one-component stream: component "0" ("scoring") is connected to the application
     * container, and the input channel is mapped to id "0", with no data connections or
     * application input data.
     */
    private ExecutionStream createExecutionStream(MutableParameters params) {
        final ExecutionStream.Builder builder = new ExecutionStream.Builder();

        builder.setComponents(new Components(
                ComponentUtils.createStreamComponent(
                        "0", "scoring", "scoring", params
                        )
                )
        );

        builder.setContainerConnections(new ContainerConnections()
        .connect("0", "application"));
        builder.setDataConnections(null);

        // The instance initializer of this anonymous subclass reads the enclosing director's
        // inputContainer when the mapping is constructed.
        IdMapping<ContainerChannel> idMapping = new IdMapping<ContainerChannel>() {
            {
                mapId("0", STPScoreIterativeExecutionDirector.this.inputContainer);
            }
        };

        builder.setApplicationInputContainers(idMapping);
        builder.setApplicationInputData(null);

        return builder.build();
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
        // The parameter dump is built only when debug logging is on.
        if (log.isDebugEnabled())
            log.debug("postAnalyze - mutableParams is: " + mutableParams.toString());

        // Closes the computation, then the controller, before the log is dumped below.
        acLog.endOfMRComputation();
        acLog.endOfContoller();
        state = ACConstants.State.Finished;

        acLog.dumpLogInfo();
        return results;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        return containerChannelOutput;
    }

    public DataModel getDataModel() {
        DataModel finalOutputDataModel = null;
        // This local ScoreSettings, with bOutputAll set, hides the STPScoreSettings field of the
        // same name within this method.
        ScoreSettings settings = new ScoreSettings()
        {{
          bOutputAll = true;
        }};
        boolean findSTP = false;
        //Get result datamodel
        if (inputContainer != null) {
            ContainerIterator iterator = inputContainer.getContainerIterator();
            if (iterator != null) {
                STPScoreXMLParser parser = new STPScoreXMLParser();
                // The scan stops at the first container whose STP XML yields a non-null model.
                // Containers with no XML, or whose XML yields no model, are skipped, and the
                // method returns null if nothing matches or there is no input.
                while (!findSTP && iterator.hasNext()) {
                    ReadableContainer container = (ReadableContainer) iterator.next();
                    container.open();

                    InputStream stpXML = parser.findSTPXML(container);
                    if (stpXML != null) {
                        ScoreModel stpModel = (ScoreModel) ModelFactory.createModel(stpXML, settings);
                        if (stpModel != null) {
                            findSTP = true;
                            finalOutputDataModel = stpModel.getOutputDataModel(dataModel);
                        }
                    }

                    // Each opened container is closed before the next iteration, including the one
                    // that produced the model.
                    IOUtils.close(container);
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("Score output data model: ");
            if (finalOutputDataModel != null) {
                log.debug(finalOutputDataModel.toXmlString());
            }
        }
        return finalOutputDataModel;
    }
}
