package com.qualara.ac.acpmml.model.bayesnet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bayes Network BaseNodeTable
 * <p>
 */
public class BaseNodeTable {

    /**
     * The live list is shared: getRowValues returns this same instance, so callers see and can
     * change it.
     */
    private List<RowNode> rowList = new ArrayList<RowNode>();

    /**
     * get row values.
     */
    public List<RowNode> getRowValues() {
        return rowList;
    }

    /** set row values. */
    public void setRowValues(RowNode row)
    {
        // Appends rather than replaces, so each call adds another row in call order; duplicates
        // are kept.
        rowList.add(row);
    }
}
