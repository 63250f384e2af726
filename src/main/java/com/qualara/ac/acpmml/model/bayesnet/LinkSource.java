/*
 * Stores the network's arcs as a two-level map from node to neighbour to direction, adding the
 * inner map the first time a node is used.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import java.util.HashMap;
import java.util.Map;

/**
 * Bayes Network LinkSource
 * <p>
 */
public class LinkSource extends BaseNodeTable{
 
    private Map<String, Map<String,ArcOrient>> adjTable = new HashMap<String, Map<String,ArcOrient>>();
    /**
    * set adjTable.
    *
    * @param key1
    * @param key2
    * @param value
    */
    public void setAdjTable(String key1, String key2, ArcOrient value)
    {
        // A repeated pair overwrites the earlier direction rather than adding a second arc.
        Map<String,ArcOrient> mapV = adjTable.get(key1);
        if(mapV != null)
        {
            mapV.put(key2,value);
        }else{
            mapV = new HashMap<String, ArcOrient>();
            mapV.put(key2,value);
            adjTable.put(key1,mapV);
        }
    }
    /**
    * get adjTable.
    *
    * @return adjTable.
    */
    public Map<String, Map<String,ArcOrient>> getAdjTable()
    {
        return this.adjTable;
    }
}
