/*
 * Runs the map side of the star jobs in one task: it takes the record channels handed in, pulls
 * optional shared state from a channel named mapSharedDataChannel, picks a mapper by the JobType
 * parameter, runs it over the data channel and hands the results out as a single custom channel.
 * init must come first, since it stores the parameters and the no-data flag that setInputData and
 * getRecordChannels rely on. setInputData must run before getRecordChannels is iterated for the
 * results to be filled. In no-data mode no mapping happens and an empty channel iterator is
 * returned.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.association.mapreduce.ARMapper;
import com.qualara.ac.association.mapreduce.GeoInfoMapper;
import com.qualara.ac.association.settings.SupportedParameters;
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
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * map component
 */
public class StarMapComponent implements AnalyticComponent,
		Progressable, RecordProducer {

	protected static final Logger log = Logger.getLogger(StarMapComponent.class);

	protected Parameters parameters;

	protected DataModel dataModel;

	protected VarList varList;

	protected RecordChannel recordChannel;
	
	/**
	 * Filled by setInputData only when a mapper is chosen; otherwise it stays null and that null
	 * is what the output channel wraps.
	 */
	protected Map<String, ACSerializable> mapResult = null;
	
	private long startTime = 0;
	private long endTime = 0;  
	/**
	 * Taken from the context in init; when true, setInputData returns right after the channel
	 * check and getRecordChannels yields no channels.
	 */
	private boolean isNoDataMode = false;


	public StarMapComponent() {
		this.parameters = null;
		this.dataModel = null;
		this.varList = null;
		this.recordChannel = null;
		mapResult = null;
	}

	@Override
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		if(isNoDataMode){
			return ComponentUtils.getEmptyChannelIter();
		}
		
		// A one-shot iterator: the first next() clears hasNext, so callers get exactly one
		// channel, named mapResultsChannel, built from mapResult as it stands when next() runs.
		return new Traversable<RecordChannel>(){
			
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
				return RecordChannelHelper.generateCustomRecordChannel(
						"mapResultsChannel", mapResult);
			}
		};
	}
	public float getProgress() {
		return 0;
	}

	
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(StarConstants.MODULEID,
				StarConstants.COMPONENTID_MAPPER,
				StarConstants.DESCRIPTION_MAPPER,
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) 
	{
		// Start of the timing that release logs when debug logging is on.
		startTime = System.currentTimeMillis();
		this.parameters = parameters;
		isNoDataMode = context.isNoDataMode();
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) 
	{
		log.debug("[star mapper] setInputData() Enter");
		
		// Custom channels are dropped before the emptiness check, so an input with nothing else
		// throws RECORD_CHANNEL_ERROR, even in no-data mode, since that check comes first.
		Traversable<RecordChannel> it =  AFUtils.filterOutCustomRecordChannels(inputData);
		if(!it.hasNext())
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		
		if(isNoDataMode) return;
		
		DataInput sharedData = null;
		// Each remaining channel is either the shared-data channel or data; with several data
		// channels the last one seen wins and is the one the mapper reads.
		while(it.hasNext())
		{
			RecordChannel recChannel = it.next();
			String name = recChannel.getName();
			if(log.isDebugEnabled())
				log.debug("Current channel name: "+name);
			if(name.equals("mapSharedDataChannel"))
			{
				RecordIterator recIter = recChannel.getRecordIterator();
				// Only the first field of the first record is read; if it is not opaque,
				// sharedData stays null and the mapper is initialised without shared state.
				Record rec = recIter.next();
				DataVal val = rec.getField(0);
				if(DataVal.DataType.OPAQUE == val.getDataType())
				{
					ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
					if(log.isDebugEnabled())
						log.debug("[star mapper] Size of shared data:" + byteBuff.array().length + " bytes");
						
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					sharedData = new DataInputStream(inStream);
				}
			} else {
				recordChannel = recChannel;
				dataModel = recordChannel.getDataModel();
				// The variable list is built from the channel's data model together with the
				// parameters.
				varList = VarListHelper.createVarList(dataModel, parameters);
			}
		}
		// Created after the loop, so the mapper is given both the shared data and the data channel
		// found among all inputs.
		Mapper mapper = createMapper();
		if(mapper != null) {
			// initMapper runs before processRecords so the mapper holds parameters, variables and
			// shared state before any record arrives.
			mapper.initMapper(parameters, varList, sharedData);
			mapper.processRecords(recordChannel.getRecordIterator());
			mapResult = mapper.getMapperResults();
		}
		
		log.debug("[star mapper] setInputData() Exit");
	}

	@Override
	public void release() 
	{
		if(log.isDebugEnabled())
		{
			log.debug("[star mapper] mapper task finished");
			// The end time is taken only under debug logging, since it serves only the
			// execution-time message.
			endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			log.debug("[star mapper] execution time: " + executionTime + " ms");
		}
		
	}
	
	private Mapper createMapper()
	{
		Mapper result = null;
		String jobType = null;
		Parameter param = parameters.getParameter("JobType");
		if(param != null && param.getValue()!= null)
		{
			jobType = (String) ((StringParamValue) param.getValue()).getValue();
		}
		
		// ModelBuilding gives ARMapper and GeoInfoCollection gives GeoInfoMapper; a missing
		// parameter, a null value or any other string gives null, and setInputData then skips
		// mapping. The cast above expects a string-valued parameter.
		if(jobType != null)
		{
			if(jobType.equals("ModelBuilding"))
				result = new ARMapper();
			else if (jobType.equals("GeoInfoCollection"))
				result = new GeoInfoMapper();
		}
		
		return result;
	}
}
