/*
 * Turns frequent itemsets into association rules that each have a single consequent item, filters
 * them, and hands the survivors to a TopNKeeper that holds the best ones. The entry getRules
 * splits each pattern into candidate rules, picks an ItemCounter for the antecedent count and runs
 * FilterRule. FilterRule checks length, then optionally item field type, then count-based
 * measures, and returns the first FilterReason that fails. Antecedent counts come from the
 * frequency table for one item, from the full FrequencyTree, or from a per-item FPTree condition
 * tree. generateFieldTypeMap builds the optional item-to-FieldType map from the metadata field
 * lists.
 */
package com.qualara.ac.association.rule;

import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.datasources.FieldType;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleGenerator {
    
    /**
     * Rules are generated only when id is -1; for any other id the patterns are skipped and
     * ruleKeeper's current content is returned. A null typeMap selects the variant without the
     * field-type check. The minimum antecedent support is truncated, e.g. 0.05 over 1010
     * transactions gives 50.5, kept as 50.
     */
    public static List<AssociationRule> getRules(int maxNumRules, int id, AssociationAlgorithmSettings settings, 
            long totalTransactions, List<FrequentPattern> patterns, FrequencyTable frequencyTable, 
            FPRecordHelper rh, FrequencyTree frequencyTree, Map<Integer, FPTree> conditionTrees, Map<Integer, FieldType> typeMap, TopNKeeper<AssociationRule> ruleKeeper)
    {
        // The fractional minimum support is scaled by the transaction count before it is
        // truncated to a whole number.
        long minAntSupport = (long)(settings.getMinAntSupport() * totalTransactions); 
        for(FrequentPattern pattern : patterns){
            if(id == -1){
                if(typeMap == null){
                    getRules(pattern, frequencyTable, settings, totalTransactions, minAntSupport, frequencyTree, conditionTrees, ruleKeeper);
                }
                else{
                    getRules(pattern, typeMap, frequencyTable, settings, totalTransactions, minAntSupport, frequencyTree, conditionTrees, ruleKeeper);
                }
            }
        }
                
        return ruleKeeper.getAll();
    }
    
    public static void getRules(FrequentPattern pattern, Map<Integer, FieldType> typeMap,  
            FrequencyTable frequencyTable, AssociationAlgorithmSettings settings, 
            long totalTransactions, long minAntSupport, FrequencyTree frequencyTree,  
            Map<Integer, FPTree> conditionTrees, TopNKeeper<AssociationRule> ruleKeeper)
    {
        int[] items = pattern.getItemSet();
         ItemSet vRs = new ItemSet(items); 
         //generate all subset by omit one item        
         for(int i = 0; i < vRs.length(); i++)
         {
             // Each item in turn becomes the consequent and the rest the antecedent, so a pattern
             // of n items gives n candidates, e.g. {3,5,7} gives {5,7}→{3}, {3,7}→{5} and
             // {3,5}→{7}.
             ItemSet ant = vRs.omit(i);
             ItemSet con = new ItemSet(vRs.getTheArray()[i]);
             
             AssociationRule rule = new AssociationRule(ant, con);
             
             ItemCounter counter = frequencyTree;
             // The condition tree keyed by the antecedent's last item replaces the full tree only
             // on the last split, and only if that tree exists. FilterRuleByMeasure then counts
             // the antecedent without that item inside it.
             if(i==vRs.length()-1 && ant.length() > 0 && conditionTrees.get(ant.getTheArray()[ant.length()-1]) != null){
                 counter = conditionTrees.get(ant.getTheArray()[ant.length()-1]);
             }
             
             // The pattern frequency serves as the rule's own transaction count, since antecedent
             // and consequent together hold exactly the pattern's items.
             FilterReason filterReason = FilterRule(rule, typeMap, frequencyTable, pattern.getFrequency(), totalTransactions, minAntSupport, settings, counter);
             if(filterReason == FilterReason.NoFilter){
                 ruleKeeper.update(rule);
             }
         }
    }
    
    /**
     * Uses the same split and counter choice as the typeMap variant, but its FilterRule skips the
     * field-type check.
     */
    public static void getRules(FrequentPattern pattern, FrequencyTable frequencyTable, AssociationAlgorithmSettings settings, 
            long totalTransactions, long minAntSupport, FrequencyTree frequencyTree, 
            Map<Integer, FPTree> conditionTrees, TopNKeeper<AssociationRule> ruleKeeper)
    {
        int[] items = pattern.getItemSet();
         ItemSet vRs = new ItemSet(items); 
         //generate all subset by omit one item        
         for(int i = 0; i < vRs.length(); i++)
         {
             ItemSet ant = vRs.omit(i);
             ItemSet con = new ItemSet(vRs.getItemAt(i));
             
             AssociationRule rule = new AssociationRule(ant, con);
             
             ItemCounter counter = frequencyTree;
             if(i==vRs.length()-1 && ant.length() > 0 && conditionTrees.get(ant.getTheArray()[ant.length()-1]) != null){
                 counter = conditionTrees.get(ant.getTheArray()[ant.length()-1]);
             }
             
             FilterReason filterReason = FilterRule(rule, frequencyTable, pattern.getFrequency(), totalTransactions, minAntSupport, settings, counter);
             if(filterReason == FilterReason.NoFilter){
                 ruleKeeper.update(rule);
             }
         }
    }

    /**
     * Input fields are mapped first, then Both, then Output. Later puts overwrite earlier ones, so
     * an item listed under several kinds ends with the last kind written, and Output wins.
     */
    public static Map<Integer, FieldType> generateFieldTypeMap(AssociationAlgorithmSettings settings, FPRecordHelper rh) {
        List<Integer> inputFields = settings.getMetadataSettings().getInputFields();
        List<Integer> bothFields = settings.getMetadataSettings().getBothFields();
        List<Integer> outputFields = settings.getMetadataSettings().getOutputFields();

        Map<Integer, FieldType> fieldTypes = new HashMap<>();
        addField(fieldTypes, rh, inputFields, FieldType.Input);
        addField(fieldTypes, rh, bothFields, FieldType.Both);
        addField(fieldTypes, rh, outputFields, FieldType.Output);
        return fieldTypes;
    }

    /**
     * Each field is turned into a local column whose items occupy consecutive codes from its
     * offset, one per category; e.g. offset 10 with 3 categories covers codes 10 to 12. Codes are
     * translated through the encode map, and codes without an entry are skipped.
     */
    public static void addField(Map<Integer, FieldType> fieldTypes, FPRecordHelper rh, List<Integer> fields, FieldType type) {
        int[] localIndices = rh.getLocalIndices();
        int[] offsets = rh.getItemOffsets();
        Encoder[] encoders = rh.getEncoders();
        Map<Integer, Integer> enCoderMap = rh.getEncodeMap();

        for(Integer field: fields){
            int index = localIndices[field];
            int first = offsets[index];
            int last = first + encoders[index].getNumOfCategories() - 1;
            for(int i = first; i <= last; i++){
                Integer itemIndex = enCoderMap.get(i);
                if(itemIndex != null){
                    fieldTypes.put(itemIndex, type);
                }
            }
        }
    }

    /**
     * Checks stop at the first failure, in this order: length, field type, then the count-based
     * measures.
     */
    public static FilterReason FilterRule(AssociationRule rule, Map<Integer, FieldType> typeMap, FrequencyTable frequencyTable,
                                          long ruleTransactions, long totalTransactions, long minAntSupport, AssociationAlgorithmSettings settings, ItemCounter counter) {
        if(!FilterRuleByLength(rule, settings)){
            return FilterReason.FilterByLength;
        }
        if(!FilterRuleByItemType(rule, typeMap)){
            return FilterReason.FilterByType;
        }
        FilterReason filterReason = FilterRuleByMeasure(rule, frequencyTable, ruleTransactions, totalTransactions, minAntSupport, settings, counter);
        if(filterReason!= FilterReason.NoFilter){
            return filterReason;
        }

        return FilterReason.NoFilter;
    }

    public static FilterReason FilterRule(AssociationRule rule, FrequencyTable frequencyTable, long ruleTransactions,
                                          long totalTransactions, long minAntSupport, AssociationAlgorithmSettings settings, ItemCounter counter) {
        if(!FilterRuleByLength(rule, settings)){
            return FilterReason.FilterByLength;
        }
        FilterReason filterReason = FilterRuleByMeasure(rule, frequencyTable, ruleTransactions, totalTransactions, minAntSupport, settings, counter);
        if(filterReason!= FilterReason.NoFilter){
            return filterReason;
        }

        return FilterReason.NoFilter;
    }

    /**
     * A rule is rejected if an antecedent item has Output type or a consequent item has Input
     * type. Items absent from typeMap or typed Both pass.
     */
    public static boolean FilterRuleByItemType(AssociationRule rule, Map<Integer, FieldType> typeMap){
        ItemSet ant = rule.getAntecedent();
        for(int item: ant.getTheArray()){
            FieldType type = typeMap.get(item);
            if(type!=null){
                if(type == FieldType.Output){
                    return false;
                }
            }
        }
        
        ItemSet con = rule.getConsequent();
        for(int item: con.getTheArray()){
            FieldType type = typeMap.get(item);
            if(type!=null){
                if(type == FieldType.Input){
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Rejects rules with a zero or too-low antecedent count or a non-positive consequent count. It
     * then computes support, confidence and lift and tests them in that order; the remaining
     * measures are computed only for rules that pass.
     */
    public static FilterReason FilterRuleByMeasure(AssociationRule rule, 
            FrequencyTable frequencyTable, long ruleTransactions, long totalTransactions, long minAntSupport, AssociationAlgorithmSettings settings, ItemCounter itemCounter)
    {
         ItemSet ant = rule.getAntecedent();
         // An empty antecedent counts as occurring in every transaction.
         Long antCount = totalTransactions;
         if(ant.length() == 1){
             antCount = frequencyTable.getItemCount(ant.getTheArray()[0]);
         }
         else if(ant.length() > 1){
             // A condition tree counts the antecedent without its last item, matching getRules,
             // which picks the tree by that item; the full tree counts the whole antecedent as an
             // exact path.
             if(itemCounter instanceof FPTree){
                 //condition tree
                 int[] tempItems = Arrays.copyOfRange(ant.getTheArray(),0, ant.getTheArray().length-1);
                 antCount =  itemCounter.getCount(tempItems);
             }
             else{
                 //full tree
                 antCount = itemCounter.getCount(ant.getTheArray());
             }
         }
         
        // Zero is tested before the minimum, so an antecedent absent from the tree is reported as
        // FilterByOther rather than FilterByAntSupport.
        if(antCount == 0)
            return FilterReason.FilterByOther;
        if (antCount < minAntSupport)
            return FilterReason.FilterByAntSupport;
        
        ItemSet con = rule.getConsequent();        
        // Only the first consequent item is counted, which fits the single-item consequents built
        // by getRules.
        Long conCount = frequencyTable.getItemCount(con.getTheArray()[0]);
         if(conCount <= 0)
            return FilterReason.FilterByOther;
         
        // Counts are narrowed to int for the measure calculation.
        rule.computeFilterMeasures(antCount.intValue(), conCount.intValue(), (int)ruleTransactions, (int)totalTransactions);
        
        double ruleSupport = rule.getSupport();
        if(ruleSupport < settings.getMinRuleSupport()){
            return FilterReason.FilterByRuleSupport;
        }
        
        double confidence = rule.getConfidence();
        if (confidence < settings.getMinConfidence())
        	return FilterReason.FilterByConfidence;

        double lift = rule.getLift();
        if (lift < settings.getMinLift())
            return FilterReason.FilterByLift;
        
        rule.computeOtherMeasures(antCount.intValue(), conCount.intValue(), (int)ruleTransactions, (int)totalTransactions);
        
        return FilterReason.NoFilter;
    }

    /**
     * Uses the frequency table for a single item; for more items it uses the condition tree keyed
     * by the last item and counts the preceding items there, e.g. {2,4,9} looks up [2,4] in the
     * tree for 9. An empty array or a missing tree gives 0.
     */
    public static long getCount(int[] items, Map<Integer, FPTree> conditionTree, FrequencyTable frequencyTable){
        if(items.length == 1){
            return frequencyTable.getItemCount(items[0]);
        }
        else if(items.length > 1){
            int last = items[items.length-1];
            ItemCounter fpTree = conditionTree.get(last);
            if(fpTree != null){
                int[] tempItems = Arrays.copyOfRange(items,0, items.length-1);
                return fpTree.getCount(tempItems);
            }
            else{
                return 0;
            }
        }
        return 0;
    }

    /**
     * Antecedent length must lie between a minimum of 0 or 1, depending on whether empty
     * antecedents are allowed, and the configured maximum. The consequent must hold at least one
     * item and at most the configured maximum.
     */
    public static boolean FilterRuleByLength(AssociationRule rule, AssociationAlgorithmSettings settings){
        ItemSet ant = rule.getAntecedent();
        // apply max length
        // apply min length
        if(ant.length() > settings.getMaxAntItemNum()){
            return false;
        }
        int antMinLen = settings.getFlagOfEmptyAntecedentRule() ? 0 : 1;
        if(ant.length() < antMinLen ){
            return false;
        }

        ItemSet con = rule.getConsequent();
        if(con.length() > settings.getMaxConsItemNum()){
            return false;
        }
        int conMinLen = 1;
        if(con.length() < conMinLen){
            return false;
        }
        return true;
    }
}
