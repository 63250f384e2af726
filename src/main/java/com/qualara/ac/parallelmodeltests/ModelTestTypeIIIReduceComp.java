/*
 * Reducer for the model effect test: it reads the serialized mapper results from its input, merges
 * them into one ModelTestTypeIIIMRResult, and publishes that as "redResultsChannel". setInputData
 * does the work only when the state is Initialized, so init must come first, and a cancel before
 * that call skips the reduction. Channels named "redSharedDataChannel" are ignored; the last
 * remaining channel supplies the records. If no records arrive, reducerResult stays null and
 * getRecordChannels yields no channel at all.
 */
package com.qualara.ac.parallelmodeltests;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.HashMap;
import java.util.Map;

public class ModelTestTypeIIIReduceComp implements AnalyticComponent, Progressable,
        RecordProducer
{
    private CancelInfo cancelInfo = new CancelInfo();
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = .0f;
    private Map<String, ACSerializable> reducerResult = null;

    @Override
    public void cancel()
    {
        // Moving to Canceled also makes a later setInputData do nothing, since that method acts
        // only from Initialized.
        cancelInfo.setCancel();
        this.state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext()
            {
                // Checked on every call, so a null reducerResult means the traversable is empty
                // rather than yielding a channel built from null.
                if (reducerResult == null)
                {
                    hasNext = false;
                }
                return hasNext;
            }

            @Override
            public RecordChannel next()
            {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                        "redResultsChannel", reducerResult);
            }
        };
    }

    @Override
    public float getProgress()
    {
        return this.progress;
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        return new ACComponentDescriptor("modelEffectTest", "modelEffectTest_reducer",
                "reducer component of model effect test", null);
    }

    @Override
    public void init(ComponentContext context, Parameters parameters)
    {

        this.state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        // Work is done at most once: after this block the state is Finished or Failed, and a
        // repeated call is ignored.
        if (this.state == ACConstants.State.Initialized)
        {
            this.state = ACConstants.State.Running;

            try
            {
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                runReduer(iter);
            }
            catch (ACException e)
            {
                this.state = ACConstants.State.Failed;

                throw e;
            }
            catch (Exception e)
            {
                // Non-AC exceptions, such as one thrown while deserializing, are rethrown as
                // UNKNOWN_ERROR without changing the state.
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // Only reached when runReduer returns normally.
            this.state = ACConstants.State.Finished;
        }
    }

    @Override
    public void release()
    {

    }

    /**
     * At least one channel not named "redSharedDataChannel" must be present, because
     * mapperResultsIter is dereferenced after the loop without a null check.
     */
    private void runReduer(Traversable<RecordChannel> iter)
    {
        RecordIterator mapperResultsIter = null;

        while (iter.hasNext())
        {
            RecordChannel ch = iter.next();
            String name = ch.getName();
            RecordIterator it = RecordChannelHelper
                    .filterOutCustomRecordIteratorMultiChunks(ch.getRecordIterator());
            if(name.equals("redSharedDataChannel"))
            {
                continue;
            }
            else
            {
                // Each non-shared channel overwrites the previous one, so with channels A then B
                // only B's records are reduced.
                mapperResultsIter = it;
            }
        }

        ModelTestTypeIIIMRResult result = null;
        while (mapperResultsIter.hasNext())
        {
            Record keyedRecord = mapperResultsIter.next();
            // The first record becomes the accumulator and each later one is merged into it; for
            // records R1, R2, R3 this is R1.merge(R2) then R1.merge(R3).
            if (result == null)
                result = ACSerializationUtils.readObject(ModelTestTypeIIIMRResult.class,
                        keyedRecord);
            else
            {
                ModelTestTypeIIIMRResult mapResult = ACSerializationUtils.readObject(
                        ModelTestTypeIIIMRResult.class, keyedRecord);
                result.merge(mapResult);
            }
        }

        // A channel with no records leaves result null, which sets reducerResult to null and makes
        // the output traversable empty.
        if (result != null)
        {
            this.reducerResult = new HashMap<String, ACSerializable>();
            this.reducerResult.put("1", result);
        }
        else
            this.reducerResult = null;
    }
}
