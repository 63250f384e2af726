/*
 * Runs one mapper pass as its own task. setInputData, accepted only in the Initialized state,
 * splits the non-custom channels by name. The one named mapSharedDataChannel supplies the tree's
 * mapper input and any other supplies the data records, data model and settings. A fresh
 * ChaidTreeAlgorithm maps the records against that input. The keyed result is kept in mapResult
 * and exposed by getRecordChannels as a single channel named mapResultsChannel.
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
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Map tasks used during AC's iterative execution.
 *
 */
public class ChaidMapComponent implements AnalyticComponent, Progressable,
        RecordProducer {
    private static final Logger log = LogManager
            .getLogger(ChaidMapComponent.class);

    private ACConstants.State state = ACConstants.State.Loaded;
    /**
     * Moves from 0 to 0.05 once channels are sorted, then to 1 when setInputData ends.
     */
    private float progress = 0;
    private CancelInfo cancelInfo = new CancelInfo();
    private ComponentContext context = null;
    private Parameters parameters;
    private DataModel dataModel = null;

    private VarList varList = null;
    private Settings setting = new Settings();
    /**
     * Stays null until a mapper pass completes, and getRecordChannels wraps whatever it holds at
     * call time.
     */
    private Map<String, ACSerializable> mapResult = null;

    @Override
    public void cancel() {
        cancelInfo.setCancel();
        // The flag is shared with the algorithm instance; the state change also makes later
        // setInputData calls do nothing.
        state = ACConstants.State.Canceled;
    }

    @Override
    public void release() {
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.info("getRecordChannels()");
        return new Traversable<RecordChannel>() {
            // Starts true and is cleared on the first next(), so the traversal yields exactly one
            // channel.
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannel(
                        "mapResultsChannel", mapResult);
            }
        };
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tree", "chaid_mapper",
                "mapper component of CHAID tree engine",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext arg0, Parameters arg1) {
        log.info("init()");
        context = arg0;
        parameters = arg1;

        state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.info("setInputData()");
        // Any call outside Initialized, such as a second call or one after cancel, is ignored.
        if (state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;
            try {
                Traversable<RecordChannel> iter = AFUtils
                        .filterOutCustomRecordChannels(inputData);

                runChaid(iter);

            } catch (ACException e) {
                // Progress reaches 1 after a failure as well, through this line or the one after
                // the handlers.
                progress = 1f;
                state = ACConstants.State.Failed;
                Utility.reportErrorToAF(e, "setInputData", log);
            } catch (Exception e) {
                state = ACConstants.State.Failed;
                Utility.reportErrorToAF(
                        new ACException(e, ACMessages.UNKNOWN_ERROR), "setInputData", log);
            }
            progress = 1f;
            state = ACConstants.State.Finished;
        }
        log.info("setInputData() end");
    }

    private void runChaid(Traversable<RecordChannel> iter) {
        log.debug("runChaid()");
        String name;
        RecordChannel ch;
        RecordIterator mapperSharedData = null;
        RecordChannel dataRecord = null;

        while (iter.hasNext()) {
            ch = iter.next();
            name = ch.getName();
            log.debug("Current channel name: " + name);
            // Name matching decides each channel's role; every other channel overwrites dataRecord
            // and reparses settings, so the last one seen is used.
            if (name.equals("mapSharedDataChannel")) {
                mapperSharedData = ch.getRecordIterator();
            } else {
                dataRecord = ch;
                dataModel = ch.getDataModel();
                varList = VarListHelper.createVarList(dataModel, parameters);
                // parse parameters
                ParametersParser.parse(setting, parameters, varList);
            }
        }
        // Marks that inputs are gathered before the mapper pass, which covers the rest of the
        // task.
        progress = 0.05f;

        ChaidTreeAlgorithm mapperAlgorithm = new ChaidTreeAlgorithm(setting,
                varList, cancelInfo, context.getApplicationInfo());
        // A missing shared channel leaves mapperSharedData null when it is passed in.
        mapResult = mapperAlgorithm.runMapper(mapperSharedData, dataRecord);
        log.debug("runChaid() end");
    }

}
