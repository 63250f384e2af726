/*
 * Carries the inputs a regression-fitting step shares across tasks: a list of location indexes, a
 * set of excluded points, a design matrix, an area-size column index and a target threshold. An
 * instance is filled either by the five-argument constructor or by readObject after the no-arg
 * constructor. writeObject and readObject move the fields through a binary stream in one fixed
 * order that both must keep.
 */
package com.qualara.ac.ppm.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FitRegressionSharedData implements ACSerializable {

  private static final long serialVersionUID = -9216301491237542296L;

  private List<Integer> indexesOfLocations = null;

  private Set<STPoint> invalidPoints = null;

  private LiteDesignMatrix designMatrix = null;

  private int indexOfAreaSize = -1;

  // cache target threshold
  private int targetThreshold = 10;

  /**
   * Leaves every field at its default so readObject can fill it; getDimensionOfLocations needs the
   * location list, so readObject must come first.
   */
  public FitRegressionSharedData() {

  }

  public FitRegressionSharedData(List<Integer> indexesOfLocations, Set<STPoint> invalidPoints, LiteDesignMatrix designMatrix,
      int indexAS, int tarThreshold) {

    this.indexesOfLocations = indexesOfLocations;
    this.invalidPoints = invalidPoints;
    this.designMatrix = designMatrix;
    this.indexOfAreaSize = indexAS;
    this.targetThreshold = tarThreshold;

  }

  /**
   * Counts the entries of the location index list, so that list must be non-null.
   */
  public int getDimensionOfLocations() {

    return this.indexesOfLocations.size();

  }

  /**
   * The getters hand back the held references themselves, so a caller that changes a returned list
   * or set changes this object.
   */
  public List<Integer> getIndexesOfLocations() {

    return this.indexesOfLocations;

  }

  public int getIndexOfAreaSize() {

    return this.indexOfAreaSize;

  }

  public Set<STPoint> getInvalidLocations() {

    return this.invalidPoints;

  }

  public LiteDesignMatrix getDesignMatrix() {

    return this.designMatrix;

  }

  public int getTargetThreshold() {

    return this.targetThreshold;

  }

  /**
   * Writes an existence flag, then for a non-null set its size and each point in iteration order;
   * a null set is written as the flag alone.
   */
  protected void writeSTPointSet(Set<STPoint> points, DataOutput dataOutput) throws IOException {

    ACSerializationUtils.writeObjectExistFlag("STPointSet", (points != null), dataOutput);
    if (points != null) {
      dataOutput.writeInt(points.size());
      for (STPoint pt : points) {

        ACSerializationUtils.writeObject(STPoint.class, pt, dataOutput);
      }
    }

  }

  /**
   * Mirrors writeSTPointSet: a cleared flag yields null rather than an empty set, otherwise the
   * count and that many points are read into a HashSet, where points equal under STPoint's equals
   * and hashCode collapse into one entry.
   */
  protected Set<STPoint> readSTPointSet(DataInput dataInput) throws IOException {

    Set<STPoint> points = null;
    if (ACSerializationUtils.readObjectExistFlag("STPointSet", dataInput)) {

      int size = dataInput.readInt();
      points = new HashSet<STPoint>(size);
      for (int i = 0; i < size; i++) {

        STPoint pt = ACSerializationUtils.readObject(STPoint.class, dataInput);
        points.add(pt);
      }

    }

    return points;

  }

  @Override
  @SuppressWarnings("unchecked")
  public void writeObject(DataOutput dataOutput) throws IOException {

    // Order is location list, point set, design matrix, area-size index, threshold; readObject
    // reads in exactly this order, so adding or moving a field must change both methods.
    ACSerializationUtils.writeIntList(indexesOfLocations, dataOutput);
    writeSTPointSet(invalidPoints, dataOutput);
    ACSerializationUtils.writeObject(LiteDesignMatrix.class, designMatrix, dataOutput);
    dataOutput.writeInt(indexOfAreaSize);
    // write target threshold to shared data
    dataOutput.writeInt(targetThreshold);
  }

  /**
   * Overwrites all five fields of this instance and returns it, so a freshly constructed object
   * can be filled and used in one expression.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Object readObject(DataInput dataInput) throws IOException {

    indexesOfLocations = ACSerializationUtils.readIntArrayList(dataInput);
    invalidPoints = readSTPointSet(dataInput);
    designMatrix = ACSerializationUtils.readObject(LiteDesignMatrix.class, dataInput);
    indexOfAreaSize = dataInput.readInt();
    // read target threshold from shared data
    targetThreshold = dataInput.readInt();
    return this;
  }

  @Override
  public String toString() {
    return "FitRegressionSharedData [indexesOfLocations=" + indexesOfLocations + ", invalidPoints=" + invalidPoints
        + ", designMatrix=" + designMatrix + ", indexOfAreaSize=" + indexOfAreaSize + "]";
  }

}
