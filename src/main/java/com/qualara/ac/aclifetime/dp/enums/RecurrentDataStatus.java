/*
 * Lists record status outcomes. valueOf(int) maps an ordinal back to its constant, so declaration
 * order fixes each number; out-of-range numbers give null.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum RecurrentDataStatus {

  DUPLICATE, OVERLAP, NONCONSECUTIVE, NONCONFORMANCE, INVALIDSTATUS, INVALID, VALID, OVERlIMITATION;

  public static RecurrentDataStatus valueOf(int value) {
    for (RecurrentDataStatus val : values()) {
      if (value == val.ordinal()) {
        return val;
      }
    }
    return null;
  }
}
