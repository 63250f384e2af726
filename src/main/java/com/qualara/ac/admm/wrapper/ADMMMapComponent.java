/*
 * Wraps an ADMM mapper as an analytic component. init keeps the context, wraps the parameters and
 * reads the task id into an offset. setInputData then splits the incoming channels: the channel
 * named "SharedData" supplies a byte stream from its first opaque field and, optionally, an extra
 * client channel from its second field, while every other channel is taken as client input. Only
 * when at least one non-shared channel arrived does it run the mapper chosen by optimizationMethod
 * and keep its results, which getRecordChannels serves later as a single channel. In no-data mode,
 * input handling is skipped and output is empty.
 */
package com.qualara.ac.admm.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *   Mapper component of ADMM family algorithms.
 *   It integrates two optimization mappers for different optimization formats.
 *   The detailed mapper implementation can be referred to ADMMOptimMapper.
 */
public class ADMMMapComponent implements AnalyticComponent, RecordProducer, Progressable, MultiDataPass {

    private static final Logger log = LogManager.getLogger(ADMMMapComponent.class);

    /**
     * Set in init and passed unchanged to the mapper in runMapper.
     */
    ComponentContext context = null;
    
    private Parameters parameters;
    
    //admm map-shared standard input stream
    private DataInput admmDataInput = null;  
    /**
     * Collects every client channel from setInputData, including one built from the shared
     * record's second field, and hands the whole list to the mapper.
     */
    private List<RecordChannel> clientInputData = new ArrayList<RecordChannel>();
    
    /**
     * Filled only by runMapper; it stays null until the mapper has run.
     */
    protected Map<String,ACSerializable> mapResult = null;
    /**
     * Task id from init, or 0 when the property is absent; passed to initMapper.
     */
    private Integer offset = 0;
    
    /**
     * Moves from Loaded to Initialized when a non-shared channel is seen, then to Running and
     * Finished around the mapper run, or to Failed on an ACException.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    
    private boolean  isNoDataMode = false;

    /**
     * the method to cancel the current process
     */
    public void cancel(){
        return;
    }
 
    /**
     *  Traversable RecordChannel holding the mapper results
     *  
     */
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("[admm mapcomponent] getRecordChannels()");
        // In no-data mode no mapper ran, so an empty channel iterator is returned instead of
        // results.
        if(isNoDataMode){
            return ComponentUtils.getEmptyChannelIter();
        }
        return new Traversable<RecordChannel>(){
            // One-shot flag, so the traversal yields exactly one channel.
            boolean hasNext = true;
            public boolean hasNext() {
                return hasNext;
            }
            public RecordChannel next() {
                hasNext = false;
                // mapResult is read when next() is called, so setInputData must already have run
                // the mapper for the channel to carry results.
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResult);
            }
        };
    }

    /**
     *  Get Component Descriptor
     *  
     */
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("admm", "admmMapper", 
                "Mapper Component of admm", SupportedParameters.getSupportedParameters()); 
    }

    /**
     *  Component initialization
     *  
     */
    public void init(final ComponentContext context, Parameters parameters) {
        this.context = context;
        // The given parameters are wrapped in a new Parameters instance, which is kept and later
        // passed to the parser and the mapper.
        this.parameters = new Parameters(parameters);
        isNoDataMode = context.isNoDataMode();
        
        String totalBlocks = (String)context.getProperties().getAsString("total.blocks");
        if(totalBlocks == null)
        	totalBlocks = "1";
        
        // A present task.id replaces the default offset of 0.
        Integer idValue = (Integer)context.getProperties().getInt("task.id");
        if(idValue != null)
        	offset = idValue;
        
        return;
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    /**
     *  Set InputData RecordChannel
     *  
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("[admm mapcomponent] setInputData() Enter");
        if(isNoDataMode){
            return;
        }
        try{  
            //read mapper shared data from IdMapping<TraversableBuilder<RecordChannel>> mapSharedData in plan
            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            
            while(iter.hasNext()){
                RecordChannel recordChannel = iter.next();
                String name = recordChannel.getName();
                
                // The name matches the single-record channel that ADMMPlan builds from the
                // application's shared data.
                if(name.equals("SharedData")){
                    RecordIterator it = recordChannel.getRecordIterator();
                    // Only the first record is read, since the shared channel holds one record.
                    Record inRec = it.next();
                    DataVal val = inRec.getField(0);
                    if(DataVal.DataType.OPAQUE == val.getDataType()){
                            ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                            ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
                            // If the first field is not opaque, admmDataInput stays null and the
                            // mapper receives null.
                            admmDataInput =  new DataInputStream(inStream);
                    }  
                    //a second field carries the client shared data
                    if(inRec.getNumFields()>1){
                        val = inRec.getField(1);
                        if(DataVal.DataType.OPAQUE == val.getDataType()){
                            // The client channel is named after the second field in the channel's
                            // data model, which ADMMPlan names with the component data's key.
                            clientInputData.add(ComponentUtils.asRecordChannel(recordChannel.getDataModel().getFields().getField(1).getName(), (OpaqueVal) val));
                        }
                    }
                }else{
                    //any other channel is client input data
                    clientInputData.add(recordChannel);
                    // This is the only place that sets Initialized, so input holding only
                    // SharedData leaves the state at Loaded, skips the mapper and leaves mapResult
                    // null.
                    state = ACConstants.State.Initialized;
                }
            }
            if(state == ACConstants.State.Initialized)
            {
            	state = ACConstants.State.Running;
            	// Runs only after the loop, so the mapper sees the complete stream and client
            	// channel list.
            	this.runMapper();
            	state = ACConstants.State.Finished;
            }
            
        }catch(ACException e){
        	// An ACException marks the component Failed and is rethrown as is; any other exception
        	// is wrapped with UNKNOWN_ERROR and leaves the state unchanged.
        	state = ACConstants.State.Failed;
            throw e;
        }catch(Exception e){
            throw new ACException(e,ACMessages.UNKNOWN_ERROR);
        }
        log.debug("[admm mapcomponent] setInputData() Exit");  
        return;
    }
    
    /**
     * the method to release resources
     */
    public void release() {
    }
    
    /**
     * the method to get the progress of the current process.
     */
    public float getProgress(){
    	return 0f;
    }
    
    /**
     * Creates the mapper for the configured optimization method, runs it
     * and keeps its results.
     */
    private void runMapper(){
		ParamParser parser = ParamParser.getParser(parameters);
		String OptMethod = parser.getString("optimizationMethod");
		
		ADMMMapper mapper = createMappper(OptMethod);
		// The mapper receives the stream and channels gathered in setInputData, plus the task
		// offset; its results are read right after this call.
		mapper.initMapper(context, parameters, admmDataInput, clientInputData, offset);
		
		mapResult = mapper.getMapperResults();
		
	} 
    
    /**
     * The method to create the mapper according to optimization method
     * 	@param method the optimization method
     * 	@return -- 	The created mapper
     */
    private ADMMMapper createMappper(String method){
    	ADMMMapper mapper = null;
    	
    	// "ClientDefined" selects ClientOptimMapper, and any other value selects ADMMOptimMapper;
    	// method must be non-null because equals is called on it.
    	if(method.equals("ClientDefined"))
    		mapper = new ClientOptimMapper();
    	else
    		mapper = new ADMMOptimMapper();
    	
    	return mapper;
    }
}
