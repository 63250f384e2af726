/*
 * Holds the settings of one conditional format entry: a scope and a type that start at the
 * "selection" and "none" values, an optional priority with a presence flag, and optional
 * pivot-area and extension-list references. Validation is handed to a Castor Validator, and
 * isValid reports its outcome as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Scope;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Type;

public abstract class CT_ConditionalFormat
  implements Serializable
{
  private ST_Scope _scope = ST_Scope.valueOf("selection");
  private ST_Type _type = ST_Type.valueOf("none");
  /**
   * Priority is optional, and a primitive long cannot be null, so _has_priority records whether it
   * was set. deletePriority clears only the flag, so getPriority still returns the last value
   * stored.
   */
  private long _priority;
  private boolean _has_priority;
  private PivotAreas _pivotAreas;
  private CT_ConditionalFormatExtLst _CT_ConditionalFormatExtLst;

  public CT_ConditionalFormat()
  {
    setScope(ST_Scope.valueOf("selection"));
    setType(ST_Type.valueOf("none"));
  }

  public void deletePriority()
  {
    this._has_priority = false;
  }

  public CT_ConditionalFormatExtLst getCT_ConditionalFormatExtLst()
  {
    return this._CT_ConditionalFormatExtLst;
  }

  public PivotAreas getPivotAreas()
  {
    return this._pivotAreas;
  }

  public long getPriority()
  {
    return this._priority;
  }

  public ST_Scope getScope()
  {
    return this._scope;
  }

  public ST_Type getType()
  {
    return this._type;
  }

  public boolean hasPriority()
  {
    return this._has_priority;
  }

  /**
   * Only ValidationException becomes false; any other exception thrown during validation
   * propagates to the caller.
   */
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

  public void setCT_ConditionalFormatExtLst(CT_ConditionalFormatExtLst CT_ConditionalFormatExtLst)
  {
    this._CT_ConditionalFormatExtLst = CT_ConditionalFormatExtLst;
  }

  public void setPivotAreas(PivotAreas pivotAreas)
  {
    this._pivotAreas = pivotAreas;
  }

  public void setPriority(long priority)
  {
    this._priority = priority;
    this._has_priority = true;
  }

  public void setScope(ST_Scope scope)
  {
    this._scope = scope;
  }

  public void setType(ST_Type type)
  {
    this._type = type;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
