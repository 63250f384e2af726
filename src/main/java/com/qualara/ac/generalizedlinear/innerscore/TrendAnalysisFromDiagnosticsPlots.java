package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendAnalysisFromDiagnosticsPlots {
	
	
	/**
	 * mean for x-column
	 */
	private double[][] vvXMeans = null;
	
	/**
	 * mean for y-column
	 */
	private double[][] vvYMeans = null;
	
	/**
	 * n(case) for column
	 */
	private double[][] vvNCases = null;
	
	/**
	 * median for collection of vvXMeans
	 */
	private List<Double> xMedian;
	
	/**
	 * median for collection of vvYMeans
	 */
	private List<Double> yMedian;
	
	/**
	 * list for collection of table n's
	 */
	private List<Double> nMedian;
	
	/**
	 * actual combination number
	 */
	private int combinationNumber;
	
	/**
	 * combination number maximum
	 */
	private int combinationMaxNumber;
	
	/**
	 * setting object from GLEProc
	 */
	private GLESettings gleSettings;
	
	/**
	 * median of absolute value |y - ym|
	 */
	private double[] absYMed;
	
	/**
	 * number of cells in the matrix
	 */
	private int nCells = 0;
	
	/**
	 * median absolute deviation
	 */
	private double mad;
	
	/**
	 * degrees of freedom
	 */
	private double df;
	
	/**
	 * p-value of the test statistic
	 */
	private double pValue;
	
	/**
	 * partial correlation
	 */
	private double partialCorrelation;
	
	/**
	 * t-statistic
	 */
	private double tStatistic;
	
	/**
	 * whether the distribution is normal
	 */
	private boolean isNormal;
	
	/**
	 * Constructor
	 * @param vvXMeans the mean for x-column
	 *        
	 * @param vvYMeans the mean for y-column
	 *        
	 * @param vvNCases the list for table n's
	 *        
	 * @param ncf the actual combination number
	 * @param ncfMax the combination number maximum
	 * @param isNormal whether the distribution is normal
	 * @param gleSettings the setting object from GLEProc
	 *        
	 */
	public TrendAnalysisFromDiagnosticsPlots(double[][] vvXMeans, 
                                             double[][] vvYMeans, 
                                             double[][] vvNCases, 
                                             int ncf, 
                                             int ncfMax, 
                                             boolean isNormal, 
                                             GLESettings gleSettings) {
        this.vvXMeans = vvXMeans;
        this.vvYMeans = vvYMeans;
        this.vvNCases = vvNCases;
        this.combinationNumber = ncf;
        this.combinationMaxNumber = ncfMax;
        this.isNormal = isNormal;
        
        this.gleSettings = gleSettings;
        
                    
        xMedian = new ArrayList<Double>();
        yMedian = new ArrayList<Double>();
        nMedian = new ArrayList<Double>();
        
        // Assumes every row of vvYMeans has the length of the first row; an empty outer array
        // throws here.
        nCells = vvYMeans.length * vvYMeans[0].length;
	}
	
	/**
	 * Trend analysis
	 * 
	 */
	public void trandAnalysis(){
		calculateTrendData();
		removeOutliers();
		fitLinearModel();
	}

	/**
	 * Calculate medians or means
	 * depending on the distribution 
	 * type
	 */
	private void calculateTrendData(){
		if (combinationNumber < combinationMaxNumber){
			for (int iCol = 0; iCol < vvXMeans.length; iCol++) {
				// Below the maximum combination count, x is taken from the second entry of each
				// column, so every column needs at least two values.
				xMedian.add(vvXMeans[iCol][1]);
				yMedian.add(computeMedianORMean(vvYMeans[iCol]));
				nMedian.add(ArrayUtils.sum(vvNCases[iCol]));
			}	
		}else if (isNormal){
			for (int iCol = 0; iCol < vvXMeans.length; iCol++) {
				
				xMedian.add(computeMedianORMean(vvXMeans[iCol]));
				yMedian.add(computeMedianORMean(vvYMeans[iCol]));
				nMedian.add(ArrayUtils.sum(vvNCases[iCol]));
			}
		}else{
			for (int iCol = 0; iCol < vvXMeans.length; iCol++) {
				// When not normal and at the maximum combination count, only the first entry of
				// each column is used for x, y and n.
				xMedian.add(vvXMeans[iCol][0]);
				yMedian.add(vvYMeans[iCol][0]);
				nMedian.add(vvNCases[iCol][0]);
			}
		}
	}
	
	/**
	 * Removal of outliers using the median of the 
	 * absolute values of the mean residuals |yt| = |yi - ys|
	 * 
	 */
	private void removeOutliers(){
		
		
		absYMed = new double[nCells];
		int cell = 0;
		
		double med = computeMed(yMedian);

		for (int iCol = 0; iCol < vvYMeans.length; iCol++) {
			for (int iRow = 0; iRow < vvYMeans[iCol].length; iRow++) {
				// The deviations are taken over every cell of vvYMeans, not over the per-column
				// summaries in yMedian.
				absYMed[cell] = Math.abs(vvYMeans[iCol][iRow] - med);			
				cell++;
			}
		}
		
		// computeMed sorts absYMed in place, so after this line its order no longer matches the
		// cells.
		mad = computeMed(absYMed);
		
		double denominator;
		
		// A zero MAD falls back to 1.2533 times the mean absolute deviation; otherwise 1.4826
		// times the MAD is used as the robust scale.
		if (mad == 0){
			denominator = 1.2533 * computeMeanAD(med);
		}else{
			denominator = 1.4826 * mad;
		}
	
		for (int iCol = 0; iCol < yMedian.size(); iCol++) {
			// Points whose robust z-score exceeds 3 in absolute value are dropped from all three
			// lists together, keeping them aligned by index.
			double zScoreValue = (yMedian.get(iCol) - med) / denominator; 
			if (Math.abs(zScoreValue) > 3) {
				xMedian.remove(iCol);
				yMedian.remove(iCol);
				nMedian.remove(iCol);
				// Stepping the index back after a removal makes the next element, which shifted
				// into this slot, get checked too.
				iCol--;
			}
		}	
	}
	
	/**
	 * Fitting of the linear model of y onto x
	 * 
	 */
	private void fitLinearModel(){
		
		double xMean = computeXMean();
		double yMean = computeYMean();
		
	
		double sxy = computeSXY(xMean, yMean);
		double sxx = computeSXX(xMean);
		
	
		double b1 = computeB1(sxx, sxy);
		double b0 = computeB0(b1);
		
		double variance = computeVariance(b0, b1);
		
		
		tStatistic = computeT(sxx, variance, b1);
		// df is only set inside computeVariance, so that call must come before this one.
		double cdf = DistributionFunctions.cdfT(Math.abs(tStatistic), df);
		pValue = MissingValue.isMissing(cdf) ? cdf : 2 * (1 - cdf);
		
		// The quadratic trend test runs only when the linear slope is not significant at 0.05;
		// otherwise partialCorrelation keeps its earlier value.
		if (pValue >= 0.05){
			
			partialCorrelation = testForTrend(sxx, sxy, xMean, yMean);
			
		}
	}
	/**
	 * The test for trend
	 * 
	 * @param sxx sxx matrix value
	 * @param syx syx matrix value
	 * @param xMean the mean of the x
	 * @param yMean the mean of the y
	 * @return partial correlation
	 */
	private double testForTrend(double sxx, 
                                double syx, 
                                double xMean, 
                                double yMean){

		double syx2 = computeSYX2();
		double syy = computeSYY();
		double sx2x2 = computeSX2X2();
		double sx2x = computeSX2X();
		
		double ryx2 = syx2 / (Math.sqrt(syy) * Math.sqrt(sx2x2));
		double ryx = syx / (Math.sqrt(syy) * Math.sqrt(sxx));
		double rx2x = sx2x / (Math.sqrt(sx2x2) * Math.sqrt(sxx));
	
		//the partial correlation of y onto x^2 given x
		return (ryx2 - ryx*rx2x)/Math.sqrt((1 - Math.pow(ryx, 2)) 
							 * (1 - Math.pow(rx2x, 2)));
	}
	
	
	 /**
     * Compute mean for x
     * @return the x-mean
     */
	private double computeXMean(){
		double fstMultiplicator = 0;
		double scdMultiplicator = 0;
		double mean = 0;
		
		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			fstMultiplicator += nMedian.get(iCol);
			scdMultiplicator += nMedian.get(iCol) * xMedian.get(iCol);
		}
		
		// Weighted mean of x by n; all weights zero or an empty list gives NaN.
		mean = 1/fstMultiplicator*scdMultiplicator;	
		return mean;
	}
	
	/**
     * Compute mean for y
     * @return the y-mean
     */
	private double computeYMean(){
		double fstMultiplicator = 0;
		double scdMultiplicator = 0;
		double mean = 0;
		
		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			fstMultiplicator += nMedian.get(iCol);
			scdMultiplicator += nMedian.get(iCol) * yMedian.get(iCol);
		}
		
		mean = 1/fstMultiplicator*scdMultiplicator;
		return mean;
	}
	
	
	/**
     * Compute sxx 
     * @param xMean the mean of the x
     * @return the sxx matrix
     */
	private double computeSXX(double xMean){
		
		double mean = 0;
		
		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			mean += nMedian.get(iCol) * Math.pow(xMedian.get(iCol) - xMean, 2);
		}
		
		return mean;
	}
	
	 /**
     * Compute sxy matrix 
     * @param xMean the mean of the x
     * @param yMean the mean of the y
     * @return the sxy matrix
     */
	private double computeSXY(double xMean, double yMean){
		
		double mean = 0;
		
		 for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			 mean += nMedian.get(iCol) * (xMedian.get(iCol) - xMean) 
		 	         * (yMedian.get(iCol) - yMean);
		 }
		
		 return mean;
	}
	
	/**
     * Compute syx2 matrix
     * @return the syx2 matrix
     */
	private double computeSYX2(){
		
		double mean = 0;

		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			// The means are recomputed on every loop pass, which gives the same value each time
			// but costs a full pass per element.
			mean += nMedian.get(iCol) * (yMedian.get(iCol) - computeYMean()) 
		            * (Math.pow(xMedian.get(iCol), 2) - Math.pow(computeXMean(), 2));
		}
		
		return mean;
	}

	/**
     * Compute sx2x2 matrix
     * @return the sx2x2 matrix
     */
	private double computeSX2X2(){
		
		double mean = 0;
		
		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			mean += nMedian.get(iCol) * Math.pow((Math.pow(xMedian.get(iCol), 2) 
				  - Math.pow(computeXMean(), 2)), 2);
		}
		
		return mean;
	}
	
	
	/**
     * Compute syy matrix
     * @return the syy matrix
     */
	private double computeSYY(){

		double mean = 0;

		for (int iCol = 0; iCol < nMedian.size(); iCol++) {	
			mean += nMedian.get(iCol) * Math.pow(yMedian.get(iCol) - computeYMean(), 2);
		}

		return mean;
	}
	
	/**
     * Compute sx2x matrix
     * @return the sx2x matrix
     */
	private double computeSX2X(){
		
		double mean = 0;

		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			mean += nMedian.get(iCol) * (Math.pow(xMedian.get(iCol), 2) - Math.pow(computeXMean(), 2))
				    * (xMedian.get(iCol) - computeXMean());
		}

		return mean;
	}
	
	/**
     * Compute b1
     * @param sxx the sxx matrix
     * @param sxy the sxy matrix
     * @return the regression parameter
     */
	private double computeB1(double sxx, double sxy){
		
		if (sxx != 0){
			return sxy / sxx;
		}else{
			// A zero sxx, meaning all x equal, yields the missing value rather than dividing by
			// zero.
			return MissingValue.getMissing();
		}
	}
	
	/**
     * Compute b0
     * @param b1 the estimated b1 
     * @return the b0 parameter
     */
	private double computeB0(double b1){

		double ymean = computeYMean();
		
		return  ymean - b1 * computeXMean();
	}
	
	/**
     * computes sqrt(variance)
     * @param b0 the estimated b0 
     * @param b1 the estimated b1 
     * @return the variance
     */
	private double computeVariance(double b0, double b1){
		
		double y = 0, temp = 0;
		double denominator = 0;
		double molecule = 0;
	
		
		for (int iCol = 0; iCol < xMedian.size(); iCol++) {

			y = b0 + b1 * xMedian.get(iCol);
			
			temp = nMedian.get(iCol)*Math.pow(yMedian.get(iCol) - y, 2);
		    molecule += temp;
			
			denominator += nMedian.get(iCol);
		}
		
		// Two degrees of freedom are taken for the intercept and slope, so with a total weight of
		// 2 or less the variance is infinite, NaN or negative.
		double variance = molecule / (denominator - 2);
		
		df = (denominator - 2);
		
		return Math.sqrt(variance);
	}
	

	/**
     * Compute t
     * @param sxx the sxx matrix
     * @param variance the variance
     * @param b1 the b1 parameter
     * @return the t-statistic
     */
	private double computeT(double sxx, double variance, double b1){
		
		double t = 0;
		
		// The variance argument is already the square root returned by computeVariance, so it is
		// used here as a standard error term.
		t = b1*Math.sqrt(sxx)/variance;
	
		return t;
	}
	
	 /**
     * computes the weighted mean absolute deviation from med
     * @param med the median of y
     * @return the mean absolute deviation
     */
	private double computeMeanAD(double med){
		
		double fstMultiplicator = 0;
		double scdMultiplicator = 0;
		double meanAD = 0;
		
		for (int iCol = 0; iCol < nMedian.size(); iCol++) {
			fstMultiplicator += nMedian.get(iCol);
			// Every entry is counted in both the total weight and the weighted
			// deviation sum.
			scdMultiplicator += nMedian.get(iCol) * Math.abs(yMedian.get(iCol) - med);
		}
		
		meanAD = 1/fstMultiplicator * scdMultiplicator;
		
		return meanAD;
	}
	
	/**
     * Depending on the distribution type compute 
     * median or mean
     * @param means the array of the 
     *              means or median
     *                  
     * @return the median or means
     */
	private double computeMedianORMean(double[] means){
		if (gleSettings.getDistributionType().equals(DistributionType.BINOMIAL)){
			return computeMean(means);
		}else{
			return computeMed(means);
		}	
	}
	
    /**
     *Compute median for the list
     * @param list list of values
     * @return the median of the list of values
     */
    private double computeMed(List<Double> list){

    	double[] array = new double[list.size()];
    	
    	for (int i = 0; i < list.size(); i++){
    		array[i] = list.get(i);
    	}
    	
    	return computeMed(array);
    }

	/**
     * Compute median for vvXMeans and vvYMeans columns
     * @param means the array of values
     * @return the median of the array of values
     */
	private double computeMed(double[] means) {
	
		double med = 0;
		int index = 0;
		
		int length = means.length;
		
		if (length == 1){
			med = means[0];
		}else{
			// Sorts the caller's array in place; callers passing vvXMeans or vvYMeans columns get
			// those columns reordered.
			Arrays.sort(means);
			
			index = length/2;
			
			if (length % 2 == 0){
			
				// For even lengths the median is the average of the two middle values; for example
				// 1, 3, 5, 7 gives index 2 and (5 + 3) / 2 = 4.
				med = (means[index] + means[index - 1])/2;
			}else{
				med = means[index];
			}
		}
		return med;
	}
	
	/**
     * Compute mean 
     * @param means the array of values
     * @return the mean of the array of values
     */
	private double computeMean(double[] means) {
	
		double mean = 0;
		double meanTotal = 0;
		
		int length = means.length;
	
		for (double d : means){
			meanTotal += d;
		}
		
		// An empty array gives 0 / 0, which is NaN.
		mean = meanTotal / length;
		
		return mean;
	}
	
	/**
	 * get p-value
	 * @return the pValue
	 */
	public double getPValue() {
		return pValue;
	}
	
	/**
	 * get partial correlation
	 * @return the partialCorrelation
	 */
	public double getPartialCorrelation() {
		return partialCorrelation;
	}
	
	/**
	 * get t-statistic value
	 * @return the tStatistic
	 */
	public double getTStatistic() {
		return tStatistic;
	}
}
