/*
 * Splits one input record channel into several output channels, using a strategy chosen by
 * parameter. init() reads the channel count, queue size and strategy name and builds the strategy.
 * setInputData() keeps the input channel, and getRecordChannels() hands that channel to the
 * strategy's run(). init() must come before getRecordChannels(), cancel() and release(), all of
 * which use the strategy it sets, and setInputData() must come before getRecordChannels().
 * cancel() and release() both forward to the strategy's stop().
 */
package com.qualara.ac.demux;

import com.qualara.ac.demux.strategy.FreshIterators;
import com.qualara.ac.demux.strategy.SameIterator;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

public class DemuxComponent implements AnalyticComponent,
        RecordProducer {

    private static final DemuxDescriptor DESC = new DemuxDescriptor();
    private int outputChannels;
    private int queueSize;
    private RecordChannel in;
    private DemuxStrategy strategy;

    enum Strategy {
        freshIterators, sameIterator
    }

    @Override
    public void cancel() {
        strategy.stop();
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESC;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        return strategy.run(in);
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        IntParamValue p = parameters.getParameter("outputChannels").getValueAs(IntParamValue.class);
        IntParamValue qs = parameters.getParameter("queueSize").getValueAs(IntParamValue.class);
        StringParamValue strategyParam = parameters.getParameter("strategy")
                .getValueAs(StringParamValue.class);
        this.outputChannels = p.getRawValue().intValue();
        this.queueSize = qs.getRawValue().intValue();
        // valueOf throws IllegalArgumentException for any name that is not exactly one of the enum
        // constants. Those constants match the two strategy values the descriptor allows.
        switch(Strategy.valueOf(strategyParam.getValue())) {
        case sameIterator:
            strategy = new SameIterator(this.outputChannels, this.queueSize);
            break;
        case freshIterators:
            strategy = new FreshIterators(this.outputChannels);
            break;
        }
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Only the first channel of the built input is kept; any further input channels are not
        // read.
        this.in = inputData.build().next();
    }

    @Override
    public void release() {
        this.strategy.stop();
    }
}
