package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Pairs a preset shape type with an optional adjust-value list. Both are plain references where
 * null means absent.
 */
public abstract class CT_PresetGeometry2D
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PresetGeometry2D() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2D()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CT_PresetGeometry2DAvLst'.
     * 
     * @return the value of field 'CT_PresetGeometry2DAvLst'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst getCT_PresetGeometry2DAvLst()
    {
        // Returns null when no adjust-value list was set.
        return this._CT_PresetGeometry2DAvLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst getCT_PresetGeometry2DAvLst() 

    /**
     * Returns the value of field 'prst'. The field 'prst' has the
     * following description: Preset Shape Geometry Type
     * 
     * @return the value of field 'prst'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_ShapeType getPrst()
    {
        // Returns null when no shape type was set.
        return this._prst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.types.ST_ShapeType getPrst() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'CT_PresetGeometry2DAvLst'.
     * 
     * @param CT_PresetGeometry2DAvLst the value of field
     * 'CT_PresetGeometry2DAvLst'.
     */
    public void setCT_PresetGeometry2DAvLst(org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst CT_PresetGeometry2DAvLst)
    {
        // Stores the reference without copying. Later changes to that list show through this
        // object.
        this._CT_PresetGeometry2DAvLst = CT_PresetGeometry2DAvLst;
    } //-- void setCT_PresetGeometry2DAvLst(org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst) 

    /**
     * Sets the value of field 'prst'. The field 'prst' has the
     * following description: Preset Shape Geometry Type
     * 
     * @param prst the value of field 'prst'.
     */
    public void setPrst(org.openxmlformats.schemas.drawingml._2006.main.types.ST_ShapeType prst)
    {
        // The setter accepts null. Whether a missing shape type is allowed is decided only by
        // validate.
        this._prst = prst;
    } //-- void setPrst(org.openxmlformats.schemas.drawingml._2006.main.types.ST_ShapeType) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Preset Shape Geometry Type
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_ShapeType _prst;

    /**
     * Optional child that is null until set.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst _CT_PresetGeometry2DAvLst;

}
