/*
 * Tests whether seasonal-irregular values differ by season using a one-way analysis of variance,
 * grouping each non-missing value by its position modulo s and comparing it with averSis at the
 * same position. The total, residual and seasonal sums of squares give an F statistic with s-1 and
 * N-s degrees of freedom, where N is the non-missing count, and its upper-tail probability.
 * compute rates the effect size and scores each season robustly only when that probability is at
 * most sigLevel. The scoring compares seasonal factors sfk with the median of adjst, scaled by
 * their median absolute deviation. Call compute once per instance, because the non-missing count
 * and list are only ever added to.
 */
package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeasonalComponentAnalysis implements ACSerializable {

	private static final long serialVersionUID = -1032710285690402872L;
	private double sumSquare;
	private int degreeFreedomT;
	private double residualSumSquare;
	private int degreeFreedomE;
	private double meanSquareResidual;
	private double sumSquareSeasonFac;
	private int degreeFreedomSeason;
	private double meanSquareSeasonFac;
	private double[] standardDeviation;
	private int seasonalIrreCount = 0;
	private List<Double> seasonalIrregularNoMissing;
	private double[] seasonalIrregular;
	private double[] averSeasonalIrregular;
	private int seasonalityTimeSeriers;
	private double meanForTotalSumSquare;
	private double fTestStatis;
	private double pValue;
	private double effectSize;
	private int insightResult;

	private double[] sfk;
	private double[] adjst;
	private double med;
	private double mad;
	private double meanAD;
	private double[] zScore;
	private boolean hasSeasonalPattern = false;
	private double sigLevel;

	/**
	 * sis and averSis must be parallel arrays, and sfk needs at least s entries.
	 */
	public SeasonalComponentAnalysis(final double[] sis,
			final double[] averSis, final int s, double[] sfk, double[] adjst,
			double sigLevel) {
		this.seasonalIrregularNoMissing = new ArrayList<Double>();
		// seasonalityTimeSeriers is still 0 here, so this array is empty; computeStandardDeviation
		// replaces it.
		this.standardDeviation = new double[this.seasonalityTimeSeriers];
		this.seasonalIrregular = sis;
		this.averSeasonalIrregular = averSis;
		this.seasonalityTimeSeriers = s;
		this.sfk = sfk;
		this.adjst = adjst;
		this.sigLevel = sigLevel;
	}

	public void compute() {
		computeStatistic();
		computeFTestStatistic();
		computePValue();
		// Above the significance level, insightResult keeps its default of 0, the same code as a
		// weak seasonal factor, and zScore stays null; only hasSeasonalPattern tells these cases
		// apart.
		if (pValue <= sigLevel) {
			hasSeasonalPattern = true;
			computeUnusualSeasonDetection();
			computeEffectSize();
			// Effect size is the seasonal share of the total sum of squares; for example, 20 out
			// of 100 gives 0.2, which falls in the weak band.
			if (effectSize <= 0.04)
				insightResult = -1;// no obvious seasonal factor
			else if (effectSize <= 0.36)
				insightResult = 0;// weak seasonal factor
			else
				insightResult = 1;// strong or medium seasonal factor
		}
	}

	public void computeUnusualSeasonDetection() {
		// The median is taken by sorting adjst in place, so the caller's array is reordered.
		med = computeMED(adjst);
		computeMAD();
		computeZScore();
	}

	private void computeStatistic() {
		// Must run first, because computeMeanSumSquare fills seasonalIrreCount and the non-missing
		// list that the degrees of freedom and later sums rely on.
		computeSumSquare();
		computedDegreeFreedomE();
		computeResiSumSquare();
		computedDegreeFreedomF();
		computedMeanSquareRes();
		computeSumSquareSeasonFac();
		computeDegreeFreedomSeason();
		computeMeanSquareSeasonFac();
		computeStandardDeviation();
	}

	private void computeFTestStatistic() {
		double molecule = 0.;
		double denominator = 0.;
		// With no residual variation or no residual degrees of freedom, the statistic is marked
		// missing instead of dividing by zero.
		if (residualSumSquare == 0
				|| (seasonalIrreCount - seasonalityTimeSeriers) == 0) {
			fTestStatis = MissingValue.getMissing();
			return;
		}
		// A single season has no between-season degrees of freedom.
		if (this.seasonalityTimeSeriers > 1) {
			molecule = this.sumSquareSeasonFac
					/ (this.seasonalityTimeSeriers - 1);
			denominator = this.residualSumSquare
					/ (this.seasonalIrreCount - this.seasonalityTimeSeriers);
			fTestStatis = molecule / denominator;
		} else {
			fTestStatis = MissingValue.getMissing();
		}
	}

	private void computePValue() {
		// Upper-tail probability of the F distribution at the computed statistic, with s-1
		// numerator and N-s denominator degrees of freedom.
		pValue = 1 - DistributionFunctions.cdfF(fTestStatis,
				(seasonalityTimeSeriers - 1), (this.seasonalIrreCount - this.seasonalityTimeSeriers));
	}

	private void computeSumSquare(){
		meanForTotalSumSquare=computeMeanSumSquare();
		double result=0.;
		for(double si:seasonalIrregularNoMissing){
			result+=Math.pow((si-meanForTotalSumSquare), 2);
		}
		sumSquare = result;
	}
	
	private double computeMeanSumSquare(){
		double sum=0.;
		double mean=0.;
		for(double si:seasonalIrregular){
			if(!MissingValue.isMissing(si)){
				seasonalIrregularNoMissing.add(si);
				sum+=si;
				seasonalIrreCount++;
			}
		}
		// Leaves the mean at 0 when every value is missing.
		if(seasonalIrreCount!=0)
			mean=sum/seasonalIrreCount;
		return mean;
	}
	
	private void computeResiSumSquare(){
		residualSumSquare=0.;
		double[] groupSumSquare=new double[this.seasonalityTimeSeriers];
		for(int t=0;t<this.seasonalIrregular.length;t++){
			// Non-missing values are grouped by their original position modulo s, so a gap does
			// not shift the season assignment. averSeasonalIrregular must have an entry for every
			// original position.
			if(MissingValue.isMissing(this.seasonalIrregular[t]))
				continue;
			int k=t%this.seasonalityTimeSeriers;
			groupSumSquare[k]+=Math.pow((this.seasonalIrregular[t]-this.averSeasonalIrregular[t]), 2);
		}
		
		// Adding up the per-season sums gives the within-season sum of squares.
		for(int k=0;k<this.seasonalityTimeSeriers;k++){
			residualSumSquare+=groupSumSquare[k];
		}
	}
	
	private void computedDegreeFreedomF(){
		degreeFreedomT=seasonalIrreCount-1;
	}
	
	private void computedDegreeFreedomE(){
		degreeFreedomE=seasonalIrreCount-seasonalityTimeSeriers;
	}
	
	private void computedMeanSquareRes(){
		if(degreeFreedomE!=0)
		meanSquareResidual=residualSumSquare/degreeFreedomE;
	}
	
	private void computeSumSquareSeasonFac(){
		sumSquareSeasonFac=0.;
		for(int t=0;t<this.seasonalIrregular.length;t++){
			if(MissingValue.isMissing(this.seasonalIrregular[t]))
				continue;
			// Each non-missing position adds the squared distance of its own season average from
			// the grand mean, so seasons with more values weigh more.
			sumSquareSeasonFac+=Math.pow((averSeasonalIrregular[t]-meanForTotalSumSquare), 2);
		}
	}
	
	private void computeDegreeFreedomSeason(){
		degreeFreedomSeason=seasonalityTimeSeriers-1;
	}

	private void computeMeanSquareSeasonFac(){
		if(degreeFreedomSeason!=0)
		meanSquareSeasonFac=sumSquareSeasonFac/degreeFreedomSeason;
	}
	
	/**
	 * Produces one sample standard deviation of the residuals for each non-missing value, in
	 * series order, taken from that value's season. A season holding a single value yields a
	 * missing entry.
	 */
	private void computeStandardDeviation(){
		int k=0;
		int[] groupCount=new int[this.seasonalityTimeSeriers];
		standardDeviation=new double[seasonalIrreCount];
		double[] groupSumSquare=new double[this.seasonalityTimeSeriers];
		for(int t=0;t<this.seasonalIrregular.length;t++){
			if(MissingValue.isMissing(this.seasonalIrregular[t]))
				continue;
			k=t%this.seasonalityTimeSeriers;
			groupSumSquare[k]+=Math.pow(this.seasonalIrregular[t]-this.averSeasonalIrregular[t], 2);
			groupCount[k]++;
		}
		int j=0;
		for(int t=0;t<this.seasonalIrregular.length;t++){
			if(MissingValue.isMissing(this.seasonalIrregular[t]))
				continue;
			k=t%this.seasonalityTimeSeriers;
			if(groupCount[k]>1){
				standardDeviation[j]=Math.sqrt(groupSumSquare[k]/(groupCount[k]-1));
			}
			else {
				standardDeviation[j]=MissingValue.getMissing();
			}
			j++;
		}
	}
	
	private void computeEffectSize(){
		effectSize=this.sumSquareSeasonFac/this.sumSquare;
	}
	
	/**
	 * For [1, 3, 5, 7], medIndex is 2 and the result is (5+3)/2 = 4; for an odd length, the middle
	 * element is returned.
	 */
	private double computeMED(double[] arr){
		int length=arr.length;
		Arrays.sort(arr);
		int medIndex=length/2;
		if(length%2==0)
			return (arr[medIndex]+arr[medIndex-1])/2;
		else
			return arr[medIndex];
	}
	
	private void computeMAD(){
		// A new array is used, so the sort inside computeMED does not reorder sfk.
		double[] sfAndMed = new double[sfk.length];
		for (int i=0;i<sfk.length;i++) {
			sfAndMed[i] = Math.abs(sfk[i] - med);
		}
		mad = computeMED(sfAndMed);
	}
	
	/**
	 * Robust z-score of each season's factor around med; only the first s entries of sfk are read.
	 */
	private void computeZScore(){
		zScore = new double[seasonalityTimeSeriers];
		double temp=1.4826 * mad;
		// A zero MAD would make the divisor zero, so a scaled weighted mean absolute deviation is
		// used instead.
		if(mad==0)
			temp=1.253314*computeMeanAD();
		for(int k=0;k<seasonalityTimeSeriers;k++){
			zScore[k]=(sfk[k]-med)/temp;
		}
	}
	
	/**
	 * Weights each season's absolute deviation by how many positions of adjst fall into it. With
	 * 10 values and s of 4, count is 2 and rest is 2, so the weights are 3, 3, 2, 2 and the
	 * denominator is 10. Only the length of adjst is used, so its sort order does not matter.
	 */
	private double computeMeanAD(){
		double denominator=0.;
		double molecule=0.;
		double[] periodCount=new double[this.seasonalityTimeSeriers];
		int length=adjst.length;
		int count=length/this.seasonalityTimeSeriers;
		int rest=length%this.seasonalityTimeSeriers;
		for(int i=0;i<this.seasonalityTimeSeriers;i++){
			periodCount[i]=count;
			if(rest!=0){
				if(i<rest)
					periodCount[i]+=1;
			}
		}
		for(int k=0;k<this.seasonalityTimeSeriers;k++){
			molecule+=periodCount[k]*Math.abs(sfk[k]-med);
			denominator+=periodCount[k];
		}
		return molecule/denominator;
	}
	
	public double[] getStanderDeviation() {
		return this.standardDeviation;
	}

	/**
	 * Returns -1, 0 or 1 for no obvious, weak, or strong or medium seasonal factor; 0 is also
	 * returned when no seasonal pattern was found.
	 */
	public int getInsight() {
		return this.insightResult;
	}

	public double[] getZScore() {
		return this.zScore;
	}

	public double getSumSquare() {
		return sumSquare;
	}

	public double getResidualSumSquare() {
		return residualSumSquare;
	}

	public double getMeanSquareResidual() {
		return meanSquareResidual;
	}

	public double getSumSquareSeasonFac() {
		return sumSquareSeasonFac;
	}

	public double getMeanSquareSeasonFac() {
		return meanSquareSeasonFac;
	}

	public double getFTestStatis() {
		return fTestStatis;
	}

	public double getPValue() {
		return pValue;
	}

	public double getES() {
		return effectSize;
	}

	public double getMed() {
		return med;
	}

	public double getMad() {
		return mad;
	}

	public int getDegreeFreedomSeason() {
		return degreeFreedomSeason;
	}
	
	public int getDegreeFreedomE() {
		return degreeFreedomE;
	}
	
	public int getDegreeFreedomT() {
		return degreeFreedomT;
	}
	
	public boolean hasSeasonalPattern() {
		return hasSeasonalPattern;
	}

	/**
	 * Writes the per-value deviations, the insight code and the season z-scores, in that order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(standardDeviation, dataOutput);
		dataOutput.writeInt(insightResult);
		ACSerializationUtils.writeDoubleArray(zScore, dataOutput);
	}

	/**
	 * The three values are read in writeObject's order and then discarded, so the fields keep
	 * their current values.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		ACSerializationUtils.readDoubleArray(dataInput);
		dataInput.readInt();
		ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

}
