/*
 * Holds two string attributes, a script and a typeface, both null until set, behind plain getters
 * and setters; validate checks the object with a Castor Validator, and isValid turns a failed
 * check into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_SupplementalFont implements java.io.Serializable
{
    private java.lang.String _script;

    private java.lang.String _typeface;

    public CT_SupplementalFont()
    {
        super();
    }

    public java.lang.String getScript()
    {
        return this._script;
    }

    public java.lang.String getTypeface()
    {
        return this._typeface;
    }

    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * No check is made here, so a null or empty script is caught only by validate, if at all.
     */
    public void setScript(java.lang.String script)
    {
        this._script = script;
    }

    public void setTypeface(java.lang.String typeface)
    {
        this._typeface = typeface;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
