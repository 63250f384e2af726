/*
 * Reduce step of the distinct module: reads the records of one input channel and exposes one
 * output channel whose records are filtered per group by a DistinctReduceRecordsIterator. init
 * stores the parameters, then setInputData picks the input channel and builds the DistinctData
 * from those parameters and the channel's data model. Only after that can getRecordChannels hand
 * out iterators, which all share that DistinctData and are registered so cancel can stop them.
 */
package com.qualara.ac.distinct.reducer;

import com.qualara.ac.distinct.common.DistinctData;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DistinctReduceComponent implements AnalyticComponent, RecordProducer
{

    private static final Logger log = LogManager.getLogger(DistinctReduceComponent.class);
    private static final ComponentDescriptor DESCRIPTOR =
                    new DistinctReduceComponentDescriptor();
    private Parameters parameters = null;
    private DistinctData data = null;
    /**
     * Holds every iterator handed out by the output channel; release leaves the list as it is, so
     * cancel still reaches earlier iterators.
     */
    private List<Cancelable> cancelables = new ArrayList<Cancelable>();
    private RecordChannel inputChannel;

    @Override
    public void cancel()
    {
        for (Cancelable cancelable : cancelables)
        {
            cancelable.cancel();
        }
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
    public void release()
    {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {
        // Not consuming any containers, so this is empty
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        // Custom record channels are dropped; the first remaining channel becomes the input and
        // any others are ignored.
        Traversable<RecordChannel> it = (Traversable<RecordChannel>)
                        AFUtils.filterOutCustomRecordChannels(inputData);
        if (it.hasNext())
        {
            inputChannel = (RecordChannel)it.next();
            DataModel dataModel = inputChannel.getDataModel();
            // Uses the parameters stored by init, so init must be called before setInputData.
            data = new DistinctData(parameters, dataModel);
            return;
        }
        // Reached only when no ordinary input channel remains after filtering.
        throw new ComponentException(new LocMsg(Messages.MISSING_INPUT_DATA));
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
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
                                    // Creates a new iterator per call, each reading its own input
                                    // iterator; its constructor already reads from the input,
                                    // because both reducer iterators read ahead.
                                    DistinctReduceRecordsIterator outIter =
                                                    new DistinctReduceRecordsIterator(inputChannel.getRecordIterator(), data);
                                    cancelables.add(outIter);
                                    return outIter;
                                }

                                @Override
                                public DataModel getDataModel()
                                {
                                    // The reducer iterators only return input records, so the
                                    // output uses the input's data model.
                                    return inputChannel.getDataModel();
                                }
                            }
                        });
    }
}
