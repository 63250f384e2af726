/*
 * Acts as the reduce step of a star map-reduce job. The framework calls init with the parameters
 * and then setInputData with the record channels. setInputData splits the input into a shared-data
 * channel, whose first record holds opaque bytes read through a DataInput, and a channel of mapper
 * results. It then picks a reducer from the JobType parameter and stores that reducer's results.
 * getRecordChannels hands the stored results out as a single custom channel, so it shows nothing
 * useful until setInputData has run.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.association.mapreduce.ARReducer;
import com.qualara.ac.association.mapreduce.GeoInfoReducer;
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
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.log4j.Logger;

public class StarReduceComponent implements AnalyticComponent, RecordProducer {
	private static final Logger log = Logger.getLogger(StarReduceComponent.class);
	private Parameters parameters = null;
	/**
	 * Set by setInputData only when createReducer returns a reducer; otherwise it stays null and
	 * getRecordChannels passes the null on.
	 */
	private Map<String, ACSerializable> reducerResult = null;

	/**
	 * startTime is taken in init and endTime in release; the two are used only for the debug
	 * execution-time log.
	 */
	private long startTime = 0;
	private long endTime = 0;

	@Override
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// This traversable yields one item only: the first next call clears hasNext, so a caller
		// that checks hasNext gets exactly one channel.
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", reducerResult);
			}
		};
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("star", "starReducer", "Reduce Component of star",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		startTime = System.currentTimeMillis();
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[star reducer] setInputData() Enter");
		// Custom channels are removed first. If no channel remains, the component fails with a
		// record channel error before any reducer is built.
		Traversable<RecordChannel> channelIter = AFUtils.filterOutCustomRecordChannels(inputData);
		if (!channelIter.hasNext()) {
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;
		// Each channel's role is chosen by its name: redSharedDataChannel carries the shared data,
		// and any other channel is taken as mapper results. If there are several such channels,
		// the last one seen is used.
		while (channelIter.hasNext()) {
			RecordChannel recChannel = channelIter.next();
			String name = recChannel.getName();
			if (log.isDebugEnabled()) {
				log.debug("Current channel name: " + name);
			}
			if (name.equals("redSharedDataChannel")) {
				RecordIterator recIter = recChannel.getRecordIterator();
				// Only the first record of the shared channel is read, and only its field 0 is
				// used.
				Record rec = recIter.next();
				DataVal val = rec.getField(0);
				// If field 0 is not opaque, sharedData stays null and the reducer is initialized
				// without shared data.
				if (DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
					if (log.isDebugEnabled()) {
						log.debug("[star reducer] Size of shared data:" + byteBuff.array().length + " bytes");
					}
					// The buffer's whole backing array is wrapped, whatever its position and limit
					// are.
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					sharedData = new DataInputStream(inStream);
				}
			} else {
				mapperResultsIter = recChannel.getRecordIterator();
			}
		}
		Reducer reducer = createReducer();
		// If JobType is missing or unrecognised, no reducer is created and reducerResult is left
		// null.
		if (reducer != null) {
			// initReducer has to run before mergeMapperResults, and getReduceResults is read only
			// after the merge.
			reducer.initReducer(parameters, null, sharedData);
			reducer.mergeMapperResults(mapperResultsIter);
			reducerResult = reducer.getReduceResults();
		}
		log.debug("[star reducer] setInputData() Exit");
	}

	@Override
	public void release() {
		// The timing is computed only when debug logging is on, so endTime is set only in that
		// case.
		if (log.isDebugEnabled()) {
			log.debug("[star reducer] reducer task finished");
			endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			log.debug("[star reducer] execution time: " + executionTime + " ms");
		}
	}


	/**
	 * Maps JobType to a reducer with an exact, case-sensitive match: ModelBuilding gives
	 * ARReducer, GeoInfoCollection gives GeoInfoReducer. Any other value, or a missing parameter
	 * or value, gives null.
	 */
	private Reducer createReducer()
    {
		Reducer result = null;
		String jobType = null;
		Parameter param = parameters.getParameter("JobType");
		if ((param != null) && (param.getValue() != null)) {
			// The value is cast to StringParamValue, so JobType must carry a string value.
			jobType = ((StringParamValue)param.getValue()).getValue();
		}
        if (jobType != null) {
        	if (jobType.equals("ModelBuilding")) {
        		result = new ARReducer();
        	} else if (jobType.equals("GeoInfoCollection")) {
        		result = new GeoInfoReducer();
        	}
        }
        return result;
    }

}
