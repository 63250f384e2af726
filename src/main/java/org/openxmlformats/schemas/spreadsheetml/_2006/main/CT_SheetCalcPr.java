/*
 * Holds one optional boolean, fullCalcOnLoad, with a presence flag, plus Castor-based validation.
 * The value defaults to false. setFullCalcOnLoad writes the value and raises the flag, while
 * deleteFullCalcOnLoad lowers only the flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_SheetCalcPr implements java.io.Serializable
{
   private boolean _fullCalcOnLoad = false;
   // field flag
   private boolean _has_fullCalcOnLoad;

   public CT_SheetCalcPr()
   {
   }

   public void deleteFullCalcOnLoad()
   {
      // getFullCalcOnLoad and isFullCalcOnLoad still return the last stored value after this.
      _has_fullCalcOnLoad = false;
   }

   public boolean getFullCalcOnLoad()
   {
      return _fullCalcOnLoad;
   }

   public boolean hasFullCalcOnLoad()
   {
      return _has_fullCalcOnLoad;
   }

   public boolean isFullCalcOnLoad()
   {
      return _fullCalcOnLoad;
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

   public void setFullCalcOnLoad(boolean vFullCalcOnLoad)
   {
      this._fullCalcOnLoad = vFullCalcOnLoad;
      this._has_fullCalcOnLoad = true;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
