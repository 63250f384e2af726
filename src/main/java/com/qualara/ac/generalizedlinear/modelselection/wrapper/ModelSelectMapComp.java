/*
 * Mapper-side component of a model-selection map-reduce step. init saves the parameters and
 * whether the context is in no-data mode. setInputData then reads the shared byte payload, the
 * distribution/link list and the data channel. It runs the mapper once: parse the settings, adjust
 * the encoders, build a result object chosen by job type, and feed it the records.
 * getRecordChannels later exposes that result map as a single custom channel, so it must be called
 * after setInputData.
 */
package com.qualara.ac.generalizedlinear.modelselection.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelSelectMapComp implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass
{
    private static final Logger log = LogManager.getLogger(ModelSelectMapComp.class);
    /**
     * Created by runMapper and holding a single entry under key "1". It stays null until
     * setInputData has run the mapper.
     */
    private Map<String, ACSerializable> mapperResult = null;
    private float progress = 0.0f;
    private State state = State.Loaded;

    private Parameters parameters = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    
    GLESettings settings = null;
    RecordChannel recordChannel = null;
    /**
     * Stays null unless a shared-data channel arrives whose first field is opaque. It is handed to
     * the selection result as its extra input.
     */
    private DataInput dataInput = null;
    /**
     * Filled only for the MODELSELECTION_SELECTION job.
     */
    private DistLinkFuncList distLinkFuncList = null;
    private boolean isNoDataMode = false;
    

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
	
	// One-shot iterator: hasNext is true until the first call to next, which builds the channel
	// from mapperResult.
	return new Traversable<RecordChannel>()
	{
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

    public float getProgress()
    {
	return progress;
    }

    public ComponentDescriptor getDescriptor()
    {
	return new ACComponentDescriptor("generalizedLinear",
		"generalizedLinear_modelselect_mapper",
		"mapper component of generalized linear engine",
		GLESupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters)
    {
	log.debug("Enter init");
	state = State.Initialized;
	this.parameters = new Parameters(parameters);
	// In no-data mode, setInputData returns at once and getRecordChannels yields an empty
	// iterator.
	isNoDataMode = context.isNoDataMode(); 
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> containers)
    {
	// not used
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputs)
    {
	log.debug("setInputData");
	
	if (isNoDataMode)
	{
	    return;
	}
	try
	{
	    Traversable<RecordChannel> iter = AFUtils
		    .filterOutCustomRecordChannels(inputs);

	    while (iter.hasNext())
	    {
		RecordChannel recordChannel = iter.next();
		String name = recordChannel.getName();
		if (log.isDebugEnabled())
		{
		    log.debug("Current channel name: " + name);
		}
		
                // Channels are told apart by name. Any channel that is neither the shared-data nor
                // the instructions channel is treated as the data channel. If there are several
                // such channels, the last one supplies the data model, the var list and the
                // recordChannel.
                if (name.equals("mapSharedDataChannel"))
		{
		    RecordIterator it = recordChannel.getRecordIterator();
		    // Only the first record of this channel is read, and only its first field.
		    Record inRec = it.next();

		    DataVal val = inRec.getField(0);
		    if (DataVal.DataType.OPAQUE == val.getDataType())
		    {
			OpaqueVal inVal = (OpaqueVal) val;
			ByteBuffer byteBuff = inVal.getVal();
			if (log.isDebugEnabled())
			{
			    log.debug("Buffer size of input varList in reducer: "
				    + byteBuff.array().length);
			}

			// The buffer's backing array is wrapped as a stream, so the selection result can read
			// it later in its own format.
			ByteArrayInputStream inStream = new ByteArrayInputStream(
				byteBuff.array());
			dataInput = new DataInputStream(inStream);
		    }
		} 
		else if (name.equals("mapInstructions"))
		{
		    Parameter param = parameters
			    .getParameter("jobType");
		    // Defaults to empty, so a missing or valueless jobType parameter means the
		    // distribution/link list is not read.
		    String jobName = "";
		    if (param != null && param.getValue() != null)
		    {
			jobName = ((StringParamValue) param.getValue())
				.getValue();
		    }
		    if (jobName.equals(MapReduceJob.MODELSELECTION_SELECTION.toString()))
		    {
			distLinkFuncList = ComponentUtils.readObject(DistLinkFuncList.class, recordChannel);
		    }
		}
		else
		{
		    dataModel = recordChannel.getDataModel();
		    varList = VarListHelper.createVarList(dataModel, parameters);
		    this.recordChannel = recordChannel;
		}
		state = State.Initialized;
	    }

	    // init already sets Initialized, so this branch runs after any successful init. State
	    // moves to Running, then to Finished once runMapper returns.
	    if (state == State.Initialized)
	    {
		state = State.Running;
		runMapper();
		state = State.Finished;
	    }
	}
	catch (ACException e)
	{
	    // Marks the component Failed before rethrowing an ACException. Other exceptions are
	    // wrapped with UNKNOWN_ERROR, and the state is left unchanged.
	    state = State.Failed;
	    if (log.isDebugEnabled())
	    {
		log.debug("Error occurred:" + e);
	    }
	    throw e;
	} catch (Exception e)
	{
	    throw new ACException(e, ACMessages.UNKNOWN_ERROR);
	}

    }

    public void release()
    {
    }

    private void runMapper()
    {
	// run mapper
	mapperResult = new HashMap<String, ACSerializable>();

	// Settings must be parsed first: both the encoder adjustment and createMapResult read them,
	// the latter for the job type.
	SettingParser parser = new SettingParser(varList, parameters, dataModel);
	settings = parser.parse();

	GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
	dataModelHelper.adjustEncodersForVarList(varList);

	ModelSelectMRResult result = createMapResult();
	
	// All records of the data channel are processed in one pass by the chosen result object.
	result.processRecordChannel(recordChannel);
	mapperResult.put("1", result);

    }
    private ModelSelectMRResult createMapResult()
    {
	ModelSelectMRResult result = null;
	
	// Each of the three handled job types maps to its own result class; any other job type leaves
	// result null.
	MapReduceJob jobType = settings.getJobType();
	switch (jobType)
	{
	case MODELSELECTION_PRESAMPLE:
	{
	    result = new PreSampleMRResult(settings,varList);
	    break;
	}
	case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
	{
	    result = new ModelSelectFetchDataMRResult(settings,varList);
	    break;
	}
	case MODELSELECTION_SELECTION:
	{
		// Only this result receives the distribution/link list and the shared-data input read in
		// setInputData.
		result = new DistLinkFuncMRResult(settings,distLinkFuncList,varList,dataInput);
		break;
	}
	default:
	    break;
	}
	

	return result;
    }
}
