/*
 * Holds an int position, a flag recording whether it was set, and a color choice reference that is
 * null until assigned, plus validation through a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GradientStop implements java.io.Serializable
{

   /**
    * Defaults to 0, so getPos alone cannot tell an unset position from an explicit 0.
    */
   private int _pos;
   private boolean _has_pos;
   private EG_ColorChoice _EG_ColorChoice;

   public CT_GradientStop()
   {
   }

   public void deletePos()
   {
      this._has_pos = false;
   }

   public EG_ColorChoice getEG_ColorChoice()
   {
      return this._EG_ColorChoice;
   }

   public int getPos()
   {
      return this._pos;
   }

   public boolean hasPos()
   {
      return this._has_pos;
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

   /**
    * Any value, 0 included, marks the position present; only deletePos clears the mark, and it
    * leaves _pos unchanged.
    */
   public void setPos(int pos)
   {
      this._pos = pos;
      this._has_pos = true;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
