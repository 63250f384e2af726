/*
 * Holds an inner shadow's blur radius and distance as longs, its direction as an int, and an
 * optional color choice. Each numeric field starts at 0 with a has flag that its setter raises and
 * its delete method lowers without resetting the value. The color choice has no flag and is null
 * until set. isValid turns a Castor ValidationException from validate into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_InnerShadowEffect implements Serializable {
  private long _blurRad = 0L;
  private boolean _has_blurRad;
  private long _dist = 0L;
  private boolean _has_dist;
  private int _dir = 0;
  private boolean _has_dir;
  /**
   * Unlike the numeric fields, this has no has flag, so null is the only sign that no color was
   * chosen.
   */
  private EG_ColorChoice _EG_ColorChoice;

  public long getBlurRad() {
    return _blurRad;
  }

  public void setBlurRad(long blurRad) {
    _blurRad = blurRad;
    _has_blurRad = true;
  }

  public long getDist() {
    return _dist;
  }

  public void setDist(long dist) {
    _dist = dist;
    _has_dist = true;
  }

  public int getDir() {
    return _dir;
  }

  public void setDir(int dir) {
    _dir = dir;
    _has_dir = true;
  }

  public EG_ColorChoice getEG_ColorChoice() {
    return _EG_ColorChoice;
  }

  public void setEG_ColorChoice(EG_ColorChoice choice) {
    _EG_ColorChoice = choice;
  }

  public boolean hasBlurRad() {
    return _has_blurRad;
  }

  public void deleteBlurRad() {
    _has_blurRad = false;
  }

  public boolean hasDist() {
    return _has_dist;
  }

  public void deleteDist() {
    _has_dist = false;
  }

  public boolean hasDir() {
    return _has_dir;
  }

  public void deleteDir() {
    _has_dir = false;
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
