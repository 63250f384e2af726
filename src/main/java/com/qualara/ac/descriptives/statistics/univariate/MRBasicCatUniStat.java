/*
 * Counts weights per integer-coded category in an array indexed by the code, which grows on
 * demand, and derives the total weight, the distribution and all modes from it. Results are
 * combined by replaying each cell of another result through update. The array is serialized as its
 * length followed by its cells.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MRBasicCatUniStat implements MRUnivariateStatistics, ACSerializable {

    // ********************** Constants ***********************
    private static final long serialVersionUID = 8462007688614073563L;

    // ********************* Inner Data **********************
    double[] distributions;
    /**
     * Minimum length kept when trailing zeros are trimmed; it is transient, so a deserialized
     * instance uses the value set by its constructor.
     */
    transient int initialNumOfCats;

    public MRBasicCatUniStat() {
        this(0);
    }

    public MRBasicCatUniStat(final int initialNumOfCats) {
        this.initialNumOfCats = initialNumOfCats;
        this.distributions = new double[initialNumOfCats];
    }

    @Override
    public void update(double value, double weight) {
        // Missing and negative codes are ignored; fractional codes are truncated, e.g. 2.7 counts
        // as category 2.
        if (!MissingValue.isMissing(value) && value >= 0) {
            int encCat = (int) value;
            if (encCat < distributions.length) {
                distributions[encCat] += weight;
            } else {
                double[] orgDists = distributions;
                // Growth leaves 50 spare cells past the new code, e.g. code 10 on a length-5 array
                // gives length 60; the new cell starts at zero, so assigning the weight is the
                // same as adding it.
                distributions = new double[encCat + 50]; // add 50 more cells beyond encCat
                System.arraycopy(orgDists, 0, distributions, 0, orgDists.length);
                distributions[encCat] = weight;
            }
        }
    }

    @Override
    public void merge(MRUnivariateStatistics other) {
        MRBasicCatUniStat stat = (MRBasicCatUniStat) other;
        for (int i = 0; i < stat.distributions.length; i++) {
            // Every cell is replayed, zero cells included, so this array grows to at least the
            // other array's length.
            update(i,stat.distributions[i]);
        }
    }

    @Override
    public void merge(List<? extends MRUnivariateStatistics> mapResults) {
        for (MRUnivariateStatistics stat : mapResults) {
            merge(stat);
        }
    }

    @Override
    public CatUniStat getDerivedStatistics() {
        // eliminate trailing zeros
        eraseTrailingZeros();
        // calculate totalWeight
        double totalWeight = 0.0;
        // The trim above replaces this object's array, not only the output, so later calls see the
        // shorter array.
        for (double dist : distributions) {
            totalWeight += dist;
        }
        // find all modes
        double modeFreq = 0.0;
        List<Integer> modeValues = new ArrayList<Integer>();
        for (int i = 0; i < distributions.length; i++) {
            double dist = distributions[i];
            // All ties are kept, e.g. [0, 3, 3, 1] gives modes [1, 2]; if every cell is zero, each
            // index ties with the starting frequency 0 and every index becomes a mode.
            if (dist > modeFreq) {
                modeValues.clear();
                modeValues.add(i); 
                modeFreq = dist;
            } else if (dist == modeFreq){
                modeValues.add(i);
            }
        }
        // organize output
        CatUniStat stat = new CatUniStat();
        stat.totalWeight = totalWeight;
        stat.distributions = new ArrayList<Double>(distributions.length);
        for (double d: distributions) {
            stat.distributions.add(d);
        }
        stat.modes = modeValues;
        return stat;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(distributions.length);
        for (double d : distributions) {
            dataOutput.writeDouble(d);
        }

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int length = dataInput.readInt();
        distributions = new double[length];
        for (int i = 0; i < length; i++) {
            distributions[i] = dataInput.readDouble();
        }
        return this;
    }

    @Override
    public String toString() {
        return "MRCatUniStat [distribution=" + Arrays.toString(distributions) + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(distributions);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MRBasicCatUniStat other = (MRBasicCatUniStat) obj;
        if (!Arrays.equals(distributions, other.distributions)) {
            return false;
        }
        return true;
    }

    public double[] getDistributions() {
        // Returns a copy, so callers cannot change the stored counts.
        return distributions.clone();
    }

    private void eraseTrailingZeros() {
        // Cells at or below 1e-14 count as zero; e.g. [2, 0, 5, 0, 0] with initialNumOfCats 3
        // shrinks to [2, 0, 5], and with initialNumOfCats 4 it keeps four cells.
        int idxOfFirstNotNull = -1;
        for (int i = distributions.length-1; i >= 0; i--) {
            if (distributions[i] > 1e-14) {
                idxOfFirstNotNull = i;
                break;
            }
        }
        if (idxOfFirstNotNull >= -1) {
            // shrink to the last non-zero cell, but keep at least initialNumOfCats cells
            int temp = idxOfFirstNotNull+1;
            int newLength = temp > initialNumOfCats ? temp : initialNumOfCats;
            double[] orgDists = distributions;
            distributions = new double[newLength];
            System.arraycopy(orgDists, 0, distributions, 0, newLength);
        }
    }

}
