/*
 * Holds a values object and an analysis summary and serializes them together in a fixed order:
 * values first, then summary. setSerializableData and getSerializableData route by type, and
 * readObject rebuilds both parts from fresh instances.
 */
package com.qualara.ac.pi.serialize;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.pi.evaluation.PIAnalysisSummary;
import com.qualara.ac.pi.evaluation.PIValues;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PIReduceResult implements ACSerializable {

  private static final long serialVersionUID = -8427321909553418071L;

  private PIValues piValues = null;
  private PIAnalysisSummary summary = null;

  /**
   * Any other type, and null, is ignored without changing state.
   */
  public void setSerializableData(ACSerializable data) {
    if (data instanceof PIValues) {
      piValues = (PIValues) data;
    } else if (data instanceof PIAnalysisSummary) {
      summary = (PIAnalysisSummary) data;
    }
  }

  /**
   * Returns null for classes that are neither PIValues nor PIAnalysisSummary, nor subclasses of
   * them.
   */
  public ACSerializable getSerializableData(Class<?> c) {
    if (PIValues.class.isAssignableFrom(c)) {
      return piValues;
    } else if (PIAnalysisSummary.class.isAssignableFrom(c)) {
      return summary;
    }

    return null;
  }
  
  /** {@inheritDoc} */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // Both fields must be non-null; the write order must match readObject's read order.
    this.piValues.writeObject(dataOutput);
    this.summary.writeObject(dataOutput);
  }

  /** {@inheritDoc} */
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    piValues = new PIValues();
    summary = new PIAnalysisSummary();

    this.piValues.readObject(dataInput);
    this.summary.readObject(dataInput);
    return this;
  }
}
