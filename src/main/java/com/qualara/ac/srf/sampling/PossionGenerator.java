/*
 * Draws non-negative integer counts from a Poisson distribution. Each value from RandomValues is
 * turned into a probability with the standard normal CDF, and that probability is inverted against
 * cumulative probabilities. With useFast, the constructor builds a cumulative table for dParam1
 * covering counts 0 to maxWeightValue, and that table serves getWeight() and getWeight(1.0).
 * Otherwise getWeight(param) resets the rate, which rebuilds the lazily grown cumProbs cache
 * whenever the rate changes. nextDouble then either searches that cache or, at or above
 * nortaThreshold, uses a normal approximation.
 */
package com.qualara.ac.srf.sampling;

import com.qualara.math.random.RandomValues;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.List;

public class PossionGenerator {
	private boolean useFast = false;
	private double nortaThreshold;
	private long seed = 998288823;
	/**
	 * Index k holds the probability of a count below k, so index 0 is 0 and index 1 is
	 * exp(-lambda); nextDouble appends entries as needed.
	 */
	private List<Double> cumProbs = new ArrayList<Double>();
	private RandomValues randomValues;
	private double lambda = 0.;
	private double logLambda;
	private double deltaParam;
	private double fetchParam;
	//fast fetch
	private int maxWeightValue = 16;
	private double[] fetchTable = new double[maxWeightValue];

	public PossionGenerator(long seed,double dParam1, boolean useFast, int maxWeightValue, double nortaThreshold) {
		this.seed = seed;
		this.nortaThreshold = nortaThreshold;
		this.maxWeightValue = maxWeightValue;
		this.useFast = useFast;
		this.fetchParam = dParam1;
		computeFetchTable(dParam1, this.maxWeightValue+1);
		randomValues = new RandomValues(this.seed);
		randomValues.setParamNormal();
		// lambda is still 0 and cumProbs empty here, so the cache starts for rate 0: logLambda is
		// negative infinity and cumProbs holds [0, 1].
		resetParam(lambda);
	}

	public PossionGenerator(long seed,double dParam1, boolean useFast) {
		this(seed, dParam1, useFast, 16, 20.0);
	}

	public PossionGenerator(long seed, double dParam1) {
		this(seed, dParam1, false, 16, 20.);
	}

	/**
	 * Entry i is the cumulative probability of counts 0..i; for a rate of 1 the first entries are
	 * about 0.368, 0.736 and 0.920.
	 */
	private void computeFetchTable(double lambda, int tSize){
		if (!useFast)
			return;
		fetchTable = new double[tSize];
		for (int i = 0; i < tSize; i++)
		{
			if (i == 0) {
				fetchTable[i] = Math.exp(-lambda) * Math.pow(lambda, (double) i) / factorial(i);
			} else {
				fetchTable[i] = fetchTable[i - 1] + Math.exp(-lambda) * Math.pow(lambda, (double) i) / factorial(i);
			}
		}

	}

	private void resetParam(double param)
	{
		// Recomputes only when the rate changes or the cache is empty, so repeated draws at one
		// rate reuse the entries already extended.
		if((lambda != param) || cumProbs.size() == 0)
		{
			lambda = param;
			logLambda = lambda == 1.0 ? 0 : Math.log(lambda);
			deltaParam = Math.sqrt(lambda);
			cumProbs.clear();
			cumProbs.add(0.0);
			cumProbs.add(Math.exp(-lambda));
		}
	}

	/**
	 * Computed as a double, 1 for n of 0 or 1, so terms for larger n stay beyond int range without
	 * wrapping.
	 */
	private double factorial(int n){
		double ret = 1.0;
		for (int i = 2; i <= n; i++){
			ret *= i;
		}
		return ret;
	}
	
	public double getWeight(double param){
		double ret = -1.0;
		// This path reads fetchTable, built from dParam1, and redraws whenever toWeight returns
		// -1, which caps results at the table's last index.
		if(useFast && param == 1.0){
			//fast fetch
			while(-1.0 == ret){
				//fetch 1 value
				double check = randomValues.getRandom();
				check = DistributionFunctions.cdfStdNorm(check);
				ret = toWeight(check);
			}
			return ret;
		}
		resetParam(param);
		return nextDouble();
	}

	/**
	 * Uses the fast table; when useFast is false the table is not built, so the draw uses dParam1
	 * through getWeight(param) instead.
	 */
	public double getWeight(){
		if (!useFast)
			return getWeight(fetchParam);
		double ret = -1.0;
		while(-1.0 == ret){
			//fetch 1 value
			double check = randomValues.getRandom();
			check = DistributionFunctions.cdfStdNorm(check);
			ret = toWeight(check);
		}
		return ret;
	}

	/**
	 * Linear scan for the first entry above the probability: with rate 1, 0.5 fails 0.368 and
	 * passes 0.736, giving 1; -1 when no entry is larger.
	 */
	private int toWeight(double probility){
		int ret = 0;
		boolean find = false;
		for (int i = 0; i < fetchTable.length; i++){
			if (probility < fetchTable[i]){
				find = true;
				ret = i;
				break;
			}
		}
		if(!find){
			ret = -1;
		}
		return ret;
	}

	private double nextDouble(){
		int x = 0;
		double unr = randomValues.getRandom();
		if(lambda < nortaThreshold)
		{
			double phiOfNorm = DistributionFunctions.cdfStdNorm(unr);
			int nProbs = cumProbs.size() - 1;
			double cumProb = cumProbs.get(nProbs);
			// Grows the cache one count at a time until its last cumulative value reaches
			// phiOfNorm, adding the density for count nProbs from its logarithm.
			if(cumProb < phiOfNorm){
				while(cumProb < phiOfNorm)
				{
					double logDens = -lambda + nProbs * logLambda - DistributionFunctions.spssdnlgam((double)nProbs + 1);
					double densProb = Math.exp(logDens);
					cumProb += densProb;
					cumProbs.add(cumProb);
					nProbs++;
				}
			}
			// Index k covers counts below k, so the count is the found index minus 1: with lambda
			// 1 and phiOfNorm 0.5 the cache becomes [0, 0.368, 0.736], the search returns 2, the
			// result is 1.
			x = binSearch(cumProbs, 0, nProbs, phiOfNorm, false) - 1;
		}else{
			
			// Uses the same draw scaled by sqrt(lambda) and shifted by lambda, without the cache.
			x = (int) Math.floor(deltaParam * unr + lambda);
		}
		return x;
	}

	/**
	 * Returns the index i in minIndex..maxIndex with cutPoints[i-1] < theValue <= cutPoints[i]
	 * (equality moved right when bOpenRgt is set), -1 beyond the range, -2 for invalid indices.
	 */
	public static int binSearch(List<Double> cutPoints, int minIndex, int maxIndex, double theValue, boolean bOpenRgt) {
		int result;
		boolean bArgOK = (maxIndex < cutPoints.size()) && (minIndex <= maxIndex);
		result = -2; // stays -2 when the arguments are invalid
		if (bArgOK) {
			// special cases
			if ((theValue > cutPoints.get(maxIndex)) || ((theValue == cutPoints.get(maxIndex)) && bOpenRgt)) {
				result = -1;
			} else if ((minIndex > 0)
					&& ((cutPoints.get(minIndex - 1) > theValue) || ((theValue == cutPoints.get(minIndex - 1)) && !bOpenRgt))) {
				result = -1; // this situation is impossible with interval consisting of minIndex..maxIndex intervals
			} else if (minIndex == maxIndex) {
				result = minIndex;
			} else {
				int first = minIndex;
				// The special cases already keep theValue at or below cutPoints[maxIndex], so an
				// unmatched value past every probe lands on middle + 1, at most maxIndex.
				int last = maxIndex - 1;
				int middle = 0;
				double aMiddle = 0;
				int adjustment = 0;
				if (bOpenRgt)
					adjustment = 1; // an exact match on an open-right cut point belongs to the next interval
				while (first <= last) {
					middle = (first + last) / 2;
					aMiddle = cutPoints.get(middle);
					if (theValue == aMiddle) {
						result = middle + adjustment;
						break;
					} else if (theValue < aMiddle)
						last = middle - 1;
					else
						first = middle + 1;
				} // generic test
				// No exact match: the final probe decides between its own interval and the next
				// one.
				if (result == -2) {
					if (theValue < aMiddle)
						result = middle;
					else
						result = middle + 1;
				}
			} // more than 1 element in interval
		} // argument test
		return result;
	}
}
