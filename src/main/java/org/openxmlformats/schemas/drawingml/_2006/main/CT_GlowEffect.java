/*
 * Holds a long _rad, a flag recording whether it was set, and a color choice reference that is
 * null until assigned, plus validation through a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GlowEffect implements java.io.Serializable
{

   /**
    * Starts at 0, so getRad returns 0 before any setRad; only hasRad tells this default apart from
    * an explicit 0.
    */
   private long _rad = 0;
   private boolean _has_rad;
   private EG_ColorChoice _EG_ColorChoice;

   public CT_GlowEffect()
   {
   }

   /**
    * Only the flag is cleared; _rad keeps its last value.
    */
   public void deleteRad()
   {
      this._has_rad = false;
   }

   public EG_ColorChoice getEG_ColorChoice()
   {
      return this._EG_ColorChoice;
   }

   public long getRad()
   {
      return this._rad;
   }

   public boolean hasRad()
   {
      return this._has_rad;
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

   public void setEG_ColorChoice(EG_ColorChoice EG_ColorChoice)
   {
      this._EG_ColorChoice = EG_ColorChoice;
   }

   public void setRad(long rad)
   {
      this._rad = rad;
      this._has_rad = true;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
