/*
 * Removes from the model's rule list each rule that fails the user's filter settings, and
 * summarises a rule list as statistics. filter walks the list once. Each enabled criterion can
 * mark the rule for removal: antecedent items, consequent items, antecedent support, confidence,
 * lift, rule support and a target variable. The rule is then dropped through the iterator.
 * getStatisticForMiniStatXML reads the model's rule list and gathers min, max, mean and standard
 * deviation of four measures. It then uses calculateFrequency and topN to report the items and
 * variables that occur most often, as percentages of the rule count.
 */
package com.qualara.ac.rulesfiltering.base;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.associationmodel.AssociationModel;
import com.qualara.ac.acpmml.model.associationmodel.AssociationRule;
import com.qualara.ac.acpmml.model.associationmodel.ItemSet;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.rulesfiltering.i18n.Messages;
import com.qualara.ac.rulesfiltering.output.MiniStatXMLStatistics;
import com.qualara.ac.rulesfiltering.output.MostInterestingFields;
import com.qualara.ac.rulesfiltering.output.MostInterestingItems;
import com.qualara.ac.rulesfiltering.settings.IncludeExcludeOperatorType;
import com.qualara.ac.rulesfiltering.settings.OperatorType;
import com.qualara.ac.rulesfiltering.settings.RulesFilteringSettings;
import com.qualara.ac.rulesfiltering.utils.WelfordAlgorithm;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RulesFilter {
    private AssociationModel associationModel;
    /**
     * Only the no-argument filter() reads this field; the one-argument overload uses its parameter
     * and leaves the field unchanged.
     */
    private RulesFilteringSettings settings;

    public RulesFilter(AssociationModel associationModel) {
        this.associationModel = associationModel;
        this.settings = null;
    }

    public RulesFilter(AssociationModel associationModel, RulesFilteringSettings settings) {
        this.associationModel = associationModel;
        this.settings = settings;
    }

    /**
     * Runs the filter with the settings given to the two-argument constructor.
     */
    public void filter() {
        filter(settings);
    }

    /**
     * Criteria run in a fixed order, and none of them undoes a removal decided by an earlier one.
     * Throws ACException with BAD_TARGET when a target is set but no rule's consequent holds an
     * item of it, which includes an empty rule list.
     */
    public void filter(RulesFilteringSettings settings) {
        List<AssociationRule> ruleList = associationModel.getAssociationsRuleList();
        HashMap<ItemSet, Tuple2<String, Double>> itemSetToSupportMap = associationModel.getItemSetToIDSupportsMap();
        HashMap<String, String> itemValueToIdMap = associationModel.getItemValueToIDMap();
        String target = settings.getTarget();
        // True only for a non-empty target. Cleared as soon as any rule's consequent contains an
        // item of the target variable, even if that rule is then removed for having more than one
        // consequent item.
        boolean badTarget = (null == target || target.length() <= 0) ? false : true;
        RulesFilteringMessageService msgServer = RulesFilteringMessageService.getIntance();
        
        // Each unknown item string is warned about once per call, not once per rule.
        Set<String> invalidAntecedentSet = new HashSet<String>();
        Set<String> invalidConsequentSet = new HashSet<String>();
        
        VarList varList = associationModel.getVarList();
        Transformations trans = associationModel.getTransformations();
        // Stays null when the model has no transformations, which skips the discretized-target
        // lookup below.
        List<String> derivedVarNames = null;
        if (null != trans) {
            derivedVarNames = trans.getDerivedVarNames();
        }

        Iterator<AssociationRule> ruleIt = ruleList.iterator();
        while (ruleIt.hasNext()) {
            // Any enabled criterion below may set this; the rule is kept only if it is still false
            // at the end.
            boolean removeTag = false;
            AssociationRule rule = ruleIt.next();
            if (settings.isBasedOnAntecedent()) {
                IncludeExcludeOperatorType operator = settings.getAntecedentOperator();
                ItemSet antcedent = rule.getAntecedent();
                List<String> settingAntcedentItems = settings.getAntecedentItems();
                
                // Ends the scan once the operator's outcome for this rule is settled.
                boolean breakTag = false; 
                // For INCLUDE_ANY the rule is removed unless some listed item is found.
                if (operator == IncludeExcludeOperatorType.INCLUDE_ANY) {
                    removeTag = true;
                } 
                // INCLUDE_ALL removes the rule on the first listed item missing from the
                // antecedent, EXCLUDE on the first one present, and INCLUDE_ANY keeps it on the
                // first one present. Example: with items a and b listed and antecedent {a},
                // INCLUDE_ALL removes, INCLUDE_ANY keeps and EXCLUDE removes.
                Iterator<String> antIterator = settingAntcedentItems.iterator();
                while (antIterator.hasNext() && !breakTag) {
                    String itemStr = antIterator.next();
                    String settingItemId = itemValueToIdMap.get(itemStr);
                    // Values missing from the model's item map are skipped, so they neither
                    // satisfy nor break any operator. An INCLUDE_ANY list made only of unknown
                    // items therefore removes every rule.
                    if (null == settingItemId) {
                        if (!invalidAntecedentSet.contains(itemStr)) {
                            msgServer.sendWarningMessage(Messages.INVLID_USER_SPECIFIED_ANTECEDENT_ITEM, itemStr);
                            invalidAntecedentSet.add(itemStr);
                        }
                        continue;
                    }
                    // Item IDs are held as strings in the map and must parse as integers.
                    int itemId = Integer.valueOf(settingItemId);
                    boolean included = antcedent.hasItem(itemId);
                    switch (operator) {
                    case INCLUDE_ALL:
                        if (!included) {
                            removeTag = true;
                            breakTag = true;
                        }
                        break;
                    case INCLUDE_ANY:
                        if (included) {
                            removeTag = false;
                            breakTag = true;
                        }
                        break;
                    case EXCLUDE:
                        if (included) {
                            removeTag = true;
                            breakTag = true;
                        }
                        break;
                    default:
                        break;
                    }
                }
            }

            if (settings.isBasedOnConsequent()) {
                IncludeExcludeOperatorType operator = settings.getConsequentOperator();
                ItemSet consequent = rule.getConsequent();
                List<String> settingConsequentItems = settings.getConsequentItems();
                
                boolean breakTag = false;
                boolean antecedentRemoveTag = removeTag;
                // Same reset as the antecedent side. A removal decided by the antecedent
                // filter is kept.
                if (operator == IncludeExcludeOperatorType.INCLUDE_ANY) {
                    removeTag = true;
                } 
                Iterator<String> antIterator = settingConsequentItems.iterator();
                while (antIterator.hasNext() && !breakTag) {
                    String itemStr = antIterator.next();
                    String settingItemId = itemValueToIdMap.get(itemStr);
                    if (null == settingItemId) {
                        if (!invalidConsequentSet.contains(itemStr)) {
                            msgServer.sendWarningMessage(Messages.INVLID_USER_SPECIFIED_CONSEQUENT_ITEM, itemStr);
                            invalidConsequentSet.add(itemStr);
                        }
                        continue;
                    }
                    int itemId = Integer.valueOf(settingItemId);
                    // Same operator rules as the antecedent loop, tested against the consequent.
                    boolean included = consequent.hasItem(itemId);
                    switch (operator) {
                    case INCLUDE_ALL:
                        if (!included) {
                            removeTag = true;
                            breakTag = true;
                        }
                        break;
                    case INCLUDE_ANY:
                        if (included) {
                            removeTag = antecedentRemoveTag;
                            breakTag = true;
                        }
                        break;
                    case EXCLUDE:
                        if (included) {
                            removeTag = true;
                            breakTag = true;
                        }
                        break;
                    default:
                        break;
                    }
                }
            }

            if (settings.isBasedOnAntecedentSupport()) {
                OperatorType op = settings.getAntecedentSupportOperator();
                double min = settings.getMinAntecedentSupport();
                double max = settings.getMaxAntecedentSupport();
                ItemSet antecedent = rule.getAntecedent();
                // Antecedent support is looked up in the model's itemset map, keyed by the ItemSet
                // itself, so each antecedent needs an entry there.
                double support = itemSetToSupportMap.get(antecedent).second;
                // The value, operator and both bounds go to OperatorType.isTrue; like the other
                // numeric criteria, this can only set removeTag, never clear it.
                if (!OperatorType.isTrue(support, op, min, max)) {
                    removeTag = true;
                }
            }

            if (settings.isBasedOnConfidence()) {
                OperatorType op = settings.getConfidenceOperator();
                double min = settings.getMinConfidence();
                double max = settings.getMaxConfidence();
                double confidence = rule.getConfidence();
                if (!OperatorType.isTrue(confidence, op, min, max)) {
                    removeTag = true;
                }
            }

            if (settings.isBasedOnLift()) {
                OperatorType op = settings.getLiftOperator();
                double min = settings.getMinLift();
                double max = settings.getMaxLift();
                double lift = rule.getLift();
                if (!OperatorType.isTrue(lift, op, min, max)) {
                    removeTag = true;
                }
            }

            if (settings.isBasedOnRuleSupport()) {
                OperatorType op = settings.getRuleSupportOperator();
                double min = settings.getMinRuleSupport();
                double max = settings.getMaxRuleSupport();
                double support = rule.getSupport();
                if (!OperatorType.isTrue(support, op, min, max)) {
                    removeTag = true;
                }
            }
            // Target filtering keeps only rules whose consequent is a single item drawn from the
            // target variable, or from a variable that discretizes it.
            if (null != target && target.length() > 0) {
                // Each Discretize variable whose original variable sits at the current target
                // index replaces that index with its own, in derivedVarNames order. Rule items are
                // then compared against the redirected variable.
                int targetVarIndex = varList.indexOf(target);
                if (null != derivedVarNames) {
                    for (String derivedVarName : derivedVarNames) {
                        TransformVar transVar = trans.getVar(derivedVarName);
                        Expression expression = transVar.getExpression();
                        if (ExpressionType.Discretize == expression.getType()) {
                            Discretizer discretizer = (Discretizer) expression;
                            Variable fatherVar = discretizer.getOriginalVariable();
                            int fatherIndex = varList.indexOf(fatherVar.getName());
                            if (targetVarIndex == fatherIndex) {
                                targetVarIndex = varList.indexOf(transVar.getName());
                            }
                        }
                    }
                }

                ItemSet consequent = rule.getConsequent();
                Map<Integer, Tuple2<Variable, Integer>> itemSources = associationModel.getItemSources();

                int i;
                // Maps each consequent item to its source variable through itemSources and stops
                // at the first one from the target; afterwards i shows whether a match was found.
                for (i = 0; i < consequent.length(); i++) {
                    int itemId = consequent.getItemAt(i);
                    Variable var = itemSources.get(itemId).first;
                    int varIndex = varList.indexOf(var.getName());
                    if (targetVarIndex == varIndex) {
                        badTarget = false;
                        break;
                    }
                }
                // No consequent item comes from the target variable.
                if (i >= consequent.length()) {
                    removeTag = true;
                }
                // Example: if item 7 comes from the target and item 9 does not, consequent {7} is
                // kept while {7, 9} and {9} are both removed.
                if((i < consequent.length()) && (consequent.length() > 1)) {
                    removeTag = true;
                }
            }

            if (removeTag) {
                // Removing through the iterator keeps the loop valid while the list shrinks.
                ruleIt.remove();
            }
        }
        
        // Checked after the loop, so rules have already been removed by the time the exception is
        // thrown.
        if (badTarget) {
            throw new ACException(Messages.BAD_TARGET);
        }
    }

    /**
     * Fills both maps with (antecedent, consequent) occurrence counts, one keyed by item ID and
     * one by the item's variable index in the VarList. A variable is counted once per item.
     * Example: for rule {3, 5} => {8}, with items 3 and 5 from variable 0 and item 8 from variable
     * 2, the items get 3:(1,0), 5:(1,0), 8:(0,1) and the variables get 0:(2,0), 2:(0,1).
     */
    private void calculateFrequency(HashMap<Integer, IIPair> varToAntConsCount, HashMap<Integer, IIPair> itemToAntConsCount) {
        List<AssociationRule> rules = associationModel.getAssociationsRuleList();
        VarList varList = associationModel.getVarList();
        Map<Integer, Tuple2<Variable, Integer>> itemSources = associationModel.getItemSources();

        Iterator<AssociationRule> iterator = rules.iterator();
        while (iterator.hasNext()) {
            AssociationRule rule = iterator.next();
            ItemSet antecedent = rule.getAntecedent();
            ItemSet consequent = rule.getConsequent();

            int[] items = antecedent.getTheArray();
            for (int i = 0; i < items.length; i++) {
                int itemID = items[i];
                IIPair antAndConPair = itemToAntConsCount.get(itemID);
                // A new key starts at 1 on the side being counted; an existing pair is incremented
                // in place.
                if (null == antAndConPair) {
                    itemToAntConsCount.put(itemID, new IIPair(1, 0));
                } else {
                    antAndConPair.first++;
                }

                // Every item ID must have an entry in itemSources, whose first element is the
                // source Variable.
                Variable var = itemSources.get(itemID).first;
                int varIndex = varList.indexOf(var.getName());
                antAndConPair = varToAntConsCount.get(varIndex);
                if (null == antAndConPair) {
                    varToAntConsCount.put(varIndex, new IIPair(1, 0));
                } else {
                    antAndConPair.first++;
                }
            }

            items = consequent.getTheArray();
            for (int i = 0; i < items.length; i++) {
                int itemID = items[i];
                IIPair antAndConPair = itemToAntConsCount.get(itemID);
                if (null == antAndConPair) {
                    itemToAntConsCount.put(itemID, new IIPair(0, 1));
                } else {
                    antAndConPair.second++;
                }

                Variable var = itemSources.get(itemID).first;
                int varIndex = varList.indexOf(var.getName());
                antAndConPair = varToAntConsCount.get(varIndex);
                if (null == antAndConPair) {
                    varToAntConsCount.put(varIndex, new IIPair(0, 1));
                } else {
                    antAndConPair.second++;
                }
            }
        }
    }

    /**
     * Returns the input map itself when it has at most topN keys. Otherwise two TopNKeepers of
     * size topN rank keys by antecedent count and by consequent count. Their picks are merged into
     * a new map, and a key chosen by both appears once.
     */
    private HashMap<Integer, IIPair> topN(int topN, HashMap<Integer, IIPair> indexToAntConsCount) {
        if (indexToAntConsCount.size() <= topN) {
            return indexToAntConsCount;
        }

        // Orders by descending antecedent count: a larger count compares as smaller, and equal
        // counts tie.
        Comparator<Tuple2<Integer, IIPair>> compar1 = new Comparator<Tuple2<Integer, IIPair>>() {
            @Override
            public int compare(Tuple2<Integer, IIPair> obj1, Tuple2<Integer, IIPair> obj2) {
                int result = 0;
                if (obj1.second.first < obj2.second.first) {
                    result = 1;
                } else if (obj1.second.first > obj2.second.first) {
                    result = -1;
                }
                return result;
            }
        };

        // Same as compar1, but on the consequent count.
        Comparator<Tuple2<Integer, IIPair>> compar2 = new Comparator<Tuple2<Integer, IIPair>>() {
            @Override
            public int compare(Tuple2<Integer, IIPair> obj1, Tuple2<Integer, IIPair> obj2) {
                int result = 0;
                if (obj1.second.second < obj2.second.second) {
                    result = 1;
                } else if (obj1.second.second > obj2.second.second) {
                    result = -1;
                }
                return result;
            }
        };

        TopNKeeper<Tuple2<Integer, IIPair>> selectorA = new TopNKeeper<Tuple2<Integer, IIPair>>(topN, compar1);
        TopNKeeper<Tuple2<Integer, IIPair>> selectorC = new TopNKeeper<Tuple2<Integer, IIPair>>(topN, compar2);

        for (Integer key : indexToAntConsCount.keySet()) {
            IIPair value = indexToAntConsCount.get(key);

            // A key that never occurs on a side is not a candidate for that side's ranking.
            if (value.first > 0) {
                selectorA.update(new Tuple2<Integer, IIPair>(key, value));
            }

            if (value.second > 0) {
                selectorC.update(new Tuple2<Integer, IIPair>(key, value));
            }
        }

        HashMap<Integer, IIPair> result = new HashMap<Integer, IIPair>();

        for (Tuple2<Integer, IIPair> pair : selectorA.getAll()) {
            result.put(pair.first, pair.second);
        }

        for (Tuple2<Integer, IIPair> pair : selectorC.getAll()) {
            result.put(pair.first, pair.second);
        }

        return result;
    }

    /**
     * Summarises the model's rule list: min, max, mean and standard deviation of antecedent
     * support, rule support, confidence and lift. It adds the most frequent fields and items,
     * chosen by topN with limits 50 and 30, with each one's share of rules on each side.
     */
    public MiniStatXMLStatistics getStatisticForMiniStatXML() {
        MiniStatXMLStatistics statistics = new MiniStatXMLStatistics();

        // With no rules, these start values are what gets reported as min and max.
        double minAntecedentSupport = Double.MAX_VALUE;
        double maxAntecedentSupport = Double.MIN_VALUE;
        // Welford's method builds the mean and variance in one pass without storing the values.
        WelfordAlgorithm waAntecedentSupport = new WelfordAlgorithm();

        double minRuleSupport = Double.MAX_VALUE;
        double maxRuleSupport = Double.MIN_VALUE;
        WelfordAlgorithm waRuleSupport = new WelfordAlgorithm();

        double minConfidence = Double.MAX_VALUE;
        double maxConfidence = Double.MIN_VALUE;
        WelfordAlgorithm waConfidence = new WelfordAlgorithm();

        double minLift = Double.MAX_VALUE;
        double maxLift = Double.MIN_VALUE;
        WelfordAlgorithm waLift = new WelfordAlgorithm();

        List<AssociationRule> rules = associationModel.getAssociationsRuleList();
        int ruleSize = rules.size();
        HashMap<ItemSet, Tuple2<String, Double>> itemSetSupportMap = associationModel.getItemSetToIDSupportsMap();

        Iterator<AssociationRule> iterator = rules.iterator();
        while (iterator.hasNext()) {
            AssociationRule rule = iterator.next();
            // Antecedent support comes from the model's itemset map, as in filter.
            double antecedentSupport = itemSetSupportMap.get(rule.getAntecedent()).second;
            minAntecedentSupport = (antecedentSupport < minAntecedentSupport) ? antecedentSupport : minAntecedentSupport;
            maxAntecedentSupport = (antecedentSupport > maxAntecedentSupport) ? antecedentSupport : maxAntecedentSupport;
            waAntecedentSupport.update(antecedentSupport);

            double support = rule.getSupport();
            minRuleSupport = (support < minRuleSupport) ? support : minRuleSupport;
            maxRuleSupport = (support > maxRuleSupport) ? support : maxRuleSupport;
            waRuleSupport.update(support);

            double confidence = rule.getConfidence();
            minConfidence = (confidence < minConfidence) ? confidence : minConfidence;
            maxConfidence = (confidence > maxConfidence) ? confidence : maxConfidence;
            waConfidence.update(confidence);

            double lift = rule.getLift();
            minLift = (lift < minLift) ? lift : minLift;
            maxLift = (lift > maxLift) ? lift : maxLift;
            waLift.update(rule.getLift());
        }

        statistics.setNumberOfRules(rules.size());

        statistics.setMinAntecedentSupport(minAntecedentSupport);
        statistics.setMaxAntecedentSupport(maxAntecedentSupport);
        statistics.setMeanAntecedentSupport(waAntecedentSupport.mean());
        statistics.setStdDevAntecedentSupport(waAntecedentSupport.stdev());

        statistics.setMinRuleSupport(minRuleSupport);
        statistics.setMaxRuleSupport(maxRuleSupport);
        statistics.setMeanRuleSupport(waRuleSupport.mean());
        statistics.setStdDevRuleSupport(waRuleSupport.stdev());

        statistics.setMinConfidence(minConfidence);
        statistics.setMaxConfidence(maxConfidence);
        statistics.setMeanConfidence(waConfidence.mean());
        statistics.setStdDevConfidence(waConfidence.stdev());

        statistics.setMinLift(minLift);
        statistics.setMaxLift(maxLift);
        statistics.setMeanLift(waLift.mean());
        statistics.setStdDevLift(waLift.stdev());

        // Keyed by variable index and by item ID; calculateFrequency fills both.
        HashMap<Integer, IIPair> varToAntConsCount = new HashMap<Integer, IIPair>();
        HashMap<Integer, IIPair> itemToAntConsCount = new HashMap<Integer, IIPair>();
        calculateFrequency(varToAntConsCount, itemToAntConsCount);

        MostInterestingFields fields = new MostInterestingFields();
        MostInterestingItems items = new MostInterestingItems();
        HashMap<Integer, IIPair> topNFields = topN(50, varToAntConsCount);
        HashMap<Integer, IIPair> topNItems = topN(30, itemToAntConsCount);

        for (Integer key : topNFields.keySet()) {
            int index = key;
            IIPair cnt = topNFields.get(key);
            // Percentage of rules using this field on each side; for example, 10 antecedent
            // occurrences among 40 rules gives 25.0. With no rules both maps stay empty, so this
            // division never runs with ruleSize zero.
            double pctOfAntecedent = (cnt.first * 100.0 / ruleSize);
            double pctOfConsequent = (cnt.second * 100.0 / ruleSize);
            fields.Add(index, pctOfAntecedent, pctOfConsequent);
        }

        for (Integer key : topNItems.keySet()) {
            int index = key;
            IIPair cnt = topNItems.get(key);
            // Same percentages for single items.
            double pctOfAntecedent = (cnt.first * 100.0 / ruleSize);
            double pctOfConsequent = (cnt.second * 100.0 / ruleSize);
            items.AddItem(index, pctOfAntecedent, pctOfConsequent);
        }

        statistics.setFrequentlyUsedFields(fields);
        statistics.setInformationForItems(items);

        return statistics;
    }

    /**
     * Returns the model given to the constructor.
     */
    public AssociationModel getAssociationModel() {
        return associationModel;
    }
}
