/*
 * Subtype of CT_WebPublishItems that adds no state, just a no-argument constructor and validation
 * of the inherited fields with Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_WorksheetWebPublishItems: the fields its Castor descriptor binds.
 */
public class CT_WorksheetWebPublishItems extends CT_WebPublishItems implements java.io.Serializable {

    public CT_WorksheetWebPublishItems() {
        super();
    }

    /**
     * Returns false on any ValidationException and true otherwise, so the cause of a failure is
     * dropped.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
