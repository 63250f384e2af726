/*
 * Stores categorical field statistics in the order they are added. It keeps a second list of field
 * names alongside them, so position i in each list refers to the same field.
 */
package com.qualara.ac.linear.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the statistics information of all category variables, which includes
 * the original inputs information.
 */
public class CatUniStats {
    private List<String> fieldNames = new ArrayList<String>();
    private List<CatUniStat> catUniStats = new ArrayList<CatUniStat>();
    
    public List<String> getFieldNames() {
        return fieldNames;
    }
    /**
     * A null statistic is skipped entirely. Any other is appended to both lists together, which
     * keeps the two lists the same length.
     */
    public void addCatUniStat (CatUniStat catUniStat) {
        if (catUniStat != null) {
            catUniStats.add(catUniStat);
            fieldNames.add(catUniStat.getFieldName());
        }
    }
    
    public List<CatUniStat> getCatUniStats() {
        return catUniStats;
    }
    
    @Override
    public String toString() {
        return "CatUniStats [fieldNames=" + fieldNames + ", catUniStats=" + catUniStats + "]";
    }
}
