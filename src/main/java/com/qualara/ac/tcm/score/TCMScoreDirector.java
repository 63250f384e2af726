/*
 * Runs scoring of a stored Temporal Causal Model as a sequence of MapReduce jobs. setContainers
 * reads the model container (StatXML.xml, TCMGraph.json, TSDPOutput.json and one XML entry per
 * series), and setDataModel supplies the input data model. init needs both, because it
 * dereferences the parser, the TSDP output and the data model they set. init checks the input
 * variables against the model's, fills the settings, checks that there are enough time points and
 * creates the algorithm. The framework then loops: getExecutionPlan builds the plan for the
 * algorithm's current job, postAnalyze checks that job's results and moves the algorithm to its
 * next job, and finished ends the loop once the shared state is Failed or the algorithm reports
 * completion.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mapper.StatusResult;
import com.qualara.ac.tcm.score.mr.ExecutionPlanFactory;
import com.qualara.ac.tcm.score.output.OutDataModelHelper;
import com.qualara.ac.tcm.score.parameter.ParametersParser;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.ac.tcm.score.parameter.TCMScoreSupportedParameters;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The TCMScoreDirector class implements the methods defined in the
 * IterativeExecutionDirector interface and controls the score of Temporal Causal Model
 * MapReduce jobs.<br>
 * 
 */
public class TCMScoreDirector implements IterativeExecutionDirector,
		ContainerProducerDirector, DataModelConsumer,
		ContainerConsumerDirector,DataModelProducer {
	private final static Logger log = LogManager.getLogger(TCMScoreDirector.class);
	
	/**
	 * Times the job cycle: a job is started in getExecutionPlan, its computation is closed at the
	 * start of postAnalyze, the controller phase is closed at the end of postAnalyze, and the
	 * collected log is dumped when finished sees the algorithm end.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();

	/**
	 * Mutable copy of the init parameters, filled by ParametersParser and handed to each execution
	 * plan.
	 */
	MutableParameters parameters = null;
	DirectorContext context = null;
	/**
	 * Set through setDataModel and read in init to build inputDataVarList, so it must be set
	 * before init.
	 */
	private DataModel dataModel = null;
	private VarList inputDataVarList = null;
	/**
	 * Variables of the data the model was built on, taken from StatXML; init requires them to
	 * match inputDataVarList.
	 */
	private VarList builtModelVarList=null;
	private DataModel finalOutputDataModel=null;
	/**
	 * Parsed from the StatXML.xml entry of the model container; supplies the lag and the built
	 * model's data model and parameters.
	 */
	private StatXMLParser statXMLParser = null;
	/**
	 * Read from TSDPOutput.json in the model container; names the metric, value and dimension
	 * fields that init resolves to column indexes.
	 */
	private TSDPOutput tsdpOutput = null;
	/**
	 * True once a data-typed container carries a TSDPOutput.json entry; re-estimation is refused
	 * without it.
	 */
	private boolean hasTsdpOutputCon = false;
	/**
	 * Shared with the algorithm, and checked once more at the end of init.
	 */
	private CancelInfo cancelInfo = new CancelInfo();

	private List<String> containerNameList = new ArrayList<String>();
	private int modelLag = 0;

	/**
	 * Starts as the channel given to setContainers; after a re-estimate job it is replaced by that
	 * job's output container, so the next plan reads the re-estimated data.
	 */
	private ContainerChannel inputContainer;

	/**
	 * The first non-empty container returned by a re-estimate job; getContainerChannel exposes it.
	 */
	private ContainerChannel outputContainer = null;
	
	/**
	 * Loaded from TCMGraph.json; gives the target and predictor series, the largest predictor
	 * count and the list of series whose XML entries must exist.
	 */
	private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();

	private TCMScoreSettings settings = new TCMScoreSettings();

	/**
	 * Moves from Loaded to Initialized only at the end of a clean init, or to Failed on any error;
	 * postAnalyze works only when Initialized, and Failed makes finished return true.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	/**
	 * Created in init; it tracks the current job type and advances through getNextJob.
	 */
	private TCMScoreAlgorithm algorithm = null;

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tcm",
				"score",
				"tcm score component",
				TCMScoreSupportedParameters.getSupportedParameters());
	}

	/**
	 * Reports the component as tcm/score and lists its supported parameters.
	 */
	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.debug("init()");
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		try {
			// The input columns must equal the built model's columns; a mismatch fails init with
			// an invalid-input error.
			inputDataVarList = VarListHelper.createVarList(dataModel, parameters);
			builtModelVarList = VarListHelper.createVarList(
                    statXMLParser.getDataModel(), statXMLParser.getParameters());			
			// to determine if there are different column names or not
			if (!TCMScoreUtils.isSameVarList(inputDataVarList, builtModelVarList)) {
				throw new ACException(Messages.INVALID_INPUT_DATA_FOR_SCORE);
			}
			settings.setMaxLag(statXMLParser.getLag());
			
			List<String> dimFieldList = new ArrayList<String>();
			String metricField = null;
			String valueField = null;
			metricField = tsdpOutput.getMetricField();
			valueField = tsdpOutput.getValueField();
			dimFieldList = tsdpOutput.getDimFields();
			
			settings.setDimFieldList(dimFieldList);
			settings.setMetricField(metricField);
			// Field names come from the stored TSDP output and are resolved to positions in the
			// input variable list.
			List<Integer> dimFieldIndex = Utility.getVarIndex(
                    inputDataVarList, dimFieldList);
			int metricFieldIndex = Utility.getVarIndex(inputDataVarList, metricField);
			settings.setDimensionMetricFieldIndex(dimFieldIndex, metricFieldIndex);
			int valueFieldIndex = Utility.getVarIndex(inputDataVarList, valueField);
			settings.setValueFieldIndex(valueFieldIndex);
			settings.setValueField(valueField);
			settings.setMessageService(new ACMessageService(context.getMessageService()));

			// User parameters are validated against the built model's variables and the full set
			// of target series.
			ParametersParser.parse(settings, this.parameters, builtModelVarList,
                    targetPredictGraph.getAllTargetSeries());
			if(settings.isReestimate()){
				if(! hasTsdpOutputCon)
					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
			}
			// Number of time points, counted as the elements of the value field's list variable.
			int tsPointsNO =Utility.getListVariableElementCount(inputDataVarList,valueFieldIndex);
			// Fewer points than the model lag fail; exactly the lag is accepted.
			if ((tsPointsNO < statXMLParser.getLag())) {
				throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
			}
			
			// Re-estimation needs more than lag plus maxPredictors times lag plus one points; for
			// example, lag 2 with at most 3 predictors gives 2 + 6 + 1 = 9, so at least 10 points
			// are needed.
			if (settings.isReestimate() && 
					(tsPointsNO <= statXMLParser.getLag() +
					targetPredictGraph.getMaxPredictorNum() * statXMLParser.getLag() + 1)) {
				throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
			}
			algorithm = new TCMScoreAlgorithm(settings, inputDataVarList, cancelInfo,context.getApplicationInfo());
			algorithm.init();
            algorithm.setModelLag(modelLag);
			TCMScoreUtils.checkCancel(cancelInfo);
			// Set only after every check and the algorithm setup pass, so any exception leaves the
			// state as Failed.
			state = ACConstants.State.Initialized;
			log.debug("TCM Score engine is initialized");
		} catch (ACException e) {
			// Marking Failed before reporting makes finished end the iteration loop.
			state = ACConstants.State.Failed;
			TCMScoreUtils.reportErrorToAF(e, "init", log);
		} catch (Exception e) {
			state = ACConstants.State.Failed;
			TCMScoreUtils.reportErrorToAF(new ACException(e,
                    ACMessages.UNKNOWN_ERROR), "init", log);
		}
		log.debug("init() end");
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		// Each plan is built for whatever job type the algorithm currently holds, which
		// postAnalyze advanced after the previous job.
		acLog.startMRJob(settings.getCurJobType().toString());
		return ExecutionPlanFactory.createExecutionPlan(parameters,
                settings, inputDataVarList, algorithm,
				targetPredictGraph, inputContainer);
	}

	/**
	 * postAnalyze() runs after each MR job has finished and processes the
	 * results of that job before the next one is started.
	 * @param previousResults previous results
	 * @return the results to pass on, or null if the director is not initialized
	 */
	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		acLog.endOfMRComputation();
		log.debug("postAnalyze()");
		if (state == ACConstants.State.Initialized) {
			// Forecast job: the first DATA result's records are handed to postMR with the graph
			// and the built variables; this branch does not call getNextJob.
			if (algorithm.getCurMRJobType().toString().equals("forecast")) {				
				RecordIterator reducerResultIterator = null;
				for (Result result : previousResults) {
					if (result.getType() == Result.ResultType.DATA) {
						log.debug("file path of redresult: " + result);
						reducerResultIterator = result.asRecordChannel().getRecordIterator();
						break;
					}
				}
				if(reducerResultIterator==null){
					state = ACConstants.State.Failed;
					throw new ACException("no reducer result in postAnalyze()", ACMessages.RECORD_CHANNEL_ERROR);
				}
				algorithm.postMR(reducerResultIterator, targetPredictGraph,builtModelVarList);
			}
			// re-estimate: check the status records and use the mapper container as the next input
			else if(algorithm.getCurMRJobType().toString().equals("re-estimate")){
				// Re-estimate job: each status record is passed to checkStatus, and a container
				// result is kept as the output.
				for (Result result : previousResults) {			
					if (result.getType() == Result.ResultType.DATA) {
						//check re-estimate status report							
						RecordChannel rc = result.asRecordChannel();
						if(rc.getName().equals("reestimateStatusRecordChannle")){
							RecordIterator statusIter = rc.getRecordIterator();
							while (statusIter.hasNext()) {
								StatusResult fitStatus = ACSerializationUtils.readObject(
                                        StatusResult.class,(Record) statusIter.next());
								int errCode = fitStatus.getStatus();
								TCMScoreUtils.checkStatus(errCode);
							}
						}			
					}
					else if (result.getType() == Result.ResultType.CONTAINER) {
						log.debug("file path of redresult: "
								+ result);						
						// Only the first container with at least one entry is kept; an empty one
						// is reset to null so a later result can still be taken.
						if (outputContainer == null) {
							outputContainer = result.asContainerChannel();
							if(outputContainer!=null){
								ContainerIterator reIt = outputContainer.getContainerIterator();
								if(reIt==null || !reIt.hasNext()){
									outputContainer= null;
								}
							}
						}
					}
				}
				if(outputContainer==null){
					state = ACConstants.State.Failed;
					throw new ACException("no map result in reestimate", ACMessages.RECORD_CHANNEL_ERROR);
				}
				// A fresh iterator is fetched, and an empty container fails again here; the first
				// container is opened and closed before the job advances.
				ContainerIterator reIt = outputContainer.getContainerIterator();
				if(!reIt.hasNext()){
					state = ACConstants.State.Failed;
					throw new ACException("no map result in reestimate", ACMessages.RECORD_CHANNEL_ERROR);
				}
				ReadableContainer reesCon  = (ReadableContainer)reIt.next();					
				reesCon.open();
				IOUtils.close(reesCon);			
				algorithm.getNextJob();
				// The next job reads the re-estimated container instead of the original input.
				inputContainer =outputContainer;
			} 
			else if(algorithm.getCurMRJobType().toString().equals("output")){
				//do nothing here now
				algorithm.getNextJob();

			} 
			else if(algorithm.getCurMRJobType().toString().equals("fit")){
				// Fit job: the status channel is checked, and any other DATA result becomes the
				// output; if there are several, the last one wins.
				Result outputRecords = null;
				for (Result result : previousResults) {			
					if (result.getType() == Result.ResultType.DATA) {
						//check fit status report							
						RecordChannel rc = result.asRecordChannel();
						if(rc.getName().equals("fitStatusRecordChannle")){
							RecordIterator statusIter = rc.getRecordIterator();
							List<FieldID> fitFailedTargetList = new ArrayList<FieldID>();
							while (statusIter.hasNext()) {
								StatusResult fitStatus = ACSerializationUtils.readObject(
                                        StatusResult.class,(Record) statusIter.next());
								int errCode = fitStatus.getStatus();
								// status 4: target could not be fitted, collected for a warning
								if(errCode == 4){
									// Failed targets are only collected here; other codes go to
									// checkStatus.
									fitFailedTargetList.add(fitStatus.getName());
									continue;
								}
								TCMScoreUtils.checkStatus(errCode);							
							}
							// When the failures cover every included target, every target not
							// excluded, or every target, checkStatus(1) is raised. For example,
							// with 5 targets, 2 excluded and 3 failed, 3 >= 5 - 2 triggers it. A
							// smaller count only sends a warning that lists the decoded series
							// names.
							if( fitFailedTargetList.size() > 0 ){
								if(settings.getIncludedTargetList() != null 
                                        && settings.getIncludedTargetList().size()> 0
										&& fitFailedTargetList.size() >= 
												settings.getIncludedTargetList().size()){
									TCMScoreUtils.checkStatus(1);
									continue;
								}
								if(settings.getExcludedTargetList() != null 
                                        && settings.getExcludedTargetList().size() > 0
										&& fitFailedTargetList.size() >= 
												targetPredictGraph.getAllTargetSeries().size() - 
                                                settings.getExcludedTargetList().size()){
									TCMScoreUtils.checkStatus(1);
									continue;
								}
								if(fitFailedTargetList.size() >= 
                                        targetPredictGraph.getAllTargetSeries().size()){
									TCMScoreUtils.checkStatus(1);
									continue;
								}
								List<List<String>> decodedFailedTargetList = 
										TCMScoreUtils.getDecodedTimeSeriesList(fitFailedTargetList, 
                                                settings, builtModelVarList);
								StringBuilder warnMsg = TCMScoreUtils.changeSeriesListToString(
                                        decodedFailedTargetList);							
								TCMScoreUtils.sendWarningMessage(settings.getMessageService(), 
										Messages.NOT_ENGOUGH_PREDICTOR_DATA_FOR_TARGETS, warnMsg);
							}
							// The status channel is never taken as outputRecords.
							continue;
						}
						outputRecords = result;
					}
				}
				if (outputRecords == null) {
					state = ACConstants.State.Failed;
					throw new ACException("no map result in Fit", ACMessages.RECORD_CHANNEL_ERROR);
				}
				// Only the fit output records are passed on, so the status channel is dropped from
				// the results.
				previousResults = new DirectorExecutionResults(
					new Result[]{outputRecords});
				algorithm.getNextJob();
			}
			else {
				algorithm.getNextJob();
			}
			log.debug("postAnalyze() end");
			acLog.endOfContoller();
			return previousResults;
		}
		log.debug("state != Initialized");
		log.debug("postAnalyze() end");
		acLog.endOfContoller();
		return null;
	}

	@Override
	public boolean finished() {
		// A failed init or job ends the loop without asking the algorithm, which may not exist.
		if (state == ACConstants.State.Failed)
			return true;
		boolean isEnd =  algorithm.getFinished();
		if(isEnd)
			acLog.dumpLogInfo();
		return isEnd;
	}

	/**
	 * Depends on init having created the algorithm.
	 */
	public int getNumIterationsHint() {
		return algorithm.getNumOfJobsHint();
	}

	/**
	 * Opens and closes each container in turn; the whole channel is also kept as the first job's
	 * input.
	 */
	@Override
	public void setContainers(ContainerChannel containerChannel) {
		inputContainer = containerChannel;
		ReadableContainer tcmXMLCon = null;
		ContainerIterator it = containerChannel.getContainerIterator();

		while (it.hasNext()) {
			ReadableContainer readCont = (ReadableContainer) it.next();
			readCont.open();
			log.debug("Readable container name: " + readCont.getName());
			MetaData metaData = readCont.getMetaData();
			log.debug("Readable container metadata: " + metaData);
			String mimeType = metaData.getAttribute("mime-type");
			containerNameList.add(readCont.getName());
			// A PMML-typed container is the stored model, and it needs at least four entries.
			if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) { 
                //xml
				Set<String> entryList = readCont.getEntriesSet(); 
				int entrySize = entryList.size();
				//StatXML.xml; TCMGraph.json; TSDPOutput.json; series*.xml
				if (entrySize <= 3)
					throw new ACException(Messages.INVALID_TCM_XML);
				// Each entry stream is closed right after parsing; a missing StatXML, graph or
				// TSDP entry aborts with an error.
				InputStream statXMLStream = null;
				statXMLStream = readCont.getEntry("StatXML.xml").getData();
				if (statXMLStream == null) {
					throw new ACException(ACMessages.XML_PARSE_ERROR);
				} else {
					statXMLParser = new StatXMLParser(statXMLStream);
				} 
				IOUtils.close(statXMLStream);
				InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
				if (tcmGraph == null) {
					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
				}else{
					targetPredictGraph.fromJSON(tcmGraph);
				}
				IOUtils.close(tcmGraph);
				InputStream tsdpOutputInStream = readCont.getEntry("TSDPOutput.json").getData();
				if (tsdpOutputInStream == null) {
					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
				}else{
					tsdpOutput = new TSDPOutput(tsdpOutputInStream, false);
				}
				tcmXMLCon = readCont;

				// Every series named in the graph must have its own series XML entry.
				List<String> allSeries = targetPredictGraph.getAllSeries();
				for (String series : allSeries) {
					if (!entryList.contains(series + ".xml")) {
						throw new ACException(Messages.INVALID_TCM_XML);
					}
				}
			} 
			else if (MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType().equals(mimeType)) { 
                //data
				// if tsdp does not generate TSDPOutput.json, do not throw exception, just continue
				InputStream tsdpOutputInStream = readCont.getEntry("TSDPOutput.json").getData();
				// For data-typed containers only the presence of TSDPOutput.json is recorded; its
				// absence is not an error.
				if (tsdpOutputInStream != null) {
					hasTsdpOutputCon = true;
				}
				IOUtils.close(tsdpOutputInStream);
			}
			IOUtils.close(readCont);
		}
		// Fails when no model container was found among the inputs.
		if (tcmXMLCon == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}		
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		if (this.dataModel == null)
			log.debug("Input datamodel object is null");
	}

	@Override
	public ContainerChannel getContainerChannel() {
		return outputContainer;
	}

	/**
	 * Built on first call from the settings and input variables and cached afterwards, so it
	 * reflects the settings as they stood on that call.
	 */
	public DataModel getDataModel() {
		if(finalOutputDataModel==null){
			VarList outputVarList = TCMScoreUtils.createOutputVarList(settings, inputDataVarList);
			OutDataModelHelper outDMHelper = new OutDataModelHelper();
			outDMHelper.buildOutputDataModel(settings,outputVarList);
			finalOutputDataModel = outDMHelper.getOutputDataModel();
		}
		return finalOutputDataModel;
	}
}
