/*
 * Holds the settings of a gradient fill as fields that are read and written through paired getters
 * and setters: a flip mode, a rotate-with-shape flag, a stop list, shading properties and a tile
 * rectangle. The object references use null to mean absent. The primitive boolean cannot be null,
 * so a separate presence flag tracks it. validate hands the whole object to a Castor Validator,
 * and isValid turns that check into true or false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import org.openxmlformats.schemas.drawingml._2006.main.types.ST_TileFlipMode;

public abstract class CT_GradientFillProperties implements java.io.Serializable
{

   private ST_TileFlipMode _flip;
   private boolean _rotWithShape;
   /**
    * Set to true only by setRotWithShape and back to false by deleteRotWithShape; _rotWithShape on
    * its own cannot tell an explicit false from an unset value.
    */
   private boolean _has_rotWithShape;
   private GsLst _gsLst;
   private EG_ShadeProperties _EG_ShadeProperties;
   private TileRect _tileRect;

   public CT_GradientFillProperties()
   {
   }

   /**
    * Only the presence flag drops, so getRotWithShape and isRotWithShape keep returning the last
    * stored value; check hasRotWithShape first.
    */
   public void deleteRotWithShape()
   {
      this._has_rotWithShape = false;
   }

   public EG_ShadeProperties getEG_ShadeProperties()
   {
      return this._EG_ShadeProperties;
   }

   public ST_TileFlipMode getFlip()
   {
      return this._flip;
   }

   public GsLst getGsLst()
   {
      return this._gsLst;
   }

   public boolean getRotWithShape()
   {
      return this._rotWithShape;
   }

   public TileRect getTileRect()
   {
      return this._tileRect;
   }

   public boolean hasRotWithShape()
   {
      return this._has_rotWithShape;
   }

   public boolean isRotWithShape()
   {
      return this._rotWithShape;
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

   public void setEG_ShadeProperties(EG_ShadeProperties EG_ShadeProperties)
   {
      this._EG_ShadeProperties = EG_ShadeProperties;
   }

   public void setFlip(ST_TileFlipMode flip)
   {
      this._flip = flip;
   }

   public void setGsLst(GsLst gsLst)
   {
      this._gsLst = gsLst;
   }

   public void setRotWithShape(boolean rotWithShape)
   {
      this._rotWithShape = rotWithShape;
      this._has_rotWithShape = true;
   }

   public void setTileRect(TileRect tileRect)
   {
      this._tileRect = tileRect;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
