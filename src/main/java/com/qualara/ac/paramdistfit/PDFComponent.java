/*
 * Exposes the parametric distribution fitting director as a single analytic component by
 * forwarding init, input containers, input data and the output container channel to a
 * DirectorLocalRunner that wraps a new PDFDirector. The runner does the work; cancel and release
 * do nothing here.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;

public class PDFComponent implements AnalyticComponent, ContainerProducer
{
    /**
     * One runner and one director per component instance, so all forwarded calls act on the same
     * director state.
     */
    private DirectorLocalRunner localRunner = new DirectorLocalRunner(new PDFDirector());

    @Override
    public void cancel()
    {
    }

    @Override
    public ContainerChannel getContainerChannel()
    {
        // Whatever containers the local run produced are returned through the runner, not from
        // this class.
        return localRunner.getContainerChannel();
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        // Uses the same supported parameter set as PDFDirector's descriptor, so both accept the
        // same settings.
        return new ACComponentDescriptor("lta", "paramdistfit_",
                "Parametric Distribution Fitting engine",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters)
    {
        localRunner.init(context, parameters);
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {
        localRunner.setInputContainers(inputContainers);

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        localRunner.setInputData(inputData);
    }

    @Override
    public void release()
    {

    }
}
