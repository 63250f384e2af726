/*
 * Groups four style lists, for fill, line, effect and background fill, with a name, as mutable
 * fields behind plain accessors. The name starts as an empty string rather than null, while each
 * list field stays null until its setter is called. validate hands the whole object to a Castor
 * Validator, and isValid reports the outcome as a boolean. The class is abstract, so only
 * subclasses are created.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_StyleMatrix implements java.io.Serializable
{
    /**
     * Set to an empty string here and again in the constructor, so getName returns non-null unless
     * setName(null) is called later.
     */
    private java.lang.String _name = "";

    private org.openxmlformats.schemas.drawingml._2006.main.FillStyleLst _fillStyleLst;

    private org.openxmlformats.schemas.drawingml._2006.main.LnStyleLst _lnStyleLst;

    private org.openxmlformats.schemas.drawingml._2006.main.EffectStyleLst _effectStyleLst;

    private org.openxmlformats.schemas.drawingml._2006.main.BgFillStyleLst _bgFillStyleLst;

    public CT_StyleMatrix()
    {
        super();
        setName("");
    }

    public org.openxmlformats.schemas.drawingml._2006.main.BgFillStyleLst getBgFillStyleLst()
    {
        return this._bgFillStyleLst;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.EffectStyleLst getEffectStyleLst()
    {
        return this._effectStyleLst;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.FillStyleLst getFillStyleLst()
    {
        return this._fillStyleLst;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.LnStyleLst getLnStyleLst()
    {
        return this._lnStyleLst;
    }

    public java.lang.String getName()
    {
        return this._name;
    }

    /**
     * Swallows the ValidationException and returns false, so callers learn only whether the check
     * passed or failed.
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

    public void setBgFillStyleLst(org.openxmlformats.schemas.drawingml._2006.main.BgFillStyleLst bgFillStyleLst)
    {
        this._bgFillStyleLst = bgFillStyleLst;
    }

    public void setEffectStyleLst(org.openxmlformats.schemas.drawingml._2006.main.EffectStyleLst effectStyleLst)
    {
        this._effectStyleLst = effectStyleLst;
    }

    public void setFillStyleLst(org.openxmlformats.schemas.drawingml._2006.main.FillStyleLst fillStyleLst)
    {
        this._fillStyleLst = fillStyleLst;
    }

    public void setLnStyleLst(org.openxmlformats.schemas.drawingml._2006.main.LnStyleLst lnStyleLst)
    {
        this._lnStyleLst = lnStyleLst;
    }

    /**
     * Accepts null without complaint; no check is made here, so any rule on the name is left to
     * validate.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
