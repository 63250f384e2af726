package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A bin of a continuous field: the range [lower, upper] of the values it holds, their weighted
 * mean and total weight. A bin made from one value holds only that value until others widen it;
 * an emptied bin keeps its range.
 */
public class ScaBin implements ACSerializable, Cloneable {

  private static final long serialVersionUID = 3311960786125052851L;

  double lower;

  double upper;

  double mean;

  double weight;

  public ScaBin() {
  }

  /**
   * A one-value bin: (5, 2) gives range [5, 5], mean 5 and weight 2.
   */
  public ScaBin(double value, double weight) {
    this(value, value, value, weight);
  }

  public ScaBin(double lower, double upper, double mean, double weight) {
    this.lower = lower;
    this.upper = upper;
    this.mean = mean;
    this.weight = weight;
  }

  /**
   * Adds the value with its weight: the range takes the value in, and the mean moves towards it by
   * its share of the weight.
   */
  public void update(double value, double weight) {
    // A weight of zero or less is ignored entirely. It neither widens the range nor moves the
    // mean.
    if (weight <= 0) {
      return;
    }
    lower = Math.min(lower, value);
    upper = Math.max(upper, value);
    // An empty bin, for example after resetWeightMean, takes the value as its mean instead of
    // averaging with the old mean.
    if (this.weight <= 0) {
      mean = value;
      this.weight = weight;
      return;
    }
    this.weight += weight;
    // Incremental weighted mean. With mean 2 and weight 3, adding 6 with weight 1 gives weight 4
    // and mean 2 + 1 * (6 - 2) / 4 = 3.
    mean += weight * (value - mean) / this.weight;
  }

  /**
   * Empties the bin but keeps its range, so that the values can be counted into it again.
   */
  public void resetWeightMean() {
    weight = 0;
    mean = 0;
  }

  /**
   * Takes the other bin in: the range covers both and the mean is their weighted mean.
   */
  public void merge(ScaBin other) {
    // A null or empty other bin changes nothing, not even the range.
    if (other == null || other.weight <= 0) {
      return;
    }
    lower = Math.min(lower, other.lower);
    upper = Math.max(upper, other.upper);
    if (weight <= 0) {
      mean = other.mean;
      weight = other.weight;
      return;
    }
    double total = weight + other.weight;
    // Mean 2 with weight 3 merged with mean 6 with weight 1 gives (6 + 6) / 4 = 3, with weight 4.
    mean = (mean * weight + other.mean * other.weight) / total;
    weight = total;
  }

  public boolean contains(double value) {
    // Both ends are inclusive.
    return lower <= value && value <= upper;
  }

  public boolean containOneValue() {
    return Double.compare(lower, upper) == 0;
  }

  public double getLower() {
    return lower;
  }

  public double getUpper() {
    return upper;
  }

  public double getMean() {
    return mean;
  }

  public double getWeight() {
    return weight;
  }

  /**
   * The bytes writeObject writes for a bin: four doubles.
   */
  public static int getByteLength() {
    // Must stay equal to what writeObject writes if the fields change.
    return 4 * 8;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeDouble(lower);
    dataOutput.writeDouble(upper);
    dataOutput.writeDouble(mean);
    dataOutput.writeDouble(weight);
  }

  @Override
  public ScaBin readObject(DataInput dataInput) throws IOException {
    lower = dataInput.readDouble();
    upper = dataInput.readDouble();
    mean = dataInput.readDouble();
    weight = dataInput.readDouble();
    return this;
  }

  @Override
  public ScaBin clone() {
    try {
      // A shallow copy is a full copy here, since every field is a primitive double.
      return (ScaBin) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    for (double d : new double[] { lower, upper, mean, weight }) {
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
    ScaBin other = (ScaBin) obj;
    return Double.doubleToLongBits(lower) == Double.doubleToLongBits(other.lower)
        && Double.doubleToLongBits(upper) == Double.doubleToLongBits(other.upper)
        && Double.doubleToLongBits(mean) == Double.doubleToLongBits(other.mean)
        && Double.doubleToLongBits(weight) == Double.doubleToLongBits(other.weight);
  }

  @Override
  public String toString() {
    return "ScaBin [lower=" + lower + ", upper=" + upper + ", mean=" + mean + ", weight=" + weight + "]";
  }
}
