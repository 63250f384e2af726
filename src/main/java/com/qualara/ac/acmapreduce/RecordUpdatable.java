package com.qualara.ac.acmapreduce;

/**
 * 
 * Abstraction for objects that can be updated individually from data records.
 */
public interface RecordUpdatable {
  
  /**
   * Takes one case as an array of doubles, indexed the same way as the variable indices an
   * implementation holds.
   */
  void updateForRecord(double [] caseData);

}
