package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

/**
 * Class CT_HierarchyUsage.
 */
public abstract class CT_HierarchyUsage implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _hierarchyUsage
     */
    private int _hierarchyUsage;

    /**
     * keeps track of state for field: _hierarchyUsage
     */
    private boolean _has_hierarchyUsage;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_HierarchyUsage() {
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_HierarchyUsage()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks field 'hierarchyUsage' as unset; the value itself is kept.
     */
    public void deleteHierarchyUsage(
    ) {
        // The int value is kept, so getHierarchyUsage still returns the old number. Check
        // hasHierarchyUsage first.
        this._has_hierarchyUsage= false;
    } //-- void deleteHierarchyUsage() 

    /**
     * Returns the value of field 'hierarchyUsage'.
     * 
     * @return the value of field 'HierarchyUsage'.
     */
    public int getHierarchyUsage(
    ) {
        // Returns 0 when the value was never set. A real 0 is told apart only by
        // hasHierarchyUsage.
        return this._hierarchyUsage;
    } //-- int getHierarchyUsage() 

    /**
     * Method hasHierarchyUsage.
     * 
     * @return true if at least one HierarchyUsage has been added
     */
    public boolean hasHierarchyUsage(
    ) {
        return this._has_hierarchyUsage;
    } //-- boolean hasHierarchyUsage() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Result depends on Castor's Validator for this class. The exception is swallowed.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'hierarchyUsage'.
     * 
     * @param hierarchyUsage the value of field 'hierarchyUsage'.
     */
    public void setHierarchyUsage(
            final int hierarchyUsage)
    {
        // There is no range check, so any int is stored as given. The flag makes a set 0 count as
        // present.
        this._hierarchyUsage = hierarchyUsage;
        this._has_hierarchyUsage = true;
    } //-- void setHierarchyUsage(int) 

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
