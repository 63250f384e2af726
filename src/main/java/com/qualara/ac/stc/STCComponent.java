/*
 * Wraps the STC algorithm as a container-producing component that passes its work to a
 * DirectorLocalRunner built around an STCIterativeExecutionDirector. init hands the context and
 * parameters to the runner, setInputData hands it the record channels, and getContainerChannel
 * returns the runner's output. cancel, release and setInputContainers are empty, and progress is
 * reported as a constant 0.
 */
package com.qualara.ac.stc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.stc.settings.STCSupportedParameters;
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

public class STCComponent implements AnalyticComponent, ContainerProducer, Progressable {
    private static final Logger log = LogManager.getLogger(STCComponent.class); 
    
    private DirectorLocalRunner localRunner;
    
    public STCComponent()
    {
        // One runner per component instance, so init, setInputData and getContainerChannel all act
        // on the same director state.
        localRunner = new DirectorLocalRunner(new STCIterativeExecutionDirector());
    	log.info("Load sort spec");
    }
    
    public ComponentDescriptor getDescriptor() {
    	log.info("Enter getDescriptor");
        // The descriptor advertises the full STC parameter set from STCSupportedParameters.
        return new ACComponentDescriptor("stc", 
                "stc_",
                "signle stc",
                STCSupportedParameters.getSupportedParameters());
    }

    public ContainerChannel getContainerChannel() {
        // The result comes from the runner, so it reflects whatever the runner built from the
        // earlier init and setInputData calls.
        return localRunner.getContainerChannel();
    }
    
    /**
     * The runner is not told about cancellation.
     */
    public void cancel() {
    }

    public void init(ComponentContext context, Parameters parameters) {
    	log.info("Initialize");
        localRunner.init(context, parameters);
    }

    /**
     * Input containers are ignored; only record channels reach the runner.
     */
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        localRunner.setInputData(inputData);
    }

    public void release() {
    }

    public float getProgress() {
        // Progress is not tracked, so callers always see 0.
        return 0;
    }

}
