/*
 * Drives CHAID as an iterative distributed job. The framework supplies the data model through
 * setDataModel, and init then builds the variable list, settings and root node, so that call must
 * come first. Each iteration getExecutionPlan packages the current level's mapper input and key
 * count into a Plan, and postAnalyze receives the reduced result and grows the tree by one level.
 * finished() reports the stop flag; once it is set the tree is post-processed and exported, state
 * becomes Finished and getContainerChannel returns the PMML and StatXML containers.
 */
package com.qualara.ac.tree.chaid;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tree.chaid.base.Plan;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.ParametersParser;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.parameter.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChaidIterativeExecutionDirector implements
        IterativeExecutionDirector, DataModelConsumer,
        ContainerProducerDirector {
    private static final Logger log = LogManager
            .getLogger(ChaidIterativeExecutionDirector.class);

    private Parameters parameters = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    private DirectorContext context = null;
    private ACConstants.State state = ACConstants.State.Loaded;
    private Settings setting = new Settings();
    private CancelInfo cancelInfo = new CancelInfo();
    /**
     * Set by digestAnalyzeResult from growTreeByOneLevel and returned by finished() to end the
     * iteration.
     */
    private boolean stop = false;

    /**
     * Holds the tree across every iteration; it stays null if init fails before creating it, and
     * getExecutionPlan relies on it.
     */
    private ChaidTreeAlgorithm algorithm = null;
    private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();

    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor("tree", "chaid",
                "iterative director component of CHAID tree engine",
                SupportedParameters.getSupportedParameters());

    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        log.info("getExecutionPlan()");
        // Built from the tree's current mapper input, so each call reflects the level grown by the
        // latest postAnalyze.
        return new Plan(parameters, algorithm.getMapperInput(), varList,
                algorithm.getKeyCount());
    }

    @Override
    public void init(Parameters arg0, DirectorContext arg1) {
        log.info("init()");

        parameters = arg0;
        context = arg1;

        try {
            // Reads the data model stored by setDataModel, so that call must come before init.
            varList = VarListHelper.createVarList(dataModel, parameters);

            // parse parameters
            ParametersParser.parse(setting, parameters, varList);

            algorithm = new ChaidTreeAlgorithm(setting, varList, cancelInfo,
                    context.getApplicationInfo());

            algorithm.createRootNode(dataModel.getDataSummaries());

            // Checked after root creation so a cancel stops the director before it reaches
            // Initialized.
            Utility.checkCancel(cancelInfo);
            state = ACConstants.State.Initialized;
            log.debug("CHAID Tree engine is initialized");
        } catch (ACException e) {
            state = ACConstants.State.Failed;
            Utility.reportErrorToAF(e, "init", log);
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            Utility.reportErrorToAF(new ACException(e, ACMessages.UNKNOWN_ERROR),
                    "init", log);
        }
        log.debug("init() end");
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults arg0) {
        log.info("postAnalyze()");

        try {
            // Results are processed only in Initialized; after a failure, or once export has set
            // Finished, postAnalyze logs and returns null.
            if (state == ACConstants.State.Initialized) {

                RecordIterator reducerResultIterator = null;
                RecordChannel redResultsChannel = null;

                Iterator<DirectorExecutionResults.Result> it = arg0.iterator();
                // Only the first result is read; any further results are ignored.
                if (it.hasNext()) {
                    DirectorExecutionResults.Result result = it.next();
                    log.debug("file path of redresult: " + result);

                    redResultsChannel = result.asRecordChannel();
                    reducerResultIterator = redResultsChannel
                            .getRecordIterator();
                    digestAnalyzeResult(reducerResultIterator);

                } else {
                    // The state is set here and again by the handler below; in both cases the
                    // method ends returning null.
                    state = ACConstants.State.Failed;
                    throw new ACException("no reducer result in postAnalyze()",
                            ACMessages.RECORD_CHANNEL_ERROR);
                }

                log.debug("postAnalyze() end");
                // On success the framework gets its own results back unchanged.
                return arg0;

            } else {
                log.debug("state != Initialized");
            }

        } catch (ACException e) {
            state = ACConstants.State.Failed;
            Utility.reportErrorToAF(e, "postAnalyze", log);
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            Utility.reportErrorToAF(new ACException(e, ACMessages.UNKNOWN_ERROR),
                    "postAnalyze", log);
        }
        log.info("postAnalyze() end");
        return null;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        log.info("getContainerChannel()");

        if (ACConstants.State.Finished == state) {

            log.debug("getContainerChannel() end");
            return new ContainerChannel() {

                @Override
                public ContainerIterator getContainerIterator() {
                    // A new iterator is made on each call, so every getContainerIterator call
                    // walks both containers from the start.
                    return new ContainerIterator() {

                        final Iterator<ReadableContainer> itr = outputContainer
                                .iterator();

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
                }

                @Override
                public String getName() {
                    return "TE_OutputContainerChannel";
                }

            };

        }

        log.debug("getContainerChannel() end empty");
        return null;
    }

    @Override
    public void setDataModel(DataModel arg0) {
        log.debug("setDataModel()");
        dataModel = arg0;
        if (dataModel == null) {
            log.debug("Input datamodel object is null");
        }
    }

    @Override
    public boolean finished() {
        return stop;
    }

    /**
     * Maximum tree depth serves as the hint, matching one iteration per grown level.
     */
    public int getNumIterationsHint() {
        return setting.getMaxTreeDepth();
    }

    private void digestAnalyzeResult(RecordIterator reducerResultIterator) {
        log.debug("digestAnalyzeResult()");
        // Growth, final model steps and export all happen in the same call that sees the stop
        // signal.
        stop = algorithm.growTreeByOneLevel(reducerResultIterator);

        if (stop) {
            algorithm.postModelBuild();
            export(algorithm);
        }
        log.debug("digestAnalyzeResult() end");
    }

    /**
     * Mirrors the in-process export; an XML_EXPORT_ERROR thrown here is caught by postAnalyze and
     * marks the director Failed.
     */
    private void export(ChaidTreeAlgorithm algorithm) {
        log.debug("export()");
        Tuple2<WritableContainer, OutputStream> pmmlOutput = Utility
                .createOutputContainer(context.getContainerService(), "PMML",
                        MimeType.APPLICATION_VND_SPSS_PMML_XML);
        Tuple2<WritableContainer, OutputStream> statXMLOutput = Utility
                .createOutputContainer(context.getContainerService(), "StatXML",
                        MimeType.APPLICATION_VND_SPSS_STAT_XML);

        try {
            algorithm.exportPMML(pmmlOutput._2());
            pmmlOutput._2().close();
            pmmlOutput._1().close();
            algorithm.exportStatXML(statXMLOutput._2(), dataModel, parameters);
            statXMLOutput._2().close();
            statXMLOutput._1().close();
            // Finished is set only after both streams and containers are closed without error.
            state = ACConstants.State.Finished;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

        outputContainer.add(pmmlOutput._1().asReadableContainer());
        outputContainer.add(statXMLOutput._1().asReadableContainer());
        log.debug("export() end");
    }
}
