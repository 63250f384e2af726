package com.qualara.ac.acmetadata.score;

import com.qualara.datarecord.DataVal;

/**
 * Common interface for target statistics
 */
public interface ScoreTargetStats {
  
  String getTarget();
  DataVal getDefaultValue();
  /**
   * Implementations return a present value unchanged or adjusted, and fall back to getDefaultValue
   * when it is absent.
   */
  DataVal processPredictedVal( DataVal val );
  
}
