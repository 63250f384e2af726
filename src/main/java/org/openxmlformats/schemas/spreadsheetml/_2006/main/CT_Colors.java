/*
 * Holds two optional references, one to indexed colors and one to most recently used colors, each
 * null until set. Neither setter checks its argument. Validity is decided by a Castor Validator
 * run over the whole object, and isValid maps a ValidationException to false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_Colors implements Serializable
{
  private IndexedColors _indexedColors;
  private MruColors _mruColors;

  public IndexedColors getIndexedColors()
  {
    return this._indexedColors;
  }

  public MruColors getMruColors()
  {
    return this._mruColors;
  }

  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  public void setIndexedColors(IndexedColors indexedColors)
  {
    this._indexedColors = indexedColors;
  }

  public void setMruColors(MruColors mruColors)
  {
    this._mruColors = mruColors;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
