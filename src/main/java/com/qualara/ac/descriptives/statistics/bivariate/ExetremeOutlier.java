/*
 * Stores one outlying record: its value on the scale, the record-ID values that identify it, its
 * weight and an outlier strength. It provides binary serialization through writeObject/readObject
 * in a fixed field order, plus cloning, field-by-field equality and copying getters. Built
 * instances have no setters, so the fields change only through readObject.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ExetremeOutlier implements ACSerializable, Cloneable {

  private static final long serialVersionUID = -8035032593458889964L;
	
  /**
   * The fields are package-private, so same-package code can read or assign them directly,
   * bypassing the copying done by the constructor and getRecIDValues.
   */
  double scaleValue;
  DataVal[ ] recIDValues;
  double weight;
  double outlierStrength;

  /**
   * Fills every double with the missing marker and leaves the ID array null, which suits an
   * instance that readObject will fill.
   */
  public ExetremeOutlier() {
    this(MissingValue.getMissing(), null, 
        MissingValue.getMissing(), MissingValue.getMissing());
  }
  
  public ExetremeOutlier(double scaleValue, DataVal[ ] recIDValues, 
      double weight, double outlierStrength) {
    this.scaleValue = scaleValue;
    // Cloning copies the array but not its DataVal elements, so later changes to the caller's
    // array do not reach this object.
    this.recIDValues = ( recIDValues != null ? recIDValues.clone() : null );
    this.weight = weight;
    this.outlierStrength = outlierStrength;
  }
  
  /**
   * Writes the scale value, the ID array, the weight and the strength. readObject must read them
   * in the same order.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeDouble(scaleValue);
    DESerializationUtils.writeDataValArray(this.recIDValues, dataOutput);
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(outlierStrength);
  }

  @Override
  public ExetremeOutlier readObject(DataInput dataInput) throws IOException {
    this.scaleValue = dataInput.readDouble();
    this.recIDValues = DESerializationUtils.readDataValArray(dataInput);
    this.weight = dataInput.readDouble();
    this.outlierStrength = dataInput.readDouble();
    return this;
  }
  
  /**
   * super.clone copies the double fields, and the ID array is then replaced by its own copy so
   * that a clone and its source never share it. Because the class implements Cloneable, the catch
   * branch is not expected to run; if it did, it would rethrow as ACException.
   */
  @Override
  public ExetremeOutlier clone() {
    ExetremeOutlier result = null;
    try {
      result = (ExetremeOutlier)super.clone();
      result.recIDValues = ( this.recIDValues != null ? this.recIDValues.clone() : null );
      return result;
    } catch (CloneNotSupportedException e) {
      throw new ACException(Messages.CLONE_NOT_SUPPORTED);
    }
  }

  /**
   * Hashes the same four fields that equals compares, folding each double's bits into 32 bits and
   * hashing the array by content.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    temp = Double.doubleToLongBits(outlierStrength);
    result = prime * result + (int)(temp ^ (temp >>> 32));
    result = prime * result + Arrays.hashCode(recIDValues);
    temp = Double.doubleToLongBits(scaleValue);
    result = prime * result + (int)(temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(weight);
    result = prime * result + (int)(temp ^ (temp >>> 32));
    return result;
  }

  /**
   * Doubles are compared by bit pattern, so matching missing markers are equal. IDs are compared
   * element by element through DataVal.equals.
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
    ExetremeOutlier other = (ExetremeOutlier)obj;
    if (Double.doubleToLongBits(outlierStrength) != Double.doubleToLongBits(other.outlierStrength)) {
      return false;
    }
    if (!Arrays.equals(recIDValues, other.recIDValues)) {
      return false;
    }
    if (Double.doubleToLongBits(scaleValue) != Double.doubleToLongBits(other.scaleValue)) {
      return false;
    }
    if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ExetremeOutlier [scaleValue=" + scaleValue + ", recIDValues="
        + Arrays.toString(recIDValues) + ", weight=" + weight + ", outlierStrength="
        + outlierStrength + "]";
  }

  public double getScaleValue() {
    return scaleValue;
  }

  /**
   * Returns a copy, so callers cannot reorder or replace the stored ID values.
   */
  public DataVal[] getRecIDValues() {
    return recIDValues.clone();
  }

  public double getWeight() {
    return weight;
  }

  public double getOutlierStrength() {
    return outlierStrength;
  }
}
