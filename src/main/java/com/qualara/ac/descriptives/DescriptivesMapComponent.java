/*
 * Runs the map step of the descriptives engine as a framework component. init reads the "mrJob"
 * parameter. setInputData then scans the input channels: one named "mapSharedDataChannel" supplies
 * shared bytes, and another supplies the data records. It builds a variable list from the data
 * model and lets the mapper that the factory creates for the job process every record. The output
 * is either the mapper's own channel or a zipped custom channel "mapResultsChannel" built from the
 * mapper's results, and getRecordChannels hands it out once. State moves from Loaded to
 * Initialized and Running, then to Finished, Canceled or Failed.
 */
package com.qualara.ac.descriptives;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.mapred.MapRecordChannelProducer;
import com.qualara.ac.descriptives.settings.DESupportedParameters;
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

/**
 * Mapper component of the descriptives engine.
 */
public class DescriptivesMapComponent implements AnalyticComponent,
		Progressable, RecordProducer {
	/** Logging facility */
	private static final Logger log = LogManager
			.getLogger(DescriptivesMapComponent.class);

	/**
	 * Holds a MutableParameters wrapper set in init; the same object goes to VarListHelper and to
	 * the mapper.
	 */
	private Parameters parameters = null;

	private DataModel dataModel = null;
	private VarList varList = null;

	private RecordChannel outputRecordChannel;

	/**
	 * Volatile so that a cancel() made from another thread is seen by the check inside
	 * setInputData.
	 */
	private volatile State deState = State.Loaded;

	/**
	 * Set to 0.1 after the channel scan and to 0.8 after mapping; nothing here sets it higher.
	 */
	private float progress = 0f;

	private CancelInfo cancelInfo = new CancelInfo();

	/**
	 * Job name taken from the "mrJob" parameter; DEMapReduceFactory uses it to choose which mapper
	 * to build.
	 */
	private String mrJob = null;

	@Override
	public void cancel() {
		cancelInfo.setCancel();
		// setInputData looks at Canceled just before it builds the mapper, and it never replaces
		// Canceled with Finished.
		deState = State.Canceled;
	}

	@Override
	public float getProgress() {
		return this.progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(
				"descriptives",
				"descriptives_mapper",
				"mapper component of descriptives engine",
				DESupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		this.parameters = new MutableParameters(params);
		ParamParser parser = ParamParser.getParser(parameters);
		mrJob = parser.getString("mrJob");
		this.deState = State.Initialized;
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> paramTraversableBuilder) {
	}

	@Override
	public void setInputData(
			TraversableBuilder<RecordChannel> recordChannelIter) {
		// Runs only once, after init; a later call sees Running, Finished, Failed or Canceled and
		// does nothing.
		if (this.deState == State.Initialized) {
			this.deState = State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(recordChannelIter);
				RecordChannel dataChannel = null;
				DataInput sharedData = null;
				// Any channel not named "mapSharedDataChannel" becomes the data channel, so if
				// there are several, the last one seen is used.
				while (iter.hasNext()) {
					RecordChannel ch = iter.next();
					String name = ch.getName();
					log.debug("Current channel name: " + name);
					RecordIterator it = ch.getRecordIterator();
					if (name.equals("mapSharedDataChannel")) {
						// Reads only the first field of the first record; if that field is not
						// OPAQUE, sharedData stays null and the mapper gets null.
						Record inRec = it.next();
						DataVal val = inRec.getField(0);
						if (DataType.OPAQUE == val.getDataType()) {
							ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
							ByteArrayInputStream inStream = new ByteArrayInputStream(
									byteBuff.array());
							sharedData = new DataInputStream(inStream);
						}
					} else {
						dataChannel = ch;
					}
				}// end while

				progress = 0.1f;
				dataModel = dataChannel.getDataModel();
				varList = VarListHelper.createVarList(dataModel,
						this.parameters);

				// The only cancel check; a cancel after this point does not stop the mapper.
				if (this.deState == State.Canceled) {
					return;
				}
				Mapper mapper = new DEMapReduceFactory().createMapper(mrJob);
				mapper.initMapper(parameters, varList, sharedData);
				mapper.processRecords(dataChannel.getRecordIterator());
				// A mapper that makes its own channel supplies the output directly; any other
				// returns named serializable results, which are zipped into one custom channel.
				if(mapper instanceof MapRecordChannelProducer){
					this.outputRecordChannel = ((MapRecordChannelProducer)mapper).getMapOutRecordChannel();
				}else{
					Map<String, ACSerializable> mapResult = mapper
							.getMapperResults();
					this.outputRecordChannel = DEUtility
							.generateZipCustomRecordChannel(
									"mapResultsChannel", mapResult);
				}
				
				progress = 0.8f;
				
			} catch (ACException e) {
				deState = State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Keeps Canceled if cancel came in during the run.
			if (this.deState != State.Canceled) {
				this.deState = State.Finished;
			}
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// A traversal of one element: hasNext is true until the first next(). Each call gives a
		// new traversal, and next() returns whatever outputRecordChannel holds at that moment.
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return this.hasNext;
			}

			@Override
			public RecordChannel next() {
				this.hasNext = false;
				return outputRecordChannel;
			}
		};
	}
}
