package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Partial map-side summary for one group/stratum. Results are combined through merge and sent
 * through writeObject/readObject.
 */
public abstract class KMLTBaseMapResult extends LifeTimeBaseSummary implements ACSerializable,
    Mergeable<KMLTBaseMapResult> {

  /**
   * Serial Version UID for this class.
   */
  private static final long serialVersionUID = 1L;
  private double maxtime = 0.0;
  /**
   * -1 means unset. This is the same sentinel the controller uses for the total key.
   */
  protected int group = -1; // group doesn't involve into reduce.
  protected int stratum = -1;

  /**
   * Not serialized and not changed by merge, so it stays 1 unless a subclass updates it.
   */
  private int nMerged = 1; // include itself by default.

  /**
   * Not serialized, so it is lost when a result is sent across tasks.
   */
  private double intervals[];

  protected double timePoints[];
  protected double stratTimePoints[];
  protected boolean stratumOnly = false;

  public abstract void setStratumCounts(KMLTBaseMapResult rsltIn);

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // Field order must match readObject exactly: superclass data, stratum, group, maxtime, then
    // the two arrays.
    super.writeObject(dataOutput);
    dataOutput.writeInt(stratum);
    dataOutput.writeInt(group);
    dataOutput.writeDouble(maxtime);
    ACSerializationUtils.writeDoubleArray(timePoints, dataOutput);
    ACSerializationUtils.writeDoubleArray(stratTimePoints, dataOutput);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    super.readObject(dataInput);
    stratum = dataInput.readInt();
    group = dataInput.readInt();
    maxtime = dataInput.readDouble();
    timePoints = ACSerializationUtils.readDoubleArray(dataInput);
    stratTimePoints = ACSerializationUtils.readDoubleArray(dataInput);
    return this;
  }

  /**
   * nMerged getter.
   * 
   * @return nMerged
   */
  @Override
  public int getNMerged() {
    return nMerged;
  }

  public int getGroup() {
    return group;
  }

  public void setGroup(int group) {
    this.group = group;
  }

  public int getStratum() {
    return stratum;
  }

  public void setStratum(int stratum) {
    this.stratum = stratum;
  }

  @Override
  // now base class only store continuous data, so this func is shared.
  public void merge(KMLTBaseMapResult other) {
    super.merge(other);
    // maxtime starts at 0.0, so merged results keep a maximum of at least 0.
    maxtime = Math.max(maxtime, other.getMaxtime());
    // Time points are taken from other only when this result has none. The array is shared, not
    // merged. If both have time points, this result's array is kept.
    if (timePoints == null) {
      timePoints = other.timePoints;
    }
    if (stratTimePoints == null) {
      stratTimePoints = other.stratTimePoints;
    }
  }

  @Override
  public String toString() {
    String result = "KMLTBaseMapResult: [" + super.toString() + "],group=" + group + ", stratum="
        + stratum;
    return result;
  }

  /**
   * @return the intervals
   */
  public double[] getIntervals() {
    return intervals;
  }

  /**
   * @param intervals the intervals to set
   */
  public void setIntervals(double[] intervals) {
    this.intervals = intervals;
  }

  public double[] getTimePoints() {
    return timePoints;
  }

  public void setTimePoints(double[] timePoints) {
    this.timePoints = timePoints;
  }

  public boolean isStratumOnly() {
    return stratumOnly;
  }

  public void setStratumOnly(boolean stratumOnly) {
    this.stratumOnly = stratumOnly;
  }

  /**
   * Getter of the maximum survival time in the container.
   * 
   * @return maxtime
   */
  @Override
  public double getMaxtime() {
    return maxtime;
  }

  /**
   * Setter of the maximum survival time in the container.
   * 
   * @param maxtimeIn the maximum survival time in the container
   */
  @Override
  public void setMaxtime(double maxtimeIn) {
    maxtime = maxtimeIn;
  }

  public double[] getStratTimePoints() {
    return stratTimePoints;
  }

  public void setStratTimePoints(double[] stratTimePoints) {
    this.stratTimePoints = stratTimePoints;
  }
}
