/*
 * Runs the SDP RA job as an iterative series of map-reduce jobs. init reads the upstream
 * container, if setContainers supplied one earlier, along with the data model, then builds the var
 * list, settings, detection result and Analysis. Each bivariate getExecutionPlan call plans the
 * job at curMRJobIndex, and postAnalyze merges that job's reducer output into bcResult. After the
 * last bivariate job, the analysis runs, the field indexes to extract are stored in the settings,
 * and the next plan is a field extraction job. When its results arrive, isStop is set, the results
 * are exported to RAOutput.json and getContainerChannel starts returning a channel.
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

import org.apache.log4j.Logger;

/**
 * This is RADirector class which is used in RA component.
 *
 */
public class RADirector implements IterativeExecutionDirector, DataModelConsumer, 
                                   ContainerProducerDirector, ContainerConsumerDirector
{
    private static final Logger log = Logger.getLogger(RADirector.class);
    private ACMRJobsLog acLog = new ACMRJobsLog();
    /**
     * A copy of the incoming parameters that this director overwrites (isSupportListField,
     * isRunRRA, mrJobType) and hands to every plan and finalizer.
     */
    private MutableParameters parameters = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    private DirectorContext context = null;
    /**
     * Filled by SDPOutput.export in postAnalyze and read by getContainerChannel.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    private SDPSettings sdpSettings = null;
    private DataSummarySettings dsSettings = null;
    /**
     * Goes from Loaded to Initialized at the end of init, then to Finished when postAnalyze stops.
     * Only Finished lets getContainerChannel return a channel.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private SDPResults sdpResults = new SDPResults();
    private DataDetectionResult dtResult = null;
    /**
     * Merged bivariate result across all jobs. It is null until the first job's result is merged.
     */
    private BivariateComputationRedResult bcResult = null;
    private SDPJobType jobType = SDPJobType.UNKNOWN;
    /**
     * Number of bivariate jobs. It is set to 2 in init and replaced by the settings' count on each
     * bivariate plan.
     */
    private int numOfMRJobs = 0;
    /**
     * Index of the next bivariate job to plan. After planning job k it holds k+1.
     */
    private int curMRJobIndex = 0;
    /**
     * Set when the extraction job's results arrive or when no result comes back. finished()
     * reports it.
     */
    private boolean isStop = false;
    private Analysis analysis = null;
    /**
     * Upstream container from setContainers. It is parsed in init only if it was set before init
     * runs.
     */
    private ContainerChannel deResultContainer;
    private JSONObject DCOutputJSON;

    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor("sdp", "ra", "director component of ra component of SDP engine",SDPSupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(Parameters parameters, DirectorContext context)
    {
        // Wrapping the parameters lets later steps overwrite values. Both booleans set here are in
        // SDPParamFilter's excluded names, so they never reach the exported output.
        this.parameters = new MutableParameters(parameters);
        this.parameters.setParameter(Parameter.makeBoolParam("isSupportListField", true));
        this.parameters.setParameter(Parameter.makeBoolParam("isRunRRA", false));
        this.context = context;
        // Registers the framework's message service on a process-wide singleton, so SDP code
        // outside this director can report messages.
        SDPMessageService.getIntance().setMessageService(context.getMessageService());
        InputContainerParser xmlParser = null;
        if(deResultContainer != null){

            xmlParser = new InputContainerParser(deResultContainer, this.parameters);
            // parse container channel
            xmlParser.parseContainer(true);
            this.DCOutputJSON = xmlParser.getDCOutputJSONObject();
            // Assign var list and data model
            if(xmlParser.getVarList() != null &&  xmlParser.getDataModel() != null){
                this.varList = xmlParser.getVarList();
                this.dataModel = xmlParser.getDataModel();
            }
        }
        try
        {
            // The var list is rebuilt here from dataModel and the parameters, replacing any var
            // list parsed from the container above.
            this.varList = VarListHelper.createVarList(dataModel, this.parameters);// VarList
            this.sdpSettings = new SDPSettings();
            this.sdpSettings.parseAndValidateParams(this.parameters, this.varList);
            this.dsSettings = this.sdpSettings.getDataSummarySettings();
            // This call receives the method's own Parameters argument, which shadows the field,
            // not the MutableParameters copy with the two overrides.
            this.dsSettings.parseParameters(parameters, varList);
            this.analysis = new Analysis(sdpSettings, dsSettings, varList);
            // DCOutputJSON is still null here when no container was set.
            this.dtResult = SDPUtils.getDataDetectionResult(dsSettings, varList, DCOutputJSON);//DataDetection result
            SDPUtils.verifyDataDetectionResult(dsSettings, varList, dtResult);
            jobType = SDPJobType.BIVARIATE_COMPUTATION;
            // Provisional count. The first getExecutionPlan call replaces it with
            // dsSettings.getNumOfMRJobs().
            numOfMRJobs = 2;
            this.state = ACConstants.State.Initialized;
        }
        catch(ACException e){
            // ACException is logged and rethrown unchanged. Any other exception is wrapped as
            // UNKNOWN_ERROR without being logged.
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
            throw e;
        }
        catch(Exception e){
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    @Override
    public ExecutionPlan getExecutionPlan()
    {
        SDPMapReduceFactory mrfactory = new SDPMapReduceFactory();
        ExecutionPlan plan = null;
        // The log entry is named after the job type before the switch below. The first call logs
        // BIVARIATE_COMPUTATION, later bivariate calls log MULTIKEY_BIVARIATE_COMPUTATION, and the
        // extraction call logs EXTRACT_FIELDS.
        acLog.startMRJob(this.jobType.toString());
        // Any job type other than the two bivariate ones leads to the extraction plan. After init
        // the type is BIVARIATE_COMPUTATION, so the first plan is always a bivariate job.
        if(!jobType.equals(SDPJobType.BIVARIATE_COMPUTATION) && !jobType.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION)){
            
            this.jobType = SDPJobType.EXTRACT_FIELDS;
            // The field and sub-field index lists read here were stored by
            // getAllExtractedFieldsIndexList during the preceding postAnalyze. Two separate
            // shared-data objects are built from the same inputs, one for each argument.
            plan = mrfactory.createExecutionPlan(parameters, 
                                               new FieldFilterSharedData(varList, this.dtResult, sdpSettings.getAllFieldIndexList(), sdpSettings.getSubIndexForListInput()),
                                               new FieldFilterSharedData(varList, this.dtResult, sdpSettings.getAllFieldIndexList(), sdpSettings.getSubIndexForListInput()),
                                               sdpSettings,
                                               varList
                                               );
        }
        else{
            this.jobType = SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION;
            numOfMRJobs = dsSettings.getNumOfMRJobs();
            // Publishes the job type so later steps can read it from the parameters.
            // SDPParamFilter keeps it out of the output.
            this.parameters.setParameter(Parameter.makeStringParam("mrJobType", this.jobType.toString()));
            // Settings and pairs are looked up before the index is incremented. With 3 jobs,
            // successive calls use indexes 0, 1 and 2 and leave curMRJobIndex at 3, which
            // digestJobResult compares against numOfMRJobs.
            BivariateComputationJobAwareSettings jobWareSetting = dsSettings.getJobAwareSettings(this.curMRJobIndex);
            List<Tuple2<Integer, Integer>> curJobBivPair = this.dsSettings.getBivPairsForJob(this.curMRJobIndex);
            this.curMRJobIndex = this.curMRJobIndex + 1;
            plan = new MultiKeyBivariateComputationPlan(parameters, 
                                                       new BivariateComputationSharedData(curJobBivPair, varList, dtResult),
                                                       new BivariateComputationSharedData(curJobBivPair, varList, dtResult),
                                                       jobWareSetting);
        }
        return plan;
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults)
    {
        acLog.endOfMRComputation();
        // Only the first result of the previous iteration is read. Any further results are
        // ignored.
        Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();

        if(it.hasNext()){
            DirectorExecutionResults.Result result = it.next();
            try{
                digestJobResult(result, this.jobType);
            }
            catch(Exception e){
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
        }
        else{
            this.state = ACConstants.State.Finished;
            isStop = true;
            log.error("it.hasNext() is false");
        }

        // True only in the iteration where extraction results arrived or no result came back, so
        // the export happens once.
        if(finished()){
            digestAnalyzeResult();
            // The filter removes the internal tuning and job-control parameters from the exported
            // parameter list.
            SDPParamFilter filter = new SDPParamFilter();
            SDPOutput.export(context.getContainerService(), 
                    dataModel, 
                    "RAOutput.json",
                    sdpSettings, 
                    parameters, 
                    filter, 
                    varList, 
                    sdpResults, 
                    outputContainers
                    );
            // Setting Finished after the export means getContainerChannel sees the filled
            // outputContainers.
            this.state = ACConstants.State.Finished;
        }
        acLog.endOfContoller();
        // The results are passed back unchanged. This director only reads them.
        return previousResults;
    }
   
   
    /**
     *  Returns container channel used for output. It will return null if director not finished.
     */
    @Override
    public ContainerChannel getContainerChannel()
    {
        // Returns null until postAnalyze has set state to Finished.
        if(state == ACConstants.State.Finished){
            return SDPUtils.createContainerChannel(outputContainers, "outputContainerChannel");
        }
        else{
            return null;
        }
    }

    @Override
    public void setDataModel(DataModel arg0) {
        dataModel = arg0;
        // A null model is only logged, not rejected. init still passes it to
        // VarListHelper.createVarList unless the container supplied one.
        if (dataModel == null) {
            log.error("Input datamodel object is null");
        }
    }

    @Override
    public boolean finished() {
        // The job log is dumped on every call made while stopped, so repeated calls repeat the
        // dump.
        if(this.isStop){
            acLog.dumpLogInfo();
        }
        return isStop;
    }
    
    public int getNumIterationsHint()
    {
        // After the first plan this counts only the bivariate jobs. The field extraction job that
        // follows is not included.
        return this.numOfMRJobs;
    }

    @Override
    public void setContainers(ContainerChannel containerChannel) {
        deResultContainer = containerChannel;
    }
    
    private void digestJobResult(DirectorExecutionResults.Result result, SDPJobType jobType)
    {
        // Only bivariate results are merged. Any other job type here means the extraction job has
        // finished, which ends the run.
        if(jobType.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION)){
            Finalizer finalizer = (new SDPMapReduceFactory()).createFinalizer(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString());
            // Results of each bivariate job are merged into bcResult, so the analysis sees the pairs
            // of every job.
            finalizer.initFinalizer(parameters, varList, null);
            finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
            // The first merge starts from a null bcResult. Each later job's pairs are added to the
            // accumulated result.
            bcResult = SDPUtils.mergeFinalResult(bcResult, (BivariateComputationRedResult) finalizer.getFinalizerResult());
            // For example, with numOfMRJobs 3 this is reached after the third job, when
            // curMRJobIndex is 3. Only then does the analysis run on the full merged result.
            if(this.curMRJobIndex >= this.numOfMRJobs){
                analysis.setDtResult(dtResult);
                analysis.setBcResult(bcResult);
                analysis.runRA();
                // Must follow runRA because it reads the analysis results. It must also come
                // before the next getExecutionPlan, which reads the index lists it stores.
                getAllExtractedFieldsIndexList();
                this.jobType = SDPJobType.EXTRACT_FIELDS;
                this.parameters.setParameter(Parameter.makeStringParam("mrJobType", this.jobType.toString()));
                // Keeps the iteration going for one more pass, in which the extraction job is
                // planned and run.
                this.isStop = false;
            }
        }
        else{
            // Extraction results arrived, so finished() will return true and postAnalyze will
            // export.
            this.isStop = true;
        }
    }
    
    private void digestAnalyzeResult()
    {
        this.sdpResults = analysis.getSdpResults();
    }
    
    /**
     * Collects the indexes of the fields (and of map sub fields) to extract and stores them in the settings.
     */
    private void getAllExtractedFieldsIndexList()
    {
        List<Integer> allFieldsIndex = new ArrayList<Integer>();
        Map<Integer, List<Integer>> subIndexList = new HashMap<Integer, List<Integer>>();

        // With no field selection and no structured data, every field is extracted and no sub
        // fields are listed. For example, 5 fields give [0, 1, 2, 3, 4] and an empty map.
        if(!sdpSettings.isFilterSelectedFields() && !SDPUtils.hasStructuredData(varList)){
            int numOfFields = varList.size();
            for(int i = 0; i < numOfFields; i++)
                allFieldsIndex.add(i);
            
            sdpSettings.setAllFieldIndexList(allFieldsIndex);
            sdpSettings.setSubIndexForListInput(subIndexList);      
        }
        else{
            SDPResults sdpResult = this.analysis.getSdpResults();
            List<String> targetsList = sdpResult.getRaResults().getTargetNameList();
            List<List<String>> relevanceFields = sdpResult.getRaResults().getRelevanceFields();
            // Targets are added by their var list index. The contains check keeps each index once.
            for (String target: targetsList){
                int tIndex = varList.indexOf(target);
                if(!allFieldsIndex.contains(tIndex))
                    allFieldsIndex.add(tIndex);
            }
            for (List<String> inputList: relevanceFields){
                for (String input : inputList){
                    int fIndex = varList.indexOf(input);
                    // A name found directly in the var list is a top-level field. A name not found
                    // is looked up as a sub field of a map field.
                    if(fIndex != -1){
                        if(!allFieldsIndex.contains(fIndex)){
                            allFieldsIndex.add(fIndex);
                        }
                    }
                    else{
                        List<List<String>> subFieldsPerMapField = this.dtResult.getSubFieldsPerMapField();
                        Tuple2<Integer, Integer> fsIndexTuple = SDPUtils.getIndexOfSubFieldInMap(input, subFieldsPerMapField, varList);
                        // The first element of the tuple is a position in the detection result's
                        // map list, which is translated into a field index. For example, with map
                        // indexes [4, 7] and tuple (1, 2), field 7 is added and sub index 2 is
                        // recorded under key 7.
                        if(fsIndexTuple.first != -1){
                            int pIndex = (Integer) this.dtResult.getMapIndexList().get(fsIndexTuple.first);
                            if(!allFieldsIndex.contains(pIndex))
                                allFieldsIndex.add(pIndex);
                            int sIndex = fsIndexTuple.second;
                            if(subIndexList.containsKey(pIndex)){
                                List<Integer> subIdx = subIndexList.get(pIndex);
                                if(!subIdx.contains(sIndex))
                                    subIdx.add(sIndex);
                            }
                            else{
                                List<Integer> subIdx = new ArrayList<Integer>();
                                subIdx.add(sIndex);
                                subIndexList.put(pIndex, subIdx);
                            }
                        }
                        else{
                            // This fallback resolves the map field by name. If it finds nothing,
                            // the run fails with INTERNAL_ERROR.
                            Tuple2<String, Integer> pNameSIndex = SDPUtils.getPNameSIndex(input, this.dtResult, varList); //format: <mapname, subfield index>
                            if(pNameSIndex == null)
                                throw new ACException(ACMessages.INTERNAL_ERROR);
                            int pIndex = varList.indexOf(pNameSIndex.first);
                            if(!allFieldsIndex.contains(pIndex))
                                allFieldsIndex.add(pIndex);
                            int sIndex = pNameSIndex.second;
                            // Each map field's list holds every sub index once, created on first
                            // use.
                            if(subIndexList.containsKey(pIndex)){
                                List<Integer> subIdx = subIndexList.get(pIndex);
                                if(!subIdx.contains(sIndex))
                                    subIdx.add(sIndex);
                            }
                            else{
                                List<Integer> subIdx = new ArrayList<Integer>();
                                subIdx.add(sIndex);
                                subIndexList.put(pIndex, subIdx);
                            }
                        }
                    }
                }
            }
            
            List<Tuple2<String, String>> customerPairs = this.sdpSettings.getCustomerFieldPairList();
            // Both fields of every user-given pair are added, so the extraction job carries them
            // as well.
            for (Tuple2<String, String> tup: customerPairs) {
                int index1 = varList.indexOf(tup.first);
                int index2 = varList.indexOf(tup.second);
                if(!allFieldsIndex.contains(index1))
                    allFieldsIndex.add(index1);
                if(!allFieldsIndex.contains(index2))
                    allFieldsIndex.add(index2);
            }       
            // The contains checks already prevent duplicates, and sorting makes the order
            // ascending. For example, adding 7, 2, 7 gives [7, 2], which sorts to [2, 7].
            Collections.sort(allFieldsIndex);
            // The map is never null here. Each sub index list is sorted in place.
            if(subIndexList != null){
                for(Iterator<Integer> it = subIndexList.keySet().iterator(); it.hasNext();){
                    int pfIndex = it.next();
                    List<Integer> subIndex = subIndexList.get(pfIndex);
                    Collections.sort(subIndex);
                }
            }   
            // These stored lists are what the extraction plan's FieldFilterSharedData is built
            // from.
            sdpSettings.setAllFieldIndexList(allFieldsIndex);
            sdpSettings.setSubIndexForListInput(subIndexList);      
        }
    }
}
