/*
 * Keeps one scatter-plot cell as a running weight and two running weighted means, so the cell
 * never stores its points. update folds in one weighted pair and merge folds in another cell built
 * elsewhere. The write and read methods carry the three doubles in one fixed order.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A cell of the scatter plot of two continuous fields: the weight of the value pairs that fall into
 * it and their weighted means.
 */
public class ScaByScaBin implements ACSerializable {

  private static final long serialVersionUID = 8212203917355049127L;

  protected double weight;

  protected double firstMean;

  protected double secondMean;

  public void update(double value1, double value2, double weight) {
    if (!(weight > 0)) {
      return;
    }
    // The weight grows before the means move, because each mean step divides by the new total. For
    // example, a cell of weight 2 and first mean 3, given value 6 at weight 1, becomes weight 3
    // and mean 3 + 1*(6-3)/3 = 4.
    this.weight += weight;
    firstMean += weight * (value1 - firstMean) / this.weight;
    secondMean += weight * (value2 - secondMean) / this.weight;
  }

  public void merge(ScaByScaBin other) {
    if (other == null || !(other.weight > 0)) {
      return;
    }
    double total = weight + other.weight;
    firstMean += other.weight * (other.firstMean - firstMean) / total;
    secondMean += other.weight * (other.secondMean - secondMean) / total;
    weight = total;
  }

  public double getWeight() {
    return weight;
  }

  public double getFirstMean() {
    return firstMean;
  }

  public double getSecondMean() {
    return secondMean;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(firstMean);
    dataOutput.writeDouble(secondMean);
  }

  @Override
  public ScaByScaBin readObject(DataInput dataInput) throws IOException {
    weight = dataInput.readDouble();
    firstMean = dataInput.readDouble();
    secondMean = dataInput.readDouble();
    return this;
  }

  @Override
  public String toString() {
    return "ScaByScaBin [weight=" + weight + ", firstMean=" + firstMean + ", secondMean=" + secondMean + "]";
  }
}
