/*
 * Stores one optional long radius with a presence flag, so an unset value can be told apart from
 * zero; checking is left to a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_SoftEdgesEffect implements java.io.Serializable
{
    private long _rad;

    /**
     * Set only by setRad and cleared only by deleteRad; hasRad reports it.
     */
    private boolean _has_rad;

    public CT_SoftEdgesEffect()
    {
        super();
    }

    /**
     * Clears the flag but leaves _rad as it was, so getRad still returns the last value set; check
     * hasRad first.
     */
    public void deleteRad()
    {
        this._has_rad= false;
    }

    public long getRad()
    {
        return this._rad;
    }

    public boolean hasRad()
    {
        return this._has_rad;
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

    public void setRad(long rad)
    {
        this._rad= rad;
        this._has_rad= true;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
