/*
 * Directs an RRA run as a single map-reduce pass followed by a local analysis. init builds the
 * variable list, the settings, the Analysis object and the data-summary result. getExecutionPlan
 * switches the job type to the multi-key data-descriptive job and asks SDPMapReduceFactory for its
 * plan. postAnalyze feeds the reducer output to a Finalizer, runs the RRA analysis and exports the
 * results to containers. The fields that init sets are shared by every later call, so
 * setContainers and setDataModel must come before init, and getContainerChannel offers output only
 * once the state is Finished.
 */
package com.qualara.ac.sdp.rra;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.sdp.analysis.Analysis;
import com.qualara.ac.sdp.base.InputContainerParser;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPMessageService;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.datasummary.DataSummaryResult;
import com.qualara.ac.sdp.mr.SDPMapReduceFactory;
import com.qualara.ac.sdp.output.SDPOutput;
import com.qualara.ac.sdp.output.SDPParamFilter;
import com.qualara.ac.sdp.output.SDPResults;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPJobType;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RRADirector implements IterativeExecutionDirector,
		DataModelConsumer, ContainerProducerDirector,
		ContainerConsumerDirector {

	private static final Logger log =
            LogManager.getLogger(RRADirector.class);

	/**
	 * Job timing log: opened in getExecutionPlan, closed in postAnalyze and dumped whenever
	 * finished reports a stop.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();

	private MutableParameters parameters = null;
	private DataModel dataModel = null;
	private VarList varList = null;
	private DirectorContext context = null;
	private List<ReadableContainer> outputContainers = new ArrayList<>();

	private SDPSettings sdpSettings = null;
	private DataSummarySettings dsSettings = null;

	private State state = State.Loaded;

	private SDPResults sdpResults = new SDPResults();
	
	private DataSummaryResult dsResult = null;
	private DataDescriptiveRedResult ddResult = null;

	/**
	 * This is DATA_DESCRIPTIVE after init and MULTIKEY_DATA_DESCRIPTIVE once a plan has been made;
	 * postAnalyze picks its digest path from this value.
	 */
	private SDPJobType jobType = SDPJobType.UNKNOWN;

	/**
	 * Set to one by init and returned as the iteration hint.
	 */
	private int numOfMRJobs = 0;
	private int curMRJobIndex = 0;
	/**
	 * Set by the first postAnalyze call on both of its paths, which ends the iteration after one
	 * pass.
	 */
	private boolean isStop = false;

	private Analysis analysis = null;

	/**
	 * Set by setContainers; init parses it only if it is already set by then.
	 */
	private ContainerChannel deResultContainer;

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("sdp", "rra",
                "director component of rra component of SDP engine",
				SDPSupportedParameters.getSupportedParameters());
	}

	
	@Override
	public void init(Parameters parameters, DirectorContext context) {

		// The caller's parameters are copied into a mutable set, and the four values below are
		// then set on it for the RRA run.
		this.parameters = new MutableParameters(parameters);
		this.parameters.setParameter(Parameter.makeBoolParam("isSupportListField", true));
		this.parameters.setParameter(Parameter.makeBoolParam("isRunRRA", true));
		this.parameters.setParameter(Parameter.makeIntParam("numOfMemoryPerJob", 100L));
		this.parameters.setParameter(Parameter.makeIntParam("numOfCatBivPairsPerKey", 100L));	
		
		this.context = context;
		SDPMessageService.getIntance().setMessageService(context.getMessageService());

		InputContainerParser xmlParser = null;
		if (deResultContainer != null) {
			xmlParser = new InputContainerParser(deResultContainer, this.parameters);
			xmlParser.parseContainer(false);
			// The parsed data model replaces the one from setDataModel only when the parser yields
			// both a variable list and a data model.
			if (xmlParser.getVarList() != null && xmlParser.getDataModel() != null) {
				varList = xmlParser.getVarList();
				dataModel = xmlParser.getDataModel();
			}
		}
		try {
            // The variable list is rebuilt from the data model and the parameters, replacing any
            // list taken from the container parser.
            varList = VarListHelper.createVarList(dataModel, this.parameters);
            sdpSettings = new SDPSettings();
			sdpSettings.parseAndValidateParams(this.parameters, varList);
			dsSettings = sdpSettings.getDataSummarySettings();
			dsSettings.parseParameters(this.parameters, varList);
			analysis = new Analysis(sdpSettings, dsSettings, varList);
			dsResult = SDPUtils.getDataSummaryResult(dsSettings, varList);
			SDPUtils.verifyDataSummaryResult(dsSettings, varList, dsResult);

			jobType = SDPJobType.DATA_DESCRIPTIVE;

			numOfMRJobs = 1;

			state = State.Initialized;
        }
        catch (ACException e) {
            log.error("Error occurred:" + e + "Error message:"
                    + e.getMessage(), e);
            throw e;
        }
        catch (Exception other) {
            // Other exceptions are wrapped without logging; on either failure path the state is
            // never set to Initialized.
            throw new ACException(other, ACMessages.UNKNOWN_ERROR);
        }
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		
		// The log entry is opened under the job type held before the switch below, which is
		// DATA_DESCRIPTIVE on the first call.
		acLog.startMRJob(jobType.toString());
		
		SDPMapReduceFactory mrfactory = new SDPMapReduceFactory();
		ExecutionPlan plan = null;
		
		// A missing summary result is replaced by an empty one because it is passed to the plan
		// twice.
		if (dsResult == null)
			dsResult = new DataSummaryResult();

		jobType = SDPJobType.MULTIKEY_DATA_DESCRIPTIVE;
		plan = mrfactory.createExecutionPlan((jobType.toString()),parameters, dsResult, dsResult, sdpSettings);
		
		return plan;
	}

	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		acLog.endOfMRComputation();
		// Only the first result is digested; any further results are ignored.
		Iterator<Result> it = previousResults.iterator();

		if (it.hasNext()){
			
			Result result = it.next();
			try {				
				digestJobResult(result, jobType);
				
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		} else {
			// With no result at all the run is stopped here, and the analysis and export below
			// still run, with ddResult still null.
			state = State.Finished;
			isStop = true;
			log.error("it.hasNext() is false");
		}

		// finished is true after either branch above, so the analysis and the export happen in the
		// same call as the first result.
		if (finished()){
			digestAnalyzeResult();
			SDPParamFilter filter = new SDPParamFilter();
			SDPOutput.export(context.getContainerService(), dataModel,
					"RRAOutput.json", sdpSettings, parameters, filter, varList,
					sdpResults, outputContainers);
			state = State.Finished;
		}

		acLog.endOfContoller();

		return previousResults;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Before the export the channel is not offered, and null is returned.
		if (state == State.Finished) {
			return SDPUtils.createContainerChannel(outputContainers,
					"outputContainerChannel");
		}

		return null;
	}

	@Override
	public void setDataModel(DataModel arg0) {
		 this.dataModel = arg0;
		 if (this.dataModel == null) {
				log.error("Input datamodel object is null");
			}
	}

	@Override
	public boolean finished() {

		// Each call made while stopped dumps the job log, and that includes the call from
		// postAnalyze.
		if (isStop) {
			acLog.dumpLogInfo();
		}

		return isStop;
	}

	/**
	 * One after init and zero before it.
	 */
	public int getNumIterationsHint() {
		return numOfMRJobs;
	}
	

    private void digestJobResult(Result result, SDPJobType jobType){
		if (jobType.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE))
		{
			// The finalizer gets shared data prepared from dsResult, merges the reducer records
			// and returns a result that is cast to DataDescriptiveRedResult for the analysis.
			Finalizer finalizer = new SDPMapReduceFactory().createFinalizer(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString());
			finalizer.initFinalizer(parameters, null, SDPUtils.prepareSharedData(dsResult));

			finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
			ddResult = (DataDescriptiveRedResult) finalizer.getFinalizerResult();
			isStop  = true;
		}
		else{
			// Any other job type stops the run without producing a result.
			isStop  = true;
		}
    }

    private void digestAnalyzeResult(){
    	// The finalizer result is handed to the analysis before runRRA, and the SDP results are
    	// collected afterwards for export.
    	analysis.setDdResult(ddResult);
    	analysis.runRRA();
		sdpResults = analysis.getSdpResults();
    }

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		 (deResultContainer) = containerChannel;
	}

}
