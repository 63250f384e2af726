/*
 * Bundles three results (score-variable info, statistics and an analysis summary) and streams them
 * as one unit. Values arrive either through the typed setters or through setSerializableData,
 * which routes by runtime type, and getSerializableData looks them up by class. writeObject emits
 * the three parts in a fixed order, and readObject reads them back in that same order into fresh
 * instances, so writer and reader must agree on it.
 */
package com.qualara.ac.pi.serialize;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.pi.evaluation.PIAnalysisSummary;
import com.qualara.ac.pi.evaluation.PIStatistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PIMapResult implements ACSerializable {
  private static final long serialVersionUID = -6228990540528107660L;

  private PIScoreVarsInfo scoreVarsInfo = null;
  private PIStatistics piStatistics = null;
  private PIAnalysisSummary summary = null;

  /**
   * Data matching none of the three types, including null (instanceof is false for null), is
   * silently ignored and leaves every field unchanged.
   */
  public void setSerializableData(ACSerializable data) {
    if (data instanceof PIScoreVarsInfo) {
      scoreVarsInfo = (PIScoreVarsInfo) data;
    } else if (data instanceof PIStatistics) {
      piStatistics = (PIStatistics) data;
    } else if (data instanceof PIAnalysisSummary) {
      summary = (PIAnalysisSummary) data;
    }
  }

  /**
   * Matches when c is the field's type or a subclass of it, so PIStatistics.class returns
   * piStatistics; any unrelated class yields null.
   */
  public ACSerializable getSerializableData(Class<?> c) {
    if (PIScoreVarsInfo.class.isAssignableFrom(c)) {
      return scoreVarsInfo;
    } else if (PIStatistics.class.isAssignableFrom(c)) {
      return piStatistics;
    } else if (PIAnalysisSummary.class.isAssignableFrom(c)) {
      return summary;
    }

    return null;
  }


  public void setScoreVarsInfo(PIScoreVarsInfo scoreVarsInfo) {
    this.scoreVarsInfo = scoreVarsInfo;
  }


  public PIScoreVarsInfo getScoreVarsInfo() {
    return scoreVarsInfo;
  }


  public void setPIStatistics(PIStatistics piStatistics) {
    this.piStatistics = piStatistics;
  }


  public PIStatistics getPIStatistics() {
    return this.piStatistics;
  }


  public void setAnalysisSummary(PIAnalysisSummary summary) {
    this.summary = summary;
  }


  public PIAnalysisSummary getAnalysisSummary() {
    return this.summary;
  }

  /** {@inheritDoc} */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // All three fields must be set before writing, since each is dereferenced directly.
    this.scoreVarsInfo.writeObject(dataOutput);
    this.piStatistics.writeObject(dataOutput);
    this.summary.writeObject(dataOutput);
  }

  /** {@inheritDoc} */
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // New instances replace any earlier values, so a read never mixes with state left from before.
    scoreVarsInfo = new PIScoreVarsInfo();
    piStatistics = new PIStatistics();
    summary = new PIAnalysisSummary();

    this.scoreVarsInfo.readObject(dataInput);
    this.piStatistics.readObject(dataInput);
    this.summary.readObject(dataInput);
    return this;
  }
}
