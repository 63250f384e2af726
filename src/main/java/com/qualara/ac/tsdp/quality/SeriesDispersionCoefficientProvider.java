/*
 * Computes range divided by mean over the values it keeps, and accepts the series when that ratio
 * reaches the threshold. For a row-count field it skips zeros; otherwise it skips missing values.
 * Unlike the other providers it does not implement SeriesQualityProvider. Callers run
 * computeQuality, then accept or the getters for the ratio, max, min and mean.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

/**
 *  data quality score provider class
 */
public class SeriesDispersionCoefficientProvider {
    
    /**
     *  range / mean, max value, min value, mean
     * 
     */
    double rangeDivMean = MissingValue.getMissing();
    double max = MissingValue.getMissing();
    double min = MissingValue.getMissing();
    double mean = MissingValue.getMissing();
    
    // 离散系数阈值
    double threshold;
    
    // 判断是否是记录数或访问次数字段
    boolean isRowCountField;
    
    public SeriesDispersionCoefficientProvider(double threshold, boolean isRowCountField) {
        this.threshold = threshold;
        this.isRowCountField = isRowCountField;
    }

    
    public void computeQuality(SeriesID id, double[] seriesData) {
        
        // Only the ratio is reset here; on null or short input, max, min and mean keep the values
        // from the previous call.
        rangeDivMean = MissingValue.getMissing();
        
        if (seriesData == null) {
        	return;
        }
        
        double n = seriesData.length;
        if (n < 1) {
            rangeDivMean = MissingValue.getMissing();
            return;
        }
        // The length check counts every entry, including those skipped in the loop below.
        if (n < 2) {
            rangeDivMean = 0;
            return;
        }
        
        mean = 0;
        min = Double.POSITIVE_INFINITY;
        max = Double.NEGATIVE_INFINITY;
        boolean missing = false;
        int count = 0;
        for (double d : seriesData) {
            missing = false;
			// 记录数字段中值为0的数据当作缺失处理
            if (isRowCountField) {
            	if (d == 0) {
            		missing = true;
            	}
        	} else {
        		if (MissingValue.isMissing(d)) missing = true;
        	}
            if(!missing) {
	            // Sums the kept values; the mean is taken over the kept values only.
	            mean += d;
	            count++;
	            if (d > max) {
	                max = d;
	            }
	            if (d < min) {
	                min = d;
	            }
            }
        }
        // If nothing is kept, the mean stays 0, max and min stay at negative and positive
        // infinity, and the range is negative infinity, so the ratio falls to 0. Example:
        // row-count data {2, 0, 4} keeps 2 and 4, giving mean 3, range 2 and a ratio of 2/3.
        if (count > 0) {
            mean /= count;
        }
        double range = max - min;
        if (mean > 1.0e-14) {
            rangeDivMean = range / mean;
        } else if (range > 1.0e-14) {
            rangeDivMean = Double.MAX_VALUE;
        } else {
            rangeDivMean = 0;
        }
    }
    
    public boolean accept() {
        return !MissingValue.isMissing(rangeDivMean) && rangeDivMean >= threshold;
    }


    /**
     * @return the rangeDivMean
     */
    public double getRangeDivMean() {
        return rangeDivMean;
    }


    /**
     * @return the max
     */
    public double getMax() {
        return max;
    }


    /**
     * @return the min
     */
    public double getMin() {
        return min;
    }


    /**
     * @return the mean
     */
    public double getMean() {
        return mean;
    }

}
