package com.qualara.ac.legacy.tascoringv2;

/**
 * An instance of this class holds TAScoring constants.
 */
public interface TAScoringConstants {
  /**
   * PMML container.
   */
  public static final String SPSSML_ID = "spssml";
  /**
   * Record output channel id.
   */
  public static final String OutputChannel_ID = "TAScoringOutput";
}
