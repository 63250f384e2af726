package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The statistics of a continuous field within one category of a categorical field: the weight of
 * the category's records, their mean and sample variance (missing while the weight is 1 or less).
 */
public class UniStatByCat implements ACSerializable {

  private static final long serialVersionUID = -3419427712460325520L;

  protected double weight;

  protected double mean = MissingValue.getMissing();

  protected double variance = MissingValue.getMissing();

  public UniStatByCat() {
  }

  public UniStatByCat(double weight, double mean, double variance) {
    this.weight = weight;
    this.mean = mean;
    this.variance = variance;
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

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(mean);
    dataOutput.writeDouble(variance);
  }

  @Override
  public UniStatByCat readObject(DataInput dataInput) throws IOException {
    weight = dataInput.readDouble();
    mean = dataInput.readDouble();
    variance = dataInput.readDouble();
    return this;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    for (double d : new double[] { weight, mean, variance }) {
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
    return Double.doubleToLongBits(weight) == Double.doubleToLongBits(other.weight)
        && Double.doubleToLongBits(mean) == Double.doubleToLongBits(other.mean)
        && Double.doubleToLongBits(variance) == Double.doubleToLongBits(other.variance);
  }

  @Override
  public String toString() {
    return "UniStatByCat [weight=" + weight + ", mean=" + mean + ", variance=" + variance + "]";
  }
}
