/*
 * Runs the map step of the smart reports engine as an analytic component. init sets the state to
 * Initialized. setInputData then reads the input channels, runs a MultiKeyMapper over the data
 * records and stores its results, which getRecordChannels later hands out as one custom channel. A
 * mapSharedDataChannel, when present, supplies an opaque byte buffer that reaches the mapper as a
 * DataInput. Every other channel supplies the data model, the record iterator and the VarList. The
 * state moves Initialized, Running, Finished, or to Failed on an ACException, and cancel sets
 * Canceled.
 */
package com.qualara.ac.smartreports;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.smartreports.base.ProgressListener;
import com.qualara.ac.smartreports.mr.MultiKeyMapper;
import com.qualara.ac.smartreports.settings.SRSupportedparameters;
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
import com.qualara.datarecord.DataVal.DataType;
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

public class SRMapComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = LogManager.getLogger(SRMapComponent.class);
	private Parameters parameters = null;
	private DataModel dataModel = null;
	private VarList varList = null;
	private Map<String, ACSerializable> mapperResult = null;
	private State state = State.Loaded;
	private CancelInfo cancelInfo = new CancelInfo();	
	ProgressListener progressListener = null;
	private RecordIterator recIter = null;
	/**
	 * Stays null unless a mapSharedDataChannel record carries an opaque field 0; runMapper passes
	 * it to the mapper either way.
	 */
	private DataInput dataInput = null;

	public SRMapComponent() {
		log.info("Smart reports engine mapper component is loaded");
	}

	/*
	 * cancel tells the smart reports engine mapper component to cancel it's
	 * execution.
	 */
	@Override
	public void cancel() {
		log.debug("Cancel smart reports engine mapper component's execution");
		this.cancelInfo.setCancel();
		// If cancel comes before setInputData, the data branch there leaves the state Canceled, so
		// the mapper never runs and mapperResult stays null.
		this.state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("Enter getRecordChannels");
		// The traversable yields exactly one channel, built inside next(), so it wraps whatever
		// mapperResult holds at that moment, which is null if setInputData has not finished.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				this.hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel(
						"mapResultsChannel", mapperResult);
			}
		};
	}

	@Override
	public float getProgress() {
		// init must have run first, because progressListener is created there.
		return progressListener.getProgress();
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("smartreports", "smartreports_mapper",
				"mapper component of smart reports engine",
				SRSupportedparameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.info("Enter init");
		this.state = State.Initialized;
		this.parameters = new Parameters(parameters);
		progressListener = new ProgressListener();				
		log.info("init end");
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
		log.info("Enter setInputContainers");
		// The input container is not used and is irrelevant here.
		// Do nothing here.
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> channelBuilder) {
		log.info("setInputData");
		try {
			/*
			 * Filter out custom channels.
			 */
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channelBuilder);
			while (iter.hasNext()) {
				RecordChannel recordChannel = iter.next();
				String name = recordChannel.getName();
				if (log.isDebugEnabled()) {
					log.debug("Current channel name: " + name);
				}
				// Only the first record's field 0 is read from the shared-data channel; a
				// non-opaque value leaves dataInput null.
				if (name.equals("mapSharedDataChannel")) {
					RecordIterator it = recordChannel.getRecordIterator();
					Record inRec = it.next();

					DataVal val = inRec.getField(0);
					if (log.isDebugEnabled()) {
						log.debug("val toString: " + val);
					}
					if (DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						if (log.isDebugEnabled()) {
							log.debug("Buffer size of input varList in reducer: "
									+ byteBuff.array().length);
						}
						ByteArrayInputStream inStream = new ByteArrayInputStream(
								byteBuff.array());
						dataInput = new DataInputStream(inStream);
					}
				} else {
					// Any other channel is the data input, and if several arrive, the last one's
					// model, iterator and VarList win. The state is reset to Initialized here
					// unless cancel has been called, and that decides whether the mapper runs
					// below.
					this.dataModel = recordChannel.getDataModel();
					recIter = recordChannel.getRecordIterator();
					this.varList = VarListHelper.createVarList(this.dataModel, parameters);
					if (this.state != State.Canceled) {
						this.state = State.Initialized;
					}
				}
			}

			// The mapper runs only after every channel has been read, so the shared data and the
			// record iterator are both in place. A Canceled state skips the run.
			if (this.state == State.Initialized) {
				this.state = State.Running;
				runMapper();
				this.state = State.Finished;
			}
		} 
		catch (ACException e) {
			this.state = State.Failed;
			if (log.isDebugEnabled()) {
				log.debug("Error occurred:" + e);
			}
			throw e;
		}
		catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);					
		}
		log.info("setInputData end");
	}

	private void runMapper() {
		MultiKeyMapper mapper = new MultiKeyMapper();
		// parameters, varList, dataInput and recIter come from init and setInputData; dataInput
		// may be null.
		mapper.initMapper(this.parameters, this.varList, dataInput);
		mapper.processRecords(recIter);
		mapperResult = mapper.getMapperResults();
	}

	@Override
	public void release() {
		log.info("Enter release");
	}
}
