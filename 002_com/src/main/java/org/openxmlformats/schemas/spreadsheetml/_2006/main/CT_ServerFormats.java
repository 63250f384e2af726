/*
 * Keeps an optional count and an ordered list of ServerFormat entries, and checks the object with
 * Castor's Validator. The count and the list are independent. setCount does not look at the list
 * size, and adding or removing entries leaves the count unchanged. List access comes as
 * index-checked methods, which throw with a range message, and plain ArrayList calls. isValid
 * wraps validate so callers get a boolean instead of an exception.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_ServerFormats implements java.io.Serializable
{
   /**
    * Holds 0 until setCount runs, and is meaningful only while _has_count is true.
    */
   private long _count;
   // field flag
   private boolean _has_count;
   private java.util.List _serverFormatList;

   public CT_ServerFormats()
   {
      _serverFormatList = new java.util.ArrayList();
   }

   public void addServerFormat(ServerFormat vServerFormat) throws java.lang.IndexOutOfBoundsException
   {
      _serverFormatList.add(vServerFormat);
   }

   /**
    * The index may run from 0 up to the current size, where size appends. Any other index makes
    * the ArrayList throw IndexOutOfBoundsException.
    */
   public void addServerFormat(int index, ServerFormat vServerFormat) throws java.lang.IndexOutOfBoundsException
   {
      _serverFormatList.add(index, vServerFormat);
   }

   /**
    * Clears only the flag, so getCount keeps returning the last value set.
    */
   public void deleteCount()
   {
      _has_count = false;
   }

   public java.util.Enumeration enumerateServerFormat()
   {
      return java.util.Collections.enumeration(_serverFormatList);
   }

   public long getCount()
   {
      return _count;
   }

   public ServerFormat getServerFormat(int index) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _serverFormatList.size())
      {
         return (ServerFormat) _serverFormatList.get(index);
      }
      else
      {
         // The upper bound is size() - 1, so an empty list reports the range [0..-1].
         throw new IndexOutOfBoundsException("getServerFormat: Index value '" + index + "' not in range [0.." + (_serverFormatList.size() - 1) + "]");
      }
   }

   public ServerFormat[] getServerFormat()
   {
      ServerFormat[] array = new ServerFormat[0];
      // Because the array passed in has length zero, toArray allocates a new array of exactly the
      // list's size. The caller gets a fresh array, but the ServerFormat objects in it are shared
      // with the list.
      return (ServerFormat[]) _serverFormatList.toArray(array);
   }

   public int getServerFormatCount()
   {
      return _serverFormatList.size();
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
         return false;
      }
      return true;
   }

   public java.util.Iterator iterateServerFormat()
   {

      return _serverFormatList.iterator();
   }

   public void removeAllServerFormat()
   {
      _serverFormatList.clear();
   }

   public boolean removeServerFormat(ServerFormat vServerFormat)
   {
      return _serverFormatList.remove(vServerFormat);
   }

   public ServerFormat removeServerFormatAt(int index)
   {
      // There is no range check here, so a bad index reaches ArrayList.remove, which throws
      // IndexOutOfBoundsException with its own message.
      return (ServerFormat) _serverFormatList.remove(index);
   }

   public void setCount(long vCount)
   {
      this._count = vCount;
      this._has_count = true;
   }

   public void setServerFormat(int index, ServerFormat vServerFormat) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _serverFormatList.size())
      {
         _serverFormatList.set(index, vServerFormat);
      }
      else
      {
         throw new IndexOutOfBoundsException("setServerFormat: Index value '" + index + "' not in range [0.." + (_serverFormatList.size() - 1) + "]");
      }
   }

   public void setServerFormat(ServerFormat[] serverFormatArray)
   {
      // The list is cleared before the array is read, so a null array throws NullPointerException
      // after the old entries are already gone.
      _serverFormatList.clear();
      for (int i = 0; i < serverFormatArray.length; i++)
      {
         _serverFormatList.add(serverFormatArray[i]);
      }
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
