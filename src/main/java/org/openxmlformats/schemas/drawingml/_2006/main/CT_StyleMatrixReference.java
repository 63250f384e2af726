/*
 * Pairs an optional long index, tracked by a presence flag, with an optional colour choice object.
 * setIdx writes the value and the flag together, and deleteIdx lowers only the flag. getIdx
 * returns the raw field either way, which is 0 before any set. Checking goes through a Castor
 * Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_StyleMatrixReference implements java.io.Serializable
{
    private long _idx;

    private boolean _has_idx;

    private org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice _EG_ColorChoice;

    public CT_StyleMatrixReference()
    {
        super();
    }

    /**
     * Leaves _idx as it was; only hasIdx shows the deletion.
     */
    public void deleteIdx()
    {
        this._has_idx= false;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice getEG_ColorChoice()
    {
        return this._EG_ColorChoice;
    }

    public long getIdx()
    {
        return this._idx;
    }

    public boolean hasIdx()
    {
        return this._has_idx;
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
     * Stores the given reference directly, null included.
     */
    public void setEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice EG_ColorChoice)
    {
        this._EG_ColorChoice = EG_ColorChoice;
    }

    public void setIdx(long idx)
    {
        this._idx= idx;
        this._has_idx= true;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
