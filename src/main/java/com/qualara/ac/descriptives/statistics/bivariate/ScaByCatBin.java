package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A cell of the scatter plot of a continuous field by a categorical one: the weight of the
 * continuous values of one category that fall into a bin, and their weighted mean.
 */
public class ScaByCatBin implements ACSerializable {

  private static final long serialVersionUID = -2876418310745003215L;

  protected double weight;

  protected double mean;

  public void update(double value, double weight) {
    // Weights that are not positive, NaN included, are ignored.
    if (!(weight > 0)) {
      return;
    }
    this.weight += weight;
    // Running weighted mean. Example: mean 2 at weight 1, plus value 5 at weight 2, gives 2 + 2 *
    // 3 / 3 = 4. The first value is taken exactly.
    mean += weight * (value - mean) / this.weight;
  }

  public void merge(ScaByCatBin other) {
    // An empty other is skipped, so total is never zero here.
    if (other == null || !(other.weight > 0)) {
      return;
    }
    double total = weight + other.weight;
    mean += other.weight * (other.mean - mean) / total;
    weight = total;
  }

  public double getWeight() {
    return weight;
  }

  public double getMean() {
    return mean;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(mean);
  }

  @Override
  public ScaByCatBin readObject(DataInput dataInput) throws IOException {
    weight = dataInput.readDouble();
    mean = dataInput.readDouble();
    return this;
  }

  @Override
  public String toString() {
    return "ScaByCatBin [weight=" + weight + ", mean=" + mean + "]";
  }
}
