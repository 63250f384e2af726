package com.qualara.ac.association.algorithms.apriori;

import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.SetDictionary;
import com.qualara.ac.association.settings.Taxonomy;

import java.util.Set;
import java.util.TreeSet;

/**
 * Helps generate candidate item sets while building the dictionaries for Apriori algorithm.
 *
 */
public class CandidateItemSetHelper {
   

    /**
     * Generates the candidate itemsets of size thisLevel+1 by joining pairs of frequent itemsets
     * of size thisLevel that share all but their last item.
     */
    public static TreeSet<ItemSet> getCandidateItemSetNextLevel(SetDictionary dict, int thisLevel) {  
        //to generate the candidate itemset for the next level, the current level's frequent itemsets will be used
        //pairs of single items are handled separately

        if(thisLevel == 1){ return getCandidatePairs(dict);}
        
        // Joins sorted frequent k-sets that agree on their first k-1 items into candidate
        // (k+1)-sets.
        TreeSet<ItemSet> candidateSets = new TreeSet<>();
        Set<ItemSet> thislevelFrqItemSets = dict.listSetsOfSize(thisLevel);
        
        //sort the frequent itemsets for the lower level, this helps to generate the candidates in the logic below
        TreeSet<ItemSet> treeSet = new TreeSet<>();
        treeSet.addAll(thislevelFrqItemSets);
        ItemSet[] sets = new ItemSet[thislevelFrqItemSets.size()];
        sets = treeSet.toArray(sets);
        
        
        // For an empty dictionary level, sets.length-1 is -1, so the loop does not run and no
        // candidates are made.
        for (int i = 0; i < sets.length-1; i++) {  
            ItemSet itemset1 = sets[i];

            for (int j = i+1; j < sets.length; j++) {
                ItemSet itemset2 = sets[j];
                
                boolean canbeCandidate = true;
                int k;
                
                for( k =0; k< itemset1.length()-1; k++){
                    if(itemset1.getItemAt(k)!=itemset2.getItemAt(k)){
                        canbeCandidate = false;
                        break;
                    }
                }
                
                // The array is sorted, so once a later set's prefix differs, every set after it
                // differs too and the inner loop can stop.
                if(!canbeCandidate){
                   break;
                }
                
                //copy the common prefix
                int[] items = new int[itemset1.length()+1];
                System.arraycopy(itemset1.getTheArray(), 0, items, 0, itemset1.length()-1);

                //have to include all the items in the itemset, so we use k+1 here
                if(itemset1.getItemAt(k)<itemset2.getItemAt(k)){
                    items[k] = itemset1.getItemAt(k);
                    items[k+1] = itemset2.getItemAt(k);    
                }else if(itemset1.getItemAt(k)>itemset2.getItemAt(k)){
                    items[k] = itemset2.getItemAt(k);
                    items[k+1] = itemset1.getItemAt(k);
                }
                
                if(areAllSubSetsFrequent(items, dict)){
                    candidateSets.add(new ItemSet(items));
                }
            }
        }  
        
        return candidateSets;
    } 
    
    /**
     * Get pairs of frequent itemsets, this is usually after generating the frequent itemsets for one itemsets. Since no combining is required here, the logic is simpler for this
     * case.
     */
    private static TreeSet<ItemSet> getCandidatePairs(SetDictionary dict){
        TreeSet<ItemSet> candidateSets =  new TreeSet<>();
        Set<ItemSet> thislevelFrqItemSets = dict.listSetsOfSize(1);
        
        //get this sorted list of items that have frequencies for computing pairs
        TreeSet<Integer> frItems = new TreeSet<>();
        for(ItemSet set: thislevelFrqItemSets) {
            // The TreeSet both sorts the items and drops duplicates, so each pair is made once,
            // lower item first.
            frItems.add(new Integer(set.getItemAt(0)) );
        }
        
        int[] allItems = new int[frItems.size()];
        int i=0;
        for(Integer item: frItems) {
            allItems[i++]= item;
        }
        
        // All pairs of frequent items are candidates; no subset check is needed at size 2.
        for(i=0; i< allItems.length-1; i++){
            for(int j=i+1; j<allItems.length; j++){
                int[] pair = new int[]{allItems[i], allItems[j]};
                ItemSet newPair = new ItemSet(pair);
                candidateSets.add(newPair);
            } 
        }
        return candidateSets;
    }
    
    
    /**
     * To compute taxonomy in Apriori, items that have relationships to each other can be excluded early.
     * For example, if A-> B, there is no need compute for {A, B} because their co-occurrence is meaningless.
     */
    public static TreeSet<ItemSet> getCandidatePairsWithTaxonomy(SetDictionary dict, Taxonomy<Integer> taxon){
        TreeSet<ItemSet> candidateSets =  new TreeSet<>();
        Set<ItemSet> thislevelFrqItemSets = dict.listSetsOfSize(1);
        
        //get this sorted list of items that have frequencies for computing pairs
        TreeSet<Integer> frItems = new TreeSet<>();
        for(ItemSet set: thislevelFrqItemSets) {
            frItems.add(new Integer(set.getItemAt(0)) );
        }
        
        int[] allItems = new int[frItems.size()];
        int i=0;
        for(Integer item: frItems) {
            allItems[i++]= item;
        }
        
        for(i=0; i< allItems.length-1; i++){
            for(int j=i+1; j<allItems.length; j++){
                // Pairs whose two items are related in the taxonomy are left out.
                if( !taxon.hasRelationship(allItems[i], allItems[j]) ) { //taxon: exclude hierarchical relationship as it is obvious
                    int[] pair = new int[]{allItems[i], allItems[j]};
                    ItemSet newPair = new ItemSet(pair);
                    candidateSets.add(newPair);
                }
            } 
        }
        
        return candidateSets;
    }

    /*
     * Generate the 1-smaller subsets of itemset other than the two it was joined from
     * and see if they can be found in the passed in dict (a SetDictionary)
     *
     */
    private static boolean areAllSubSetsFrequent(int[] itemset, SetDictionary dict) {
        boolean result = true;
        int size = itemset.length - 1; //less one item
        int[] onelessSubset = new int[size];
        // l stops before size-1, skipping the two subsets that leave out one of the last two
        // items; those are the joined parents. Example: for {1,2,3,4} it checks {2,3,4} and
        // {1,3,4}.
        for (int l = 0; l < size-1; l++) {
            for (int k = 0; k < size; k++) {
                if (k < l) {
                    onelessSubset[k] = itemset[k];
                } else {
                    onelessSubset[k] = itemset[k + 1];
                    
                }
            }
            if (!dict.hasSet(onelessSubset, size)) {
                result = false;
                break;
            }

        }
        return result;

    }
   


}
