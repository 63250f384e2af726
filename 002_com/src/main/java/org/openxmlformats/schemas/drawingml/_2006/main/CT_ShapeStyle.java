/*
 * Holds four optional references, for line, fill, effect and font, as plain fields behind getters
 * and setters that do no checking when a value is assigned. Checking is separate: validate runs a
 * Castor Validator over the whole object and throws on failure, and isValid wraps that call to
 * turn the exception into false. The class is abstract, so only a concrete subclass can be created
 * to hold data.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_ShapeStyle implements java.io.Serializable
{
    private org.openxmlformats.schemas.drawingml._2006.main.LnRef _lnRef;

    private org.openxmlformats.schemas.drawingml._2006.main.FillRef _fillRef;

    private org.openxmlformats.schemas.drawingml._2006.main.EffectRef _effectRef;

    private org.openxmlformats.schemas.drawingml._2006.main.FontRef _fontRef;

    public CT_ShapeStyle()
    {
        super();
    }

    public org.openxmlformats.schemas.drawingml._2006.main.EffectRef getEffectRef()
    {
        return this._effectRef;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.FillRef getFillRef()
    {
        return this._fillRef;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.FontRef getFontRef()
    {
        return this._fontRef;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.LnRef getLnRef()
    {
        return this._lnRef;
    }

    /**
     * Returns false instead of passing the ValidationException on, so the reason for failure is
     * lost; call validate directly when the message is needed.
     */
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

    public void setEffectRef(org.openxmlformats.schemas.drawingml._2006.main.EffectRef effectRef)
    {
        this._effectRef = effectRef;
    }

    public void setFillRef(org.openxmlformats.schemas.drawingml._2006.main.FillRef fillRef)
    {
        this._fillRef = fillRef;
    }

    public void setFontRef(org.openxmlformats.schemas.drawingml._2006.main.FontRef fontRef)
    {
        this._fontRef = fontRef;
    }

    public void setLnRef(org.openxmlformats.schemas.drawingml._2006.main.LnRef lnRef)
    {
        this._lnRef = lnRef;
    }

    /**
     * A new Validator is made on each call, so no validation state carries over between calls.
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
