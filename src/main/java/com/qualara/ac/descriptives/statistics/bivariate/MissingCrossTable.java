/*
 * Accumulates a weighted 2x2 table of missing versus valid status for a pair of values. Each
 * update call adds one observation's weight to exactly one of four cells, and merge adds other
 * tables cell by cell, so partial tables built over separate chunks of data can be combined. The
 * cells feed the total and the missing fraction, are written and read in one fixed order, and can
 * be mirrored to serve the same pair with its two variables swapped.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.base.Mirrorable;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * This class represents a implementation of the MRBivariateStatistics. 
 * 
 */
public class MissingCrossTable implements MRBivariateStatistics, ACSerializable, Cloneable, Mirrorable{
  
  /**
   * Serial version id.
   */
  private static final long serialVersionUID = -7499462748648357046L;

  /**
   * the weighted count number of cases that are missing x but not missing y.
   */
  protected double AMissBValidCount;  
  
  /**
   * the weighted count number of cases that are missing both x and y.
   */
  protected double AMissBMissCount;
  
  /**
   * the weighted count number of cases to have missing y but valid x.
   */
  protected double AValidBMissCount;

  /**
   * the weighted count number of cases to have both valid x and y.
   */
  protected double AValidBValidCount;

  /**
   * Gets the missing percentage.
   * 
   * @return the missing percentage.
   */
  public double getMissingPercentage() {
    // Counts every case with at least one missing side, so for nonnegative weights the result is a
    // fraction from 0 to 1. For example, 1+2+0 missing against 7 valid gives 3/10 = 0.3. With no
    // weight recorded the division is 0/0 and yields NaN.
    final double missCount = AMissBMissCount + AMissBValidCount + AValidBMissCount;
    return missCount / (missCount + AValidBValidCount);
  }
  
  /**
   * Gets the total count.
   * 
   * @return the total count.
   */
  public double getTotalCount() {
    return AMissBMissCount + AMissBValidCount + AValidBMissCount + AValidBValidCount;
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void update(final double value1, final double value2, final double weight) {
    // The branches test value1 (the A side) and value2 (the B side) so that each call adds weight
    // to exactly one cell; that A/B split is why the mirrored table swaps the two mixed cells.
    if (MissingValue.isMissing(value1) && MissingValue.isMissing(value2)) {
      AMissBMissCount += weight;
    } else if (MissingValue.isMissing(value1) && !MissingValue.isMissing(value2)) {
      AMissBValidCount += weight;
    } else if (!MissingValue.isMissing(value1) && MissingValue.isMissing(value2)) {
      AValidBMissCount += weight;
    } else {
      AValidBValidCount += weight;
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void merge(final MRBivariateStatistics other) {
    // The cast throws ClassCastException for any other MRBivariateStatistics type. Merging is
    // plain cell-wise addition, so merge order changes the sums only by floating-point rounding.
    final MissingCrossTable stat = (MissingCrossTable)other;
    AMissBMissCount += stat.AMissBMissCount;
    AMissBValidCount += stat.AMissBValidCount;
    AValidBMissCount += stat.AValidBMissCount;
    AValidBValidCount += stat.AValidBValidCount;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void merge(final List<? extends MRBivariateStatistics> otherList) {
    // Each element is folded in by the single-object merge in list order; a list that contains
    // this table adds its counts to itself.
    for (MRBivariateStatistics other : otherList) {
      merge(other);
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public MissingCrossTable getDerivedStatistics() {
    // Returns the live table, not a copy, so later updates or merges show up in anything holding
    // the result.
    return this;
  }
  
  /**
   * @throws CloneNotSupportedException Clone Not Supported Exception
   */
  @Override
  public MissingCrossTable clone() throws CloneNotSupportedException {
    // super.clone copies the four double cells by value, so clone and source update independently;
    // a CloneNotSupportedException is reported as an ACException.
    MissingCrossTable result = null;
    try {
      result = (MissingCrossTable)super.clone();
    } catch (CloneNotSupportedException e) {
      throw new ACException(Messages.CLONE_NOT_SUPPORTED);
    }
    return result;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void writeObject(final DataOutput dataOutput) throws IOException {    
    // readObject consumes the doubles in this same order, so the two methods must change together.
    dataOutput.writeDouble(AMissBMissCount);    
    dataOutput.writeDouble(AMissBValidCount);
    dataOutput.writeDouble(AValidBMissCount);
    dataOutput.writeDouble(AValidBValidCount);   
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MissingCrossTable readObject(final DataInput dataInput) throws IOException {
    AMissBMissCount = dataInput.readDouble();    
    AMissBValidCount = dataInput.readDouble();
    AValidBMissCount = dataInput.readDouble();
    AValidBValidCount = dataInput.readDouble();
    return this;
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public MissingCrossTable getMirroredObject() {
    // Swapping the variables exchanges only the mixed cells: AMissBValid 2 and AValidBMiss 5
    // mirror to 5 and 2, while both-missing and both-valid stay put.
    MissingCrossTable result = new MissingCrossTable();
    result.AMissBMissCount = this.AMissBMissCount;
    result.AMissBValidCount = this.AValidBMissCount;
    result.AValidBMissCount = this.AMissBValidCount;
    result.AValidBValidCount = this.AValidBValidCount;
    return result;
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    temp = Double.doubleToLongBits(AMissBMissCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(AMissBValidCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(AValidBMissCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(AValidBValidCount);
    result = prime * result + (int) (temp ^ (temp >>> 32));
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
    MissingCrossTable other = (MissingCrossTable)obj;
    // Comparing raw bits makes two NaN cells equal and treats 0.0 and -0.0 as different, unlike
    // ==; hashCode uses the same bits, so equal tables hash alike.
    if (Double.doubleToLongBits(AMissBMissCount) != Double.doubleToLongBits(other.AMissBMissCount)) {
      return false;
    }
    if (Double.doubleToLongBits(AMissBValidCount) != Double.doubleToLongBits(other.AMissBValidCount)) {
      return false;
    }
    if (Double.doubleToLongBits(AValidBMissCount) != Double.doubleToLongBits(other.AValidBMissCount)) {
      return false;
    }
    if (Double.doubleToLongBits(AValidBValidCount) != Double.doubleToLongBits(other.AValidBValidCount)) {
      return false;
    }
    return true;
  }
  
  @Override
  public String toString() {
    return "MissingCrossTable [AMissBValidCount=" + AMissBValidCount + ", AMissBMissCount=" + AMissBMissCount
        + ", AValidBMissCount=" + AValidBMissCount + ", AValidBValidCount=" + AValidBValidCount + "]";
  }

  public double getAMissBValidCount() {
    return AMissBValidCount;
  }

  public double getAMissBMissCount() {
    return AMissBMissCount;
  }

  public double getAValidBMissCount() {
    return AValidBMissCount;
  }

  public double getAValidBValidCount() {
    return AValidBValidCount;
  }

}
