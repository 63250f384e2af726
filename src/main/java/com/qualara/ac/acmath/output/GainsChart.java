package com.qualara.ac.acmath.output;

import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * This class contains the static methods to update regression/classification
 * scoring data.
 */

public class GainsChart {

    /*
     * Helper class for saving information about regression data.
     */
    public static class RegDataInfo {
        private double predictedValue;
        private double actualValue;
        private double weight;

        /**
         * Construct filled data info for regression input data.
         * @param predictedvalue input predicted value
         * @param actualvalue    input actual (reference) value
         * @param weight Frequency weight
         */
        public RegDataInfo(double predictedvalue, double actualvalue, double weight) {
            predictedValue = predictedvalue;
            actualValue = actualvalue;
            this.weight = weight;
        }

        public double getPredictedValue() {
            return predictedValue;
        }

        public double getActualValue() {
            return actualValue;
        }

        public double getWeight() {
            return weight;
        }
    }
    

    /*
     * Helper class for saving information about classification data.
     */
    public static class ClassDataInfo {
        private double targetConfidence;
        private boolean isOK;
        private double weight;

        /**
         * Construct filled data info for classification data
         * @param confidence input target confidence
         * @param isOK       true if current category is equal to the predicted category
         * @param weight Frequency weight
         */
        public ClassDataInfo(double confidence, boolean isOK, double weight) {
            targetConfidence = confidence;
            this.isOK = isOK;
            this.weight = weight;
        }

        public double getTargetConfidence() {
            return targetConfidence;
        }

        public boolean isOK() {
            return isOK;
        }

        public double getWeight() {
            return weight;
        }
    }

    /**
     * Data class to save information about bar in gain chart
     */
    public static class LiftInfo {
        /**
         * Holds the cumulative record count up to this segment, not the segment's own size.
         */
        private int numOfRecords;
        private double numOfOKs;
        private double limitValue; // minimal predicted value (regression) or minimal target confidence (classification)
        private double meanValue;
    
        public LiftInfo()
        {
            // Limit and mean start as missing until filled by the gains methods.
            this(0, 0, MissingValue.getMissing(), MissingValue.getMissing());
        }

        public LiftInfo(int numOfRecords, double numOfOKs, double limitValue, double meanValue)
        {
           this.numOfRecords = numOfRecords;
           this.numOfOKs = numOfOKs;
           this.limitValue = limitValue;
           this.meanValue = meanValue;
        }
    
        public int getNumOfRecords() {
            return numOfRecords;
        }

        public double getNumOfOKs() {
            return numOfOKs;
        }

        public double getLimitValue() {
            return limitValue;
        }

        public double getMeanValue() {
            return meanValue;
        }
    }

    /** 
     * Returns the list of LiftInfo objects for all segments for regression.<br/>
     * There are two methods to split data to segments<br/>
     * 
     * 1) If 1% of all records is not more than 0.5 - split all sorted set to 
     * numberOfSegments equal parts
     * 
     * 2) If 1% of all records is more than 0.5:<br/>
     * - Max number of segments is numberOfSegments + 1
     * - Take the first 1% (rounded up) as segment Nb1
     * - Other records divide to equal parts
     * 
     * @param regDataInfoArr - regression data (predicted value, actual (reference) value and weight for each data record) <br/>
     *                         (will be sorted in this method)
     * @param numberOfSegments - number of segments that data must be split
     * @return List of LiftInfo objects for all segments
     */
    public static List<LiftInfo> getRegressionGains(RegDataInfo[] regDataInfoArr, int numberOfSegments) {
        List<LiftInfo> gainList = new ArrayList<GainsChart.LiftInfo>();
        
        // Empty input yields an empty list before sorting or dividing; numberOfSegments of zero
        // with non-empty input throws ArithmeticException.
        if (regDataInfoArr.length == 0) return gainList;
        
        // Sort by predicted value in descending order
        Arrays.sort( regDataInfoArr, new Comparator<RegDataInfo>() {
   
            public int compare(RegDataInfo object1, RegDataInfo object2) {
               return Double.compare(object2.predictedValue, object1.predictedValue);
            }
           
        });
	
        // Segment size uses integer division, so leftover records beyond numberOfSegments *
        // segSize fall into later segments, the last segment taking any remainder; e.g. 250 records and
        // 10 segments give segSize 25.
        int segSize = regDataInfoArr.length / numberOfSegments;
        int sizeOfFirstSegment = 0;
        // First segment covers the top 1% of records; e.g. 250 records give 2.5, so
        // sizeOfFirstSegment becomes 3. Exact multiples also get one extra, e.g. 200 records give
        // 3.
        double firstSegment = 0.01 * regDataInfoArr.length;
        if (firstSegment > 0.5) {
            sizeOfFirstSegment = (int)firstSegment + 1; //round up
        }
        else
        {
            sizeOfFirstSegment = 0;
        }
        int actualNumOfSegs = 0;
    	// Fewer records than segments: every record becomes its own segment of size 1.
    	if ( 0 == segSize) {
    		actualNumOfSegs = regDataInfoArr.length;
    		segSize = 1;
    	} else if (sizeOfFirstSegment >= 1){
    		// max number of segments could be numberOfSegments + 1
    		actualNumOfSegs = numberOfSegments + 1; 
    	}else {
    		actualNumOfSegs = numberOfSegments;
    	}
        
        // With 50 or fewer records no separate 1% segment exists, so segment 0 is an ordinary
        // segment.
        if (sizeOfFirstSegment == 0) {
            //Set first segment the same size as others
            sizeOfFirstSegment = segSize;
        }
        
        int totalNum = 0;

        RegGainChartHelper regGainHelper = new RegGainChartHelper();

        for ( int i = 0; i < actualNumOfSegs; i++) {
            regGainHelper.reset();
        	if ( 0 == i ) {
                for ( int k = 0; k < sizeOfFirstSegment; k++) {
                    regGainHelper.update(regDataInfoArr[k]);
                }
        	} else {
        		// Segments after the first start right after it; e.g. first size 3, segSize 25, i
        		// = 2 gives baseIndex 28.
        		int baseIndex = sizeOfFirstSegment + (i - 1) * segSize;
        		if (baseIndex >= regDataInfoArr.length) {
        			/*
        			 * Possible case, when all records are used up
        			 * before the planned number of segments is reached
        			 */
        			break;
        		}

                int segEnd = (i == actualNumOfSegs - 1) ? regDataInfoArr.length : baseIndex+segSize;
                for (int k=baseIndex; (k < segEnd) && (k<regDataInfoArr.length); k++) {
                    regGainHelper.update(regDataInfoArr[k]);
                }
        	}
            
        	// numOfRecords is cumulative across segments, so each LiftInfo holds the running total
        	// up to and including its segment.
        	totalNum += regGainHelper.totalNumOfCases;
        	LiftInfo liftInfo = new LiftInfo();
        	liftInfo.numOfRecords = totalNum;
        	liftInfo.numOfOKs = regGainHelper.sumActualValues;
        	liftInfo.limitValue = regGainHelper.minPredValue;
            // Divides by the truncated integer weight sum; if weights in a segment sum below 1
            // this is a division by zero giving infinity or NaN.
            liftInfo.meanValue = regGainHelper.sumPredictedValues / regGainHelper.totalNumOfCases;

            gainList.add(liftInfo);
        }
        
        return gainList;
    }


    /**
     * Returns the the list with lift objects with data splitted in segments.
     * 
     * @param classDataInfo2dArr predicted probabilities and each predicted vs original (reference)
     * data matching for each record ("matched" is true if predicted = reference)
     * @param numberOfSegments - number of segments that data must be split
     * @return List of list with LiftInfo objects 
     * List index is category index
     * List of LiftInfo objects for all segments
     */
    public static List<List<LiftInfo>> getClassGains(ClassDataInfo[][] classDataInfo2dArr, int numberOfSegments) {
		
 	    List<List<LiftInfo>> fGains = new ArrayList<List<LiftInfo>>();
    
	    for (int catIndex = 0; catIndex < classDataInfo2dArr.length; catIndex++) {
	    	// Each category's array is sorted in place by descending target confidence before
	    	// segmenting.
	    	Arrays.sort(classDataInfo2dArr[catIndex], new Comparator<ClassDataInfo>() {
   
	    		public int compare(ClassDataInfo object1, ClassDataInfo object2) {
	    	        return Double.compare(object2.targetConfidence, object1.targetConfidence);
	    		}
       
	    	});
	    }
	    
        // One helper is reused across all categories and segments; reset at the start of each
        // segment keeps sums from leaking between them.
        ClassGainChartHelper classGainHelper = new ClassGainChartHelper();		

 	    for (int catIndex = 0; catIndex < classDataInfo2dArr.length; catIndex++) {
            
            List<LiftInfo> liftInfos = new ArrayList<LiftInfo>();
       
            // Same segmentation rules as getRegressionGains, applied per category with that
            // category's record count.
            int segSize = classDataInfo2dArr[catIndex].length / numberOfSegments;
            int sizeOfFirstSegment = 0;
            double firstSegment = 0.01 * classDataInfo2dArr[catIndex].length;
            if (firstSegment > 0.5) {
                sizeOfFirstSegment = (int)firstSegment + 1; //round up
            }
            else
            {
                sizeOfFirstSegment = 0;
            }
            int actualNumOfSegs = 0;
    	    if ( 0 == segSize) {
    	    	actualNumOfSegs = classDataInfo2dArr[catIndex].length;
    	    	segSize = 1;
    	    } else if (sizeOfFirstSegment >= 1){
    	    	// max number of segments could be numberOfSegments + 1
    	    	actualNumOfSegs = numberOfSegments + 1; 
    	    }else {
    	    	actualNumOfSegs = numberOfSegments;
    	    }
            if (sizeOfFirstSegment == 0) {
                // Set first segment the same size as others
                sizeOfFirstSegment = segSize;
            }
            
            int totalNum = 0;

            for ( int i = 0; i < actualNumOfSegs; i++) {
            	classGainHelper.reset();

            	if ( 0 == i ) {
                    for ( int k = 0; k < sizeOfFirstSegment; k++) {
                        classGainHelper.update(classDataInfo2dArr[catIndex][k]);
                    }
            	} else {
            		int baseIndex = sizeOfFirstSegment + (i - 1) * segSize;
            		if (baseIndex >= classDataInfo2dArr[catIndex].length) {
            			/*
            			 * Possible case, when all records are used up
            			 * before the planned number of segments is reached
            			 */
            			break;
            		}

            	    int segEnd = (i == actualNumOfSegs - 1) ? classDataInfo2dArr[catIndex].length : baseIndex + segSize;
            	    for (int k = baseIndex; (k < segEnd) && (k<classDataInfo2dArr[catIndex].length); k++) {
                        classGainHelper.update(classDataInfo2dArr[catIndex][k]);
                    }
            	}
                
            	// Running total, so the last LiftInfo of a category holds all counted records of
            	// that category.
            	totalNum += classGainHelper.totalNumOfCases;
            	LiftInfo liftInfo = new LiftInfo();
            	liftInfo.numOfRecords = totalNum;
            	liftInfo.numOfOKs = classGainHelper.totalNumOfOKs;
            	liftInfo.limitValue = classGainHelper.minConfidence;
                // Weighted mean confidence of this segment only; a zero truncated weight sum gives
                // infinity or NaN.
                liftInfo.meanValue = classGainHelper.sumConfidences / classGainHelper.totalNumOfCases;

                liftInfos.add(liftInfo);
            }
        
            fGains.add(liftInfos);
	    }
        
	    return fGains;
    }
    
    
    /*
     * Helper class for getRegressionGains 
     * to keep sum of predicted values,
     * sum of actual values, total number of records
     * and minimum predicted value
     */
    private static class RegGainChartHelper {
        private double sumPredictedValues;
        private double sumActualValues;
        private int totalNumOfCases;
        private double minPredValue;
        
        public RegGainChartHelper() {
            reset();
        }
        
        public void reset() {
            sumPredictedValues = 0.;
            sumActualValues = 0.;
            totalNumOfCases = 0;
            // MAX_VALUE start ensures the first record always sets the minimum; an empty segment
            // keeps MAX_VALUE.
            minPredValue = Double.MAX_VALUE;
        }
        
        public void update(RegDataInfo dataInfo) {
            sumPredictedValues += dataInfo.predictedValue * dataInfo.weight;
            sumActualValues += dataInfo.actualValue * dataInfo.weight;
            // Weight is truncated to int before adding, so fractional weights lose their fraction
            // while the sums above keep it; e.g. weight 2.7 adds 2 here but 2.7 times the value
            // above.
            totalNumOfCases += (int)dataInfo.weight;
            if (dataInfo.predictedValue < minPredValue)
            {
                minPredValue = dataInfo.predictedValue;
            }
        }
    }
    
    /*
     * Helper class for getClassGains 
     * to keep sum of conditional probabilities (confidences),
     * number of which conditional probabilities matched to actual values,
     * total number of records and minimum confidence
     */
    private static class ClassGainChartHelper {
        private double sumConfidences;
        private int totalNumOfCases;
        private int totalNumOfOKs;
        private double minConfidence;
        
        public ClassGainChartHelper() {
            reset();
        }
        
        public void reset() {
            sumConfidences = 0.;
            totalNumOfCases = 0;
            totalNumOfOKs = 0;
            minConfidence = Double.MAX_VALUE;
        }
        
        public void update(ClassDataInfo dataInfo) {
            sumConfidences += dataInfo.targetConfidence * dataInfo.weight;
            totalNumOfCases += (int)dataInfo.weight;
            if (dataInfo.isOK)
            {
                // OK count also truncates weights to int, matching totalNumOfCases.
                totalNumOfOKs += (int)dataInfo.weight;
            }
            if (minConfidence > dataInfo.targetConfidence)
            {
                minConfidence = dataInfo.targetConfidence;
            }
        }
    }
}
