/*
 * Holds, per node name, the parent names and the conditional probability table used to score a
 * Bayesian network; setting a key again replaces its earlier value.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bayes Network ConditionalTables
 * <p>
 */
public class ConditionalTables extends BaseNodeTable {
    private Map<String, List<String>> parentTable = new HashMap<String, List<String>>();
    /**
     * Each table maps a list of parent category indices to the probabilities of the node's
     * categories.
     */
    private Map<String, Map<List<Integer>,List<Double>>> mCPTs = new HashMap<String, Map<List<Integer>,List<Double>>>();
    
    /** set ParentTable. */
    public void setParentTable(String key, List<String> list)
    {
        parentTable.put(key,list);
    }

    /** get ParentTable. */
    public Map<String, List<String>> getParentTable()
    {
        return parentTable;
    }
    
    /** set mCPTs. */
    public void setCPTs(String key, Map<List<Integer>,List<Double>> CPT)
    {
        mCPTs.put(key,CPT);
    }

    /** get mCPTs. */
    public Map<String, Map<List<Integer>,List<Double>>> getCPTs()
    {
        return mCPTs;
    }
}
