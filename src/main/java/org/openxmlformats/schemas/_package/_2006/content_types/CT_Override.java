/*
 * Castor-bound holder of a part name and a content type, with plain getters and setters and a
 * validate that runs Castor's Validator on the object.
 */
package org.openxmlformats.schemas._package._2006.content_types;

public abstract class CT_Override implements java.io.Serializable {

    private java.lang.String _partName;

    private java.lang.String _contentType;

    public java.lang.String getContentType() {
        return this._contentType;
    }

    public java.lang.String getPartName() {
        return this._partName;
    }

    /**
     * Reports validity as a boolean by running validate and turning a ValidationException into
     * false.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setContentType(java.lang.String contentType) {
        this._contentType = contentType;
    }

    public void setPartName(java.lang.String partName) {
        this._partName = partName;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
 
}
