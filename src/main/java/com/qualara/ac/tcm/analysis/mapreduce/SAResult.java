/*
 * Holds one target's analysis output: a value series, its raw series, lower and upper confidence
 * bounds, and a minimum level. It moves through ACSerializable by writing the four arrays and then
 * the int in a fixed order. Fields are set through the constructors or setters, and nothing is
 * validated.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class SAResult implements ACSerializable {

  private double[] values;
  private double[] rawValues;
  private double[] lowerCI;
  private double[] upperCI;
  /**
   * Stays 0 when built with the no-argument or array constructor.
   */
  private int minLevel;
  
  /**
   * Leaves every field unset; readObject can fill all of them afterwards.
   */
  public SAResult(){
    
  }
  
  public SAResult(double[] values) {
    this.values = values;
  }
  
  public SAResult(int minLevel){
    this.minLevel = minLevel;
  }

  public double[] getValues() {
    return values;
  }

  public void setValues(double[] values) {
    this.values = values;
  }

  public double[] getRawValues() {
    return rawValues;
  }

  public void setRawValues(double[] rawValues) {
    this.rawValues = rawValues;
  }

  public double[] getLowerCI() {
    return lowerCI;
  }

  public void setLowerCI(double[] lowerCI) {
    this.lowerCI = lowerCI;
  }

  public double[] getUpperCI() {
    return upperCI;
  }

  public void setUpperCI(double[] upperCI) {
    this.upperCI = upperCI;
  }

  public int getMinLevel() {
    return minLevel;
  }

  public void setMinLevel(int minLevel) {
    this.minLevel = minLevel;
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // Must read in exactly the order writeObject writes (values, rawValues, lowerCI, upperCI, then
    // minLevel). Reordering either side would misread every later field.
    values = ACSerializationUtils.readDoubleArray(dataInput);
    rawValues = ACSerializationUtils.readDoubleArray(dataInput);
    lowerCI = ACSerializationUtils.readDoubleArray(dataInput);
    upperCI = ACSerializationUtils.readDoubleArray(dataInput);
    minLevel = dataInput.readInt();
    
    // Returns this same instance, now filled in, rather than a new object.
    return this;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeDoubleArray(values, dataOutput);
    ACSerializationUtils.writeDoubleArray(rawValues, dataOutput);
    ACSerializationUtils.writeDoubleArray(lowerCI, dataOutput);
    ACSerializationUtils.writeDoubleArray(upperCI, dataOutput);
    dataOutput.writeInt(minLevel);
    
  }

  @Override
  public String toString() {
    // upperCI and lowerCI are printed under the labels highCI and lowCI.
    return "SAResult [highCI=" + Arrays.toString(upperCI) + ", lowCI=" + Arrays.toString(lowerCI) + ", rawValues="
        + Arrays.toString(rawValues) + ", values=" + Arrays.toString(values) + ", minLevel=" + minLevel +  "]";
  }
  
  
}
