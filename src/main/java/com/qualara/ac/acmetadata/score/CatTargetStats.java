/*
 * Keeps prior probabilities for a categorical target and uses the most probable category as a
 * fallback for empty predictions.
 */
package com.qualara.ac.acmetadata.score;

import com.qualara.datarecord.DataVal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Purpose of the class is store additional information about categorical target
 */
public class CatTargetStats implements ScoreTargetStats, Serializable {

  private String target;
  private Map<DataVal, Double> priorProbabilities = new HashMap<DataVal, Double>();
  private DataVal defaultValue; // The most likely value

  public CatTargetStats( String target ) {
    this.target = target;
  }

  /**
   * A present, non-null value passes through unchanged; otherwise the default is used if one is
   * set, else the original, possibly null, value is returned.
   */
  @Override
  public DataVal processPredictedVal( DataVal val ) {
    if ( val != null && !val.isNull() ) {
      return val;
    }
    if ( defaultValue != null ) {
      return defaultValue;
    }
    return val;
  }

  @Override
  public String getTarget() {
    return target;
  }

  @Override
  public DataVal getDefaultValue() {
    return defaultValue;
  }

  public Map<DataVal, Double> getPriorProbabilities() {
    return priorProbabilities;
  }

  /**
   * Stores the given map itself and picks the key with the highest positive probability: for
   * {A:0.2, B:0.7} it is B, and an all-zero map leaves the default unchanged.
   */
  public void setPriorProbabilities( Map<DataVal, Double> priorProbabilities ) {
    this.priorProbabilities = priorProbabilities;
    double max = 0;
    for ( Map.Entry<DataVal, Double> entry : priorProbabilities.entrySet() ) {
      if ( entry.getValue() > max ) {
        defaultValue = entry.getKey();
        max = entry.getValue();
      }
    }
  }

  /**
   * Does not recompute defaultValue.
   */
  public void addPriorProbability( DataVal dataVal, double probability ) {
    priorProbabilities.put( dataVal, probability );
  }

  public void setTarget( String target ) {
    this.target = target;
  }

}
