package com.qualara.analyticframework.componentapi;

import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;

/**
 * A step of an execution stream. It is initialised with its context and parameters, given its
 * input records and containers, and puts out what its componenttype interfaces say.
 */
public interface AnalyticComponent {

    public ComponentDescriptor getDescriptor();

    /**
     * Comes before the input setters; the context and parameters are those of the whole component
     * life.
     */
    public void init(ComponentContext context, Parameters parameters);

    public void setInputData(TraversableBuilder<RecordChannel> inputData);

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers);

    public void release();

    /**
     * Asks the component to stop work that is under way.
     */
    public void cancel();
}
