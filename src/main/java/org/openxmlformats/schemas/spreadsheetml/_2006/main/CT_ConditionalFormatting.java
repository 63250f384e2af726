/*
 * Groups one conditional formatting block: an optional pivot flag, an ordered list of sqref
 * strings, an ordered list of rule entries and an optional extension-list reference. The two lists
 * are independent ArrayLists that share one pattern of add, indexed get and set, bulk replace,
 * remove and live iteration, and nothing here links a sqref position to a rule position.
 * Validation of the whole object is handed to a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_ConditionalFormatting
  implements Serializable
{
  /**
   * deletePivot clears only _has_pivot and leaves the stored value, so after setPivot(true) and
   * then deletePivot, isPivot still returns true while hasPivot returns false.
   */
  private boolean _pivot = false;
  private boolean _has_pivot;
  /**
   * Sqref entries are plain strings; the list accepts any string, including null or duplicates,
   * without parsing it.
   */
  private List _sqrefList = new ArrayList();

  private List _cfRuleList = new ArrayList();
  private CT_ConditionalFormattingExtLst _CT_ConditionalFormattingExtLst;

  public void addCfRule(CfRule vCfRule)
    throws IndexOutOfBoundsException
  {
    this._cfRuleList.add(vCfRule);
  }

  public void addCfRule(int index, CfRule vCfRule)
    throws IndexOutOfBoundsException
  {
    // The index may range over 0..size inclusive, where size appends; outside that range ArrayList
    // throws IndexOutOfBoundsException.
    this._cfRuleList.add(index, vCfRule);
  }

  public void addSqref(String vSqref)
    throws IndexOutOfBoundsException
  {
    this._sqrefList.add(vSqref);
  }

  public void addSqref(int index, String vSqref)
    throws IndexOutOfBoundsException
  {
    this._sqrefList.add(index, vSqref);
  }

  public void deletePivot()
  {
    this._has_pivot = false;
  }

  public Enumeration enumerateCfRule()
  {
    return Collections.enumeration(this._cfRuleList);
  }

  public Enumeration enumerateSqref()
  {
    return Collections.enumeration(this._sqrefList);
  }

  public CT_ConditionalFormattingExtLst getCT_ConditionalFormattingExtLst()
  {
    return this._CT_ConditionalFormattingExtLst;
  }

  public CfRule getCfRule(int index)
    throws IndexOutOfBoundsException
  {
    // Reading needs 0 <= index < size: with 2 rules, index 2 fails and the message reports range
    // [0..1].
    if ((index < 0) || (index >= this._cfRuleList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("getCfRule: Index value '").append(index).append("' not in range [0..").append(this._cfRuleList.size() - 1).append("]").toString());
    }

    return (CfRule)this._cfRuleList.get(index);
  }

  public CfRule[] getCfRule()
  {
    CfRule[] array = new CfRule[0];
    return (CfRule[])(CfRule[])this._cfRuleList.toArray(array);
  }

  public int getCfRuleCount()
  {
    return this._cfRuleList.size();
  }

  /**
   * Reads the same field as isPivot, so the two getters return the same value.
   */
  public boolean getPivot()
  {
    return this._pivot;
  }

  public String getSqref(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= this._sqrefList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("getSqref: Index value '").append(index).append("' not in range [0..").append(this._sqrefList.size() - 1).append("]").toString());
    }

    return ((String)this._sqrefList.get(index));
  }

  public String[] getSqref()
  {
    String[] array = new String[0];
    // Returns a new String array sized to the list, so edits to the array do not reach the stored
    // sqrefs.
    return ((String[])(String[])this._sqrefList.toArray(array));
  }

  public int getSqrefCount()
  {
    return this._sqrefList.size();
  }

  public boolean hasPivot()
  {
    return this._has_pivot;
  }

  public boolean isPivot()
  {
    return this._pivot;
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

  public Iterator iterateCfRule()
  {
    return this._cfRuleList.iterator();
  }

  public Iterator iterateSqref()
  {
    return this._sqrefList.iterator();
  }

  public void removeAllCfRule()
  {
    this._cfRuleList.clear();
  }

  public void removeAllSqref()
  {
    this._sqrefList.clear();
  }

  public boolean removeCfRule(CfRule vCfRule)
  {
    boolean removed = this._cfRuleList.remove(vCfRule);
    return removed;
  }

  public CfRule removeCfRuleAt(int index)
  {
    Object obj = this._cfRuleList.remove(index);
    return (CfRule)obj;
  }

  public boolean removeSqref(String vSqref)
  {
    // Matches by String.equals and removes only the first equal entry.
    boolean removed = this._sqrefList.remove(vSqref);
    return removed;
  }

  public String removeSqrefAt(int index)
  {
    // ArrayList itself rejects a bad position; the sqrefs after the removed one shift down one
    // place.
    Object obj = this._sqrefList.remove(index);
    return ((String)obj);
  }

  public void setCT_ConditionalFormattingExtLst(CT_ConditionalFormattingExtLst CT_ConditionalFormattingExtLst)
  {
    this._CT_ConditionalFormattingExtLst = CT_ConditionalFormattingExtLst;
  }

  public void setCfRule(int index, CfRule vCfRule)
    throws IndexOutOfBoundsException
  {
    // set only replaces an existing rule; extending the list needs addCfRule.
    if ((index < 0) || (index >= this._cfRuleList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("setCfRule: Index value '").append(index).append("' not in range [0..").append(this._cfRuleList.size() - 1).append("]").toString());
    }

    this._cfRuleList.set(index, vCfRule);
  }

  public void setCfRule(CfRule[] vCfRuleArray)
  {
    // The list is cleared before the array is read, so a null argument leaves no rules and then
    // throws NullPointerException.
    this._cfRuleList.clear();

    for (int i = 0; i < vCfRuleArray.length; ++i)
      this._cfRuleList.add(vCfRuleArray[i]);
  }

  public void setPivot(boolean pivot)
  {
    this._pivot = pivot;
    this._has_pivot = true;
  }

  public void setSqref(int index, String vSqref)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= this._sqrefList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("setSqref: Index value '").append(index).append("' not in range [0..").append(this._sqrefList.size() - 1).append("]").toString());
    }

    this._sqrefList.set(index, vSqref);
  }

  public void setSqref(String[] vSqrefArray)
  {
    // Same replacement order as setCfRule: the list is cleared, then the elements, including
    // nulls, are copied in array order.
    this._sqrefList.clear();

    for (int i = 0; i < vSqrefArray.length; ++i)
      this._sqrefList.add(vSqrefArray[i]);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
