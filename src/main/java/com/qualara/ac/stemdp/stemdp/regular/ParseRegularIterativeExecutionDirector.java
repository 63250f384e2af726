/*
 * Drives a multi-pass MapReduce computation for the stemdp engine and publishes its results. init
 * queues the time-field range job. Each getExecutionPlan builds a plan for the current job from
 * the parameters and the merged time range. Each postAnalyze folds that job's reducer records into
 * shared state and picks the next job: an optional input-field range pass, then the parse pass.
 * After the parse pass, postAnalyze forwards the output record channel, possibly with a rebuilt
 * data model, and marks the director finished. getContainerChannel then writes two JSON
 * containers; because fields carry state between calls, plan and postAnalyze calls must alternate
 * in order.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.base.GeoCoorMapTableResult;
import com.qualara.ac.stemdp.stemdp.base.MapReduceJob;
import com.qualara.ac.stemdp.stemdp.base.StemdpMapReduceFactory;
import com.qualara.ac.stemdp.stemdp.base.StemdpMessageService;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.output.GeoTableJsonExporter;
import com.qualara.ac.stemdp.stemdp.output.JsonExporter;
import com.qualara.ac.stemdp.stemdp.range.RangeResult;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result.ResultType;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JsonWriter;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Iterative director for Regular
 * 
 */
public class ParseRegularIterativeExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector {

	private static final Logger log = LogManager.getLogger(ParseRegularIterativeExecutionDirector.class);

	/**
	 * Returned unchanged as the iteration hint, although the normal flow runs two or three passes
	 * depending on the range-check flag.
	 */
	private int totalMRjobs = 1;
	/**
	 * Goes from Loaded to Initialized in init, from Initialized to Finished after the parse pass,
	 * or to Failed on any exception.
	 */
	private State state = State.Loaded;
	private DirectorContext context;

	private MutableParameters parameters;

	/**
	 * Set once the parse pass has been digested; finished() reports it.
	 */
	private boolean mrDone = false;

	/**
	 * The job the next getExecutionPlan builds; UNKNOWN yields no plan.
	 */
	private MapReduceJob mrJob = MapReduceJob.UNKNOWN;

	private StemdpMapReduceFactory factory;

	/**
	 * Filled by getContainerChannel with the time rule and geo map containers.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	private DataModel outputDataModel;
	/**
	 * Merged time-field range from the first pass; it is handed as shared data to every later plan
	 * and exported as the time index rule.
	 */
	private ACSerializable shareDataForTime = null;
	/**
	 * Accumulator for the input-field range pass, reset to null once its field map has been copied
	 * out.
	 */
	private ACSerializable shareDataForInputs = null;

	private ACMRJobsLog acLog;

	/**
	 * Per-field values from the range pass, keyed by field name; stays empty when that pass is
	 * skipped.
	 */
	private Map<String, ArrayList<DataVal>> mapInputFields;

	private boolean isCheckInputFieldsRange = false;

	private long startTime;
	private long endTime;
	private StemdpParamParser parser;

	public ParseRegularIterativeExecutionDirector() {
		factory = new StemdpMapReduceFactory();
		acLog = new ACMRJobsLog();
		mapInputFields = new HashMap<String, ArrayList<DataVal>>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("stemdp", "regular", "iterative director component of stemdp engine",
				SupportedParameters.getSupportedParameters());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(Parameters params, DirectorContext directorContext) {
		parameters = new MutableParameters(params);
		this.context = directorContext;
		StemdpMessageService.getIntance().setMessageService(context.getMessageService());
		parser = new StemdpParamParser(parameters);
		isCheckInputFieldsRange = parser.isCheckInputFieldsRange();
		// on first run
		try {
			// Every run starts with the time-field range pass, and the job name is also stored as
			// the jobName parameter.
			mrJob = MapReduceJob.COMPUTE_TIME_FIELD_RANGE;

			parameters.setParameter(Parameter.makeStringParam("jobName", mrJob.toString()));

			state = State.Initialized;

		} catch (ACException e) {
			state = State.Failed;
			log.error("Error occured while initializing: " + e);
			throw e;
		} catch (Exception e) {
			state = State.Failed;
			log.error("Unknown error occured while initializing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		// Containers are written only after the parse pass has finished; any earlier call returns
		// null.
		if (state == State.Finished) {
			writeTemporalRuleContainer();
			writeGeoMapContainer();
			return new ContainerChannel() {

				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {

						private final Iterator<ReadableContainer> itc = outputContainers.iterator();

						// All containers already exist when the iterator is made, so progress is
						// reported as complete.
						public float getProgress() {
							return 1f;
						}

						@Override
						public ReadableContainer next() {
							return itc.next();
						}

						@Override
						public boolean hasNext() {
							return itc.hasNext();
						}

					};
				}

				@Override
				public String getName() {
					return "StemdpOutputContainerChannel";
				}

			};
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ExecutionPlan getExecutionPlan() {
		// The log entry is opened even when no plan is built.
		acLog.startMRJob(mrJob.name());
		ExecutionPlan result = null;
		// shareDataForTime is null for the first pass and carries the merged time range into the
		// later passes.
		if (mrJob != MapReduceJob.UNKNOWN)
			result = factory.createExecutionPlan(mrJob.toString(), parameters, shareDataForTime, null);

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		acLog.endOfMRComputation();
		try{
		// Calls after finishing or failing return null and leave the state unchanged.
		if (state != State.Initialized) {
			return null;
		}
		Iterator<Result> it = results.iterator();
		RecordIterator reducerResultIterator = null;
		ArrayList<Result> outResults = new ArrayList<Result>();
		// In the two range passes only the first result is read; any further results are ignored.
		if (it.hasNext() && mrJob == MapReduceJob.COMPUTE_TIME_FIELD_RANGE) {
			Result result = it.next();
			RecordChannel recordChannel = result.asRecordChannel();
			if (recordChannel != null) {
				reducerResultIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordChannel.getRecordIterator());
				digestTimeFieldResults(reducerResultIterator, mrJob);
				RangeTimeFieldResult rangeResult = (RangeTimeFieldResult) shareDataForTime;
				// Both bounds are cast to long and must not be missing. For example, a data set
				// with no usable times fails here with INVALID_TIME_IN_DATA.
				startTime =  (long)rangeResult.getMinValue();
				endTime =  (long)rangeResult.getMaxValue();
				if (MissingValue.isMissing(startTime) || MissingValue.isMissing(endTime)) {
					throw new ACException(Messages.INVALID_TIME_IN_DATA);
				}
				// Stored as parameters so later plans see the actual time span of the data.
				parameters.setParameter(Parameter.makeIntParam("actStartTime",startTime));
				parameters.setParameter(Parameter.makeIntParam("actEndTime",endTime));
			}
		} else if (it.hasNext() && mrJob == MapReduceJob.COMPUTE_RANGE) {
			Result result = it.next();
			RecordChannel recordChannel = result.asRecordChannel();
			if (recordChannel != null) {
				reducerResultIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordChannel.getRecordIterator());
				digestInputFieldsResults(reducerResultIterator, mrJob);
				RangeResult rangeResult = (RangeResult) shareDataForInputs;
				// Replaces the empty default map with the per-field values used later to rebuild
				// the output data model.
				mapInputFields = rangeResult.getInputFieldsMap();
				
				// Set again with the bounds kept from the time pass.
				parameters.setParameter(Parameter.makeIntParam("actStartTime",startTime));
				parameters.setParameter(Parameter.makeIntParam("actEndTime",endTime));
				shareDataForInputs = null;
			}
		} else {
			// Reached for the parse pass, and also whenever a result set is empty, which then
			// finishes the run.
			while (it.hasNext()) {
				Result result = it.next();
				RecordChannel recordChannel = result.asRecordChannel();
				if (recordChannel != null) {
					String channelName = recordChannel.getName();
					// The output channel is recognised by this exact name, leading space included;
					// if several match, the last one's model is kept.
					if (channelName.equals(" regularOutputRecordChannel")) {
						outputDataModel = recordChannel.getDataModel();
					}
				}
			}
			DataModel finalDataModel = null;
			// The model is rebuilt only when range checking ran and an output channel was found.
			if(isCheckInputFieldsRange && outputDataModel != null){
				ParseRegularOutPutModel dataModel = new ParseRegularOutPutModel(outputDataModel,mapInputFields);
				dataModel.updateDataModel();
				finalDataModel = dataModel.getOutputDataModel();
			}
			// A second pass keeps only DATA results from the output channel, swapping in the
			// rebuilt model when one was made.
			Iterator<Result> it1 = results.iterator();

			while (it1.hasNext()) {
				Result result = it1.next();

				if (result.getType() == ResultType.DATA) {
					RecordChannel rc = result.asRecordChannel();
					if (rc.getName().equals(" regularOutputRecordChannel")) {
						Result outResult;
						if(isCheckInputFieldsRange && outputDataModel != null){
							outResult = constructOutResult(result,finalDataModel);
						}else{
							outResult = result;
						}
						outResults.add(outResult);
					}
				}
			}

			state = State.Finished;
			mrDone = true;
		}
		acLog.endOfContoller();
		return new DirectorExecutionResults(outResults);
		}catch (ACException e) {
			state = State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		} catch (Exception e) {
			state = State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * Wraps a result so that its record channel reports the given data model, while the name,
	 * records and other views come from the original. close does nothing, so the inner result is
	 * not closed through this wrapper.
	 */
	private Result constructOutResult(final Result inResult, final DataModel dm){
		return new DirectorExecutionResults.Result(inResult.getLocation(),inResult.getType()) {
			
			@Override
			public void close() throws IOException {}

			@Override
			public ContainerChannel asContainerChannel() {
				return inResult.asContainerChannel();
			}

			@Override
			public InputStream asInputStream() {
				return inResult.asInputStream();
			}

			@Override
			public RecordChannel asRecordChannel() {
				return new RecordChannel() {
					// Fetched once for each asRecordChannel call and reused for both the name and
					// the records.
					RecordChannel inChannel = inResult.asRecordChannel();
					@Override
					public DataModel getDataModel() {						
						return dm;
					}

					@Override
					public String getName() {
						return inChannel.getName();
					}

					@Override
					public RecordIterator getRecordIterator() {
						return inChannel.getRecordIterator();
					}
				};
			}			
		};
	}
	
	public int getNumIterationsHint() {
		return totalMRjobs;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean finished() {
		// Dumps the job log on every call made after completion, not just the first.
		if(mrDone)
			acLog.dumpLogInfo();
		return mrDone;
	}

	/**
	 * <p>
	 * Write time rule container
	 */
	private void writeTemporalRuleContainer() {
		// Writes one JSON entry, holding the parameters and the merged time range, into a new
		// container. If the export throws, the error becomes JSON_EXPORT_ERROR and the container
		// is not added to the output list.
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		WritableContainer writableContainer = context.getContainerService().buildContainer("TimeIndexGenerationRule",
				meta);
		writableContainer.open();
		OutputStream os = writableContainer
				.createEntry(new ContainerEntry("TimeIndexGenerationRule.json", meta));
		try {
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			JsonExporter exporter = new JsonExporter(parameters, (RangeTimeFieldResult)shareDataForTime, true);
			exporter.export(jsonWriter);
			// Flushing and closing the writer completes the entry stream before the container
			// itself is closed.
			writer.flush();
			writer.close();
			writableContainer.close();
		} catch (Exception e) {
			throw new ACException(e, Messages.JSON_EXPORT_ERROR);
		}
		outputContainers.add(writableContainer.asReadableContainer());
	}

	/**
	 * Deserialises each reducer record as a time range. The first becomes the accumulator and
	 * later ones are merged into it. With no records the accumulator stays null, and the caller's
	 * bound lookup then fails as an unknown error.
	 */
	private void digestTimeFieldResults(RecordIterator iter, MapReduceJob job) {
		while (iter.hasNext()) {
			final Record keyedRecord = iter.next();
			if(shareDataForTime == null){
				shareDataForTime = getTimeRangeMapResult(keyedRecord);
				continue;
			}
			ACSerializable mapResult = getTimeRangeMapResult(keyedRecord);
			((RangeTimeFieldResult)shareDataForTime).merge((RangeTimeFieldResult)mapResult);				
		}
		
			// Chooses the next job: the range pass when input-field checking is on, otherwise
			// straight to parsing.
			switch (job) {
			case COMPUTE_TIME_FIELD_RANGE:
				if(isCheckInputFieldsRange)
					mrJob = MapReduceJob.COMPUTE_RANGE;
				else
					mrJob = MapReduceJob.PARSE_REGULAR;				
				break;
			case COMPUTE_RANGE:
				mrJob = MapReduceJob.PARSE_REGULAR;
				break;
			case PARSE_REGULAR:
				mrDone = true;
				break;
			default:
				break;
			}					

		}
	
	/**
	 * Same merge scheme as the time pass, but each record is read as an input-field range.
	 */
	private void digestInputFieldsResults(RecordIterator iter, MapReduceJob job) {
		while (iter.hasNext()) {
			final Record keyedRecord = iter.next();
			if(shareDataForInputs == null){
				shareDataForInputs = getInputFieldsMapResult(keyedRecord);
				continue;
			}
			ACSerializable mapResult = getInputFieldsMapResult(keyedRecord);
			((RangeResult)shareDataForInputs).merge((RangeResult)mapResult);				
		}
		
			// After the range pass, parsing always comes next.
			switch (job) {
		
			case COMPUTE_RANGE:
				mrJob = MapReduceJob.PARSE_REGULAR;
				break;
			case PARSE_REGULAR:
				mrDone = true;
				break;
			default:
				break;
			}					

		}
	
	/**
	 * Reads the serialized time range carried in one reducer record.
	 */
	private ACSerializable getTimeRangeMapResult(Record keyedRecord) {
		ACSerializable result = null;
		result = ACSerializationUtils.readObject(RangeTimeFieldResult.class, keyedRecord);
		return result;
	}
	
	/**
	 * Reads the serialized input-field range carried in one reducer record.
	 */
	private ACSerializable getInputFieldsMapResult(Record keyedRecord) {
		ACSerializable result = null;
		result = ACSerializationUtils.readObject(RangeResult.class, keyedRecord);
		return result;
	}
	
	/**
	 * <p>
	 * Write geo map container
	 */
	private void writeGeoMapContainer() {
		// Exports the key map of a freshly built geo table, together with the parameters, as a
		// single JSON entry. It is added to the output list only if the export succeeds.
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		WritableContainer writableContainer = context.getContainerService().buildContainer("GeoMapTable", meta);
		writableContainer.open();
		OutputStream os = writableContainer.createEntry(new ContainerEntry("GeoMapTable.json", meta));
		try {
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			GeoCoorMapTableResult geoMapTable = new GeoCoorMapTableResult();
			GeoTableJsonExporter exporter;
			exporter = new GeoTableJsonExporter(parameters, geoMapTable.getGeoKeyMap(), null, true);
			exporter.export(jsonWriter);

			// Flushing and closing the writer completes the entry before the container closes, as
			// in the time rule export.
			writer.flush();
			writer.close();
			writableContainer.close();
		} catch (Exception e) {
			throw new ACException(e, Messages.JSON_EXPORT_ERROR);
		}
		outputContainers.add(writableContainer.asReadableContainer());
	}

}
