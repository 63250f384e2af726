package com.qualara.ae.mapreduce.noop;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

/**
 * The component that passes the record channels of its input on unchanged (noop:noop), which the
 * split scoring and scatter streams append so their last step gives the records of the one before.
 */
public class NoopComponent implements AnalyticComponent, RecordProducer {

    /**
     * One descriptor is shared by every instance.
     */
    private static final ComponentDescriptor DESCRIPTOR = new NoopDescriptor();

    /**
     * Null until setInputData runs, so getRecordChannels before that throws NullPointerException.
     */
    private TraversableBuilder<RecordChannel> inputData;

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    /**
     * No parameters are read; the descriptor declares none.
     */
    @Override
    public void init(ComponentContext context, Parameters parameters) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        this.inputData = inputData;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call calls build() again; nothing is cached here.
        return inputData.build();
    }

    /**
     * Input containers are ignored; only record channels pass through.
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }
}
