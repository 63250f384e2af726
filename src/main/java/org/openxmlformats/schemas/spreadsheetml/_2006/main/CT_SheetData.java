/*
 * Keeps the rows of a sheet as an ordered list of Row objects and checks the object through
 * Castor's Validator. Rows stay in the order they were added or placed. Nothing here sorts them or
 * checks them for duplicates. Index-checked get and set throw with a range message, while add-at
 * and remove-at rely on ArrayList's own bounds checks.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_SheetData implements java.io.Serializable
{
   private java.util.List _rowList;

   public CT_SheetData()
   {
      _rowList = new java.util.ArrayList();
   }

   public void addRow(Row vRow) throws java.lang.IndexOutOfBoundsException
   {
      _rowList.add(vRow);
   }

   public void addRow(int index, Row vRow) throws java.lang.IndexOutOfBoundsException
   {
      // The index may be 0 through the current row count. The count itself appends, and later rows
      // shift up by one.
      _rowList.add(index, vRow);
   }

   public java.util.Enumeration enumerateRow()
   {
      return java.util.Collections.enumeration(_rowList);
   }

   public Row getRow(int index) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _rowList.size())
      {
         return (Row) _rowList.get(index);
      }
      else
      {
         // For example, with no rows, getRow(0) throws "getRow: Index value '0' not in range
         // [0..-1]".
         throw new IndexOutOfBoundsException("getRow: Index value '" + index + "' not in range [0.." + (_rowList.size() - 1) + "]");
      }
   }

   public Row[] getRow()
   {
      Row[] array = new Row[0];
      // Returns a new Row[] sized to the list, so reordering the array does not reorder the
      // sheet's rows.
      return (Row[]) _rowList.toArray(array);
   }

   public int getRowCount()
   {
      return _rowList.size();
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

   public java.util.Iterator iterateRow()
   {
      return _rowList.iterator();
   }

   public void removeAllRow()
   {
      _rowList.clear();
   }

   public boolean removeRow(Row vRow)
   {
      // Removes the first row equal to the argument by Row's equals and shifts later rows down.
      // Returns false if none matches.
      return _rowList.remove(vRow);
   }

   public Row removeRowAt(int index)
   {
      // Without its own range check, an invalid index surfaces as ArrayList's
      // IndexOutOfBoundsException.
      return (Row) _rowList.remove(index);
   }

   public void setRow(int index, Row vRow) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _rowList.size())
      {
         _rowList.set(index, vRow);
      }
      else
      {
         throw new IndexOutOfBoundsException("setRow: Index value '" + index + "' not in range [0.." + (_rowList.size() - 1) + "]");
      }
   }

   public void setRow(Row[] rowArray)
   {
      // Existing rows are dropped before the array is read, so a null array leaves the sheet empty
      // and throws NullPointerException.
      _rowList.clear();
      for (int i = 0; i < rowArray.length; i++)
      {
         _rowList.add(rowArray[i]);
      }
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
