/*
 * Keeps an optional count beside an ordered list of Set entries, and lets Castor's Validator check
 * the object. The count is stored as given and is never compared with or updated from the list
 * size. Index-checked get and set methods throw with a range message. The add and remove-at
 * methods rely on ArrayList's own bounds checks.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_Sets implements java.io.Serializable
{
   /**
    * Set through setCount, which also raises _has_count. deleteCount lowers only the flag and
    * leaves this value in place.
    */
   private long _count;
   // field flag
   private boolean _has_count;
   private java.util.List _setList;

   public CT_Sets()
   {
      _setList = new java.util.ArrayList();
   }

   public void addSet(Set vSet) throws java.lang.IndexOutOfBoundsException
   {
      _setList.add(vSet);
   }

   public void addSet(int index, Set vSet) throws java.lang.IndexOutOfBoundsException
   {
      // Accepts indexes from 0 to the current size inclusive. An index equal to the size adds at
      // the end.
      _setList.add(index, vSet);
   }

   public void deleteCount()
   {
      _has_count = false;
   }

   public java.util.Enumeration enumerateSet()
   {
      return java.util.Collections.enumeration(_setList);
   }

   public long getCount()
   {
      return _count;
   }

   public Set getSet(int index) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _setList.size())
      {
         return (Set) _setList.get(index);
      }
      else
      {
         // For example, with two sets, getSet(2) fails with "getSet: Index value '2' not in range
         // [0..1]".
         throw new IndexOutOfBoundsException("getSet: Index value '" + index + "' not in range [0.." + (_setList.size() - 1) + "]");
      }
   }

   public Set[] getSet()
   {
      Set[] array = new Set[0];
      // A zero-length array makes toArray build a new Set[] sized to the list, so changing the
      // returned array does not change the list.
      return (Set[]) _setList.toArray(array);
   }

   public int getSetCount()
   {
      return _setList.size();
   }

   public boolean hasCount()
   {
      return _has_count;
   }

   public boolean isValid()
   {
      try
      {
         validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex)
      {
         // Only ValidationException becomes false. Any other exception thrown by validate still
         // reaches the caller.
         return false;
      }
      return true;
   }

   public java.util.Iterator iterateSet()
   {
      // The ArrayList iterator is fail-fast. Adding or removing through this class while iterating
      // makes the next call throw ConcurrentModificationException.
      return _setList.iterator();
   }

   public void removeAllSet()
   {
      _setList.clear();
   }

   public boolean removeSet(Set vSet)
   {
      return _setList.remove(vSet);
   }

   public Set removeSetAt(int index)
   {
      return (Set) _setList.remove(index);
   }

   public void setCount(long vCount)
   {
      this._count = vCount;
      this._has_count = true;
   }

   public void setSet(int index, Set vSet) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _setList.size())
      {
         _setList.set(index, vSet);
      }
      else
      {
         throw new IndexOutOfBoundsException("setSet: Index value '" + index + "' not in range [0.." + (_setList.size() - 1) + "]");
      }
   }

   public void setSet(Set[] setArray)
   {
      // The old sets are dropped first, then the array elements are appended in array order.
      _setList.clear();
      for (int i = 0; i < setArray.length; i++)
      {
         _setList.add(setArray[i]);
      }
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
