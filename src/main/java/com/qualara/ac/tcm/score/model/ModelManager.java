package com.qualara.ac.tcm.score.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.score.util.ModelFactory;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Manage TCM score models and time series data
 * 
 *
 */
public class ModelManager {

    /**
     * Holds models keyed by field ID, loaded from model XML entries, together with the time series
     * and forecast variances used for scoring.
     */
    private Logger log = Logger.getLogger(ModelManager.class);
    private Map<FieldID, ARScoreModel>             arModels = null;
    private Map<FieldID, TCMScoreModel>           tcmModels = null;
    private Map<FieldID, TCMScoreTimeSeriesData> data = null;
    private Map<FieldID, double[]>      forecastedVariance = null;
    /**
     * When null, no target is excluded; it is consulted only as TCM models are added, so models
     * already held stay.
     */
    private List<FieldID> excludedTargetList = null; //List of targets whose models should be excluded
    private int predictedStep = 0;
    /**
     * Largest max lag among TCM models added so far; it only grows and is not reset when the maps
     * are cleared.
     */
    private int maxModelLag = 0;
    private VarList builtModelVarList = null; // tcm model fields information for building models

    public ModelManager() {
        arModels = new HashMap<FieldID, ARScoreModel>();
        tcmModels = new HashMap<FieldID, TCMScoreModel>();
        data = new HashMap<FieldID, TCMScoreTimeSeriesData>();
        forecastedVariance = new HashMap<FieldID, double[]>();
    }

    /**
     * @param builtModelVarList used to build models 
     */
    public ModelManager(VarList inputDataVarList, VarList builtModelVarList, int[] dimMetricFieldIndex) {
    	this.builtModelVarList = builtModelVarList;
        arModels = new HashMap<FieldID, ARScoreModel>();
        tcmModels = new HashMap<FieldID, TCMScoreModel>();
        data = new HashMap<FieldID, TCMScoreTimeSeriesData>();
        forecastedVariance = new HashMap<FieldID, double[]>();
    }

    /**
     * Add an ARX model.
     * @param arModel
     */
    public void addARModel(ARScoreModel arModel) {
        if (!arModels.containsKey(arModel.getName())) {
            arModels.put(arModel.getName(), arModel);
        }
    }

    public void addARModels(List<ARScoreModel> arModels) {
        for (ARScoreModel arScoreModel: arModels) {
            addARModel(arScoreModel);
        }
    }


    public Map<FieldID, ARScoreModel> getARModels() {
        return arModels;
    }

    public ARScoreModel getARModel(FieldID fid) {
        return arModels.get(fid);
    }
    /************************************** Models Processing ********************************************/
    public boolean containARModel(FieldID modelName) {
        return arModels.containsKey(modelName);
    }

    /**
     * Skips duplicates and excluded targets; maxModelLag is updated only for models actually
     * stored.
     */
    public void addTCMModel(TCMScoreModel tcmModel) {
        if (!tcmModels.containsKey(tcmModel.getTargetName())){
            if ((excludedTargetList == null) || (!excludedTargetList.contains(tcmModel.getTargetName()))) {
                if (tcmModel.getMaxLag() > maxModelLag) {
                    maxModelLag = tcmModel.getMaxLag();
                }
                tcmModels.put(tcmModel.getTargetName(), tcmModel);
            }
        }
    }

    public void addTCMModels(List<TCMScoreModel> tcmModels) {
        for (TCMScoreModel tcmScoreModel: tcmModels) {
            addTCMModel(tcmScoreModel);
        }
    }

    public boolean containTCMModel(FieldID modelName) {
        return tcmModels.containsKey(modelName);
    }

    /**
     * Get all TCM models.
     * @return
     */
    public Map<FieldID, TCMScoreModel> getTCMModels() {
        return tcmModels;
    }

    /**
     * Get model from its model field ID.
     * @param fid
     * @return
     */
    public TCMScoreModel getTCMModel(final FieldID fid) {
        return tcmModels.get(fid);
    }

    /************************************** Data Processing ********************************************/
    /**
     * Add time series.
     * @param tsData
     */
    public void addTimeSeries(TCMScoreTimeSeriesData tsData) {
        if (!data.containsKey(tsData.getName())) {
            data.put(tsData.getName(), tsData);
        }
    }

    /**
     * Does nothing; the given series is not stored.
     */
    public void addTimeSeries(String name, double[] values, boolean latestLag) {

    }


    /**
     * The map is keyed by FieldID, so each key is compared by its string form.
     */
    public boolean containTimeSeriesData(String tsName) {
        for (FieldID fid : data.keySet()) {
            if (String.valueOf(fid).equals(tsName))
                return true;
        }
        return false;
    }
    public boolean containTimeSeriesData(FieldID fid) {
        return data.containsKey(fid);
    }

    public Map<FieldID, TCMScoreTimeSeriesData> getAllTimeSeries() {
        return data;
    }

    public TCMScoreTimeSeriesData getTimeSeries(FieldID tsName) {
        return data.get(tsName);
    }

    public void clearAllTimeSeries() {
        data.clear();
    }

    public void setPredictedStep(int predictedStep){
        this.predictedStep = predictedStep;
    }

    public int getPredictedStep() {
        return predictedStep;
    }

    /**
     * Whether a model contains a specific predictor or not.
     * @param name
     * @return
     */
    public boolean containPredictor(FieldID name) {
        boolean res = false;
        if (!containARModel(name)){
            Set<FieldID> models = tcmModels.keySet();
            for (FieldID modelName : models) {
                if (tcmModels.get(modelName).containPreditor(name)) {
                    res = true;
                    break;
                }
            }
        }else {
            res = true;
        }
        return res;
    }


    public boolean containTimeSeries(FieldID name) {
        boolean res = false;

        if (tcmModels.containsKey(name)) {
            res = true;
        } else {
            res = containPredictor(name);
        }

        return res;
    }

    public int getMaxModelLag() {
        return maxModelLag;
    }

    /**
     * add the value of forecast variance.
     * @param name
     * @param values
     */
    public void addForecastedVariance(FieldID name, double [] values) {
        if (!forecastedVariance.containsKey(name)) {
            forecastedVariance.put(name, values);
        }

    }

    public double [] getForecastedVariance(FieldID name) {
        return forecastedVariance.get(name);
    }

    /**
     * 
     * get tcm models from a List of entries in models.zip file
     * 
     * @param tcmXMLCon
     * @param entryList
     * @param beginPos
     * @param endPos
     * @return size of all models
     */
    public int getModels(ReadableContainer tcmXMLCon, List<String> entryList, int beginPos, int endPos) {
    	return getModels(tcmXMLCon, entryList, beginPos, endPos, false);
    }

    /**
    *
    * get tcm models from a List of entries in models.zip file
    *
    * @param tcmXMLCon
    * @param entryList
    * @param beginPos
    * @param endPos
    * @return size of all models
    */
   public int getModels(ReadableContainer tcmXMLCon, List<String> entryList, int beginPos, int endPos, boolean allinfo) {
   
       this.arModels.clear();
       this.tcmModels.clear();

       log.debug("getModels start");

       tcmXMLCon.open();
       for (int idx = beginPos; idx < endPos; idx++) {
           String name = entryList.get(idx);
           List<TCMScoreModel> tcmModels = new ArrayList<TCMScoreModel>(0);
           List<ARScoreModel> arModels = new ArrayList<ARScoreModel>(0);

           if (log.isDebugEnabled()){
               log.debug("TCM XML File: " + name);
           }
           if (!name.endsWith(".xml")) {
               name = name + ".xml";
           }
           ContainerReadEntry entry = tcmXMLCon.getEntry(name);
           if (entry != null) {
               InputStream inputstream = entry.getData();
               if (inputstream != null){
                   ModelFactory.createModels(inputstream, builtModelVarList, tcmModels, arModels, allinfo);

                   addTCMModels(tcmModels);
                   addARModels(arModels);

               }
               // Closes the stream even when it was null, so entries with no data are skipped
               // without failing.
               IOUtils.close(new Closeable[]{inputstream});
           }

       }
       IOUtils.close(new Closeable[]{tcmXMLCon});
       log.debug("getModels end");
       // Counts TCM models only, not AR models.
       return this.tcmModels.size();
   }

	/**
	 *
	 * get a tcm model for a specific target field id from models.zip file
	 *
	 * @param tcmXMLCon
	 * @param fid
     * @return true for found a model otherwise false
	 */
	public boolean getModel(ReadableContainer tcmXMLCon, final FieldID fid) {
	    return loadModel(tcmXMLCon, fid, true);
	}

    /**
     *
     * get tcm models from a List of model targets in models.zip file
     *
     * @param tcmXMLCon data source
     * @param entryList tcm models to be got
     * @return true for all models found otherwise false
     */
    public boolean getModels(ReadableContainer tcmXMLCon, final List<FieldID> entryList) {

        boolean result = false;
        if (entryList.size() > 0) {
            result = true;
            tcmXMLCon.open();
            for (FieldID fid : entryList) {
                // Every target is still loaded after a miss; the result just stays false.
                if (!loadModel(tcmXMLCon, fid, false) && result) {
                    result = false;
                }
            }
            IOUtils.close(new Closeable[]{tcmXMLCon});
        }

        return result;
    }

    /**
     *
     * get tcm models from a Set of model targets in models.zip file
     *
     * @param tcmXMLCon data source
     * @param entrySet tcm models to be got
     * @return true for all models found otherwise false
     */
    public boolean getModels(ReadableContainer tcmXMLCon, final Set<FieldID> entrySet) {

        boolean result = true;

        // remove models loaded previously but not wanted
        final Set<FieldID> tcmSet = tcmModels.keySet();
        final Set<FieldID> arSet = arModels.keySet();
        // Snapshot taken before removal, so wanted models already loaded are not read again at the
        // step below.
        Set<FieldID> allSet = new HashSet<FieldID>(tcmSet.size()+arSet.size());
        allSet.addAll(tcmSet);
        allSet.addAll(arSet);
        Set<FieldID> allSetCopy = new HashSet<FieldID>(allSet);
        allSetCopy.removeAll(entrySet);
        for (FieldID fid : allSetCopy) {
            tcmModels.remove(fid);
            arModels.remove(fid);
        }

        // get the models not loaded in memory yet
        Set<FieldID> entrySetCopy = new HashSet<FieldID>(entrySet);
        entrySetCopy.removeAll(allSet);
        // When nothing new is needed the container is never opened and the result stays true.
        if (entrySetCopy.size() > 0) {
            tcmXMLCon.open();
            for (FieldID fid : entrySetCopy) {
                if (!loadModel(tcmXMLCon, fid, false) && result) {
                    result = false;
                }
            }
            IOUtils.close(new Closeable[]{tcmXMLCon});
        }

        return result;
    }

    /**
     *
     * get all model targets
     *
     * @return model targets loaded
     */
    public Set<FieldID> getModelIDs() {

        final Set<FieldID> tcmSet = tcmModels.keySet();
        final Set<FieldID> arSet = arModels.keySet();
        Set<FieldID> allSet = new HashSet<FieldID>(tcmSet.size()+arSet.size());
        allSet.addAll(tcmSet);
        allSet.addAll(arSet);

        return allSet;
    }

    /**
     * 
     * get a tcm model containing a predictor
     * 
     * @param predictorID
     * @return the tcm model containing the predictor or null
     */
	public TCMScoreModel getTCMModelfromPredictor(FieldID predictorID) {

		TCMScoreModel tcmModel = null;

		Set<FieldID> keySet = tcmModels.keySet();
		FieldID modelID;

		for (Iterator<FieldID> iterator = keySet.iterator(); iterator.hasNext();) {

			modelID = iterator.next();

			if (tcmModels.get(modelID).containPreditor(predictorID)) {
				tcmModel = tcmModels.get(modelID);
				break;
			}
		}

		return tcmModel;
	}

   /**
    * 
    * get tcm models for a target list from a add entryName in models.zip file
    * 
    * @param tcmXMLCon
    * @param entryName
    * @param targetList
    * @return size of all models
    */
   public int getModels(ReadableContainer tcmXMLCon, String entryName, List<String> targetList) {
   
       // entryName must be "xxx.xml" with ext name with no check by the API for the validity of a file, xxx.xml
       this.arModels.clear();
       this.tcmModels.clear();

       tcmXMLCon.open();
       List<TCMScoreModel> tcmModels = new ArrayList<TCMScoreModel>(0);
       List<ARScoreModel> arModels = new ArrayList<ARScoreModel>(0);
       log.debug("TCM XML File: " + entryName);
        
       ContainerReadEntry entry = tcmXMLCon.getEntry(entryName);
       if (entry != null) {
           InputStream inputstream = entry.getData();
           if (inputstream != null) {
               ModelFactory.createModels(inputstream, builtModelVarList, tcmModels, arModels);
               for (final TCMScoreModel tcmModel: tcmModels) {
                   if (targetList.contains(tcmModel.getTargetName().toString())) {
                       if (log.isDebugEnabled()) {
                           log.debug("TCM model name:" + tcmModel.getTargetName());
                       }
                       addTCMModel(tcmModel);
                   }

               }
           }
           IOUtils.close(new Closeable[]{inputstream});
       }

       IOUtils.close(new Closeable[]{tcmXMLCon});
       // Returns the size of the local parsed list, not the number of models kept after filtering.
       return tcmModels.size();
   }

	/**
	 * 
	 * @return the excludedTargetList
	 */
	public List<FieldID> getExcludedTargetList() {
		return excludedTargetList;
	}

	/**
	 * 
	 * @param excludedTargetList the excludedTargetList to set
	 */
	public void setExcludedTargetList(List<FieldID> excludedTargetList) {
		this.excludedTargetList = excludedTargetList;
	}

	/**
	 *
	 * get a tcm model for a specific target field id from models.zip file
	 *
	 * @param tcmXMLCon
	 * @param fid
     * @param isOpenContainer if true, the container is opened before and closed after reading
	 * @return true for found a model otherwise false
	 */

	private boolean loadModel(ReadableContainer tcmXMLCon, final FieldID fid, boolean isOpenContainer) {

	    if (tcmXMLCon == null) return false;

        boolean result = false;
        // Only opened here when asked; batch callers open once and pass false.
        if (isOpenContainer) tcmXMLCon.open();
        final String name = fid.toString() + ".xml";

        List<TCMScoreModel> tcmModels = new ArrayList<TCMScoreModel>(0);
        List<ARScoreModel> arModels = new ArrayList<ARScoreModel>(0);

        log.debug("TCM XML File: " + name);

        ContainerReadEntry entry = tcmXMLCon.getEntry(name);
        if (entry != null) {
            InputStream inputstream = entry.getData();
            if (inputstream != null) {
                ModelFactory.createModels(inputstream, builtModelVarList, tcmModels, arModels, false);
                addTCMModels(tcmModels);
                addARModels(arModels);

                result = tcmModels.isEmpty() ? arModels.isEmpty() ? false : true : true;
            }
        }
        if (isOpenContainer) IOUtils.close(new Closeable[]{tcmXMLCon});
        return result;
	}

}
