package com.qualara.ac.sdp.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

import org.apache.log4j.Logger;

/**
 * Base class for analytic component to provide interface of
 * input channels, context, and parameters.
 *
 */
abstract public class BaseComponent implements AnalyticComponent, RecordProducer {

    private static Logger log = Logger.getLogger(BaseComponent.class);

    /**
     * The input record channel.
     */
    protected RecordChannel inputRecordChannel;

    /**
     * The input container channel.
     */
    protected ContainerChannel inputContainerChannel;

    /**
     * The context.
     */
    protected ComponentContext context;

    /**
     * The parameters.
     */
    protected MutableParameters parameters;

    /**
     * The shared data channel.
     */
    protected RecordChannel sharedDataChannel;

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel() {
        //TODO: implement this method if task cancellation is needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        // The parameters are copied into a mutable wrapper, so later setParameter calls on this
        // component change only the wrapper.
        this.parameters = new MutableParameters(parameters);
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // no input containers
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        try {
            // Custom record channels are dropped before the name check, so only the plain data
            // channels are assigned here.
            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            while (iter.hasNext()) {
                RecordChannel channel = iter.next();
                // The channel named by SHARED_DATA_CHANNEL is kept apart; any other channel
                // becomes the input, and if several arrive the last one wins.
                if (channel.getName().equals(SDPConstants.SHARED_DATA_CHANNEL)) {
                    sharedDataChannel = channel;
                } else {
                    inputRecordChannel = channel;
                }
            }
            // A shared data channel alone is not enough, because at least one non-shared record
            // channel is required.
            if (inputRecordChannel == null) {
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }
        } catch (ACException e) {
            // Known errors are logged and rethrown unchanged; anything else is wrapped below as an
            // unknown error without being logged here.
            log.error("error occured: " + e);
            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        //TODO: implement this method if need to release some memory resources
    }
}
