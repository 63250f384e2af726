package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Holds a width and height as longs, each with its own presence marker.
 */
public abstract class CT_PositiveSize2D
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PositiveSize2D() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PositiveSize2D()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCx()
    {
        // Clears presence only. getCx still returns the last stored width.
        this._has_cx= false;
    } //-- void deleteCx() 

    public void deleteCy()
    {
        this._has_cy= false;
    } //-- void deleteCy() 

    /**
     * Returns the value of field 'cx'.
     * 
     * @return the value of field 'cx'.
     */
    public long getCx()
    {
        // Returns 0 for a width that was never set. Use hasCx to tell that from an explicit 0.
        return this._cx;
    } //-- long getCx() 

    /**
     * Returns the value of field 'cy'.
     * 
     * @return the value of field 'cy'.
     */
    public long getCy()
    {
        return this._cy;
    } //-- long getCy() 

    /**
     * Method hasCx
     * 
     * 
     * 
     * @return true if at least one Cx has been added
     */
    public boolean hasCx()
    {
        return this._has_cx;
    } //-- boolean hasCx() 

    /**
     * Method hasCy
     * 
     * 
     * 
     * @return true if at least one Cy has been added
     */
    public boolean hasCy()
    {
        return this._has_cy;
    } //-- boolean hasCy() 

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
     * Sets the value of field 'cx'.
     * 
     * @param cx the value of field 'cx'.
     */
    public void setCx(long cx)
    {
        // Any long is stored as given, with no check for sign or range. The marker is set even for
        // 0.
        this._cx = cx;
        this._has_cx = true;
    } //-- void setCx(long) 

    /**
     * Sets the value of field 'cy'.
     * 
     * @param cy the value of field 'cy'.
     */
    public void setCy(long cy)
    {
        this._cy = cy;
        this._has_cy = true;
    } //-- void setCy(long) 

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
     * Starts at 0 with _has_cx false.
     */
    private long _cx;

    /**
     * keeps track of state for field: _cx
     */
    private boolean _has_cx;

    private long _cy;

    /**
     * keeps track of state for field: _cy
     */
    private boolean _has_cy;

}
