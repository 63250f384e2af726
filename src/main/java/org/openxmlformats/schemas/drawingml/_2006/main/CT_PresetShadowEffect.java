/*
 * Describes a preset shadow as an ST_PresetShadowVal preset, a colour choice and two optional
 * numeric attributes, dist and dir. Each numeric value is paired with a _has_ flag that its setter
 * raises and its delete method lowers. Because both values default to 0, callers must ask hasDist
 * or hasDir to tell an explicit 0 from an unset value. The object references carry no such flag
 * and are simply null until set.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_PresetShadowEffect implements java.io.Serializable
{

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetShadowVal _prst;

    private long _dist = 0L;

    private boolean _has_dist;

    private int _dir = 0;

    private boolean _has_dir;

    private EG_ColorChoice _EG_ColorChoice;

    public CT_PresetShadowEffect ( )
    {
        super();

    }

    /**
     * Only lowers the flag and keeps the stored value, so after setDir(90) and deleteDir(),
     * hasDir() is false but getDir() still returns 90.
     */
    public void deleteDir()
    {
        this._has_dir= false;
    }

    public void deleteDist()
    {
        this._has_dist= false;
    }

    public int getDir()
    {
        return this._dir;
    }

    public long getDist()
    {
        return this._dist;
    }

    public EG_ColorChoice getEG_ColorChoice()
    {
        return this._EG_ColorChoice;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetShadowVal getPrst()
    {
        return this._prst;
    }

    public boolean hasDir()
    {
        return this._has_dir;
    }

    public boolean hasDist()
    {
        return this._has_dist;
    }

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

    public void setDir(final int dir)
    {
        this._dir = dir;
        this._has_dir = true;
    }

    public void setDist(final long dist)
    {
        this._dist = dist;
        this._has_dist = true;
    }

    public void setEG_ColorChoice(final EG_ColorChoice EG_ColorChoice)
    {
        this._EG_ColorChoice = EG_ColorChoice;
    }

    public void setPrst(final org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetShadowVal prst)
    {
        this._prst = prst;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
