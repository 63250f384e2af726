/*
 * Castor-bound holder of a content type and a file extension, with plain getters and setters and a
 * validate that runs Castor's Validator on the object.
 */
package org.openxmlformats.schemas._package._2006.content_types;

public abstract class CT_Default implements java.io.Serializable {

    private java.lang.String _extension;

    private java.lang.String _contentType;

    public java.lang.String getContentType() {
        return this._contentType;
    }

    public java.lang.String getExtension() {
        return this._extension;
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

    public void setExtension(java.lang.String extension) {
        this._extension = extension;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
