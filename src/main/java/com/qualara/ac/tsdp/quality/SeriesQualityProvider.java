package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;

/**
 * computeQuality must be called before the getters and accept; they report on the most recently
 * computed series.
 */
public interface SeriesQualityProvider {
    /**
     * compute series quality.
     * 
     * @param id
     *            target series id
     * @param seriesData
     *            series data
     */
    void computeQuality(SeriesID id, double[] seriesData);

    /**
     * return series quality score, range from 0 to 1, the higher the better
     * 
     * @return calculated score
     */
    double getQualityScore();
    
    /**
     * return series miss percentage
     * 
     * @return calculated missPercentage
     */
	public double getMissPercentage();
	
	/**
     * return series miss count
     * 
     * @return calculated missCount
     */
    public double getMissCount();

    /**
     * whether accept the target series
     * 
     * @return return true if the series is good
     */
    boolean accept();
}
