/*
 * Exposes a linear engine to the analytic framework by forwarding setup and input to a
 * DirectorLocalRunner that wraps a LinearIterativeExecutionDirector. Calls to init and
 * setInputData are passed straight to that runner. Output comes only from getContainerChannel,
 * which returns the runner's container channel. Progress is not tracked step by step: it reads 0
 * until getContainerChannel is called, then reads 100.
 */
package com.qualara.ac.linear;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.linear.settings.SupportedParameters;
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
 * 
 * This class is the main linear component. However this linear component does little work itself - but acts as an 
 * aligning wrapper for the real implementation.
 *  
 * The real work is delegated to a DirectorLocalRunner from the acbase package, driven by a
 * LinearIterativeExecutionDirector.
 *
 */
public class LinearComponent implements AnalyticComponent, Progressable, ContainerProducer {
    
    /**
     * Takes only two values, 0 before output is requested and 100 after.
     */
    private float progress = 0;
    private DirectorLocalRunner localRunner = null;
    
    public LinearComponent(){
        // Each component instance builds its own runner and director, so no state is shared
        // between instances.
        localRunner = new DirectorLocalRunner( new LinearIterativeExecutionDirector() );
    }
    
    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
            "linear",
            "linear_",
            "linear engine",
            SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init( ComponentContext context, Parameters parameters ) {
        this.localRunner.init( context, parameters );
    }

    @Override
    public void release() { ; }
    
    @Override
    public void setInputContainers( TraversableBuilder<ContainerChannel> inputContainers ) { ; }

    @Override
    public void setInputData( TraversableBuilder<RecordChannel> inputData ) { 
        // Only record input reaches the runner; containers given to setInputContainers are not
        // passed on.
        this.localRunner.setInputData( inputData );
    }
    
    @Override
    public void cancel() { ; }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        // Set before delegating, so progress reads 100 even if the runner call throws.
        this.progress = 100;
        return this.localRunner.getContainerChannel();
    }
    
}
