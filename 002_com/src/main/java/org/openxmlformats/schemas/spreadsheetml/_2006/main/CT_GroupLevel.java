/*
 * Stores the attributes and children of one group level for Castor binding: a unique name, a
 * caption, two optional booleans, a Groups child and an ExtLst child. The two booleans carry
 * has-flags, which their setters set and their delete methods clear. The string and child fields
 * have no flag, so null stands for absent. validate hands the object to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_GroupLevel
  implements Serializable
{
  private String _uniqueName;
  private String _caption;
  private boolean _user;
  private boolean _has_user;
  private boolean _customRollUp;
  private boolean _has_customRollUp;
  private Groups _groups;
  private ExtLst _extLst;

  /**
   * Both booleans start false and their has-flags also start false. So getUser() returns false
   * both before any set and after a deleteUser that follows setUser(false).
   */
  public CT_GroupLevel()
  {
    _user = false;

    _customRollUp = false;
  }

  public void deleteCustomRollUp()
  {
    _has_customRollUp = false;
  }

  /**
   * Clears only the flag; the stored boolean keeps whatever setUser last wrote.
   */
  public void deleteUser()
  {
    _has_user = false;
  }

  public String getCaption()
  {
    return _caption;
  }

  public boolean getCustomRollUp()
  {
    return _customRollUp;
  }

  public ExtLst getExtLst()
  {
    return _extLst;
  }

  public Groups getGroups()
  {
    return _groups;
  }

  public String getUniqueName()
  {
    return _uniqueName;
  }

  public boolean getUser()
  {
    return _user;
  }

  public boolean hasCustomRollUp()
  {
    return _has_customRollUp;
  }

  public boolean hasUser()
  {
    return _has_user;
  }

  /**
   * Reads the same field as getCustomRollUp; isUser and getUser pair the same way.
   */
  public boolean isCustomRollUp()
  {
    return _customRollUp;
  }

  public boolean isUser()
  {
    return _user;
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

  public void setCaption(String caption)
  {
    _caption = caption;
  }

  public void setCustomRollUp(boolean customRollUp)
  {
    _customRollUp = customRollUp;
    _has_customRollUp = true;
  }

  public void setExtLst(ExtLst extLst)
  {
    _extLst = extLst;
  }

  public void setGroups(Groups groups)
  {
    _groups = groups;
  }

  public void setUniqueName(String uniqueName)
  {
    _uniqueName = uniqueName;
  }

  public void setUser(boolean user)
  {
    _user = user;
    _has_user = true;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GroupLevel)this);
  }
}
