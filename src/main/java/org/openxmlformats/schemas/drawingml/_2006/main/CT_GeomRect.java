/*
 * Stores four String values, _l, _t, _r and _b, each with its own getter and setter. The setters
 * do no checks or conversion, so null or any text is kept exactly as given. validate hands the
 * object to a Castor Validator, and isValid returns false when that throws a ValidationException.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GeomRect implements java.io.Serializable
{

   private java.lang.String _l;
   private java.lang.String _t;
   private java.lang.String _r;
   private java.lang.String _b;

   public CT_GeomRect()
   {
      super();
   }

   public java.lang.String getB()
   {
      return this._b;
   }

   public java.lang.String getL()
   {
      return this._l;
   }

   public java.lang.String getR()
   {
      return this._r;
   }

   public java.lang.String getT()
   {
      return this._t;
   }

   public boolean isValid()
   {
      // Only ValidationException is caught here; any other exception raised during validation
      // still reaches the caller.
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

   public void setB(java.lang.String b)
   {
      this._b = b;
   }

   public void setL(java.lang.String l)
   {
      this._l = l;
   }

   public void setR(java.lang.String r)
   {
      this._r = r;
   }

   public void setT(java.lang.String t)
   {
      this._t = t;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
