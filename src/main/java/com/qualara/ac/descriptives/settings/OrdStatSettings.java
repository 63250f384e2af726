/*
 * Collects the order-statistic settings: an accuracy level that decides whether and how
 * percentiles are computed, the list of percentile fractions to compute, and limits on bins,
 * clusters and distinct values. The constructor seeds the quartile fractions. parseParameters then
 * resolves the accuracy level from two parameters, appends any optional percentiles, sorts and
 * deduplicates the list, and overwrites the numeric limits. getPercentages returns the list object
 * itself, so any change a caller makes to it is seen by every other holder of these settings.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order statistics related parameters
 *
 */
public class OrdStatSettings {
    /**
     * After parsing this holds "exact", "approximate", or whatever computeDistSummaryForNumeric
     * held; the value "none" turns order statistics off in isComputeOrdStat.
     */
    protected String accurayLevel = "approximate";
    
    protected int maxNumOfBins = 10000;
    
    protected int maxNumOfCachedBins = 3000;
    
    protected int maxNumOfClusters = 200;
    
    protected int maxNumOfDistinctValuesInMap = 10000;
    
    protected int maxNumOfDistinctValuesInRed = 100000;

    protected double compressRangeThreshold = 0.01;

    private boolean useAlignDeciamlsWithDataInBin = false;
    
    /**
     * Holds fractions between 0 and 1, not percents; the list is sorted and free of
     * near-duplicates only after parseParameters has run.
     */
    protected List<Double> percentages = new ArrayList<Double>();

    public OrdStatSettings() {
        percentages.add(0.25);
        percentages.add(0.5);
        percentages.add(0.75);
    }

    /**
     * Appends to the existing list instead of replacing it, so calling this twice on one object
     * keeps the earlier entries, and only repeats are merged afterwards by
     * eraseDuplicatedPercentages.
     */
    public void parseParameters(Parameters params) {
        ParamParser parser = ParamParser.getParser(params);

        String percentileAccuracy = parser.getString("customPercentilesAccuracy");
        String distAccuracy = parser.getString("computeDistSummaryForNumeric");

        // Exact percentiles always win. Approximate percentiles are raised to exact when the
        // distribution summary asks for exact. "none" defers entirely to the distribution-summary
        // value, which may itself be "none". Any other value leaves the current level as it was,
        // "approximate" by default.
        if(percentileAccuracy.equals("exact")) {
            accurayLevel = percentileAccuracy;
        } else if(percentileAccuracy.equals("approximate")) {
            if("exact".equals(distAccuracy)) {
                accurayLevel = distAccuracy;
            } else {
                accurayLevel = percentileAccuracy;
            }
        } else if (percentileAccuracy.equals("none")) {
            accurayLevel = distAccuracy;
        }

        boolean computeAllPercentiles = parser.getBool("computeAllPercentiles");
        if (computeAllPercentiles) {
            // Adds 0.01 through 0.99. The values 25/100.0, 50/100.0 and 75/100.0 equal the seeded
            // quartiles exactly, so the later sort-and-erase step removes those three copies and
            // leaves 99 entries when no custom values are added.
            for (int i = 1; i < 100; i++) {
                percentages.add(i / 100.0);
            }
        }

        // custom percentages, given in percent
        boolean computeCustomPercentiles = parser.getBool("computeCustomPercentiles");
        if (computeCustomPercentiles) {
            List<Double> customPercentiles = parser.getDoubleList("customPercentileList");
            for(Double perct : customPercentiles) {
                // A custom value of 95 becomes 0.95.
                percentages.add(perct / 100.0);
            }
        }

        eraseDuplicatedPercentages();

        maxNumOfBins = parser.getInt("maxNumOfBins");
        maxNumOfCachedBins = parser.getInt("maxNumCachedBins");
        maxNumOfClusters = parser.getInt("maxNumOfClusters");
        
        maxNumOfDistinctValuesInMap = parser.getInt("maxNumOfDistinctValuesInMap");
        maxNumOfDistinctValuesInRed = parser.getInt("maxNumOfDistinctValuesInRed");
        
        compressRangeThreshold = parser.getDouble("compressRangeThreshold");
        
        useAlignDeciamlsWithDataInBin = parser.getBool("alignDecimalDigitsInEFBinning");
    }
    
    /**
     * False only when the resolved level is exactly "none".
     */
    public boolean isComputeOrdStat() {
        return !accurayLevel.equals("none");
    }

    public boolean isUseAlignDeciamlsWithDataInBin() {
        return useAlignDeciamlsWithDataInBin;
    }

    public String getAccurayLevel() {
        return accurayLevel;
    }

    public int getMaxNumOfBins() {
        return maxNumOfBins;
    }

    public int getMaxNumOfCachedBins() {
        return maxNumOfCachedBins;
    }
    
    public int getMaxNumOfClusters() {
        return maxNumOfClusters;
    }
    
    public int getMaxNumOfDistinctValuesInMap() {
        return maxNumOfDistinctValuesInMap;
    }
    
    public int getMaxNumOfDistinctValuesInRed() {
        return maxNumOfDistinctValuesInRed;
    }
    
    public double getCompressRangeThreshold() {
        return compressRangeThreshold;
    }
    
    public List<Double> getPercentages() {
        return percentages;
    }
    
    /**
     * Sorts ascending, then drops any entry that lies within 1E-14 of its predecessor. The index i
     * moves on only when nothing was removed, so a run of three equal values collapses to one. For
     * example, [0.5, 0.25, 0.5] sorts to [0.25, 0.5, 0.5] and ends as [0.25, 0.5].
     */
    private void eraseDuplicatedPercentages() {
        Collections.sort(percentages);
        
        int i = 0;
        while(i < percentages.size() - 1) {
            if(percentages.get(i + 1) - percentages.get(i) < 1E-14) {
                percentages.remove(i + 1);
            } else {
                i ++;
            }
        }
    }
}
