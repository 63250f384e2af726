/*
 * Passes input records through unchanged as the map step of the distinct module. setInputData
 * picks the input channel, and getRecordChannels exposes one output channel whose iterators wrap
 * that channel's iterators and report its data model. cancel stops every iterator handed out so
 * far. setInputData must run before any iterator or data model is requested, since both read the
 * stored input channel.
 */
package com.qualara.ac.distinct.mapper;

import com.qualara.ac.distinct.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

public class DistinctMapComponent implements AnalyticComponent, RecordProducer
{

    private static final ComponentDescriptor DESCRIPTOR =
                    new DistinctMapComponentDescriptor();
    private RecordChannel inputRecordChannel = null;
    private Parameters parameters = null;
    /**
     * Holds every iterator returned by the output channel so cancel can reach all of them; release
     * empties it, after which cancel no longer affects iterators handed out earlier.
     */
    List<Cancelable> cancelables = new ArrayList<Cancelable>();

    @Override
    public void cancel()
    {
        for (Cancelable cancelable : cancelables)
        {
            cancelable.cancel();
        }
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {

        // Builds a single output channel; each call yields a new anonymous channel object that
        // reads the stored input channel.
        return AFUtils.toTraversable(new RecordChannel[]
                        {
                            new RecordChannel()
                            {

                                @Override
                                public String getName()
                                {
                                    return "DMRecordChannel"; // TODO something better for this
                                }

                                @Override
                                public RecordIterator getRecordIterator()
                                {
                                    // Each call opens a fresh iterator over the input and
                                    // registers it for cancellation, so several readers each get
                                    // their own stream of records.
                                    DistinctMapRecordsIterator outIter = new DistinctMapRecordsIterator(
                                                    inputRecordChannel.getRecordIterator());
                                    cancelables.add(outIter);
                                    return outIter;
                                }

                                @Override
                                public DataModel getDataModel()
                                {
                                    // Output records are the input records themselves, so the
                                    // output shares the input's data model.
                                    return inputRecordChannel.getDataModel();
                                }
                            }
                        });
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters)
    {
        this.parameters = parameters;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {
        // Not consuming any containers, so this is empty
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        // Custom record channels are dropped first; only the first remaining channel is used and
        // any further ones are ignored.
        Traversable<RecordChannel> it = (Traversable<RecordChannel>)
                        AFUtils.filterOutCustomRecordChannels(inputData);
        if (it.hasNext())
        {
            inputRecordChannel = (RecordChannel)it.next();
            return;
        }
        // Reached only when no ordinary input channel remains after filtering.
        throw new ComponentException(new LocMsg(Messages.MISSING_INPUT_DATA));
    }

    @Override
    public void release()
    {
        cancelables.clear();
    }
}
