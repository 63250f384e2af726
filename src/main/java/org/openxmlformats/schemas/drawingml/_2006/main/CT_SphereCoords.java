/*
 * Holds three optional int values, lat, lon and rev, each with its own presence flag. Each setter
 * stores the value and raises its flag. Each delete method lowers only that flag, so a getter
 * returns the stored number, or 0 if it was never set, whatever the flag says. validate and
 * isValid check the object through a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_SphereCoords implements java.io.Serializable
{
    private int _lat;

    private boolean _has_lat;

    private int _lon;

    private boolean _has_lon;

    private int _rev;

    private boolean _has_rev;

    public CT_SphereCoords()
    {
        super();
    }

    /**
     * Only the flag is cleared; getLat keeps returning the old value, so callers should consult
     * hasLat before trusting it.
     */
    public void deleteLat()
    {
        this._has_lat= false;
    }

    public void deleteLon()
    {
        this._has_lon= false;
    }

    public void deleteRev()
    {
        this._has_rev= false;
    }

    public int getLat()
    {
        return this._lat;
    }

    public int getLon()
    {
        return this._lon;
    }

    public int getRev()
    {
        return this._rev;
    }

    public boolean hasLat()
    {
        return this._has_lat;
    }

    public boolean hasLon()
    {
        return this._has_lon;
    }

    public boolean hasRev()
    {
        return this._has_rev;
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

    public void setLat(int lat)
    {
        this._lat= lat;
        this._has_lat= true;
    }

    public void setLon(int lon)
    {
        this._lon= lon;
        this._has_lon= true;
    }

    public void setRev(int rev)
    {
        this._rev= rev;
        this._has_rev= true;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
