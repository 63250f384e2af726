/*
 * Keeps an ordered, growable list of Gs elements in one ArrayList, with methods to add, remove,
 * replace, count, copy out and iterate over it. The single-index getter and setter check bounds
 * themselves and report the valid range in the message. The add and remove methods leave bounds
 * checks to the list. validate runs a Castor Validator over the object, and isValid maps its
 * ValidationException to false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GradientStopList implements java.io.Serializable
{

   private java.util.List _gsList = new java.util.ArrayList();

   public CT_GradientStopList()
   {
   }

   public void addGs(Gs vGs) throws java.lang.IndexOutOfBoundsException
   {
      _gsList.add(vGs);
   }

   public void addGs(int index, Gs vGs) throws java.lang.IndexOutOfBoundsException
   {
      _gsList.add(index, vGs);
   }

   public java.util.Enumeration enumerateGs()
   {
      return java.util.Collections.enumeration(_gsList);
   }

   public Gs getGs(int index) throws java.lang.IndexOutOfBoundsException
   {
      // check bounds for index
      if (index < 0 || index >= _gsList.size())
      {
         // With three elements and index 5 the message reads "getGs: Index value '5' not in range
         // [0..2]"; an empty list reports the range [0..-1].
         throw new IndexOutOfBoundsException("getGs: Index value '" + index + "' not in range [0.." + (_gsList.size() - 1) + "]");
      }

      return (Gs) _gsList.get(index);
   }

   public Gs[] getGs()
   {
      Gs[] array = new Gs[0];
      // A zero-length array makes toArray allocate a new array of the list's size, so changing the
      // returned array leaves the list untouched.
      return (Gs[]) _gsList.toArray(array);
   }

   public int getGsCount()
   {
      return _gsList.size();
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

   public java.util.Iterator iterateGs()
   {
      return _gsList.iterator();
   }

   public void removeAllGs()
   {
      _gsList.clear();
   }

   public boolean removeGs(Gs vGs)
   {
      boolean removed = _gsList.remove(vGs);
      return removed;
   }

   public Gs removeGsAt(int index)
   {
      java.lang.Object obj = _gsList.remove(index);
      return (Gs) obj;
   }

   public void setGs(int index, Gs vGs) throws java.lang.IndexOutOfBoundsException
   {
      // check bounds for index
      if (index < 0 || index >= _gsList.size())
      {
         throw new IndexOutOfBoundsException("setGs: Index value '" + index + "' not in range [0.." + (_gsList.size() - 1) + "]");
      }

      _gsList.set(index, vGs);
   }

   public void setGs(Gs[] vGsArray)
   {
      //-- copy array
      _gsList.clear();

      // The list is emptied before the array is read, so passing null clears the existing elements
      // and then throws NullPointerException.
      for (int i = 0; i < vGsArray.length; i++)
      {
         _gsList.add(vGsArray[i]);
      }
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
