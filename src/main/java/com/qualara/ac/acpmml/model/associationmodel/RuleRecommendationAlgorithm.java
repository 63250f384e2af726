/*
 * Scores one record against an association model's ordered rule list and returns one attribute of
 * the rule that fires at a requested rank. A rule fires when its antecedent matches the record's
 * item set, with the test chosen by the algorithm mode. Fired rules are ranked with a
 * RuleComparator built from the rank basis, the order and the model's item-set-to-support map. The
 * public entry reads its settings from an OutputField, then takes one of two paths based on the
 * model's repeat-predictions setting: a TopNKeeper path, or a linked-list path that drops rules
 * whose consequents are already predicted by better-ranked rules. Both paths pass the chosen rule,
 * or null when nothing fires at that rank, to getScoreValueByType, which turns it into a DataVal
 * of the output storage type.
 */
package com.qualara.ac.acpmml.model.associationmodel;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.Algorithm;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.common.RankBasis;
import com.qualara.ac.acpmml.common.RankOrder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RuleRecommendationAlgorithm {
	
	/**
	 * Matching mode read by the switch in both scoring paths. It is set once in the constructor. A
	 * mode other than recommendation, exclusiveRecommendation or ruleAssociation leaves ok false,
	 * so no rule ever fires.
	 */
	protected Algorithm algorithm;
	
	public RuleRecommendationAlgorithm(Algorithm algorithm_) {
		algorithm = algorithm_;
	}
	
	/**
     * Scores one (otherwise unscored) record according to the association model's <code>OutputField</code>.
	 * @param associationModel the association model containing a list of ordered association rules.
	 * @param encodedInputRecord indexed by associationModel's variable value index. 
     * @param inputItemSet if null, generates one from the record
	 * @return the result of scoring this record according to the <code>OutputField</code>.
	 */	
    public DataVal recommendRule(AssociationModel associationModel,
                                     double[] encodedInputRecord,
                                     ItemSet inputItemSet,
			                         OutputField outputField) {
		// Rank is 1-based: both paths read the winner at index rank - 1 of their ranked list.
		int rank = outputField.getRank();
		RankBasis basis = outputField.getRankBasis();
		RankOrder order = outputField.getOrder();
		ScoreResultType type = outputField.getResultFeature();
		VariableStorage storage = outputField.getStorage();
		// The generic RuleValue feature is replaced by a concrete attribute parsed from the rule
		// feature's name. getScoreValueByType has no RuleValue case, so without this step its
		// default branch would throw INTERNAL_ERROR.
		if (type == ScoreResultType.RuleValue){
			type = ScoreResultType.fromString(outputField.getRuleFeature().name());
		}
		// There is no tag here and forOutput is true. An Extended result type would therefore
		// throw, and EntityAffinity is read as affinity.
		return recommendRule(associationModel, encodedInputRecord, inputItemSet, rank, basis, order, type, storage, null, true) ;
	}
	
	/**
     * Scores one (otherwise unscored) record with an optional tag.
	 * @param associationModel the association model containing a list of ordered association rules.
	 * @param encodedInputRecord indexed by associationModel's variable value index.
     * @param inputItemSet if null, generates one from the record
	 * @param rank the rank at which the rule fires.
	 * @param basis specifies the unit to be used in the ranking.
	 * @param type enumerate the possible rule attributes.
	 * @param storageType of the output field
	 * @param tag an optional extension attribute tag 
	 * @param forOuput called by outputting scored model
	 * @return the value for a chosen rule attribute.
	 */
    public DataVal recommendRule(AssociationModel associationModel,
                                     double[] encodedInputRecord,
                                     ItemSet inputItemSet,
                                     int rank,
			                         RankBasis basis,
                                     RankOrder order,
			                         ScoreResultType type,
                                     VariableStorage storageType,
                                     String tag,
			                         boolean forOuput) {

            // Without model settings the flag stays false, so the suppressing path is used by
            // default.
            boolean allowRepeatedPredictions = false;
            if (null != associationModel.getSettings()) {
                    allowRepeatedPredictions = associationModel.getSettings().isAssocRepeatPredications();
            }
            if (allowRepeatedPredictions) {
                return
                    recommendRuleWithRepreatedPrediction(
                                                         associationModel,
                                                         encodedInputRecord,
                                                         inputItemSet,
                                                         rank,
                                                         basis,
                                                         order,
                                                         type,
                                                         storageType,
                                                         tag,
                                                         forOuput);
            }
            else {
                return
                    recommendRuleWithoutRepreatedPrediction(
                                                            associationModel,
                                                            encodedInputRecord,
                                                            inputItemSet,
                                                            rank,
                                                            basis,
                                                            order,
                                                            type,
                                                            storageType,
                                                            tag,
                                                            forOuput);
            }
    }
    
    /**
     * Scores one (otherwise unscored) record with an optional tag.
     * <p> Allows repeated predicted consequents among rules being chosen.
     * <p> That means the rule at rank <i>, will not be suppressed due to its rule consequent being a subset of
     * rules chosen at rank < <i>.
     * @param associationModel the association model containing a list of ordered association rules.
     * @param encodedInputRecord indexed by associationModel's variable value index.
     * @param rank the rank at which the rule fires.
     * @param basis specifies the unit to be used in the ranking.
     * @param type enumerate the possible rule attributes.
     * @param storageType of the output field
     * @param tag an optional extension attribute tag
     * @param forOutput called by outputting scored mode
     * @return the value for a chosen rule attribute.
     */
    private DataVal recommendRuleWithRepreatedPrediction(AssociationModel associationModel,
                                                         double[] encodedInputRecord,
                                                         ItemSet inputItemSet,
                                                         int rank,
                                                         RankBasis basis,
                                                         RankOrder order,
                                                         ScoreResultType type,
                                                         VariableStorage storageType,
                                                         String tag,
                                                         boolean forOutput) {
        
            // The keeper is given rank as its size argument and ranks rules with the same
            // comparator logic as the other path. Its getAll() list is read at position rank - 1
            // below.
            TopNKeeper<AssociationRule> topNRules =
                new TopNKeeper<AssociationRule>(
                                    rank,
                                    new RuleComparator(basis, order,
                                            associationModel.getItemSetToIDSupportsMap()));
            
            // When set, a non-empty antecedent must equal the whole basket, not just be contained
            // in it.
            boolean equalBasket = false;
            if (null != associationModel.getSettings()) {
                        equalBasket = associationModel.getSettings().isAssocIsEqualBasket();
            }

            // A caller-supplied item set takes priority, and the encoded record is converted only
            // when none is given. The record is still needed in the other path for same-encoding
            // lookups.
            ItemSet inputItemSet_ = (inputItemSet == null) ? 
                associationModel.getInputItemSet(encodedInputRecord) : inputItemSet;
                List<AssociationRule> rules = associationModel.getAssociationsRuleList();

            if (null != rules) {
                int size = rules.size();
                for (int i = 0; i < size; i++) {
                    AssociationRule rule = (AssociationRule) rules.get(i);
                    ItemSet antecedent = rule.getAntecedent();
                    ItemSet consequent = rule.getConsequent();	   
                    
                    boolean ok = false;
                    // An empty antecedent matches any basket in every mode. Example with basket
                    // {a,b} and rule {a}->{b}: recommendation accepts it. exclusiveRecommendation
                    // rejects it because {b} is already in the basket. ruleAssociation accepts it
                    // because the consequent is present. This path tests the rule's own consequent
                    // without the same-encoding extension.
                    switch (algorithm) {
                    case recommendation:
                        if (0 == antecedent.getTheArray().length){
                            ok = true;
                        } else if ( equalBasket) {
                            ok = antecedent.equals(inputItemSet_);
                        } else {
                            ok  = antecedent.isSubsetOf(inputItemSet_);
                        }
                        break;
                    case exclusiveRecommendation:
                        if (0 == antecedent.getTheArray().length){
                            ok = true;
                        } else if ( equalBasket) {
                            ok = antecedent.equals(inputItemSet_);
                        } else {
                            ok  = antecedent.isSubsetOf(inputItemSet_);
                        }
                        ok = ok && !consequent.isSubsetOf(inputItemSet_);
                        break;
                    case ruleAssociation:	
                        if (0 == antecedent.getTheArray().length){
                            ok = true;
                        } else if ( equalBasket) {
                        	ok = antecedent.equals(inputItemSet_);
                        } else {
                        	ok  = antecedent.isSubsetOf(inputItemSet_);
                        }
                        ok = ok && consequent.isSubsetOf(inputItemSet_);
                        break;
                    }
                    
                    // Only matching rules reach the keeper, so its ranking never sees rules that
                    // did not fire.
                    if (ok) {
                        topNRules.update(rule);
                    }
                }
            }

            DataVal retVal = null;
            AssociationRule rule = null;
            // For rank 3 the keeper must hold at least three rules. With fewer, rule stays null
            // and the result is the null value of the requested type.
            int winnerIndex = rank - 1;
            if (topNRules.size() > winnerIndex) { // if it didn't fire, leave it null
                rule = (AssociationRule) topNRules.getAll().get(winnerIndex);
            }
            
            retVal = getScoreValueByType(type, storageType, rule, associationModel, tag, forOutput);
            return retVal;
    }
    
    /**
     * Turns one rule attribute into a DataVal. A null rule yields a null StringVal for the rule
     * and consequent types, and the storage type's null value for the others. Numeric attributes
     * that are missing also stay null. Only Real and String storage produce numeric values, plus
     * Integer for ids.
     */
    private DataVal getScoreValueByType(ScoreResultType type,
            VariableStorage storageType,
            AssociationRule rule, AssociationModel associationModel, String tag, boolean forOutput){
        	DataVal retVal = null;
        	// Only the antecedent case uses this flag directly. The rule and consequent cases pass
        	// the whole settings object to the formatter instead.
        	boolean assocIsOutputOrigInterval = false;
            if (null != associationModel.getSettings()) {
                assocIsOutputOrigInterval = associationModel.getSettings().isAssocIsOutputOrigInterval();
            }
            // EntityAffinity is resolved before the switch: it becomes the numeric affinity when
            // producing output, and the consequent text otherwise.
            if ((type == ScoreResultType.EntityAffinity)){
            	if (forOutput){
            		type = ScoreResultType.affinity;
            	} else {
            		type = ScoreResultType.consequent;
            	}
            }
			switch (type) {
                case rule: {
                    // The rule is formatted by the model with its settings. A missing rule gives a
                    // null StringVal rather than Java null.
                    if(null != rule) {
                        String ruleStr = associationModel.formatRule(rule,
                                    associationModel.getSettings());
                        retVal = new StringVal(ruleStr);
                    } else {
                        retVal = StringVal.makeNull();
                    }
                    break;
                }
                case EntityAffinity:
                case consequent: {
                    if(null != rule) {	
                        // The consequent's items are joined with the model's and-symbol. The two
                        // null arguments are passed through to formatItemSet unchanged.
                        String conStr = associationModel.formatItemSet(
                                    rule.getConsequent(), null, null,
                                    AssociationModel.andSymble, associationModel.getSettings());
                        retVal = new StringVal(conStr);
                    } else {
                    	retVal = StringVal.makeNull();
                    }
                    break;
                }
                case EntityId:
                case ruleId: {
                    // The result starts as the storage type's null value, and storage types other
                    // than Real, Integer and String keep it. The string id is parsed to match the
                    // storage: "7" gives 7.0 as Real or 7 as Integer. A non-numeric id with
                    // numeric storage throws NumberFormatException from valueOf.
                    retVal = VarListHelper.makeNullVal(storageType);
                    if(null != rule) {
                        String id = rule.getId();
                        if( null != id) {
                            if (VariableStorage.Real == storageType) {
                                retVal = new RealVal(Double.valueOf(id).doubleValue());
                            } else if (VariableStorage.Integer == storageType) {
                                retVal = new IntVal(Integer.valueOf(id).intValue());
                            } else if(VariableStorage.String ==storageType){
                                StringVal stringVal = new StringVal(id);
                                retVal = stringVal;
                            }
                        }
                    }
                    break;
                }
                case Confidence: {
                    retVal = VarListHelper.makeNullVal(storageType);
                    if(null != rule) {
                        double confidence = rule.getConfidence();
                        // A missing confidence keeps the null value. For example, 0.75 gives
                        // RealVal 0.75 under Real storage or "0.75" under String storage. Integer
                        // storage stays null.
                        if (!MissingValue.isMissing(confidence)) {
                            if (VariableStorage.Real == storageType) {
                                retVal = new RealVal(confidence);
                            } else if (VariableStorage.String ==storageType) {
                                StringVal stringVal = new StringVal(String.valueOf(confidence));
                                retVal = stringVal;
                            }
                        }
                    }
                    break;
                }
                case lift: {
                    retVal = VarListHelper.makeNullVal(storageType);
                    if(null != rule) {
                        double lift = rule.getLift();
                        // Same conversion as confidence: a missing lift stays null, and only Real
                        // and String storage carry the number.
                        if (!MissingValue.isMissing(lift)) {
                            if (VariableStorage.Real == storageType) {
                                retVal = new RealVal(lift);
                            } else if (VariableStorage.String ==storageType) {
                                StringVal stringVal = new StringVal(String.valueOf(lift));
                                retVal = stringVal;
                            }
                        }
                    }
                    break;
                }
                case support: {
                    retVal = VarListHelper.makeNullVal(storageType);
                    if (null != rule) {
                        double support = rule.getSupport();
                        // Support follows the same rule: missing or non-Real, non-String storage
                        // gives the null value.
                        if (!MissingValue.isMissing(support)) {
                            if (VariableStorage.Real == storageType) {
                                retVal = new RealVal(support);
                            } else if (VariableStorage.String ==storageType) {
                                StringVal stringVal = new StringVal(String.valueOf(support));
                                retVal = stringVal;
                            }
                        }
                    }
                    break;
                }
                case leverage: {
                    retVal = VarListHelper.makeNullVal(storageType);
                    if (null != rule) {
                        double leverage = rule.getLeverage();
                        // Leverage is converted exactly like the other rule measures.
                        if (!MissingValue.isMissing(leverage)) {
                            if (VariableStorage.Real == storageType) {
                                retVal = new RealVal(leverage);
                            } else if (VariableStorage.String ==storageType) {
                                StringVal stringVal = new StringVal(String.valueOf(leverage));
                                retVal = stringVal;
                            }
                        }
                    }
                    break;
                }
                case affinity: {
                    retVal = VarListHelper.makeNullVal(storageType);
                    if (null != rule) {
                        double affinity = rule.getAffinity();
                        if (!MissingValue.isMissing(affinity)) {
                            if (VariableStorage.Real == storageType) {
                                retVal = new RealVal(affinity);
                            } else if (VariableStorage.String ==storageType) {
                                StringVal stringVal = new StringVal(String.valueOf(affinity));
                                retVal = stringVal;
                            } else {
                                retVal = VarListHelper.makeNullVal(storageType);
                            }
                        }
                    }
                    break;
                }
                case antecedent: {
                    retVal = VarListHelper.makeNullVal(storageType);
                    if (null != rule) {
                        // Unlike the consequent case, formatting here receives only the
                        // original-interval flag, not the full settings.
                        String conStr = associationModel.formatItemSet(
                                    rule.getAntecedent(), null, null,
                                    AssociationModel.andSymble, assocIsOutputOrigInterval);
                        StringVal stringVal = new StringVal(conStr);
                        retVal = stringVal;
                    }
                    break;
                }
                case Extended: {
                    // Extended attributes are chosen by tag, so a missing tag is an internal error
                    // rather than a null result.
                    if (null == tag) {throw new ACException(ACMessages.INTERNAL_ERROR);} 
                        HashMap<ItemSet, Tuple2<String, Double>> itemSetToIDSupportsMap_ =
                            associationModel.getItemSetToIDSupportsMap();
                        retVal = VarListHelper.makeNullVal(storageType);
                        if (null != rule) {
                            double value = MissingValue.getMissing();
                            // Only two tags are recognised. Any other tag leaves value missing,
                            // and the result is the null value.
                            if (tag.equals("association_antecedentsupport")) {
                                // The antecedent's support is the second element of the model's
                                // map entry keyed by the antecedent item set.
                                Tuple2<String, Double> antecedentstr_antecedentSupport =
                                    itemSetToIDSupportsMap_.get(rule.getAntecedent());		
                                value = antecedentstr_antecedentSupport.second;
                            } else if (tag.equals("association_deployability")) {
                                value = rule.getDeployability();
                            }
                            if (!MissingValue.isMissing(value)) {
                                if (VariableStorage.Real == storageType) {
                                    retVal = new RealVal(value);
                                } else if (VariableStorage.String ==storageType) {
                                    StringVal stringVal = new StringVal(String.valueOf(value));
                                    retVal = stringVal;
                                } else {
                                    retVal = VarListHelper.makeNullVal(storageType);
                                }
                            }
                        }
                    break;
                }
                // Any type without a case above, including an unresolved RuleValue, is an internal
                // error.
                default: {throw new ACException(ACMessages.INTERNAL_ERROR);}
			}
			return retVal;
    }
    
    // Collects the items of the given item's variable whose values match the record's values
    // of the variables that share its encoding.
    private List<Integer> getSameEncodingItemFor(AssociationModel associationModel, double[] encodedInputRecord, int itemID){
    	// A null return means the model defines no same-encoding groups, and the caller then adds
    	// nothing.
    	List<String[]> sameEncodingExtension = associationModel.getSameEncodingExtension();
    	if (null == sameEncodingExtension) {return null;}
    	
    	Map<Integer, Tuple2<Variable, Integer>> itemSources = associationModel.getItemSources();
    	// The item id must have an entry in itemSources. The entry pairs the item's source
    	// variable with its encoded value.
    	Tuple2<Variable, Integer> tuple = itemSources.get(itemID);
    	Variable itemVar = tuple.first;
    	
    	List<Integer> sameItems = new ArrayList<Integer>();
    	
    	// Each group is an array of variable names sharing one encoding. Only groups that name the
    	// item's own variable are searched.
    	for (String[] array : sameEncodingExtension){
    		for (int i = 0; i < array.length; i++){
    			String name = array[i];
    			if (name.equals(itemVar.getName())){
    				for (int j = 0; j < array.length; j++){
    					// The same value is read across variables. Another variable's encoded
    					// value in the record is decoded with its own encoder, then re-encoded
    					// with the item's variable's encoder. Example: group {X, Y}, item from X.
    					// Y's record code decodes to value v, and X encodes v as c. Every item
    					// whose source is (X, c) is then collected.
    					if (i != j){
    						Variable sameEncodingVar = associationModel.getVar(array[j]);
    						int sameEncodingVal = (int)encodedInputRecord[sameEncodingVar.getValueIndex()];
    						DataVal sameEncodingDataVal = sameEncodingVar.getEncoder().decode(sameEncodingVal);
    						double itemVal = itemVar.getEncoder().encodeConst(sameEncodingDataVal);
    						// A value the item's variable cannot encode comes back missing and
    						// adds no items.
    						if (!MissingValue.isMissing(itemVal)){
        						
        						// All item sources are scanned for each match. Any item of the
        						// item's variable with the re-encoded value qualifies, including
        						// the starting item itself.
        						for (Map.Entry<Integer, Tuple2<Variable, Integer>> entry : itemSources.entrySet()){
        							Tuple2<Variable, Integer> entryValue = entry.getValue();
        							Variable entryVar = entryValue.first;
        							int entryVarVal = entryValue.second.intValue();
        							if (entryVar.equals(itemVar) && (entryVarVal == (int)itemVal)){
        								sameItems.add(entry.getKey());
        							}
        						}
    						}
    					}
    				}
    			}
    		}
    	}
    	return sameItems;
    }
    
    // Extends the consequent with the items found through the same-encoding variables.
    private ItemSet getSameEncodingConsequent(AssociationModel associationModel, double[] encodedInputRecord, ItemSet consequent){
    	// The result is built from a new ItemSet made from the consequent, so the rule's
    	// consequent is not passed to union directly.
    	ItemSet finalConsequent = new ItemSet(consequent);
    	List<String[]> sameEncodingExtension = associationModel.getSameEncodingExtension();
    	List<Integer> sameEncodingItemIds = new ArrayList<Integer>();
    	// Without same-encoding groups the consequent is returned unchanged.
    	if (null == sameEncodingExtension) {return finalConsequent;}
    	int[] items = consequent.getTheArray();
    	// Items found for every consequent item are pooled, then merged in one union below.
    	for (int k = 0; k < items.length; k++){
    		List<Integer> newIDs = getSameEncodingItemFor(associationModel, encodedInputRecord, items[k]);
    		if (null != newIDs){
    			for (Integer id : newIDs){
    				sameEncodingItemIds.add(id);
    			}
    		}
    	}
    	int[] array = new int[sameEncodingItemIds.size()];
    	for (int i = 0; i < sameEncodingItemIds.size(); i++){
    		array[i] = sameEncodingItemIds.get(i).intValue();
    	}
    	finalConsequent = finalConsequent.union(new ItemSet(array));
    	return finalConsequent;
    }
    
    /**
     * Scores one (otherwise unscored) record with an optional tag.
     * <p> Not allowing repeated predicted consequents among rules being chosen.
     * <p> That means the rule at rank <i>, will be suppressed due to its rule consequent being a subset of
     * rules chosen at rank < <i>.
     * @param associationModel the association model containing a list of ordered association rules.
     * @param encodedInputRecord indexed by associationModel's variable value index.
     * @param rank the rank at which the rule fires.
     * @param basis specifies the unit to be used in the ranking.
     * @param type enumerate the possible rule attributes.
     * @param storageType of the output field
     * @param tag an optional extension attribute tag 
     * @param forOutput called by outputting scored model
     * @return the value for a chosen rule attribute.
     */
    private DataVal recommendRuleWithoutRepreatedPrediction(AssociationModel associationModel,
                                                            double[] encodedInputRecord,
                                                            ItemSet inputItemSet,
                                                            int rank,
                                                            RankBasis basis,
                                                            RankOrder order,
                                                            ScoreResultType type,
                                                            VariableStorage storageType,
                                                            String tag,
                                                            boolean forOutput) {

        // One comparator both orders the selected list and decides whether a new rule outranks a
        // selected one. A negative compare(rule, other) means rule ranks ahead of other.
        RuleComparator comparator =
            new RuleComparator(basis, order, associationModel.getItemSetToIDSupportsMap());

        // The list is kept best-first and trimmed to at most rank entries after each accepted
        // rule.
        LinkedList<AssociationRule> selectedRules = new LinkedList<AssociationRule>();
                    
        boolean equalBasket = false;
        if (null != associationModel.getSettings()) {
            equalBasket = associationModel.getSettings().isAssocIsEqualBasket();
        }

            ItemSet inputItemSet_ = (inputItemSet == null) ? 
                associationModel.getInputItemSet(encodedInputRecord) : inputItemSet;

        List<AssociationRule> rules = associationModel.getAssociationsRuleList();

        if (null != rules) {
            int size = rules.size();
            for (int i = 0; i < size; i++) {
                AssociationRule rule = (AssociationRule) rules.get(i);
                ItemSet antecedent = rule.getAntecedent();
                ItemSet consequent = rule.getConsequent();
                // The extended consequent is used only for the exclusive and association tests
                // below. Suppression and the stored rule still use the rule's own consequent.
                ItemSet finalConsequent = getSameEncodingConsequent(associationModel, encodedInputRecord, consequent);
                boolean ok = false;
                switch (algorithm) {
                    case recommendation:
                        if (0 == antecedent.getTheArray().length){
                            ok = true;
                        } else if ( equalBasket) {
                            ok = antecedent.equals(inputItemSet_);
                        } else {
                            ok  = antecedent.isSubsetOf(inputItemSet_);
                        }
                        break;
                    // Exclusive matching rejects a rule when the extended consequent is already
                    // entirely in the basket. Items implied through same-encoding variables
                    // therefore count as already bought.
                    case exclusiveRecommendation:
                        if (0 == antecedent.getTheArray().length){
                            ok = true;
                        } else if ( equalBasket) {
                            ok = antecedent.equals(inputItemSet_);
                        } else {
                            ok  = antecedent.isSubsetOf(inputItemSet_);
                        }
                        
                        ok = ok && !finalConsequent.isSubsetOf(inputItemSet_);
                        break;
                    case ruleAssociation:	
                        if (0 == antecedent.getTheArray().length){
                            ok = true;
                        } else if ( equalBasket) {
                            ok = antecedent.equals(inputItemSet_);
                        } else {
                            ok  = antecedent.isSubsetOf(inputItemSet_);
                        }
                        ok = ok && finalConsequent.isSubsetOf(inputItemSet_);
                        break;
                }
                if (ok) {
                    // Predictions covers the consequents of all rules selected so far, which are
                    // all ranked ahead of any dropped rule.
                    int count = selectedRules.size();
                    // find predictions of ranked-better selected rules
                    ItemSet predictions = new ItemSet();
                    for(int index = 0; index < count; index++) {
                        predictions = predictions.union( selectedRules.get(index).getConsequent());
                    }
                    boolean needAdd = true;
                    // A rule whose consequent is already predicted is dropped, unless it outranks
                    // a selected rule whose consequent is a subset of its own. Those rules are
                    // removed and the new rule takes their place. Example: selected consequents
                    // {y,z} then {y}, new consequent {y}. If the new rule ranks ahead of the {y}
                    // rule, that rule is replaced. Otherwise the new rule is dropped.
                    if(consequent.isSubsetOf( predictions)) {
                        needAdd = false;
                        // suppress ranked-worse predictions that are a subset
                        for(int index = count - 1; index >= 0; index--) {
                            AssociationRule curRule = (AssociationRule) selectedRules.get(index);
                            ItemSet curConsequent = curRule.getConsequent();
                            int compareResult = 
                                comparator.compare(rule, curRule);
                            if(0 > compareResult) {
                                if( curConsequent.isSubsetOf( consequent)) {
                                    selectedRules.remove(index);
                                    needAdd = true;
                                }
                            }
                        }
                    }
                    // The rule is inserted before the first selected rule it strictly outranks,
                    // which keeps the list best-first. A rule that ties existing entries goes
                    // after them. A rule that outranks none is appended.
                    if(needAdd) {
                        count = selectedRules.size();
                        if( 0 < count) {
                            int index = 0;
                            for(index = 0; index < count; index++) {
                                AssociationRule tempRule = (AssociationRule) selectedRules.get(index);
                                int compareResult = comparator.compare(rule, tempRule);
                                if( 0 > compareResult) {
                                    selectedRules.add(index, rule);
                                    break;
                                }
                            }
                            if(index >= count) {
                                selectedRules.addLast(rule);
                            }
                        } else if( 0 == count) {
                            selectedRules.add( rule);
                        }
                    }
                    
                    // Trimming drops the worst entries so at most rank rules remain. For example,
                    // with rank 2 and three selected rules, the last one is removed.
                    count = selectedRules.size();
                    int temp = count - rank;
                    if (temp > 0){
                        for (int index = 0; index < temp; index++) {
                            selectedRules.removeLast();
                        }
                    }
                }					
            }
        }
        DataVal retVal = null;
        AssociationRule rule = null;
        int winnerIndex = rank - 1;
        // Since the list never exceeds rank entries, a size above rank - 1 means it holds exactly
        // rank rules, so the last entry is the rank-th rule.
        if (selectedRules.size() > winnerIndex) { 
            // if there is a fired winner at that rank
            // the list is already ranked.
            rule = (AssociationRule) selectedRules.getLast();
        }
        // When fewer than rank rules survived, rule is null and the caller gets the null value for
        // the requested type.
        retVal = getScoreValueByType(type, storageType, rule, associationModel, tag, forOutput);
        return retVal;
    }
    
}
