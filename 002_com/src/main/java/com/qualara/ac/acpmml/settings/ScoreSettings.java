package com.qualara.ac.acpmml.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNScoreSettings;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A simple object to bundle score operation settings
 */
public class ScoreSettings implements Cloneable 
{
  // output all settings are off by default
  protected boolean bOutputInputData = false;
  protected boolean bOutputContainer = false;
  protected boolean bModelCapabilities = false;
  protected boolean bOutputAll = false;

  // output specified settings are on by default
  protected boolean bPrediction = true;
  protected boolean bProbability = false;
  protected boolean bProbabilityCategory = false;
  protected boolean bConfidence = true;
  protected boolean bStandardDeviation = false;
  protected boolean bPropensity = false;
  protected boolean bRawPropensity = false;
  protected boolean bNodeID = false;
  protected boolean bOutputIntNodeID = false;
  protected boolean bCumHazard = false;
  protected boolean bNeighbor = false;
  protected boolean bDistance = false;
  protected boolean bOthers = false;
  protected boolean bEnsemble = true;
  protected boolean bBaseModels = false;
  protected boolean bReferenceModel = false;
  
  protected int maxPredictions = 3;
  protected int maxCategories = 25;
  protected ConfidencePolicy confidencePolicy = ConfidencePolicy.onProbability;
  /**
   * This default of 0.05 is kept when "confidenceLevel" is absent. setConfidenceLevel can change
   * it afterwards.
   */
  protected double confidenceLevel = 0.05;
  /**
   * Integer.MAX_VALUE is kept when "futureTimeSteps" is absent, so consumers see the largest int
   * unless a count is supplied.
   */
  protected int futureTimeStepsForSTPAndPPM = Integer.MAX_VALUE;
  protected boolean bTurnOffIntervalsForSTPAndPPM = false;
  
  protected boolean bKohonenX = true;
  protected boolean bKohonenY = true; 
  
  protected AdScoreMethodType adScoreMethod = AdScoreMethodType.FLAG_AND_SCORE;
  protected double adAnomalyIndexCutoff = 0; 
  protected boolean bAdSupressNonAnomalousRecords = false;
  protected int adNumAnomalyFields = 3;
  
  /**
   * These two have no initializer, so Java defaults them to 0 and false until a parameter or a
   * setter assigns them.
   */
  protected int numberOfTopContributors;
  protected boolean isTopContributions;
  
  protected AssocRuleCriterionType assocRuleCriterionType = AssocRuleCriterionType.Confidence;
  protected boolean assocRepeatPredications = false;
  protected boolean assocEqualBasket = false;
  protected AssocCheckBasketType assocCheckBasket = AssocCheckBasketType.IsOutsideBasket;
  protected boolean assocIsOutputOrigInterval = false;
  protected boolean assocIsOnlyTrueForFlag = true;
  protected boolean assocIsOnlyOutputValue = false;
  /**
   * This map is filled by the Parameters constructor and can be replaced wholesale by
   * setAssocNameTable.
   */
  protected HashMap<String, Tuple2<String, String> > assocNameTable = new HashMap<String, Tuple2<String, String> >();

  protected double fdSLRandomization = 0.0;
  /**
   * This seed is kept when "selflearningRandomSeed" is absent, so runs without that key use the
   * same seed each time.
   */
  protected int fnSLRandomSeed = 876547;
  protected String selflearningSort = "descending";
  /**
   * This is null unless the constructor finds "selflearningTargetFields".
   */
  protected List<String> selflearningTargetFields;
  protected boolean bSelflearningReliability = true;
  
  /**
   * This is null unless setKNNSettings is called, because no constructor assigns it.
   */
  protected KNNScoreSettings knnSettings;
  
  protected boolean bCaseLabel = false;
  protected boolean bRuleSetFirstID = true;
  protected boolean bRuleSetDLProbability = true;
  
  protected boolean bWeightedInputs = false;
  
  /**
   * Every field keeps its initializer value, and knnSettings and selflearningTargetFields stay
   * null.
   */
  public ScoreSettings() {
  }
  
  /**
   * Builds the settings from analytic framework parameters. Optional keys that are absent leave
   * the field initializer values in place.
   */
  public ScoreSettings(Parameters parameters) {
    
    // The first block of reads has no hasParam guard, so each of these keys is read from the
    // parameters every time. The field initializers above only act as defaults for the no-argument
    // constructor.
    ParamParser parser = ParamParser.getParser(parameters);

    bOutputInputData = parser.getBool("isOutputInputData");
    bOutputContainer = parser.getBool("isOutputContainer");
    bModelCapabilities = parser.getBool("isModelCapabilities");
    bOutputAll = parser.getBool("isOutputAll");
    
    bPrediction = parser.getBool("isPrediction");
    bProbability = parser.getBool("isProbability");
    bProbabilityCategory = parser.getBool("isProbabilityCategory");
    bConfidence = parser.getBool("isConfidence");
    bStandardDeviation = parser.getBool("isStandardDeviation");
    bPropensity = parser.getBool("isPropensity");
    bRawPropensity = parser.getBool("isRawPropensity");
    bNodeID = parser.getBool("isNodeID");
    bCumHazard = parser.getBool("isCumHazard");
    bNeighbor = parser.getBool("isNeighbor");
    bDistance = parser.getBool("isDistance");
    bOthers = parser.getBool("isOthers");
    bEnsemble = parser.getBool("isEnsemble");
    bBaseModels = parser.getBool("isBaseModels");
    bReferenceModel = parser.getBool("isReferenceModel");

    maxPredictions = parser.getInt("maxPredictions");
    maxCategories = parser.getInt("maxCategories");
    // The policy comes from the "confidenceBasedOn" string through ConfidencePolicy.fromString.
    // The same conversion is used for adScoreMethod, assocRuleCriterion and assocCheckBasket
    // below, but only when those keys are present.
    confidencePolicy = ConfidencePolicy.fromString(parser.getString("confidenceBasedOn"));
    
    if (parser.hasParam("confidenceLevel")) {
        confidenceLevel = parser.getDouble("confidenceLevel");
    }

    if (parser.hasParam("futureTimeSteps")) {
      futureTimeStepsForSTPAndPPM = parser.getInt("futureTimeSteps");
    }
    
    if (parser.hasParam("turnOffIntervals")) {
      bTurnOffIntervalsForSTPAndPPM = parser.getBool("turnOffIntervals");
    }
    
    if (parser.hasParam("isKohonenX"))
      bKohonenX = parser.getBool("isKohonenX");

    if (parser.hasParam("isKohonenY"))
      bKohonenY = parser.getBool("isKohonenY");
    
    if (parser.hasParam("isCaseLabel"))
      bCaseLabel = parser.getBool("isCaseLabel");

    // AD
    if (parser.hasParam("adScoreMethod")) {
        // The method is converted from its string with AdScoreMethodType.fromString. When the key
        // is absent, FLAG_AND_SCORE is kept.
        adScoreMethod = AdScoreMethodType.fromString(parser.getString("adScoreMethod"));
    }
    
    if (parser.hasParam("adAnomalyIndexCutoff"))
      adAnomalyIndexCutoff = parser.getDouble("adAnomalyIndexCutoff");

    if (parser.hasParam("adSupressNonAnomalousRecords"))
      bAdSupressNonAnomalousRecords = parser.getBool("adSupressNonAnomalousRecords");
    
    if (parser.hasParam("adNumAnomalyFields"))
      adNumAnomalyFields = parser.getInt("adNumAnomalyFields");
    
    if (parser.hasParam("adSupressNonAnomalousRecords"))
        bAdSupressNonAnomalousRecords = parser.getBool("adSupressNonAnomalousRecords");
    
    if (parser.hasParam("numberOfTopContributors")) {
        numberOfTopContributors = parser.getInt("numberOfTopContributors");
    }
    
    if (parser.hasParam("isTopContributions")) {
        isTopContributions = parser.getBool("isTopContributions");
    }
    
    // The key is spelled "isOutputIntNodeId" with a lowercase "d", unlike the field and getter
    // names.
    if (parser.hasParam("isOutputIntNodeId")) {
      bOutputIntNodeID = parser.getBool("isOutputIntNodeId");
    }    
    
    // Association rule algorithm
    if (parser.hasParam("assocRuleCriterion")) {
      // The criterion is converted with AssocRuleCriterionType.fromString. When the key is absent,
      // Confidence is kept.
      assocRuleCriterionType = AssocRuleCriterionType.fromString(parser.getString("assocRuleCriterion"));
    }
    
    if (parser.hasParam("assocRepeatPredications")) {
        assocRepeatPredications = parser.getBool("assocRepeatPredications");
    }
    
    // The parameter key is "assocEqualsBasket", which differs from the field name, so renaming
    // either one must keep this key string.
    if (parser.hasParam("assocEqualsBasket")) {
      assocEqualBasket = parser.getBool("assocEqualsBasket");
    }

    if (parser.hasParam("assocCheckBasket")) {
      // The basket check is converted with AssocCheckBasketType.fromString. When the key is
      // absent, IsOutsideBasket is kept.
      assocCheckBasket = AssocCheckBasketType.fromString(parser.getString("assocCheckBasket"));
    }

    if (parser.hasParam("assocIsOnlyTrueForFlag")) {
      assocIsOnlyTrueForFlag = parser.getBool("assocIsOnlyTrueForFlag");
    }

    if (parser.hasParam("assocIsOnlyOutputValue")) {
      assocIsOnlyOutputValue = parser.getBool("assocIsOnlyOutputValue");
    }
    
    if(parser.hasParam("assocNameTable")) {
        // The name table is read from the raw Parameters rather than through the parser. Each list
        // element must be a StructParamValue whose "name", "originalName" and "predicate" members
        // hold StringParamValues, otherwise a cast fails.
        ListParamValue table = (ListParamValue)parameters.getParameter("assocNameTable").getValue();
        Iterator<ParamValue> iter = table.iterator();
        while(iter.hasNext()) {
            StructParamValue item = (StructParamValue) iter.next();
            
            Parameter namePara = item.get("name");
            String name = ((StringParamValue)namePara.getValue()).getValue();
            
            Parameter originalNamePara = item.get("originalName");
            String original = ((StringParamValue)originalNamePara.getValue()).getValue();            
            
            Parameter predictionPara = item.get("predicate");
            String predict = ((StringParamValue)predictionPara.getValue()).getValue();
            
            // Entries go into the map created by the field initializer. If two items share a name,
            // the later one replaces the earlier. The tuple holds the original name first and the
            // predicate second.
            assocNameTable.put(name, new Tuple2<String, String>(original, predict));
        }   

    }
    
    if (parser.hasParam("assocIsOutputOrigInterval")) {
        assocIsOutputOrigInterval = parser.getBool("assocIsOutputOrigInterval");
    }

    if (parser.hasParam("selflearningRandomization")) {
      fdSLRandomization = parser.getDouble("selflearningRandomization");
    }

    if (parser.hasParam("selflearningRandomSeed")) {
      fnSLRandomSeed = parser.getInt("selflearningRandomSeed");
    }

    // This is stored as a free string with no check against a fixed set of values. It defaults to
    // "descending".
    if (parser.hasParam("selflearningSort")) {
      selflearningSort = parser.getString("selflearningSort");
    }

    // When this key is absent, selflearningTargetFields stays null, so callers of
    // getSelflearningTargetFields must handle null.
    if (parser.hasParam("selflearningTargetFields")) {
      selflearningTargetFields = parser.getStringList("selflearningTargetFields");
    }

    if (parser.hasParam("selflearningReliability")) {
      bSelflearningReliability = parser.getBool("selflearningReliability");
    }
    
    // These ruleset keys use hyphens, unlike the camel-case keys used elsewhere.
    if (parser.hasParam("ruleset-firstid")) {
      bRuleSetFirstID = parser.getBool("ruleset-firstid");
    }

    if (parser.hasParam("ruleset-dl-probability")) {
      bRuleSetDLProbability = parser.getBool("ruleset-dl-probability");
    }
    
    // The key "isOutputWeightedInputs" is matched by isOutputWeightedInputs(), while the field is
    // named bWeightedInputs.
    if (parser.hasParam("isOutputWeightedInputs")) {
      bWeightedInputs = parser.getBool("isOutputWeightedInputs");
    }
  }
  
  @Override
  public Object clone()
    throws CloneNotSupportedException
  {
    // This is a shallow copy from Object.clone. The copy shares assocNameTable,
    // selflearningTargetFields and knnSettings with the source, so mutating one of them is visible
    // through both objects.
    return super.clone();
  }
  
  
  /**
   * If the input data will be copied to output table
   * @return true if the input data will be copied to output table
   */
  public boolean isOutputInputData() {
    return bOutputInputData;
  }

  /**
   * If Container is requested in output
   * @return true if Container is requested in output
   */
  public boolean isOutputContainer() {
    return bOutputContainer;
  }

  /**
   * If Model Capabilities is requested in output
   * @return true if Model Capabilities is requested in output
   */
  public boolean isModelCapabilities() {
    return bModelCapabilities;
  }

  /**
   * If All Fields is requested in output
   * @return true if All Fields is requested in output
   */
  public boolean isOutputAll() {
    return bOutputAll;
  }

  /**
   * If Prediction is requested in output
   * @return true if Prediction is requested in output
   */
  public boolean isOutputPrediction() {
    return bPrediction;
  }

  /**
   * If Probability is requested in output
   * @return true if Probability is requested in output
   */
  public boolean isOutputProbability() {
    return bProbability;
  }

  /**
   * If Probability Category is requested in output
   * @return true if Probability Category is requested in output
   */
  public boolean isOutputProbabilityCategory() {
    return bProbabilityCategory;
  }

  /**
   * If Confidence is requested in output
   * @return true if Confidence is requested in output
   */
  public boolean isOutputConfidence() {
    return bConfidence;
  }

  /**
   * If Standard Deviation is requested in output
   * @return true if Standard Deviation is requested in output
   */
  public boolean isOutputStandardDeviation() {
    return bStandardDeviation;
  }

  /**
   * If Propensity is requested in output
   * @return true if Propensity is requested in output
   */
  public boolean isOutputPropensity() {
    return bPropensity;
  }

  /**
   * If Raw Propensity is requested in output
   * @return true if Raw Propensity is requested in output
   */
  public boolean isOutputRawPropensity() {
    return bRawPropensity;
  }

  /**
   * If Node ID is requested in output
   * @return true if Node ID is requested in output
   */
  public boolean isOutputNodeID() {
    return bNodeID;
  }
  
  /**
   * If Int Node ID is requested in output
   * @return true if Int Node ID is requested in output
   */
  public boolean isOutputIntNodeID() {
      return bOutputIntNodeID;
  }  

  /**
   * If Cumulative Hazard is requested in output
   * @return true if Cumulative Hazard is requested in output
   */
  public boolean isOutputCumHazard() {
    return bCumHazard;
  }

  /**
   * If Neighbor is requested in output
   * @return true if Neighbor is requested in output
   */
  public boolean isOutputNeighbor() {
    return bNeighbor;
  }

  /**
   * If Distance is requested in output
   * @return true if Distance is requested in output
   */
  public boolean isOutputDistance() {
    return bDistance;
  }

  /**
   * If Others is requested in output
   * @return true if Others is requested in output
   */
  public boolean isOutputOthers() {
    return bOthers;
  }

  /**
   * If Ensemble is requested in output 
   * @return true if Ensemble is requested in output
   */
  public boolean isOutputEnsemble() {
    return bEnsemble;
  }

  /**
   * If Base Models is requested in output
   * @return true if Base Models is requested in output
   */
  public boolean isOutputBaseModels() {
    return bBaseModels;
  }
  
  public boolean isOutputReferenceModel() {
    return bReferenceModel;
  }

  
  public int getMaxPredictions() {
    return maxPredictions;
  }
  
  /**
   * The lowercase "m" in this getter name is part of its public name, so callers use
   * getmaxCategories.
   */
  public int getmaxCategories() {
    return maxCategories;
  }
  
  /**
   * Return the confidence policy of the output confidence score
   * @return the confidence policy of the output confidence score
   */
  public ConfidencePolicy getConfidencePolicy() {
    return this.confidencePolicy;
  }
  
  public int getFutureTimeStepsForSTPAndPPM() {
    return futureTimeStepsForSTPAndPPM;
  }
  
  /**
   * This returns the same field as getConfidenceLevel, so both getters reflect setConfidenceLevel.
   */
  public double getConfidenceLevelForSTPAndPPM() {
	return confidenceLevel;
  }
  
  public void setConfidenceLevel(double level) {
	  this.confidenceLevel = level;
  }
  public double getConfidenceLevel() {
	  return this.confidenceLevel;
  }
  
  public boolean isTurnOffIntervalsForSTPAndPPM() {
    return bTurnOffIntervalsForSTPAndPPM;
  }

  /**
   * Return true if output Kohonen Neuron X coordinate
   * @return true if output Kohonen Neuron X coordinate
   */
  public boolean isOutputKohonenX() {
    return bKohonenX;
  }  

  /**
   * Return true if output Kohonen Neuron Y coordinate
   * @return true if output Kohonen Neuron Y coordinate
   */
  public boolean isOutputKohonenY() {
    return bKohonenY;
  }  

  public boolean isCaseLabel() {
    return bCaseLabel;
  }
  
  /**
   * Returns the anomaly score method
   * @return  the anomaly score method
   */
  public AdScoreMethodType getAdScoreMethod() {
      return adScoreMethod;
  }

  /**
   * Returns the anomaly index cutoff value
   * @return the anomaly index cutoff value
   */
  public double getAdAnomalyIndexCutoff() {
    return adAnomalyIndexCutoff;
  }

  /**
   * Returns true if suppression of non-anomalous records is specified
   * @return true if suppression of non-anomalous records is specified
   */
  public boolean isAdSupressNonAnomalousRecords() {
    return bAdSupressNonAnomalousRecords;
  }  

  /**
   * Returns the number of anomaly key fields specified
   * @return the number of anomaly key fields specified
   */
  public int getAdNumAnomalyFields() {
    return adNumAnomalyFields;
  }    
  
  public int getNumberOfTopContributors() {
      return numberOfTopContributors;
    }

    /**
     * This setter can override the value read from "numberOfTopContributors" after construction.
     */
    public void setNumberOfTopContributors(int numberOfTopContributors) {
        this.numberOfTopContributors = numberOfTopContributors;
    }

    public boolean isOutputTopContributions() {
        return isTopContributions;
    }

    /**
     * This setter can override the value read from "isTopContributions" after construction.
     */
    public void setTopContributions(boolean isTopContributions) {
        this.isTopContributions = isTopContributions;
    }
  
  public AssocRuleCriterionType getAssocRuleCriterion() {
      return assocRuleCriterionType;
  }

  
  public boolean isAssocIsEqualBasket() {
    return assocEqualBasket;
  }     

  public AssocCheckBasketType getAssocCheckBasketType() {
    return assocCheckBasket;
  }

  public boolean isAssocIsOnlyTrueForFlag() {
    return assocIsOnlyTrueForFlag;
  }

  public boolean isAssocIsOnlyOutputValue() {
    return assocIsOnlyOutputValue;
  }

  public double getFdSLRandomization() {
    return fdSLRandomization;
  }

  public int getFnSLRandomSeed() {
    return fnSLRandomSeed;
  }

  public String getSelflearningSort() {
    return selflearningSort;
  }

  /**
   * Returns the stored list itself, which may be null.
   */
  public List<String> getSelflearningTargetFields() {
    return selflearningTargetFields;
  }
  
  public boolean getSelflearningReliability() {
    return bSelflearningReliability;
  }

  public void setKNNSettings(KNNScoreSettings settings) {
      knnSettings = settings;
  }
  
  public KNNScoreSettings getKNNSettings() {
      return knnSettings;
  }
  
  public boolean isRuleSetFirstID() {
      return bRuleSetFirstID;
  }
  
  public boolean isRuleSetDLProbability() {
      return bRuleSetDLProbability;
  }
  
  /**
   * This is the only public setter for an output flag, so isOutputProbabilityCategory can change
   * after construction.
   */
  public void setbProbabilityCategory(boolean bProbabilityCategory) {
    this.bProbabilityCategory = bProbabilityCategory;
  }
  
  public boolean isAssocRepeatPredications() {
      return assocRepeatPredications;
  }

public void setAssocRepeatPredications(boolean assocRepeatPredications) {
    this.assocRepeatPredications = assocRepeatPredications;
}

public boolean isAssocIsOutputOrigInterval() {
    return assocIsOutputOrigInterval;
}

public void setAssocIsOutputOrigInterval(boolean assocIsOutputOrigInterval) {
    this.assocIsOutputOrigInterval = assocIsOutputOrigInterval;
}

/**
 * Returns the live map, not a copy, so changes made through it alter these settings and any clone
 * that shares the map.
 */
public HashMap<String, Tuple2<String, String>>  getAssocNameTable() {
    return assocNameTable;
}

/**
 * Stores the given reference as is. Later changes to the caller's map show up here, and null is
 * kept as given.
 */
public void setAssocNameTable(HashMap<String, Tuple2<String, String>> assocNameTable) {
    this.assocNameTable = assocNameTable;
}

public boolean isOutputWeightedInputs() {
  return bWeightedInputs;
}

/**
 * knnSettings and assocNameTable are rendered through their own toString, and knnSettings prints
 * as "null" when unset.
 */
@Override
public String toString() {
    return "ScoreSettings [bOutputInputData=" + bOutputInputData + ", bOutputContainer=" + bOutputContainer
            + ", bModelCapabilities=" + bModelCapabilities + ", bOutputAll=" + bOutputAll + ", bPrediction="
            + bPrediction + ", bProbability=" + bProbability + ", bProbabilityCategory=" + bProbabilityCategory
            + ", bConfidence=" + bConfidence + ", bStandardDeviation=" + bStandardDeviation + ", bPropensity="
            + bPropensity + ", bRawPropensity=" + bRawPropensity + ", bNodeID=" + bNodeID + ", bOutputIntNodeID="
            + bOutputIntNodeID + ", bCumHazard=" + bCumHazard + ", bNeighbor=" + bNeighbor + ", bDistance="
            + bDistance + ", bOthers=" + bOthers + ", bEnsemble=" + bEnsemble + ", bBaseModels=" + bBaseModels
            + ", bReferenceModel=" + bReferenceModel + ", maxPredictions=" + maxPredictions + ", maxCategories="
            + maxCategories + ", confidencePolicy=" + confidencePolicy + ", confidenceLevel=" + confidenceLevel
            + ", futureTimeStepsForSTPAndPPM=" + futureTimeStepsForSTPAndPPM + ", bTurnOffIntervalsForSTPAndPPM="
            + bTurnOffIntervalsForSTPAndPPM + ", bKohonenX=" + bKohonenX + ", bKohonenY=" + bKohonenY
            + ", adScoreMethod=" + adScoreMethod + ", adAnomalyIndexCutoff=" + adAnomalyIndexCutoff
            + ", bAdSupressNonAnomalousRecords=" + bAdSupressNonAnomalousRecords + ", adNumAnomalyFields="
            + adNumAnomalyFields + ", numberOfTopContributors=" + numberOfTopContributors + ", isTopContributions="
            + isTopContributions + ", assocRuleCriterionType=" + assocRuleCriterionType
            + ", assocRepeatPredications=" + assocRepeatPredications + ", assocEqualBasket=" + assocEqualBasket
            + ", assocCheckBasket=" + assocCheckBasket + ", assocIsOutputOrigInterval=" + assocIsOutputOrigInterval
            + ", assocIsOnlyTrueForFlag=" + assocIsOnlyTrueForFlag + ", assocIsOnlyOutputValue="
            + assocIsOnlyOutputValue + ", assocNameTable=" + assocNameTable + ", fdSLRandomization="
            + fdSLRandomization + ", fnSLRandomSeed=" + fnSLRandomSeed + ", selflearningSort=" + selflearningSort
            + ", selflearningTargetFields=" + selflearningTargetFields + ", bSelflearningReliability="
            + bSelflearningReliability + ", knnSettings=" + knnSettings + ", bCaseLabel=" + bCaseLabel
            + ", bRuleSetFirstID=" + bRuleSetFirstID + ", bRuleSetDLProbability=" + bRuleSetDLProbability
            + ", bWeightedInputs=" + bWeightedInputs + "]";
}

}
