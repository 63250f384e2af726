/*
 * Holds an autonumbering scheme type and an optional starting number with a presence flag;
 * checking goes through a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_TextAutonumberBullet implements java.io.Serializable
{
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAutonumberScheme _type;

    /**
     * Starts at 1 while _has_startAt starts false, so getStartAt returns 1 before any set, and
     * only hasStartAt tells a default from an explicit value.
     */
    private int _startAt = 1;

    private boolean _has_startAt;

    public CT_TextAutonumberBullet()
    {
        super();
    }

    /**
     * Lowers only the flag; after setStartAt(5) and then deleteStartAt(), getStartAt still returns
     * 5, not 1.
     */
    public void deleteStartAt()
    {
        this._has_startAt= false;
    }

    public int getStartAt()
    {
        return this._startAt;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAutonumberScheme getType()
    {
        return this._type;
    }

    public boolean hasStartAt()
    {
        return this._has_startAt;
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

    public void setStartAt(int startAt)
    {
        this._startAt= startAt;
        this._has_startAt= true;
    }

    public void setType(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAutonumberScheme type)
    {
        this._type = type;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
