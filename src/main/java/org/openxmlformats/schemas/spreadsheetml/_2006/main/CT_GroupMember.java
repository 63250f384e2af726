/*
 * Describes one group member for Castor binding: a unique name with no presence flag and a boolean
 * group attribute with a has-flag. The group value starts false. setGroup marks it present, while
 * deleteGroup clears only the flag. getGroup and isGroup read the same field.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_GroupMember
  implements Serializable
{
  private String _uniqueName;
  private boolean _group;
  private boolean _has_group;

  public CT_GroupMember()
  {
    _group = false;
  }

  public void deleteGroup()
  {
    _has_group = false;
  }

  public boolean getGroup()
  {
    return _group;
  }

  public String getUniqueName()
  {
    return _uniqueName;
  }

  public boolean hasGroup()
  {
    return _has_group;
  }

  public boolean isGroup()
  {
    return _group;
  }

  /**
   * Turns a ValidationException from validate into false; other exceptions pass through.
   */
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

  public void setGroup(boolean group)
  {
    _group = group;
    _has_group = true;
  }

  public void setUniqueName(String uniqueName)
  {
    _uniqueName = uniqueName;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GroupMember)this);
  }
}
