/*
 * Collects the distinct item ids and distinct itemsets found in a list of rules and gives each
 * itemset an index for lookups. The rule constructor takes both the antecedent and the consequent
 * of every rule as itemsets, collapses duplicates through a TreeMap, then numbers them 0, 1, 2 and
 * so on in the TreeMap's ascending key order. The item list follows Hashtable enumeration order,
 * and indexOfUniqItem looks up positions in it. The constructor from a table of single-item sets
 * fills only the item list.
 */
package com.qualara.ac.association.dictionary;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * ExtractUniqItems collects the unique itemsets and unique items of a list of rules.
 * Some rules may contain the same items, and there may be duplicate rules in input,
 * so all rules are merged and decomposed into itemsets and items.
 */
public final class ExtractUniqItems {
    private int nUniqItems = 0;
    private int nUniqItemsets = 0;
    private ItemSet uniqItems = null;
    private Hashtable<ItemSet, Integer> htUniqItemsets = null;
    private TreeMap<ItemSet, Integer> tmUniqItemsets = null;

    public ExtractUniqItems() {
    }
    
    public ExtractUniqItems(List<AssociationRule> rules) {
        htUniqItemsets = new Hashtable<ItemSet, Integer>();
        tmUniqItemsets = new TreeMap<ItemSet, Integer>();
        int nRules = rules.size();
        Hashtable<Integer, Integer> hItems = new Hashtable<Integer, Integer>();
        // One shared placeholder value; only the keys of hItems and tmUniqItemsets matter.
        Integer value = new Integer(0);
        // extract unique items and itemsets
        for (int iRule = 0; iRule < nRules; iRule++) {
            AssociationRule ar = rules.get(iRule);
            ItemSet antecedent = ar.getAntecedent();
            ItemSet consequent = ar.getConsequent();
            int anteLen = antecedent.length();
            for (int i = 0; i < anteLen; i++) {
                Integer key = new Integer(antecedent.getItemAt(i));
                // Each item id is counted once, however many rules or sides hold it.
                if (!hItems.containsKey(key)) {
                    nUniqItems++;
                    hItems.put(key, value);
                }
            }
            int consLen = consequent.length();
            for (int i = 0; i < consLen; i++) {
                Integer key = new Integer(consequent.getItemAt(i));
                if (!hItems.containsKey(key)) {
                    nUniqItems++;
                    hItems.put(key, value);
                }
            }
            // An itemset seen again, on either side of any rule, replaces the same key, so it
            // counts once.
            tmUniqItemsets.put(antecedent, value);
            tmUniqItemsets.put(consequent, value);
        }
        // construct uniqItems
        int[] aItems = new int[nUniqItems];
        int index = 0;
        Enumeration<Integer> e = hItems.keys();
        while (e.hasMoreElements()) {
            Integer key = e.nextElement();
            aItems[index++] = key.intValue(); 
        }
        uniqItems = new ItemSet(aItems);
        // construct htUniqItemsets
        nUniqItemsets = tmUniqItemsets.size();
        Set<ItemSet> tmSet = tmUniqItemsets.keySet();
        Iterator<ItemSet> tmIter = tmSet.iterator();
        index = 0;
        while (tmIter.hasNext()) {
            ItemSet tmKey = tmIter.next();
            // Example: three distinct itemsets get 0, 1 and 2 in TreeMap order, so the indexes
            // follow that order.
            Integer tmValue = new Integer(index++);
            htUniqItemsets.put(tmKey, tmValue); 
        }
        hItems.clear();
    }
    
    /**
     * Uses only the first item of each key, taking each key as a single-item set; the itemset maps
     * stay null and nUniqItemsets stays 0, so itrUniqItemsets and indexOfUniqItemset throw
     * NullPointerException on this instance.
     */
    public ExtractUniqItems(Hashtable<ItemSet, ISCPair> singles) {
        htUniqItemsets = null;
        tmUniqItemsets = null;
        int nSingles = singles.size();
        Enumeration<ItemSet> e = singles.keys();
        int[] items = new int[nSingles];
        int index = 0;
        while (e.hasMoreElements()) {
            ItemSet anItemSet = e.nextElement();
            items[index++] = anItemSet.getItemAt(0);
        }
        uniqItems = new ItemSet(items);
        nUniqItems = nSingles;
    }
    
    public int getNUniqItems() {
        return nUniqItems;
    }
    
    public int getNUniqItemsets() {
        return nUniqItemsets;
    }
    
    public ItemSet getUniqItems() {
        return uniqItems;
    }
    
    public int indexOfUniqItem(int item) {
        int result = uniqItems.getItemIndex(item);
        return result;
    }
    
    public Iterator<ItemSet> itrUniqItemsets() {
        Set<ItemSet> tmSet = tmUniqItemsets.keySet();
        Iterator<ItemSet> itrSet = tmSet.iterator();
        return itrSet;
    }
    
    /**
     * The itemset must be one of those extracted; an unknown one gives a null Integer and a
     * NullPointerException on unboxing.
     */
    public int indexOfUniqItemset(ItemSet itemset) {
        Integer index = htUniqItemsets.get(itemset);
        int result = index.intValue();
        return result;
    }
}
