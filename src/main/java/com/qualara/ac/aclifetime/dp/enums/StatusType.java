/*
 * Lists event status kinds that convert to and from names and ordinals. fromString returns null
 * when nothing matches, while fromInt falls back to None.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum StatusType {
    None, Failure, LeftCensored, RightCensored, IntervalCensored;
    public static StatusType fromString(String value) {
        for (StatusType val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return null;
    }
    
    public static int toInt(StatusType type){
      // Uses the declaration order, so inserting a constant shifts every later number. A null type
      // throws NullPointerException.
      return type.ordinal();
    }
    
    public static StatusType fromInt(int value){
      for (StatusType val : values()) {
        if (val.ordinal() == value) {
            return val;
        }
      }
      return None;
    }
}
