/*
 * Holds a preset text shape as an ST_TextShapeType value plus a CT_PresetTextShapeAvLst list. Both
 * are plain references that start null and are replaced wholesale by their setters. validate
 * passes the object to a new Castor Validator, and isValid reports the outcome as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_PresetTextShape implements java.io.Serializable
{

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextShapeType _prst;

    private org.openxmlformats.schemas.drawingml._2006.main.CT_PresetTextShapeAvLst _CT_PresetTextShapeAvLst;

    public CT_PresetTextShape ( )
    {
        super();

    }

    public org.openxmlformats.schemas.drawingml._2006.main.CT_PresetTextShapeAvLst getCT_PresetTextShapeAvLst()
    {
        return this._CT_PresetTextShapeAvLst;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextShapeType getPrst()
    {
        return this._prst;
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

    /**
     * Replaces the list reference itself; entries held by the previous list are not merged into
     * the new one.
     */
    public void setCT_PresetTextShapeAvLst(final org.openxmlformats.schemas.drawingml._2006.main.CT_PresetTextShapeAvLst CT_PresetTextShapeAvLst)
    {
        this._CT_PresetTextShapeAvLst = CT_PresetTextShapeAvLst;
    }

    public void setPrst(final org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextShapeType prst)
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
