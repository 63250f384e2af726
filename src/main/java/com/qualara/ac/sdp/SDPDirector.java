/*
 * Runs server-side pre-processing as a chain of map-reduce rounds. init builds the settings and
 * the data detection result from the metadata container. Each getExecutionPlan/postAnalyze pair
 * then runs one round. With analysis type RA, there is one bivariate computation job per batch of
 * field pairs, and the reduced results are merged. After the last batch the analysis picks the
 * fields to keep, and one field extraction round follows. Its result triggers the final analysis
 * and the report export. Job type, batch index and stop flag are shared state between the two
 * calls, so the calls must alternate.
 */
package com.qualara.ac.sdp;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.analysis.Analysis;
import com.qualara.ac.sdp.base.InputContainerParser;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPMessageService;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.computation.BivariateComputationJobAwareSettings;
import com.qualara.ac.sdp.computation.BivariateComputationRedResult;
import com.qualara.ac.sdp.computation.BivariateComputationSharedData;
import com.qualara.ac.sdp.computation.MultiKeyBivariateComputationPlan;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.datasummary.DataSummaryResult;
import com.qualara.ac.sdp.fieldfilter.FieldFilterSharedData;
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
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Iterative Execution Director for Server Data Pre-Processing.
 * 
 * */
public class SDPDirector implements IterativeExecutionDirector, DataModelConsumer,
		ContainerProducerDirector, ContainerConsumerDirector {

	private static final Logger log = LogManager.getLogger(SDPDirector.class);

	/** All parameters for this director. */
	private MutableParameters parameters = null;

	private DataModel dataModel = null;

	private VarList varList = null;

	private DirectorContext context = null;

	/**
	 * Filled by SDPOutput.export when the run finishes; getContainerChannel wraps it for
	 * downstream directors.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	private SDPSettings sdpSettings = null;

	private DataSummarySettings dsSettings = null;

	/**
	 * Moves Loaded, then Initialized in init, then Finished once output is exported or no result
	 * arrives.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;

	/**
	 * Replaced with the analysis's results in digestAnalyzeResult before export; until then it is
	 * an empty instance.
	 */
	private SDPResults sdpResults = new SDPResults();

	private DataDetectionResult dtResult = null;

	private DataSummaryResult dsResult = null;

	private DataDescriptiveRedResult ddResult = null;

	/**
	 * Accumulates the merged reduced results of all bivariate jobs; it starts null, so the first
	 * merge receives null as the accumulator.
	 */
	private BivariateComputationRedResult bcResult = null;

	/**
	 * Tells postAnalyze how to read the result of the round just planned; getExecutionPlan and
	 * digestJobResult both step it.
	 */
	private SDPJobType jobType = SDPJobType.UNKNOWN;

	/**
	 * Metadata container passed in through setContainers; init parses it only if it was set
	 * beforehand, otherwise varList and dataModel keep their previous values.
	 */
	private ContainerChannel deResultContainer;

	/**
	 * Number of bivariate computation jobs as split by dsSettings; returned as the iteration hint,
	 * which does not count the final field extraction round.
	 */
	private int numOfMRJobs = 0;

	/**
	 * Index of the next pair batch. With three jobs, the plans use 0, 1 and 2, and after the third
	 * one it reads 3, which digestJobResult takes as the end of the bivariate stage.
	 */
	private int curMRJobIndex = 0;

	/**
	 * Returned by finished(); set when the last round has been digested and cleared again when the
	 * bivariate stage hands over to field extraction.
	 */
	private boolean isStop = false;

	/**
	 * Selects RA or RRA handling throughout; init sets it to RA.
	 */
	private String analysisType = "RA";

	/**
	 * Built in init from the settings and varList; it keeps the detection and bivariate results
	 * and produces the final SDPResults.
	 */
	private Analysis analysis = null;

	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("sdp", "sdp",
				"iterative director component of SDP engine", SDPSupportedParameters.getSupportedParameters());
	}

	public void init(Parameters parameters, DirectorContext context) {
		// Wraps the incoming parameters so later rounds can add or overwrite entries such as
		// mrJobType without touching the caller's object.
		this.parameters = new MutableParameters(parameters);
		this.parameters.setParameter(Parameter.makeBoolParam("isSupportListField", true));

		this.context = context;
		SDPMessageService.getIntance().setMessageService(context.getMessageService());

		InputContainerParser xmlParser = null;
		// varList and dataModel are replaced only when the parser yields both, so a partial parse
		// leaves any model set through setDataModel in place.
		if (deResultContainer != null) {
			xmlParser = new InputContainerParser(deResultContainer, this.parameters);
			xmlParser.parseContainer(true);
			if (xmlParser.getVarList() != null && xmlParser.getDataModel() != null) {
				varList = xmlParser.getVarList();
				dataModel = xmlParser.getDataModel();

			}
		}

		try {
			/* Create sdpSettings and validate SDP related parameters */
			sdpSettings = new SDPSettings();
			// Validation runs against varList, which is still null if no metadata container was
			// supplied.
			sdpSettings.parseAndValidateParams(this.parameters, varList);

			/* Get dsSettings and parse datasummary related parameters */
			dsSettings = sdpSettings.getDataSummarySettings();
			dsSettings.parseParameters(parameters, varList);

			analysisType = "RA";//only support RA
			analysis = new Analysis(sdpSettings, dsSettings, varList);

			//Only when user choose RRA, we run data summary first
			boolean isRunRRA = false;
			if (analysisType.equals("RRA")) {
				isRunRRA = true;
			}

			/* Get DataDetectionResult */
			dtResult = SDPUtils.getDataDetectionResult(dsSettings, varList, null);
			//verify data detection result to see if consistent
			SDPUtils.verifyDataDetectionResult(dsSettings, varList, dtResult);

			/* Get DataSummaryResult */
			if (isRunRRA) {
				dsResult = SDPUtils.getDataSummaryResult(dsSettings, varList);
				//verifyDataSummaryResult
				SDPUtils.verifyDataSummaryResult(dsSettings, varList, dsResult);
			}

			// For RA the first round is a bivariate computation and the job count comes from the
			// pair batching; RRA would run one data descriptive job.
			if (analysisType.equals("RA")) {
				jobType = SDPJobType.BIVARIATE_COMPUTATION;
				numOfMRJobs = dsSettings.getNumOfMRJobs();
			} else if (analysisType.equals("RRA")) {
				jobType = SDPJobType.DATA_DESCRIPTIVE;
				numOfMRJobs = 1;
			}

			state = ACConstants.State.Initialized;
		} catch (ACException e) {
			// ACExceptions are logged and rethrown unchanged; any other failure is wrapped as
			// UNKNOWN_ERROR without logging here.
			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	
	/**
	 * Create the execution plan for next map-reduce job.
	 *
	 * @return the execution plan for next map-reduce job.
	 * 
	 * */
	public ExecutionPlan getExecutionPlan() {
		// Create SDPMapReduceFactory to generated execution plan for mappers and reducers
		SDPMapReduceFactory mrfactory = new SDPMapReduceFactory();

		// Stays null if analysisType matches neither RA nor RRA.
		ExecutionPlan plan = null;

		/* For RRA, create execution plan for MULTIKEY_DATA_DESCRIPTIVE */
		if (analysisType.equals("RRA")) {
			if (dsResult == null) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}

			jobType = SDPJobType.MULTIKEY_DATA_DESCRIPTIVE;
			plan = mrfactory.createExecutionPlan(jobType.toString(), parameters, dsResult, dsResult, sdpSettings);
		} else if (analysisType.equals("RA")) {
			/* For RA, create execution plan for bivariate computation or EXTRACT_FIELDS */
			if (dtResult == null) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}

			// Detection is done, now run RA analysis
			if (jobType.equals(SDPJobType.BIVARIATE_COMPUTATION)
					|| jobType.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION)) {
				// The first call switches from BIVARIATE_COMPUTATION to the multikey variant, and
				// later calls stay in it until digestJobResult moves on to EXTRACT_FIELDS.
				jobType = SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION;
				numOfMRJobs = dsSettings.getNumOfMRJobs();
				// Mappers read this parameter to pick their implementation, so it must match the
				// plan built below.
				parameters.setParameter(Parameter.makeStringParam("mrJobType", jobType.toString()));
				BivariateComputationJobAwareSettings jobWareSetting = dsSettings.getJobAwareSettings(curMRJobIndex);
				List<Tuple2<Integer, Integer>> curJobBivPair = dsSettings.getBivPairsForJob(curMRJobIndex);
				// Incremented only after the settings and pairs of the current batch are fetched,
				// so batch 0 is used first.
				curMRJobIndex++;

				// Two shared data objects with the same pair batch, variables and detection result
				// are passed as the plan's two shared data arguments.
				plan = new MultiKeyBivariateComputationPlan(parameters, new BivariateComputationSharedData(
						curJobBivPair, varList, dtResult), new BivariateComputationSharedData(curJobBivPair, varList,
						dtResult), jobWareSetting);
			} else {
				// Reached once the bivariate stage is over; the field index lists it uses are
				// filled by getAllExtractedFieldsIndexList.
				jobType = SDPJobType.EXTRACT_FIELDS;
				plan = mrfactory.createExecutionPlan(parameters, new FieldFilterSharedData(varList, dtResult, sdpSettings.getAllFieldIndexList(), sdpSettings.getSubIndexForListInput()),
						new FieldFilterSharedData(varList, dtResult, sdpSettings.getAllFieldIndexList(), sdpSettings.getSubIndexForListInput()), sdpSettings, varList);
			}
		}

		return plan;
	}

	/**
	 * Handle the execution result from the previous map-reduce job.
	 *
	 * @param previousResults
	 *            the final execution result from the previous map-reduce job.
	 * 
	 * @return the final execution result from the previous map-reduce job.
	 * 
	 * */
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {

		// Only the first result is digested; any further results in the collection are ignored.
		Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();

		if (it.hasNext()) {
			DirectorExecutionResults.Result result = it.next();
			try {
				digestJobResult(result, jobType);
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		} else {
			// No result available, mark work as finished
			state = ACConstants.State.Finished;
			isStop = true;
			log.error("it.hasNext() is false");
		}

		if (finished()) {
			// Runs only after the last round, so the exported report reflects every merged job.
			digestAnalyzeResult();
			//finally output the report(model)
			SDPParamFilter filter = new SDPParamFilter();
			//create a new container and output later.
			SDPOutput.export(context.getContainerService(), dataModel, "SDPOutput.json", sdpSettings, parameters,
					filter, varList, sdpResults, outputContainers);
			state = ACConstants.State.Finished;
		}

		// The results are returned unchanged; this method only updates the director's state from
		// them.
		return previousResults;
	}

	public ContainerChannel getContainerChannel() {
		// Returns null until postAnalyze has exported the report and marked the director Finished.
		if (state == ACConstants.State.Finished) {
			return SDPUtils.createContainerChannel(outputContainers, "outputContainerChannel");
		}
		return null;
	}

	/**
	 * init may overwrite this model with one parsed from the metadata container.
	 */
	public void setDataModel(DataModel model) {
		dataModel = model;
		if (dataModel == null) {
			log.error("Input datamodel object is null");
		}
	}

	public boolean finished() {
		return isStop;
	}

	public int getNumIterationsHint() {
		return numOfMRJobs;
	}

	public void setContainers(ContainerChannel containerChannel) {
		// Must be called before init for the container's metadata to be parsed.
		deResultContainer = containerChannel;
	}

	/**
	 * Reduces one round's reducer output with the finalizer for the given job type. Data
	 * descriptive ends the run. Bivariate merges into bcResult, and after the last batch it runs
	 * RA, selects the fields and switches to EXTRACT_FIELDS with isStop cleared. Any other job
	 * type, including extraction, ends the run.
	 */
	private void digestJobResult(DirectorExecutionResults.Result result, SDPJobType jobType) {
		if (jobType.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE)) {
			Finalizer finalizer = new SDPMapReduceFactory().createFinalizer(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString());
			finalizer.initFinalizer(parameters, null, SDPUtils.prepareSharedData(dsResult));
			finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
			ddResult = (DataDescriptiveRedResult) finalizer.getFinalizerResult();
			isStop = true;
		} else if (jobType.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION)) {
			Finalizer finalizer = new SDPMapReduceFactory().createFinalizer(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString());
			finalizer.initFinalizer(parameters, varList, null);
			finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
			BivariateComputationRedResult finalResult = (BivariateComputationRedResult) finalizer.getFinalizerResult();
			bcResult = SDPUtils.mergeFinalResult(bcResult, finalResult);
			// After all batches, the RA analysis is run once here to learn which fields to keep,
			// and again in digestAnalyzeResult after extraction.
			if (curMRJobIndex >= numOfMRJobs) {
				analysis.setDtResult(dtResult);
				analysis.setBcResult(bcResult);
				analysis.runRA();
				getAllExtractedFieldsIndexList();
				//update field filter stage
				this.jobType = SDPJobType.EXTRACT_FIELDS;
				parameters.setParameter(Parameter.makeStringParam("mrJobType", this.jobType.toString()));
				isStop = false;
			}
		} else {
			isStop = true;
		}
	}
	
	/**
	 * Hands the last collected result to the analysis matching analysisType and copies its
	 * SDPResults for export.
	 */
	private void digestAnalyzeResult() {
		if (analysisType.equals("RA")) {
			analysis.setBcResult(bcResult);
			analysis.runRA();
		} else if (analysisType.equals("RRA")) {
			analysis.setDdResult(ddResult);
			analysis.runRRA();
		}
		//After analysis is done, retrieve the final SDPResults
		sdpResults = analysis.getSdpResults();
	}

	/**
	 * Stores in sdpSettings the sorted top-level field indexes to keep and, per list or map field,
	 * the sorted sub-field indexes to keep. For example, targets at index 3, a relevant field at 1
	 * and an input resolving to parent 5, sub 2 give [1, 3, 5] and {5: [2]}.
	 */
	private void getAllExtractedFieldsIndexList() {
		List<Integer> allFieldsIndex = new ArrayList<Integer>();
		Map<Integer, List<Integer>> subIndexList = new HashMap<Integer, List<Integer>>();

		// Without a field selection and without structured data, every field is kept and no
		// sub-field indexes are recorded.
		if (!sdpSettings.isFilterSelectedFields() && !SDPUtils.hasStructuredData(varList)) {
			/*
			 * Keep all fields if no field is selected and there is no structured data
			 */
			int numOfFields = varList.size();
			for (int i = 0; i < numOfFields; i++) {
				allFieldsIndex.add(i);
			}
			sdpSettings.setAllFieldIndexList(allFieldsIndex);
			sdpSettings.setSubIndexForListInput(subIndexList);
		} else {
			/*
			 * Keep only targets, relevant input fields and customer score pair fields
			 */
			SDPResults sdpResult = analysis.getSdpResults();
			List<String> targetsList = sdpResult.getRaResults().getTargetNameList();
			List<List<String>> relevanceFields = sdpResult.getRaResults().getRelevanceFields();

			// Indexes are added only if absent, so a field named both as a target and as a
			// relevant input appears once.
			for (String target : targetsList) {
				int tIndex = varList.indexOf(target);
				if (!allFieldsIndex.contains(tIndex)) {
					allFieldsIndex.add(tIndex);
				}
			}

			for (List<String> inputList : relevanceFields) {
				for (String input : inputList) {
					int fIndex = varList.indexOf(input);
					// A relevant name found directly in varList is a top-level field, and nothing
					// more needs resolving.
					if (fIndex != -1) {
						if (!allFieldsIndex.contains(fIndex)) {
							allFieldsIndex.add(fIndex);
						}
						continue;
					}
					/*
					 * filtered field is existed in list field, get top level
					 * field and sub field index
					 */
					@SuppressWarnings("unchecked")
					List<List<String>> subFieldsPerMapField = dtResult.getSubFieldsPerMapField();
					// Otherwise the name is looked up among the map sub-fields; first is the map's
					// position in the detection result and second is the sub-field index.
					Tuple2<Integer, Integer> fsIndexTuple = SDPUtils.getIndexOfSubFieldInMap(input, subFieldsPerMapField, varList);
					if (fsIndexTuple.first != -1) {
						// Translates the map's position into the parent field's index in varList
						// through the detection result's map index list.
						int pIndex = (Integer) dtResult.getMapIndexList().get(fsIndexTuple.first);
						if (!allFieldsIndex.contains(pIndex)) {
							allFieldsIndex.add(pIndex);
						}
						int sIndex = fsIndexTuple.second;
						if (subIndexList.containsKey(pIndex)) {
							List<Integer> subIdx = subIndexList.get(pIndex);
							if (!subIdx.contains(sIndex)) {
								subIdx.add(sIndex);
							}
						} else {
							List<Integer> subIdx = new ArrayList<Integer>();
							subIdx.add(sIndex);
							subIndexList.put(pIndex, subIdx);
						}
						continue;
					}
					// Last attempt: resolve to a parent name and sub-index; a parent missing from
					// varList is an internal error, and a name matching no rule is skipped.
					Tuple2<String, Integer> pNameSIndex = SDPUtils.getPNameSIndex(input, dtResult, varList);
					if (pNameSIndex != null) {
						int pIndex = varList.indexOf(pNameSIndex.first);
						if (pIndex == -1) {
							throw new ACException(ACMessages.INTERNAL_ERROR);
						}

						if (!allFieldsIndex.contains(pIndex)) {
							allFieldsIndex.add(pIndex);
						}
						int sIndex = pNameSIndex.second;
						if (subIndexList.containsKey(pIndex)) {
							List<Integer> subIdx = subIndexList.get(pIndex);
							if (!subIdx.contains(sIndex)) {
								subIdx.add(sIndex);
							}
						} else {
							List<Integer> subIdx = new ArrayList<Integer>();
							subIdx.add(sIndex);
							subIndexList.put(pIndex, subIdx);
						}
					}
				}
			}
			// add all field in customer score pair
			List<Tuple2<String, String>> customerPairs = sdpSettings.getCustomerFieldPairList();
			// Both fields of each customer score pair are kept even if the analysis did not mark
			// them relevant.
			for (Tuple2<String, String> tup : customerPairs) {
				int index1 = varList.indexOf(tup.first);
				int index2 = varList.indexOf(tup.second);
				if (!allFieldsIndex.contains(index1)) {
					allFieldsIndex.add(index1);
				}
				if (!allFieldsIndex.contains(index2)) {
					allFieldsIndex.add(index2);
				}
			}

			// Sorting puts the kept fields in varList order; duplicates were already excluded when
			// adding.
			Collections.sort(allFieldsIndex);

			if (subIndexList != null) {
				Iterator<Integer> it = subIndexList.keySet().iterator();
				while (it.hasNext()) {
					int pfIndex = it.next();
					List<Integer> subIndex = subIndexList.get(pfIndex);
					Collections.sort(subIndex);
				}
			}

			sdpSettings.setAllFieldIndexList(allFieldsIndex);
			sdpSettings.setSubIndexForListInput(subIndexList);
		}
	}
}
