/*
 * Accumulates a weighted mean and variance of a continuous input column for each integer-encoded
 * category of the target column, then derives the correlation ratio eta and a one-way ANOVA F-test
 * p-value from those groups. update routes each row to the VarianceStat at its category index and
 * creates it on first use; merge combines group stats index by index. getCorrStat first pools all
 * non-empty groups into a total stat, then compares within-group variation against it. Rows with a
 * missing value count only toward totalCount, so getValidCount, the summed group weights, is lower
 * by their weight.
 */
package com.qualara.ac.sdp.stat.corr;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.sdp.stat.InputUniStatDeriver;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.ac.sdp.stat.core.CatUniStat;
import com.qualara.ac.sdp.stat.core.VarianceStat;
import com.qualara.ac.sdp.stat.uni.DataQualityResults;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ConCatBivStat implements SDPBivStat, InputUniStatDeriver {

	private static final long serialVersionUID = -3113913985393715344L;
	
	/**
	 * One entry per category index; an entry may be null until getVarStatAt creates it, so code
	 * that reads the list skips nulls.
	 */
	protected List<VarianceStat> varStatEachCat;
	protected double totalCount;
	protected transient int numOfMerged;
	
	public ConCatBivStat() {
		this(0);
	}

	public ConCatBivStat(int numCat) {
		varStatEachCat = new ArrayList<>(numCat);
		ACUtils.resize(varStatEachCat, numCat);
		totalCount = 0;
	}
	
	@Override
	public void update(double conInVal, double catTagVal, double frqWgt) {
		// Weights below 1 are ignored completely; accepted rows count toward the total even when a
		// value is missing below.
		if (frqWgt < 1.0d)
			return;
		
		totalCount += frqWgt;
		
		if (MissingValue.isMissing(conInVal) || MissingValue.isMissing(catTagVal))
			return;
		
		// The category is truncated to int and used as a list index, so an index at or beyond
		// getNumOfCats fails in List.get.
		VarianceStat stat = getVarStatAt((int) catTagVal);
		stat.update(conInVal, frqWgt);
	}

	@Override
	public void merge(SDPBivStat other) {
		ConCatBivStat mapStat = (ConCatBivStat) other; 
		if (mapStat == null)
			return;
		
		int i = 0;
		for (VarianceStat stat : mapStat.varStatEachCat) {
			// Groups align by position, so the source's i-th category merges into this object's
			// i-th; source groups with weight below 1 are skipped and create no entry here.
			if (stat != null && stat.getWeight() >= 1d) {
				VarianceStat redStat = getVarStatAt(i);
				redStat.merge(stat);
			}
			i ++;
		}
		totalCount += mapStat.totalCount;
		
		numOfMerged ++;
	}

	@Override
	public final int getNMerged() {
		return numOfMerged;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// write between cat group stats
		ACSerializationUtils.writeObjectList(VarianceStat.class, varStatEachCat, dataOutput);
		
		dataOutput.writeDouble(totalCount);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		varStatEachCat = ACSerializationUtils.readObjectArrayList(VarianceStat.class, dataInput);
				
		totalCount = dataInput.readDouble();
		
		return this;
	}

	@Override
	public final CorrStat getCorrStat() {
		VarianceStat totalStat = getPairwisedConStat(varStatEachCat);
		
		double eta = getEta(varStatEachCat, totalStat);
		
		double pVal = getFTestPValue(varStatEachCat, totalStat);
		
		return new CorrStat(CorrStat.CorrType.MIXED, eta, pVal); 
	}

	@Override
	public double getTotalCount() {
		return totalCount; 
	}
	
	/**
	 * Returns weighted sum of valid (not missing) values (cats exactly) in continuous column.
	 */
	@Override
	public double getValidCount() {
		double result = 0;
		for (VarianceStat stat : varStatEachCat)
			if (stat != null)
				result += stat.getWeight();
		return result;
	}

	/**
	 * Returns VarianceStat calculated for continuous values in input column,
	 * corresponding to valid categories in tag column.
	 */
	public VarianceStat getPairwisedConStat() {
		return getPairwisedConStat(varStatEachCat);
	}

	public int getNumOfCats() {
		return varStatEachCat.size();
	}

	/**
	 * Fills a null slot with an empty VarianceStat so callers always get a non-null stat; this
	 * changes the list even on read paths such as deriveUniStat.
	 */
	public VarianceStat getVarStatAt(int i) {
		VarianceStat stat = varStatEachCat.get(i);
		if (stat == null) {
			stat = new VarianceStat();
			varStatEachCat.set(i, stat);
		}
		return stat;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(totalCount);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result
				+ ((varStatEachCat == null) ? 0 : varStatEachCat.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConCatBivStat other = (ConCatBivStat) obj;
		if (Double.doubleToLongBits(totalCount) != Double
				.doubleToLongBits(other.totalCount))
			return false;
		if (varStatEachCat == null) {
			if (other.varStatEachCat != null)
				return false;
		} else if (!varStatEachCat.equals(other.varStatEachCat))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ConCatBivStat [varStatEachCat=" + varStatEachCat
				+ ", totalCount=" + totalCount + "]";
	}
	
	private static VarianceStat getPairwisedConStat(List<VarianceStat> varStatEachCat) {
		VarianceStat totalStat = new VarianceStat();
		// Merging the non-empty groups gives the mean and variance over all valid rows, regardless
		// of category.
		for (VarianceStat stat : varStatEachCat) {
			if (stat != null && stat.getWeight() > 1e-14)
				totalStat.merge(stat);
		}
		return totalStat;
	}

	private static double getEta(List<VarianceStat> varStatEachCat,
			VarianceStat totalStat) {
		// Sums the within-group sum of squares as (weight - 1) * variance for each group; groups
		// of weight 1 or less add nothing.
		double eta = 0.0d;
		for (VarianceStat stat : varStatEachCat) {
			if (stat != null) {
				if ((stat.getWeight() - 1.0d) > 1e-14 && !MissingValue.isMissing(stat.getVariance()))				
					eta += (stat.getWeight() - 1.0d) * stat.getVariance();
			}
		}

		// Computes eta = sqrt(1 - SSwithin / SStotal) with SStotal = (W - 1) * totalVariance, and
		// returns missing when W is at most 1 or the pooled variance is zero or missing; for
		// example, two groups of weight 3 with variance 1 and a pooled variance of 3 give sqrt(1 -
		// 4 / 15) ≈ 0.856.
		if (((totalStat.getWeight() - 1.0d) <= 1e-14) || 
				MissingValue.isMissing(totalStat.getVariance()) || totalStat.getVariance() <= 1e-14)
			eta = MissingValue.getMissing();
		else
			eta = Math.sqrt(1 - eta / (totalStat.getWeight() - 1.0d) / totalStat.getVariance());
		
		return eta;
	}

	private static double getFTestPValue(List<VarianceStat> varStatEachCat, VarianceStat totalStat) {
		double pValue = MissingValue.getMissing();

		double W = totalStat.getWeight();

		if ((W - 1.0d) < 1e-14)
			return MissingValue.getMissing();

		// SSR is the between-group sum of weight * (groupMean - totalMean)^2, SSE is the
		// within-group sum of squares, and R counts the non-empty groups.
		double SSR = 0.0d;
		double SSE = 0.0d;
		double R = 0d;
		for (VarianceStat stat : varStatEachCat) {
			if (stat != null && (stat.getWeight() > 1e-14)) {
				SSR += stat.getWeight() * Power.pow(stat.getMean() - totalStat.getMean(), 2.0);
				
				if (!MissingValue.isMissing(stat.getVariance()))
					SSE += (stat.getWeight() - 1.0d) * stat.getVariance();
				
				R += 1.0d;
			}
		}

		// Requires at least two groups and more total weight than groups, because the F degrees of
		// freedom are R - 1 and W - R.
		if (((R - 1.0d) < 1e-14) || ((W - R) < 1e-14))
			return MissingValue.getMissing();

		double MSSR = SSR / (R - 1.0d);
		double MSSE = SSE / (W - R);

		// When both mean squares are zero the test is undefined and the result is missing; zero
		// within-group spread with nonzero between-group spread gives p = 0.
		if ((MSSR < 1e-14) && (MSSE < 1e-14))
			pValue = MissingValue.getMissing();
		else if (MSSE < 1e-14)
			pValue = 0.0d;
		else {
			// For example, R = 3, W = 30, SSR = 20 and SSE = 54 give MSSR = 10, MSSE = 2 and F = 5
			// with (2, 27) degrees of freedom; the p-value is the upper tail 1 - cdfF.
			double value = MSSR / MSSE;
			double freedom1 = R - 1.0d;
			double freedom2 = W - R;

			double cdf = DistributionFunctions.cdfF(value, freedom1, freedom2);

			if (!MissingValue.isMissing(cdf))
				pValue = 1.0d - cdf;
		}

		return pValue;
	}

	/**
	 * It will create new Cat UniStat object.
	 * @return resulting CatUniStat object
	 */
	@Override
	public UniStat deriveUniStat() {
		UniStat catUniStat = new CatUniStat(varStatEachCat.size());
		
		// Feeds each category's accumulated weight as that category's count, giving the target
		// column's distribution over valid rows.
		for(int i = 0; i < varStatEachCat.size(); i ++)
			catUniStat.update(i, getVarStatAt(i).getWeight());
		
		return catUniStat;
	}
	
	@Override
	public DataQualityResults getDataQualityInfo() {
		
		this.getPairwisedConStat();
		
		DataQualityResults dqInfo = new DataQualityResults(getValidCount(), getTotalCount());
		
		return dqInfo;
	}

	public static int getByteLength(int numCats) {
		return 17 + numCats * (4 + 16);
	}
}
