/*
 * Carries the predictor names and the target variable, and writes or reads them as a string list
 * followed by a Variable object.
 */
package com.qualara.ac.pi.serialize;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.Variable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class PIScoreVarsInfo implements ACSerializable {
  private static final long serialVersionUID = -7326650831896399627L;

  /**
   * Package-private, so code in this package can reach it without the setter.
   */
  ArrayList<String> predictorNames = null;
  
  private Variable target = null;
  
  public PIScoreVarsInfo() {
  }
  
  public void setPredictorNames(ArrayList<String> predictorNames) {
    this.predictorNames = predictorNames;
  }

  public ArrayList<String> getPredictorNames() {
    return this.predictorNames;
  }

  public void setTarget(Variable target) {
    this.target = target;
  }

  public Variable getTarget() {
    return this.target;
  }  
  
  
  /** {@inheritDoc} */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // The list is written before the target; readObject reads in the same order, and swapping
    // either side would misalign the stream.
    ACSerializationUtils.writeStringList(this.predictorNames, dataOutput);
    ACSerializationUtils.writeObject(Variable.class, this.target, dataOutput);
  }
  
  /** {@inheritDoc} */
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // Replaces both fields with what is read, discarding any earlier values.
    this.predictorNames = ACSerializationUtils.readStringArrayList(dataInput);
    this.target = ACSerializationUtils.readObject(Variable.class, dataInput);
    return this;
  }  
}
