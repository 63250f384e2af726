package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * A set of x and y coordinate (x, y).
 * 
 */
public abstract class CT_Point2D
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Point2D() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_Point2D()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteX()
    {
        // Clears only the presence marker. getX keeps returning the last stored coordinate.
        this._has_x= false;
    } //-- void deleteX() 

    public void deleteY()
    {
        this._has_y= false;
    } //-- void deleteY() 

    /**
     * Returns the value of field 'x'.
     * 
     * @return the value of field 'x'.
     */
    public long getX()
    {
        // Returns 0 for a coordinate that was never set. Use hasX to tell that apart from an
        // explicit 0.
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
     * Method hasX
     * 
     * 
     * 
     * @return true if at least one X has been added
     */
    public boolean hasX()
    {
        // False on a new instance and after deleteX. True after any setX, including setX(0).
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
        // Accepts any long, negative values included, without a range check. The presence marker
        // is set even when the value is 0.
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
     * Has no initialiser, so it starts at 0 with _has_x false.
     */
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

}
