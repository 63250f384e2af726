/*
 * Counts weighted occurrences of integer category codes, plus the weight of missing values. It
 * turns the counts into a CatUniStat with proportions, the median category, the modes and a
 * one-sample chi-square test. update uses a value as an index into distributions and grows the
 * array on demand. merge replays another object's counts through update, so the two arrays may
 * differ in length. getDerivedStatistics first trims trailing empty categories and then walks the
 * counts once in index order.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MRCatUniStat implements MRUnivariateStatistics, ACSerializable {

    private static final long serialVersionUID = 2384112599782339674L;

    /**
     * Weight per category, indexed by the integer code; it can be longer than the highest code
     * seen because growth adds spare slots.
     */
    double[] distributions;

    /**
     * Lower bound for the trimmed length in getDerivedStatistics; it is transient and set only by
     * the constructors, so the no-argument constructor leaves it 0.
     */
    transient int initialNumOfCats;

    /**
     * writeObject does not write this flag; it only decides whether the missing weight is copied
     * into the derived statistics.
     */
    boolean isTreatMissingAsCategory;

    /**
     * Weight of missing values; it is kept apart from distributions and is excluded from the
     * derived totalWeight.
     */
    double weightOfMissing;

    public MRCatUniStat() {
        this(0, false);
    }

    public MRCatUniStat(int initialNumOfCats, boolean isTreatMissingAsCategory) {
        this.initialNumOfCats = initialNumOfCats;
        distributions = new double[initialNumOfCats];
        weightOfMissing = 0.0;
        this.isTreatMissingAsCategory = isTreatMissingAsCategory;
    }

    @Override
    public void update(final double value, final double weight) {
        // Negative non-missing values are dropped. The int cast truncates a fractional code, so
        // 2.7 counts as category 2.
        if (!MissingValue.isMissing(value) && (value >= 0)) {
        	int encCat = (int) value;
            if (encCat < distributions.length) {
                distributions[encCat] += weight;
            } else {
                double[] orgDists = distributions;
                // Growth leaves spare slots past the new index: code 10 on a 3-slot array gives
                // length 60. The new slot starts at zero, so assigning the weight equals adding
                // it.
                distributions = new double[encCat + 50];
                System.arraycopy(orgDists, 0, distributions, 0, orgDists.length);
                distributions[encCat] = weight;
            }
        } else if (MissingValue.isMissing(value)) {
        	weightOfMissing += weight;
        }
    }

    /**
     * Each index is fed to update as a value, with its count as the weight, so this array grows to
     * fit the other one; other must be an MRCatUniStat.
     */
    @Override
    public void merge(final MRUnivariateStatistics other) {
        final MRCatUniStat stat = (MRCatUniStat) other;
        for (int i = 0; i < stat.distributions.length; i++) {
            update(i, stat.distributions[i]);
        }
        weightOfMissing +=stat.weightOfMissing;
    }

    @Override
    public void merge(
            final List<? extends MRUnivariateStatistics> mapResults) {
        for (final MRUnivariateStatistics stat : mapResults) {
            merge(stat);
        }
    }

    @Override
    public CatUniStat getDerivedStatistics() {
        // Trimming first keeps spare growth slots out of the percentages, the modes and the test.
        eraseTrailingZeros();
        
        double totalWeight = 0.0;
        for (final double dist : distributions) {
            totalWeight += dist;
        }

        double modeFreq = 0.0;
        double accumWeight = 0.0;

        List<Double> percentages = new ArrayList<Double>(distributions.length);
        int medianValue = -1;
        List<Integer> modeValues = new ArrayList<Integer>();
        
        for (int i = 0; i < distributions.length; i++) {
            double dist = distributions[i];
            if (totalWeight > 1e-14)
                percentages.add(dist / totalWeight);
            else
                percentages.add(MissingValue.getMissing());

            // The median is the first index whose cumulative weight reaches half the total: for
            // counts [1, 2, 3] (total 6) the sum reaches 3 at index 1. When the total is 0, index
            // 0 qualifies at once.
            if (medianValue == -1) {
                accumWeight += dist;
                if (accumWeight >= totalWeight * 0.5) {
                    medianValue = i;
                }
            }
            
            // Ties keep every index with the largest weight, so [2, 0, 2] gives modes [0, 2].
            // Because modeFreq starts at 0, counts that are all zero make every index a mode.
            if (dist > modeFreq) {
                modeValues.clear();
                modeValues.add(i);
                modeFreq = dist;
            } else if (dist == modeFreq)
                modeValues.add(i);
            
        }

        CatUniStat stat = new CatUniStat();
        stat.totalWeight = totalWeight;
        stat.distributions = new ArrayList<Double>(distributions.length);
        for (double d: distributions)
            stat.distributions.add(d);
        stat.percentages = percentages;
        stat.median = medianValue;
        stat.modes = modeValues;
        stat.oneSampleChiTest = TestStatUtils.getOneSampleChiSquareTest(
                stat.distributions, totalWeight);
        if(isTreatMissingAsCategory)
        	stat.weightOfMissingCategory = weightOfMissing;

        return stat;
    }
        
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes the length, each count, then the missing weight; readObject reads them back in
        // the same order.
        dataOutput.writeInt(distributions.length);
        for (double d : distributions)
            dataOutput.writeDouble(d);
        dataOutput.writeDouble(weightOfMissing);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int length = dataInput.readInt();
        distributions = new double[length];
        for (int i = 0; i < length; i++) {
            distributions[i] = dataInput.readDouble();
        }
        weightOfMissing = dataInput.readDouble();
        return this;
    }
    
	@Override
	public String toString() {
		return "MRCatUniStat [distribution=" + Arrays.toString(distributions)
				+ ", weightOfMissing=" + weightOfMissing + "]";
	}
	

	/**
	 * Only distributions is hashed; equal objects still hash alike, because equals also requires
	 * equal distributions.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(distributions);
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
		MRCatUniStat other = (MRCatUniStat) obj;
		if (!Arrays.equals(distributions, other.distributions))
			return false;
		if (weightOfMissing!= other.weightOfMissing)
			return false;
		return true;
	}

	/**
	 * Returns a copy, so callers can't change the stored counts.
	 */
	public double[] getDistributions() {
        return distributions.clone();
    }

    public double getWeightOfMissing() {
        return weightOfMissing;
    }
    
    /**
     * Shrinks the array to end at the last category with weight above 1e-14, but never below
     * initialNumOfCats. For example, length 60 with the last weight at index 3 and
     * initialNumOfCats 2 becomes length 4, and an all-zero array shrinks to initialNumOfCats.
     */
    private void eraseTrailingZeros(){
        int idxOfFirstNotNull = -1;
        for(int i = distributions.length - 1; i >= 0; i--){
            if(distributions[i] > 1e-14){
                idxOfFirstNotNull = i;
                break;
            }
        }
        
        if(idxOfFirstNotNull >= -1){
            int temp = idxOfFirstNotNull + 1;
            int newLength = temp > initialNumOfCats ? temp : initialNumOfCats;
            double[] orgDists = distributions;
            distributions = new double[newLength];
            System.arraycopy(orgDists, 0, distributions, 0, newLength);
        }
    }
    
	public void setDistributions(double[] distributions) {
		this.distributions = distributions;
	}

	public void setWeightOfMissing(double weightOfMissing) {
		this.weightOfMissing = weightOfMissing;
	}
}
