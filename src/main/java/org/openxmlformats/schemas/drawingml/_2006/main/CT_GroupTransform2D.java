/*
 * Holds a group transform: a rotation and two flip flags, each with a has flag, plus references to
 * the offset and extent of the group and of its children. Setting rot, flipH or flipV raises the
 * matching has flag, and the delete methods lower only that flag, leaving the stored value in
 * place. The four child references have no flags and are null until set. Validation is delegated
 * to Castor's Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_GroupTransform2D implements Serializable {
  /**
   * Starts at 0 with _has_rot false, so getRot returns 0 both for a rotation never set and for one
   * explicitly set to 0; hasRot tells the two apart.
   */
  private int _rot = 0;
  private boolean _has_rot;
  private boolean _flipH = false;
  private boolean _has_flipH;
  private boolean _flipV = false;
  private boolean _has_flipV;
  private CT_GroupTransform2DOff _CT_GroupTransform2DOff;
  private CT_GroupTransform2DExt _CT_GroupTransform2DExt;
  private ChOff _chOff;
  private ChExt _chExt;

  public boolean getFlipH() {
    return _flipH;
  }

  public void setFlipH(boolean flip) {
    _flipH = flip;
    _has_flipH = true;
  }

  public boolean getFlipV() {
    return _flipV;
  }

  public void setFlipV(boolean flip) {
    _flipV = flip;
    _has_flipV = true;
  }

  public int getRot() {
    return _rot;
  }

  public void setRot(int rot) {
    _rot = rot;
    _has_rot = true;
  }

  public CT_GroupTransform2DOff getCT_GroupTransform2DOff() {
    return _CT_GroupTransform2DOff;
  }

  public void setCT_GroupTransform2DOff(CT_GroupTransform2DOff off) {
    _CT_GroupTransform2DOff = off;
  }

  public CT_GroupTransform2DExt getCT_GroupTransform2DExt() {
    return _CT_GroupTransform2DExt;
  }

  public void setCT_GroupTransform2DExt(CT_GroupTransform2DExt ext) {
    _CT_GroupTransform2DExt = ext;
  }

  public ChOff getChOff() {
    return _chOff;
  }

  public void setChOff(ChOff off) {
    _chOff = off;
  }

  public ChExt getChExt() {
    return _chExt;
  }

  public void setChExt(ChExt ext) {
    _chExt = ext;
  }

  public boolean isFlipH() {
    return _flipH;
  }

  public boolean hasFlipH() {
    return _has_flipH;
  }

  /**
   * After setFlipH(true) and then deleteFlipH(), hasFlipH is false, but getFlipH and isFlipH still
   * return true.
   */
  public void deleteFlipH() {
    _has_flipH = false;
  }

  public boolean isFlipV() {
    return _flipV;
  }

  public boolean hasFlipV() {
    return _has_flipV;
  }

  public void deleteFlipV() {
    _has_flipV = false;
  }

  public boolean hasRot() {
    return _has_rot;
  }

  public void deleteRot() {
    _has_rot = false;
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
