/*
 * Runs the map side of one STC map-reduce job. init copies the parameters and reads the job type
 * from the jobType parameter. setInputData sorts the incoming channels: the first record of
 * "mapSharedDataChannel" gives the shared-data stream, "mapInstructions" is ignored, and any other
 * channel is the data channel whose model and iterator feed the mapper. runMapper then does the
 * work for the job type: PREPARE runs PrepareMapper at once and keeps its result map, INITCOMPUTE
 * only builds an InitCompMapper, and ESTIMATION does nothing. getRecordChannels hands the output
 * back as a single channel named "mapResultsChannel", so the expected order is init, setInputData,
 * then getRecordChannels.
 */
package com.qualara.ac.stc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.stc.base.MapReduceJob;
import com.qualara.ac.stc.initcomp.InitCompMapper;
import com.qualara.ac.stc.prepare.PrepareMapper;
import com.qualara.ac.stc.settings.STCSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STCMapComponent implements AnalyticComponent, Progressable, RecordProducer{
	private Parameters parameters;
	private DataModel dataModel = null;
	private static final Logger log = LogManager.getLogger(STCMapComponent.class); 
	/**
	 * Moves Loaded to Initialized in init, then to Running and Finished in setInputData, or to
	 * Failed on an ACException.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	/**
	 * Filled only by a PREPARE run that saw at least one record; otherwise it stays null.
	 */
	private Map<String, ACSerializable> mapperResult = null;
	private RecordIterator recIter = null; // RecordChannel for each MR block
	private DataInput dataInput = null;
	private float progress = 0;
	private VarList varList = null;
	/**
	 * Default until init replaces it with the parsed jobType parameter.
	 */
	MapReduceJob jobType = MapReduceJob.PREPARE;
	

	/** RecordChannel containing input records. */
	protected RecordChannel recordChannel;
	
	/**
	 * Set only by an INITCOMPUTE run of runMapper; it stays null for every other job type.
	 */
	private InitCompMapper initMapper;
	
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
				
		return new Traversable<RecordChannel>() {
			
			// The traversal yields exactly one channel, because the first next call clears this
			// flag.
			boolean hasNext = true;
			
			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				RecordChannel result = null;
				if (jobType.equals(MapReduceJob.PREPARE)) {
					// The PREPARE result map is serialized into a custom record channel that may
					// span several chunks.
					result = RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapperResult); 
				}
				else if (jobType.equals(MapReduceJob.INITCOMPUTE))
				{
					// initMapper is only created in runMapper, so INITCOMPUTE needs setInputData
					// to have received a data channel first.
					initMapper.setOutputChannelName("mapResultsChannel");
					// The name is set just before the channel is requested, so the output channel
					// carries "mapResultsChannel" like the PREPARE case.
					result = initMapper.getOutputRecordChannel();
				}
				// For ESTIMATION neither branch runs, so the single channel handed out is null.
				return result;
			}
		};
	}

	@Override
	public float getProgress() {
		return progress;
	}
	
	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
    	return new ACComponentDescriptor("stc", 
                "stc_mapper",
                "mapper component of spatial temporal cluster",
                STCSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		// we must store a copy of the parameters that are used by the mapper/reducer
				log.debug("Enter init");
				state = ACConstants.State.Initialized;
				this.parameters = new Parameters(parameters);
				// init expects a string-valued jobType parameter, since the value is cast and
				// dereferenced without a check; MapReduceJob.fromString maps the text to the job.
				StringParamValue paramValue = (StringParamValue)parameters.getParameter("jobType").getValue();
				this.jobType = MapReduceJob.fromString(paramValue.getValue());
				
				log.debug("init end");		
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			// Custom record channels are removed first, so only data and control channels reach
			// the name checks below.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				recordChannel = iter.next();
				final String name = recordChannel.getName();
				log.debug("Current channel name: " + name);
				// Only the first record is read, and its field 0 is used only when it is opaque;
				// the buffer's backing array is wrapped in a DataInputStream.
				if(name.equals("mapSharedDataChannel")) {
					RecordIterator it = recordChannel.getRecordIterator();
					Record inRec = (Record)it.next();
					DataVal val = inRec.getField(0);
					log.debug("val toString: " + val);
					if(DataVal.DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
						log.debug("Buffer size of shared data in mapper: " + byteBuff.array().length);
						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
						dataInput = new DataInputStream(inStream);
					}
				} else if (name.equals("mapInstructions")) {
					// mapper instructions are not used
				} else {
					// Any channel without a reserved name counts as the data channel; if several
					// arrive, the last one's model and iterator win.
					dataModel = recordChannel.getDataModel();
					recIter = recordChannel.getRecordIterator();
					// a variable list we will use to access the data
					varList = VarListHelper.createVarList(dataModel, parameters);	
					// Setting Initialized again here means a later setInputData call that brings a
					// data channel runs the mapper again, even after an earlier call finished.
					state = ACConstants.State.Initialized;
				}
			}
			// With no data channel and a state other than Initialized, the call does nothing
			// beyond scanning the channels.
			if (this.state == ACConstants.State.Initialized) {
				this.state = ACConstants.State.Running;		
				// The prepare mapper is skipped on empty input, so mapperResult stays null.
				if (recIter != null && (recIter.hasNext() || jobType == MapReduceJob.INITCOMPUTE)) {
					runMapper();
				}	
				this.state = ACConstants.State.Finished;
			}
		} catch (ACException e) {
			state = ACConstants.State.Failed;
			log.debug("Error occurred:" + e);
			throw e;		
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
		log.debug("setInputData end");
	}

	@Override
	public void release() {
		log.debug("Enter release");		
	}
	
	private void runMapper() {
		log.debug("Run mapper algorithm.");
		if (jobType ==  MapReduceJob.PREPARE)
		{
			PrepareMapper theMapper = new PrepareMapper();
			// The mapper gets the copied parameters, the data model and the unread iterator, and
			// process consumes the records before the results are collected.
			theMapper.initMapper(parameters, dataModel, recIter);
			theMapper.process();
			mapperResult = theMapper.getMapperResults();
		}
		else if (jobType ==  MapReduceJob.INITCOMPUTE)
		{
			// Nothing is processed here. getRecordChannels later names the mapper's output channel
			// and returns it.
			initMapper = new InitCompMapper(parameters, dataModel, recIter);
		}
		else if (jobType ==  MapReduceJob.ESTIMATION)
		{
		}
		log.debug("Finished processing records in MR job " + jobType.toString());
	}
}
