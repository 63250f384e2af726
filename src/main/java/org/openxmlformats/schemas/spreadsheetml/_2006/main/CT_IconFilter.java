package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_IconSetType;

/**
 * Class CT_IconFilter.
 */
public abstract class CT_IconFilter implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _iconSet
     */
    private ST_IconSetType _iconSet;

    /**
     * Field _iconId
     */
    private long _iconId;

    /**
     * keeps track of state for field: _iconId
     */
    private boolean _has_iconId;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_IconFilter() {
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IconFilter()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks field 'iconId' as unset; the value itself is kept.
     */
    public void deleteIconId(
    ) {
        // The long value is kept, so getIconId still returns it after this call.
        this._has_iconId= false;
    } //-- void deleteIconId() 

    /**
     * Returns the value of field 'iconId'.
     * 
     * @return the value of field 'IconId'.
     */
    public long getIconId(
    ) {
        // Returns 0 when unset. Only hasIconId tells that apart from icon 0.
        return this._iconId;
    } //-- long getIconId() 

    /**
     * Returns the value of field 'iconSet'.
     * 
     * @return the value of field 'IconSet'.
     */
    public ST_IconSetType getIconSet(
    ) {
        // Has no presence flag and no default. It is null until setIconSet is called.
        return this._iconSet;
    } //-- ST_IconSetType getIconSet() 

    /**
     * Method hasIconId.
     * 
     * @return true if at least one IconId has been added
     */
    public boolean hasIconId(
    ) {
        return this._has_iconId;
    } //-- boolean hasIconId() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'iconId'.
     * 
     * @param iconId the value of field 'iconId'.
     */
    public void setIconId(
            final long iconId)
    {
        // There is no range check. A set 0 counts as present.
        this._iconId = iconId;
        this._has_iconId = true;
    } //-- void setIconId(long) 

    /**
     * Sets the value of field 'iconSet'.
     * 
     * @param iconSet the value of field 'iconSet'.
     */
    public void setIconSet(
            final ST_IconSetType iconSet)
    {
        this._iconSet = iconSet;
    } //-- void setIconSet(ST_IconSetType) 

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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
