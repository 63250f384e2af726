package com.qualara.ac.acstem.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class contains a list of locations
 * You must set dimensionality before adding locations
 * 
 * Dependencies: STPoint 
 */
public class STLocations implements ACSerializable {
  
  /**
   * Changing this value breaks compatibility with previously serialized objects.
   */
  private static final long serialVersionUID = -5959934286587904252L;

  // You *must* set this before you can add locations
  protected int dimension = 0;
  /**
   * Order matters: distance vectors and binarySearch results index into this list.
   */
  protected List<STPoint> locations = new ArrayList<STPoint>();

  /**
   * Default constructor.
   */
  public STLocations() {
  }

  /**
   * Constructor.
   */
  public STLocations(int dimension) {
    // Any value other than 2 or 3 leaves the dimension at 0, so setDimension can still set it
    // later.
    if (dimension == 2 || dimension == 3) {
      this.dimension = dimension;
    }
  }

  /**
   * Sets dimension for STLocations. The dimension can be set only once.
   * No changes are allowed after the first call to the method.
   * @param dimension
   * @return Returns dimension of the STLocations currently set.
   */
  public int setDimension(int dimension) {
    // Only the first valid value is kept; later calls just report the current dimension.
    if ((this.dimension == 0) && (dimension == 2 || dimension == 3)) {
      this.dimension = dimension;
    }
    return this.dimension;
  }

  /**
   * @return Returns dimension of the STLocations currently set.
   */
  public int getDimension() {
    return dimension;
  }

  /**
   * Retrieves the location for the specified index.
   * @param index
   * @return location
   */
  public STPoint getLocation(int index) {
    return locations.get(index);
  }

  /**
   * adds locations to locations list
   * @param point
   */
  public void addLocation(STPoint point) {
    // Points are not checked against the set dimension, and the list is not re-sorted after
    // adding.
    locations.add(point);
  }

  public void sortLocationList() {
    Collections.sort(this.locations);
  }
  
  public int searchLocationIndex(STPoint point) {
    // Valid only after sortLocationList; a negative result means the point is absent, as in
    // Collections.binarySearch.
    return Collections.binarySearch(this.locations, point);
  }
  
  /**
  * Retrieves the current locations' size.
  * @return size of locations
  */
  public int getNLocations() {
    return locations.size();
  }

  /**
   * Creates a vector of distances
   * 
   * (0,1), (0,2), (0,3), ..., (1,2), (1,3), ...
   * or
   * (1,0), (2,0), (2,1), ..., (3,0), (3,1), (3,2), (4,0), ...
   */
  public boolean getAllDistances(double[] distances, boolean utOrder) {
    boolean result = false;

    int nLocations = getNLocations();
    // n locations give n(n-1)/2 pairs, for example 5 locations need 10 slots; when the array is
    // shorter nothing is written and false is returned.
    result = distances.length >= nLocations*(nLocations-1)/2;

    if (result) {
      STPoint pnt;
      double dist;
      int iOut = 0;

      // Upper-triangle order pairs each point with every later point; the other branch pairs each
      // point with every earlier point, which matches a packed lower triangle.
      if (utOrder) {
        for (int i = 0; i < nLocations-1; i++) {
          pnt = locations.get(i);

          for (int j = i+1; j < nLocations; j++) {
            dist = pnt.distance(locations.get(j));
            distances[iOut++] = dist;
          }
        }
      } else {
        for (int i = 1; i < nLocations; i++) {
          pnt = locations.get(i);

          for (int j = 0; j < i; j++) {
            dist = pnt.distance(locations.get(j));
            distances[iOut++] = dist;
          }
        }
      }
    }

    return result;
  }

  /**
   * Creates a symmetric matrix of distances
   * @param distMat
   */
  public void getAllDistances(DenseSymMatrix distMat) {
    int nLocations = getNLocations();

    // The matrix has n-1 rows because the diagonal of zero distances is not stored; element (i, j)
    // holds the distance between locations i+1 and j.
    int nRows = nLocations-1;
    distMat.setNRows(nRows);
    // Writes straight into the matrix backing array in packed lower-triangle order, so this relies
    // on getMatrix returning that array and not a copy.
    double[] distances = distMat.getMatrix();

    STPoint pnt;
    double dist;
    int iOut = 0;

    for (int i = 1; i < nLocations; i++) {
      pnt = locations.get(i);

      for (int j = 0; j < i; j++) {
        dist = pnt.distance(locations.get(j));
        distances[iOut++] = dist;
      }
    }
  }

  /**
   * Writes this object to the output stream
   * @param dataOutput Contains the output stream
   * @throws IOException If this happens something went wrong in the framework
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeInt(dimension);
    // Format: dimension, count, then each point as written by STPoint.writeObject; readObject must
    // read in the same order.
    dataOutput.writeInt(getNLocations());

    for (int i = 0; i < getNLocations(); i++) {
      locations.get(i).writeObject(dataOutput);
    }
  }

  /**
   * Reads this object from the input stream
   * @param dataInput Contains input stream
   * @return The current object
   * @throws IOException If this happens something went wrong in the framework
   */
  @Override
  public STLocations readObject(DataInput dataInput) throws IOException {
    dimension = dataInput.readInt();
    int length = dataInput.readInt();
    STPoint pnt;

    for (int i = 0; i < length; i++) {
      // The point array allocated here is replaced by the length read from the stream in
      // STPoint.readObject.
      pnt = new STPoint(dimension);
      pnt.readObject(dataInput);

      // Appends to any locations already present, and the list is not sorted after reading.
      addLocation(pnt);
    }

    return this;
  }

  @Override
  public String toString() {
    return "STLocations [dimension=" + dimension + ", locations="
        + locations + "]";
  }
}
