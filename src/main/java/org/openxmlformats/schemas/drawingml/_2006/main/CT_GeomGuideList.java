/*
 * Keeps an ordered, growable list of Gd elements in one ArrayList. It offers positional and
 * whole-array reads and writes, removal by value or by position, and iteration. Reads and
 * replacements at a single index are bounds-checked here with a descriptive message, while
 * insertions and positional removals rely on ArrayList's own checks. validate runs a Castor
 * Validator over the object, and isValid reports the result as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GeomGuideList implements java.io.Serializable
{

   private java.util.List _gdList = new java.util.ArrayList();

   public CT_GeomGuideList()
   {
   }

   public void addGd(Gd vGd) throws java.lang.IndexOutOfBoundsException
   {
      _gdList.add(vGd);
   }

   public void addGd(int index, Gd vGd) throws java.lang.IndexOutOfBoundsException
   {
      _gdList.add(index, vGd);
   }

   public java.util.Enumeration enumerateGd()
   {
      return java.util.Collections.enumeration(_gdList);
   }

   public Gd getGd(int index) throws java.lang.IndexOutOfBoundsException
   {
      // check bounds for index
      if (index < 0 || index >= _gdList.size())
      {
         // For index -1 on a list with one element the message reads "getGd: Index value '-1' not
         // in range [0..0]".
         throw new IndexOutOfBoundsException("getGd: Index value '" + index + "' not in range [0.." + (_gdList.size() - 1) + "]");
      }

      return (Gd) _gdList.get(index);
   }

   public Gd[] getGd()
   {
      Gd[] array = new Gd[0];
      return (Gd[]) _gdList.toArray(array);
   }

   public int getGdCount()
   {
      return _gdList.size();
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

   public java.util.Iterator iterateGd()
   {
      // The iterator reads the live list, so adding or removing through this object while
      // iterating makes the iterator throw ConcurrentModificationException.
      return _gdList.iterator();
   }

   public void removeAllGd()
   {
      _gdList.clear();
   }

   public boolean removeGd(Gd vGd)
   {
      // List.remove compares with equals and drops only the first matching element, returning
      // false when none matches.
      boolean removed = _gdList.remove(vGd);
      return removed;
   }

   public Gd removeGdAt(int index)
   {
      // ArrayList.remove throws IndexOutOfBoundsException for an index outside 0..size-1 and
      // shifts every later element down by one.
      java.lang.Object obj = _gdList.remove(index);
      return (Gd) obj;
   }

   public void setGd(int index, Gd vGd) throws java.lang.IndexOutOfBoundsException
   {
      // check bounds for index
      if (index < 0 || index >= _gdList.size())
      {
         throw new IndexOutOfBoundsException("setGd: Index value '" + index + "' not in range [0.." + (_gdList.size() - 1) + "]");
      }

      _gdList.set(index, vGd);
   }

   public void setGd(Gd[] vGdArray)
   {
      //-- copy array
      _gdList.clear();

      for (int i = 0; i < vGdArray.length; i++)
      {
         _gdList.add(vGdArray[i]);
      }
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
