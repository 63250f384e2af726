/*
 * Runs the reduce step of a CHAID tree build as an analytic framework component. The framework
 * must call init first to store the parameters and set the state to Initialized. setInputData then
 * drops custom channels and passes the rest to runChaid. runChaid reads the shared VarList from
 * "redSharedDataChannel", takes the other channel as the mapper results, parses the settings and
 * merges those results into redResult. getRecordChannels hands redResult out as one custom
 * channel, so it is only filled once setInputData has run.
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
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.ParametersParser;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.parameter.SupportedParameters;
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
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChaidReduceComponent implements AnalyticComponent, Progressable,
        RecordProducer {

    private static final Logger log = LogManager
            .getLogger(ChaidReduceComponent.class);

    /* AC parameters */
    private State state = State.Loaded;
    private float progress = 0;
    private CancelInfo cancelInfo = new CancelInfo();

    /* Analyticframework parameters */
    private Parameters parameters;
    /**
     * Starts with defaults; ParametersParser.parse fills it in runChaid once the VarList is known.
     */
    private Settings setting = new Settings();

    /* output parameters */
    private Map<String, ACSerializable> redResult = null;

    public void cancel() {
        // This CancelInfo instance is the one passed to ChaidTreeAlgorithm, so the reducer run
        // shares the cancel flag.
        cancelInfo.setCancel();
        state = State.Canceled;
    }

    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.info("getRecordChannels()");
        // One-shot traversal that yields a single channel; redResult is read when next() is
        // called, not when this object is built.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            public boolean hasNext() {
                return hasNext;
            }

            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannel(
                        "redResultsChannel", redResult);
            }

        };
    }

    public float getProgress() {
        return progress;
    }

    public ComponentDescriptor getDescriptor() {

        return new ACComponentDescriptor("tree", "chaid_reducer",
                "reducer component of CHAID tree engine",
                SupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters params) {
        log.info("init()");
        parameters = params;
        state = State.Initialized;
    }

    public void release() {

    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.info("setInputData()");
        // Only the first call after init does any work; a repeat call, or a call after cancel,
        // only logs.
        if (state == State.Initialized) {
            state = State.Running;
            try {
                // Custom record channels are removed, so runChaid sees only the shared-data
                // channel and the mapper-result channels.
                final Traversable<RecordChannel> iter = AFUtils
                        .filterOutCustomRecordChannels(inputData);

                runChaid(iter);
            } catch (ACException e) {
                progress = 1;
                state = State.Failed;
                Utility.reportErrorToAF(e, "setInputData", log);

            } catch (Exception e) {
                state = State.Failed;
                // Other exceptions are wrapped as an unknown-error ACException, so both paths
                // report through the same helper.
                Utility.reportErrorToAF(new ACException(e,
                        ACMessages.UNKNOWN_ERROR), "setInputData", log);
            }
            progress = 1;
            state = State.Finished;
        }
        log.info("setInputData() end");
    }

    /**
     * The core algorithm calculation process.
     * 
     * @param iter
     *            the progressable iterator
     */
    void runChaid(final Traversable<RecordChannel> iter) {
        log.debug("runChaid()");
        RecordIterator mapResultIter = null;
        // the input channels hold the reducer shared data
        // and the mapper results; get both of them

        VarList varList = new VarList();
        // If there are several non-shared channels, the last one seen becomes the mapper result;
        // with none, a null iterator reaches the reducer.
        while (iter.hasNext()) {
            RecordChannel ch = iter.next();
            String name = ch.getName();
            log.debug("Current channel name: " + name);
            RecordIterator it = ch.getRecordIterator();
            // Only the first record of the shared-data channel is read and turned into the
            // VarList; without that channel the empty VarList made above is used.
            if (name.equals("redSharedDataChannel")) {
                varList = (VarList) Utility.readObject(VarList.class,
                        (Record) it.next(), log);
            } else {
                mapResultIter = it;
            }
        }

        ParametersParser.parse(setting, parameters, varList);
        
        // Marks parsing as done; progress does not change again until setInputData sets it to 1.
        progress = 0.05f;

        // Null ApplicationInfo: runReducer does not read it, and only exportPMML does.
        ChaidTreeAlgorithm reducerAlgorithm = new ChaidTreeAlgorithm(setting,
                varList, cancelInfo, null);

        redResult = reducerAlgorithm.runReducer(mapResultIter);

        log.debug("runChaid() end");
    }

}
