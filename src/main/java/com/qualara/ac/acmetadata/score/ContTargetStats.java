/*
 * Post-processes a continuous prediction by clamping it to bounds, applying a linear rescale and
 * optionally casting it to a whole number, with a default for missing input.
 */
package com.qualara.ac.acmetadata.score;

import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.io.Serializable;

/**
 * Purpose of the class is store additional information about continuous target
 */
public class ContTargetStats implements ScoreTargetStats, Serializable {
  
  /**
   * Infinite bounds, factor 1 and constant 0 make the processing an identity when nothing is set.
   */
  private double min = Double.NEGATIVE_INFINITY;
  private double max = Double.POSITIVE_INFINITY;
  private double rescaleConstant = 0;
  private double rescaleFactor = 1;
  private DataVal defaultValue;
  private CastInteger castInteger; //Round expression
  private String target;

  public ContTargetStats( String target ) {
    this.target = target;
  }

  /**
   * Non-empty values go through the clamp, then multiplication by rescaleFactor, then addition of
   * rescaleConstant, then the cast; with min 0, max 10, factor 2, constant 1 and Round, 12.3
   * becomes 10, 20, 21 and returns 21.0.
   */
  @Override
  public DataVal processPredictedVal( DataVal val ) {
    if ( val != null && !val.isNull() ) {
      double d = VarListHelper.doubleValue( val );
      // A value that converts to the missing double falls back to the default, or is returned as
      // is.
      if ( MissingValue.isMissing( d ) ) {
        if ( defaultValue != null ) {
          return defaultValue;
        }
        return val;
      }

      // Clamping comes before rescaling, so the bounds apply to the raw prediction, not the scaled
      // one.
      if ( d < min ) {
        d = min;
      } else if ( d > max ) {
        d = max;
      }
      d *= rescaleFactor;
      d += rescaleConstant;
      
      if (castInteger != null) {
        switch (castInteger) {
          case Ceiling: d = Math.ceil( d ); break;
          case Floor: d = Math.floor( d ); break;
          // Math.round returns a long, which is widened back to double here.
          case Round: d = Math.round( d ); break;
          default: break;
        }
      }
        
      return new RealVal( d );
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

  public void setTarget( String target ) {
    this.target = target;
  }

  public double getMin() {
    return min;
  }

  public void setMin( double min ) {
    this.min = min;
  }

  public double getMax() {
    return max;
  }

  public void setMax( double max ) {
    this.max = max;
  }

  public double getRescaleConstant() {
    return rescaleConstant;
  }

  public void setRescaleConstant( double rescaleConstant ) {
    this.rescaleConstant = rescaleConstant;
  }

  public double getRescaleFactor() {
    return rescaleFactor;
  }

  public void setRescaleFactor( double rescaleFactor ) {
    this.rescaleFactor = rescaleFactor;
  }

  @Override
  public DataVal getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue( DataVal defaultValue ) {
    this.defaultValue = defaultValue;
  }

  public CastInteger getCastInteger() {
    return castInteger;
  }

  public void setCastInteger( CastInteger castInteger ) {
    this.castInteger = castInteger;
  }

}
