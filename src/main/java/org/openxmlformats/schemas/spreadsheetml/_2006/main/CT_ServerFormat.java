/*
 * Holds a culture string and a format string, both null until set and without presence flags, and
 * checks itself through Castor's Validator. isValid reports a ValidationException as false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_ServerFormat implements java.io.Serializable
{
   private java.lang.String _culture;
   private java.lang.String _format;

   public CT_ServerFormat()
   {
   }

   public java.lang.String getCulture()
   {
      return _culture;
   }

   public java.lang.String getFormat()
   {
      return _format;
   }

   public boolean isValid()
   {
      try
      {
         // Only ValidationException becomes false. Other exceptions from validate pass through.
         validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex)
      {
         return false;
      }
      return true;
   }

   public void setCulture(java.lang.String vCulture)
   {
      this._culture = vCulture;
   }

   public void setFormat(java.lang.String vFormat)
   {
      this._format = vFormat;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
