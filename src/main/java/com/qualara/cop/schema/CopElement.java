/*
 * Abstract root for schema elements, holding a description and an identifier as plain strings.
 * isValid turns the ValidationException thrown by validate into false, and the subclasses shown
 * redeclare both methods the same way.
 */
package com.qualara.cop.schema;

public abstract class CopElement
implements java.io.Serializable {
    private java.lang.String _description;
    private java.lang.String _identifier;
    public CopElement() {
        super();
    }
    public java.lang.String getDescription()
    {
        return this._description;
    }
    public java.lang.String getIdentifier()
    {
        return this._identifier;
    }
    public boolean isValid()
    {
        try {
            validate();
        }  catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public void setDescription(
            final java.lang.String description)
    {
        this._description = description;
    }
    public void setIdentifier(
            final java.lang.String identifier)
    {
        this._identifier = identifier;
    }
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validates the object itself, which at runtime is a concrete subclass instance.
        validator.validate(this);
    }
    
}
