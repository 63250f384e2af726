package com.qualara.ac.sdc.base;

import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 * This class is used to stored sca max, min and missings
 *  
 */
public class ScaUniStats {
    private double max;
    private double min;
    private List<DataVal> missingValues;

    /**
     * Default constructor
     */
    public ScaUniStats() {
        this.max = MissingValue.getMissing();
        this.min = MissingValue.getMissing();
        this.missingValues = null;
    }
    
    /**
     * Init ScaUniStats with max, min and missingValues
     * @param max
     * @param min
     * @param missingValues
     */
    public ScaUniStats(final double max, final double min, final List<DataVal> missingValues) {
        this.max = max;
        this.min = min;
        this.missingValues = missingValues;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public List<DataVal> getMissingValues() {
        return missingValues;
    }
    
    /**
     * If return true, indicates the two ScaUniStats get the same max, min and missing value
     * @param stat
     * @return
     */
    public boolean isTheSame(final ScaUniStats stat) {
        // Double.compare makes a missing value (NaN) equal to itself, so two stats that both have
        // missing max and min can still match.
        if ((Double.compare(max, stat.getMax()) == 0) && (Double.compare(min, stat.getMin()) == 0)) {
            // missingValues could be null
            if ((missingValues == null) && (stat.getMissingValues() == null)) {
                return true;
            }
            if ((missingValues != null) && (stat.getMissingValues() != null)) {
                if (missingValues.size() == stat.getMissingValues().size()) {
                    for (int i = 0; i < missingValues.size(); i++) {
                        // Missing values must match in the same order, so a reordered but
                        // otherwise equal list is different.
                        if (!missingValues.get(i).equals(stat.getMissingValues().get(i))) {
                            return false;
                        }
                    }
                    return true;
                } 
            }
        }
        return false;
    }
}
