package com.qualara.ac.pi;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.pi.facets.PIMapper;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.ac.pi.pmml.PISharedPMML;
import com.qualara.ac.pi.settings.PISupportedParameters;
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

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper component of PI
 * 
 */
public class PIMapComponent implements AnalyticComponent, RecordProducer {
	private static final Logger log = LogManager.getLogger(PIMapComponent.class);

	// The component context
	ComponentContext context = null;

	// The parameter set
	Parameters parameters = null;

	// Input record channel
	private RecordChannel recordChannel = null;

	// Wrapper of metadata in the record channel
	private VarList varList = null;

	// The PI mapping facet
	PIMapper mapper = null;

	// PMML file to be read from shared data
	PISharedPMML sharedPMML = null;

	ACSerializable mapResult = null;

	// Flags to log time consumption
	private long startTime = 0L;
	private long endTime = 0L;

	// The flag to identify there is no data in the data channel
	// In case there is no data, no need to do map and reduce operation
	private boolean isNoDataMode = false;

	/**
	 * Not applicable for PI
	 */
	@Override
	public void cancel() {

	}

	/**
	 * Get descriptor of PI mapper component
	 * 
	 * @return PI mapper component descriptor
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("predictorimportance", "pimapper", "mapper of predictorimportance engine", PISupportedParameters.getSupportedParameters());
	}

	/**
	 * Initialize the PI mapper component
	 * 
	 * @param context
	 *            The component context
	 * @param parameters
	 *            The parameter set
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		startTime = System.currentTimeMillis();

		this.context = context;
		this.parameters = parameters;
		isNoDataMode = context.isNoDataMode();
		log.debug("[pi mapper] init()");
	}

	/**
	 * Not applicable for PI
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	/**
	 * Set the input record channel
	 * 
	 * @param inputData
	 *            The input record channel
	 * @throws ACException
	 *             Exception thrown during data input process
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[pi mapper] setInputData() Enter");

		try {
			Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
			if (it.hasNext()) {
				// In no-data mode nothing is read, and getRecordChannels returns an empty
				// iterator.
				if (isNoDataMode) {
					return;
				}

			} else {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			// Every channel other than the shared-data one is treated as the data channel; if
			// there are several, the last one is used.
			while (it.hasNext()) {
				RecordChannel recChannel = it.next();
				String name = recChannel.getName();

				if (name.equals("MapperSharedData")) {
					RecordIterator recIter = recChannel.getRecordIterator();
					// Only the first record of the shared-data channel is read; it holds the
					// serialized PMML in field 0.
					Record rec = recIter.next();
					DataVal val = rec.getField(0);

					if (DataVal.DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						if (log.isDebugEnabled()) {
							log.debug("[pi mapper] Size of shared data: " + byteBuff.array().length);
						}
						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
						DataInput dataInput = new DataInputStream(inStream);

						// Read PMML model from shared data
						sharedPMML = new PISharedPMML();
						sharedPMML.readObject(dataInput);
					}

					continue;
				}

				recordChannel = recChannel;
				// Warp metadata from the record channel
				varList = VarListHelper.createVarList(recordChannel.getDataModel(), parameters);
			}
			// Missing shared data or sample data gives only a warning; mapResult stays null and is
			// still emitted by getRecordChannels.
			if (null == sharedPMML) {
				ACMessageService messageService = new ACMessageService(context.getMessageService());
				messageService.sendWarningMessage(Messages.NoAvailableMapperSharedData);
				return;
			} else if (null == recordChannel) {
				ACMessageService messageService = new ACMessageService(context.getMessageService());
				messageService.sendWarningMessage(Messages.NoAvailableSampleDataSet);
				return;
			} else {
				mapper = new PIMapper(context, recordChannel, varList);
				mapper.setInput(sharedPMML);
				// Execute the run method
				mapper.run();
				mapResult = mapper.getResult();
			}

		} catch (IOException e) {
			// The cause is not attached to this exception, unlike in the other catch blocks.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		} catch (ACException e) {
			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}

		log.debug("[pi mapper] setInputData() Exit");
	}

	/**
	 * Release the component
	 */
	@Override
	public void release() {
		if (log.isDebugEnabled()) {
			log.debug("[pi mapper] release()");
			endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			log.debug("[pi mapper] execution time: " + executionTime + " ms");
			log.debug("[pi mapper] mapper task finished");
		}
	}

	/**
	 * Get the output data channel
	 * 
	 * @return output data channel (here is an iterator whose element may be null)
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		if (isNoDataMode) {
			return ComponentUtils.getEmptyChannelIter();
		} else {
			return new Traversable<RecordChannel>() {
				// As output channel of mapper is a custom channel,
				// here ensure the hasNext() method of traversable instance will return true for one time only
				boolean hasNext = true;

				@Override
				public boolean hasNext() {
					return hasNext;
				}

				@Override
				public RecordChannel next() {
					// The channel is built on every call to next(), but the hasNext flag means
					// callers reach it only once.
					hasNext = false;
					return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", "piMapResult", mapResult);
				}
			};
		}
	}
}
