/*
 * Holds a group shape's black-and-white mode plus five optional child parts: a transform, fill
 * properties, effect properties, a 3D scene and an extension list. Every member is a plain
 * reference with no default, so each getter returns null until its setter runs, and passing null
 * to a setter drops that part. There are no has flags here, so presence is read only from whether
 * a reference is null. validate hands the whole object to Castor's Validator, and isValid turns
 * its exception into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlackWhiteMode;

public abstract class CT_GroupShapeProperties implements Serializable {
  private ST_BlackWhiteMode _bwMode;
  private CT_GroupShapePropertiesXfrm _CT_GroupShapePropertiesXfrm;
  private EG_FillProperties _EG_FillProperties;
  private EG_EffectProperties _EG_EffectProperties;
  private CT_GroupShapePropertiesScene3d _CT_GroupShapePropertiesScene3d;
  private CT_GroupShapePropertiesExtLst _CT_GroupShapePropertiesExtLst;

  public ST_BlackWhiteMode getBwMode() {
    return _bwMode;
  }

  public void setBwMode(ST_BlackWhiteMode mode) {
    _bwMode = mode;
  }

  public CT_GroupShapePropertiesXfrm getCT_GroupShapePropertiesXfrm() {
    return _CT_GroupShapePropertiesXfrm;
  }

  public void setCT_GroupShapePropertiesXfrm(
      CT_GroupShapePropertiesXfrm xfrm) {
    _CT_GroupShapePropertiesXfrm = xfrm;
  }

  public EG_FillProperties getEG_FillProperties() {
    return _EG_FillProperties;
  }

  public void setEG_FillProperties(EG_FillProperties properties) {
    _EG_FillProperties = properties;
  }

  public EG_EffectProperties getEG_EffectProperties() {
    return _EG_EffectProperties;
  }

  public void setEG_EffectProperties(EG_EffectProperties properties) {
    _EG_EffectProperties = properties;
  }

  public CT_GroupShapePropertiesScene3d getCT_GroupShapePropertiesScene3d() {
    return _CT_GroupShapePropertiesScene3d;
  }

  public void setCT_GroupShapePropertiesScene3d(
      CT_GroupShapePropertiesScene3d scene3d) {
    _CT_GroupShapePropertiesScene3d = scene3d;
  }

  public CT_GroupShapePropertiesExtLst getCT_GroupShapePropertiesExtLst() {
    return _CT_GroupShapePropertiesExtLst;
  }

  public void setCT_GroupShapePropertiesExtLst(
      CT_GroupShapePropertiesExtLst extLst) {
    _CT_GroupShapePropertiesExtLst = extLst;
  }

  public boolean isValid() {
    try {
      validate();
    } catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  /**
   * A new Validator is built on each call, so no validation state carries over from one call to
   * the next.
   */
  public void validate() throws ValidationException {
    Validator validator = new Validator();
    validator.validate(this);
  }

}
