/*
 * Runs a chain of map-reduce jobs as a state machine for an iterative analytic framework. init
 * reads the parameters once and picks one of four pipelines: a regular bundle with or without
 * layout data, or a point-occurrence bundle with KDE or with count. getExecutionPlan builds the
 * plan for the current jobType and postAnalyze merges that job's results into fields and advances
 * jobType, so the two calls must alternate. Ranges, geo map tables and data models gathered in
 * earlier steps are kept in fields and feed later plans and the final export. Once the last step
 * sets mrDone, getContainerChannel writes two JSON containers.
 */
package com.qualara.ac.stemdp.stemdp;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.base.GeoCoorMapTableResult;
import com.qualara.ac.stemdp.stemdp.base.MapReduceJob;
import com.qualara.ac.stemdp.stemdp.base.StemdpMessageService;
import com.qualara.ac.stemdp.stemdp.base.StemdpRangeResult;
import com.qualara.ac.stemdp.stemdp.centroid.CentroidDataModel;
import com.qualara.ac.stemdp.stemdp.centroid.CentroidMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.count.CountMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.count.CountRecordModel;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.kde.KDEMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.kde.KDERecordModel;
import com.qualara.ac.stemdp.stemdp.output.GeoTableJsonExporter;
import com.qualara.ac.stemdp.stemdp.output.JsonExporter;
import com.qualara.ac.stemdp.stemdp.range.RangeMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.range.RangeResult;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.regular.JoinMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.regular.ParseRegularMultiSourcePlan;
import com.qualara.ac.stemdp.stemdp.regular.ParseRegularOutPutModel;
import com.qualara.ac.stemdp.stemdp.settings.DataBundleType;
import com.qualara.ac.stemdp.stemdp.settings.ParameterNames;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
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
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer.ExternalSource;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer.IterationSource;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer.Source;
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
 * The entrance class for the Stemdp Engine
 * Also it controls the work flow of a series of Map Reduce jobs
 *
 */
public class StemdpExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector 
{
	private static final Logger log = LogManager.getLogger(StemdpExecutionDirector.class);
	
	private boolean isRegularDataBundle = true; // whether the master data bundle is regular or point occurrence
	private boolean hasLayoutForRegBundle = false; // if the regular bundle has layout data
	private int iterationsHint = 1;
	private boolean isForSTP = true;		//is point occurrence and intensityMeasure is not count
	
	/**
	 * Mutable copy of the input parameters made in init. The time-range and inputs-range steps
	 * write actStartTime and actEndTime into it, and the plans and exporters read it.
	 */
	private MutableParameters parameters;
	private DirectorContext context;
	/**
	 * Built in init from the parameters. It supplies the stream names to the plan sources and the
	 * flags that choose the pipeline.
	 */
	private StemdpParamParser parser;
	/**
	 * Current step of the pipeline. It is UNKNOWN until init sets COMPUTE_TIME_FIELD_RANGE, and
	 * postAnalyze advances it after each job's results are handled.
	 */
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;
	/**
	 * The post-analysis helpers work only while this is Initialized. Any exception they catch sets
	 * Failed, and from then on each helper returns null instead of reading results.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	/**
	 * Readable containers produced by the two export methods. Each getContainerChannel call after
	 * completion appends two more.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	/**
	 * Job log. A plan builder starts an entry for the current jobType, postAnalyze marks the end
	 * of the computation and of the controller step, and finished dumps it.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();
	/**
	 * Set by postAnalyze after the final step of the selected pipeline; finished and
	 * getContainerChannel both depend on it.
	 */
	private boolean mrDone = false;
	/**
	 * Time-field range merged from the records of the first job. It is null until that step runs,
	 * and the parse, centroid, KDE and count plans and the rule export all take it.
	 */
	private RangeTimeFieldResult rangeTimeResult;
	/**
	 * Inputs range merged during COMPUTE_RANGE. It stays null when checkInputsRange is false, and
	 * it is passed to the KDE plan either way.
	 */
	private RangeResult rangeInputsResult;
	/**
	 * Geo map table built up across steps. The centroid, KDE and count post-analysis each merge
	 * their geo map channel into this one instance before it is exported.
	 */
	private GeoCoorMapTableResult geoMapTable = new GeoCoorMapTableResult();
	/**
	 * Range merged from the KDE or count range channel. Only one of those steps runs in a
	 * pipeline, so only one of them fills it.
	 */
	private StemdpRangeResult rangeResult = new StemdpRangeResult();
	/**
	 * Per-field values from the inputs-range step, used to rebuild the parse output data model. It
	 * stays an empty map when that step is skipped.
	 */
	private Map<String,ArrayList<DataVal>> mapInputFields = new HashMap<>();
	/**
	 * Copied from the parser in init. When it is false, COMPUTE_RANGE is skipped, every later step
	 * moves down one iteration, and so the join and KDE sources test this flag.
	 */
	private boolean checkInputsRange = true;
	/**
	 * Set as long values from the merged time range; both range steps write them back into the
	 * parameters.
	 */
	private long startTime;
	private long endTime;
	private boolean isRegPointData = false;  //is pointOcc data is part of regular bundle
	/**
	 * Data model of the reducer output, assigned only in the centroid and count steps. It is
	 * handed to the geo map export, so it is still null there in pipelines that run neither step.
	 */
	private DataModel layoutDataModel = null;

	public StemdpExecutionDirector() 
	{
	}

	@Override
	public boolean finished() 
	{
		// Once the run is done, each call dumps the job log again before reporting true.
		if(mrDone)
			acLog.dumpLogInfo();										
		return mrDone;
	}

	public int getNumIterationsHint() 
	{
		return iterationsHint;
	}

	@Override
	public DirectorDescriptor getDescriptor() 
	{		
		// Identifies the director as stemdp/dp and publishes the parameter set built by
		// SupportedParameters.
		return new ACDirectorDescriptor("stemdp", "dp", 
				"iterative director component of stemdp engine", 
				SupportedParameters.getSupportedParameters());
	}

	/**
	 * Generate a execution plan according to current job type:
	 * Compute Time Field Range
	 * Compute Inputs Range
	 * Parse Regular Data
	 * Find Centroid Area
	 * KDE
	 * Count
	 * Inner Join
	 * @return Execution Plan
	 */
	@Override
	public ExecutionPlan getExecutionPlan() 
	{
		ExecutionPlan plan = null;

		// The branch follows the flags init derived from the bundle type, the layout data and the
		// intensity measure. A jobType with no case in the chosen builder yields a null plan.
		if(isRegularDataBundle)
		{
			if(hasLayoutForRegBundle)
				plan = getRegLayoutDataPlan();
			else
				plan = getRegDataPlan();
		}
		else
		{
			if(isForSTP)
				plan = getKDEPtOccurDataPlan();
			else
				plan = getCountPtOccurDataPlan();
		}

		return plan;
	}
	

	/**
	 * Generate a execution plan for regular data bundle without layout data:
	 * Compute Time Field Range
	 * Compute Inputs Range
	 * Parse Regular Data
	 * @return Execution Plan
	 */
	private ExecutionPlan getRegDataPlan()
	{
		// The job is logged before the switch, so a jobType with no case still opens a log entry.
		acLog.startMRJob(jobType.name());
		ExecutionPlan plan = null;
		switch(jobType)
		{
			case COMPUTE_TIME_FIELD_RANGE:
				// The source is an anonymous ExternalSource whose get() asks the parser for the
				// regular data stream name each time the plan calls it.
				plan = new RangeTimeFieldMultiSourcePlan(parser, parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case COMPUTE_RANGE:
				plan = new RangeMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case PARSE_REGULAR:				
				// Parsing takes rangeTimeResult, which only the post-analysis of the time-range
				// step fills.
				return new ParseRegularMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}}, rangeTimeResult);
			default:
				break;
		}
		return plan;
	}
	
	/**
	 * Generate a execution plan for regular data bundle with layout data:
	 * Compute Time Field Range
	 * Compute Inputs Range
	 * Parse Regular Data
	 * Find Centroid Area
	 * Inner Join
	 * @return Execution Plan
	 */
	private ExecutionPlan getRegLayoutDataPlan()
	{
		ExecutionPlan plan = null;

		acLog.startMRJob(jobType.name());
		
		switch(jobType)
		{
			case COMPUTE_TIME_FIELD_RANGE:
				plan = new RangeTimeFieldMultiSourcePlan(parser, parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case COMPUTE_RANGE:
				plan = new RangeMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case PARSE_REGULAR:				
				plan = new ParseRegularMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}}, rangeTimeResult);
				break;
			case FIND_CENTROID:
				parser.getLayoutDataStreamName();
				// The centroid job reads the layout data stream rather than the regular one,
				// together with the time range.
				plan = new CentroidMultiSourcePlan(parameters, new Source[] { new ExternalSource(){public String get(){return parser.getLayoutDataStreamName();}}}, rangeTimeResult);
				break;
			case INNER_JOIN:
				// Join inputs are outputs of earlier iterations. Counting the time-range step as
				// 0, the order is time range, inputs range, centroid, parse, join, so indices 2
				// and 3 select the centroid and parse outputs. Without the range step everything
				// moves down to 1 and 2.
				plan = new JoinMultiSourcePlan(parameters,	new Source[] {new IterationSource(){public int get(){return checkInputsRange?2:1;}}, new IterationSource(){public int get(){return checkInputsRange?3:2;}}});
				break;
			default:
				break;
		}
		return plan;
	}
	
	/**
	 * Generate a execution plan for point occurrence data bundle for STP:
	 * Compute Time Field Range
	 * Compute Inputs Range
	 * Parse Regular Data
	 * Find Centroid Area
	 * KDE
	 * Inner Join
	 * @return Execution Plan
	 */
	private ExecutionPlan getKDEPtOccurDataPlan()
	{
		acLog.startMRJob(jobType.name());
		ExecutionPlan plan = null;
		switch(jobType)
		{
			case COMPUTE_TIME_FIELD_RANGE:
				plan = new RangeTimeFieldMultiSourcePlan(parser, parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case COMPUTE_RANGE:
				plan = new RangeMultiSourcePlan(parser,parameters,new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case PARSE_REGULAR:				
				plan = new ParseRegularMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}}, rangeTimeResult);
				break;
			case FIND_CENTROID:
				plan = new CentroidMultiSourcePlan(parameters,new Source[] { new ExternalSource(){public String get(){return parser.getLayoutDataStreamName();}}}, rangeTimeResult);
				break;
			case INNER_JOIN:
				// Counting the time-range step as 0, the order with the range check is time range,
				// inputs range, centroid, KDE, parse, join, so the join takes 3 and 4. When the
				// points are part of the regular bundle the centroid step is skipped, which gives
				// 2 and 3.
				Source[] srcArr = new Source[2];
				if(checkInputsRange)
				{
					if(isRegPointData)
					{
						srcArr[0] = new IterationSource(){public int get(){return 2;}};
						srcArr[1] = new IterationSource(){public int get(){return 3;}};
					}
					else
					{
						srcArr[0] = new IterationSource(){public int get(){return 3;}};
						srcArr[1] = new IterationSource(){public int get(){return 4;}};
					}
				}
				else
				{
					// Without the range check each index drops by one: 2 and 3 normally, or 1 and
					// 2 when the centroid step is also skipped.
					if(isRegPointData)
					{
						srcArr[0] = new IterationSource(){public int get(){return 1;}};
						srcArr[1] = new IterationSource(){public int get(){return 2;}};
					}
					else
					{
						srcArr[0] = new IterationSource(){public int get(){return 2;}};
						srcArr[1] = new IterationSource(){public int get(){return 3;}};
					}
				}
				plan = new JoinMultiSourcePlan(parameters,srcArr);
				break;
			case COMPUTE_KDE:
				Source[] srcArr2 = new Source[2];
				// When the points are part of the regular bundle, the KDE job reads both external
				// streams directly. Otherwise its second input is the centroid step's output,
				// which is iteration 2 with the range check and 1 without it.
				if(isRegPointData)
				{
					srcArr2[0] = new ExternalSource(){public String get(){return parser.getPointOccDataStreamName();}};
					srcArr2[1] = new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}};
				}
				else if(checkInputsRange)
				{
					srcArr2[0] = new ExternalSource(){public String get(){return parser.getPointOccDataStreamName();}};
					srcArr2[1] = new IterationSource(){public int get(){return 2;}};
				}
				else
				{
					srcArr2[0] = new ExternalSource(){public String get(){return parser.getPointOccDataStreamName();}};
					srcArr2[1] = new IterationSource(){public int get(){return 1;}};
				}
				// rangeTimeResult must already be set here, because the size of its geo key set is
				// passed in. rangeInputsResult is null when the range check is off.
				plan = new KDEMultiSourcePlan(parameters,srcArr2,rangeInputsResult, isRegPointData, rangeTimeResult.getGeoKeySet().size());
				break;
			default:
				break;
		}
		return plan;
	}

	/**
	 * Generate a execution plan for point occurrence data bundle with count intensity measure:
	 * Compute Time Field Range
	 * Compute Inputs Range
	 * Parse Regular Data
	 * Count
	 * Inner Join
	 * @return Execution Plan
	 */
	private ExecutionPlan getCountPtOccurDataPlan()
	{
		acLog.startMRJob(jobType.name());
		ExecutionPlan plan = null;
		switch(jobType)
		{
			case COMPUTE_TIME_FIELD_RANGE:
				plan = new RangeTimeFieldMultiSourcePlan(parser, parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case COMPUTE_RANGE:
				plan = new RangeMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}});
				break;
			case PARSE_REGULAR:				
				plan = new ParseRegularMultiSourcePlan(parser,parameters, new Source[] { new ExternalSource(){public String get(){return parser.getRegularDataStreamName();}}}, rangeTimeResult);
				break;
			case INNER_JOIN:
				// Counting the time-range step as 0, the order is time range, inputs range, count,
				// parse, join, so indices 2 and 3 pick the count and parse outputs. Without the
				// range step they become 1 and 2.
				plan = new JoinMultiSourcePlan(parameters,	new Source[] {new IterationSource(){public int get(){return checkInputsRange?2:1;}}, new IterationSource(){public int get(){return checkInputsRange?3:2;}}});
				break;
			case COMPUTE_COUNT:
				// The count job reads the point occurrence stream and the layout stream directly;
				// there is no centroid step in this pipeline.
				plan = new CountMultiSourcePlan(parameters,new Source[] { new ExternalSource(){public String get(){return parser.getPointOccDataStreamName();}}, 
						new ExternalSource(){public String get(){return parser.getLayoutDataStreamName();}}}, rangeTimeResult);
				break;
			default:
				break;
		}
		return plan;
	}

	@Override
	public void init(Parameters inputParameters, DirectorContext directorContext) 
	{
		// The input parameters are wrapped in a mutable copy so that later steps can add
		// actStartTime and actEndTime.
		parameters = new MutableParameters(inputParameters);
		context = directorContext;
		// Hands the context's message service to the shared StemdpMessageService instance.
		StemdpMessageService.getIntance().setMessageService(context.getMessageService());
		parser = new StemdpParamParser(parameters);
		checkInputsRange = parser.isCheckInputFieldsRange();

		// Point occurrence bundles clear isRegularDataBundle. Any other bundle type is treated as
		// regular.
		if (parser.getDataBundleType().equals(DataBundleType.POINT_OCCURRENCE.name())) //point occurrence data bundle
		{
			isRegularDataBundle = false;
			// The layoutData parameter is read as a struct with a string dataStream member. A null
			// or empty stream name means the points come with the regular bundle, and later steps
			// then skip the centroid step.
			StructParamValue layoutStruct = (StructParamValue) parameters.getParameter("layoutData").getValue();
			String paramName = ((StringParamValue) layoutStruct.get("dataStream").getValue()).getValue();
			if(paramName == null || paramName.equals(""))
				isRegPointData = true;
			
			String intensityMeasure = parser.getPointOccIntensityMeasure();
			// Only the count measure switches to the count pipeline; every other measure keeps the
			// KDE path.
			if (intensityMeasure.equals(ParameterNames.INTENSITYMEASURE_ENUM_COUNT))
				isForSTP = false;
		}
		else 
		{	
			if(parser.getRegHasLayoutData())
				hasLayoutForRegBundle = true;
		}
		
		// Every pipeline starts with the time-field range job.
		jobType = MapReduceJob.COMPUTE_TIME_FIELD_RANGE;

		// The post-analysis helpers require the Initialized state set here.
		state = ACConstants.State.Initialized;
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) 
	{
		log.info("Current jobType is: "+jobType);
		// Closes the log entry for the job whose results are being handled, before jobType moves
		// on.
		acLog.endOfMRComputation();
		DirectorExecutionResults ret = null;
		// Each branch handles the results of the current job and then sets the next one. A jobType
		// not listed in a switch leaves ret null and jobType unchanged, which is why the
		// incomplete-switch warning is suppressed.
		if(isRegularDataBundle)
		{
			if(hasLayoutForRegBundle)
			{
				// With layout data the order is time range, optional inputs range, centroid,
				// parse, join; the join result ends the run.
				switch(jobType) 
				{
					case COMPUTE_TIME_FIELD_RANGE:
						ret = postAnalyzeForTimeRange(results);
						if(checkInputsRange)
							jobType = MapReduceJob.COMPUTE_RANGE;
						else
							jobType = MapReduceJob.FIND_CENTROID;
						break;
					case COMPUTE_RANGE:
						ret = postAnalyzeForInputsRange(results);
						jobType = MapReduceJob.FIND_CENTROID;
						break;
					case PARSE_REGULAR:
						ret = postAnalyzeForRegularData(results);
						jobType = MapReduceJob.INNER_JOIN;
						break;			
					case FIND_CENTROID:
						ret = postAnalyzeForCentroidArea(results);
						jobType = MapReduceJob.PARSE_REGULAR;
						break;
					case INNER_JOIN:
						ret = postAnalyzeForRegularInnerJoin(results);
						mrDone = true;
						break;					
				}				
			}
			else
			{
				// Without layout data the parse step is the last one and sets mrDone.
				switch(jobType) 
				{
					case COMPUTE_TIME_FIELD_RANGE:
						ret = postAnalyzeForTimeRange(results);
						if(checkInputsRange)
							jobType = MapReduceJob.COMPUTE_RANGE;
						else
							jobType = MapReduceJob.PARSE_REGULAR;
						break;
					case COMPUTE_RANGE:
						ret = postAnalyzeForInputsRange(results);
						jobType = MapReduceJob.PARSE_REGULAR;
						break;
					case PARSE_REGULAR:
						ret = postAnalyzeForRegularData(results);
						mrDone = true;
						break;					
				}				
			}
		}
		else
		{            
			if(isForSTP)
			{
				// KDE path: time range, optional inputs range, centroid unless the points are in
				// the regular bundle, then KDE, parse and join.
				switch(jobType) 
				{
					case COMPUTE_TIME_FIELD_RANGE:
						log.info("jobType == COMPUTE_TIME_FIELD_RANGE");
						ret = postAnalyzeForTimeRange(results);
						if(checkInputsRange)
						{
							jobType = MapReduceJob.COMPUTE_RANGE;
						}
						else
						{
							if(isRegPointData)
							{
								jobType = MapReduceJob.COMPUTE_KDE;
								
							}
							else
							{
								jobType = MapReduceJob.FIND_CENTROID;
							}
						}
					break;
					case COMPUTE_RANGE:
						log.info("jobType == COMPUTE_RANGE");
						ret = postAnalyzeForInputsRange(results);
						if(isRegPointData)
						{
							jobType = MapReduceJob.COMPUTE_KDE;
						}
						else{
							jobType = MapReduceJob.FIND_CENTROID;
						}
						break;
					case PARSE_REGULAR:
						log.info("jobType == PARSE_REGULAR");
						ret = postAnalyzeForRegularData(results);					
						jobType = MapReduceJob.INNER_JOIN;
						break;			
					case FIND_CENTROID:
						log.info("jobType == FIND_CENTROID");
						ret = postAnalyzeForCentroidArea(results);
						jobType = MapReduceJob.COMPUTE_KDE;
						break;
					case INNER_JOIN:
						log.info("jobType == INNER_JOIN");
						ret = postAnalyzeForRegularInnerJoin(results);
						mrDone = true;
						break;
					case COMPUTE_KDE:
						log.info("jobType == COMPUTE_KDE");
						ret = postAnalyzeForKDE(results);						
						jobType = MapReduceJob.PARSE_REGULAR;
						break;
				}
			}	
			else
			{
				// Count path: time range, optional inputs range, count, parse, join.
				switch(jobType) 
				{
					case COMPUTE_TIME_FIELD_RANGE:
						ret = postAnalyzeForTimeRange(results);					
						if(checkInputsRange)
							jobType = MapReduceJob.COMPUTE_RANGE;
						else
							jobType = MapReduceJob.COMPUTE_COUNT;
						break;
					case COMPUTE_RANGE:
						ret = postAnalyzeForInputsRange(results);
						jobType = MapReduceJob.COMPUTE_COUNT;
						break;
					case PARSE_REGULAR:
						ret = postAnalyzeForRegularData(results);					
						jobType = MapReduceJob.INNER_JOIN;
						break;			
					case INNER_JOIN:
						ret = postAnalyzeForRegularInnerJoin(results);
						mrDone = true;
						break;
					case COMPUTE_COUNT:
						ret = postAnalyzeForCount(results);
						jobType = MapReduceJob.PARSE_REGULAR;
						break;
				}
			}			
		}
				
		// Runs on every call after the transition, including the final one.
		acLog.endOfContoller();
		return ret;
	}
	
	private DirectorExecutionResults postAnalyzeForTimeRange(DirectorExecutionResults results)
	{		
		Iterator<Result> it;
		try 
		{
			// After a failure the helper returns null and does not touch the results.
			if(state != ACConstants.State.Initialized)
			{
				return null;
			}
			it = results.iterator(); 
			// Only the first result is read. With no results at all, the parameters stay unchanged
			// and the input is returned as it came.
			if (it.hasNext())			
			{ 
				Result	result = it.next();
								
				RecordChannel	rc	= result.asRecordChannel();
				// The record iterator passes through RecordChannelHelper's filter before each
				// remaining record is deserialized as a partial range.
				RecordIterator	iter	= RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(rc.getRecordIterator());  
				Record keyedRecord;
				while(iter.hasNext())
				{ 														
					keyedRecord = iter.next();
					// The first deserialized record becomes the accumulator and later ones are
					// merged into it. If rangeTimeResult is still null after the loop, the next
					// line fails, and the generic handler reports that as an unknown error.
					if(rangeTimeResult == null)
					{
						rangeTimeResult = ACSerializationUtils.readObject(RangeTimeFieldResult.class, keyedRecord);
					}
					else
					{
						RangeTimeFieldResult mapResult = ACSerializationUtils.readObject(RangeTimeFieldResult.class, keyedRecord);
						rangeTimeResult.merge(mapResult);
					}
				}
								
				// Min and max are cast to long. A missing value in either aborts with
				// INVALID_TIME_IN_DATA, which the first handler rethrows after marking the state
				// Failed.
				startTime = (long)rangeTimeResult.getMinValue();
				endTime = (long)rangeTimeResult.getMaxValue();
				if(MissingValue.isMissing(startTime) || MissingValue.isMissing(endTime))
					throw new ACException(Messages.INVALID_TIME_IN_DATA);
				
				// The actual bounds are published as parameters for the plans that follow.
				parameters.setParameter(Parameter.makeIntParam("actStartTime", startTime));
				parameters.setParameter(Parameter.makeIntParam("actEndTime", endTime));								
			}						
		} 
		catch(ACException e) 
		{
			// An ACException keeps its message and any other exception is wrapped as an unknown
			// error; both set Failed first. The same handling recurs in each post-analysis helper.
			state = ACConstants.State.Failed; 
			log.error("Error occured while post analyzing: " + e); 
			throw e; 
		}
		catch(Exception e)
		{
			state = ACConstants.State.Failed; 
			log.error("Unknown error occured while post analyzing: " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		} 	
		return results;
	}
	

	private DirectorExecutionResults postAnalyzeForInputsRange(DirectorExecutionResults results)
	{		
		Iterator<Result> it;
		try 
		{
			if(state != ACConstants.State.Initialized)
			{
				return null;
			}
			it = results.iterator(); 
			// Same pattern as the time-range step: only the first result is read, and its records
			// are merged into rangeInputsResult.
			if (it.hasNext())			
			{ 
				Result	result = it.next();
								
				RecordChannel	rc	= result.asRecordChannel();
				RecordIterator	iter	= RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(rc.getRecordIterator());  
				Record keyedRecord;
				while(iter.hasNext())
				{ 														
					keyedRecord = iter.next();
					if(rangeInputsResult == null)
					{
						rangeInputsResult = ACSerializationUtils.readObject(RangeResult.class, keyedRecord);
					}
					else
					{
						RangeResult mapResult = ACSerializationUtils.readObject(RangeResult.class, keyedRecord);
						rangeInputsResult.merge(mapResult);
					}
				}
				
				// The field map replaces the empty default and is used later to rebuild the parse
				// output model.
				mapInputFields = rangeInputsResult.getInputFieldsMap();
				
				// Writes again the bounds stored by the time-range step, so the parameters still
				// carry them after this step.
				parameters.setParameter(Parameter.makeIntParam("actStartTime", startTime));
				parameters.setParameter(Parameter.makeIntParam("actEndTime", endTime));
			}						
		} 
		catch(ACException e) 
		{
			state = ACConstants.State.Failed; 
			log.error("Error occured while post analyzing: " + e); 
			throw e; 
		}
		catch(Exception e)
		{
			state = ACConstants.State.Failed; 
			log.error("Unknown error occured while post analyzing: " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		} 	
		return results;
	}

	private DirectorExecutionResults postAnalyzeForCentroidArea(DirectorExecutionResults results)
	{		
		Iterator<Result> it;
		try 
		{
			log.info("Run into postAnalyzeForCentroidArea");
			if(state != ACConstants.State.Initialized)
			{
				return null;
			}
			it = results.iterator(); 
			
			// The centroid range lives only for this call; only the geo map table and the layout
			// model outlive it.
			StemdpRangeResult centroidResult = new StemdpRangeResult();
			
			// Unlike the range steps, this one scans every result and routes each by channel name.
			// Results without a record channel are skipped.
			while(it.hasNext())			
			{ 
				Result	result = it.next();								
				RecordChannel	rc	= result.asRecordChannel();
				if(rc != null)
				{
					String name = rc.getName();
					if(name.equals("StemdpReducerResults"))
					{
						// The reducer output's model is kept in the shared field, where the geo
						// map export also reads it.
						layoutDataModel = rc.getDataModel();
					}
					
					if(name.equals("findCentroidGeoMapRecordChannel"))
					{
						RecordIterator	iter	= rc.getRecordIterator();  					
						while(iter.hasNext())
						{ 														
							Record keyedRecord = iter.next();
							GeoCoorMapTableResult mapTable = ACSerializationUtils.readObject(GeoCoorMapTableResult.class, keyedRecord);
							// Merged into the shared table so that later steps can add to it.
							geoMapTable.merge(mapTable);
						}	
					}
					
					if(name.equals("findCentroidRangeRecordChannel"))
					{
						RecordIterator	iter	= rc.getRecordIterator();  					
						while(iter.hasNext())
						{ 														
							Record keyedRecord = iter.next();
							StemdpRangeResult centroidMapTable = ACSerializationUtils.readObject(StemdpRangeResult.class, keyedRecord);
							centroidResult.merge(centroidMapTable);
						}
					}					
				}
			}
					
			CentroidDataModel finalDataModel = null;
			// Without the reducer channel no output model is built, and the second pass below
			// returns no results.
			if(layoutDataModel != null)
			{
				finalDataModel = new CentroidDataModel(layoutDataModel, centroidResult.getRange(), parser);
				finalDataModel.createCentroidOutPutDataModel();
			}

			ArrayList<Result> outResults = new ArrayList<>();
			// Second pass: only DATA results from the reducer channel are passed on, wrapped so
			// they report the centroid model. The range and geo map channels are left out of the
			// output.
			for (Result result : results)
			{
				if (result.getType() == ResultType.DATA)
				{
					RecordChannel rc = result.asRecordChannel();
					if (rc.getName().equals("StemdpReducerResults") && finalDataModel != null)
					{
						Result outResult = constructOutResult(result, finalDataModel);
						outResults.add(outResult);
					}    								              
				}								
			}
					
			log.info("Run out postAnalyzeForCentroidArea");    			
			return new DirectorExecutionResults(outResults);	
		}		
		catch(ACException e) 
		{
			state = ACConstants.State.Failed; 
			log.error("Error occured while post analyzing: " + e); 
			throw e; 
		} 
		catch(Exception e)
		{
			state = ACConstants.State.Failed; 
			log.error("Unknown error occured while post analyzing: " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		}
	}
		
	private DirectorExecutionResults postAnalyzeForKDE(DirectorExecutionResults results)
	{		
		log.info("Run into postAnalyzeForKDE");
		Iterator<Result> it = results.iterator();
		// An empty result set throws before the state check. It is therefore reported even after
		// an earlier failure, and it does not set Failed.
		if(!it.hasNext())
		{
			throw new ACException(Messages.NO_VALID_POINT_OCCR_RECORD);
		}
		else
		{
			try
			{
				if(state != ACConstants.State.Initialized)
				{
					return null;
				}
				
				DataModel kdeOutputDataModel = null;
				
				// Channels are routed by name. The reducer channel supplies the output model, the
				// range channel feeds the shared rangeResult, and the geo map channel feeds
				// geoMapTable.
				while(it.hasNext())
				{
					Result	result = it.next();								
					RecordChannel	recordChannel = result.asRecordChannel();
					
					if(recordChannel != null)
					{
						String channelName = recordChannel.getName();
						
						if(channelName.equals("kdeReducerDataChannel"))
						{
							kdeOutputDataModel = recordChannel.getDataModel();
						}
						
						if(channelName.equals("findKdeRangeRecordChannel"))
						{
							RecordIterator	iter	= recordChannel.getRecordIterator();  					
							while(iter.hasNext())
							{ 														
								Record keyedRecord = iter.next();
								StemdpRangeResult kdeMapTable = ACSerializationUtils.readObject(StemdpRangeResult.class, keyedRecord);
								rangeResult.merge(kdeMapTable);
								log.info("ChannelName == FIND_KDE_RANGE_RECORD_CHANNEL");
							}	
						}
						
						if(channelName.equals("findCentroidGeoMapRecordChannel"))
						{
							RecordIterator	iter	= recordChannel.getRecordIterator(); 
							while(iter.hasNext())
							{
								Record keyedRecord = iter.next();
								GeoCoorMapTableResult mapTable = ACSerializationUtils.readObject(GeoCoorMapTableResult.class, keyedRecord);
								geoMapTable.merge(mapTable);
								log.info("ChannelName == FIND_CENTROID_GEO_MAP_RECORD_CHANNEL");
							}
						}
					}
				}
				
				KDERecordModel finalDataModel = null;
				if(kdeOutputDataModel != null)
				{
					// The KDE output model combines the reducer's model with the merged range, and
					// it is told whether the points came from the regular bundle.
					finalDataModel = new KDERecordModel(kdeOutputDataModel, rangeResult.getRange(), parser, isRegPointData);
					finalDataModel.createKDEOutPutDataModel();
					log.info("kdeOutputDataModel != null");
				}
				ArrayList<Result> outResults = new ArrayList<>();
				
				// Only DATA results from the KDE reducer channel are returned, wrapped with the
				// new model. None are returned if that channel was absent.
				for (Result result : results)
				{
					if (result.getType() == ResultType.DATA)
					{
						RecordChannel rc = result.asRecordChannel();
						if (rc.getName().equals("kdeReducerDataChannel") && finalDataModel != null)
						{
							log.info("ChannelName == KDE_REDUCER_DATA_CHANNEL");
							Result outResult = constructOutResult(result, finalDataModel);
							outResults.add(outResult);
						}    								              
					}								
				}
				
				log.info("Run out postAnalyzeForKDE");    			
				return new DirectorExecutionResults(outResults);	
			}		
			catch(ACException e) 
			{
				state = ACConstants.State.Failed; 
				log.error("Error occured while post analyzing: " + e); 
				throw e; 
			} 
			catch(Exception e)
			{
				state = ACConstants.State.Failed; 
				log.error("Unknown error occured while post analyzing: " + e); 
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
			}
		}
	}
	
	/**
	 * Wraps a result so that its record channel reports the given data model
	 */
	private Result constructOutResult(Result inResult,DataModel dm)
	{
		// Location and type are copied, and container and stream access go to the original result.
		// close does nothing, so closing the wrapper leaves the original open.
		Result outResult = new Result(inResult.getLocation(), inResult.getType()){
			@Override
			public void close() throws IOException 
			{						
			}
			
			@Override
			public ContainerChannel asContainerChannel() 
			{				
				return inResult.asContainerChannel();
			}

			@Override
			public InputStream asInputStream() 
			{
				return inResult.asInputStream();
			}

			@Override
			public RecordChannel asRecordChannel() 
			{
				// A new channel is made on each call. It fetches the original channel once, when
				// it is created, and forwards its name and records while reporting dm as its
				// model.
				RecordChannel outChannel = new RecordChannel() 
				{
					RecordChannel inChannel = inResult.asRecordChannel();
					@Override
					public DataModel getDataModel() 
					{
						// This is the only change from the original channel: consumers see dm
						// instead of the channel's own model.
						return dm;
					}

					@Override
					public String getName() 
					{
						return inChannel.getName();
					}

					@Override
					public RecordIterator getRecordIterator() 
					{
						return inChannel.getRecordIterator();
					}
				};
				return outChannel;				
			}						
		};
		return outResult;
	}
	
	public DirectorExecutionResults postAnalyzeForCount(DirectorExecutionResults results)
	{
		try 
		{
			if(state != ACConstants.State.Initialized)
			{
				return null;
			}
			
			Iterator<Result> it = results.iterator();
			ArrayList<Result> outResults = new ArrayList<>();
			
			while(it.hasNext())
			{
				Result	result = it.next();								
				RecordChannel recordChannel = result.asRecordChannel();
				
				if(recordChannel != null)
				{
					String channelName = recordChannel.getName();
					
					if(channelName.equals("countReducerOutChannel"))
					{
						// The count reducer's model is stored in layoutDataModel, so in this
						// pipeline the geo map export uses the count output model.
						layoutDataModel = recordChannel.getDataModel();
					}
					
					if(channelName.equals("findCountRangeRecordChannel"))
					{
						RecordIterator	iter	= recordChannel.getRecordIterator();  					
						while(iter.hasNext())
						{ 														
							Record keyedRecord = iter.next();
							StemdpRangeResult countMapTable = ACSerializationUtils.readObject(StemdpRangeResult.class, keyedRecord);
							// Count ranges go into the same rangeResult field that the KDE step
							// uses.
							rangeResult.merge(countMapTable);
						}	
					}
					
					if(channelName.equals("findCentroidGeoMapRecordChannel"))
					{
						RecordIterator	iter	= recordChannel.getRecordIterator(); 
						while(iter.hasNext())
						{
							Record keyedRecord = iter.next();
							GeoCoorMapTableResult mapTable = ACSerializationUtils.readObject(GeoCoorMapTableResult.class, keyedRecord);
							geoMapTable.merge(mapTable);
						}
					}
				}
			}
			
			CountRecordModel finalDataModel = null;
			// The count output model is built only if the reducer channel was found, and only then
			// are any results passed on.
			if(layoutDataModel != null)
			{
				finalDataModel = new CountRecordModel(layoutDataModel, rangeResult.getRange(), parser);
				finalDataModel.createCountOutPutDataModel();
			}
			
			for (Result result : results)
			{
				RecordChannel rc = result.asRecordChannel();
				// The output holds only DATA results from the count reducer channel, each wrapped
				// with the count model.
				if (result.getType() == ResultType.DATA && rc.getName().equals("countReducerOutChannel") && finalDataModel != null)
				{
					Result outResult = constructOutResult(result, finalDataModel);
					outResults.add(outResult);
				}    								              
			}	
						    											
			return new DirectorExecutionResults(outResults);	
		}		
		catch(ACException e) 
		{
			state = ACConstants.State.Failed; 
			log.error("Error occured while post analyzing: " + e); 
			throw e; 
		} 
		catch(Exception e)
		{
			state = ACConstants.State.Failed; 
			log.error("Unknown error occured while post analyzing: " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		}
	}

	private DirectorExecutionResults postAnalyzeForRegularData(DirectorExecutionResults results)
	{		
		DataModel outputDataModel = null;
		log.info("Run into postAnalyzeForRegularData");
		try 
		{
			if(state != ACConstants.State.Initialized)
			{
				return null;
			}
			
			Iterator<Result> it = results.iterator();
			ArrayList<Result> outResults = new ArrayList<>(); 
				
			// Looks for the parse output channel and keeps its data model.
			while(it.hasNext())
			{
				Result	result = it.next();								
				RecordChannel recordChannel = result.asRecordChannel();
				
				if(recordChannel != null)
				{
			        String channelName = recordChannel.getName();
				
			       if(channelName.equals(" regularOutputRecordChannel"))
			       {
			    	   outputDataModel = recordChannel.getDataModel();			    	   
			       }
				}
			}
			
			DataModel finalDataModel = null;
			// The model is rebuilt from the inputs-range field map only when the range check ran.
			// Otherwise mapInputFields is empty and the original model is kept.
			if(checkInputsRange && outputDataModel != null)
			{
				ParseRegularOutPutModel dataModel = new ParseRegularOutPutModel(outputDataModel, mapInputFields);
				dataModel.updateDataModel();
				finalDataModel = dataModel.getOutputDataModel();
			}
			
			for (Result result : results)
			{
				if (result.getType() == ResultType.DATA)
				{
					RecordChannel rc = result.asRecordChannel();
					if (rc.getName().equals(" regularOutputRecordChannel"))
					{
						log.info("ChannelName == REGULAR_OUTPUT_RECORD_CHANNEL");
						Result outResult;
						// Without a rebuilt model the result passes through unwrapped. Results on
						// other channels are not returned.
						if(checkInputsRange && finalDataModel != null)
							outResult  = constructOutResult(result, finalDataModel);
						else
							outResult = result;
						
						outResults.add(outResult);
					}    								              
				}								
			}
			
			log.info("Run into postAnalyzeForRegularData");    			
			return new DirectorExecutionResults(outResults);						    											
		}		
		catch(ACException e) 
		{
			state = ACConstants.State.Failed; 
			log.error("Error occured while post analyzing: " + e); 
			throw e; 
		} 
		catch(Exception e)
		{
			state = ACConstants.State.Failed; 
			log.error("Unknown error occured while post analyzing: " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		}
	}
	
	private DirectorExecutionResults postAnalyzeForRegularInnerJoin(DirectorExecutionResults results)
	{
		try 
		{
			log.info("Run into postAnalyzeForRegularInnerJoin");
			
			if(state != ACConstants.State.Initialized)
			{
				return null;
			}
			
			ArrayList<Result> outResults = new ArrayList<>();
			// Every DATA result is passed on, wrapped with its own channel's model as read at this
			// point. Other result types are dropped.
			for (Result result : results)
			{
				if (result.getType() == ResultType.DATA)
				{
					RecordChannel rc = result.asRecordChannel();
					Result outResult = constructOutResult(result, rc.getDataModel());
					outResults.add(outResult);						       			
				}								
			}
			
			log.info("Run out postAnalyzeForRegularInnerJoin");    			
			return new DirectorExecutionResults(outResults);	
		} 
		catch(ACException e) 
		{
			state = ACConstants.State.Failed; 
			log.error("Error occured while post analyzing: " + e); 
			throw e; 
		} 
		catch(Exception e)
		{
			state = ACConstants.State.Failed; 
			log.error("Unknown error occured while post analyzing: " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		}	
	}

	@Override
	public ContainerChannel getContainerChannel() 
	{
		// Before the pipeline finishes there is nothing to export, and null is returned.
		if(mrDone)
		{
			// Both exports run on every call and append to outputContainers, so the rule container
			// comes first and a second call would list each container twice.
			writeTemporalRuleContainer();
			writeGeoMapContainer();
			
			return new ContainerChannel() {
				
				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator(){
						
						// Each getContainerIterator call walks outputContainers from the start.
						final Iterator<ReadableContainer> itc = outputContainers.iterator();

						public float getProgress() 
						{
							// Reports full progress because the containers are written before
							// iteration starts.
							return 1;
						}

						@Override
						public ReadableContainer next() 
						{
							return itc.next();
						}

						@Override
						public boolean hasNext() 
						{
							return itc.hasNext();
						}							
					};							
				}

				@Override
				public String getName() 
				{
					return "StemdpOutputContainerChannel";
				}				
			};
		}
		
		return null;
	}
	
	private void writeTemporalRuleContainer() 
	{
		MetaData meta = new MetaData(
		new Tuple2<>("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		// Building the container, opening it and creating the entry happen outside the try, so
		// failures there are not turned into JSON_EXPORT_ERROR.
		WritableContainer writableContainer = context.getContainerService().buildContainer("TimeIndexGenerationRule", meta);
		writableContainer.open();
		OutputStream os = writableContainer.createEntry(new ContainerEntry("TimeIndexGenerationRule.json", meta));
		try 
		{
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);	
			// The time index rule is written from the parameters and rangeTimeResult. The writer
			// is flushed and closed before the container is closed.
			JsonExporter exporter = new JsonExporter(parameters, rangeTimeResult, false);        		
			exporter.export(jsonWriter);
			writer.flush();
			writer.close();
			writableContainer.close();				
		} 
		catch (Exception e) 
		{
			throw new ACException(e, Messages.JSON_EXPORT_ERROR);
		}
		
		// The readable view is added only after the export has succeeded.
		outputContainers.add(writableContainer.asReadableContainer());
	}

	private void writeGeoMapContainer() 
	{
		MetaData meta = new MetaData(
		new Tuple2<>("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		WritableContainer writableContainer = context.getContainerService().buildContainer("GeoMapTable", meta);
		writableContainer.open();
		OutputStream os = writableContainer.createEntry(new ContainerEntry("GeoMapTable.json", meta));
		try 
		{
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);	
			// Exports the built-up geo key map together with layoutDataModel, which is null unless
			// a centroid or count step ran.
			GeoTableJsonExporter exporter = new GeoTableJsonExporter(parameters, geoMapTable.getGeoKeyMap(),layoutDataModel, false);        		
			exporter.export(jsonWriter);
			writer.flush();
			writer.close();
			writableContainer.close();				
		} 
		catch (Exception e) 
		{
			throw new ACException(e, Messages.JSON_EXPORT_ERROR);
		}
		
		// Added after the rule container, which gives the channel its fixed order.
		outputContainers.add(writableContainer.asReadableContainer());
		
	}
}
