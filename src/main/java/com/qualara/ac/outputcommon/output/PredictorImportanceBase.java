/*
 * Holds predictor names and importances and turns them into an output tree leaf in generate.
 * generate first picks a warning key from the notification container and the data, normalizing the
 * importances along the way; with a warning, it returns a message-only leaf. Otherwise it renders
 * a template with this object as its context for the default item name, or a JSON document shaped
 * for PredImpJSGenerator. The notification field read by generate is assigned in
 * PredictorImportance.extract, not here.
 */
package com.qualara.ac.outputcommon.output;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.data.PredictorInfo;
import com.qualara.ac.outputcommon.data.PredictorTranslations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * base class of predictor importance bar chart output item
 */
@SuppressWarnings("unchecked")
public class PredictorImportanceBase implements GeneratorBase {
    /**
     * Parallel lists in which index i describes one predictor. generate rescales the importances
     * in place and, in its JSON branch, replaces predictorNames with a reordered list.
     */
    protected List<String> predictorNames = new ArrayList<String>();
    protected List<Double> predictorImportances = new ArrayList<Double>();
    protected boolean isMoreThanTen;
    protected Notification notification;
    protected String warningMsgKey;
    
    /**
     * Compared by reference in generate; with this default value, the template branch is taken.
     */
    protected String itemName = "PredictorImportance";
    protected String vmName = "PredictorImportance.vm";
    protected LeafJson.JSON_TYPE visItemType = LeafJson.JSON_TYPE.visualization;
    /**
     * Created once per instance, so each JSON generation overwrites its keys in the same object.
     */
    protected JSONObject mPredictorInformation =  new JSONObject();
    protected JSONObject mPredictorImportanceJSON = null;
    /**
     * Set from the PMML by this class's extract and passed to PredictorInfo for the dictionary
     * part of the JSON; stays null when no PMML was found.
     */
    protected DataDictionary mDictionary= null;


    public List<String> getPredictorNames() {
        return predictorNames;
    }

    public void setPredictorNames(List<String> predictorNames) {
        this.predictorNames = predictorNames;
    }

    public List<Double> getPredictorImportances() {
        return predictorImportances;
    }

    public void setPredictorImportances(List<Double> predictorImportances) {
        this.predictorImportances = predictorImportances;
    }
    
    /**
     * True when more than ten nonzero predictors were collected, as decided in
     * PredictorImportance.extract.
     */
    public boolean isNeedFootnote() {
        return isMoreThanTen;
    }


    /**
     * Only records the PMML data dictionary, and returns true even when there is no PMML.
     */
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)throws OutputMessageException {
        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);

         
        if (pmml != null) {
            mDictionary = pmml.getDataDictionary();
        }
        
        return true;        
    }

    public Boolean validate() {
        return true;
    }

    /**
     * Warnings are checked in priority order. Notification key AEQLE0020W selects OC_PI_0001E.
     * Otherwise AEQTE0001E, empty lists or all-equal importances each select OC_PI_0002E.
     */
    public NodeBase generate(OutputSettingBase outputSettings) {       
        LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(outputSettings.getClientLocale());
        OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
        
        this.warningMsgKey = "";
        if (this.notification.getValueByKey("AEQLE0020W").size() > 0) {
            this.warningMsgKey = "OC_PI_0001E";
        }
        else if (this.notification.getValueByKey("AEQTE0001E").size() > 0) {
            this.warningMsgKey = "OC_PI_0002E";
        }
        else if(this.predictorImportances.isEmpty() || this.predictorNames.isEmpty()){
            this.warningMsgKey = "OC_PI_0002E";
        
        } else {
            //normalize the range of importance values
            if(this.predictorImportances.size()>1){
                Boolean allSame = true;
                Double first = this.predictorImportances.get(0);
                Double sum = first;
                for(int idx = 1;idx < this.predictorImportances.size();idx++) {
                    sum += this.predictorImportances.get(idx);
                    if(first.doubleValue() != this.predictorImportances.get(idx).doubleValue()){
                        allSame = false;
                    }
                }
                
                for(int idx = 0;idx < this.predictorImportances.size();idx++) {
                    this.predictorImportances.set(idx,this.predictorImportances.get(idx)/sum);
                }
                // All-equal importances are reported with the same key as missing data, so no
                // chart is built for them.
                if(allSame){
                    this.warningMsgKey = "OC_PI_0002E";
                }
            }
        }
        // With a warning, the leaf carries only the key mapped to its localized text and no chart
        // JSON.
        if(this.warningMsgKey.length() > 0){
            Map<String,String> msgMap = new HashMap<>();
            msgMap.put(this.warningMsgKey,generator.getProcessor().process(this.warningMsgKey));
            return new LeafJson(this.itemName, this.visItemType, this.itemName,null,null,msgMap);
        }
        
        String json;
        if(this.itemName == "PredictorImportance"){
            // The template receives this object, so it can call public getters such as
            // getPredictorNames and isNeedFootnote.
            json = generator.Generator("com/qualara/ac/outputcommon/vm/" + this.vmName, this);
            
        }
        else {
            try {
                mPredictorImportanceJSON = new JSONObject();
                mPredictorImportanceJSON.put("itemId","predImp");
                mPredictorImportanceJSON.put("itemJSImplType","Brunel");
                mPredictorImportanceJSON.put("className","com.qualara.ac.outputcommon.output.PredImpJSGenerator");
                mPredictorImportanceJSON.put("title",localizationProcessor.process("Predictor_Importance"));
                mPredictorImportanceJSON.put("predictorFieldLabel",localizationProcessor.process("Predictor"));
                mPredictorImportanceJSON.put("importanceFieldLabel",localizationProcessor.process("Importance"));
                // Predictors are keyed by name. A name without a matching importance gets an
                // object with no importance entry.
                JSONObject jsonPredictors = new JSONObject();
                for(int pNameIdx = 0; pNameIdx < this.predictorNames.size(); pNameIdx++) {
                    JSONObject predictorJSON = new JSONObject();
                    if(pNameIdx< this.predictorImportances.size()) {
                        predictorJSON.put("importance",this.predictorImportances.get(pNameIdx));
                    }

                    jsonPredictors.put(this.predictorNames.get(pNameIdx),predictorJSON);
                }
                mPredictorInformation.put("predictors",jsonPredictors);
                // Names are reordered by importance only after the predictors object is filled, so
                // the map pairs each name with its own value while order lists them by rank. The
                // predictorNames field is replaced by the sorted list.
                List<Integer> sortIndexTemp= Sort.getsortindex(this.predictorImportances);

                this.predictorNames = Sort.sortByIndex(this.predictorNames,sortIndexTemp);
                JSONArray order = new JSONArray();
                for(String name:this.predictorNames ) {
                    order.add(name);
                }
                mPredictorInformation.put("order",order);
                // PredictorInfo builds per-predictor entries from mDictionary; PredImpJSGenerator
                // later reads displayName and values from these entries.
                PredictorInfo pi= new PredictorInfo(this.predictorNames);
                pi.setDictionary(mDictionary);
                JSONObject predictorDictionary= pi.getPredictorsAsJSON();
                mPredictorInformation.put("dictionary",predictorDictionary);
                PredictorTranslations pt = new PredictorTranslations(localizationProcessor);
                mPredictorInformation.put("i18n",pt.getTranslationsObject());
                mPredictorImportanceJSON.put("predictorInformation",mPredictorInformation);
                // On a serialization failure, the stack trace is printed and null is returned
                // instead of a leaf.
                json = mPredictorImportanceJSON.serialize();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            
        }
        
        

        return new LeafJson(this.itemName, this.visItemType, this.itemName, json, null);
    }


}
