/*
 * Models a defined name: its text content, a name, several optional descriptive strings, and a set
 * of optional flags and numeric ids, with Castor validation. The long and boolean attributes pair
 * a value with a presence flag, so an explicit false or 0 can be told apart from an attribute
 * never set. Setters raise the flag, delete methods lower it and leave the value, and has methods
 * report it. String attributes have no flag and report whatever reference was last stored.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_DefinedName
implements Serializable
{
  /**
   * Content starts non-null and the constructor sets it again through setContent, so a fresh
   * object returns a string rather than null from getContent.
   */
  private String _content = "";
  private String _name;
  private String _comment;
  private String _customMenu;
  private String _description;
  private String _help;
  private String _statusBar;
  /**
   * localSheetId and functionGroupId default to 0 with their flags false; check hasLocalSheetId
   * before treating 0 as a set value.
   */
  private long _localSheetId;
  private boolean _has_localSheetId;
  /**
   * Boolean attributes start false with their flags false, so getHidden returns false both for a
   * name never marked and for one set to false. Only hasHidden separates the cases:
   * setHidden(false) leaves getHidden false but hasHidden true.
   */
  private boolean _hidden = false;
  private boolean _has_hidden;
  private boolean _function = false;
  private boolean _has_function;
  private boolean _vbProcedure = false;
  private boolean _has_vbProcedure;
  private boolean _xlm = false;
  private boolean _has_xlm;
  private long _functionGroupId;
  private boolean _has_functionGroupId;
  private String _shortcutKey;
  private boolean _publishToServer = false;
  private boolean _has_publishToServer;
  private boolean _workbookParameter = false;
  private boolean _has_workbookParameter;
  
  public CT_DefinedName()
  {
    setContent("");
  }
  
  /**
   * Only the flag is cleared: after setFunction(true) then deleteFunction(), getFunction still
   * returns true while hasFunction is false.
   */
  public void deleteFunction()
  {
    _has_function = false;
  }
  
  public void deleteFunctionGroupId()
  {
    _has_functionGroupId = false;
  }
  
  public void deleteHidden()
  {
    _has_hidden = false;
  }
  
  public void deleteLocalSheetId()
  {
    _has_localSheetId = false;
  }
  
  public void deletePublishToServer()
  {
    _has_publishToServer = false;
  }
  
  public void deleteVbProcedure()
  {
    _has_vbProcedure = false;
  }
  
  public void deleteWorkbookParameter()
  {
    _has_workbookParameter = false;
  }
  
  public void deleteXlm()
  {
    _has_xlm = false;
  }
  
  public String getComment()
  {
    return _comment;
  }
  
  public String getContent()
  {
    return _content;
  }
  
  public String getCustomMenu()
  {
    return _customMenu;
  }
  
  public String getDescription()
  {
    return _description;
  }
  
  public boolean getFunction()
  {
    return _function;
  }
  
  public long getFunctionGroupId()
  {
    return _functionGroupId;
  }
  
  public String getHelp()
  {
    return _help;
  }
  
  public boolean getHidden()
  {
    return _hidden;
  }
  
  public long getLocalSheetId()
  {
    return _localSheetId;
  }
  
  public String getName()
  {
    return _name;
  }
  
  public boolean getPublishToServer()
  {
    return _publishToServer;
  }
  
  public String getShortcutKey()
  {
    return _shortcutKey;
  }
  
  public String getStatusBar()
  {
    return _statusBar;
  }
  
  public boolean getVbProcedure()
  {
    return _vbProcedure;
  }
  
  public boolean getWorkbookParameter()
  {
    return _workbookParameter;
  }
  
  public boolean getXlm()
  {
    return _xlm;
  }
  
  public boolean hasFunction()
  {
    return _has_function;
  }
  
  public boolean hasFunctionGroupId()
  {
    return _has_functionGroupId;
  }
  
  public boolean hasHidden()
  {
    return _has_hidden;
  }
  
  public boolean hasLocalSheetId()
  {
    return _has_localSheetId;
  }
  
  public boolean hasPublishToServer()
  {
    return _has_publishToServer;
  }
  
  public boolean hasVbProcedure()
  {
    return _has_vbProcedure;
  }
  
  public boolean hasWorkbookParameter()
  {
    return _has_workbookParameter;
  }
  
  public boolean hasXlm()
  {
    return _has_xlm;
  }
  
  /**
   * isX and getX read the same field for each boolean attribute here, so either form gives the
   * same answer.
   */
  public boolean isFunction()
  {
    return _function;
  }
  
  public boolean isHidden()
  {
    return _hidden;
  }
  
  public boolean isPublishToServer()
  {
    return _publishToServer;
  }
  
  /**
   * Returns false instead of throwing when validate fails.
   */
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }
  
  public boolean isVbProcedure()
  {
    return _vbProcedure;
  }
  
  public boolean isWorkbookParameter()
  {
    return _workbookParameter;
  }
  
  public boolean isXlm()
  {
    return _xlm;
  }
  
  public void setComment(String comment)
  {
    _comment = comment;
  }
  
  public void setContent(String content)
  {
    _content = content;
  }
  
  public void setCustomMenu(String customMenu)
  {
    _customMenu = customMenu;
  }
  
  public void setDescription(String description)
  {
    _description = description;
  }
  
  public void setFunction(boolean function)
  {
    _function = function;
    _has_function = true;
  }
  
  /**
   * Stores any long, negative included; the setter does no range check.
   */
  public void setFunctionGroupId(long functionGroupId)
  {
    _functionGroupId = functionGroupId;
    _has_functionGroupId = true;
  }
  
  public void setHelp(String help)
  {
    _help = help;
  }
  
  public void setHidden(boolean hidden)
  {
    _hidden = hidden;
    _has_hidden = true;
  }
  
  public void setLocalSheetId(long localSheetId)
  {
    _localSheetId = localSheetId;
    _has_localSheetId = true;
  }
  
  /**
   * No presence flag is kept for the name or the other strings; a null argument is stored as
   * given.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  public void setPublishToServer(boolean publishToServer)
  {
    _publishToServer = publishToServer;
    _has_publishToServer = true;
  }
  
  public void setShortcutKey(String shortcutKey)
  {
    _shortcutKey = shortcutKey;
  }
  
  public void setStatusBar(String statusBar)
  {
    _statusBar = statusBar;
  }
  
  public void setVbProcedure(boolean vbProcedure)
  {
    _vbProcedure = vbProcedure;
    _has_vbProcedure = true;
  }
  
  public void setWorkbookParameter(boolean workbookParameter)
  {
    _workbookParameter = workbookParameter;
    _has_workbookParameter = true;
  }
  
  public void setXlm(boolean xlm)
  {
    _xlm = xlm;
    _has_xlm = true;
  }
  
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
