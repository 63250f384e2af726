package com.qualara.ac.acstem.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * A simple class to represent a location in two or three-dimensional space.
 *
 */

public class STPoint implements ACSerializable, Comparable<Object> {
  /**
   * The serial version UID for serializing class
   */
  private static final long serialVersionUID = -7256732469929436748L;

  /**
   * Null after the default constructor, so most methods throw until coordinates are set or read.
   */
  private double[] coordinates = null;

  /**
   * Default constructor.
   */
  public STPoint() {
  }

  /**
   * Constructor
   */
  public STPoint(int dimension) {
    coordinates = new double[dimension];
  }

  /**
   * Constructor
   */
  public STPoint(double[] coordinates) {
    this.coordinates = new double[coordinates.length];

    // Copies the array so the caller can reuse its own array without changing this point.
    System.arraycopy(coordinates, 0, this.coordinates, 0, coordinates.length);
  }

  /**
   * A basic information to determine whether the point is 2D or 3D.
   * @return Returns dimension of this point
   */
  public int dimension() {
    return coordinates.length;
  }

  /**
   * Retrieves a value for specified coordinate.
   * @param index Contains the index of the coordinate to retrieve
   * @return Returns the value for specified coordinate
   */
  public double getCoordinate(int index) {
    return coordinates[index];
  }

  /**
   * Sets a value for the specified coordinate.
   * @param index Contains the index of the coordinate to set
   * @param value The new value of the coordinate
   */
  public void setCoordinate(int index, double value) {
    coordinates[index] = value;
  }

  /**
   * Calculates Euclidean distance between this point and the provided one.
   * @return The Euclidean distance between this point and the provided one, or a missing value if the dimensions differ
   */
  public double distance(STPoint other) {
    double result = MissingValue.getMissing();

    // Points of different dimension give a missing value, not an exception.
    if (other != null && other.coordinates.length == coordinates.length) {
      double d, diff =0.0;

      for (int i =0; i < coordinates.length; i++) {
        d = coordinates[i] - other.coordinates[i];

        diff += d*d;
      }

      result = Math.sqrt(diff);
    }

    return result;
  }

  /**
   * Calculates Euclidean distance between this point and the provided one.
   * @param other Contains the second point
   * @param work Contains the work array of values. Its length must be this.coordinates.length
   * @return The calculated distance between two points when everything is OK (both points have the same dimension), otherwise a missing value
   */
  public double distance(STPoint other, double[] work) {
    double result = MissingValue.getMissing();
    
    if ((other != null) && (other.coordinates.length == coordinates.length)) {
      // work.length sets how many coordinates are compared, so it must not exceed this point's
      // dimension.
      for (int i =0; i < work.length; i++) {
        work[i] = coordinates[i] - other.coordinates[i];
      }
      
      // dNrm2 of the differences gives the same Euclidean length as summing squares and taking the
      // square root.
      result = MathFun.dNrm2(work.length, work, 0, 1);
    }
    
    return result;
  }
  
  /**
   * Calculates Euclidean distance between this point and the provided one.
   * @param coordinates Contains the second point coordinates
   * @return The Euclidean distance between this point and the provided one, or a missing value if the dimensions differ
   */
  public double distance(double[] coordinates) {
    double result = MissingValue.getMissing();

    if (coordinates != null && coordinates.length == this.coordinates.length) {
      double d, diff =0.0;

      for (int i =0; i < this.coordinates.length; i++) {
        d = this.coordinates[i] - coordinates[i];

        diff += d*d;
      }

      result = Math.sqrt(diff);
    }

    return result;
  }

  /**
   * Calculates Euclidean distance between this point and the provided one.
   * @param coordinates Contains the second point (as an array of coordinates)
   * @param work Contains a work array to store intermediate values. Its length represents the current point dimension
   * @return The calculated distance
   */
  public double distance(double[] coordinates, double[] work) {
    // No dimension or null check here; a work array longer than either coordinate array throws.
    for (int i =0; i < work.length; i++) {
      work[i] = this.coordinates[i] - coordinates[i];
    }
    
    return MathFun.dNrm2(work.length, work, 0, 1);
  }
  
  /**
   * Sets coordinates from other STPoint to this STPoint.
   * The coordinates array of this STPoint will be recreated if it does not have the same size.
   * @param other point to copy
   */
  public void setLocation(STPoint other) {
    if (coordinates.length != other.coordinates.length) {
      coordinates = new double[other.coordinates.length];
    }
    
    // Copies values into the existing array when the lengths already match, so no reallocation is
    // needed.
    System.arraycopy(other.coordinates, 0, coordinates, 0, coordinates.length);
  }

  /**
   * Sets coordinates from array to this STPoint.
   * The coordinates array of this STPoint will be recreated if it does not have the same size.
   * @param coordinates array with new coordinates
   */
  public void setLocation(double[] coordinates) {
    if (this.coordinates.length != coordinates.length) {
      this.coordinates = new double[coordinates.length];
    }
    
    System.arraycopy(coordinates, 0, this.coordinates, 0, this.coordinates.length);
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    
    if (other == null) {
        return false;
    }

    boolean result = false;

    if (other instanceof STPoint) {
      STPoint pnt = (STPoint)other;

      if (pnt.coordinates.length == coordinates.length) {
        result = true;

        for (int i =0; i < coordinates.length; i++) {
          // Exact comparison of doubles: 0.0 and -0.0 count as equal, but NaN never equals itself
          // here.
          if (pnt.coordinates[i] != coordinates[i]) {
            result = false;

            break;
          }
        }
      }
    }

    return result;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long l;
    int i;
    double d;
    
    for (i = 0; i < coordinates.length; i++) {
      // Combines the coordinates in order, so points with the same values in a different order
      // usually hash differently.
      result *= prime;
      
      d = coordinates[i];
      // Built from raw bits, so 0.0 and -0.0 hash differently although equals treats them as
      // equal.
      l = Double.doubleToLongBits(d);
      
      int iX = (int)(l ^ (l >>> 32)); 
      
      result += iX;
    }
    
    return result;
  }

  /**
   * Writes this object to the output stream
   * @param dataOutput Contains the output stream
   * @throws IOException If this happens something went wrong in the framework
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // Writes the length first so readObject can size the array for any dimension.
    dataOutput.writeInt(coordinates.length);

    for (int i =0; i < coordinates.length; i++) {
      dataOutput.writeDouble(coordinates[i]);
    }
  }

  /**
   * Reads this object from the input stream
   * @param dataInput Contains input stream
   * @return The current object
   * @throws IOException If this happens something went wrong in the framework
   */
  @Override
  public STPoint readObject(DataInput dataInput) throws IOException {
    int length = dataInput.readInt();
    coordinates = new double[length];

    for (int i =0; i < length; i++) {
      coordinates[i] = dataInput.readDouble();
    }

    return this;
  }

  /*
   *  (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "STPoint [coordinates=" + Arrays.toString(coordinates) + "]";
  }
  
  // key built from the first three coordinates
  public String pointKey(){
	  // Requires at least three coordinates and throws on a 2D point; the values are concatenated
	  // with no separator.
	  return (Double)getCoordinate(0)+""+(Double)getCoordinate(1)+getCoordinate(2);
  }
  
  public List<DataVal> toDataVals() {
    List<DataVal> ret = new ArrayList<DataVal>();
    for (int i = 0; i < dimension(); i++) {
      ret.add(new RealVal(coordinates[i]));
    }
    return ret;
  }
  
  public static STPoint fromDataVals(List<DataVal> list) {
    STPoint pt = new STPoint(list.size());
    for (int i = 0; i < list.size(); i++) {
      // Every list element must be a RealVal, or the cast throws ClassCastException.
      pt.setCoordinate(i, ((RealVal)list.get(i)).getVal());
    }
    return pt;
  }
  
  @Override
  public int compareTo(Object o) {
    int ret = 0;
    // Throws ClassCastException for non-STPoint arguments; points are ordered lexicographically by
    // coordinate.
    STPoint other = (STPoint)o;
    
    // Assumes the other point has at least as many coordinates; a shorter one throws, and points
    // equal over their shared coordinates compare as 0.
    for (int i = 0; i < coordinates.length; i++) {
      if (coordinates[i] != other.coordinates[i]) {
        // A NaN compares unequal to everything but is neither less nor greater, so it sorts as
        // greater than the value it is compared with.
        ret = coordinates[i] < other.coordinates[i]?-1:1;
        break;
      }
    }
    
    return ret;
  }
}
