/*
 * Drives the SDP "ra" run as an iterative director with a fixed sequence of map-reduce jobs.
 * setContainers may supply a data-detection output container, and setDataModel supplies the model;
 * init parses both and builds the settings, analysis and data-detection result. Each
 * getExecutionPlan call builds the next plan, and each postAnalyze call merges that job's result.
 * After the last multi-key bivariate job, postAnalyze runs the relevance analysis, picks the
 * fields to extract and switches the job type so that the following plan is a field-extraction
 * job. Once that job's result arrives, isStop turns true, and the results are exported to
 * "RAOutput.json" and exposed through getContainerChannel.
 */
package com.qualara.ac.sdp.ra;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.tuple.Tuple2;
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
import com.qualara.ac.sdp.computation.BivariateComputationJobAwareSettings;
import com.qualara.ac.sdp.computation.BivariateComputationRedResult;
import com.qualara.ac.sdp.computation.BivariateComputationSharedData;
import com.qualara.ac.sdp.computation.MultiKeyBivariateComputationPlan;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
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

	public class RADirector implements IterativeExecutionDirector, DataModelConsumer,ContainerProducerDirector,ContainerConsumerDirector{
		private static final Logger log = LogManager.getLogger(RADirector.class);

		/**
		 * Records job start and end events across the iterations; its collected information is
		 * dumped once finished() sees isStop set.
		 */
		private ACMRJobsLog acLog =  new ACMRJobsLog();

		private MutableParameters parameters = null;
		private DataModel dataModel = null;
		private VarList varList = null;
		private DirectorContext context = null;
		
		private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
		private SDPSettings sdpSettings = null;
		private DataSummarySettings dsSettings = null;
		private ACConstants.State state = ACConstants.State.Loaded;  
		private SDPResults sdpResults = new SDPResults();
		
		private DataDetectionResult dtResult = null;
		private BivariateComputationRedResult bcResult = null;
		
		/**
		 * jobType, numOfMRJobs and curMRJobIndex form the iteration state that getExecutionPlan
		 * advances and digestJobResult checks, so the two must stay in step.
		 */
		private SDPJobType jobType = SDPJobType.UNKNOWN;
		private int numOfMRJobs =0;
		private int curMRJobIndex =0;
		/**
		 * Only digestJobResult and the empty-result branch of postAnalyze set this; finished()
		 * reports it to the framework.
		 */
		private boolean isStop = false;
		
		private Analysis analysis = null;
		private ContainerChannel deResultContainer;  //a container channel contains the output container of DE component
		private JSONObject DCOutputJSON;

		public DirectorDescriptor getDescriptor() {
			return new ACDirectorDescriptor("sdp", "ra",
					"director component of ra component of SDP engine", SDPSupportedParameters.getSupportedParameters());
		}

		/**
		 * Wraps the incoming parameters in a mutable copy and forces list-field support on and RRA
		 * off before any settings are parsed.
		 */
		public void init(Parameters parameters, DirectorContext context) {
			this.parameters = new MutableParameters(parameters);
			this.parameters.setParameter(Parameter.makeBoolParam("isSupportListField",true));
			this.parameters.setParameter(Parameter.makeBoolParam("isRunRRA",false));
			this.context =context;
			SDPMessageService.getIntance().setMessageService(context.getMessageService());
			InputContainerParser xmlParser = null;
			// A container from the data-detection step is optional; when given, its parsed JSON
			// feeds the data-detection result below, and its data model replaces the one from
			// setDataModel only when the parser yields both a variable list and a model.
			if(deResultContainer != null){
				xmlParser = new InputContainerParser(deResultContainer, this.parameters);
				xmlParser.parseContainer(true);
				this.DCOutputJSON = xmlParser.getDCOutputJSONObject();

				if(xmlParser.getVarList() != null && xmlParser.getDataModel() != null){
					this.varList = xmlParser.getVarList();
					this.dataModel = xmlParser.getDataModel();
				}
			}
					
			
			try{
				// Settings parsing and validation depend on this variable list, so it must be
				// built before SDPSettings and DataSummarySettings.
				this.varList = VarListHelper.createVarList(dataModel, this.parameters);
				this.sdpSettings = new SDPSettings();
				this.sdpSettings.parseAndValidateParams(this.parameters,this.varList);
				this.dsSettings = this.sdpSettings.getDataSummarySettings();
				this.dsSettings.parseParameters(parameters, this.varList);
				
				this.analysis = new Analysis(sdpSettings,dsSettings,varList);
				this.dtResult = SDPUtils.getDataDetectionResult(dsSettings, varList,DCOutputJSON);
				SDPUtils.verifyDataDetectionResult(dsSettings,varList,dtResult);
				
				// Only a provisional starting point: the first getExecutionPlan call switches the
				// type to multi-key and replaces the count of 2 with the number of jobs from the
				// data-summary settings.
				this.jobType = SDPJobType.BIVARIATE_COMPUTATION;
				this.numOfMRJobs = 2;
				state = ACConstants.State.Initialized;
			}
			catch(ACException e){ 
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(),e);
				throw e;
			}
			catch(Exception e){
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			
		}

		/**
		 * Each call consumes one job slot. While the type is bivariate, it takes the pairs and
		 * job-aware settings for curMRJobIndex and then increments it. For example, with 3 jobs in
		 * the settings, calls one to three build plans for indices 0, 1 and 2, and curMRJobIndex
		 * ends at 3. Any other type builds a field-filter plan from the field index lists that
		 * getAllExtractedFieldsIndexList stored in the settings.
		 */
		@SuppressWarnings("unchecked")
		public ExecutionPlan getExecutionPlan() {
			SDPMapReduceFactory mrfactory = new SDPMapReduceFactory();
			ExecutionPlan plan =null;
			// The job name is logged before the type switch below, so the first call logs the
			// initial bivariate type.
			acLog.startMRJob(jobType.toString());
			if(jobType.equals(SDPJobType.BIVARIATE_COMPUTATION) ||jobType.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION)){
				jobType = SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION;
				this.numOfMRJobs = dsSettings.getNumOfMRJobs();
				// Mappers read "mrJobType" to choose their mapper class, so it must be set before
				// the plan is built.
				this.parameters.setParameter(Parameter.makeStringParam("mrJobType",jobType.toString()));
			
				BivariateComputationJobAwareSettings jobWareSetting = dsSettings.getJobAwareSettings(curMRJobIndex);
				List<Tuple2<Integer, Integer>> curJobBivPair = dsSettings.getBivPairsForJob(curMRJobIndex);
				curMRJobIndex++;
				plan = new MultiKeyBivariateComputationPlan(this.parameters,
						new BivariateComputationSharedData(curJobBivPair,varList,dtResult),
						new BivariateComputationSharedData(curJobBivPair,varList,dtResult),
						jobWareSetting);
			}else{
				jobType = SDPJobType.EXTRACT_FIELDS;
			
				plan = mrfactory.createExecutionPlan(this.parameters, 
						new FieldFilterSharedData(this.varList, dtResult, sdpSettings.getAllFieldIndexList(), sdpSettings.getSubIndexForListInput()), 
						new FieldFilterSharedData(this.varList, dtResult, sdpSettings.getAllFieldIndexList(), sdpSettings.getSubIndexForListInput()), 
						sdpSettings, varList);
			} 
			return plan;
		}
		

		/**
		 * Consumes only the first result of the finished job. An empty result set ends the run
		 * without exporting anything. Any exception while merging is rethrown wrapped as an
		 * unknown-error ACException.
		 */
		public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
			this.acLog.endOfMRComputation();
			
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			if(it.hasNext()){
				DirectorExecutionResults.Result result = it.next();
				try{
					digestJobResult(result,jobType);
				}catch(Exception e){
					throw new ACException(e,ACMessages.UNKNOWN_ERROR);
				}
			}else{
				state = ACConstants.State.Finished;
				this.isStop = true;
				log.error("it.hasNext() is false");
			}
			// Export happens only in the iteration where isStop became true, after the
			// field-extraction job has been digested.
			if(finished()){
				digestAnalyzeResult();
				SDPParamFilter filter = new SDPParamFilter();
				SDPOutput.export(context.getContainerService(), dataModel,"RAOutput.json", sdpSettings,this.parameters,filter,this.varList,sdpResults,outputContainers);
				state = ACConstants.State.Finished;
				
			}
			acLog.endOfContoller();
			return previousResults;
		}

		

		/**
		 * Returns null until the final export has run, so downstream consumers see output only
		 * after completion.
		 */
		public ContainerChannel getContainerChannel() {
			if (state == ACConstants.State.Finished)
				return SDPUtils.createContainerChannel(outputContainers,"outputContainerChannel");
			return null;
		}

		public void setDataModel(DataModel arg0) {
			this.dataModel = arg0;
			if (this.dataModel ==null){
				log.error("Input datamodel object is null");
			}
			
		}

		public boolean finished() {
			if(isStop)
				this.acLog.dumpLogInfo();
			return isStop;
		}

		/**
		 * Gives the framework the current job count; it changes from 2 to the settings' count at
		 * the first plan.
		 */
		public int getNumIterationsHint() {
			return this.numOfMRJobs;
		}

		public void setContainers(ContainerChannel containerChannel) {
			this.deResultContainer = containerChannel;
			
		}

		/**
		 * A multi-key result is merged into the running bivariate result through a finalizer. Any
		 * other job type is taken as the final field-extraction job and stops the iteration.
		 */
		private void digestJobResult(DirectorExecutionResults.Result result,SDPJobType jobType){
			
			if(jobType.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION)){
				Finalizer finalizer = new SDPMapReduceFactory().createFinalizer(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString());
				
				finalizer.initFinalizer(this.parameters, varList, null);
				finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
				bcResult = SDPUtils.mergeFinalResult(bcResult, (BivariateComputationRedResult) finalizer.getFinalizerResult());
				// The relevance analysis needs the merged results of all bivariate jobs, so it
				// waits until every job index has been planned.
				if(curMRJobIndex >= this.numOfMRJobs){
					this.analysis.setDtResult(this.dtResult);
					this.analysis.setBcResult(bcResult);
					this.analysis.runRA();
					
					//create FF MR plan
					
					getAllExtractedFieldsIndexList();
					
					this.jobType = SDPJobType.EXTRACT_FIELDS;
					this.parameters.setParameter(Parameter.makeStringParam("mrJobType",this.jobType.toString()));
					// Clearing isStop keeps the director iterating, so the next getExecutionPlan
					// call builds the field-extraction plan.
					this.isStop = false;
					
				}
			}else
				this.isStop = true;
			
		}
		private void digestAnalyzeResult(){
			this.sdpResults =this.analysis.getSdpResults();
		}
		/**
		 * Stores in the settings the sorted field indices to extract, plus the sorted sub-field
		 * indices for each parent field. When fields are filtered or the data is structured, it
		 * collects targets, relevance inputs and customer pairs without duplicates. For example,
		 * target index 4, input index 2, and a map sub-field with parent index 7 and sub-index 1
		 * give the fields [2, 4, 7] and the sub-index map {7: [1]}. Otherwise every field is taken
		 * and the sub-index map stays empty.
		 */
		private void getAllExtractedFieldsIndexList(){
			List<Integer> allFieldsIndex = new ArrayList<Integer>();
			Map<Integer,List<Integer>> subIndexList = new HashMap<Integer,List<Integer>>();
			if(sdpSettings.isFilterSelectedFields() ||	SDPUtils.hasStructuredData(this.varList)){
				SDPResults sdpResult =this.analysis.getSdpResults();
				List<String> targetsList = sdpResult.getRaResults().getTargetNameList();
				List<List<String>> relevanceFields = sdpResult.getRaResults().getRelevanceFields();
				
				//add targets to allFieldIndex
				for(String target: targetsList){
					int tIndex = varList.indexOf(target);
					if(!allFieldsIndex.contains(tIndex)){
						allFieldsIndex.add(tIndex);
					
					}
				}
				
				//add features to allFieldIndex
				for(List<String> inputList : relevanceFields){
					for(String input: inputList){
						int fIndex = varList.indexOf(input);
						if(fIndex!=-1){
							if(!allFieldsIndex.contains(fIndex))
								allFieldsIndex.add(fIndex);
							continue;
						}
						//if equal -1,which means not in var list, try to find the index in mapIndexList
						List<List<String>> subFieldsPerMapField = dtResult.getSubFieldsPerMapField();
						// An input name missing from the variable list is first matched against
						// the detected map sub-fields; a first value of -1 means no map sub-field
						// matched.
						Tuple2<Integer, Integer> fsIndexTuple = SDPUtils.getIndexOfSubFieldInMap(input,subFieldsPerMapField,varList);
						if(fsIndexTuple.first!=-1){
							//it's a list field
							int pIndex = (Integer) dtResult.getMapIndexList().get(fsIndexTuple.first) ;
							if(!allFieldsIndex.contains(pIndex)){
								allFieldsIndex.add(pIndex);
							}
							int sIndex = fsIndexTuple.second;
							if(subIndexList.containsKey(pIndex)){
								List<Integer> subIdx = subIndexList.get(pIndex);
								if(!subIdx.contains(sIndex))
									subIdx.add(sIndex);
							}else{
								List<Integer> subIdx = new ArrayList<Integer>();
								subIdx.add(sIndex);
								subIndexList.put(pIndex, subIdx);
							}
						}
						else{
							//it's a structured field
							Tuple2<String,Integer> pNameSIndex =SDPUtils.getPNameSIndex(input,dtResult,varList );
							if(pNameSIndex==null)
								throw new ACException(ACMessages.INTERNAL_ERROR);
							int pIndex = varList.indexOf(pNameSIndex.first);
							if(!allFieldsIndex.contains(pIndex))
								allFieldsIndex.add(pIndex);
							int sIndex = pNameSIndex.second;
							if(subIndexList.containsKey(pIndex)){
								List<Integer> subIdx = subIndexList.get(pIndex);
								if(!subIdx.contains(sIndex))
									subIdx.add(sIndex);
							}else{
								List<Integer> subIdx = new ArrayList<Integer>();
								subIdx.add(sIndex);
								subIndexList.put(pIndex, subIdx);
							}
						}
					}
				}
				
				//add customer pairs to the allFieldIndex
				List<Tuple2<String,String>> customerPairs = sdpSettings.getCustomerFieldPairList();
				for(Tuple2<String,String> tup: customerPairs){
					int index1 = varList.indexOf(tup.first);
					int index2 = varList.indexOf(tup.second);
					if(!allFieldsIndex.contains(index1))
						allFieldsIndex.add(index1);
					if(!allFieldsIndex.contains(index2))
						allFieldsIndex.add(index2);
				}
				
				// Sorting happens only after all sources have been added, so the lists reach the
				// settings in ascending order whatever order the inputs came in.
				Collections.sort(allFieldsIndex);
				if(subIndexList!=null){
					for(Iterator<Integer> it = subIndexList.keySet().iterator();it.hasNext();){
						int pfIndex = it.next();
						List<Integer> subIndex = subIndexList.get(pfIndex);
						Collections.sort(subIndex);
					}
				}
				sdpSettings.setAllFieldIndexList(allFieldsIndex);
				sdpSettings.setSubIndexForListInput(subIndexList);
			}else{
				// Without filtering or structured data, the indices 0 to size-1 cover every
				// variable.
				int numOfFields = varList.size();
				for(int i = 0;i<numOfFields;i++)
					allFieldsIndex.add(i);
				sdpSettings.setAllFieldIndexList(allFieldsIndex);
				sdpSettings.setSubIndexForListInput(subIndexList);
			}		
		}
	}
