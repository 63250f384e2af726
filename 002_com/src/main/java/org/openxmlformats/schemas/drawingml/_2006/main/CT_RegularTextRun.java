/*
 * Holds a run's text in _t and its RPr properties in _rPr. Both are null until their setters store
 * the given references. validate hands the whole object to Castor's Validator, and isValid wraps
 * that call so a ValidationException becomes false instead of being thrown.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_RegularTextRun implements java.io.Serializable
{

    private org.openxmlformats.schemas.drawingml._2006.main.RPr _rPr;

    private String _t;

    public CT_RegularTextRun ( )
    {
        super();

    }

    public org.openxmlformats.schemas.drawingml._2006.main.RPr getRPr()
    {
        return this._rPr;
    }

    public String getT()
    {
        return this._t;
    }

    /**
     * Only a ValidationException is mapped to false; any other runtime exception thrown during
     * validation still reaches the caller.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setRPr(final org.openxmlformats.schemas.drawingml._2006.main.RPr rPr)
    {
        this._rPr = rPr;
    }

    public void setT(final String t)
    {
        this._t = t;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
