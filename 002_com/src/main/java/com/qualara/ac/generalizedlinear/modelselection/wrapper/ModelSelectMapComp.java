/*
 * Runs the map step of generalized-linear model selection inside the analytic framework. init
 * stores the parameters and the no-data flag. setInputData then reads the channels left after
 * AFUtils.filterOutCustomRecordChannels, keeping the shared binary data, the distribution/link
 * list and the data channel, and afterwards calls runMapper. runMapper parses settings, picks a
 * result type from the job type, lets it consume the data channel and stores it in mapperResult.
 * getRecordChannels hands that map out as one multi-chunk channel, so it has to be called after
 * setInputData; in no-data mode both steps are skipped.
 */
package com.qualara.ac.generalizedlinear.modelselection.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.generalizedlinear.base.GLEDataModelHelper;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectFetchDataMRResult;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncList;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncMRResult;
import com.qualara.ac.generalizedlinear.modelselection.sample.PreSampleMRResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.GLESupportedParameters;
import com.qualara.ac.generalizedlinear.settings.SettingParser;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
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

import org.apache.log4j.Logger;

public class ModelSelectMapComp implements
        AnalyticComponent, Progressable, RecordProducer, MultiDataPass
{
    private static final Logger log = Logger.getLogger(ModelSelectMapComp.class);
    /**
     * Map results keyed by string; filled only by runMapper and served by getRecordChannels, so it
     * stays null until setInputData has run the mapper.
     */
    private Map<String, ACSerializable> mapperResult = null;
    private float progress = 0.0f;
    /**
     * Lifecycle marker: init sets Initialized, setInputData moves it to Running and then Finished,
     * or to Failed when an ACException escapes.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private Parameters parameters = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    /**
     * Built by runMapper from the variable list, parameters and data model; createMapResult reads
     * the job type from it.
     */
    GLESettings settings = null;
    /**
     * The input channel that is neither shared data nor instructions; if several such channels
     * arrive, the last one seen replaces the others and is what the result object processes.
     */
    RecordChannel recordChannel = null;
    /**
     * Binary reader over the shared data payload; stays null unless the shared channel's first
     * field is opaque, and is passed only to the selection result.
     */
    private DataInput dataInput = null;
    /**
     * Read only when the jobType parameter names the selection job; otherwise stays null.
     */
    private DistLinkFuncList distLinkFuncList = null;
    /**
     * Taken from the component context in init; when true no input is read and no output channel
     * is produced.
     */
    private boolean isNoDataMode = false;

    public ModelSelectMapComp()
    {
    }

    @Override
    public void cancel()
    {
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        log.debug("Enter getRecordChannels");
        
        if (isNoDataMode)
        {
            return ComponentUtils.getEmptyChannelIter();
        }

        // One-shot traversal: hasNext stays true until next has been called once, so a single
        // channel named mapResultsChannel is produced, built from mapperResult as it stands when
        // next runs.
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
    public float getProgress()
    {
        return this.progress;
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        return new ACComponentDescriptor("generalizedLinear",
                "generalizedLinear_modelselect_mapper",
                "mapper component of generalized linear engine",
                GLESupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters)
    {
        log.debug("Enter init");
        this.state = ACConstants.State.Initialized;
        // Kept for setInputData, which looks up jobType, and for runMapper, which builds the
        // variable list and settings from it.
        this.parameters = new Parameters(parameters);
        isNoDataMode = context.isNoDataMode();
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        log.debug("setInputData");
        
        // The mapper does not run here, so mapperResult stays null; getRecordChannels checks the
        // same flag and returns an empty iterator.
        if (isNoDataMode)
        {
            return;
        }

        try
        {
            // Every channel is read before runMapper, because the selection result needs the data
            // channel, the shared reader and the distribution list together.
            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            while (iter.hasNext())
            {
                RecordChannel recordChannel = iter.next();
                String name = recordChannel.getName();
                
                if (log.isDebugEnabled())
                {
                  log.debug("Current channel name: " + name);
                }
                
                if (name.equals("mapSharedDataChannel"))
                {
                    RecordIterator it = recordChannel.getRecordIterator();
                    // Only the first field of the first record is read; the shared payload is
                    // expected as one opaque value.
                    Record inRec = it.next();
                    DataVal val = inRec.getField(0);
                    if (DataVal.DataType.OPAQUE == val.getDataType())
                    {
                        ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                        if (log.isDebugEnabled())
                        {
                          log.debug("Buffer size of input varList in reducer: " + byteBuff.array().length);
                        }
                        // Wraps the buffer's backing array so that DistLinkFuncMRResult can later
                        // read the shared payload sequentially through DataInput.
                        ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
                        // Create a input stream for binary read.
                        dataInput = new DataInputStream(inStream);
                    }
                }                
                else if (name.equals("mapInstructions"))
                {
                  Parameter param = parameters.getParameter("jobType");
                  // Defaults to empty, so a missing or valueless jobType parameter skips reading
                  // the list.
                  String jobName = "";
                  if (param != null && param.getValue() != null) {
                    jobName = ((StringParamValue) param.getValue()).getValue();
                  }
                  // Only the selection job needs the distribution/link candidate list; for other
                  // jobs this channel is left unread.
                  if (jobName.equals(MapReduceJob.MODELSELECTION_SELECTION.toString()))                    
                  {
                      distLinkFuncList = ComponentUtils.readObject(DistLinkFuncList.class, recordChannel);
                  }
                }
                else
                {
                    // Any other channel is the data to map: its data model and the variable list
                    // built from it with the parameters feed SettingParser in runMapper.
                    dataModel = recordChannel.getDataModel();
                    varList = VarListHelper.createVarList(dataModel, parameters);
                    this.recordChannel = recordChannel;
                }

                // Set after each channel, which also lets the mapper run again if this method is
                // called after a Finished run.
                this.state = ACConstants.State.Initialized;
            }

            // Run the map operation once the input channels have been read.
            if (this.state == ACConstants.State.Initialized)
            {
                // runMapper is synchronous, so Running lasts only while it executes and Finished
                // follows directly.
                this.state = ACConstants.State.Running;
                runMapper();
                this.state = ACConstants.State.Finished;
            }
        }
        catch (ACException e)
        {
            // Framework errors mark the component Failed and are rethrown unchanged.
            this.state = ACConstants.State.Failed;
            if (log.isDebugEnabled())
            {
                log.debug("Error occurred:"+e);
            }
            throw e;
        }
        catch (Exception e)
        {
            // Other exceptions are wrapped in an ACException with the generic unknown-error
            // message; the state is left as it was.
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    @Override
    public void release()
    {
    }

    private void runMapper()
    {
        // A fresh map on each run, so a rerun replaces earlier results instead of adding to them.
        mapperResult = new HashMap<String, ACSerializable>();
        SettingParser parser = new SettingParser(varList, parameters, dataModel);
        settings = parser.parse();
        GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
        // Encoders on the variable list are adjusted from the parsed settings before any record is
        // processed.
        dataModelHelper.adjustEncodersForVarList(varList);
        ModelSelectMRResult result = createMapResult();
        result.processRecordChannel(recordChannel);
        // Single entry under key "1"; getRecordChannels emits the whole map.
        mapperResult.put("1", result);
    }

    private ModelSelectMRResult createMapResult()
    {
        ModelSelectMRResult result = null;
        // Chooses from the parsed settings' job type, not from the raw jobType string that
        // setInputData compared.
        MapReduceJob jobType = settings.getJobType();
        switch (jobType)
        {
        case MODELSELECTION_PRESAMPLE:
            result = new PreSampleMRResult(settings, varList);
            break;
        case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
            result = new ModelSelectFetchDataMRResult(settings, varList);
            break;
        case MODELSELECTION_SELECTION:
            // Only this branch uses the distribution list and the shared-data reader gathered in
            // setInputData.
            result = new DistLinkFuncMRResult(settings, distLinkFuncList, varList, dataInput);
            break;                 
        // Any other job type yields null.
        default:
            break;
        }
        return result;
    }
}
