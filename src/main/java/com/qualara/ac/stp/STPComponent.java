/*
 * Wraps the STP iterative director in a DirectorLocalRunner so that the whole engine runs as one
 * component that produces containers. Initialization parameters and input record channels are
 * passed to the runner, and output containers are pulled back from it through getContainerChannel.
 * Progress is a plain field: it stays 0 until the output channel is requested, then jumps to 100.
 * Cancel, release and setInputContainers do nothing.
 */
package com.qualara.ac.stp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.stp.parameters.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STPComponent implements AnalyticComponent, Progressable, ContainerProducer {

    private static final Logger log = LogManager.getLogger(STPComponent.class);

    /**
     * getProgress reports this value, which has no intermediate steps: it stays 0 until
     * getContainerChannel sets it to 100.
     */
    private float progress = 0;

    // Runs the STP director locally
    private DirectorLocalRunner localRunner = new DirectorLocalRunner(new STPIterativeExecutionDirector());

    public STPComponent() {
        log.debug("Load STP");
    }

    /**
     * Builds a new descriptor on each call, using the same supported parameter set that the
     * director and mapper descriptors use.
     */
    public ComponentDescriptor getDescriptor() {
        log.debug("Enter getDescriptor");
        return new ACComponentDescriptor(
                "stp",
                "stp_",
                "STP engine",
                SupportedParameters.getSupportedParameters());
    }

    public ContainerChannel getContainerChannel() {
        // Progress is marked complete before the runner is asked for its channel, so it reads 100
        // even if that call throws.
        progress = 100;
        return localRunner.getContainerChannel();
    }

    public void cancel() {
    }

    public void init(ComponentContext context, Parameters parameters) {
        log.debug("Initialize");
        // Passes context and parameters straight to the local runner; no parsing happens at this
        // level.
        localRunner.init(context, parameters);
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Only record input is forwarded; container input given to setInputContainers is dropped.
        localRunner.setInputData(inputData);
    }

    public void release() {
    }

    public float getProgress() {
        return progress;
    }
}
