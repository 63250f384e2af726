/*
 * Runs predictor importance inside one component. init stores the context and parameters.
 * setInputData takes the first non-custom record channel and builds a variable list from its data
 * model. setInputContainers takes the input container and then runs the engine, handing everything
 * to a PILocalExecutor along with the shared outputContainers list. getContainerChannel exposes
 * that list once the state is Finished. The calls need that order, because run reads fields that
 * only init and setInputData assign.
 */
package com.qualara.ac.pi;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.pi.facets.PILocalExecutor;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.ac.pi.settings.PISettings;
import com.qualara.ac.pi.settings.PISupportedParameters;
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
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Predictor Importance AnalyticComponent
 *
 */
public class PIComponent implements AnalyticComponent, ContainerProducer, Progressable {

    /** logger */
    private static final Logger log = Logger.getLogger(PIComponent.class);

    private ComponentContext context = null;

    private Parameters parameters = null;

    private RecordChannel recordChannel = null;

    /**
     * Built in setInputData from the record channel's data model and the parameters stored by
     * init, so init has to come before setInputData.
     */
    private VarList varList = null;

    /**
     * Starts as Loaded. setInputData and run set it to Finished, and a missing input sets it to
     * Failed. getContainerChannel builds a new channel only in the Finished state.
     */
    private ACConstants.State state = ACConstants.State.Loaded;

    private float progress = 0.0F;


    /**
     * Holds the last container of the first input channel and stays null if that channel yields
     * none.
     */
    ReadableContainer inputContainer = null;


    /**
     * The same list object goes to the local executor in run and is iterated by
     * getContainerChannel, so containers the executor adds are what callers see.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    /**
     * Kept between calls: when the state is not Finished, getContainerChannel returns whatever it
     * built last, which is null before the first Finished call.
     */
    private ContainerChannel outputContainerChannel;

    @Override
    public void cancel() {
    }

    @Override
    public float getProgress() {
        return 0;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        if (state == ACConstants.State.Finished) {
            // Created once per getContainerChannel call and shared by every iterator of that
            // channel, so a second getContainerIterator call resumes where the first stopped
            // instead of starting over.
            final Iterator<ReadableContainer> itc = outputContainers.iterator();
            progress = 1.0f;
            outputContainerChannel = new ContainerChannel() {
                @Override
                public ContainerIterator getContainerIterator() {
                    return new ContainerIterator() {
                        public float getProgress() {
                            return progress;
                        }

                        @Override
                        public ReadableContainer next() {
                            return itc.next();
                        }

                        @Override
                        public boolean hasNext() {
                            return itc.hasNext();
                        }
                    };
                }

                @Override
                public String getName() {
                    return "PI_OutputContainerChannel";
                }
            };
        }
        return outputContainerChannel;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("predictorimportance", "predictorimportance_",
                "predictorimportance engine", PISupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        log.debug("[pi component] setInputContainers() Enter");
        Traversable<ContainerChannel> iter = inputContainers.build();

        // Only the first container channel is read; any further channels are ignored.
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();
            // Each container overwrites the previous one, so with containers A, B and C the field
            // ends as C.
            while (containerIter.hasNext()) {
                inputContainer = containerIter.next();
            }

            try {
                // run uses recordChannel and varList from setInputData, so that call has to have
                // happened before this one.
                run();
            } catch (ACException e) {
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                // ACExceptions are logged and rethrown unchanged; any other exception is wrapped
                // below as an unknown error.
                throw e;
            } catch (Exception e) {
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
        } else {
            // With no container channel at all, the component is marked Failed before the error is
            // raised.
            state = ACConstants.State.Failed;
            throw new ACException(Messages.NoAvailablePMML);
        }
        log.debug("[pi component] setInputContainers() Exit");
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("[pi component] setInputData() Enter");
        // Custom record channels are filtered out first, and only the first remaining channel is
        // taken.
        Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);

        if (it.hasNext()) {
            recordChannel = it.next();
            // create varList
            varList = VarListHelper.createVarList(recordChannel.getDataModel(), parameters);

            state = ACConstants.State.Finished;
        } else {
            state = ACConstants.State.Failed;
            throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
        }
        log.debug("[pi component] setInputData() Exit");
    }

    /**
     * Executes PI engine.
     */
    private void run() {
        // Settings are parsed anew from the parameters stored by init on each run.
        PISettings theSettings = new PISettings();
        theSettings.parseParameters(parameters);

        PILocalExecutor localExecutor =
            new PILocalExecutor(context, recordChannel, varList, inputContainer, outputContainers, theSettings);
        localExecutor.run();
        // Reached only if the executor returns without throwing; after an exception the state
        // keeps its earlier value.
        state = ACConstants.State.Finished;
    }
}
