/*
 * Gathers the switches and limits for summary and bivariate statistics, and owns an
 * OrdStatSettings instance that it parses together with its own fields. parseParameters reads
 * every field except the storage-type flag from one parameter set and hands off the
 * order-statistic part along the way. If anything fails, it logs the failure and surfaces it as an
 * ACException. The getters return the parsed values, and isComputeBivStats combines the three
 * pair-selection flags into one answer.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.log4j.Logger;

/**
 * Parameters used to control summary statistics and bivariate statistics
 * computation in descriptive analysis
 *
 */
public class StatCalcSettings {
    private static final Logger log = Logger.getLogger(StatCalcSettings.class);

    /**
     * parseParameters never assigns this field, so it keeps this default.
     */
    protected boolean isDiscoveryStorageType = false;

    protected boolean isComputeSummaryStats = true;

    protected boolean isComputeDistSummaryForString = true;

    protected int maxNOfDistinctStrings = 500;
    /**
     * Settings on order statistics
     */
    protected OrdStatSettings ordStatSettings = new OrdStatSettings();

    /**
     * Whether to compute bivariate statistics for BDP pairs
     */
    protected boolean isComputeBivStatsForBDP = true;
    
    /**
     * Whether to compute all target by input pairs
     */
    protected boolean isComputeAllTargetInputPairs = false;
    
    /**
     * Whether to compute bivariate statistics for customer selected pairs
     */
    protected boolean isComputeCustomerPairs = false;
    
    /**
     * Defaults before parsing: outlier identification is on, with 10 extreme outliers, 20
     * scatter-plot bins and a threshold of 3.0 for outlier detection by categories.
     */
    protected boolean isIdentifyExtremeOutliers = true;
    
    protected int numOfExtremeOutliers = 10;
    
    protected int numOfBinsForScatterPlot = 20;
    
    protected double thresholdForOutlierDetectByCats = 3.0;

    /**
     * Parse the parameters to assign the correct values to the settings
     * @param parameters the parameters to parse
     */
    public void parseParameters(Parameters parameters) {
        // Fields are assigned in order, so if a read throws partway through, the fields before it
        // hold new values and the fields after it keep their old ones. The order-statistic
        // settings are parsed after the first three fields and before the bivariate flags.
        try {
            ParamParser parser = ParamParser.getParser(parameters);

            isComputeSummaryStats = parser.getBool("computeSummaryStats");

            isComputeDistSummaryForString = parser.getBool("computeDistSummaryForString");

            // The key is maxNOfDistinctValues, although the field limits distinct strings.
            maxNOfDistinctStrings = parser.getInt("maxNOfDistinctValues");

            // Uses the same Parameters object, and any failure inside it is caught and handled by
            // the clauses below like any other.
            ordStatSettings.parseParameters(parameters);
            
            isComputeBivStatsForBDP = parser.getBool("computeBivStatsForBDP");
            isComputeAllTargetInputPairs = parser.getBool("computeAllTargetInputPairs");
            isComputeCustomerPairs = parser.getBool("computeCustomerPairs");
            
            isIdentifyExtremeOutliers = parser.getBool("identifyExtremeOutliers");
            numOfExtremeOutliers = parser.getInt("numOfExtremeOutliers");
            numOfBinsForScatterPlot= parser.getInt("numOfBinsForScatterPlot");
            thresholdForOutlierDetectByCats= parser.getDouble("thresholdForOutliersDetectByCats");
        } catch (ACException ace) {
            log.error("Parsing parameters failed" + ace);
            throw ace;
        } catch (Exception e) {
            log.error("Parsing parameters failed" + e);
            // Any other failure is logged and surfaced as an ACException with the SETTINGS_ERROR
            // message, with the original exception passed along.
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }
    }

    public boolean isDiscoveryStorageType() {
        return isDiscoveryStorageType;
    }

    public boolean isComputeSummaryStats() {
        return isComputeSummaryStats;
    }
    
    public boolean isComputeDistSummaryForString() {
        return isComputeDistSummaryForString;
    }

    public int getMaxNOfDistinctStrings() {
        return maxNOfDistinctStrings;
    }

    public OrdStatSettings getOrdStatSettings() {
        return ordStatSettings;
    }

    public boolean isComputeBivStatsForBDP() {
        return isComputeBivStatsForBDP;
    }

    public boolean isComputeAllTargetInputPairs() {
        return isComputeAllTargetInputPairs;
    }
    
    public boolean isComputeCustomerPairs() {
        return isComputeCustomerPairs;
    }
    
    /**
     * True when any of the three pair sources is on; for example, customer pairs alone are enough
     * even when BDP pairs and all target-input pairs are off.
     */
    public boolean isComputeBivStats() {
        return isComputeBivStatsForBDP || isComputeAllTargetInputPairs || isComputeCustomerPairs;
    }
    
    public boolean isIdentifyExtremeOutliers() {
        return isIdentifyExtremeOutliers;
    }
    
    public int getNumOfExtremeOutliers() {
        return numOfExtremeOutliers;
    }
    
    public int getNumOfBinsForScatterPlot() {
        return numOfBinsForScatterPlot;
    }
    
    public double getThresholdForOutlierDetectByCats() {
        return thresholdForOutlierDetectByCats;
    }

}
