/*
 * Scores a record against one or more rule sets and turns the chosen rule into an output record.
 * score validates and encodes the input. fireRuleSet then picks one rule per rule set by that
 * set's first selection method: first hit, weighted sum or weighted max. When there is more than
 * one rule set or boosting is on, selectFinalScoreRule merges those picks by summed confidence,
 * and misclassification costs added before finishSetup can move the final choice to the class with
 * the lowest expected cost. The ordered list of predicted classes built in finishSetup is shared
 * by tie-breaking and the cost matrix, so its order fixes both.
 */
package com.qualara.ac.acpmml.model.ruleset;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleSetModel extends BaseModel implements ScoreModel{

	/**
	 * When true, results always go through selectFinalScoreRule, even with a single rule set.
	 */
	private boolean isC5RBoost = false;	
	private List<Double> boostValues = null;	
	private List<Double> accuracyValues =null;
	private List<RuleSet> rulesetList = new ArrayList<RuleSet>();
	private boolean isDecisionList = false;
	/**
	 * Target categories and their string forms in the same order; that order gives tie-break
	 * priority and the row and column index of the cost matrix.
	 */
	private DataVal[] fPredictedCategs = null;
	private List<String> fPredictedClasses = new ArrayList<String>();
	/**
	 * Raw costs keyed by predicted class, then by the other class, as filled by
	 * addXMisclassificationCost.
	 */
	private Map<String, Map<String,Double>> xMisclassificationCostMaps = null;
	/**
	 * Cost matrix built in finishSetup, with row i and column j following fPredictedClasses; null
	 * means no cost adjustment.
	 */
	private List<double[]> xMisCostToTargets = null;
	
	
	public RuleSetModel(ScoreModel parent) {
		super(parent);
	}

	@Override
	public boolean finishSetup() {
		boolean result = super.finishSetup();
		// Categories and costs are prepared only for categorical targets and only if base setup
		// succeeded; cost maps added after this call are not seen.
		if (result && target.isCategorical()) {
			fPredictedCategs = ScoreUtils.getCategories(target);
			for (int i = 0; i < fPredictedCategs.length; i++) {
				// Categories that are not string values become an empty string here.
				String targetVal = toDataVal(fPredictedCategs[i]);
				fPredictedClasses.add(targetVal);
			}
			xMisCostToTargets = setupCostsValues(fPredictedClasses);
		}
		return result;
	}
	public List<double[]> getXMisCostToTargets( ) {
		return xMisCostToTargets;
	}
	/**
	 * True only once finishSetup has built a matrix from previously added cost maps.
	 */
	public boolean hasXMisclassificatonCost() {
		return  (xMisCostToTargets != null);
	}
	/**
	 * Merges the rules picked by each rule set: confidences are summed per score, the highest sum
	 * wins (cost-adjusted when costs exist), and the result's confidence is the winner's share of
	 * all confidence.
	 */
	private SimpleRule selectFinalScoreRule(List<SimpleRule> firedRules) {
		SimpleRule scoreRule = new SimpleRule("");
		double totalConfidences=0;
		Map <String, Double> scoreToConfidences = new HashMap<String, Double>();
		for (SimpleRule rule : firedRules) {
			String key = rule.getScore();
			// The id comes from the first picked rule that has a non-empty id.
			if ((scoreRule.getId() == null) || scoreRule.getId().isEmpty()) {
				scoreRule.setId(rule.getId());
			}
			double value = rule.getConfidence();
			totalConfidences += value;
			if (!scoreToConfidences.containsKey(key)) {
				scoreToConfidences.put(key, value);
			}
			else {
				double confidence = scoreToConfidences.get(key);
				scoreToConfidences.put(key, (confidence + value));
			}
		}

		// Ties in summed confidence go to whichever entry the HashMap yields first.
		String finalScore = pickupScoreByWeightedMax(scoreToConfidences);
		if (hasXMisclassificatonCost()) {
			finalScore = updateScoreToWeightByXMisCost(finalScore, scoreToConfidences);
		}
		scoreRule.setScore(finalScore);
		double conf = 0.0;
		if (scoreToConfidences.containsKey(finalScore)) {
			conf = scoreToConfidences.get(finalScore);
		} 
		// Example: picks A 0.9, B 0.6 and A 0.3 give A 1.2 and B 0.6 out of 1.8, so A with
		// confidence 1.2 / 1.8 ≈ 0.667.
		scoreRule.setConfidence(conf / totalConfidences);
		return scoreRule;
	}

	/**
	 * Rule accuracy as nbCorrect / recordCount, for example 45 of 50 gives 0.9; missing if either
	 * count is missing.
	 */
	private double getProbability(SimpleRule scoreRule) {
		double probability = MissingValue.getMissing();
		double nbCorrect = scoreRule.getNbCorrect();
		double recordCount = scoreRule.getRecordCount();
		if (!MissingValue.isMissing(nbCorrect) && !MissingValue.isMissing(recordCount)) {
			probability = nbCorrect / recordCount;
		}
		return probability;
	}
	
	/**
	 * Writes the prediction, then confidence (rule set) or probability (decision list) for
	 * categorical targets, then the first rule's id. indexStartPos tracks the last of these
	 * written, so the id lands in the next field, which relies on the descriptor order from
	 * getPossibleResultDescriptors.
	 */
	private Record outputScoreResult(SimpleRule firstRule, SimpleRule scoreRule) {
        OutputRecord outputRecord = getOutputRecord();
		Record result = outputRecord;
		DataVal prediction = target.toDataVal(scoreRule.getScore());
		outputRecord.setPrediction(prediction);
        int indexStartPos = outputRecord.indexOf(ScoreResultType.PredictedValue);
        boolean isRuleSet = !isDecisionList();
        
		if (target.isCategorical()) {
			// Rule sets report the selected or merged confidence, while decision lists report the
			// chosen rule's own accuracy.
			if (isRuleSet) {
				if (outputRecord.contains(ScoreResultType.Confidence)) {
					outputRecord.setConfidence(scoreRule.getConfidence());					
					indexStartPos = outputRecord.indexOf(ScoreResultType.Confidence);
				}
			}
			else if (outputRecord.contains(ScoreResultType.Probability)) {
				outputRecord.setProbability(getProbability(scoreRule));				
				indexStartPos = outputRecord.indexOf(ScoreResultType.Probability);
			}
		}
		if (outputRecord.contains(ScoreResultType.EntityId)) {			
			String firstID = firstRule.getId();
			// A null id is written as an empty string.
			if (firstID == null || firstID.isEmpty()) {
				firstID = "";
			}			
			outputRecord.setField(indexStartPos + 1, firstID);
		}
		// For a decision list this runs after probability and entity id are written, so those
		// fields are cleared too.
		if (!isRuleSet && firstRule.isDisabled()) {
		//decision list whose selected rule is disabled: clear the output from the prediction on
			for (int i = outputRecord.indexOf(ScoreResultType.PredictedValue); i < outputRecord.getNumFields(); i++) {
				outputRecord.clear(i);
			}
		}
		return result;
	}
	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// Counted before validation, so records rejected for invalid values are counted too.
		recordCount++;  

		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars,derivedVars, isHandleMissing, 
				isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
		inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
		// if there are invalid values, return the result and score is missing
		if (missingOutlierHandler.isHasInvalidValues()) {
            // Invalid values skip rule evaluation entirely.
            return getOutputRecordWihtMissingValue();
		}

		// Encoding is given the same handler that was used for validation.
		EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
		encodedRecord.encode(inputRecord, isEncoded);

		List<RuleSet> ruleSets = getRuleSetList();
		int models = ruleSets.size();
		
		// One selected rule per rule set, in rule set order; at least one rule set must exist
		// because the first is read below.
		List<SimpleRule> firedRules = new ArrayList<SimpleRule>(models);
		for(int i = 0; i < models; i++) {
			SimpleRule newRule = fireRuleSet(ruleSets.get(i), encodedRecord);
			firedRules.add(newRule);
		}

		// The first rule set's pick supplies the output id and the disabled check even when
		// results are merged.
		SimpleRule firstRule = firedRules.get(0);
		SimpleRule scoreRule = null;
		// A lone rule set without boosting is used as is, keeping its own confidence.
		if (!isC5RBoost() && firedRules.size() == 1) {
			scoreRule = firedRules.get(0);
		}
		else {
			scoreRule = selectFinalScoreRule(firedRules);
		}
		
		
		return outputScoreResult(firstRule, scoreRule);	
	}
	
	/**
	 * Reduces a rule to one simple rule: the rule itself, or the first inner rule a compound rule
	 * fired; other rule types give null.
	 */
	private SimpleRule getFirstFiredSimpleRule(ScoreRule rule) {
		SimpleRule firedRule = null;
		if (rule.getRuleType() == RuleType.SimpleRule) {
			firedRule = (SimpleRule)rule;
		}
		else if (rule.getRuleType() == RuleType.CompoundRule) {
			CompoundRule comRule = (CompoundRule)rule;
			firedRule =  (SimpleRule) comRule.getFiredRules().get(0);
		}
		return firedRule;
	}

	/**
	 * Gives the rule itself for a simple rule or the compound rule's surrogate rule; other types
	 * give null.
	 */
	private SimpleRule getSurrogateTrueRule(ScoreRule rule) {
		SimpleRule surrogateRule = null;
		if (rule.getRuleType() == RuleType.SimpleRule) {
			surrogateRule = (SimpleRule)rule;
		}
		else if (rule.getRuleType() == RuleType.CompoundRule) {
			CompoundRule comRule = (CompoundRule)rule;
			surrogateRule = comRule.getSurrogateRule();
		}
		return surrogateRule;
	}

	/**
	 * Returns the score with the largest weight, with ties going to the class earlier in
	 * fPredictedClasses. For example, A 1.4 and B 1.4 with classes [A, B] give A. A score not in
	 * that list has index -1 and so wins a tie.
	 */
	private String pickupScoreByWeightedSum( Map<String, Double> scoreToWeights) {
		String scoreOfMaxWeight = "";			
		double maxWeight = MissingValue.getMissing();		
		for (Map.Entry<String, Double> entry : scoreToWeights.entrySet()) {
			String score = entry.getKey();
			Double weight = entry.getValue();
			// An empty result marks the first entry, whose weight is taken without comparing to
			// the missing start value.
			if (scoreOfMaxWeight.isEmpty()) {
				maxWeight = weight;
				scoreOfMaxWeight = score;
			}
			else {
				if(maxWeight < weight) {
					maxWeight = weight;
					scoreOfMaxWeight = score;
				}
				//on a tie, prefer the class that comes first among the predicted classes
				else if (maxWeight == weight) {
					int index1 = fPredictedClasses.indexOf(scoreOfMaxWeight);
					int index2 = fPredictedClasses.indexOf(score);
					if (index1 > index2) {
						maxWeight = weight;
						scoreOfMaxWeight = score;
					}
				}
			}
		}
		return  scoreOfMaxWeight;
		
	}
	/**
	 * Same search without the class-order tie-break, so equal weights keep the entry the HashMap
	 * yields first.
	 */
	private String pickupScoreByWeightedMax( Map<String, Double> scoreToWeights) {
		String scoreOfMaxWeight = "";			
		double maxWeight = MissingValue.getMissing();		
		for (Map.Entry<String, Double> entry : scoreToWeights.entrySet()) {
			String score = entry.getKey();
			Double weight = entry.getValue();
			if (scoreOfMaxWeight.isEmpty()) {
				maxWeight = weight;
				scoreOfMaxWeight = score;
			}
			else {
				if(maxWeight < weight) {
					maxWeight = weight;
					scoreOfMaxWeight = score;
				}

			}
		}
		return  scoreOfMaxWeight;
		
	}
	/**
	 * Replaces the chosen score with the class of lowest expected misclassification cost, using
	 * the summed weights as the spread over classes.
	 */
	private String updateScoreToWeightByXMisCost(String scoreMaxWeight, Map<String, Double> scoreToWeights) {
        String finalScore = scoreMaxWeight;
        int finalScoreIndex = fPredictedClasses.indexOf(finalScore);
        int targetCount = fPredictedClasses.size();
        // Classes with no summed weight count as zero.
        double[] targetWeights = new double[targetCount];
        for (int i = 0; i < targetCount; i++) {
        	String key = fPredictedClasses.get(i);
        	if (scoreToWeights.containsKey(key)) {
        		targetWeights[i] = scoreToWeights.get(key);
        	}
        	else {
        		targetWeights[i] = 0.0;
        	}
        }
        if (xMisCostToTargets.size() == targetWeights.length) {
        	if (targetCount == xMisCostToTargets.size()) {
        		int iLowest = -1;
        		double dLowestCost = Double.POSITIVE_INFINITY;
        		// The expected cost of predicting class i sums the other classes' weights times
        		// cost[i][j]; the lowest wins and ties keep the lower index. Example: weights A
        		// 1.2 and B 0.6 with cost[A][B] 5 and cost[B][A] 1 give A 3.0 and B 1.2, so B
        		// replaces A.
        		for (int iCate = 0; iCate < targetCount; iCate++) {
        			double dExpCost = 0.0;
        			for (int jCate = 0; jCate < targetCount; jCate++) {
        				if (iCate != jCate)  {
        					dExpCost += targetWeights[jCate] * xMisCostToTargets.get(iCate)[jCate];  					
        				}
        			}
        			if (dExpCost < dLowestCost) {
        				dLowestCost = dExpCost;
        				iLowest = iCate;
        			}
        		}
        		if (iLowest >= 0 && iLowest < targetCount && iLowest != finalScoreIndex) {
        			finalScoreIndex = iLowest;
        		}
        	}
        }
		finalScore = fPredictedClasses.get(finalScoreIndex); 
		return finalScore;
		
	}
	/**
	 * Fills the result with the id of the first fired rule, the highest-weight score
	 * (cost-adjusted when costs exist), and confidence as that score's weight divided by the
	 * number of fired rules.
	 */
	private void getFiredRuleByWeightedSum(List<ScoreRule> firedRules, Map<String, Double> scoreToWeights, SimpleRule rule) {
		SimpleRule firstFiredRule = getFirstFiredSimpleRule(firedRules.get(0));
		rule.setId(firstFiredRule.getId());
		String finalScore = pickupScoreByWeightedSum(scoreToWeights);
		if (hasXMisclassificatonCost()) {
			finalScore = updateScoreToWeightByXMisCost(finalScore, scoreToWeights);
		}
		rule.setScore(finalScore);
		double maxWeight = 0.0;
		if (scoreToWeights.containsKey(finalScore)) {
			maxWeight = scoreToWeights.get(finalScore);
		} 
		// Example: A 0.8 + 0.6 and B 0.9 from three fired rules give A with 1.4 / 3 ≈ 0.467.
		double finalConfidence = maxWeight / firedRules.size();
		rule.setConfidence(finalConfidence);
	}
	
	/**
	 * Writes the rule set's default score and confidence into the given blank rule.
	 */
	private void getDefScoreRule(RuleSet ruleSet, SimpleRule selectedFiredRule) {
		selectedFiredRule.setScore(ruleSet.getDefaultScore());
		selectedFiredRule.setConfidence(ruleSet.getDefaultConfidence());
	}
	
	private SimpleRule evaluateByFirstHit(RuleSet ruleSet, EncodedRecord encodedRecord) { 
		boolean hasFiredRule = false;
		SimpleRule surrogateRule = null;
		SimpleRule selectedFiredRule = new SimpleRule("");
		List<ScoreRule> rules = ruleSet.getRules();
		for (int i = 0; i < rules.size(); i++) {
			ScoreRule rule = rules.get(i);
			PredicateResult predicateResult = rule.evaluate(encodedRecord);
			// Rules are tried in list order, so the earliest true rule wins and stops the scan.
			if (predicateResult == PredicateResult.True) {
				hasFiredRule = true;
				selectedFiredRule =getFirstFiredSimpleRule(rule);
				break;
			}
			else if (predicateResult == PredicateResult.SurrogateTrue) {
				// Only the first surrogate match is kept, and it is used only if no rule is
				// plainly true.
				if (surrogateRule == null) {
					surrogateRule = getSurrogateTrueRule(rule);
				}
			}
		}
		if (!hasFiredRule && surrogateRule != null)  {
			hasFiredRule = true;
			selectedFiredRule = surrogateRule;
		}			
		if (!hasFiredRule) {			
			// The blank rule keeps its empty id.
			getDefScoreRule(ruleSet, selectedFiredRule);				
		}	
		return selectedFiredRule;
	}
	
	
	/**
	 * Sums the weights of all true rules per score and picks the heaviest score; falls back to the
	 * first surrogate rule, then to the default.
	 */
	private SimpleRule evaluateByWeightedSum(RuleSet ruleSet, EncodedRecord encodedRecord) {
		SimpleRule surrogateRule = null;
		SimpleRule selectedFiredRule = new SimpleRule("");
		List<ScoreRule> firedRules = new ArrayList<ScoreRule>();
		Map<String, Double> mapScoreToWeights = new HashMap< String, Double>();
		List<ScoreRule> rules = ruleSet.getRules();
		for (int i = 0; i < rules.size(); i++) {
			
			ScoreRule rule = rules.get(i);
			PredicateResult predicateResult = rule.evaluate(encodedRecord);
			if (predicateResult == PredicateResult.True) {
				// A true compound rule contributes each inner rule it fired, so weights are summed
				// over simple rules, which the cast below requires.
				if (rule.getRuleType() == RuleType.CompoundRule) {
					CompoundRule comR = (CompoundRule)rule;
					for (ScoreRule firedRule :  comR.getFiredRules()) {
						firedRules.add(firedRule);
					}
				}
				else if (rule.getRuleType() == RuleType.SimpleRule ) {
					firedRules.add(rule);
				}
			}
			else if (predicateResult == PredicateResult.SurrogateTrue) {
				if (surrogateRule == null) {
					surrogateRule = getSurrogateTrueRule(rule);
				}
			}
		}
		if (firedRules.isEmpty()) {
			if (surrogateRule != null) {
				firedRules.add(surrogateRule);
			}
		}
		for (ScoreRule firedRule :firedRules) { 
			SimpleRule simRule = (SimpleRule)firedRule;
			String score =simRule.getScore();
			// Rules with an empty score add no weight but still count toward the divisor used for
			// confidence.
			if (!score.isEmpty()) {
				double weight = simRule.getWeight();
				if (mapScoreToWeights.containsKey(score)){
					double totalWeight = mapScoreToWeights.get(score) + weight;
					mapScoreToWeights.put(score, totalWeight);
				}
				else {
					mapScoreToWeights.put(score, weight);
				}
			}
		}
		if (firedRules.isEmpty()) {
			getDefScoreRule(ruleSet, selectedFiredRule);			
		}
		else {
			getFiredRuleByWeightedSum(firedRules, mapScoreToWeights, selectedFiredRule);
		}
		return 	selectedFiredRule;
	}
	
	/**
	 * Picks the single fired rule with the highest weight, keeping that rule's own id, score and
	 * confidence.
	 */
	private SimpleRule evaluateByWeightedMax(RuleSet ruleSet, EncodedRecord encodedRecord) {
		SimpleRule surrogateRule = null;
		SimpleRule selectedFiredRule = new SimpleRule("");
		List<ScoreRule> firedRules = new ArrayList<ScoreRule>();
		double maxWeight = MissingValue.getMissing();
		List<ScoreRule> rules = ruleSet.getRules();
		for (int i = 0; i < rules.size(); i++) {
			
			ScoreRule rule = rules.get(i);
			PredicateResult predicateResult = rule.evaluate(encodedRecord);
			if (predicateResult == PredicateResult.True) {
				if (rule.getRuleType() == RuleType.CompoundRule) {
					CompoundRule comR = (CompoundRule)rule;
					for (ScoreRule firedRule :  comR.getFiredRules()) {
						firedRules.add(firedRule);
					}
				}
				else if (rule.getRuleType() == RuleType.SimpleRule ) {
					firedRules.add(rule);
				}
				
				// Each time a rule fires, all rules collected so far are rescanned; the strict
				// comparison keeps the earliest of equal top weights.
				for (ScoreRule firedRule :firedRules) {
					SimpleRule simRule = (SimpleRule)firedRule;
					if (!simRule.getScore().isEmpty()) {
						if (MissingValue.isMissing(maxWeight)) {
							maxWeight = simRule.getWeight();
							selectedFiredRule = simRule;
						}
						else {
							if (maxWeight < simRule.getWeight()) {
								maxWeight = simRule.getWeight();
								selectedFiredRule = simRule;
							}						
						}
					}
				}
			}

			else if (predicateResult == PredicateResult.SurrogateTrue) {
				if (surrogateRule == null) {
					surrogateRule = getSurrogateTrueRule(rule);
				}
			}
		}
		//If no fired rule, but has surrogate rule, set surrogate true rule to fired rule
		if (firedRules.isEmpty()) {
			if (surrogateRule != null) {
				firedRules.add(surrogateRule);
				selectedFiredRule = surrogateRule;
			}
		}
		// Only when neither a true rule nor a surrogate rule was found.
		if (firedRules.isEmpty()) {
			getDefScoreRule(ruleSet, selectedFiredRule);
		}
		
		return selectedFiredRule;
	}
	
	/**
	 * Dispatches on the rule set's first selection method only; addMethod must have been called
	 * first, and any other method returns a blank rule.
	 */
	public SimpleRule fireRuleSet(RuleSet ruleSet, EncodedRecord encodedRecord) {
		SimpleRule selectedFiredRule = new SimpleRule("");
		RuleSelectionMethod method = (RuleSelectionMethod)ruleSet.getMethods().get(0);
		if (method == RuleSelectionMethod.FirstHit) {
			selectedFiredRule = evaluateByFirstHit(ruleSet, encodedRecord);
		} else if (method == RuleSelectionMethod.WeightedSum) {
			selectedFiredRule = evaluateByWeightedSum(ruleSet, encodedRecord);
		} else if (method == RuleSelectionMethod.WeightedMax) {
			selectedFiredRule = evaluateByWeightedMax(ruleSet, encodedRecord);
		}
		return selectedFiredRule;
	}

	@Override
	public ModelType getType() {
		return ModelType.RuleSetModel;
	}
	@Override
	public String getSubType() {
		// Decision lists and plain rule sets report different subtype strings.
		if (isDecisionList()) {
			return "RULESET_DL";
		}
		return "RULESET_PMML";
	}
	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();		
		if (settings != null) {	
			
			if (target == null) {
				if (parent != null) {
					target = parent.getTarget();
				}	
			}
			if (settings.isOutputPrediction() || settings.isOutputAll()) {				
				result.add(new ScoreResultDescriptor(	
								ScoreResultType.PredictedValue,
								target.getName(),
								target.getStorage()));
			}
			// Matches scoring, which writes confidence or probability only for categorical
			// targets.
			if (target.isCategorical()) {
				boolean isRuleSet = !isDecisionList();
				if (isRuleSet) {
					if (settings.isOutputConfidence() || settings.isOutputAll()) {
	                    ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
	    						ScoreResultType.Confidence,
	    						target.getName(),
	    						target.getStorage());
	                    scoreResultDescriptor.setTag("confidence");
	    				result.add(scoreResultDescriptor);
	                }
				}
				else {
					if (settings.isRuleSetDLProbability() || settings.isOutputAll()) {

						result.add(new ScoreResultDescriptor(	
									ScoreResultType.Probability,
									target.getName(),
									target.getStorage()));
					}
				}
			}
			
			if (settings.isRuleSetFirstID() || settings.isOutputAll()) {

				ScoreResultDescriptor firstID = new ScoreResultDescriptor(
						ScoreResultType.EntityId,
						target.getName(),
						target.getStorage());
				firstID.setName("ruleset-firstid");
				firstID.setTag("ruleset-firstid");
				result.add(firstID);
			}
		}
		return result;
	}

	public boolean isC5RBoost() {
		return isC5RBoost;
	}

	public void setC5RBoost(boolean isC5RBoost) {
		this.isC5RBoost = isC5RBoost;
	}
	
	public List<Double> getBoostValues() {
		return boostValues;
	}

	public void addBoostValue(double value) {
		if (boostValues == null) {
			 boostValues = new ArrayList<Double>();
		}
		boostValues.add(value);
		
	}

	public List<Double> getAccuracyValues() {
		return accuracyValues;
	}

	public void addAccuracyValue(double value) {
		if (accuracyValues == null) {
			accuracyValues = new ArrayList<Double>();
		}
		accuracyValues.add(value);
	}

	public boolean isDecisionList() {
		return isDecisionList;
	}

	public void setDecisionList(boolean isDecisionList) {
		this.isDecisionList = isDecisionList;
	}
	public List<RuleSet> getRuleSetList() {
		return rulesetList;
	}
	/**
	 * Rule sets are scored in insertion order, and the first one supplies the output id.
	 */
	public void addRuleSet(RuleSet newRuleSet) {
		rulesetList.add(newRuleSet);
	}
	public Map<String, Map<String,Double>>  getXMisclassificationCostMaps() {
		return xMisclassificationCostMaps;
	}
	/**
	 * A later call for the same predicted class replaces its map, and changes are picked up only
	 * by the next finishSetup.
	 */
	public void addXMisclassificationCost(String target, Map<String,Double> mapValue) {
		if (xMisclassificationCostMaps == null) {
			xMisclassificationCostMaps = new HashMap<String,Map<String,Double>> ();
		}
		xMisclassificationCostMaps.put(target, mapValue);

	}	
	
    /**
     * Returns the text of a StringVal and an empty string for any other value.
     */
    private String toDataVal(DataVal dv) {
    	String inputVal = "";
    	if (dv instanceof StringVal) {
    		inputVal = ((StringVal)dv).getVal();
    	}
    	return inputVal;
    }
	/**
	 * Builds a square cost matrix in target order: zero on the diagonal and one elsewhere, then
	 * cell [i][k] is overridden from class i's map entry for class k. For example, classes A and B
	 * with only A mapped to {B: 5} give [[0, 5], [1, 0]]. Returns null when no cost maps were
	 * added.
	 */
	private List<double[]> setupCostsValues(List<String> targetValues) {
		List<double[]> costsValues = null;
		int categories = targetValues.size();
		if (xMisclassificationCostMaps != null) {
			costsValues = new ArrayList<double[]>(categories);
			for (int i = 0; i < categories; i++) {
				double[] values = ArrayUtils.newArray(0.0, categories);
				for (int j = 0; j < categories; j++) {
					if (i != j) {
						values[j] = 1;
					}
				}
				costsValues.add(values);
			}
			for (int i = 0; i < categories; i++) {
				String targetVal = targetValues.get(i);			
				// A predicted class without an entry in the cost maps keeps the default costs.
				Map<String,Double> mapValue = xMisclassificationCostMaps.get(targetVal);
				for (int k = 0; k < categories; k++) {
					if (i != k) {
						String findValue = targetValues.get(k);
						if (mapValue != null && mapValue.containsKey(findValue)) {
							costsValues.get(i)[k] = mapValue.get(findValue);
						}		
					}
				}
			}
		}
		return costsValues;
	}
	public List<String>  getPredictedClasses() {
		return fPredictedClasses;
	}
	@Override
	public String toString() {
		return "RuleSetModel [isC5RBoost=" + isC5RBoost + ", boostValues="
				+ boostValues + ", accuracyValues=" + accuracyValues
				+ ", rulesetList=" + rulesetList + ", isDecisionList="
				+ isDecisionList + ", xMisclassificationCostMaps=" + xMisclassificationCostMaps + "]";
	}

}
