/*
 * Pairs an optional position with a CT_GradientStopColor child for Castor binding. The position
 * has a has-flag, which setPosition sets and deletePosition clears. The colour has no flag, so
 * null means absent. validate passes the object to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_GradientStop
  implements Serializable
{
  private double _position;
  private boolean _has_position;
  private CT_GradientStopColor _CT_GradientStopColor;

  /**
   * Clears only the flag; getPosition still returns the old value, or 0.0 if it was never set.
   */
  public void deletePosition()
  {
    _has_position = false;
  }

  public CT_GradientStopColor getCT_GradientStopColor()
  {
    return _CT_GradientStopColor;
  }

  public double getPosition()
  {
    return _position;
  }

  public boolean hasPosition()
  {
    return _has_position;
  }

  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException e) {
      return false;
    }
    return true;
  }

  public void setCT_GradientStopColor(CT_GradientStopColor color)
  {
    _CT_GradientStopColor = color;
  }

  public void setPosition(double position)
  {
    _position = position;
    _has_position = true;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GradientStop)this);
  }
}
