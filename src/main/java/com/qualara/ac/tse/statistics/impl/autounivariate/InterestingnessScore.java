/*
 * Scores how interesting a series is from features measured elsewhere: trend strength, turning
 * points, level shifts, seasonality, outliers, additive outliers and larger variance. Each feature
 * value goes through InterpolationAlgorithms.monotoneCubicInterpolation against a list of four
 * input knots paired with a list of four score knots. compute then combines six of those scores
 * with interestingnessWeight into interOverallScore. The constructor only stores inputs and builds
 * the knot lists, so compute must run before the getters return anything but 0.
 */
package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.InterpolationAlgorithms;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InterestingnessScore implements ACSerializable {
	private static final long serialVersionUID = -1277671620669719377L;
	private double timeCorr;
	private double[] relativeChange;
	private double effectSize;
	private double[] conditionOutliers;
	private boolean hasTurningPoint;
	private boolean hasSeasonalPatt;
	private boolean hasOutlier;
	private boolean hasSignificantLar;
	private double[] sLargerVar;
	private double grandVar;
	private double interOfTrend;
	private double interOfTP; 
	private double interOfSeason;
	private double interOfOutlier; 
	private double interOfLargerVar;
	private double interOfLS;
	private double interOfAO;
	private double interOverallScore;
	private double maxTsChange;
	private double[] levelShift = null;
	private double[] irdZScores;
	private double zScoreThres;
	private double[] interestingnessWeight;
	/**
	 * Knot lists come in pairs: an input list of thresholds and a score list of the same length.
	 * Every score list used here is 0, 0.33, 0.67, 1, so reaching the second threshold scores
	 * 0.33.
	 */
	private List<Double> iOverallTrendIT = new ArrayList<Double>();
	private List<Double> iTurningPointIT;
	private List<Double> iSeasonalPattIT;
	private List<Double> iOutliersIT;
	private List<Double> iSignificantIT;
	private List<Double> innerScores;
	private List<Double> levelShiftST;
	private List<Double> levelShiftIT;
	private List<Double> additiveOutlierST;
	private List<Double> additiveOutlierIT;

	public InterestingnessScore(double timeCorr, double[] relativeChange,
    boolean hasSeasonalPatt, double effectSize,boolean hasOutlier,
    double[] conditionOutliers,boolean hasTurningPoint,
    double turningPointScale,boolean hasSignificantLar,
    double[] sLargerVar,double grandVar,
    double maxTsChange, double[] levelShift, double[] irdZScores,
    double[] interestingnessWeight, double zScoreThres) {
	   // step1 input values
    	iOverallTrendIT.add(0.0);//noticable small
    	iOverallTrendIT.add(0.2);//small
    	iOverallTrendIT.add(0.6);//moderate
    	iOverallTrendIT.add(1.0);//large
    	iSeasonalPattIT = new ArrayList<Double>();
    	iSeasonalPattIT.add(0.0);//noticable small
    	iSeasonalPattIT.add(0.04);//small
    	iSeasonalPattIT.add(0.36);//moderate
    	iSeasonalPattIT.add(1.0);//large
    	iOutliersIT = new ArrayList<Double>();
    	iOutliersIT.add(0.0);
    	iOutliersIT.add(2.0);
    	iOutliersIT.add(3.0);
    	// The outlier, significance, level-shift, additive-outlier and turning-point input lists
    	// end with positive infinity, which leaves the top band with no upper limit.
    	iOutliersIT.add(Double.POSITIVE_INFINITY);
    	iSignificantIT = new ArrayList<Double>();
    	iSignificantIT.add(1.0);
    	iSignificantIT.add(1.5);
    	iSignificantIT.add(2.0);
    	iSignificantIT.add(Double.POSITIVE_INFINITY);
    	innerScores = new ArrayList<Double>();
    	innerScores.add(0.0);
    	innerScores.add(0.33);
    	innerScores.add(0.67);
    	innerScores.add(1.0);
    	levelShiftST = new ArrayList<Double>();
    	levelShiftST.add(0.0);
    	levelShiftST.add(0.5);
    	levelShiftST.add(2.0);
    	levelShiftST.add(Double.POSITIVE_INFINITY);
    	levelShiftIT = new ArrayList<Double>();
    	levelShiftIT.add(0.0);
    	levelShiftIT.add(0.33);
    	levelShiftIT.add(0.67);
    	levelShiftIT.add(1.0);
    	additiveOutlierST = new ArrayList<Double>();
    	additiveOutlierST.add(0.0);
    	additiveOutlierST.add(0.5); 
    	additiveOutlierST.add(2.0); 
    	additiveOutlierST.add(Double.POSITIVE_INFINITY); 	
    	additiveOutlierIT = new ArrayList<Double>();
    	additiveOutlierIT.add(0.0);
    	additiveOutlierIT.add(0.33);
    	additiveOutlierIT.add(0.67);
    	additiveOutlierIT.add(1.0);
		this.timeCorr = timeCorr;// 时间相关
		this.relativeChange = relativeChange;// 相邻变化率
		this.effectSize = effectSize;// 季节效应大小
		this.hasSeasonalPatt = hasSeasonalPatt;// 呈现季节模式
		this.hasOutlier = hasOutlier;// 是否有异常值
		this.conditionOutliers = conditionOutliers;
		this.hasTurningPoint = hasTurningPoint;// 是否有转折点
		this.hasSignificantLar = hasSignificantLar;
		this.sLargerVar = sLargerVar;
		this.grandVar = grandVar;
		this.maxTsChange = maxTsChange;// 最大的转折点变化
		this.levelShift = levelShift;
		this.irdZScores = irdZScores;
		this.interestingnessWeight = interestingnessWeight;
		this.zScoreThres = zScoreThres;
		//about interestingness inner
		iTurningPointIT = new ArrayList<Double>();
    	iTurningPointIT.add(0.0);
    	// The turning-point thresholds treat turningPointScale as a percentage; for example, 10
    	// gives knots 0, 0.1, 0.2 and infinity. They are built here because they depend on that
    	// argument.
    	iTurningPointIT.add(turningPointScale/100);
    	iTurningPointIT.add(2*turningPointScale/100);
    	iTurningPointIT.add(Double.POSITIVE_INFINITY);
	}
	public void compute(){
		//step compute interesting for every feature
		interOfTrend = this.computeInterForTrend();
		interOfTP = this.computeInterForTP();
		interOfSeason = this.computeInterForSeasonal();
		interOfOutlier = this.computeInterForOutlier();
		interOfLargerVar = this.computeInterForLargerVar();
		interOfLS = this.computeLevelShift();
		interOfAO = this.computeAdditiveOutliers();
		//step3 get overall interesting 
		interOverallScore = this.interestingnessWeight[0] *
				(Double.isNaN(interOfTrend)?0:interOfTrend) + 
				this.interestingnessWeight[1] *
				(Double.isNaN(interOfTP)?0:interOfTP) + 
				this.interestingnessWeight[2] *
				(Double.isNaN(interOfLS)?0:interOfLS) + 
				this.interestingnessWeight[3] *
				(Double.isNaN(interOfSeason)?0:interOfSeason) + 
				this.interestingnessWeight[4] *
				(Double.isNaN(interOfAO)?0:interOfAO) + 
				this.interestingnessWeight[5] *
				(Double.isNaN(interOfLargerVar)?0:interOfLargerVar);	
	}
	
	private double computeInterForTrend(){
		
		// Uses the absolute time correlation, so -0.6 and 0.6 both sit on the 0.6 knot and score
		// 0.67.
		return InterpolationAlgorithms.monotoneCubicInterpolation(
				iOverallTrendIT, innerScores, Math.abs(this.timeCorr));
	}
	
	private double computeLevelShift(){
		if(this.levelShift != null && this.levelShift.length >0){
			// Measures how far the largest level-shift z-score exceeds the threshold, in units of
			// twice the threshold. With threshold 3, a maximum of 6 gives (6 - 3) / 6 = 0.5, the
			// second knot, which scores 0.33.
			double x = (this.maxValueForArr(this.levelShift) - this.zScoreThres) / 
					(2*zScoreThres);
			return InterpolationAlgorithms.monotoneCubicInterpolation(
					this.levelShiftST, this.levelShiftIT, x);
		}else {
			return 0.0;
		}
   	}
	
	private double computeInterForTP(){
		// maxTsChange is scored only when a turning point was flagged; otherwise the result is 0.
		if(this.hasTurningPoint){
	    	return InterpolationAlgorithms.monotoneCubicInterpolation(
	                 iTurningPointIT, innerScores, this.maxTsChange);
        	}else {
	    	return 0.0;
        	}
	}
	
	private double computeInterForSeasonal(){
		if(this.hasSeasonalPatt){
			// A missing effect size gives 0 even when a seasonal pattern was flagged.
			if(!MissingValue.isMissing(this.effectSize)){
				return InterpolationAlgorithms.monotoneCubicInterpolation(
						iSeasonalPattIT, innerScores, this.effectSize);
			}else{
				return 0.0;
			}
	    	}else {
	    		return 0.0;
	    	}
	}
	
	private double computeInterForOutlier(){
		if (this.hasOutlier){
	    	// conditionOutliers must be non-null with at least one element here, because
	    	// maxValueForArr reads its first entry without a length check.
	    	return InterpolationAlgorithms.monotoneCubicInterpolation(
	    			iOutliersIT, innerScores,
	                this.maxValueForArr(this.conditionOutliers));
    	}else {
    		return 0.0;
    	}
	}
	
	private double computeAdditiveOutliers(){
		if(this.irdZScores != null && this.irdZScores.length >0){
			// Uses the same scaling as the level shift, applied to the largest irregular z-score;
			// a maximum below zScoreThres gives a negative x.
			double x = (this.maxValueForArr(this.irdZScores) - this.zScoreThres) / 
					(2*this.zScoreThres);
			return InterpolationAlgorithms.monotoneCubicInterpolation(
					this.additiveOutlierST, this.additiveOutlierIT, x);
		}else {
			return 0.0;
		}
	}
	
	private double computeInterForLargerVar(){
		if(this.hasSignificantLar){
			if(!MissingValue.isMissing(this.grandVar)){
				double x = 0.0;
				double max = this.maxValueForArr(this.sLargerVar);
				// Takes the ratio of the largest variance to the grand variance; 1.5 times the
				// grand variance hits the second knot and scores 0.33. sLargerVar must be
				// non-empty, for the same reason as conditionOutliers.
				x = max/this.grandVar;
				return InterpolationAlgorithms.monotoneCubicInterpolation(
						iSignificantIT, innerScores, x);
			}else{
				return 0.0;
			}
		}else{
			return 0.0;
		}
	}
	
	/**
	 * Returns the largest non-missing entry, or 0.0 when every entry is missing. The first loop
	 * seeds max with the first present value so that all-negative arrays are compared correctly,
	 * and an empty array throws on arr[0].
	 */
	private double maxValueForArr(double[] arr){
		double max = 0.0;
		if(!MissingValue.isMissing(arr[0])){
		max = arr[0];
		}
		int startIndex = 1;
		for(int i = 0; i < arr.length; i++){
		    if(!MissingValue.isMissing(arr[i])){
			max = arr[i];
			startIndex = i+1;
			break;
	        }	    	   
		}
		for(int i = startIndex; i < arr.length; i++){
            if(!MissingValue.isMissing(arr[i])){
                if (max < arr[i]){
                	max = arr[i];
                }
            }	    	   
	    }
		return max;
	}
	
    public double getInterOfTrend(){
    	return this.interOfTrend;
    }
   
    public double getInterOfTP(){
    	return this.interOfTP;
    }
    
    public double getInterOfLS(){
    	return this.interOfLS;
    }
   
    public double getInterOfSeason(){
    	return this.interOfSeason;
    }
   
    public double getInterOfOutiler(){
        return this.interOfOutlier;
    }
   
    public double getInterOfAO(){
        return this.interOfAO;
    }
   
    public double getInterOfLargerVar(){
    	return this.interOfLargerVar;
    }
    
    public double getInterOverallScore(){
    	return this.interOverallScore;
    }
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		return null;
	}
	
}
