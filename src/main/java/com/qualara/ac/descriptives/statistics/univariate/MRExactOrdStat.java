/*
 * Runs an extra pass over the data to refine the ordinal statistics of an earlier ScaOrdStat. It
 * gathers the values that fall inside the intervals of that result's approximate percentiles and,
 * where needed, rebuilds an exact bin list and an interquartile mean. The constructor sets
 * everything up from the earlier result and the settings. update routes each value into a
 * percentile bin, merge combines partial objects, and getDerivedStatistics walks the bins in
 * ascending order to fix each percentile. Only binList and percentileBinList are serialized, so
 * the object that produces the final result must be one built with a non-null ScaOrdStat.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MRExactOrdStat implements MRUnivariateStatistics, ACSerializable {

    private static final long serialVersionUID = -4030596529571392256L;

    /**
     * Exact bin list rebuilt in this pass; it stays null when the earlier bin list was already
     * exact.
     */
    ScaBinList binList;

    /**
     * One bin per merged percentile interval; update binary-searches it by upper bound, which
     * relies on the order from the sorted percentile list.
     */
    PercentileBinList percentileBinList;

    transient OrdStatSettings ordSettings;

    transient boolean isComputeExactBinList;

    /**
     * True unless the first and third quartiles were both already exact.
     */
    transient boolean isComputeExactInterQuartMean;

    /**
     * We will compute percentiles/median/quartiles based on total weight.
     */
    transient double totalWeight;

    transient ScaOrdStat ordStat;
    
    transient InterQuartMean interQuartMean;
    
    /**
     * One entry per approximate percentile, holding only its percentage until computePercentiles
     * fills in value, lower and upper.
     */
    transient PercentileList percentileList;
    
    public MRExactOrdStat() {
    }
    
    /**
     * The no-argument form leaves every field null or zero, and readObject fills only the two
     * serialized fields.
     */
    public MRExactOrdStat(OrdStatSettings ordSettings, ScaOrdStat ordStat) {
        super();

        this.ordSettings = ordSettings;
        this.ordStat = ordStat;

        if (ordStat != null) {
            totalWeight = ordStat.getTotalWeight();

            // An exact earlier bin list is reused as is; otherwise a copy is marked exact and its
            // weights and means are cleared, so update refills them.
            if (ordStat.getBinList().isExact()) {
                isComputeExactBinList = false;
                binList = null;
            } else {
                isComputeExactBinList = true;
                binList = ((ArrScaBinList) ordStat.getBinList()).clone();
                ((ArrScaBinList) binList).isExact = true;
                for (ScaBin bin: binList) {
                    bin.resetWeightMean();
                }
            }

            PercentileList perctList = ordStat.getPercentileList();
            PercentileList apprPerctList = perctList.getApprPercentiles();

            Tuple3<Percentile, Percentile, Percentile> quartiles = perctList
                    .getQuartiles();

            isComputeExactInterQuartMean = !(quartiles.first.isExact() && quartiles.third.isExact());
            
            if (isComputeExactInterQuartMean) {
                interQuartMean = new InterQuartMean();
                
                // An exact quartile joins the approximate list only when the interquartile mean is
                // recomputed, so that its interval also gets a percentile bin in this pass.
                if (quartiles.first.isExact())
                    apprPerctList.add(quartiles.first);
                
                if (quartiles.third.isExact())
                    apprPerctList.add(quartiles.third);
            }

            apprPerctList.sort();
            
            // Built before overlapping intervals are merged, so each requested percentile keeps
            // its own entry even when several of them share one bin.
            percentileList = new PercentileList(apprPerctList.size());

            for (Percentile perct : apprPerctList) {
                percentileList.add(new Percentile(perct.getPercentage()));
            }
            
            apprPerctList.mergeOverlappedPercentiles();

            percentileBinList = new PercentileBinList(apprPerctList.size());

            // One bin per merged interval, with distinct-value limits taken from the map and
            // reduce settings.
            for (Percentile perct : apprPerctList) {
                PercentileBin perctBin = new PercentileBin(perct.getLower(),
                        perct.getUpper(), ordSettings
                                .getMaxNumOfDistinctValuesInMap(), ordSettings
                                .getMaxNumOfDistinctValuesInRed());
                percentileBinList.add(perctBin);
            }
        }
    }

    /**
     * Missing values are skipped; other values also feed the exact bin list when it is being
     * rebuilt.
     */
    @Override
    public void update(double value, double weight) {

        if (!MissingValue.isMissing(value)) {
            if (isComputeExactBinList) {
                binList.update(value, weight);
            }

            // Finds the first bin whose upper bound is at least the value, comparing upper bounds
            // only. With uppers [10, 20], 15 gives -2, so index 1; 10 is found at index 0; 25
            // gives index 2, past the end, and is dropped. A value below the chosen bin's lower
            // bound still goes to that bin.
            int insertPos = Collections.binarySearch(percentileBinList,
                    new PercentileBin(value, value, 0, 0),
                    new Comparator<PercentileBin>() {

                        @Override
                        public int compare(PercentileBin o1, PercentileBin o2) {
                            return Double.compare(o1.getUpper(), o2.getUpper());
                        }
                    });
            if (insertPos < 0) {
                insertPos = -insertPos - 1;
            }

            if (insertPos >= 0 && insertPos < percentileBinList.size()) {
                percentileBinList.get(insertPos).update(value, weight);
            }
        }
    }

    /**
     * Both objects must come from the same earlier result: bin lists of different sizes make
     * binList.merge return false, which is raised as an internal error. Only this object's flag is
     * checked, so a deserialized partial can be merged into a constructed one.
     */
    @Override
    public void merge(MRUnivariateStatistics other) {
        MRExactOrdStat stat = (MRExactOrdStat) other;

        if (isComputeExactBinList) {
            if (!binList.merge(stat.binList)) {
                throw new ACException(
                        "The size of bin list in each map is not same",
                        ACMessages.INTERNAL_ERROR);
            }
        }

        percentileBinList.merge(stat.percentileBinList);

    }

    @Override
    public void merge(List<? extends MRUnivariateStatistics> mapResults) {
        for (MRUnivariateStatistics mapResult : mapResults) {
            merge(mapResult);
        }
    }

    /**
     * Needs the transient state from the constructor. binList and the interquartile mean fall back
     * to the earlier result when they were not recomputed. The earlier exact percentiles are added
     * before repeats are removed and the interquartile range is read.
     */
    @Override
    public ScaOrdStat getDerivedStatistics() {
        computePercentiles();

		ScaOrdStat result = new ScaOrdStat();

		result.binList = binList != null ? binList : ordStat.binList;
        result.interQuartMean = interQuartMean != null ? interQuartMean : ordStat.interQuartMean;
		result.percentileList = percentileList;
		result.percentileList.addAll(ordStat.percentileList.getExactPercentiles());
		result.percentileList.removeRepeatedPercentiles();
		result.interQuartRange = result.percentileList.getInterQuartRange();
		result.totalWeight = totalWeight;

        return result;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // binlist
        DESerializationUtils.writeScaBinList(binList, dataOutput);

        // percentile bins
        ACSerializationUtils.writeObject(PercentileBinList.class, percentileBinList,
                dataOutput);
    }

    @Override
    public MRExactOrdStat readObject(DataInput dataInput) throws IOException {
        binList = DESerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
        percentileBinList = ACSerializationUtils.readObject(PercentileBinList.class, dataInput);
        
        return this;
    }
    
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((binList == null) ? 0 : binList.hashCode());
		result = prime
				* result
				+ ((percentileBinList == null) ? 0 : percentileBinList
						.hashCode());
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
		MRExactOrdStat other = (MRExactOrdStat) obj;
		if (binList == null) {
			if (other.binList != null)
				return false;
		} else if (!binList.equals(other.binList))
			return false;
		if (percentileBinList == null) {
			if (other.percentileBinList != null)
				return false;
		} else if (!percentileBinList.equals(other.percentileBinList))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MRExactOrdStat [binList=" + binList + ", percentileBinList="
				+ percentileBinList + "]";
	}
	
	/**
	 * Walks the bins and their contents in ascending order with a running weight. Each percentile,
	 * in list order, takes the first element at which the running weight reaches percentage *
	 * totalWeight, and one element can satisfy several percentiles. Example: totalWeight 200 and
	 * percentage 0.25 give a threshold of 50.
	 */
	private void computePercentiles() {
		double accumWeight = 0.0;
		int curPercIndex = 0;
		
		for (PercentileBin perctBin : percentileBinList) {
			// A bin's lower weight is added before its own values and reaches the interquartile
			// mean as one item at the bin's lower mean.
			accumWeight += perctBin.getLowerWeight();
			computeInterQuartMean(accumWeight, 
					perctBin.getLowerMean(), perctBin.getLowerWeight());
			
			// An unbinned bin holds distinct values, so the percentile gets the exact value as its
			// value, lower and upper.
			if (!perctBin.isBinned()) {
				for (Map.Entry<Double, Double> entry: perctBin.getSortedDistinctValues()) {
					accumWeight += entry.getValue();
					
					for (; curPercIndex < percentileList.size() && 
							accumWeight >= (percentileList.get(curPercIndex).percentage * totalWeight); curPercIndex ++) {
						percentileList.get(curPercIndex).value = entry.getKey();
						percentileList.get(curPercIndex).lower = entry.getKey();
						percentileList.get(curPercIndex).upper = entry.getKey();
					}
					computeInterQuartMean(accumWeight, 
							entry.getKey(), entry.getValue());
				}
			} else {
				double[] binnedMeans = perctBin.getBinnedMeans();
				double[] binnedWeights = perctBin.getBinnedWeights();
				
				final int NBins = binnedMeans.length;
				for (int k = 0; k < NBins; k++) {
					accumWeight += binnedWeights[k];
					// A binned bin is split into NBins equal-width slices. For lower 0, upper 10
					// and 5 bins, k = 2 covers [4, 6], and the percentile takes that slice's
					// bounds and mean.
					double lower = perctBin.getLower() + k * (perctBin.getUpper() - perctBin.getLower()) / NBins;
					double upper = perctBin.getLower() + (k + 1) * (perctBin.getUpper() - perctBin.getLower()) / NBins;
					
					for (; curPercIndex < percentileList.size() && 
							accumWeight >= (percentileList.get(curPercIndex).getPercentage() * totalWeight); curPercIndex ++) {
						percentileList.get(curPercIndex).lower = lower;
						percentileList.get(curPercIndex).upper = upper;
						percentileList.get(curPercIndex).value = binnedMeans[k];
					}
					computeInterQuartMean(accumWeight, 
							binnedMeans[k], binnedWeights[k]);
				}
			}
		}
	}
	
	/**
	 * An item counts, with its full weight, when the running weight after adding it lies in (0.25,
	 * 0.75] of totalWeight. With totalWeight 100, an item that raises the sum from 20 to 30
	 * counts, and one that raises it to 80 does not.
	 */
	private void computeInterQuartMean(double accumWeight, double value, double weight) {
		if (isComputeExactInterQuartMean && accumWeight > 0.25 * totalWeight && accumWeight <= 0.75 * totalWeight) {
			interQuartMean.update(value, weight);
		}
	}
}
