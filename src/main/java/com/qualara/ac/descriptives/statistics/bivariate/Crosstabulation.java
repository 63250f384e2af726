/*
 * Accumulates weighted counts of pairs of coded category indices in a dense row-major numRows by
 * numCols array, with the first value choosing the row and the second the column. Partial tables
 * with the same shape are summed by merge, moved through writeObject/readObject, and transposed by
 * getMirroredObject. The shape is fixed when the table is built and changes only when readObject
 * replaces it.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.base.Mirrorable;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * {@link Crosstabulation} is a contingency table used to record
 *   the joint distribution of two variables on which
 *   categorical data are available.
 *
 */
public class Crosstabulation implements MRBivariateStatistics, ACSerializable, Mirrorable {
  private static final long serialVersionUID = -2854588676112829623L;

  // number of rows
  protected int numRows;

  // number of columns
  protected int numCols;

  // cellWeight container
  protected double[] container;

  /**
   * A 0 by 0 table makes every update throw; its intended use is as the target that readObject
   * fills.
   */
  public Crosstabulation() {
    this(0, 0);
  }

  /**
   * Every cell starts at 0, and the container holds numRows * numCols cells.
   */
  public Crosstabulation(int numRows, int numCols) {
    this.numRows = numRows;
    this.numCols = numCols;
    this.container = new double[numRows * numCols];
  }

  /**
   * Pairs where either value is missing are skipped without error. Each value is cast to int,
   * which truncates toward zero, so 2.7 goes to category 2 and -0.5 to category 0. In a 3 by 4
   * table, update(1, 2, 0.5) adds 0.5 to container[1 * 4 + 2 = 6]. The weight is added as given.
   */
  @Override
  public void update(double value1, double value2, double weight) {
    if (MissingValue.isMissing(value1) || MissingValue.isMissing(value2)) {
      return;
    }
    int catVal1 = (int)value1;
    int catVal2 = (int)value2;

    // Checking the range here raises ACException with an internal-error message instead of the
    // bare IndexOutOfBoundsException from getArrayIndex.
    if (catVal1 < 0 || catVal1 >= numRows || catVal2 < 0 || catVal2 >= numCols) {
      throw new ACException("Encoded categorical value is out of range", ACMessages.INTERNAL_ERROR);
    } else {
      container[this.getArrayIndex(catVal1, catVal2)] += weight;
    }
  }

  /**
   * The argument must be a Crosstabulation (otherwise the cast throws ClassCastException) with the
   * same shape. Cells are added element by element into this table, and the other table is left
   * unchanged.
   */
  @Override
  public void merge(MRBivariateStatistics other) {
    Crosstabulation stat = (Crosstabulation)other;
    if (stat.numRows != this.numRows || stat.numCols != this.numCols) {
      throw new ACException("merge crosstabulation failed",
          ACMessages.INTERNAL_ERROR);
    } else {
      for (int i = 0; i < this.numRows; ++i) {
        for (int j = 0; j < this.numCols; ++j) {
          int index = this.getArrayIndex(i, j);
          this.container[index] += stat.container[index];
        }
      }
    }
  }

  /**
   * Tables are merged one at a time, so a mismatch partway through leaves the earlier ones already
   * added.
   */
  @Override
  public void merge(List<? extends MRBivariateStatistics> otherList) {
    for (MRBivariateStatistics other : otherList) {
      merge(other);
    }
  }

  /**
   * Returns this table itself, so later updates or merges show through the returned object.
   */
  @Override
  public Crosstabulation getDerivedStatistics() {
    return this;
  }

  /**
   * The shape comes first and the cell array second, and readObject reads them back in that order.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeInt(this.numRows);
    dataOutput.writeInt(this.numCols);
    ACSerializationUtils.writeDoubleArray(this.container, dataOutput);
  }

  @Override
  public Crosstabulation readObject(DataInput dataInput) throws IOException {
    this.numRows = dataInput.readInt();
    this.numCols = dataInput.readInt();
    this.container = ACSerializationUtils.readDoubleArray(dataInput);
    return this;
  }

  /**
   * Returns the transpose: a 2 by 3 table gives a 3 by 2 table, with the old get(0, 2) stored at
   * result.get(2, 0). This is how CatBivStat swaps its two variables.
   */
  @Override
  public Crosstabulation getMirroredObject() {
    Crosstabulation result = new Crosstabulation(numCols, numRows);
    for (int i = 0; i < this.numRows; ++i) {
      for (int j = 0; j < this.numCols; ++j) {
        result.set(j, i, this.get(i, j));
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + Arrays.hashCode(container);
    result = prime * result + numCols;
    result = prime * result + numRows;
    return result;
  }

  /**
   * The shape is checked as well as the cells, because a 2 by 3 and a 3 by 2 table can hold
   * identical containers.
   */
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
    Crosstabulation other = (Crosstabulation)obj;
    if (!Arrays.equals(container, other.container)) {
      return false;
    }
    if (numCols != other.numCols) {
      return false;
    }
    if (numRows != other.numRows) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "Crosstabulation [numRows=" + numRows + ", numCols=" + numCols + ", container="
        + Arrays.toString(container) + "]";
  }

  public void set(int i, int j, double cellWeight) {
    this.container[this.getArrayIndex(i, j)] = cellWeight;
  }

  public double get(int i, int j) {
    return this.container[this.getArrayIndex(i, j)];
  }

  public int getNumRows() {
    return this.numRows;
  }

  public int getNumCols() {
    return this.numCols;
  }

  /**
   * Each index is checked against its own dimension before the row-major position i * numCols + j
   * is computed. So on a 2 by 3 table, (0, 5) throws even though 5 would fit the 6-cell array.
   */
  private int getArrayIndex(int i, int j) {
    if (i < 0 || i >= numRows || j < 0 || j >= numCols) {
      throw new IndexOutOfBoundsException();
    }
    return i * numCols + j;
  }
}
