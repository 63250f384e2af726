/*
 * Exposes an RADirector to the framework by wrapping it in a DirectorLocalRunner. init, the input
 * containers and the input data are passed straight to the runner. The component's outputs are
 * read back from the runner: its container channel, and its last record channel wrapped as a
 * one-element traversable.
 */
package com.qualara.ac.sdp.ra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.control.Progressable;

public class RAComponent implements AnalyticComponent, Progressable, ContainerProducer, RecordProducer
{
    /**
     * Each component instance builds its own runner and its own new RADirector, so no director
     * state is shared between instances.
     */
    private DirectorLocalRunner localRunner = new DirectorLocalRunner(new RADirector());
    
    public ComponentDescriptor getDescriptor()
    {
        ComponentDescriptor componentDesc = new ACComponentDescriptor("sdp", "ra_", "ra component of SDP engine",SDPSupportedParameters.getSupportedParameters());
        return componentDesc;
    }
    
    /**
     * Does nothing, so no runner or director resources are released here.
     */
    public void release()
    {
    }
    
    /**
     * Does nothing, so a running director is not stopped by this call.
     */
    public void cancel()
    {
    }
    
    public void init(ComponentContext aContext, Parameters aParameters)
    {
        localRunner.init(aContext, aParameters);
    }
    
    public void setInputContainers(TraversableBuilder<ContainerChannel> aContainers)
    {
        localRunner.setInputContainers(aContainers);
    }

    public void setInputData(TraversableBuilder<RecordChannel> aData)
    {
        localRunner.setInputData(aData);
    }
    
    /**
     * Always reports 1, whatever stage the runner has reached.
     */
    public float getProgress()
    {
        return 1;
    }
    
    public ContainerChannel getContainerChannel()
    {
        return localRunner.getContainerChannel();
    }
    
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        // Only the runner's last record channel is returned, as a single-element traversable.
        return AFUtils.toTraversable(new RecordChannel[]{localRunner.getLastRecordChannel()});
    }

}
