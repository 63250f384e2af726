/*
 * Carries the inputs every mapper needs to expand records: the column indexes of the location
 * coordinates, a set of locations to exclude and the design matrix. writeObject emits them as an
 * int list, a flagged point set, then the matrix, and readObject reads them back in that same
 * order. FitRegressionResult's DataInput constructor depends on this exact layout.
 */
package com.qualara.ac.stp.mr.fitregression2;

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

/**
 * Map shared data for FitRegressionPlan.
 */
public class FitRegressionSharedData implements ACSerializable {
  private static final long serialVersionUID = -9216301491237542296L;

  private List<Integer> indexesOfLocations = null;
  private Set<STPoint> invalidPoints = null;
  private LiteDesignMatrix designMatrix = null;
  
  public FitRegressionSharedData() {
  }

  public FitRegressionSharedData(List<Integer> indexesOfLocations, Set<STPoint> invalidPoints, LiteDesignMatrix designMatrix) {
    this.indexesOfLocations = indexesOfLocations;
    this.invalidPoints = invalidPoints;
    this.designMatrix = designMatrix;
  }
  
  /**
   * Requires the index list to be set; used as the number of coordinates per location.
   */
  public int getDimensionOfLocations() {
    return indexesOfLocations.size();
  }
  
  public List<Integer> getIndexesOfLocations() {
    return indexesOfLocations;
  }
  
  public Set<STPoint> getInvalidLocations() {
    return invalidPoints;
  }
  
  public LiteDesignMatrix getDesignMatrix() {
    return designMatrix;
  }
  
  /**
   * An existence flag precedes the data, so null writes only a false flag while an empty set
   * writes a true flag and a size of 0.
   */
  protected void writeSTPointSet(Set<STPoint> points, DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeObjectExistFlag("STPointSet", points != null, dataOutput);
    if (points != null) {
      dataOutput.writeInt(points.size());
      for (STPoint pt : points) {
        ACSerializationUtils.writeObject(STPoint.class, pt, dataOutput);
      }
    }
  }
  
  /**
   * Returns null when the flag was false and a HashSet otherwise, so null and empty survive the
   * round trip as distinct values.
   */
  protected Set<STPoint> readSTPointSet(DataInput dataInput) throws IOException {
    Set<STPoint> points = null;
    if (ACSerializationUtils.readObjectExistFlag("STPointSet", dataInput)) {
      int size = dataInput.readInt();
      // Repeated points in the stream collapse into one set entry, so the resulting size can be
      // smaller than the count read.
      points = new HashSet<>(size);
      for (int i = 0; i < size; ++i) {
        STPoint pt = ACSerializationUtils.readObject(STPoint.class, dataInput);
        points.add(pt);
      }
    }
    return points;
  }

  /**
   * Field order here must match readObject exactly; reordering either side misreads every later
   * field.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeIntList(indexesOfLocations, dataOutput);
    writeSTPointSet(invalidPoints, dataOutput);
    ACSerializationUtils.writeObject(LiteDesignMatrix.class, designMatrix, dataOutput);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    indexesOfLocations = ACSerializationUtils.readIntArrayList(dataInput);
    invalidPoints = readSTPointSet(dataInput);
    designMatrix = ACSerializationUtils.readObject(LiteDesignMatrix.class, dataInput);
    return this;
  }

  @Override
  public String toString() {
    return "FitRegressionSharedData [indexesOfLocations=" + indexesOfLocations
      + ", invalidPoints=" + invalidPoints
      + ", designMatrix=" + designMatrix
      + "]";
  }  

}
