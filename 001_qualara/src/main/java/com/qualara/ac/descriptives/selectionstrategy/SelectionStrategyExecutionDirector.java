/*
 * Drives field-pair selection as an iterative director. The framework supplies the data model,
 * calls init, and then alternates getExecutionPlan and postAnalyze until finished() reports true.
 * init parses the settings and fixes the iteration count. Each getExecutionPlan advances
 * curMRJobIndex and, when selection runs, returns a multi-key plan for that job's bivariate pairs.
 * Each postAnalyze finalizes that job's results into the shared top-N keeper. On the postAnalyze
 * after the last plan, it builds the selected and excluded lists, writes them as JSON into a
 * container and marks the state Finished, which lets getContainerChannel return it.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.settings.SelectionStrategySupportedParams;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Execution director implementation
 */
public class SelectionStrategyExecutionDirector implements IterativeExecutionDirector, DataModelConsumer, 
	ContainerProducerDirector{

	private static final Logger log = LogManager.getLogger(SelectionStrategyExecutionDirector.class);
	
	/**
	 * Parameters
	 */
	protected MutableParameters parameters = null;
	
	/**
	 * Director context
	 */
	protected DirectorContext context = null;
	
	/**
	 * VarList
	 */
	private VarList varList = null;
	
	/**
	 * Data model
	 */
	private DataModel dataModel = null;
	
	/**
	 * Helper class for keep top N field pair with good score.
	 */
	protected TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNPairKeeper;
	
	/**
	 * State of Component
	 */
	protected ACConstants.State state = ACConstants.State.Loaded;
	
	/**
	 * Container list
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	
	/**
	 * Settings for selection strategy
	 */
	private SelectionStrategySettings settings = null;
	
	/**
	 * number of map-reduce jobs to run
	 */
	private int numOfMRJobs = 0;
	
	/**
	 * current index of map-reduce job 
	 */
	private int curMRJobIndex = 0;
	
	@Override
	public ContainerChannel getContainerChannel() {
		if (state == ACConstants.State.Finished) {
            return DEUtility.createContainerChannel(outputContainers, "outputContainerChannel");
        }
		
        return null;
	}

	/**
	 * Must be called before init, because init builds the varList from this model; a null model is
	 * only logged here.
	 */
	@Override
	public void setDataModel(DataModel model) {
		dataModel = model;
		if(dataModel == null){
			log.error("Input datamodel object is null");
		}
	}

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("descriptives", "selectionStrategy",
				"field pair selection execution director component of descriptives engine", SelectionStrategySupportedParams.getSupportedParameters());
	}

	/**
	 * Requires init to have run. The index advances before the return, so finished() already
	 * counts the plan just handed out; e.g. with 3 jobs, plans go out for jobs 0, 1 and 2, and
	 * finished() is true after the third.
	 */
	@Override
	public ExecutionPlan getExecutionPlan() {
		if(settings.isRunSelectionStrategy()){
			// Sets the mrJob parameter on the shared parameters object on every call that builds a
			// plan.
			parameters.setParameter(Parameter.makeStringParam("mrJob", "multiKeySelStrategy"));
			
			SelectionStrategyJobAwareSettings jobWareSetting = settings.getJobAwareSettings(curMRJobIndex);
			List<Tuple2<Integer, Integer>> curJobBivPair = settings.getBivPairsForJob(curMRJobIndex);
			curMRJobIndex++;
			// The plan receives the job's pairs twice, once without and once with the varList,
			// together with that job's job-aware settings.
			return new MultiKeySelectionStrategyPlan(parameters, new SelectionStrategySharedData(curJobBivPair, null), 
					new SelectionStrategySharedData(curJobBivPair, varList), jobWareSetting);
		}
		
		// Without selection there is one iteration with a null plan; moving the index from 0 to 1
		// makes finished() true, so postAnalyze writes the output.
		curMRJobIndex++;
		log.debug("No need to prepare job plan");
		return null;
		
	}

	@Override
	public void init(Parameters params, DirectorContext directorContext) {
		parameters = new MutableParameters(params);
		context = directorContext;
		try{
		    varList = VarListHelper.createVarList(dataModel, parameters);
		    log.debug("createVarList successfully");
		    settings = new SelectionStrategySettings();
		    settings.parseParameters(parameters, varList);
		    
		    if(settings.isRunSelectionStrategy()){
		    	numOfMRJobs = settings.getNumOfMRJobs();
		    	// Keeps threshold minus enforced pairs by score; e.g. a threshold of 20 with 5
		    	// enforced pairs keeps 15.
		    	int topN = settings.getSelectionStrategyThreshold() - settings.getNumOfEnforcedPairs(); 
				topNPairKeeper = DEUtility.createTopNKeeper(topN);
		    }else{
		    	numOfMRJobs = 1;
		    }
		}catch (ACException e) {
			// Only ACExceptions are logged here before being rethrown; other exceptions propagate
			// without logging.
			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Only the first entry of results is read per iteration. The results object is returned
	 * unchanged.
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		List<Tuple2<String, String>> selectPairList = null;
		List<Tuple2<String, String>> unselectPairList = null;
		List<Tuple2<String, String>> customerPairList = settings.getCustomerFieldPairList();
		
		if(settings.isRunSelectionStrategy()){
			Iterator<DirectorExecutionResults.Result> it = results.iterator();
			
			if(it.hasNext()){
			   DirectorExecutionResults.Result result = it.next();
			   // A new finalizer is built each iteration with null shared data, so only the top-N
			   // keeper carries state between jobs.
			   Finalizer finalizer = new DEMapReduceFactory().createFinalizer("multiKeySelStrategy"); 
			   finalizer.initFinalizer(parameters, varList, null);
			   finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
			   SelectionStrategyRedResult finalResult = (SelectionStrategyRedResult)finalizer.getFinalizerResult();

			   DEUtility.updateTopNKeeper(topNPairKeeper, finalResult);
			}else{
				log.error("it.hasNext() is false");
			}
			
		}else{
			log.debug("No need to call selection strategy");
			selectPairList = settings.getFieldPairListWithoutRunSS();
		}
		
		
		// True only once the last plan has been requested, so the container is written in the
		// postAnalyze that follows the final plan.
		if(this.finished()){
			if(settings.isRunSelectionStrategy()){
				selectPairList = new ArrayList<Tuple2<String, String>>();
				// Input-by-target pairs come first, followed by the kept top-N pairs.
				selectPairList.addAll(settings.getInputByTargetFieldPairList());
				
				for(Tuple2<Double, Tuple2<String, String>> tup2:topNPairKeeper.getAll()){
					selectPairList.add(tup2.second);
				}
			}
			
			if(settings.isAppendSSExcludedPairs()){
				unselectPairList = settings.getExcludedFieldPairList(selectPairList);
			}
			
			writeContainer(customerPairList, selectPairList, unselectPairList);
			
			state = ACConstants.State.Finished;
		}
		
		return results;
	}
	
	/**
     * write result of selection strategy into temp container
     * @param customerPairList
     * @param selectPairList
     * @param unselectPairList
     */
	private void writeContainer(List<Tuple2<String, String>> customerPairList, 
			List<Tuple2<String, String>> selectPairList, List<Tuple2<String, String>> unselectPairList){

    	// Writes one UTF-8 JSON entry FIELD_PAIR.txt in the same shape as the component output;
    	// any failure becomes STATXML_EXPORT_ERROR and adds no container.
    	MetaData meta = new MetaData(new com.qualara.utilities.functional.Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
		WritableContainer writableContainer = context.getContainerService()
				.buildContainer("FIELD_PAIR", meta);
        
		writableContainer.open();
        OutputStream os = writableContainer.createEntry(new ContainerEntry("FIELD_PAIR.txt", meta));
        try {
        	Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			jsonWriter.openObject();
			writeJsonObject(jsonWriter, "customerPairs", customerPairList);
			writeJsonObject(jsonWriter, "selectedFieldPairs", selectPairList);
			writeJsonObject(jsonWriter, "excludedFieldPairs", unselectPairList);
			jsonWriter.closeObject();

			writer.flush();
			writer.close();
			writableContainer.close();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
		
		outputContainers.add(writableContainer.asReadableContainer());
	}
	
	private void writeJsonObject(JsonWriter jsonWriter, String name, List<Tuple2<String, String>> fieldPairs){
		// Null or empty names or lists are skipped, so their keys are absent from the JSON.
		if (name != null && !name.isEmpty() && fieldPairs != null && !fieldPairs.isEmpty()) 
		{
			jsonWriter.field(name);
			jsonWriter.openArray();
			
			for(Tuple2<String, String> pair: fieldPairs){
				jsonWriter.openObject();
				jsonWriter.field("0", pair.first);
				jsonWriter.field("1", pair.second);
				jsonWriter.closeObject();
			}
			
			jsonWriter.closeArray();
		}
	}

	@Override
	public boolean finished() {
		// When selection runs with zero jobs, this is true before any plan is requested.
		return (curMRJobIndex >= numOfMRJobs);
	}

	/**
	 * Equals the count set by init; it is 0 before init runs.
	 */
	public int getNumIterationsHint() {
		return numOfMRJobs;
	}

}
