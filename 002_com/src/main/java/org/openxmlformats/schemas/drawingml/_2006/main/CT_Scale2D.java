/*
 * Pairs an Sx and an Sy object for a two-dimensional scale, each a plain reference that stays null
 * until set and is returned exactly as stored. Validation goes through a fresh Castor Validator on
 * each call, and isValid turns its failure into a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_Scale2D implements java.io.Serializable
{

    private org.openxmlformats.schemas.drawingml._2006.main.Sx _sx;

    private org.openxmlformats.schemas.drawingml._2006.main.Sy _sy;

    public CT_Scale2D ( )
    {
        super();

    }

    public org.openxmlformats.schemas.drawingml._2006.main.Sx getSx()
    {
        return this._sx;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.Sy getSy()
    {
        return this._sy;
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

    public void setSx(final org.openxmlformats.schemas.drawingml._2006.main.Sx sx)
    {
        this._sx = sx;
    }

    public void setSy(final org.openxmlformats.schemas.drawingml._2006.main.Sy sy)
    {
        this._sy = sy;
    }

    /**
     * A new Validator is built on every call, so this object keeps no validation state between
     * calls.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
