/*
 * Holds an HSL color: hue, saturation and luminance ints with has flags, plus an ordered list of
 * color transforms. Setters raise the has flag and deletes lower only the flag, as in the other
 * beans here. The list can be read by index, as a copied array, or through an Enumeration or
 * Iterator over the live list, and it can be replaced whole from an array. Validation is delegated
 * to Castor's Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_HslColor implements Serializable {
  private int _hue;
  private boolean _has_hue;
  private int _sat;
  private boolean _has_sat;
  private int _lum;
  private boolean _has_lum;
  /**
   * Keeps insertion order and allows duplicates, so the same transform object may appear more than
   * once.
   */
  private List _EG_ColorTransformList = new ArrayList<>();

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

  public boolean hasSat() {
    return _has_sat;
  }

  public boolean hasLum() {
    return _has_lum;
  }

  public void deleteHue() {
    _has_hue = false;
  }

  public void deleteSat() {
    _has_sat = false;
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

  public void addEG_ColorTransform(
      EG_ColorTransform vEG_ColorTransform) throws IndexOutOfBoundsException {
    _EG_ColorTransformList.add(vEG_ColorTransform);
  }

  public void addEG_ColorTransform(
      int index,
      EG_ColorTransform vEG_ColorTransform) throws IndexOutOfBoundsException {
    // Inserts before the element at index and shifts the rest up. An index equal to the count
    // appends, and anything outside 0..count makes ArrayList throw.
    _EG_ColorTransformList.add(index, vEG_ColorTransform);
  }

  public Enumeration enumerateEG_ColorTransform() {
    return Collections.enumeration(_EG_ColorTransformList);
  }

  public EG_ColorTransform getEG_ColorTransform(
      int index) throws IndexOutOfBoundsException {
    if (index >= 0 && index < _EG_ColorTransformList.size()) {
      return (EG_ColorTransform) _EG_ColorTransformList.get(index);
    }
    // For an empty list the message shows the range as [0..-1], because the upper bound is
    // computed as size minus one.
    throw new IndexOutOfBoundsException("getEG_ColorTransform: Index value '"
        + index + "' not in range [0.." + (_EG_ColorTransformList.size() - 1)
        + "]");
  }

  public EG_ColorTransform[] getEG_ColorTransform() {
    // The zero-length array only fixes the element type; toArray allocates a new array of the
    // list's size, so changing the array leaves the list alone, though its elements are the same
    // objects.
    EG_ColorTransform[] array = new EG_ColorTransform[0];
    return (EG_ColorTransform[]) _EG_ColorTransformList.toArray(array);
  }

  public int getEG_ColorTransformCount() {
    return _EG_ColorTransformList.size();
  }

  /**
   * Iterates the live list, so adding or removing through other methods during iteration makes the
   * iterator fail on its next step.
   */
  public Iterator iterateEG_ColorTransform() {
    return _EG_ColorTransformList.iterator();
  }

  public void removeAllEG_ColorTransform() {
    _EG_ColorTransformList.clear();
  }

  public boolean removeEG_ColorTransform(
      EG_ColorTransform vEG_ColorTransform) {
    return _EG_ColorTransformList.remove(vEG_ColorTransform);
  }

  public EG_ColorTransform removeEG_ColorTransformAt(int index) {
    return (EG_ColorTransform) _EG_ColorTransformList.remove(index);
  }

  public void setEG_ColorTransform(
      int index,
      EG_ColorTransform vEG_ColorTransform) throws IndexOutOfBoundsException {
    if (index >= 0 && index < _EG_ColorTransformList.size()) {
      _EG_ColorTransformList.set(index, vEG_ColorTransform);
      return;
    }
    throw new IndexOutOfBoundsException("setEG_ColorTransform: Index value '"
        + index + "' not in range [0.." + (_EG_ColorTransformList.size() - 1)
        + "]");
  }

  public void setEG_ColorTransform(
      EG_ColorTransform[] vEG_ColorTransformArray) {
    // The list is cleared before the array is read, so a null array leaves the list empty when its
    // length access throws NullPointerException.
    _EG_ColorTransformList.clear();
    for (int i = 0; i < vEG_ColorTransformArray.length; i++) {
      _EG_ColorTransformList.add(vEG_ColorTransformArray[i]);
    }
  }
}
