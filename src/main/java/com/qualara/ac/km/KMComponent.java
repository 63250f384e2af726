/*
 * Runs a KMDirector as one component by wrapping it in a DirectorLocalRunner. init, setInputData
 * and getContainerChannel are forwarded to that runner, so the director produces the output
 * containers. Input containers, cancel and release are ignored, and progress is not tracked.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.km.settings.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import org.apache.log4j.Logger;

public class KMComponent implements AnalyticComponent, Progressable, ContainerProducer {

    private static final Logger log = Logger.getLogger(KMComponent.class);

    /**
     * A single runner, and so a single director, per component instance. Each forwarded call
     * reaches that same director, so state set in init is what later input and output calls see.
     */
    private  DirectorLocalRunner localRunner = new DirectorLocalRunner(new KMDirector());

    @Override
    public void cancel() { }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("lta", "km_", "KM single engine", 
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters paras) {
        localRunner.init(context, paras);
    }

    @Override
    public void release() { }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> in) { 
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inTrav) {
        localRunner.setInputData(inTrav);
    }

    @Override
    public ContainerChannel getContainerChannel() {
        return localRunner.getContainerChannel();
    }

    @Override
    public float getProgress() {
        // Always 0, whatever the runner has done.
        return 0f;
    }

}
