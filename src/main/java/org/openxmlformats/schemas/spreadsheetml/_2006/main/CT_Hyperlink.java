package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

/**
 * Class CT_Hyperlink.
 */
public abstract class CT_Hyperlink implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _ref
     */
    private java.lang.String _ref;

    /**
     * Field _id
     */
    private java.lang.String _id;

    /**
     * Field _location
     */
    private java.lang.String _location;

    /**
     * Field _tooltip
     */
    private java.lang.String _tooltip;

    /**
     * Field _display
     */
    private java.lang.String _display;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Hyperlink() {
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Hyperlink()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'display'.
     * 
     * @return the value of field 'Display'.
     */
    public java.lang.String getDisplay(
    ) {
        // All five attributes are plain strings with no presence flag. A null value means the
        // attribute is absent.
        return this._display;
    } //-- java.lang.String getDisplay() 

    /**
     * Returns the value of field 'id'.
     * 
     * @return the value of field 'Id'.
     */
    public java.lang.String getId(
    ) {
        return this._id;
    } //-- java.lang.String getId() 

    /**
     * Returns the value of field 'location'.
     * 
     * @return the value of field 'Location'.
     */
    public java.lang.String getLocation(
    ) {
        return this._location;
    } //-- java.lang.String getLocation() 

    /**
     * Returns the value of field 'ref'.
     * 
     * @return the value of field 'Ref'.
     */
    public java.lang.String getRef(
    ) {
        return this._ref;
    } //-- java.lang.String getRef() 

    /**
     * Returns the value of field 'tooltip'.
     * 
     * @return the value of field 'Tooltip'.
     */
    public java.lang.String getTooltip(
    ) {
        return this._tooltip;
    } //-- java.lang.String getTooltip() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // The outcome is fixed by Castor's Validator. Details of a failure are discarded here.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'display'.
     * 
     * @param display the value of field 'display'.
     */
    public void setDisplay(
            final java.lang.String display)
    {
        this._display = display;
    } //-- void setDisplay(java.lang.String) 

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(
            final java.lang.String id)
    {
        // Stored without checks. Empty and null are kept distinct.
        this._id = id;
    } //-- void setId(java.lang.String) 

    /**
     * Sets the value of field 'location'.
     * 
     * @param location the value of field 'location'.
     */
    public void setLocation(
            final java.lang.String location)
    {
        this._location = location;
    } //-- void setLocation(java.lang.String) 

    /**
     * Sets the value of field 'ref'.
     * 
     * @param ref the value of field 'ref'.
     */
    public void setRef(
            final java.lang.String ref)
    {
        // Stored as given, with no check on its form. A reference in the wrong form only shows up
        // if validation checks it.
        this._ref = ref;
    } //-- void setRef(java.lang.String) 

    /**
     * Sets the value of field 'tooltip'.
     * 
     * @param tooltip the value of field 'tooltip'.
     */
    public void setTooltip(
            final java.lang.String tooltip)
    {
        this._tooltip = tooltip;
    } //-- void setTooltip(java.lang.String) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on each call, with no caching.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
