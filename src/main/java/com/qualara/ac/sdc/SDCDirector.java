package com.qualara.ac.sdc;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.sdc.base.SDCMessageService;
import com.qualara.ac.sdc.base.SDCUtils;
import com.qualara.ac.sdc.computation.MetadataDetection;
import com.qualara.ac.sdc.mergefields.MergingSharedData;
import com.qualara.ac.sdc.mr.SDCMapReduceFactory;
import com.qualara.ac.sdc.output.MergedFieldsResult;
import com.qualara.ac.sdc.output.SDCOutput;
import com.qualara.ac.sdc.settings.SDCJobType;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.ac.sdc.settings.SDCSupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * SDC Director.<br>
 * 
 */
public class SDCDirector implements IterativeExecutionDirector, DataModelConsumer, PostOperationsAssist,
		ContainerProducerDirector {

	private static final Logger log = Logger.getLogger(SDCDirector.class);

	private ACMRJobsLog acLog = new ACMRJobsLog();

	/**
	 * SDC parameters.
	 */
	private MutableParameters parameters = null;

	/**
	 * Datamodel of input data.
	 */
	private DataModel dataModel = null;

	/**
	 * VarList.
	 */
	private VarList varList = null;

	private DirectorContext context = null;

	/**
	 * SDC settings, parsed from parameters.
	 */
	private SDCSettings settings;

	/**
	 * Total number of MR jobs. It's set during initialization and stays constant after that.
	 */
	private int numOfMRJobs = 0;

	/**
	 * Current Map-Reduce job, starting from 0.
	 */
	private int curMRJob = 0;

	private SDCJobType jobType = SDCJobType.UNKNOWN;

	private MetadataDetection metadata;
	
	private MergedFieldsResult mfResult;

	private List<ReadableContainer> outputContainers = new ArrayList<>(1);

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("sdc", "sdc", "iterative director component of sdc engine",
				SDCSupportedParameters.getSupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		acLog.startMRJob(jobType.toString());
		// The counter is advanced before the plan is built, so finished() becomes true right after
		// the last plan is handed out, e.g. numOfMRJobs 2 ends after the second call.
		curMRJob++;
		return SDCMapReduceFactory.createExecutionPlan(jobType, parameters, settings, varList,
				createMapSharedData(jobType), createRedSharedData(jobType));
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// Requires setDataModel to have been called first, since the variable list is built from
		// the data model.
		varList = VarListHelper.createVarList(dataModel, parameters);
		this.parameters = new MutableParameters(parameters);
		// List fields are always switched off here, overriding any caller value.
		this.parameters.setParameter(Parameter.makeBoolParam("isSupportListField", false));
		this.context = context;
		SDCMessageService.getIntance().setMessageService(context.getMessageService());

		// parse SDC parameters
		settings = new SDCSettings();
		// Settings must be parsed before the branch below, which depends on the list of
		// categorical variables lacking values.
		settings.parseAndValidateParams(this.parameters, varList);

		// With such variables, a computing job first mines their values and then a merging job
		// runs, giving two jobs; otherwise merged fields are computed at once and only merging
		// runs.
		if (settings.getNonValCatIndexList().size() > 0) {
			// Current job is a computing job
			numOfMRJobs = 2;
			curMRJob = 0;
			jobType = SDCJobType.COMPUTING;
		} else {
			// Directly do merging job if all specified variables have values or labels defined
			mfResult = SDCUtils.computeMergedFields(settings, varList);
			numOfMRJobs = 1;
			curMRJob = 0;
			jobType = SDCJobType.MERGING;
		}
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		acLog.endOfMRComputation();
		DirectorExecutionResults.Result outputRecords = null;

		// Get output result
		for (DirectorExecutionResults.Result result : previousResults) {
			if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
				RecordChannel rc = result.asRecordChannel();
				if (rc != null) {
					// Only the reducer's custom results channel feeds metadata detection; any
					// other data channel is passed on as output, and when several exist the last
					// one wins.
					if (rc.getName().equals("redCustomResultsChannel")) {
						// Now we have a record channel that corresponds to MRED Output
						digestMRResult(jobType, rc);
					} else {
						outputRecords = result;
					}
				}
			} else if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
				ContainerIterator containers = result.asContainerChannel().getContainerIterator();
				while (containers.hasNext()) {
					outputContainers.add(containers.next());
				}
			}
		}

		// Previous results above must be consumed before changing job type here.
		jobType = nextJobType();
		acLog.endOfContoller();
		if (outputRecords != null) {
			return new DirectorExecutionResults(new DirectorExecutionResults.Result[] { outputRecords });
		}
		// Null signals that this iteration produced no record output to forward.
		return null;
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		if (this.dataModel == null) {
			log.error("Input datamodel object is null");
		}
	}

	@Override
	public boolean finished() {
		// A null job type means no follow-up job exists, which also ends the run.
		boolean isFinished = (curMRJob >= numOfMRJobs) || (jobType == null);
		if (isFinished)
			acLog.dumpLogInfo();
		return isFinished;
	}

	public int getNumIterationsHint() {
		return numOfMRJobs;
	}

	public boolean canPiggyback() {
		// Uses the same condition as finished() but without dumping the log.
		return (curMRJob >= numOfMRJobs) || (jobType == null);
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Containers are exported only after the last job, once every iteration has added its
		// containers.
		if (finished()) {
			// Export the whole output containers
			SDCOutput.export(context.getContainerService(), varList, mfResult, outputContainers);
			return SDCUtils.createContainerChannel(outputContainers, "outputContainerChannel");
		}
		return null;
	}

	/**
	 * Digest the result from a specific MR job controlled by this director
	 * 
	 * @param jobType
	 *            the job type of current result
	 * @param outputChannel
	 *            the output data channel of a MR job
	 */
	private void digestMRResult(SDCJobType jobType, RecordChannel outputChannel) {
		// Merging results need no digestion; only the computing job yields metadata.
		if (jobType.equals(SDCJobType.COMPUTING)) {
			metadata = new MetadataDetection(settings, varList);
			// Detect the encoders and metadata of mfVar.
			metadata.mergeReducerResults(outputChannel.getRecordIterator());
			updateVarList(metadata);
			// Merged fields are recomputed because the variables now carry mined encoders.
			mfResult = SDCUtils.computeMergedFields(settings, varList);
		}
	}

	/**
	 * Update variable list according to the mined metadata
	 * 
	 * @param metadata
	 *            the detected metadata for merged fields
	 */
	private void updateVarList(MetadataDetection metadata) {
		List<Integer> noValCatIndexList = settings.getNonValCatIndexList();
		for (int i = 0; i < noValCatIndexList.size(); i++) {
			// Encoders are matched to variables by position, so getCatValues must follow the order
			// of getNonValCatIndexList.
			Encoder encoder = (Encoder) metadata.getCatValues().get(i);
			varList.getVar(noValCatIndexList.get(i)).setEncoder(encoder);
		}
		if (!noValCatIndexList.isEmpty()) {
			// Refresh the dataModel if it has mfVars with updated format
			dataModel = refreshDataModel(dataModel);
		}
	}

	/**
	 * Create a new dataModel based on the one given by RDP with mined metadata for mfVars.
	 * 
	 * @param inDataModel
	 *            the original datamodel given by RDP
	 * 
	 * @return a new datamodel with updated encoder of merged variables
	 */
	private DataModel refreshDataModel(DataModel inDataModel) {
		// A set makes the per-field membership test constant time.
		final Set<Integer> noValCatIndexList = new HashSet<>(settings.getNonValCatIndexList());
		// Non-field metadata is shared with the input model; only the fields are rebuilt.
		DataModel outputDataModel = new DataModel() {
			{
				fieldFormats = inDataModel.getFieldFormats();
				fieldGroups = inDataModel.getFieldGroups();
				recordCounts = inDataModel.getRecordCounts();
				dataSummaries = inDataModel.getDataSummaries();
				graphBuilder = inDataModel.getMetaGraphBuilder();
				final Fields inFields = inDataModel.getFields();
				fields = new Fields() {
					{
						for (int i = 0; i < inFields.getNumberOfFields(); i++) {
							// Field positions must equal variable indexes in varList for this
							// mapping to hold.
							if (noValCatIndexList.contains(i)) {
								// Re-generate field info for each mfVar and add into the field
								addField(VarListHelper.createField(SDCDirector.this.varList.getVar(i)));
							} else {
								// Fields without mined metadata are reused unchanged.
								addField(inFields.getField(i));
							}
						}
					}
				};
			}
		};
		return outputDataModel;
	}

	/**
	 * Get next MR job name which may consume result from the given job
	 * 
	 * @return Name of next job; <code>null</code> if no other follow up job consumes its output.
	 */
	private SDCJobType nextJobType() {
		SDCJobType result = null;
		switch (jobType) {
		case COMPUTING: {
			// Computing is always followed by merging, which consumes its mined metadata.
			result = SDCJobType.MERGING;
		}
			break;
		case MERGING: {
			// No need to check
			result = null;
		}
			break;
		// Unknown and other types end the run by yielding null.
		default:
			break;
		}
		return result;
	}

	/**
	 * Based on current job type to create a specific map shared data object
	 * 
	 * @param jobType
	 *            the job type of current map or reduce phase
	 * 
	 * @return a specific shared data only containing useful information to map phase
	 */
	private ACSerializable createMapSharedData(SDCJobType jobType) {
		ACSerializable result = null;
		switch (jobType) {
		case COMPUTING: {
			// The computing mapper receives no shared data.
			result = null;
		}
			break;
		case MERGING: {
			// The merging mapper and reducer both need variables and the merged field layout.
			result = new MergingSharedData(varList, mfResult);
		}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Based on current job type to create a specific reduce shared data object
	 * 
	 * @param jobType
	 *            the job type of current map or reduce phase
	 * 
	 * @return a specific shared data only containing useful information to reduce phase
	 */
	private ACSerializable createRedSharedData(SDCJobType jobType) {
		ACSerializable result = null;
		switch (jobType) {
		case COMPUTING: {
			// The computing reducer needs the variable list to detect metadata.
			result = varList;
		}
			break;
		case MERGING: {
			result = new MergingSharedData(varList, mfResult);
		}
			break;
		default:
			break;
		}
		return result;
	}
}
