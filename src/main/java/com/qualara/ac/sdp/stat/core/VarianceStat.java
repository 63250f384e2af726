/*
 * Keeps a running weighted count, mean and sample variance for one numeric variable, with the
 * variance divided by total weight minus one. These three figures can be combined with another
 * instance or split apart again. update folds in one weighted value, merge pools another
 * instance's figures, and remove takes a previously pooled part back out. writeObject and
 * readObject carry weight, mean and variance in that order. The getters return a missing value
 * until there is enough weight for the figure to be defined.
 */
package com.qualara.ac.sdp.stat.core;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class VarianceStat implements UniStat, Cloneable {
    private static final long serialVersionUID = 1L;

    private double weight;
    private double mean;
    private double variance;
    
    private transient int numOfMerged = 0;

    public VarianceStat() {
        init();
    }

    /**
     * Stores the three figures as given, without any checks, so the caller must supply a variance
     * on the weight-minus-one basis.
     */
    public VarianceStat(double weight, double mean, double variance) {
        this.weight = weight;
        this.mean = mean;
        this.variance = variance;
    }

    @Override
    public void update(double val, double weight) {
        // Weights below 1.0E-14, including zero and negative weights, leave the state untouched,
        // and so do missing values.
        if (weight < 1.0E-14 || MissingValue.isMissing(val)) {
            return;
        }

        double prvWgt = this.weight;
        this.weight += weight;
        
        // Variance is maintained only once the total weight exceeds one; until then it stays at
        // its previous value, which is zero for a fresh stat.
        if (this.weight > 1) {
            // Rescales the old variance to the new denominator, then adds the new point's share
            // measured against the old mean, which is why the mean is updated only afterwards. For
            // example, after update(2,1) the state is weight 1, mean 2, variance 0. A following
            // update(4,1) gives variance 1*1*(4-2)^2/2/1 = 2 and mean 2 + (4-2)/2 = 3, which are
            // the sample variance and mean of {2, 4}.
            variance = variance * (prvWgt - 1) / (this.weight - 1);
            variance += weight * prvWgt * Power.pow((val - mean), 2) / this.weight / (this.weight - 1);
        }

        mean += weight * (val - mean) / this.weight;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(weight);
        dataOutput.writeDouble(mean);
        dataOutput.writeDouble(variance);
    }

    @Override
    public VarianceStat readObject(DataInput dataInput) throws IOException {
        weight = dataInput.readDouble();
        mean = dataInput.readDouble();
        variance = dataInput.readDouble();
        return this;
    }

    @Override
    public void merge(UniStat other) {
        VarianceStat stat = (VarianceStat) other;
        // The private merge resets this object before summing, so a clone is passed to keep this
        // side's figures as one of the two inputs.
        merge(Arrays.asList(clone(), stat));
        numOfMerged++;
    }

    @Override
    public int getNMerged() {
        return numOfMerged;
    }

    public void remove(VarianceStat unused) {
        // A part whose weight is below one is treated as nothing to remove.
        if (unused.weight < 1) {
            return;
        }

        // Snapshot of the combined figures, because the fields are overwritten below while these
        // values are still needed.
        VarianceStat total = clone();
        weight = total.weight - unused.weight;
        // The remainder's mean is (W*M - w*m)/(W - w). A remainder weight of exactly zero gives
        // 0.0. For example, removing {w 1, mean 4} from {w 2, mean 3, variance 2} leaves weight 1
        // and mean 2, so the else branch below sets the variance to 0.
        mean = weight == 0 ? 0.0
                : (total.weight * total.mean - unused.weight * unused.mean) / weight;
        if (weight > 1) {
            // Reverses the pooling formula used in merge. It starts from the total's rescaled
            // variance, subtracts the mean-shift terms of the removed part and of the remainder,
            // and subtracts the removed part's own variance when its weight exceeds one.
            variance = (total.weight - 1) / (weight - 1) * total.variance;
            variance += - (unused.weight) / (weight - 1) * (unused.mean * unused.mean 
                    - total.mean * total.mean);
            variance += - (weight) / (weight - 1) * (mean * mean - total.mean * total.mean);
            
            if (unused.weight > 1) {
                variance += - (unused.weight - 1) * unused.variance / (weight - 1);
            }
        } else {
            // With a remaining weight of one or less no sample variance exists, so it is set to
            // zero.
            variance = 0;
        }
    }

    public double getWeight() {
        return weight;
    }

    public double getMean() {
        // Returns missing until a weight of at least one has been accumulated.
        if (weight < 1) {
            return MissingValue.getMissing();
        }
        return mean;
    }

    public double getVariance() {
        // Returns missing until the weight exceeds one, which is the same point at which update
        // starts maintaining the variance.
        if (weight <= 1) {
            return MissingValue.getMissing();
        }
        return variance;
    }

    /**
     * Pools several stats. It first computes the weighted mean M over total weight W. It then
     * sums, for each part, w_i/(W-1)*(m_i-M)(m_i+M), which equals w_i/(W-1)*(m_i^2-M^2), plus
     * (w_i-1)/(W-1)*v_i. For example, {w 1, m 2} and {w 1, m 4} give W 2, M 3 and variance -5 + 7
     * = 2.
     */
    private void merge(List<VarianceStat> otherList) {
        // Clears this object's fields, so the caller must pass a copy if this object's own figures
        // are to be included.
        init();

        for (VarianceStat stat : otherList) {
            // Parts with zero or negative weight add nothing to the weight, the mean or the
            // variance.
            if (stat.weight > 0) {
                weight += stat.weight;
                mean += stat.mean * stat.weight;
            }
        }

        // Guards the division when every part was empty; the mean then stays 0.
        if (weight > 0) {
            mean /= weight;
        }

        if (weight > 1) {
            for (VarianceStat stat : otherList) {
                if (stat.weight > 0) {
                    double tmp1 = (stat.weight) / (weight - 1);
                    variance += tmp1 * (stat.mean - mean) * (stat.mean + mean);
                    if (stat.weight > 1) {
                        double tmp2 = (stat.weight - 1) / (weight - 1);
                        variance += tmp2 * stat.variance;
                    }
                }
            }
        }

    }

    private void init() {
        weight = 0.0;
        mean = 0.0;
        variance = 0.0;
    }
    
    @Override
    public VarianceStat clone() {
        VarianceStat result = null;
        try {
            // All fields are primitives, so the default field-by-field copy is already independent
            // of this instance.
            result = (VarianceStat) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return result;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        // Uses exact bit patterns, as equals does, so 0.0 and -0.0 differ and NaN matches NaN. The
        // merge counter is left out.
        temp = Double.doubleToLongBits(mean);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(variance);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(weight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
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
        VarianceStat other = (VarianceStat) obj;
        // Compares bit patterns rather than using ==, which keeps equals consistent with hashCode
        // for NaN and for signed zero.
        if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean))
            return false;
        if (Double.doubleToLongBits(variance) != Double.doubleToLongBits(other.variance))
            return false;
        if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight))
            return false;
        return true;
    }
    
    @Override
    public String toString() {
    	return "VarianceStat [weight=" + weight + ", mean=" + mean + ", variance=" + variance + "]";
    }
}
