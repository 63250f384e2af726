/*
 * Runs the map side of the star job inside the analytic framework. init stores the parameters and
 * the no-data flag. setInputData separates the serialized shared state from the data channel,
 * picks a mapper implementation from the job type in the parameters and feeds it all records, and
 * getRecordChannels then exposes the mapper's output. Outside no-data mode setInputData must run
 * before getRecordChannels, because the mapper is created there.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.association.mapreduce.ARMapper;
import com.qualara.ac.association.mapreduce.GeoInfoMapper;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.ac.association.pfp.FPAggregatingMapper;
import com.qualara.ac.association.pfp.FPCountingMapper;
import com.qualara.ac.association.pfp.FPGrowthMapper;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.ac.association.settings.SupportedParameters;
import com.qualara.ac.association.util.Utils;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StarMapComponent implements AnalyticComponent, Progressable,
		RecordProducer {

	protected static final Logger log = LogManager.getLogger(StarMapComponent.class);
	
	private DataModel dataModel = null;
	protected Parameters parameters = null;
	protected VarList varList = null;
	private Mapper mapper = null;

	private long startTime = 0;
	private long endTime = 0;

	/**
	 * Set from the context in init; when true, the input is checked but nothing is processed and
	 * no output channels are returned.
	 */
	private boolean isNoDataMode = false;

	public void cancel() {
	}

	public Traversable<? extends RecordChannel> getRecordChannels() {

		if (isNoDataMode) {
			return ComponentUtils.getEmptyChannelIter();
		}

		// Mappers that produce their own channels are passed through as they are; any other mapper
		// gets one channel built from getMapperResults.
		if (mapper instanceof RecordProducer) {
			return ((RecordProducer) mapper).getRecordChannels();
		} else {
			return new Traversable<RecordChannel>() {
				// One-shot iterator: next ignores hasNext and only flips it to false, so callers
				// must check hasNext and receive exactly one channel.
				boolean hasNext = true;

				public boolean hasNext() {
					return hasNext;
				}

				public RecordChannel next() {
					hasNext = false;
					return RecordChannelHelper.generateCustomRecordChannel(
							"mapResultsChannel", mapper
									.getMapperResults());
				}
			};

		}
	}

	public float getProgress() {
		// Progress is always reported as 0.
		return 0;
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("star", "starMapper",//$NON-NLS-1$//$NON-NLS-2$
				"Map Component of star",//$NON-NLS-1$
				SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		startTime = System.currentTimeMillis();
		this.parameters = parameters;
		isNoDataMode = context.isNoDataMode();
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {

		log.debug("[star mapper] setInputData() Enter");
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		// This check runs before the no-data check, so even no-data mode needs at least one
		// non-custom input channel.
		if (!it.hasNext()) {
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}

		if (isNoDataMode) {
			return;
		}

		DataInput sharedData = null;
		
		RecordChannel recordChannel = null;
		while (it.hasNext()) {
			RecordChannel channel = (RecordChannel) it.next();
			String name = channel.getName();
			if(log.isDebugEnabled())
				log.debug("Current channel name: " + name);
			
			// Only the first record's first field is read from the shared-data channel.
			if (name.equals("mapSharedDataChannel")) {
				RecordIterator recIter = channel.getRecordIterator();
				Record rec = (Record) recIter.next();
				DataVal val = rec.getField(0);
				// If the field is not opaque, sharedData stays null and the mapper is initialised
				// without shared state.
				if (DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
					if(log.isDebugEnabled())
						log.debug("[star mapper] Size of shared data:"
							+ byteBuff.array().length + " bytes");
					ByteArrayInputStream inStream = new ByteArrayInputStream(
							byteBuff.array());
					sharedData = new DataInputStream(inStream);
				}
			} else {
				// With several data channels, the last one seen supplies the records, the data
				// model and the variable list.
				recordChannel = channel;
				dataModel = recordChannel.getDataModel();
				varList = VarListHelper.createVarList(recordChannel
						.getDataModel(), parameters);
				// A first variable named DUMMY_NAME clears the variable list, so the settings
				// below are parsed from the parameters alone.
				if (varList.getVar(0).getName().equals("DUMMY_NAME")) {
					varList = null;
				}
			}

		}

		AssociationAlgorithmSettings settings = null;

		ParametersParser paramParser = new ParametersParser();
		if (varList == null) {
			settings = paramParser.parse(parameters);
		} else {
			settings = paramParser.parse(parameters, varList);
		}

		// An unrecognised job type yields no mapper, and then no records are processed.
		mapper = createMapper(settings);
		if (mapper != null) {
			mapper.initMapper(parameters, varList, sharedData);
			mapper.processRecords(recordChannel.getRecordIterator());
		}

		log.debug("[star mapper] setInputData() Exit");
	}

	public void release() {
		// The end time and elapsed time are computed only when debug logging is on.
		if(log.isDebugEnabled()) {
			log.debug("[star mapper] mapper task finished");
			endTime = System.currentTimeMillis();
	 
			long executionTime = endTime - startTime;
			log.debug("[star mapper] execution time: " + executionTime
					+ " ms");
		}
	}

	private Mapper createMapper(AssociationAlgorithmSettings settings) {
		Mapper result = null;
		// The job type read from the parameters alone selects the class; only the FP mappers
		// receive the variable list and settings, and only the aggregating one also gets the data
		// model.
		MapReduceJob jobType = Utils.getJobType(parameters);
		if (jobType == MapReduceJob.GSAR_MODELBUILDING) {
			result = new ARMapper();
		} else if (jobType == MapReduceJob.FP_COUNTING) {
			result = new FPCountingMapper(varList, settings);
		} else if (jobType == MapReduceJob.FP_GROWTHING) {
			result = new FPGrowthMapper(varList, settings);
		} else if (jobType == MapReduceJob.FP_AGGREGATIONG) {
			result = new FPAggregatingMapper(varList, settings, dataModel);
		} else if (jobType == MapReduceJob.COLLECT_GEO_INFO) {
			result = new GeoInfoMapper();
		}

		return result;
	}
}
