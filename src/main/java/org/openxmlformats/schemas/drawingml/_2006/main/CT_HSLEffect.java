/*
 * Holds hue, saturation and luminance values for an HSL effect. Each value is an int that starts
 * at 0 with a has flag, which only its setter raises. The delete methods lower the flag without
 * resetting the value, so a getter called after a delete returns the last value set. isValid
 * reports Castor validation as a boolean instead of throwing.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_HSLEffect implements Serializable {
  private int _hue = 0;
  private boolean _has_hue;
  private int _sat = 0;
  private boolean _has_sat;
  private int _lum = 0;
  private boolean _has_lum;

  public int getHue() {
    return _hue;
  }

  public void setHue(int hue) {
    _hue = hue;
    _has_hue = true;
  }

  public int getSat() {
    return _sat;
  }

  public void setSat(int sat) {
    _sat = sat;
    _has_sat = true;
  }

  public int getLum() {
    return _lum;
  }

  public void setLum(int lum) {
    _lum = lum;
    _has_lum = true;
  }

  public boolean hasHue() {
    return _has_hue;
  }

  public void deleteHue() {
    _has_hue = false;
  }

  public boolean hasSat() {
    return _has_sat;
  }

  public void deleteSat() {
    _has_sat = false;
  }

  public boolean hasLum() {
    return _has_lum;
  }

  public void deleteLum() {
    _has_lum = false;
  }

  public boolean isValid() {
    try {
      validate();
    } catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  public void validate() throws ValidationException {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
