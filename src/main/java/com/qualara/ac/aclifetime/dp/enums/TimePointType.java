/*
 * Tags time points with fixed integer codes stored on each constant, so the codes do not depend on
 * declaration order.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum TimePointType {

  LEFTTIME(1), RIGHTTIME(2), LEFTANDRIGHT(3), FAILURETIME(4), FAILURE_LEFT_TIME(5), FAILURE_RIGHT_TIME(
      6), FAILURE_LEFTRIGHT_TIME(7), // including left time and right time and failure time.
  NONE(-1);

  private final int timePointType;

  private TimePointType(int rTimePointType) {
    timePointType = rTimePointType;
  }
  
  public int getTypeValue(){
    return timePointType;
  }
  
  /**
   * Scans the stored codes rather than ordinals and returns NONE, whose code is -1, for any
   * unmatched value.
   */
  public static TimePointType fromInt(int value){
    for (TimePointType val : values()) {
      if (val.getTypeValue() == value) {
        return val;
      }
    }
    return NONE;
  }
  
  /**
   * Returns the stored code, which is the value fromInt accepts to recover the same constant.
   */
  public static int toInt(TimePointType type){
    return type.getTypeValue();
  }
}
