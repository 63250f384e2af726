/*
 * Holds a time value plus a flag saying whether it is a right boundary. Points are ordered by time
 * first. At equal times, a right-boundary point sorts before one that is not. The flag starts
 * false unless the two-argument constructor or the setter changes it. compareTo reads both fields
 * through the getters.
 */
package com.qualara.ac.aclifetime.dp.base;

public class DPLifeTimePoint implements Comparable<Object> {

  /** timePoint */
  private double timePoint = -1.0d;

  /** isRightBoundary */
  private Boolean isRightBoundary = false;

  /**
   * Constructor
   *
   * @param rTimePoint
   *          timePoint
   */
  public DPLifeTimePoint(final double rTimePoint) {
    this.timePoint = rTimePoint;
  }

  /**
   * Constructor
   *
   * @param rTimePoint
   *          timePoint
   */
  public DPLifeTimePoint(final double rTimePoint, final boolean rIsRightBoundary) {
    timePoint = rTimePoint;
    isRightBoundary = rIsRightBoundary;
  }

  @Override
  public int compareTo(final Object rObj) {
    // Any argument that is not a DPLifeTimePoint throws ClassCastException here.
    final DPLifeTimePoint lifeTimePointObj = (DPLifeTimePoint) rObj;
    if (this.getLifeTimePoint() > lifeTimePointObj.getLifeTimePoint()) {
      return 1;
    } else if (this.getLifeTimePoint() == lifeTimePointObj.getLifeTimePoint()) {
      // The flag is a Boolean that gets unboxed here, so a null set through setIsRightBoundary
      // throws NullPointerException at this point.
      if (this.getIsRightBoundary() && !lifeTimePointObj.getIsRightBoundary()) {
        return -1;
      } else if (!this.getIsRightBoundary() && lifeTimePointObj.getIsRightBoundary()) {
        return 1;
      } else {
        /* both have the same boundary kind.*/
        return 0;
      }
    } else if (this.getLifeTimePoint() < lifeTimePointObj.getLifeTimePoint()) {
      return -1;
    }
    // Reached only when none of the three comparisons holds, which happens when either time is
    // NaN; such points compare as equal.
    return 0;

  }

  /** Get IsRightBoundary */
  public Boolean getIsRightBoundary() {
    return isRightBoundary;
  }

  /**
   * Set Is Right Boundary
   */
  public void setIsRightBoundary(final Boolean rIsRightSencoreBoolean) {
    this.isRightBoundary = rIsRightSencoreBoolean;
  }

  /** Get LifeTimePoint */
  public double getLifeTimePoint() {
    return timePoint;
  }

  /**
   * Set LifeTimePoint
   *
   * @param liteTimePoint
   */
  public void setLifeTimePoint(final double liteTimePoint) {
    this.timePoint = liteTimePoint;
  }
}
