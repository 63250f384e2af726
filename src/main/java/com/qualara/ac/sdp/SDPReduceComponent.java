package com.qualara.ac.sdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.mr.SDPMapReduceFactory;
import com.qualara.ac.sdp.settings.SDPJobType;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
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
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * @ClassName: SDPReduceComponent
 * @Description: Reduce component for SDP
 * 
 */
public class SDPReduceComponent implements AnalyticComponent, Progressable, RecordProducer
{	
	private static final Logger log = Logger.getLogger(SDPReduceComponent.class);
	
	protected Parameters parameters = null;
	protected String mrJob = null;
	
	protected Map<String, ACSerializable> reducerResult = null;
	
	protected ACConstants.State state = ACConstants.State.Loaded;
	protected ContainerChannel inputContainer;
	
	/**
	 * Create the component descriptor for SDP reducer component
	 */
	public ComponentDescriptor getDescriptor()
	{
		return new ACComponentDescriptor(
				"sdp", 
				"sdp_reducer", 
				"reducer component of SDP engine", 
				SDPSupportedParameters.getSupportedParameters());
	}

	/**
	 * Returns an iterator for record channels with reduce result. The record channel is not created by
	 * AnalyticFramework, while generated directly by SDPUtils.
	 * The record channel name is "redResultsChannel".
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels()
	{
		// Single-use traversal: the first next() yields the one result channel built from
		// reducerResult, which is null until setInputData has run a job.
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
					return SDPUtils.generateZipCustomRecordChannel(
							"redResultsChannel", 
							reducerResult);
				}
			};
	}

	@Override
	public float getProgress()
	{
		return 0.0f;
	}

	@Override
	public void cancel()
	{
	}

	/**
	 * Reads the job type that runJob and the reducer factory are keyed on, then moves the state to
	 * Initialized so setInputData will run.
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters)
	{
		this.parameters = parameters;
		
		// Obtain the mrjob type
		ParamParser parser = ParamParser.getParser(this.parameters);
		mrJob = parser.getString("mrJobType");
		
		state = ACConstants.State.Initialized;
	}

	/**
	 * Only the last container channel is kept; earlier ones are overwritten.
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
	{
		Traversable<ContainerChannel> iter = inputContainers.build();
		while(iter.hasNext())
		{
			inputContainer = iter.next();
		}
	}

	/**
	 * Runs the job only once, from the Initialized state; any later call, or a call before init,
	 * does nothing.
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData)
	{
		if (state == ACConstants.State.Initialized)
		{
			state = ACConstants.State.Running;
			
			try 
			{
				// Filter out custom record channels from inputData
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				
				runJob(mrJob, iter);
			} 
			catch (ACException e)
			{
				// ACException marks the component Failed before rethrowing; other exceptions are
				// wrapped without changing the state, which stays Running.
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			}
			catch (Exception e) 
			{
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			
			
			// Reached only when runJob returns normally.
			state = ACConstants.State.Finished;
		}
		
	}

	@Override
	public void release()
	{
	}
	
	/**
	 * Run an mapreduce job. First iterate and parse the shared data channel, then
	 * create the corresponding reducer, execute the reduce process.
	 * 
	 * @param job				Job type
	 * @param iter				Channel iterator
	 */
	private void runJob(String job, Traversable<RecordChannel> iter)
	{
		VarList varList = null;
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;
		while(iter.hasNext())
		{
			RecordChannel ch = iter.next();
			String name = ch.getName();
			
			log.debug("Current channel name: " + name);
			
			RecordIterator it = ch.getRecordIterator();
			
			if (name.equals("redSharedDataChannel"))	//Shared data channel
			{
				// Only the first record and its first field are read; a non-opaque field leaves
				// both varList and sharedData null.
				Record inRec = it.next();	//One record only
				DataVal val = inRec.getField(0); //One field only
				
				if (DataVal.DataType.OPAQUE == val.getDataType())
				{
					ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
					// Reads the whole backing array of the buffer, not just the part from position
					// to limit.
					ByteArrayInputStream inStream = new ByteArrayInputStream(
							byteBuff.array());
					
					DataInput dataInput = new DataInputStream(inStream);
					
					try 
					{
						//Multikey and data descriptive jobs hand the shared data to the reducer as is,
						//other jobs read the variable list from it.
						if( mrJob.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString())
								|| mrJob.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString())
								|| mrJob.equals(SDPJobType.DATA_DESCRIPTIVE.toString())){
							// The stream is handed over unread, so the reducer parses its own
							// layout.
							sharedData = dataInput;
						}else{
							varList = new VarList();
							varList.readObject(dataInput);
							
							sharedData = null;
						}
					} 
					catch (IOException e) 
					{
						// The cause of the IOException is dropped; only the message key is kept.
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}
				}
				
			}
			else	//Mapper results channel
			{
				mapperResultsIter = it;
			}
		}//end of while
		
		// varList is null for the pass-through jobs, and sharedData is null for the others;
		// mapperResultsIter is null if no mapper channel arrived.
		Reducer reducer = new SDPMapReduceFactory().createReducer(mrJob);
		
		reducer.initReducer(parameters, varList, sharedData);
		
		reducer.mergeMapperResults(mapperResultsIter);
		
		reducerResult = reducer.getReduceResults();
	}
}
