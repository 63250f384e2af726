/*
 * Runs the reduce step of a parameter distribution fitting map-reduce job as a framework
 * component. init reads the job type and the fitting settings. setInputData then reads the input
 * channels. For any job other than DATA_PREP it also merges the mapper results through a reducer
 * into a map of results. getRecordChannels returns either the data-prep reduce output or one
 * channel built from that map, so it depends on setInputData having run first. The state field
 * moves from Loaded to Initialized, then Running, then Finished or Failed.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.pdf.PDFTimePointsCollector;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.mr.MapReduceJob;
import com.qualara.ac.paramdistfit.mr.PDFMapReduceFactory;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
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
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = LogManager.getLogger(PDFReduceComponent.class);

	/**
	 * Guards setInputData, which only does its work while the state is Initialized.
	 */
	private State state = State.Loaded;
	private float progress = 0.0f;
	private Parameters parameters;
	private MapReduceJob jobType;
	/**
	 * Stays null unless an input channel named "redSharedDataChannel" arrives; it is then handed
	 * to both the reducer and the data-prep output.
	 */
	DataInput sharedData = null;
	private VarList varList = null;

	private PDFSettings settings = new PDFSettings();

	/**
	 * Only set for jobs other than DATA_PREP; it is handed to the reducer as is, so it stays null
	 * if no data channel arrived.
	 */
	RecordIterator mapperResultsIter = null;
	RecordChannel dataChannel = null;
	
	/**
	 * Null until setInputData finishes a job other than DATA_PREP.
	 */
	private Map<String, ACSerializable> redResults;

	@Override
	public void cancel() {
		log.info("cancel");
		// Cancelling before setInputData makes that method skip all work, because its state check
		// no longer matches.
		state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("getRecordChannels");
		// Data-prep output is built straight from the stored data channel and shared data, not
		// from reducer results.
		if (jobType == MapReduceJob.DATA_PREP) {
			return DPMapReduceFactory.createReduceOutput(parameters, settings, null, sharedData, null, dataChannel, new PDFTimePointsCollector(settings), null);
		} else {
			// Yields exactly one channel: the first next call clears hasNext.
			return new Traversable<RecordChannel>() {
				boolean hasNext = true;
				@Override public boolean hasNext() {
					return hasNext;
				}

				@Override public RecordChannel next() {
					hasNext = false;
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", redResults);
				}
			};
		}
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("lta", "pdf_reduce", "PDF reducer", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		log.info("init");

		parameters = new MutableParameters(params);
		ParamParser paramparser = ParamParser.getParser(parameters);
		String jobStr = paramparser.getString("jobType");
		// The parsed job type picks both the reducer and the output path used later.
		jobType = MapReduceJob.fromString(jobStr);

		PDFParameterParser parser = new PDFParameterParser();
		parser.parsePDF(settings, parameters, null);
		state = State.Initialized;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		//Implement if container channels are used
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.info("setInputData");
		// A second call, or a call before init, falls through and does nothing.
		if (state == State.Initialized) {
			state = State.Running;
			try {
				// The reducer always receives a null variable list here.
				varList = null;

				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);

				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					if ("redSharedDataChannel".equals(name)) {
						// Only the first record of the shared-data channel is read.
						sharedData = ACSerializationUtils.createDataInput(recordIter.next());
					} else {
						// If several other channels arrive, the last one read is kept.
						dataChannel = recordChannel;
						if (jobType != MapReduceJob.DATA_PREP) {
							mapperResultsIter = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordIter);
						}
					}
				}
				progress = 0.1f;

				if (jobType != MapReduceJob.DATA_PREP) {
					Reducer reducer = PDFMapReduceFactory.createReducer(jobType);
					reducer.initReducer(parameters, varList, sharedData);
					// For reducer jobs the merge runs here, inside setInputData, so redResults is
					// ready before getRecordChannels is called.
					reducer.mergeMapperResults(mapperResultsIter);
					redResults = reducer.getReduceResults();
				}
			} catch(ACException e) {
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				// The state is set to Failed before the exception is rethrown, so callers can see
				// the failure.
				throw e;
			} catch (Exception e) {
				state = State.Failed;
				log.error("Set input data error: " + e);
				// Any other exception is wrapped as an unknown-error ACException after the state
				// is marked Failed.
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Only reached when no exception was thrown.
			progress = 1.0f;
			state = State.Finished;
		}
	}

	@Override
	public void release() {}
}
