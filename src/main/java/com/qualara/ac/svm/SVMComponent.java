/*
 * Framework entry point for linear SVM training that forwards its work to a DirectorLocalRunner
 * wrapping SVMIterativeExecutionDirector. init and setInputData pass straight through to the
 * runner, and the produced containers are read back from it. Input containers are ignored, cancel
 * and release do nothing, and progress is always reported as 0.
 */
package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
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

public class SVMComponent implements AnalyticComponent, ContainerProducer, Progressable {

    private static final Logger log = Logger.getLogger(SVMComponent.class);

    /**
     * Local runner wrapping {@code SVMIterativeExecutionDirector}.
     */

    private DirectorLocalRunner localRunner;

    public SVMComponent()
    {
        log.debug("Load SVM");

        // The runner and its director are created per component instance, so init, setInputData
        // and getContainerChannel must all be called on the same instance.
        localRunner = new DirectorLocalRunner(new SVMIterativeExecutionDirector());
    }

    public ComponentDescriptor getDescriptor()
    {
        log.debug("Enter getDescriptor");
        // The supported parameters are the same set the director describes itself with.
        return new ACComponentDescriptor("svm", "svm_", "linear support vector machine",
                SVMSupportedParameters.getSupportedParameters());
    }

    public ContainerChannel getContainerChannel()
    {
        return localRunner.getContainerChannel();
    }

    public void cancel()
    {
        // empty
    }

    public void init(ComponentContext context, Parameters parameters)
    {
        log.debug("Initialize");
        localRunner.init(context, parameters);
        return;
    }

    /**
     * Left empty: only record data reaches the runner.
     */
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {

    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        localRunner.setInputData(inputData);
    }

    public void release()
    {
        // empty
    }

    public float getProgress()
    {
        return 0;
    }

}
