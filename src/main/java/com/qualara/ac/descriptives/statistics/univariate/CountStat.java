/*
 * Tallies valid, invalid and missing observations, each both weighted by the caller's weight and
 * unweighted as a plain count. Callers feed observations one at a time through the three
 * update*Count methods, while the generic update throws. Partial results are combined by summing
 * every counter through merge. Every invalid observation is also counted as missing, so the totals
 * and missing percentages include invalid records exactly once. The six counters make up the whole
 * state, and they are serialized, compared and cloned as plain doubles.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class CountStat implements MRUnivariateStatistics, ACSerializable, Cloneable {    
  private static final long serialVersionUID = -8963648975167790748L;
  protected double weightedValidCount      = 0;
  protected double weightedInvalidCount    = 0;
  protected double weightedMissingCount    = 0;
  /**
   * Unweighted counts are stored as doubles, so that all six counters share one type in merge and
   * serialization.
   */
  protected double unweightedValidCount    = 0;
  protected double unweightedInvalidCount  = 0;
  protected double unweightedMissingCount  = 0;

  public double getWeightedMissingPercentage() {
    // Total weight zero gives 0/0, which is NaN in double arithmetic. No exception is thrown.
    return weightedMissingCount / getWeightedTotalCount();
  }

  public double getUnweightedMissingPercentage() {
    return unweightedMissingCount / getUnweightedTotalCount();
  }

  public double getWeightedTotalCount() {
    // Invalid counts are excluded because updateInvalidCount already adds them to the missing
    // counters. For example, two valid records of weight 2 and one invalid record of weight 1.5
    // give a total of 5.5 and a missing percentage of about 0.273.
    return weightedMissingCount + weightedValidCount;
  }

  public double getUnweightedTotalCount() {
    return unweightedMissingCount + unweightedValidCount;
  }

  public void updateValidCount(double weight) {
    weightedValidCount += weight;
    ++unweightedValidCount;
  }

  public void updateMissingCount(double weight) {
    weightedMissingCount += weight;
    ++unweightedMissingCount;
  }

  public void updateInvalidCount(double weight) {
    weightedInvalidCount += weight;
    ++unweightedInvalidCount;
    // Invalid observations are also recorded as missing, so every missing-based total and
    // percentage includes them.
    updateMissingCount(weight);
  }

  @Override
  public void update(double value, double weight) {
    // Single values cannot be counted here without knowing their category. Use updateValidCount,
    // updateMissingCount or updateInvalidCount instead.
    throw new UnsupportedOperationException();
  }

  @Override
  public void merge(MRUnivariateStatistics other) {
    // The cast throws ClassCastException if other is not a CountStat. Each counter is summed, so
    // merging is order-independent.
    CountStat stat = (CountStat) other;
    this.weightedValidCount += stat.weightedValidCount;
    this.weightedInvalidCount += stat.weightedInvalidCount;
    this.weightedMissingCount += stat.weightedMissingCount;
    this.unweightedValidCount += stat.unweightedValidCount;
    this.unweightedInvalidCount += stat.unweightedInvalidCount;
    this.unweightedMissingCount += stat.unweightedMissingCount;
  }
  
  @Override
  public void merge(List<? extends MRUnivariateStatistics> mapResults){
    // Folds the partial results in one by one, in list order, into this instance.
    for(MRUnivariateStatistics mapResult: mapResults){
      merge(mapResult);
    }
  }
 
  @Override
  public CountStat getDerivedStatistics() {
    // The counts are already the final result, so no separate derived object is built.
    return this;
  }
  
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // The field order here must match readObject exactly.
    dataOutput.writeDouble(weightedValidCount    );
    dataOutput.writeDouble(weightedInvalidCount  );
    dataOutput.writeDouble(weightedMissingCount  );
    dataOutput.writeDouble(unweightedValidCount  );
    dataOutput.writeDouble(unweightedInvalidCount);
    dataOutput.writeDouble(unweightedMissingCount);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // Overwrites all six counters in the order writeObject emits them, then returns this instance.
    weightedValidCount       = dataInput.readDouble();
    weightedInvalidCount     = dataInput.readDouble();
    weightedMissingCount     = dataInput.readDouble();
    unweightedValidCount     = dataInput.readDouble();
    unweightedInvalidCount   = dataInput.readDouble();
    unweightedMissingCount   = dataInput.readDouble();
    return this;
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    temp = Double.doubleToLongBits(unweightedInvalidCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(unweightedMissingCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(unweightedValidCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(weightedInvalidCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(weightedMissingCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(weightedValidCount);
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
    CountStat other = (CountStat) obj;
    if (Double.doubleToLongBits(unweightedInvalidCount) != Double.doubleToLongBits(other.unweightedInvalidCount))
      return false;
    if (Double.doubleToLongBits(unweightedMissingCount) != Double.doubleToLongBits(other.unweightedMissingCount))
      return false;
    if (Double.doubleToLongBits(unweightedValidCount) != Double.doubleToLongBits(other.unweightedValidCount))
      return false;
    if (Double.doubleToLongBits(weightedInvalidCount) != Double.doubleToLongBits(other.weightedInvalidCount))
      return false;
    if (Double.doubleToLongBits(weightedMissingCount) != Double.doubleToLongBits(other.weightedMissingCount))
      return false;
    if (Double.doubleToLongBits(weightedValidCount) != Double.doubleToLongBits(other.weightedValidCount))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "CountStat [weightedValidCount=" + weightedValidCount
           + ", weightedInvalidCount=" + weightedInvalidCount
           + ", weightedMissingCount=" + weightedMissingCount
           + ", unweightedValidCount=" + unweightedValidCount
           + ", unweightedInvalidCount=" + unweightedInvalidCount
           + ", unweightedMissingCount=" + unweightedMissingCount + "]";
  }

  @Override
  public CountStat clone() {
    CountStat countStat = null;
    try {
      // A shallow copy is a full copy here, because every field is a primitive double.
      countStat = (CountStat) super.clone();
      return countStat;
    } catch (CloneNotSupportedException e) {
      throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
    }
  }

  public double getUnweightedInvalidCount() {
    return unweightedInvalidCount;
  }

  public double getWeightedValidCount() {
    return weightedValidCount;
  }

  public double getWeightedInvalidCount() {
    return weightedInvalidCount;
  }

  public double getWeightedMissingCount() {
    return weightedMissingCount;
  }

  public double getUnweightedValidCount() {
    return unweightedValidCount;
  }

  public double getUnweightedMissingCount() {
    return unweightedMissingCount;
  }
}
