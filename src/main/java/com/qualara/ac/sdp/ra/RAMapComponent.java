/*
 * Runs the map side of an SDP "ra" job inside the analytic framework. init reads "mrJobType" from
 * the parameters, and setInputData then does all the work in one pass. That pass splits the inputs
 * into an optional serialized shared-data channel and a data channel, and builds the variable list
 * from the data channel's model. It then runs the mapper the factory creates for that job type,
 * and keeps either the mapper's own output channel or a zipped channel of its results.
 * getRecordChannels then hands that single output channel to the framework.
 */
package com.qualara.ac.sdp.ra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.mr.MapRecordChannelProducer;
import com.qualara.ac.sdp.mr.SDPMapReduceFactory;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RAMapComponent implements AnalyticComponent,Progressable,RecordProducer{
	private static final Logger log = LogManager.getLogger(RAMapComponent.class);

	protected Parameters parameters = null;
	protected DataModel dataModel = null;
	protected VarList varList = null;
	protected RecordChannel outputRecordChannel;

	protected ACConstants.State state =ACConstants.State.Loaded;

	protected float progress = 0.0f;
	protected CancelInfo cancelInfo = new CancelInfo();
	
	protected String mrJob = null;
	
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdp","ra_mapper",
				"mapper component of ra component of SDP engine", SDPSupportedParameters.getSupportedParameters());
		}
  
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
		// Yields exactly one element, the output channel built in setInputData; it is null if
		// setInputData has not yet run.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			public boolean hasNext() {
				return hasNext;
			}

			public RecordChannel next() {
				hasNext = false;
				return outputRecordChannel;
			}
		};
	}

	public float getProgress() {
		return progress;
	}

	public void cancel() {
		cancelInfo.setCancel();
		state = ACConstants.State.Canceled;
	}

	/**
	 * The job type read here decides which mapper setInputData creates, so init must come first.
	 */
	public void init(ComponentContext context, Parameters parameters) {
		
		state = ACConstants.State.Initialized;
		this.parameters = new MutableParameters(parameters);
		ParamParser parser = ParamParser.getParser(parameters);
		this.mrJob = parser.getString("mrJobType");
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Processing runs only from the Initialized state; after a cancel, or on a second call
		// once the state is Running, the input is ignored.
		if (state == ACConstants.State.Initialized){
			this.state = ACConstants.State.Running;  //emit running status
			try{
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);

				RecordChannel dataChannel = null;
				DataInput sharedData = null;
				
				// The channel named "mapSharedDataChannel" carries the shared data, and any other
				// channel is treated as the data channel, so with several data channels the last
				// one wins.
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					if (log.isDebugEnabled())
						log.debug("Current channel name: " + name);
					
					if (name.equals("mapSharedDataChannel")){
						RecordIterator it = recordChannel.getRecordIterator();
						// Only the first field of the first record is read; it must be an opaque
						// value wrapping a byte buffer, otherwise sharedData stays null and the
						// mapper gets no shared data.
						Record inRec = (Record) it.next();
						DataVal val = inRec.getField(0);
						if(log.isDebugEnabled()) log.debug("val toString: "+ val);
						if(DataVal.DataType.OPAQUE==val.getDataType()){
							ByteBuffer buff = (ByteBuffer)((OpaqueVal)val).getVal();
							if(log.isDebugEnabled()) log.debug("Buffer size of input varList in reducer: "+buff.array().length);
							ByteArrayInputStream inStream = new ByteArrayInputStream(buff.array());
							sharedData = new DataInputStream(inStream);
						}
					}else
						dataChannel = recordChannel;
				}
				
				// The data channel supplies the model from which the variable list is rebuilt on
				// this node.
				this.dataModel = dataChannel.getDataModel();
				varList = VarListHelper.createVarList(dataModel, parameters);
				
				Mapper mapper = new SDPMapReduceFactory().createMapper(this.mrJob);		//create mapper according to mrJob type
				mapper.initMapper(parameters, varList, sharedData);
				mapper.processRecords(dataChannel.getRecordIterator());
				
				// Mappers that can produce their own record channel are used directly; the others
				// have their result map packed into a single zipped custom channel named
				// "mapResultsChannel".
				if(mapper instanceof MapRecordChannelProducer){
					this.outputRecordChannel = ((MapRecordChannelProducer)mapper).getMapOutRecordChannel();
				}else{
					Map<String,ACSerializable> mapResult = mapper.getMapperResults();
					this.outputRecordChannel = SDPUtils.generateZipCustomRecordChannel("mapResultsChannel",mapResult);
				}
			
				
			
				progress = 0.8f;	//emit progress
			}
			catch(ACException e){
				// ACException failures mark the component Failed before rethrowing. Other
				// exceptions are wrapped as an unknown-error ACException.
				state = ACConstants.State.Failed;
				if (log.isDebugEnabled())
					log.debug("Error occurred:" + e);
				throw e;
			}
			catch(Exception e){
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}

		}
	}

	public void release() {

	}

}
