/*
 * Keeps a running count, mean and sample variance of the non-missing values fed to update, and can
 * pool several such accumulators with merge. The getters return NaN until the count reaches
 * maxNumOfNonMiss, which is 1000 by default. Serialization writes count, mean, variance and
 * threshold, and readObject reads them back in that order.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FeaturesMeanVariance implements ACSerializable, Cloneable {

    private static final long serialVersionUID = -9020360737895825323L;

    /**
     * 最低要求的非缺失样本数量，当样本数太小时致使最终方差为0时，本应该输出missing
     */
    int maxNumOfNonMiss = 1000;

    /**
     * 计算均值与方差的中间计算值，累积的权重 var = ∑ wi * (mean - pi * yi)^2 / (w - 1)
     */
    double weight;

    /**
     * 变量的均值，当变量的权重 < maxNumOfNonMiss时，fMean为NaN
     */
    double fMean;

    /**
     * 变量的方差，当变量的权重 < maxNumOfNonMiss时，fVariance为NaN
     */
    double fVariance;

    /**
     * merge treats weights at or below this value as empty.
     */
    double TOLERANCE = 1e-14;

    public FeaturesMeanVariance() {
        this.init();
    }

    public FeaturesMeanVariance(int maxNumOfNonMiss) {
        this.maxNumOfNonMiss = maxNumOfNonMiss;
        this.init();
    }

    /**
     * 更新均值与方差计算
     *
     * @param value
     */
    public void update(double value) {
        // Missing values are skipped entirely and do not add to the count.
        if (MissingValue.isMissing(value))
            return;
        double prvWgt = weight;
        weight++;
        if (weight > 1) {
            // This uses the old mean, so it must run before fMean is updated. Feeding 2 then 4:
            // after 2 the mean is 2 and the variance 0. For 4, prvWgt = 1 and weight = 2, giving
            // variance 0 + 1 * (4 - 2)^2 / 2 / 1 = 2 and mean 3, the sample variance of {2, 4}.
            fVariance = (prvWgt - 1) * fVariance / (weight - 1) + prvWgt
                    * Power.pow((value - fMean), 2) / weight / (weight - 1);
        }
        fMean += (value - fMean) / weight;
    }

    /**
     * 合并另一个均值方差统计信息
     *
     * @param other
     */
    public void merge(FeaturesMeanVariance other) {
        // This object is cloned because the list form first resets this, which would wipe its own
        // figures before they are read.
        merge(Arrays.asList(new FeaturesMeanVariance[] { this.clone(), other }));
    }

    public void merge(List<FeaturesMeanVariance> otherList) {
        // Because of this reset, this must not itself appear in otherList.
        this.init();
        for (FeaturesMeanVariance other : otherList) {
            FeaturesMeanVariance stat = other;
            if (stat.weight > TOLERANCE) {
                this.weight += stat.weight;
                this.fMean += stat.fMean * stat.weight;
            }
        }
        if (this.weight > TOLERANCE) {
            this.fMean /= this.weight;
        }
        // Pooled variance: each part adds its weight times its squared distance from the pooled
        // mean, plus its own variance times (its weight - 1), all divided by (total weight - 1).
        // With a total weight of 1 or less, the variance stays 0.
        if (this.weight - 1 > TOLERANCE) {
            double tmp1, tmp2;
            for (FeaturesMeanVariance other : otherList) {
                FeaturesMeanVariance stat = other;
                if (stat.weight > TOLERANCE) {
                    tmp1 = stat.weight / (this.weight - 1);
                    this.fVariance += tmp1
                            * Power.pow(stat.fMean - this.fMean, 2);
                    if (stat.weight - 1 > TOLERANCE) {
                        tmp2 = (stat.weight - 1) / (this.weight - 1);
                        this.fVariance += tmp2 * stat.fVariance;
                    }
                }
            }
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        dataOutput.writeDouble(weight);
        dataOutput.writeDouble(fMean);
        dataOutput.writeDouble(fVariance);
        dataOutput.writeInt(maxNumOfNonMiss);
    }

    @Override
    public FeaturesMeanVariance readObject(DataInput dataInput)
            throws IOException {

        weight = dataInput.readDouble();
        fMean = dataInput.readDouble();
        fVariance = dataInput.readDouble();
        maxNumOfNonMiss = dataInput.readInt();
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(fMean);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(fVariance);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(weight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MRScaBivStat [weight=" + weight + ", Mean=" + fMean
                + ", Variance=" + fVariance + "]";
    }

    @Override
    protected FeaturesMeanVariance clone() {
        FeaturesMeanVariance result = null;
        try {
            // All fields are primitives, so the shallow copy shares nothing with the original; the
            // class is Cloneable, so the catch is not reached.
            result = (FeaturesMeanVariance) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    private void init() {
        weight = 0;
        fMean = 0;
        fVariance = 0;
    }

    /**
     * The threshold applies to the count, including after merge, which keeps this object's own
     * maxNumOfNonMiss.
     */
    public double getfMean() {
        return weight < maxNumOfNonMiss ? Double.NaN : fMean;
    }

    public double getfVariance() {
        return weight < maxNumOfNonMiss ? Double.NaN : fVariance;
    }
}
