/*
 * Holds the switches and limits for summary-statistics computation, starting from the defaults in
 * the field initializers, which parseParameters overwrites from a Parameters object. The nested
 * OrdStatSettings is parsed from the same Parameters in the same call. Callers must run
 * parseParameters before reading the getters, or they get the defaults. isComputeBivStats folds
 * the three pair flags into one switch.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * StatCalcSettings contains the parsed parameters needed for calculating summary statistics in the low 
 * level.
 */
public class StatCalcSettings
{
	private static final Logger log = LogManager.getLogger(StatCalcSettings.class);
	
    /**
     * parseParameters never assigns this flag, so it stays false unless something else sets the
     * protected field.
     */
    protected boolean isDiscoveryStorageType = false;
    
    protected boolean isComputeSummaryStats = true;
	protected boolean isComputeDistSummaryForString = true;
	/**
	 * Filled from the parameter key "maxNOfDistinctValues", whose name differs from this field's
	 * name.
	 */
	protected int maxNOfDistinctStrings = 500;
    protected OrdStatSettings ordStatSettings = new OrdStatSettings();
    
	protected boolean isComputeBivStatsForBDP = true;
	protected boolean isComputeAllTargetInputPairs = false;
	protected boolean isComputeCustomerPairs = false;
	
    protected boolean isIdentifyExtremeOutliers = true;
	protected int numOfExtremeOutliers = 10;
	protected int numOfBinsForScatterPlot = 20;
	
	/**
	 * Filled from the key "thresholdForOutliersDetectByCats", which has an extra "s" compared with
	 * the field name.
	 */
	protected double thresholdForOutlierDetectByCats = 3;
    
    public void parseParameters(final Parameters parameters)
    {
        try
        {
            // Keys are read one after another. If a lookup throws, fields assigned before it keep
            // their parsed values, while later fields keep their defaults.
            final ParamParser pp = ParamParser.getParser(parameters);
            this.isComputeSummaryStats = pp.getBool("computeSummaryStats");
            this.isComputeDistSummaryForString = pp.getBool("computeDistSummaryForString");
            this.maxNOfDistinctStrings = pp.getInt("maxNOfDistinctValues");
            // OrdStatSettings reads its own keys from the same Parameters, so a failure there is
            // also caught and logged below.
            this.ordStatSettings.parseParameters(parameters);
            
            this.isComputeBivStatsForBDP  = pp.getBool("computeBivStatsForBDP");
            this.isComputeAllTargetInputPairs = pp.getBool("computeAllTargetInputPairs");
            this.isComputeCustomerPairs = pp.getBool("computeCustomerPairs");  
            
            this.isIdentifyExtremeOutliers = pp.getBool("identifyExtremeOutliers");
            this.numOfExtremeOutliers = pp.getInt("numOfExtremeOutliers");
            this.numOfBinsForScatterPlot = pp.getInt("numOfBinsForScatterPlot");
            this.thresholdForOutlierDetectByCats = pp.getDouble(
            	"thresholdForOutliersDetectByCats");
            
        }
        catch (final ACException e)
        {
        	// An ACException is logged and rethrown unchanged, so its original message is kept.
        	log.error("Parsing parameters failed" + e);
            throw e;
        }
        catch (final Exception e)
        {
        	log.error("Parsing parameters failed" + e);
            // Any other failure is wrapped in an ACException carrying SETTINGS_ERROR, so callers
            // only need to handle one exception type.
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }
    }
    
	public boolean isDiscoveryStorageType()
	{
		return isDiscoveryStorageType;
	}

	public boolean isComputeSummaryStats()
	{
		return isComputeSummaryStats;
	}

	public boolean isComputeDistSummaryForString()
	{
		return isComputeDistSummaryForString;
	}

	public int getMaxNOfDistinctStrings()
	{
		return maxNOfDistinctStrings;
	}

    public OrdStatSettings getOrdStatSettings()
    {
    	return this.ordStatSettings;
    }

	public boolean isComputeBivStatsForBDP()
	{
		return isComputeBivStatsForBDP;
	}

	public boolean isComputeAllTargetInputPairs()
	{
		return isComputeAllTargetInputPairs;
	}

	public boolean isComputeCustomerPairs()
	{
		return isComputeCustomerPairs;
	}
	
	/**
	 * True if any one pair flag is set. For example, only computeCustomerPairs true gives true,
	 * and all three false gives false.
	 */
	public boolean isComputeBivStats()
	{
		return isComputeBivStatsForBDP || isComputeAllTargetInputPairs || isComputeCustomerPairs;
	}

	public boolean isIdentifyExtremeOutliers()
	{
		return isIdentifyExtremeOutliers;
	}

	public int getNumOfExtremeOutliers()
	{
		return numOfExtremeOutliers;
	}

	public int getNumOfBinsForScatterPlot()
	{
		return numOfBinsForScatterPlot;
	}

	public double getThresholdForOutlierDetectByCats()
	{
		return thresholdForOutlierDetectByCats;
	}

}
