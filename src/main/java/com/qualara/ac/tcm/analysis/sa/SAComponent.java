/*
 * Wraps an SADirector in a DirectorLocalRunner and exposes it to the framework as a
 * container-producing component. Context, parameters and both kinds of input are passed straight
 * to the runner, and the output channel is read back from it. The component's only state of its
 * own is a progress value.
 */
package com.qualara.ac.tcm.analysis.sa;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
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
 * SA component of the TCM engine; delegates its work to an {@link SADirector}
 * through a {@link DirectorLocalRunner}.
 */
public class SAComponent implements AnalyticComponent, ContainerProducer, Progressable {
    /**
     * Stays 0 until setInputData returns and then becomes 1, with no values reported in between.
     */
    private float progress = 0;
    
    
    private DirectorLocalRunner localRunner;
    
    public SAComponent() {
        // Each component creates its own SADirector and runner here, so the runner exists before
        // init or any input is forwarded to it.
        localRunner = new DirectorLocalRunner(new SADirector());
    }
    
    @Override
    public void cancel() {
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        // A new descriptor is built on every call, and its supported parameters come from the SA
        // set in SupportedParameter.
        return  new ACComponentDescriptor("tcm",
                "sa_",
                "sa component of TCM engine", 
                SupportedParameter.getSASupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters optionParameters) {
        localRunner.init(context, optionParameters);                
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        localRunner.setInputContainers(inputContainers);
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        localRunner.setInputData(inputData);
        // Set only after the runner has accepted the input, so if setInputData throws, progress
        // keeps its previous value.
        progress = 1;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        return localRunner.getContainerChannel();
    }

    @Override
    public float getProgress() {
        return progress;
    }
        
}
