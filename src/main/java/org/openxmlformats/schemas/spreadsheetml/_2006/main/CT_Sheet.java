/*
 * Holds a sheet's name, numeric sheet id, state and string id, and checks the object through
 * Castor's Validator. Only the sheet id has a presence flag. The name and id use null for absence,
 * and the state starts at the value from ST_SheetState.valueOf("visible").
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState;

public abstract class CT_Sheet implements java.io.Serializable
{
   private java.lang.String _name;
   /**
    * Reads 0 until setSheetId runs. deleteSheetId lowers _has_sheetId but leaves this number
    * unchanged.
    */
   private long _sheetId;
   // field flag
   private boolean _has_sheetId;
   private ST_SheetState _state = ST_SheetState.valueOf("visible");
   private java.lang.String _id;

   public CT_Sheet()
   {
      // Repeats the field initializer's value, so any new sheet starts with the "visible" state.
      // setState can later replace it with any value, including null.
      setState(ST_SheetState.valueOf("visible"));
   }

   public void deleteSheetId()
   {
      _has_sheetId = false;
   }

   public java.lang.String getId()
   {
      return _id;
   }

   public java.lang.String getName()
   {
      return _name;
   }

   public long getSheetId()
   {
      return _sheetId;
   }

   public ST_SheetState getState()
   {
      return _state;
   }

   public boolean hasSheetId()
   {
      return _has_sheetId;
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

   public void setId(java.lang.String vId)
   {
      this._id = vId;
   }

   public void setName(java.lang.String vName)
   {
      this._name = vName;
   }

   public void setSheetId(long vSheetId)
   {
      this._sheetId = vSheetId;
      this._has_sheetId = true;
   }

   public void setState(ST_SheetState vState)
   {
      this._state = vState;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
