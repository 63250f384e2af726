/*
 * Runs the map side of the job: it collects its input channels, runs one mapper over them and then
 * publishes that mapper's result map. A channel named "SharedData" carries one record. Its first
 * opaque field becomes a DataInput stream, and its optional second opaque field is wrapped as an
 * extra client channel. Every other channel is added to the client input list. Once all channels
 * are read, setInputData runs the mapper chosen by the "optimizationMethod" parameter, but only if
 * at least one non-shared channel arrived. init must run first because it sets the no-data flag,
 * the parameter copy and the task offset that the mapper receives.
 */
package com.qualara.ac.admm.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.admm.mr.ADMMMapper;
import com.qualara.ac.admm.mr.ADMMOptimMapper;
import com.qualara.ac.admm.mr.ClientOptimMapper;
import com.qualara.ac.admm.setting.SupportedParameters;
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
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ADMMMapComponent implements AnalyticComponent,RecordProducer,Progressable,MultiDataPass {
	private static final Logger log = Logger.getLogger(ADMMMapComponent.class);
	/**
	 * Kept from init and passed unchanged to the mapper in runMapper.
	 */
	ComponentContext context =null;
	private Parameters parameters;
	/**
	 * Stays null unless the shared record's first field is opaque; the mapper receives it either
	 * way.
	 */
	private DataInput admmDataInput=null;
	private List<RecordChannel> clientInputData=new ArrayList<RecordChannel>();
	/**
	 * Null until runMapper finishes; getRecordChannels reads it only when its channel is
	 * requested.
	 */
	protected Map<String, ACSerializable> mapResult = null;
	/**
	 * Defaults to 0 and is replaced by the "task.id" property when present; passed to the mapper
	 * as its offset.
	 */
	private Integer offset=0;
	/**
	 * Moves Loaded -> Initialized (a client channel arrived) -> Running -> Finished, or to Failed
	 * on an ACException.
	 */
	private State state= ACConstants.State.Loaded;
	private boolean isNoDataMode=false;
	public ADMMMapComponent(){
	}
	
	@Override
	public void cancel() {
		
		
	}
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("[admm mapcomponent] getRecordChannels()");
		if(isNoDataMode){
			return ComponentUtils.getEmptyChannelIter();
		}
		// One-shot traversal that yields exactly one channel. The channel is built from mapResult
		// at the moment next() is called, so it must be requested after setInputData has run the
		// mapper.
		return new Traversable<RecordChannel>(){
			boolean hasNext = true;

			public boolean hasNext() {
				return hasNext;
			}

			public RecordChannel next() {
				hasNext = false;
				
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
					"mapResultsChannel" , mapResult);
			}};
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("admm","admmMapper",
				"Mapper Component of admm",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
						
		// Copies the parameters so the component keeps its own instance.
		this.parameters = new Parameters(parameters);
		isNoDataMode = context.isNoDataMode();
		String totalBlocks = context.getProperties().getAsString("total.blocks");
		if (totalBlocks == null) {
		  totalBlocks = "1";
		}
		// A missing task id leaves offset at 0.
		Integer idValue = context.getProperties().getInt("task.id");
		if(idValue != null){
			offset=idValue;
		}
		
	}
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[admm mapcomponent] setInputData() Enter");
		if(isNoDataMode){
    		return ;
    	}
		try  {
			
			// Custom record channels are filtered out before the loop, so only data channels are
			// examined.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel recordChannel  = iter.next();
				
				String  name  = recordChannel.getName();
				// Exact match with the channel name that ADMMPlan gives its shared-data channel.
				if(name.equals("SharedData")){
					
					RecordIterator it = recordChannel.getRecordIterator();
					// Only the first record is read; the shared channel is expected to hold a
					// single record.
					Record inRec = it.next();
					DataVal val = inRec.getField(0);
					if(DataVal.DataType.OPAQUE==val.getDataType()){
						 ByteBuffer byteBuff =  ((OpaqueVal)val).getVal();
						 
						 // Reads from the buffer's backing array, so the buffer must be
						 // array-backed.
						 ByteArrayInputStream   inStream = new  ByteArrayInputStream(byteBuff.array());
						 admmDataInput = new DataInputStream(inStream);
					}
					// The second field is optional; a one-field record supplies only the shared
					// stream.
					if(inRec.getNumFields() >1){
					val = inRec.getField(1);
					if(DataVal.DataType.OPAQUE==val.getDataType()){
						// The channel takes the name of field 1 in the channel's data model, so
						// the mapper can find it by that name.
						clientInputData.add(
							com.qualara.ac.acbase.ComponentUtils.asRecordChannel(
											recordChannel.getDataModel().getFields().getField(1).getName(),
											(OpaqueVal)val));
					}
					}
				}else{
					clientInputData.add(recordChannel);
					// Any non-shared channel arms the mapper run; with only shared data the state
					// stays Loaded and nothing runs.
					this.state = State.Initialized;
				}
				
				
			}
			
			// The mapper runs after the loop, so the shared data is loaded whatever order the
			// channels arrive in.
			if(this.state == State.Initialized){
				this.state = State.Running;
				runMapper();
				this.state = State.Finished;
				
			}
		} 
		catch (ACException e) {
			this.state = State.Failed;
			throw e;
		} 
		catch (Exception e) {
			// Non-ACException failures are rewrapped with a generic message; the state is not
			// changed on this path.
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
		
		log.debug("[admm mapcomponent] setInputData() Exit");
	}
	
	@Override
	public void release() {
		
	}

	@Override
	public float getProgress() {
		return 0;
	}
	
	private void runMapper(){
		ParamParser  parser = ParamParser.getParser(this.parameters);
		// Read through ParamParser; the value selects the mapper implementation in createMappper.
		String OptMethod=parser.getString("optimizationMethod");
		ADMMMapper mapper=createMappper(OptMethod);
		mapper.initMapper(this.context, this.parameters, this.admmDataInput, this.clientInputData,offset);
		mapResult=mapper.getMapperResults();
		
	}
	
	private ADMMMapper createMappper(String method){
		ADMMMapper mapper=null;
		// Only the exact value "ClientDefined" selects ClientOptimMapper; any other value gets
		// ADMMOptimMapper.
		if(method.equals("ClientDefined")){
			mapper=new ClientOptimMapper();
		}else{
			mapper=new ADMMOptimMapper();
		}
		return mapper;
	}
	
}
