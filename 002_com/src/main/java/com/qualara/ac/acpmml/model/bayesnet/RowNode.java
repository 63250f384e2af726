package com.qualara.ac.acpmml.model.bayesnet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bayes Network RowNode
 * <p>
 */
public class RowNode {
    
    private double totalN = 0.0;
    private ArrayList<String> rowList  = new ArrayList<String>();
    
    /** get TotalN value. */
    public double getTotalN()
    {
        return this.totalN;
    }
    /** set TotalN value. */
    public void setTotalN(double n)
    {
        totalN = n;
    }
    /** get row value. */
    public List<String> getRowValue()
    {
        return rowList;
    }
    /** set row value. */
    public void setRowValue(ArrayList<String> rowValue)
    {
        // Stores the given list itself, so later changes by the caller show through getRowValue.
        rowList = rowValue;
    }
}
