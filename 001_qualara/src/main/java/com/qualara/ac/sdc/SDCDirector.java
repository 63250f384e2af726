/*
 * Drives a metadata-detection and field-merging analysis as a sequence of map-reduce jobs.
 * setDataModel must run before init, because init builds the VarList from the data model. init
 * then picks either a COMPUTING job followed by a MERGING job, or a MERGING job alone. Each
 * getExecutionPlan call builds the plan for the current jobType and counts it in curMRJob.
 * postAnalyze consumes that job's results and advances jobType, and finished() ends the loop. Once
 * finished, getContainerChannel exports the merged-field result into the containers collected
 * along the way.
 */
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDCDirector implements IterativeExecutionDirector, DataModelConsumer, PostOperationsAssist, ContainerProducerDirector {

	private static final Logger log = LogManager.getLogger(SDCDirector.class);
	/**
	 * Records the start of each job and the end of each computation. The whole log is dumped once
	 * finished() first reports true.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();

	/**
	 * A mutable copy of the caller's parameters with isSupportListField forced to false. The
	 * factory also writes mrJobType into this object for every plan it builds.
	 */
	private MutableParameters parameters = null;
	/**
	 * Starts as the data model given to setDataModel. After the COMPUTING job it is replaced by a
	 * refreshed model whose fields carry the detected encoders.
	 */
	private DataModel dataModel = null;
	private VarList varList = null;

	private DirectorContext context = null;
	private SDCSettings settings;

	//number of jobs in SDC
	private int numOfMRJobs = 0;
	/**
	 * Counts the plans requested so far and is compared against numOfMRJobs in finished(). It is
	 * incremented when a plan is handed out, not when the job completes.
	 */
	private int curMRJob = 0;
	/**
	 * Stays UNKNOWN until init runs. It becomes null after the MERGING job's postAnalyze, which
	 * also makes finished() true.
	 */
	private SDCJobType jobType = SDCJobType.UNKNOWN;

	//fileds to save the result of metadata detection, used to process data in later jobs
	private MetadataDetection metadata; //processed metadata in the first job 
	/**
	 * Filled in init when no metadata job is needed, otherwise after the COMPUTING reducer results
	 * are digested. It is shared with the MERGING job and exported at the end.
	 */
	private MergedFieldsResult mfResult; //processed merged fields, used in the merging job 

	/**
	 * Collects containers from every postAnalyze call, across all jobs.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>(1);

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("sdc", "sdc",
				"iterative director component of sdc engine", SDCSupportedParameters.getSupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		// The counter moves before the plan is built, so on the MERGING-only path curMRJob already
		// equals numOfMRJobs (1) while that job runs.
		acLog.startMRJob(jobType.toString());
		curMRJob++;
		return SDCMapReduceFactory.createExecutionPlan(jobType, parameters, settings, varList,
				createMapSharedData(jobType), createRedSharedData(jobType));
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// Relies on dataModel having been set beforehand through setDataModel.
		varList = VarListHelper.createVarList(dataModel, parameters);
		this.parameters = new MutableParameters(parameters);
		this.parameters.setParameter(Parameter.makeBoolParam("isSupportListField", false));
		this.context = context;
		SDCMessageService.getIntance().setMessageService(context.getMessageService());
		settings = new SDCSettings();
		settings.parseAndValidateParams(this.parameters, this.varList);
		// Fields listed by getNonValCatIndexList need their values detected first, which takes two
		// jobs. Example: indices [2,5] give COMPUTING then MERGING, while an empty list gives one
		// MERGING job.
		if (settings.getNonValCatIndexList().size() > 0) {
			numOfMRJobs = 2;
			curMRJob = 0;
			jobType = SDCJobType.COMPUTING;
		} else {//no metadata to compute, only merging fields is needed
			// No detection is needed, so the merged fields can be computed up front from the
			// settings and the unchanged VarList.
			mfResult = SDCUtils.computeMergedFields(settings, varList);
			numOfMRJobs = 1;//only merging fields job
			curMRJob = 0;
			jobType = SDCJobType.MERGING;
		}
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		acLog.endOfMRComputation();
		DirectorExecutionResults.Result outputRecords = null;
		for (DirectorExecutionResults.Result result : previousResults) {
			if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
				RecordChannel rc = result.asRecordChannel();
				if (rc != null) {
					// This name matches the reducer channel created in
					// SDCMapReduceFactory.createReduceOutput for COMPUTING. Any other data channel
					// is kept as output; if there are several, the last one wins.
					if (rc.getName().equals("redCustomResultsChannel")) {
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
		// Advances only after the current jobType has been used to digest results.
		jobType = nextJobType();
		acLog.endOfContoller();
		// After a COMPUTING job no output channel is expected, so null is returned.
		if (outputRecords != null)
			return new DirectorExecutionResults(new DirectorExecutionResults.Result[] { outputRecords });
		return null;
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		if (this.dataModel == null)
			log.error("Input datamodel object is null");
	}

	@Override
	public boolean finished() {
		// Example on the COMPUTING path (numOfMRJobs 2): after the first plan curMRJob is 1 and
		// jobType is COMPUTING, so the loop continues. After the second plan the count reaches 2,
		// and after its postAnalyze jobType is null.
		boolean isFinished = (curMRJob >= numOfMRJobs || jobType == null);
		if (isFinished)
			acLog.dumpLogInfo();
		return isFinished;
	}

	public int getNumIterationsHint() {
		return numOfMRJobs;
	}

	/**
	 * Uses the same condition as finished() but does not dump the log.
	 */
	public boolean canPiggyback() {
		return (curMRJob >= numOfMRJobs || jobType == null);
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Exports only when all jobs are done; before that there is no channel to return.
		if (finished()) {
			SDCOutput.export(context.getContainerService(), varList, mfResult, outputContainers);
			return SDCUtils.createContainerChannel(outputContainers, "outputContainerChannel");
		} else {
			return null;
		}
	}

	/**
	 * Process reducer results to obtain metadata information
	 * @param jobType
	 * @param outputChannel
	 */
	private void digestMRResult(SDCJobType jobType, RecordChannel outputChannel) {
		// MERGING reducer output is not digested here; it is passed on as output records by
		// postAnalyze.
		if (jobType.equals(SDCJobType.COMPUTING)) {
			metadata = new MetadataDetection(settings, varList);
			metadata.mergeReducerResults(outputChannel.getRecordIterator());
			updateVarList(metadata);
			mfResult = SDCUtils.computeMergedFields(settings, varList);
		}
	}

	/**
	 * Update the VarList object so that it contains the detected encoders
	 * this method is called after job one is finished. it will refresh the datamodel as well
	 * @param metadata
	 */
	private void updateVarList(MetadataDetection metadata) {
		List<Integer> noValCatIndexList = settings.getNonValCatIndexList();
		for (int i = 0; i < noValCatIndexList.size(); i++) {
			// Relies on the i-th detected value pairing with the i-th index in
			// getNonValCatIndexList, so both must keep the same order.
			Encoder encoder = (Encoder) metadata.getCatValues().get(i);
			varList.getVar(noValCatIndexList.get(i)).setEncoder(encoder);
		}
		// The data model is rebuilt only when at least one field received a new encoder.
		if (!noValCatIndexList.isEmpty())
			dataModel = refreshDataModel(dataModel);
	}

	/**
	 * update the datamodel to reflect the changes made to fields in varList 
	 * It is an anonymous DataModel object that takes the other members from the old datamodel object
	 * @param inDataModel
	 */
	private DataModel refreshDataModel(final DataModel inDataModel) {
		// A set gives constant-time lookups when deciding which fields to rebuild.
		final Set<Integer> noValCatIndexList = new HashSet<Integer>(settings.getNonValCatIndexList());
		// An anonymous subclass that copies every other member from the old model by reference in
		// an instance initializer.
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
						// Example: with 4 fields and indices {1,3}, fields 1 and 3 are rebuilt
						// from the updated VarList, while fields 0 and 2 are reused from the old
						// model.
						for (int i = 0; i < inFields.getNumberOfFields(); i++) {
							if (noValCatIndexList.contains(i)) {
								addField(VarListHelper.createField(varList.getVar(i)));
							} else {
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
	 * calculate next job type from the current job type
	 */
	private SDCJobType nextJobType() { //two jobs: job1: Compute metadata  job2:Merge
		SDCJobType result = null;
		// COMPUTING is always followed by MERGING. MERGING leads to null, which finished() treats
		// as the end of the run.
		switch (this.jobType) {
		case COMPUTING:
			result = SDCJobType.MERGING;
			break;
		case MERGING:
			result = null;
			break;
		}
		return result;
	}

	private ACSerializable createMapSharedData(SDCJobType jobType) {
		ACSerializable result = null;
		// Mappers get no shared data in the COMPUTING job. In the MERGING job they receive the
		// updated VarList together with the merged-field result.
		switch (jobType) {
		case COMPUTING:
			result = null;
			break;
		case MERGING:
			result = new MergingSharedData(varList, mfResult);
			break;
		}
		return result;
	}

	private ACSerializable createRedSharedData(SDCJobType jobType) {
		ACSerializable result = null;
		// COMPUTING reducers receive the VarList itself, which createReduceOutput reads back as a
		// VarList. MERGING reducers get the same kind of bundle as the mappers.
		switch (jobType) {
		case COMPUTING:
			result = varList;
			break;
		case MERGING:
			result = new MergingSharedData(varList, mfResult);
			break;
		}
		return result;
	}
}
