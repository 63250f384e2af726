/*
 * Runs the map step of the range computation as a framework component. setInputData scans the
 * input channels and takes serialized shared state from the channel named mapSharedDataChannel.
 * From the other channel it takes the records, data model and variable list, then runs a mapper
 * built by StemdpMapReduceFactory for the COMPUTE_RANGE job over those records. The mapper's
 * result map is kept in mapResults and handed out by getRecordChannels as a single channel named
 * mapResultsChannel. init must run first: it copies the parameters that the variable list and
 * mapper need, and moves the state to Initialized, the only state in which setInputData does any
 * work.
 */
package com.qualara.ac.stemdp.stemdp.range;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.stemdp.stemdp.base.MapReduceJob;
import com.qualara.ac.stemdp.stemdp.base.StemdpMapReduceFactory;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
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
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RangeMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass{
    private static final Logger log = LogManager.getLogger(RangeMapComponent.class);
    /**
     * Goes from Loaded to Initialized in init, then to Running, and ends at Finished or Failed;
     * because setInputData checks for Initialized, a call before init or a second call after a run
     * does nothing.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0.0f;
    private MutableParameters parameters;
    /**
     * Filled only when the mapper runs to the end; it stays null before that, and it is the map
     * that getRecordChannels wraps.
     */
    private Map<String, ACSerializable> mapResults;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("stemdp", "range_mapper", "Mapper component for RANGE computation",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(final ComponentContext context, final Parameters param) {
        // The parameters are wrapped once here and reused both to build the variable list and to
        // initialise the mapper.
        this.parameters = new MutableParameters(param);
        state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
        // leave off empty for this implementation
    }

    @Override
    public void setInputContainers(final TraversableBuilder<ContainerChannel> containers) {
        // returned directly in this implementation
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> inputData) {
        // to make sure that it will only start processing when all configurations are
        // done.
        if (this.state == ACConstants.State.Initialized) {
            // change the status to running
            this.state = ACConstants.State.Running;
            try {
                // get data
                DataInput sharedData = null;
                VarList varList = null;
                DataModel dataModel = null;
                RecordIterator recordIter = null;
                final Traversable<RecordChannel> recordChannels = AFUtils
                        .filterOutCustomRecordChannels(inputData);
                // Only a non-shared channel sets recordIter, so the iterator left over is the one
                // from the last data channel, whatever order the channels come in.
                while (recordChannels.hasNext()) {
                    RecordChannel recordChannel = recordChannels.next();
                    String name = recordChannel.getName();
                    if ("mapSharedDataChannel".equals(name)) {
                        // Only the first record of the shared channel is read, and it becomes the
                        // DataInput the mapper receives in initMapper; with no shared channel the
                        // mapper gets null.
                        sharedData = ACSerializationUtils.createDataInput(recordChannel.getRecordIterator().next());
                    } else {
                        recordIter = recordChannel.getRecordIterator();
                        dataModel = recordChannel.getDataModel();
                        // The variable list is built from this channel's data model and the init
                        // parameters, so it describes the same records that recordIter yields.
                        varList = VarListHelper.createVarList(dataModel, this.parameters);
                    }
                }
                // Progress reaches 0.1 once the channels are sorted, and stays there if the mapper
                // throws; an exception raised while scanning channels leaves it at 0.
                this.progress = 0.1f;
                // With no data channel there is nothing to map; the method returns early,
                // mapResults stays null, and the state is left at Running.
                if (recordIter == null) {
                    return;
                }
                StemdpMapReduceFactory factory = new StemdpMapReduceFactory();
                // setDataModel is called before createMapper, and the same data model also
                // produced varList, so the factory and the variable list refer to the same
                // records.
                factory.setDataModel(dataModel);
                Mapper mapper = factory.createMapper(MapReduceJob.COMPUTE_RANGE.toString());
                // initMapper has to come before processRecords, since it hands over the
                // parameters, the variable list and the shared state the mapper works with.
                mapper.initMapper(this.parameters, varList, sharedData);
                mapper.processRecords(recordIter);
                // Read only after processRecords has consumed the record iterator.
                this.mapResults = mapper.getMapperResults();
            } catch (final ACException e) {
                // An ACException keeps its type and is rethrown once the state is Failed; any
                // other exception is wrapped below in an ACException with UNKNOWN_ERROR.
                this.state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (final Exception e) {
                this.state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // Reached only after the mapper has run; neither catch block touches progress, so a
            // failed run keeps whatever progress it had reached.
            this.progress = 1.0f;
            this.state = ACConstants.State.Finished;
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * getting the progress
     */
    @Override
    public float getProgress() {
        return this.progress;
    }

    /**
     * Returning the results of MAP
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call returns a new one-shot traversable: hasNext is true until next is called once,
        // and next wraps whatever mapResults holds at that moment, which is null if the mapper has
        // not finished.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public RecordChannel next() {
                this.hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
                        RangeMapComponent.this.mapResults);
            }
        };
    }

}
