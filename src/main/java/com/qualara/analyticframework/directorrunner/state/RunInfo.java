/*
 * Holds the director, input data model, container channel, message listener and parameters for one
 * run, all fixed at construction. isDelegateRun asks the director for its plan on every call
 * rather than caching it.
 */
package com.qualara.analyticframework.directorrunner.state;

import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.datamodel.DataModel;

public class RunInfo {

    private DataModel inputDataModel;
    private ExecutionDirector director;
    private ContainerChannel inputContainerChannel;
    private ExecutionListener messageListener;
    private Parameters parameters;
    
    /**
     * The director comes first here, although the fields list the data model first.
     */
    public RunInfo(ExecutionDirector director, DataModel inputDataModel, ContainerChannel inputContainerChannel, ExecutionListener messageListener, Parameters parameters) {
        this.inputDataModel = inputDataModel;
        this.director = director;
        this.inputContainerChannel = inputContainerChannel;
        this.messageListener = messageListener;
        this.parameters = parameters;
    
    }

    public Parameters getParameters() {
        return parameters;
    }
    
    public ExecutionDirector getDirector()  {
        return director;
    }

    public DataModel getInputDataModel() {
        return inputDataModel;
    }

    public ContainerChannel getInputContainerChannel() {
        return inputContainerChannel;
    }
    
    public ExecutionListener getMessageListener() {
        return messageListener;
    }
    
    public boolean isDelegateRun() {
        // A null plan is not an instance of DelegateExecutionPlan, so it yields false.
        return ((director.getExecutionPlan() instanceof DelegateExecutionPlan));
    }
}
