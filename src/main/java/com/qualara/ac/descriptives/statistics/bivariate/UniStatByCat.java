/*
 * Holds one category's result as five doubles: the weight, mean, variance and the two outlier
 * bounds. A constructor sets the values; afterwards they are only read, written or read back.
 * equals and hashCode compare all five values bit for bit.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The statistics of a continuous field within one category of a categorical field: the weight of
 * the category's records, their mean and sample variance (missing while the weight is 1 or less),
 * and the bounds beyond which a value of the category is an outlier.
 */
public class UniStatByCat implements ACSerializable {

  private static final long serialVersionUID = -3419427712460325520L;

  protected double weight;

  /**
   * Every field but the weight starts as the missing marker. A category built with the no-argument
   * constructor therefore has weight 0 and nothing else known until readObject fills it.
   */
  protected double mean = MissingValue.getMissing();

  protected double variance = MissingValue.getMissing();

  protected double outlierLowerBound = MissingValue.getMissing();

  protected double outlierUpperBound = MissingValue.getMissing();

  public UniStatByCat() {
  }

  public UniStatByCat(double weight, double mean, double variance) {
    this.weight = weight;
    this.mean = mean;
    this.variance = variance;
  }

  /**
   * Delegates to the three-argument form for the weight, mean and variance, then sets the bounds.
   * Passing missing bounds gives the same object as the shorter form.
   */
  public UniStatByCat(double weight, double mean, double variance, double outlierLowerBound,
      double outlierUpperBound) {
    this(weight, mean, variance);
    this.outlierLowerBound = outlierLowerBound;
    this.outlierUpperBound = outlierUpperBound;
  }

  public double getWeight() {
    return weight;
  }

  public double getMean() {
    return mean;
  }

  public double getVariance() {
    return variance;
  }

  public double getOutlierLowerBound() {
    return outlierLowerBound;
  }

  public double getOutlierUpperBound() {
    return outlierUpperBound;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(mean);
    dataOutput.writeDouble(variance);
    dataOutput.writeDouble(outlierLowerBound);
    dataOutput.writeDouble(outlierUpperBound);
  }

  @Override
  public UniStatByCat readObject(DataInput dataInput) throws IOException {
    weight = dataInput.readDouble();
    mean = dataInput.readDouble();
    variance = dataInput.readDouble();
    outlierLowerBound = dataInput.readDouble();
    outlierUpperBound = dataInput.readDouble();
    return this;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Each double's 64 bits are folded to 32 by xoring the high and low halves, then mixed in with
    // the prime 31 in field order, matching the bitwise test in equals.
    for (double d : new double[] { weight, mean, variance, outlierLowerBound, outlierUpperBound }) {
      long temp = Double.doubleToLongBits(d);
      result = prime * result + (int) (temp ^ (temp >>> 32));
    }
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    UniStatByCat other = (UniStatByCat) obj;
    // Comparing bit patterns rather than using == keeps equals consistent with hashCode. Identical
    // bit patterns, NaN included, match, while 0.0 and -0.0 do not.
    return Double.doubleToLongBits(weight) == Double.doubleToLongBits(other.weight)
        && Double.doubleToLongBits(mean) == Double.doubleToLongBits(other.mean)
        && Double.doubleToLongBits(variance) == Double.doubleToLongBits(other.variance)
        && Double.doubleToLongBits(outlierLowerBound) == Double.doubleToLongBits(other.outlierLowerBound)
        && Double.doubleToLongBits(outlierUpperBound) == Double.doubleToLongBits(other.outlierUpperBound);
  }

  @Override
  public String toString() {
    return "UniStatByCat [weight=" + weight + ", mean=" + mean + ", variance=" + variance + ", outlierLowerBound="
        + outlierLowerBound + ", outlierUpperBound=" + outlierUpperBound + "]";
  }
}
