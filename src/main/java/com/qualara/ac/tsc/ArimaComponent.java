/*
 * Exposes ArimaDirector work as an analytic component by forwarding setup, input containers, input
 * records and the output container channel to one DirectorLocalRunner. The only state kept here is
 * a progress value.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tsc.settings.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

/**
 * Component wrapper that delegates all work to a local runner driving an ArimaDirector.
 */
public class ArimaComponent implements AnalyticComponent , ContainerProducer, Progressable {

    /**
     * Read by getProgress; it stays 0 until setInputData runs.
     */
    private float progress = 0;
    /**
     * One runner per component instance, created in the constructor and never replaced, so every
     * forwarded call reaches the same ArimaDirector.
     */
    private final DirectorLocalRunner localRunner;

    public ArimaComponent() {
        localRunner = new DirectorLocalRunner(new ArimaDirector());
    }

    public void cancel() {

    }

    /**
     * The output channel comes entirely from the runner; this class adds nothing to it.
     */
    public ContainerChannel getContainerChannel() {
        return localRunner.getContainerChannel();
    }

    /**
     * A new descriptor is built on each call, listing the parameters from SupportedParameters as
     * the ones this component accepts.
     */
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tsc", "arima_", "arima component of time series engine",
                SupportedParameters.getArimaSupportedParameters());
    }

    /**
     * Context and parameters go to the runner unchanged, with no checks made here.
     */
    public void init(ComponentContext context, Parameters parameters) {
        localRunner.init(context, parameters);
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> containerChannels) {
        localRunner.setInputContainers(containerChannels);
    }

    public void setInputData(TraversableBuilder<RecordChannel> recordChannels) {
        localRunner.setInputData(recordChannels);
        // Progress jumps straight from 0 to 1 once input data has been handed to the runner; no
        // intermediate values are reported.
        progress = 1;
    }

    public void release() {

    }

    public float getProgress() {
          return progress;
    }


}
