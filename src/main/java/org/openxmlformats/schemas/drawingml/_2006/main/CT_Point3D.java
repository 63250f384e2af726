package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Same pattern as CT_Point2D with a third coordinate. Each long value is paired with a _has_
 * presence field.
 */
public abstract class CT_Point3D
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Point3D() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_Point3D()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteX()
    {
        // Clears presence only. The stored x, y and z values are never reset by the delete
        // methods.
        this._has_x= false;
    } //-- void deleteX() 

    public void deleteY()
    {
        this._has_y= false;
    } //-- void deleteY() 

    public void deleteZ()
    {
        this._has_z= false;
    } //-- void deleteZ() 

    /**
     * Returns the value of field 'x'.
     * 
     * @return the value of field 'x'.
     */
    public long getX()
    {
        return this._x;
    } //-- long getX() 

    /**
     * Returns the value of field 'y'.
     * 
     * @return the value of field 'y'.
     */
    public long getY()
    {
        return this._y;
    } //-- long getY() 

    /**
     * Returns the value of field 'z'.
     * 
     * @return the value of field 'z'.
     */
    public long getZ()
    {
        // Returns 0 when z was never set. Only hasZ distinguishes that from an explicit 0.
        return this._z;
    } //-- long getZ() 

    /**
     * Method hasX
     * 
     * 
     * 
     * @return true if at least one X has been added
     */
    public boolean hasX()
    {
        return this._has_x;
    } //-- boolean hasX() 

    /**
     * Method hasY
     * 
     * 
     * 
     * @return true if at least one Y has been added
     */
    public boolean hasY()
    {
        return this._has_y;
    } //-- boolean hasY() 

    /**
     * Method hasZ
     * 
     * 
     * 
     * @return true if at least one Z has been added
     */
    public boolean hasZ()
    {
        // False until setZ runs, and false again after deleteZ.
        return this._has_z;
    } //-- boolean hasZ() 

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
     * Sets the value of field 'x'.
     * 
     * @param x the value of field 'x'.
     */
    public void setX(long x)
    {
        this._x = x;
        this._has_x = true;
    } //-- void setX(long) 

    /**
     * Sets the value of field 'y'.
     * 
     * @param y the value of field 'y'.
     */
    public void setY(long y)
    {
        this._y = y;
        this._has_y = true;
    } //-- void setY(long) 

    /**
     * Sets the value of field 'z'.
     * 
     * @param z the value of field 'z'.
     */
    public void setZ(long z)
    {
        // Any long is stored unchecked, and the marker is set regardless of the value.
        this._z = z;
        this._has_z = true;
    } //-- void setZ(long) 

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

    private long _x;

    /**
     * keeps track of state for field: _x
     */
    private boolean _has_x;

    /**
     * Y-Coordinate
     */
    private long _y;

    /**
     * keeps track of state for field: _y
     */
    private boolean _has_y;

    /**
     * Starts at 0 with no presence marked.
     */
    private long _z;

    /**
     * keeps track of state for field: _z
     */
    private boolean _has_z;

}
