/*
 * Holds the options that steer scoring output: which result columns to emit, count limits such as
 * predictions or categories, and settings for anomaly, association-rule, self-learning, rule-set,
 * nearest-neighbour, threading and sampling behaviour. Each field starts from the default in its
 * declaration. The Parameters constructor overwrites only the fields whose key is present, so a
 * parameter set with none of these keys leaves the same state as the no-argument constructor.
 * Callers then read values through getters and may change them through setters. clone gives a
 * separate object whose map, list and KNN settings are still the same objects as the source's.
 */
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Cloneable keeps the inherited Object.clone from throwing. Serializable also needs the referenced
 * map, list and KNN settings to be serializable when they are non-null. No field is final, so any
 * setter may change an instance after construction.
 */
public class ScoreSettings implements Cloneable, Serializable {
    /**
     * The switches in this block default to false, so their outputs appear only when a parameter
     * or setter turns them on.
     */
    protected boolean bOutputInputData = false;
    protected boolean bOutputContainer = false;
    protected boolean bModelCapabilities = false;

    /**
     * Of this group only prediction and confidence start enabled; output-all, probability and
     * probability category start off.
     */
    protected boolean bOutputAll = false;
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
    /**
     * Ensemble output here and treating invalid values as missing below are the only switches in
     * this block that start enabled.
     */
    protected boolean bEnsemble = true;
    protected boolean bBaseModels = false;
    protected boolean bReferenceModel = false;
    protected boolean bTreatInvalidValueAsMissing = true;

    /**
     * Both limits are plain ints with no range check in this class, so a parameter or setter can
     * store zero or a negative value unchanged.
     */
    protected int maxPredictions = 3;
    protected int maxCategories = 25;
    /**
     * The defaults are the onProbability policy and a confidence level of 0.05. The level is
     * returned by two getters and replaced by one setter.
     */
    protected ConfidencePolicy confidencePolicy = ConfidencePolicy.onProbability;
    protected double confidenceLevel = 0.05;
    /**
     * Stays at Integer.MAX_VALUE until the futureTimeSteps parameter or the setter supplies a
     * value; adding to it would wrap to a negative int.
     */
    protected int futureTimeStepsForSTPAndPPM = Integer.MAX_VALUE;
    protected boolean bTurnOffIntervalsForSTPAndPPM = false;
    protected boolean bKohonenX = true;
    protected boolean bKohonenY = true;

    // anomaly detection
    protected AdScoreMethodType adScoreMethod = AdScoreMethodType.FLAG_AND_SCORE;
    /**
     * Together with the declared FLAG_AND_SCORE method, a cutoff of 0 and three anomaly fields
     * apply when no anomaly parameters are given.
     */
    protected double adAnomalyIndexCutoff = 0d;
    protected boolean bAdSupressNonAnomalousRecords = false;
    protected int adNumAnomalyFields = 3;

    // prediction contribution
    protected int numberOfTopContributors;
    /**
     * This flag and numberOfTopContributors above have no initializer, so they start as false and
     * 0 until their parameter or setter runs.
     */
    protected boolean isTopContributions;

	// association rules
	protected AssocRuleCriterionType assocRuleCriterionType = AssocRuleCriterionType.Confidence; 
	/**
	 * The association-rule defaults are Confidence as the criterion, IsOutsideBasket as the basket
	 * check and only-true-for-flag on; the other association switches start off.
	 */
	protected boolean assocRepeatPredications = false;
	protected boolean assocEqualBasket = false;
	protected AssocCheckBasketType assocCheckBasket = AssocCheckBasketType.IsOutsideBasket;
	protected boolean assocIsOutputOrigInterval = false;
	protected boolean assocIsOnlyTrueForFlag = true;
	protected boolean assocIsOnlyOutputValue = false;
	/**
	 * Starts as an empty map. The constructor adds entries keyed by name, each mapped to the pair
	 * of original name and predicate. It becomes null only if null is passed to the setter.
	 */
	protected HashMap<String, Tuple2<String, String>> assocNameTable = new HashMap<String, Tuple2<String, String>>();

	// selflearning
	protected double fdSLRandomization = 0.0;
	/**
	 * The seed 876547 and the randomization 0.0 declared above apply unless the
	 * selflearningRandomSeed and selflearningRandomization keys are present.
	 */
	protected int fnSLRandomSeed = 876547;
	/**
	 * The sort direction is kept as the raw string given and is not checked against any set of
	 * values here.
	 */
	protected String selflearningSort = "descending";
	protected List<String> selflearningTargetFields; // "null" means compute all available target fields
	protected boolean bSelflearningReliability = true;

	// KNN nodes specification for scoring KNN models
	protected KNNScoreSettings knnSettings;
	
	// label
	protected boolean bCaseLabel = false;

	// ruleset
	protected boolean bRuleSetFirstID = true; // use id of first matching rule according to precedence
	/**
	 * Like the first-ID flag above, this starts enabled; both are read from hyphenated ruleset
	 * keys.
	 */
	protected boolean bRuleSetDLProbability = true;

	protected boolean bWeightedInputs = false;
	/**
	 * Thread settings are never read from Parameters. They start at -1 and 1 and change only
	 * through setNumThreads and setNumThreadGroups.
	 */
	protected int numThreads = -1;
	protected int numThreadGroups = 1;

	/**
	 * Both output-field switches start enabled and are read from isOnlyOutOutputField and
	 * isConsiderOutputField.
	 */
	protected boolean bOnlyOutOutputField = true;
	protected boolean bConsiderOutputField = true;

	/**
	 * Off unless the isSingleThreadUsed key or setbIsSingleThreadUsed turns it on.
	 */
	protected boolean bIsSingleThreadUsed = false;
	
	/**
	 * Off by default. The key that sets it is isUsedKDTree4KNN, which differs from the field and
	 * getter names.
	 */
	protected boolean bUseKDTree4KNN = false;

	/**
	 * draws and tune default to 30000 and 20000. They change only through their keys or setters,
	 * with no range check.
	 */
	protected int draws = 30000;
	protected int tune = 20000;

	/**
	 * Leaves every field at its declared default. knnSettings and selflearningTargetFields stay
	 * null until a setter assigns them.
	 */
	public ScoreSettings(){}
	
    /**
     * Fills the settings key by key: it asks the parser whether each key exists and reads it only
     * then, so absent keys keep the declared defaults. Several keys differ from the field names;
     * for example, confidenceBasedOn fills confidencePolicy, futureTimeSteps and turnOffIntervals
     * fill the STP and PPM fields, and assocEqualsBasket fills assocEqualBasket. The association
     * name table is the one value read from parameters directly rather than through the parser.
     */
    public ScoreSettings(Parameters parameters) {
        ParamParser parser = ParamParser.getParser(parameters);
        if (parser.hasParam("isOutputInputData")) bOutputInputData = parser.getBool("isOutputInputData");
        if (parser.hasParam("isOutputContainer")) bOutputContainer = parser.getBool("isOutputContainer");
        if (parser.hasParam("isModelCapabilities")) bModelCapabilities = parser.getBool("isModelCapabilities");

        if (parser.hasParam("isOutputAll")) bOutputAll = parser.getBool("isOutputAll");
        if (parser.hasParam("isPrediction")) bPrediction = parser.getBool("isPrediction");
        if (parser.hasParam("isProbability")) bProbability = parser.getBool("isProbability");
        if (parser.hasParam("isProbabilityCategory")) bProbabilityCategory = parser.getBool("isProbabilityCategory");
        if (parser.hasParam("isConfidence")) bConfidence = parser.getBool("isConfidence");

        if (parser.hasParam("isStandardDeviation")) bStandardDeviation = parser.getBool("isStandardDeviation");
        if (parser.hasParam("isPropensity")) bPropensity = parser.getBool("isPropensity");
        if (parser.hasParam("isRawPropensity")) bRawPropensity = parser.getBool("isRawPropensity");
        if (parser.hasParam("isNodeID")) bNodeID = parser.getBool("isNodeID");

        if (parser.hasParam("isCumHazard")) bCumHazard = parser.getBool("isCumHazard");
        if (parser.hasParam("isNeighbor")) bNeighbor = parser.getBool("isNeighbor");
        if (parser.hasParam("isDistance")) bDistance = parser.getBool("isDistance");
        if (parser.hasParam("isOthers")) bOthers = parser.getBool("isOthers");

        if (parser.hasParam("isEnsemble")) bEnsemble = parser.getBool("isEnsemble");
        if (parser.hasParam("isBaseModels")) bBaseModels = parser.getBool("isBaseModels");
        if (parser.hasParam("isReferenceModel")) bReferenceModel = parser.getBool("isReferenceModel");

        // Counts are stored exactly as the parser returns them; a maxPredictions of 0 stays 0
        // here.
        if (parser.hasParam("maxPredictions")) this.maxPredictions = parser.getInt("maxPredictions");
        if (parser.hasParam("maxCategories")) this.maxCategories = parser.getInt("maxCategories");
        // The raw string from the parser goes straight to ConfidencePolicy.fromString; its result
        // replaces the onProbability default.
        if (parser.hasParam("confidenceBasedOn"))
            this.confidencePolicy = ConfidencePolicy.fromString(parser.getString("confidenceBasedOn"));
        if (parser.hasParam("confidenceLevel")) this.confidenceLevel = parser.getDouble("confidenceLevel");
        if (parser.hasParam("futureTimeSteps"))
            this.futureTimeStepsForSTPAndPPM = parser.getInt("futureTimeSteps");
        if (parser.hasParam("turnOffIntervals"))
            this.bTurnOffIntervalsForSTPAndPPM = parser.getBool("turnOffIntervals");
        if (parser.hasParam("isKohonenX")) this.bKohonenX = parser.getBool("isKohonenX");
        if (parser.hasParam("isKohonenY")) this.bKohonenY = parser.getBool("isKohonenY");
        if (parser.hasParam("isCaseLabel")) this.bCaseLabel = parser.getBool("isCaseLabel");

        // anomaly detection
        if (parser.hasParam("adScoreMethod"))
            this.adScoreMethod = AdScoreMethodType.fromString(parser.getString("adScoreMethod"));
        if (parser.hasParam("adAnomalyIndexCutoff"))
            this.adAnomalyIndexCutoff = parser.getDouble("adAnomalyIndexCutoff");
        if (parser.hasParam("adSupressNonAnomalousRecords"))
            this.bAdSupressNonAnomalousRecords = parser.getBool("adSupressNonAnomalousRecords");
        if (parser.hasParam("adNumAnomalyFields"))
            this.adNumAnomalyFields = parser.getInt("adNumAnomalyFields");
        
		// prediction contribution
        if (parser.hasParam("adSupressNonAnomalousRecords"))
            this.bAdSupressNonAnomalousRecords = parser.getBool("adSupressNonAnomalousRecords");
        if (parser.hasParam("numberOfTopContributors"))
            this.numberOfTopContributors = parser.getInt("numberOfTopContributors");
        if (parser.hasParam("isTopContributions"))
            this.isTopContributions = parser.getBool("isTopContributions");
        // This key ends in Id, while the field and getter end in ID.
        if (parser.hasParam("isOutputIntNodeId"))
            this.bOutputIntNodeID = parser.getBool("isOutputIntNodeId");
        
		// association rules
		if (parser.hasParam("assocRuleCriterion"))
			this.assocRuleCriterionType = AssocRuleCriterionType.fromString(parser.getString("assocRuleCriterion"));
		if (parser.hasParam("assocRepeatPredications"))
			this.assocRepeatPredications = parser.getBool("assocRepeatPredications");
		// The key is assocEqualsBasket with an s; the field and setter use assocEqualBasket.
		if (parser.hasParam("assocEqualsBasket"))
			this.assocEqualBasket = parser.getBool("assocEqualsBasket");
		if (parser.hasParam("assocCheckBasket"))
			this.assocCheckBasket = AssocCheckBasketType.fromString(parser.getString("assocCheckBasket"));
		if (parser.hasParam("assocIsOnlyTrueForFlag"))
			this.assocIsOnlyTrueForFlag = parser.getBool("assocIsOnlyTrueForFlag");
		if (parser.hasParam("assocIsOnlyOutputValue"))
			this.assocIsOnlyOutputValue = parser.getBool("assocIsOnlyOutputValue");
		// Every list item must be a struct whose name, originalName and predicate members hold
		// string values. Any other value type makes the casts throw ClassCastException. For an
		// item with name A, originalName B and predicate C, the table gains A mapped to the pair
		// (B, C).
		if (parser.hasParam("assocNameTable")) {
			// Goes to parameters directly to reach the structured list value; the cast assumes the
			// value is a list.
			ListParamValue table = (ListParamValue) parameters.getParameter("assocNameTable").getValue();
			Iterator<ParamValue> iter = table.iterator();
			while(iter.hasNext()){
				StructParamValue item = (StructParamValue)iter.next();
				Parameter namePara = item.get("name");
				String name = ((StringParamValue)namePara.getValue()).getValue();
				
				Parameter originalNamePara = item.get("originalName");
				String original = ((StringParamValue)originalNamePara.getValue()).getValue();
				
				Parameter predictionPara = item.get("predicate");
				String predict = ((StringParamValue)predictionPara.getValue()).getValue();
				
				// Entries are added to the existing map, so a name that appears twice keeps only
				// the later pair, as HashMap.put replaces the value.
				assocNameTable.put(name, new Tuple2<String, String>(original, predict));
			}
			
		}
		if (parser.hasParam("assocIsOutputOrigInterval"))
			this.assocIsOutputOrigInterval = parser.getBool("assocIsOutputOrigInterval");
		
		// selflearning
		if (parser.hasParam("selflearningRandomization"))
			fdSLRandomization = parser.getDouble("selflearningRandomization");
		if (parser.hasParam("selflearningRandomSeed"))
			fnSLRandomSeed = parser.getInt("selflearningRandomSeed");
		if (parser.hasParam("selflearningSort"))
			selflearningSort = parser.getString("selflearningSort");
		// When present, the parser's list replaces the null default; when absent, the field stays
		// null.
		if (parser.hasParam("selflearningTargetFields"))
			selflearningTargetFields = parser.getStringList("selflearningTargetFields");
		if (parser.hasParam("selflearningReliability"))
			bSelflearningReliability = parser.getBool("selflearningReliability");
		
		// ruleset
		if (parser.hasParam("ruleset-firstid"))
			this.bRuleSetFirstID = parser.getBool("ruleset-firstid");
		if (parser.hasParam("ruleset-dl-probability"))
			this.bRuleSetDLProbability = parser.getBool("ruleset-dl-probability");
		// The key isOutputWeightedInputs sets bWeightedInputs, which isOutputWeightedInputs
		// returns.
		if (parser.hasParam("isOutputWeightedInputs"))
			this.bWeightedInputs = parser.getBool("isOutputWeightedInputs");
		if (parser.hasParam("isTreatInvalidValueAsMissing"))
			this.bTreatInvalidValueAsMissing = parser.getBool("isTreatInvalidValueAsMissing");
		
		if (parser.hasParam("isOnlyOutOutputField"))
			this.bOnlyOutOutputField = parser.getBool("isOnlyOutOutputField");
		if (parser.hasParam("isConsiderOutputField"))
			this.bConsiderOutputField = parser.getBool("isConsiderOutputField");
		
		if (parser.hasParam("isSingleThreadUsed"))
		    this.bIsSingleThreadUsed = parser.getBool("isSingleThreadUsed");
		if (parser.hasParam("isUsedKDTree4KNN"))
            this.bUseKDTree4KNN = parser.getBool("isUsedKDTree4KNN");
		
		if (parser.hasParam("draws"))
		    this.draws = parser.getInt("draws");
		if (parser.hasParam("tune"))
            this.tune = parser.getInt("tune");
    }

    /**
     * Returns the field-by-field copy made by Object.clone. Primitive and enum fields are copied
     * as values. assocNameTable, selflearningTargetFields and knnSettings point at the same
     * objects as the source, so a change made through getAssocNameTable on one shows on the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ScoreSettings cloned = (ScoreSettings) super.clone();
        return cloned;
    }

    public boolean isOutputInputData() {
        return bOutputInputData;
    }

    public boolean isOutputContainer() {
        return bOutputContainer;
    }

    public boolean isModelCapabilities() {
        return bModelCapabilities;
    }

    // outputall output all internal attributes
    public boolean isOutputAll() {
        return bOutputAll;
    }

    public boolean isOutputPrediction() {
        return bPrediction;
    }

    public boolean isOutputProbability() {
        return bProbability;
    }

    public boolean isOutputProbabilityCategory() {
        return bProbabilityCategory;
    }

    public boolean isOutputConfidence() {
        return bConfidence;
    }

    public boolean isOutputStandardDeviation() {
        return bStandardDeviation;
    }

    public boolean isOutputPropensity() {
        return bPropensity;
    }

    public boolean isOutputRawPropensity() {
        return bRawPropensity;
    }

    public boolean isOutputNodeID() {
        return bNodeID;
    }

    public boolean isOutputIntNodeID() {
        return bOutputIntNodeID;
    }

    public boolean isOutputCumHazard() {
        return bCumHazard;
    }

    public boolean isOutputNeighbor() {
        return bNeighbor;
    }

    public boolean isOutputDistance() {
        return bDistance;
    }

    public boolean isOutputOthers() {
        return bOthers;
    }

    public boolean isOutputEnsemble() {
        return bEnsemble;
    }

    public boolean isOutputBaseModels() {
        return bBaseModels;
    }

    public boolean isOutputReferenceModel() {
        return bReferenceModel;
    }

    public int getMaxPredictions() {
        return maxPredictions;
    }

    public int getmaxCategories() {
        return maxCategories;
    }

    public ConfidencePolicy getConfidencePolicy() {
        return confidencePolicy;
    }

    public int getFutureTimeStepsForSTPAndPPM() {
        return futureTimeStepsForSTPAndPPM;
    }

    /**
     * Returns the same confidenceLevel field as getConfidenceLevel, so setConfidenceLevel changes
     * the value seen through both getters.
     */
    public double getConfidenceLevelForSTPAndPPM() {
        return confidenceLevel;
    }
    
	public void setConfidenceLevel(double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}

    public double getConfidenceLevel() {
        return confidenceLevel;
    }

    public boolean isTurnOffIntervalsForSTPAndPPM() {
        return bTurnOffIntervalsForSTPAndPPM;
    }

    public boolean isOutputKohonenX() {
        return bKohonenX;
    }

    public boolean isOutputKohonenY() {
        return bKohonenY;
    }

    public boolean isCaseLabel() {
        return bCaseLabel;
    }

    public AdScoreMethodType getAdScoreMethod() {
        return adScoreMethod;
    }

    public double getAdAnomalyIndexCutoff() {
        return adAnomalyIndexCutoff;
    }

    public boolean isAdSupressNonAnomalousRecords() {
        return bAdSupressNonAnomalousRecords;
    }

    public int getAdNumAnomalyFields() {
        return adNumAnomalyFields;
    }

    public int getNumberOfTopContributors() {
         return numberOfTopContributors;
     }

    public void setNumberOfTopContributors(int numberOfTopContributors) {
        this.numberOfTopContributors = numberOfTopContributors;
    }

    public boolean isOutputTopContributions() {
        return isTopContributions;
    }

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
	
	/**
	 * Returns the stored string, "descending" unless a key or setter replaced it.
	 */
	public String getSelflearningSort() {
		return selflearningSort;
	}
	
	/**
	 * May return null when no target-field list was given. The stored list is returned, not a
	 * copy, so changes to it change these settings.
	 */
	public List<String> getSelflearningTargetFields() {
		return selflearningTargetFields;
	}
	
	/**
	 * Defaults to true; the selflearningReliability key or setbSelflearningReliability can turn it
	 * off.
	 */
	public boolean getSelflearningReliability() {
		return bSelflearningReliability;
	}
	
	/**
	 * setKNNSettings and setKnnSettings assign the same field. KNN settings are never taken from
	 * Parameters, so they stay null unless one of the two is called.
	 */
	public void setKNNSettings(KNNScoreSettings knnSettings) {
		this.knnSettings = knnSettings;
	}
	
	public KNNScoreSettings getKNNSettings() {
		return knnSettings;
	}

	public boolean isRuleSetFirstID() {
		return this.bRuleSetFirstID;
	}

	public boolean isRuleSetDLProbability() {
		return this.bRuleSetDLProbability;
	}
	
	/**
	 * Changes only the probability-category switch; the plain probability switch has its own
	 * setter.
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
	 * Returns the live map, so entries a caller adds or removes change these settings and any
	 * clone that shares the map.
	 */
	public HashMap<String, Tuple2<String, String>> getAssocNameTable() {
		return assocNameTable;
	}
	
	/**
	 * Replaces the map reference without copying; after a null argument, getAssocNameTable returns
	 * null.
	 */
	public void setAssocNameTable(HashMap<String, Tuple2<String, String>> assocNameTable) {
		this.assocNameTable = assocNameTable;
	}

	public boolean isOutputWeightedInputs() {
		return bWeightedInputs;
	}
	
	public boolean isTreatInvalidValueAsMissing() {
		return bTreatInvalidValueAsMissing;
	}

	/**
	 * Has the same effect as setbTreatInvalidValueAsMissing; both write the field that starts as
	 * true.
	 */
	public void setTreatInvalidValueAsMissing(boolean bTreatInvalidValueAsMissing) {
		this.bTreatInvalidValueAsMissing = bTreatInvalidValueAsMissing;
	}
	
	/**
	 * Returns the stored value as set: -1 until setNumThreads is called.
	 */
	public int getNumThreads() {
		return numThreads;
	}

	public void setNumThreads(int numThreads) {
		this.numThreads = numThreads;
	}
	
	public int getNumThreadGroups() {
		return numThreadGroups;
	}

	public void setNumThreadGroups(int numThreadGroups) {
		this.numThreadGroups = numThreadGroups;
	}
	
	public boolean isbOnlyOutOutputField() {
		return bOnlyOutOutputField;
	}

	public void setbOnlyOutOutputField(boolean bOnlyOutOutputField) {
		this.bOnlyOutOutputField = bOnlyOutOutputField;
	}
	
	public boolean isConsiderOutputField() {
		return bConsiderOutputField;
	}

	public void setConsiderOutputField(boolean bConsiderOutputField) {
		this.bConsiderOutputField = bConsiderOutputField;
	}
	
	public boolean isbIsSingleThreadUsed() {
		return bIsSingleThreadUsed;
	}
	
	public void setbIsSingleThreadUsed(boolean bIsSingleThreadUsed) {
		this.bIsSingleThreadUsed = bIsSingleThreadUsed;
	}
	
	public int getDraws() {
		return draws;
	}
	
	public int getTune() {
		return tune;
	}

	public void setAdAnomalyIndexCutoff(double adAnomalyIndexCutoff) {
		this.adAnomalyIndexCutoff = adAnomalyIndexCutoff;
	}

	public void setAdNumAnomalyFields(int adNumAnomalyFields) {
		this.adNumAnomalyFields = adNumAnomalyFields;
	}

	public void setAdScoreMethod(AdScoreMethodType adScoreMethod) {
		this.adScoreMethod = adScoreMethod;
	}

	public void setAssocCheckBasket(AssocCheckBasketType assocCheckBasket) {
		this.assocCheckBasket = assocCheckBasket;
	}

	public void setAssocEqualBasket(boolean assocEqualBasket) {
		this.assocEqualBasket = assocEqualBasket;
	}

	public void setAssocIsOnlyOutputValue(boolean assocIsOnlyOutputValue) {
		this.assocIsOnlyOutputValue = assocIsOnlyOutputValue;
	}

	public void setAssocIsOnlyTrueForFlag(boolean assocIsOnlyTrueForFlag) {
		this.assocIsOnlyTrueForFlag = assocIsOnlyTrueForFlag;
	}

	public void setAssocRuleCriterionType(AssocRuleCriterionType assocRuleCriterionType) {
		this.assocRuleCriterionType = assocRuleCriterionType;
	}

	public void setbAdSupressNonAnomalousRecords(boolean bAdSupressNonAnomalousRecords) {
		this.bAdSupressNonAnomalousRecords = bAdSupressNonAnomalousRecords;
	}

	public void setbBaseModels(boolean bBaseModels) {
		this.bBaseModels = bBaseModels;
	}

	public void setbCaseLabel(boolean bCaseLabel) {
		this.bCaseLabel = bCaseLabel;
	}

	public void setbConfidence(boolean bConfidence) {
		this.bConfidence = bConfidence;
	}

	public void setbCumHazard(boolean bCumHazard) {
		this.bCumHazard = bCumHazard;
	}

	public void setbDistance(boolean bDistance) {
		this.bDistance = bDistance;
	}

	public void setbEnsemble(boolean bEnsemble) {
		this.bEnsemble = bEnsemble;
	}

	public void setbKohonenX(boolean bKohonenX) {
		this.bKohonenX = bKohonenX;
	}

	public void setbKohonenY(boolean bKohonenY) {
		this.bKohonenY = bKohonenY;
	}

	public void setbModelCapabilities(boolean bModelCapabilities) {
		this.bModelCapabilities = bModelCapabilities;
	}

	public void setbNeighbor(boolean bNeighbor) {
		this.bNeighbor = bNeighbor;
	}

	public void setbNodeID(boolean bNodeID) {
		this.bNodeID = bNodeID;
	}

	public void setbOthers(boolean bOthers) {
		this.bOthers = bOthers;
	}

	public void setbOutputAll(boolean bOutputAll) {
		this.bOutputAll = bOutputAll;
	}

	public void setbOutputContainer(boolean bOutputContainer) {
		this.bOutputContainer = bOutputContainer;
	}

	public void setbOutputInputData(boolean bOutputInputData) {
		this.bOutputInputData = bOutputInputData;
	}

	public void setbOutputIntNodeID(boolean bOutputIntNodeID) {
		this.bOutputIntNodeID = bOutputIntNodeID;
	}

	public void setbPrediction(boolean bPrediction) {
		this.bPrediction = bPrediction;
	}

	public void setbProbability(boolean bProbability) {
		this.bProbability = bProbability;
	}

	public void setbPropensity(boolean bPropensity) {
		this.bPropensity = bPropensity;
	}

	public void setbRawPropensity(boolean bRawPropensity) {
		this.bRawPropensity = bRawPropensity;
	}

	public void setbReferenceModel(boolean bReferenceModel) {
		this.bReferenceModel = bReferenceModel;
	}

	public void setbRuleSetDLProbability(boolean bRuleSetDLProbability) {
		this.bRuleSetDLProbability = bRuleSetDLProbability;
	}

	public void setbRuleSetFirstID(boolean bRuleSetFirstID) {
		this.bRuleSetFirstID = bRuleSetFirstID;
	}

	public void setbSelflearningReliability(boolean bSelflearningReliability) {
		this.bSelflearningReliability = bSelflearningReliability;
	}

	public void setbStandardDeviation(boolean bStandardDeviation) {
		this.bStandardDeviation = bStandardDeviation;
	}

	public void setbTreatInvalidValueAsMissing(boolean bTreatInvalidValueAsMissing) {
		this.bTreatInvalidValueAsMissing = bTreatInvalidValueAsMissing;
	}

	public void setbTurnOffIntervalsForSTPAndPPM(boolean bTurnOffIntervalsForSTPAndPPM) {
		this.bTurnOffIntervalsForSTPAndPPM = bTurnOffIntervalsForSTPAndPPM;
	}
	
	public void setbWeightedInputs(boolean bWeightedInputs) {
		this.bWeightedInputs = bWeightedInputs;
	}

	public void setConfidencePolicy(ConfidencePolicy confidencePolicy) {
		this.confidencePolicy = confidencePolicy;
	}

	public void setFdSLRandomization(double fdSLRandomization) {
		this.fdSLRandomization = fdSLRandomization;
	}

	public void setFnSLRandomSeed(int fnSLRandomSeed) {
		this.fnSLRandomSeed = fnSLRandomSeed;
	}

	public void setFutureTimeStepsForSTPAndPPM(int futureTimeStepsForSTPAndPPM) {
		this.futureTimeStepsForSTPAndPPM = futureTimeStepsForSTPAndPPM;
	}

	public void setKnnSettings(KNNScoreSettings knnSettings) {
		this.knnSettings = knnSettings;
	}

	public void setMaxCategories(int maxCategories) {
		this.maxCategories = maxCategories;
	}

	public void setMaxPredictions(int maxPredictions) {
		this.maxPredictions = maxPredictions;
	}

	public void setSelflearningSort(String selflearningSort) {
		this.selflearningSort = selflearningSort;
	}

	/**
	 * Stores the reference as given; passing null puts the field back to its unset state.
	 */
	public void setSelflearningTargetFields(List<String> selflearningTargetFields) {
		this.selflearningTargetFields = selflearningTargetFields;
	}

	public boolean isbUseKDTree4KNN() {
		return bUseKDTree4KNN;
	}

	public void setbUseKDTree4KNN(boolean bUseKDTree4KNN) {
		this.bUseKDTree4KNN = bUseKDTree4KNN;
	}

	/**
	 * Both this and setTune store any int, including zero or negative values.
	 */
	public void setDraws(int draws) {
		this.draws = draws;
	}
	
	public void setTune(int tune) {
		this.tune = tune;
	}
	
	/**
	 * Builds a one-line dump of most settings. numThreads, numThreadGroups,
	 * bTreatInvalidValueAsMissing, the two output-field flags, the single-thread flag and the
	 * KD-tree flag are not part of it. The map, list and KNN settings appear through their own
	 * toString, and as "null" when unset.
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
				+ ", bWeightedInputs=" + bWeightedInputs + ", draws=" + draws + ", tune=" + tune + "]";
	}
}
