package com.qualara.analyticframework.directorapi.plans;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;

/**
 * A plan that hands the work to another director, with its parameters and input containers.
 */
public interface DelegateExecutionPlan extends ExecutionPlan {

    /**
     * Module id and director id together pick the director the work goes to.
     */
    public String getModuleId();

    public String getDirectorId();

    public Parameters getParameters();

    /**
     * The containers handed to that director as its input.
     */
    public ContainerChannel getInputContainers();
}
