package com.qualara.ac.tcm.score.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.score.util.ModelFactory;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A utility class, used to manage multiple TCM models and their related time series 
 *
 */
public class ModelManager {
	private Logger log = LogManager.getLogger(ModelManager.class);
	//arScoreModels['key' = Model Name] = ARScoreModel
	private Map<FieldID, ARScoreModel> arModels = null;

	//tcmModels['key' = Model Name] = TCMScoreModel
	private Map<FieldID, TCMScoreModel> tcmModels = null;

	//data['key' = VariableName] = time series data
	private Map<FieldID, TCMScoreTimeSeriesData> data = null;

	//forecasted variance per target
	private Map<FieldID, double[]> forecastedVariance = null;

	//targets excluded from scoring
	private List<FieldID> excludedTargetList = null;

	//number of scoring lags
	private int predictedStep = 0;

	//max model lag of tcm models
	private int maxModelLag = 0;

	private VarList builtModelVarList = null;
	
	/**
	 * Constructor for Model manager
	 * 
	 */
	public ModelManager() {
		arModels = new HashMap<FieldID, ARScoreModel>();
		tcmModels = new HashMap<FieldID, TCMScoreModel>();
		data = new HashMap<FieldID, TCMScoreTimeSeriesData>();
		forecastedVariance = new HashMap<FieldID, double[]>();
	}
	
	/**
	 * This constructor is for the MR version of TCM.
	 * @param inputDataVarList the varlist of tcm input data set
	 * @param builtModelVarList the expected varlist of fitted model
	 * @param dimMetricFieldIndex
	 */
	public ModelManager(VarList inputDataVarList, VarList builtModelVarList, int[] dimMetricFieldIndex) {
		this.builtModelVarList = builtModelVarList;
		arModels = new HashMap<FieldID, ARScoreModel>();
		tcmModels = new HashMap<FieldID, TCMScoreModel>();
		data = new HashMap<FieldID, TCMScoreTimeSeriesData>();
		forecastedVariance = new HashMap<FieldID, double[]>();
	}
	
	/**
	 * Add a AR model to AR model list
	 * @param arModel
	 */
	public void addARModel(ARScoreModel arModel) {
		// The first model registered under a name wins; later models with the same name are
		// dropped silently.
		if (!arModels.containsKey(arModel.getName())) {
			//then add model
			arModels.put(arModel.getName(), arModel);
		}
	}

	/**
	 * Add a AR model list
	 * @param arModels list of AR model
	 */
	public void addARModels(List<ARScoreModel> arModels) {
		for (ARScoreModel arScoreModel : arModels) {
			addARModel(arScoreModel);
		}
	}
	
	/**
	 * Return the list of AR models
	 * @return List of AR models
	 */
	public Map<FieldID, ARScoreModel> getARModels() {
		return arModels;
	}
	
	/**
	 * Return the AR model with the given id
	 * @param fid
	 * @return
	 */
	public ARScoreModel getARModel(FieldID fid) {
		return arModels.get(fid);
	}
	
	/**
	 * if the model list contain the given model name 
	 * @param modelName
	 * @return
	 */
	public boolean containARModel(FieldID modelName) {
		return arModels.containsKey(modelName);
	}
	
	/**
	 * Add a tcm model to tcm model list
	 * @param tcmModel
	 */
	public void addTCMModel(TCMScoreModel tcmModel) {
		// A target already present is ignored before the exclusion check, so maxModelLag only
		// grows from models that are actually stored.
		if (!tcmModels.containsKey(tcmModel.getTargetName())) {
			//If this model is in excluded list
			if(excludedTargetList != null && excludedTargetList.contains(tcmModel.getTargetName()))
				return;
			
			//then add model
			if(tcmModel.getMaxLag()>maxModelLag)
				maxModelLag = tcmModel.getMaxLag();
			
			tcmModels.put(tcmModel.getTargetName(), tcmModel);
		}
	}

	/**
	 * Add a list of tcm models to tcm model list
	 * @param tcmModels
	 */
	public void addTCMModels(List<TCMScoreModel> tcmModels) {
		for (TCMScoreModel tcmScoreModel : tcmModels) {
			addTCMModel(tcmScoreModel);
		}
	}
	
	/**
	 * If the model list contain the given model name 
	 * @param modelName
	 * @return
	 */
	public boolean containTCMModel(FieldID modelName) {
		return tcmModels.containsKey(modelName);
	}
	
	/**
	 * Return the list of all tcm models
	 * @return
	 */
	public Map<FieldID, TCMScoreModel> getTCMModels() {
		return tcmModels;
	}
	
	/**
	 * Return the tcm model with the given id
	 * @param fid
	 * @return
	 */
	public TCMScoreModel getTCMModel(FieldID fid) {
		return tcmModels.get(fid);
	}
	
	/**
	 * Add a given time series into entity 'data' which manages all lag lists
	 * @param tsData
	 */
	public void addTimeSeries(TCMScoreTimeSeriesData tsData) {
		if (!data.containsKey(tsData.getName())) {
			//then add it
			data.put(tsData.getName(), tsData);
		}
	}
	
	public void addTimeSeries(String name, double[] values, boolean latestLag) {
	}
	
	/**
	 * Return if 'data' contains the given time series name
	 * @param tsName
	 * @return
	 */
	public boolean containTimeSeriesData(String tsName) {
		// The map is keyed by FieldID, so each key is compared by its string form.
		for (FieldID fid : data.keySet()) {
			if (String.valueOf(fid).equals(tsName))
				return true;
		}
		return false;
	}
	
	public boolean containTimeSeriesData(FieldID fid) {
		return data.containsKey(fid);
	}
	
	/**
	 * Return the list of all lag
	 * @return
	 */
	public Map<FieldID, TCMScoreTimeSeriesData> getAllTimeSeries() {
		return data;
	}
	
	/**
	 * Return the lag list which named as a given string
	 * @param tsName
	 * @return
	 */
	public TCMScoreTimeSeriesData getTimeSeries(FieldID tsName) {
		return data.get(tsName);
	}
	
	/**
	 * Clear the dataset after scoring a group of files
	 */
	public void clearAllTimeSeries() {
		data.clear();
	}
	
	/**
	 * Set the number of lags to be predicted
	 * @param predictedStep
	 */
	public void setPredictedStep(int predictedStep) {
		this.predictedStep = predictedStep;
	}

	/**
	 * Get the number of lags to be predicted
	 * @return predictedLag
	 */
	public int getPredictedStep() {
		return predictedStep;
	}
	
	/**
	 * Check if the requested variable is used in some models as a preditor
	 * @param name The name of the requested variable
	 * @return If the requested variable is used in any models or not
	 */
	public boolean containPredictor(FieldID name){
		boolean res=false;
		// A name that is itself an AR model counts as a predictor without scanning the TCM models.
		if(!containARModel(name)){
			Set<FieldID> models=tcmModels.keySet();
			for(FieldID modelName:models){
				if(tcmModels.get(modelName).containPreditor(name)){
					res=true;
					break;
				}
			}
		}else{
			res=true;
		}
		return res;
	}
	
	/**
	 * Check if the requested time series are in the managment list
	 * @param name
	 * @return The results if the requested time series are in the managment list 
	 * or not
	 */
	public boolean containTimeSeries(FieldID name){
		boolean res=false;
		if(tcmModels.containsKey(name)){
			res=true;
		}else{
			res=containPredictor(name);
		}
		return res;
	}
	
	/**
	 * Return the max lags of maximum model
	 * @return maxModelLag
	 */
	public int getMaxModelLag(){
		return maxModelLag;
	}
	
	/**
	 * Add a given variance array into entity 'forecastedVariance'
	 * @param name
	 * @param values
	 */
	public void addForecastedVariance(FieldID name, double[] values) {
		if (!forecastedVariance.containsKey(name)) {
			//then add it
			forecastedVariance.put(name, values);
		}
	}
	
	/**
	 * Get forecasted variance for given target name
	 * @param name
	 * @return Forecasted variance for given target name
	 *         Null if the target name does not exist
	 */
	public double[] getForecastedVariance(FieldID name) {
		return forecastedVariance.get(name);
	}
		
	public int getModels(ReadableContainer tcmXMLCon, List<String> entryList, int beginPos, int endPos) {
		
		return getModels(tcmXMLCon, entryList, beginPos, endPos, false);
	}
	
	public int getModels(ReadableContainer tcmXMLCon, List<String> entryList, int beginPos, int endPos,
			                            boolean allinfo) {
		// Both model maps are emptied first, so each call replaces what an earlier call loaded
		// instead of adding to it; the time series data and forecasted variance are kept.
		this.arModels.clear();
		this.tcmModels.clear();
		log.debug("getModels start");
		tcmXMLCon.open();
		
		// beginPos is inclusive and endPos exclusive, so a range such as 0 to 3 reads entries 0, 1
		// and 2; endPos past the list size throws.
		for(int idx=beginPos;idx<endPos;idx++){
			String name=entryList.get(idx);
			List<TCMScoreModel> tcmModels=new ArrayList<TCMScoreModel>(0);
			List<ARScoreModel> arModels=new ArrayList<ARScoreModel>(0);

			if(log.isDebugEnabled()){
				log.debug("TCM XML File: "+name);
			}
			
			// Entry names may be given with or without the extension; "a" and "a.xml" both resolve
			// to the entry "a.xml".
			if (!name.endsWith(".xml"))
				name = name + ".xml";

			ContainerReadEntry entry = tcmXMLCon.getEntry(name);
			// A missing entry or a null stream is skipped without error, so the returned count
			// only reflects models that were actually read.
			if (entry!=null) {
				InputStream   inputstream = entry.getData();
			
				//open and read this model file
		        if(inputstream!=null){
		        	ModelFactory.createModels(inputstream, builtModelVarList, tcmModels, arModels, allinfo);
		        	addTCMModels(tcmModels);
		            addARModels(arModels);
		        }
		        IOUtils.close(inputstream);
		        
			}
		}
		
		IOUtils.close(tcmXMLCon);    
	
		log.debug("getModels end");	
		
			// Only TCM models are counted; AR models loaded from the same files do not add to the
			// result.
			return (int) this.tcmModels.size();
	}
	
	public boolean getModel(ReadableContainer tcmXMLCon, FieldID fid) {
		
		return loadModel(tcmXMLCon, fid, true);
	}
	
	public boolean getModels(ReadableContainer tcmXMLCon, List<FieldID> entryList) {
		boolean result = false;
				
		// An empty list returns false without opening the container.
		if (entryList.size() > 0) {
			result = true;
			tcmXMLCon.open();
			for (FieldID fid : entryList)
				if (!loadModel(tcmXMLCon, fid, false) && result)
					result = false;
	
			IOUtils.close(tcmXMLCon);
		}
		
		return result;
	}

	public boolean getModels(ReadableContainer tcmXMLCon, Set<FieldID> entrySet) {
		boolean result = true;
		// remove models that not in the entry set
		Set<FieldID> tcmSet = tcmModels.keySet();
		Set<FieldID> arSet = arModels.keySet();
		// Both key sets are copied, because removing through a keySet view would also remove from
		// the model maps.
		Set<FieldID> allSet = new HashSet<FieldID>(tcmSet.size() + arSet.size());
		allSet.addAll(tcmSet);
		allSet.addAll(arSet);
		
		Set<FieldID> allSetCopy = new HashSet<FieldID>(allSet);
		// Ids currently loaded but not in entrySet are dropped from both maps, since an id may
		// belong to either kind of model.
		allSetCopy.removeAll(entrySet);
		
		for (FieldID fid : allSetCopy) {
			tcmModels.remove(fid);
			arModels.remove(fid);
		}

		// get the new models
		Set<FieldID> entrySetCopy = new HashSet<FieldID>(entrySet);
		// Only ids not already loaded are read, so models that stay in the set are not parsed
		// again.
		entrySetCopy.removeAll(allSet);
		
		// When nothing new is needed the container is never opened, and the result stays true.
		if (entrySetCopy.size() > 0) {
			tcmXMLCon.open();
			for (FieldID fid : entrySetCopy)
				if (!loadModel(tcmXMLCon, fid, false) && result)
					result = false;

			IOUtils.close(tcmXMLCon);
		}
		
		return result;
	}
	
	public Set<FieldID> getModelIDs() {
		Set<FieldID> tcmSet = tcmModels.keySet();
		Set<FieldID> arSet = arModels.keySet();
		Set<FieldID> allSet = new HashSet<FieldID>(tcmSet.size() + arSet.size());
		allSet.addAll(tcmSet);
		allSet.addAll(arSet);
		
		return allSet;
	}
	
	public TCMScoreModel getTCMModelfromPredictor(FieldID predictorID) {
		TCMScoreModel tcmModel = null;
		Set<FieldID> keySet = tcmModels.keySet();
		// HashMap order is unspecified, so when several models use the predictor, which one is
		// returned is not fixed.
		for (FieldID modelID : keySet) {
			if (tcmModels.get(modelID).containPreditor(predictorID)) {
				tcmModel = tcmModels.get(modelID);
				break;
			}
		}
		
		return tcmModel;
	}
	
	/**
	 * Get the TCM models from one model file whose targets are in the target list
	 * @param tcmXMLCon  The container of TCM model files
	 * @param entryName  The name of the model file entry
	 * @param targetList The targets whose models are loaded
	 * @return The number of TCM models read from the file
	 */
	public int getModels(ReadableContainer tcmXMLCon, String entryName, List<String> targetList) {
		this.arModels.clear();
		this.tcmModels.clear();
		tcmXMLCon.open();
		
		List<TCMScoreModel> tcmModels=new ArrayList<TCMScoreModel>(0);
		List<ARScoreModel> arModels=new ArrayList<ARScoreModel>(0);
		log.debug("TCM XML File: "+entryName);
		
		ContainerReadEntry entry = tcmXMLCon.getEntry(entryName);
		if (entry!=null) {
			InputStream inputstream = entry.getData();
	
		//open and read this model file
	        if(inputstream!=null){
	        	ModelFactory.createModels(inputstream, builtModelVarList, tcmModels, arModels);
	        	//add the tcm models of the requested targets
	        	for (TCMScoreModel tcmModel: tcmModels) {
	        		// Only TCM models whose target is in targetList are kept; AR models read from
	        		// the file are discarded.
	        		if (targetList.contains(tcmModel.getTargetName().toString())) {
	        			if (log.isDebugEnabled()){
	        				log.debug("TCM model name:"+tcmModel.getTargetName());
	        			}
	        			//add model to manager
	        			addTCMModel(tcmModel);
	        		}
	        	}
	        }
	            IOUtils.close(inputstream);
		}
		IOUtils.close(tcmXMLCon);             
		// This is the number of TCM models parsed from the file, not the number added to the
		// manager after filtering.
		return (int) tcmModels.size();
	}

	public List<FieldID> getExcludedTargetList() {
		return excludedTargetList;
	}

	public void setExcludedTargetList(List<FieldID> excludedTargetList) {
		this.excludedTargetList = excludedTargetList;
	}

	/*
	 * Load the models from the model file of the given id into this manager
	 * Returns true if any model was read from the file
	 */
	private boolean loadModel(ReadableContainer tcmXMLCon, FieldID fid, boolean isOpenContainer) {
		if (tcmXMLCon == null)
			return false;
		
		boolean result = false;

		// The caller opens and closes the container when it loads many ids in a row, so it is
		// opened only once.
		if (isOpenContainer)
			tcmXMLCon.open();
		
		//The TCM model name
		String name = fid.toString()+".xml";
			
		List<TCMScoreModel> tcmModels = new ArrayList<TCMScoreModel>(0);
		List<ARScoreModel> arModels = new ArrayList<ARScoreModel>(0);
		log.debug("TCM XML File: "+name);
						
		ContainerReadEntry entry = tcmXMLCon.getEntry(name);
		if (entry != null) {
			InputStream inputstream = entry.getData();
			if(inputstream != null){
				ModelFactory.createModels(inputstream, builtModelVarList, tcmModels, arModels, false);
				addTCMModels(tcmModels);
				addARModels(arModels);
				
				// true when the file produced any TCM or AR model, even if all of them were
				// duplicates already held.
				result = tcmModels.isEmpty() && arModels.isEmpty() ? false : true;
			}
		}
		
		if (isOpenContainer)
			IOUtils.close(tcmXMLCon);             

		return result;
		
	}
}
