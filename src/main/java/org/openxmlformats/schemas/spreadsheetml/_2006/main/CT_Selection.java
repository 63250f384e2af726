/*
 * Holds a pane value, an active cell string, an optional active cell id and an ordered list of
 * sqref strings, checked through Castor's Validator. The constructor fills in starting values
 * rather than leaving them empty. The pane is set from ST_Pane.valueOf("topLeft"), the id is set
 * to 0 with its flag raised, and the list gets one "A1" entry. A new object therefore already has
 * one sqref and reports an active cell id as present.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane;

public abstract class CT_Selection implements java.io.Serializable
{
   /**
    * The constructor assigns the same value again through setPane, so both routes give a new
    * object the same starting pane.
    */
   private ST_Pane _pane = ST_Pane.valueOf("topLeft");
   /**
    * Has no default and no flag, so it stays null until setActiveCell runs.
    */
   private java.lang.String _activeCell;
   private long _activeCellId = 0;
   // field flag
   private boolean _has_activeCellId;
   private java.util.List _sqrefList;

   public CT_Selection()
   {
      setPane(ST_Pane.valueOf("topLeft"));
      // Calling the setter rather than relying on the initializer also sets _has_activeCellId. As
      // a result, hasActiveCellId returns true on a freshly built selection.
      setActiveCellId(0);
      _sqrefList = new java.util.ArrayList();
      // The list starts with one entry. getSqrefCount is 1 on a new object, and addSqref("B2")
      // makes the list "A1", "B2". Only setSqref(array) or removeAllSqref drops the starting
      // entry.
      _sqrefList.add("A1");
   }

   public void addSqref(java.lang.String vSqref) throws java.lang.IndexOutOfBoundsException
   {
      _sqrefList.add(vSqref);
   }

   public void addSqref(int index, java.lang.String vSqref) throws java.lang.IndexOutOfBoundsException
   {
      _sqrefList.add(index, vSqref);
   }

   public void deleteActiveCellId()
   {
      _has_activeCellId = false;
   }

   public java.util.Enumeration enumerateSqref()
   {
      return java.util.Collections.enumeration(_sqrefList);
   }

   public java.lang.String getActiveCell()
   {
      return _activeCell;
   }

   public long getActiveCellId()
   {
      return _activeCellId;
   }

   public ST_Pane getPane()
   {
      return _pane;
   }

   public java.lang.String getSqref(int index) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _sqrefList.size())
      {
         return (String) _sqrefList.get(index);
      }
      else
      {
         // On a new selection, getSqref(1) throws with "getSqref: Index value '1' not in range
         // [0..0]".
         throw new IndexOutOfBoundsException("getSqref: Index value '" + index + "' not in range [0.." + (_sqrefList.size() - 1) + "]");
      }
   }

   public java.lang.String[] getSqref()
   {
      String[] array = new String[0];
      // The zero-length array makes toArray return a new String[] sized to the list, independent
      // of _sqrefList.
      return (String[]) _sqrefList.toArray(array);
   }

   public int getSqrefCount()
   {
      return _sqrefList.size();
   }

   public boolean hasActiveCellId()
   {
      return _has_activeCellId;
   }

   public boolean isValid()
   {
      try
      {
         validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex)
      {
         return false;
      }
      return true;
   }

   public java.util.Iterator iterateSqref()
   {
      return _sqrefList.iterator();
   }

   public void removeAllSqref()
   {
      _sqrefList.clear();
   }

   public boolean removeSqref(java.lang.String vSqref)
   {
      // Removes only the first entry equal to the argument by String.equals. Returns false and
      // leaves the list unchanged when none matches.
      return _sqrefList.remove(vSqref);
   }

   public java.lang.String removeSqrefAt(int index)
   {
      // There is no explicit range check. A bad index throws ArrayList's own
      // IndexOutOfBoundsException.
      return (String) _sqrefList.remove(index);
   }

   public void setActiveCell(java.lang.String vActiveCell)
   {
      this._activeCell = vActiveCell;
   }

   public void setActiveCellId(long vActiveCellId)
   {
      this._activeCellId = vActiveCellId;
      this._has_activeCellId = true;
   }

   public void setPane(ST_Pane vPane)
   {
      // Stores the argument as given, null included. The "topLeft" starting value is not
      // reapplied.
      this._pane = vPane;
   }

   public void setSqref(int index, java.lang.String vSqref) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _sqrefList.size())
      {
         _sqrefList.set(index, vSqref);
      }
      else
      {
         throw new IndexOutOfBoundsException("setSqref: Index value '" + index + "' not in range [0.." + (_sqrefList.size() - 1) + "]");
      }
   }

   public void setSqref(java.lang.String[] sqrefArray)
   {
      // Clearing first also removes the starting "A1". An empty array leaves no sqref at all.
      _sqrefList.clear();
      for (int i = 0; i < sqrefArray.length; i++)
      {
         _sqrefList.add(sqrefArray[i]);
      }
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
