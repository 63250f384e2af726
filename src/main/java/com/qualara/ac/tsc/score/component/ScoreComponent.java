/*
 * Exposes time-series scoring as a local component by forwarding init, setInputContainers and
 * setInputData to a DirectorLocalRunner that wraps a ScoreDirector. Its only record output is the
 * runner's last record channel, and cancel records the request in a CancelInfo.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

public class ScoreComponent implements AnalyticComponent, RecordProducer {
    /**
     * Each component instance owns its own runner and ScoreDirector, so separate instances share
     * no scoring state.
     */
    private DirectorLocalRunner localRunner = new DirectorLocalRunner(new ScoreDirector());
    private CancelInfo cancelInfo = new CancelInfo();

    public ScoreComponent() {

    }

    public void cancel() {
        cancelInfo.setCancel();
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {

        // Returns exactly one channel, so it should be called only after the inputs have been
        // passed to the runner.
        return AFUtils.toTraversable(localRunner.getLastRecordChannel());
    }

    public ComponentDescriptor getDescriptor() {
        // Registered as "score_" in the "tsc" group, with the shared score parameter list.
        return new ACComponentDescriptor("tsc", "score_",
                "score local component of time series engine",
                TSScoreSupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        localRunner.init(context, parameters);
    }

    public void setInputContainers(
            TraversableBuilder<ContainerChannel> inputContainers) {
        localRunner.setInputContainers(inputContainers);
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        localRunner.setInputData(inputData);

    }

    public void release() {

    }

}
