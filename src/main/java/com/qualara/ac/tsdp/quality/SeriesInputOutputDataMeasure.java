/*
 * Measures the missing positions of an output series and a proportion of recent gaps. It then
 * combines the missing share from the constructor counts with that proportion into a quality
 * score. computeOutputDataMeasure fills the pattern, the count and the proportion. getQualityScore
 * computes and stores the score. accept only reads the stored score, so it returns false until
 * getQualityScore has been called.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 计算期间数据质量的各个指标：缺失位置、空窗期比例和数据质量分数。<br>
 * 记录数字段中的0和其他字段中的缺失值都当作缺失处理。
 */
public class SeriesInputOutputDataMeasure {
    protected double threshold = 0.65;
    protected int recordCounts;
    protected int missingCounts;
    protected int zeroCounts;
    protected int seriesLen;
    protected boolean isRowCountField;

    // 缺失值的数量
    protected int missingEmptyTimeUnits;

    
    // 缺失的位置
    protected List<Integer> missingPattern;
    
    // 空窗期的比例
    protected double missingEmptyProportion = MissingValue.getMissing();

    // 数据质量分数
    protected double qualityScore = MissingValue.getMissing();

    /**
     * 各项指标计算使用到的参数
     * 
     * @param threshold
     *            数据质量阈值
     * @param recordCounts
     *            记录数
     * @param missingCounts
     *            缺失值的数量
     * @param zeroCounts
     *            零值的数量
     * @param seriesLen
     *            时间序列的长度
     * @param isRowCountField
     *            判断是否是记录数或访问次数
     */
    public SeriesInputOutputDataMeasure(double threshold, int recordCounts, int missingCounts, int zeroCounts,
            int seriesLen, boolean isRowCountField) {

        this.threshold = threshold;
        this.recordCounts = recordCounts;
        this.missingCounts = missingCounts;
        this.zeroCounts = zeroCounts;
        this.seriesLen = seriesLen;
        this.isRowCountField = isRowCountField;
    }

    public void computeOutputDataMeasure(SeriesID id, double[] seriesData) {
    	// A new pattern list is made on every call. The proportion is not reset, so on a reused
    	// instance it keeps the largest value from any call.
    	missingPattern = new ArrayList<Integer>();
    	
    	if (seriesData == null) {
    		// With no data, every position from 0 to seriesLen - 1 is listed and the proportion is
    		// set to 1. The loop below records positions from 1, as i + 1.
    		for (int i = 0; i < seriesLen; i++) {
    			missingPattern.add(i);
    		}
    		missingEmptyTimeUnits = seriesLen;
    		missingEmptyProportion = 1.0;
    		return;
    	}
    	
    	for (int i = 0; i < seriesData.length; i++) {
            // 记录数字段中值为0的数据当作缺失处理
            if (isRowCountField) {
            	if (seriesData[i] == 0) {
            		missingPattern.add(i + 1);
            	}
        	} else {
        		if (MissingValue.isMissing(seriesData[i])) {
        			missingPattern.add(i + 1);
        		}
        	}
    	}
    	missingEmptyTimeUnits = missingPattern.size();
    	
    	// 取序列末尾各长度窗口中缺失比例的最大值作为空窗期比例
        int mEnd = Math.min(24, seriesData.length);
        // Windows run from a quarter of the last 24 entries up to all of them. Example: a length
        // of 30 gives windows 6 to 24, and if only the last 6 entries are missing, window 6 gives
        // 1.0. An empty series runs no window and leaves the proportion as it was.
        int mStart = Math.max(1, mEnd / 4);
        for (int m = mStart; m <= mEnd; m++) {
            int num = getNumOfMissingEmptyUnit(seriesData, m);
            double p = (double) num / m;
            if (MissingValue.isMissing(missingEmptyProportion)) {
            	missingEmptyProportion = p;
            } else if (missingEmptyProportion < p) {
            	missingEmptyProportion = p;
            }
        }
	}
    
    /**
     * 判断是否满足阈值
     */
    public boolean accept() {
        return !MissingValue.isMissing(qualityScore) && qualityScore >= threshold;
    }

	/**
	 * @return the missingEmptyTimeUnits
	 */
	public int getMissingEmptyTimeUnits() {
		return missingEmptyTimeUnits;
	}

	/**
	 * @return the missingPattern
	 */
	public List<Integer> getMissingPattern() {
		return missingPattern;
	}
	
	public double getMissingEmptyProportion() {
		return this.missingEmptyProportion;
	}
	
	public double getQualityScore() {
		// Stores the result for accept. Example: 100 records, 10 missing and a proportion of 0.25
		// give 0.9 × 0.75 = 0.675, accepted at the default 0.65.
		qualityScore = (1- (double)missingCounts / (double)recordCounts) * (1 - missingEmptyProportion);
		
		return qualityScore;
	}
    
    /**
     * 计算序列末尾d个时间单位中空窗期的数目
     */
    private int getNumOfMissingEmptyUnit(double[] seriesData, double d) {
        int num = 0;
        if(seriesData != null) {
            // Walks back over exactly the last d entries when d is a whole number no larger than
            // the length; for length 10 and d 4 it checks indices 9 down to 6.
            for (int i = seriesData.length - 1; i >= seriesData.length - d; i--) {
    			if (isRowCountField) {
                	if (seriesData[i] == 0) {
                        num++;
                    }
            	} else {
            		if (MissingValue.isMissing(seriesData[i])) {
                        num++;
                    }
            	}
            }
        }
        return num;
    }
}
