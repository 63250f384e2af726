/*
 * Mapper for a model effect test: setInputData collects a byte-backed DataInput and an effects
 * list from named channels, runs the test once, and stores the result for getRecordChannels to
 * publish. The shared data comes from the first record of "mapSharedDataChannel" and the effects
 * list from "mapInstructions". The calls are expected in the order init, setInputData,
 * getRecordChannels, because the output map only exists after setInputData has run the mapper.
 * Progress is never updated from zero, and cancel, release and setInputContainers do nothing.
 */
package com.qualara.ac.parallelmodeltests;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelEffectsTypeIIIList;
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
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class ModelTestTypeIIIMapComp implements AnalyticComponent, Progressable,
        RecordProducer, MultiDataPass
{
    /**
     * Stays null until runMapper runs with shared data present, so it is still null when no opaque
     * shared data arrived.
     */
    private Map<String, ACSerializable> mapperResult = null;
    private float progress = .0f;
    private ACConstants.State state = ACConstants.State.Loaded;
    private DataInput dataInput = null;
    private ModelEffectsTypeIIIList effects = null;

    @Override
    public void cancel()
    {

    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        // Traversable that yields exactly one channel; mapperResult is read when next() is called,
        // not when this object is built.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext()
            {
                return hasNext;
            }

            @Override
            public RecordChannel next()
            {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                        "mapResultsChannel", mapperResult);
            }
        };
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        return new ACComponentDescriptor("modelEffectTest", "modelEffectTest_mapper",
                "mapper component of model effect test", null);
    }

    @Override
    public void init(ComponentContext context, Parameters parameters)
    {
        // setInputData also sets Initialized for every channel it reads, so the mapper can run
        // even if this was never called.
        state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        try
        {
            // Custom record channels are removed first, so only the named data channels below are
            // matched.
            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            while (iter.hasNext())
            {
                RecordChannel recordChannel = iter.next();
                String name = recordChannel.getName();

                if(name.equals("mapSharedDataChannel"))
                {
                    // Get shared data
                    RecordIterator it = recordChannel.getRecordIterator();
                    // Only the first record of the shared data channel is read, and only its field
                    // 0 is used.
                    Record inRec = it.next();
                    DataVal val = inRec.getField(0);
                    // Any non-opaque field leaves dataInput null, and runMapper then returns
                    // without producing a result.
                    if (DataVal.DataType.OPAQUE == val.getDataType())
                    {
                        ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                        // ByteBuffer.array() exposes the whole backing array, so the stream starts
                        // at index 0 whatever the buffer's position or limit is.
                        ByteArrayInputStream inStream = new ByteArrayInputStream(
                                byteBuff.array());
                        this.dataInput = new DataInputStream(inStream);

                    }
                }
                else if(name.equals("mapInstructions"))
                {
                    // If no "mapInstructions" channel arrives, effects stays null and is passed to
                    // the result as null.
                    this.effects = ComponentUtils.readObject(ModelEffectsTypeIIIList.class,
                            recordChannel);
                }

                // Reached for every channel, including ones with other names, so one channel of
                // any name is enough to trigger the mapper run.
                this.state = ACConstants.State.Initialized;
            }

            // With zero input channels the state stays as init left it, so the mapper still runs
            // if init was called.
            if(this.state == ACConstants.State.Initialized)
            {
                this.state = ACConstants.State.Running;
                runMapper();

                this.state = ACConstants.State.Finished;
            }
        }
        catch (ACException e)
        {
            // Only ACException marks the component Failed before it is rethrown; other exceptions
            // are wrapped with UNKNOWN_ERROR.
            this.state = ACConstants.State.Failed;

            throw e;
        }
        catch (Exception e)
        {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }

    }

    @Override
    public void release()
    {

    }

    @Override
    public float getProgress()
    {
        return this.progress;
    }

    private void runMapper()
    {
        // Without shared data mapperResult stays null, and the output channel is built from that
        // null map.
        if (this.dataInput == null)
            return;

        this.mapperResult = new HashMap<String, ACSerializable>();
        // testModelEffect must run before the result is stored, because the map only holds this
        // object for later serialization.
        ModelTestTypeIIIMRResult result = new ModelTestTypeIIIMRResult(this.dataInput, this.effects);
        result.testModelEffect();

        // The single entry uses key "1", the same key the reducer component uses for its merged
        // result.
        this.mapperResult.put("1", result);
    }
}
