/*
 * Gathers everything about a drawn line: an optional int width with a presence flag; enumerated
 * cap, compound and alignment settings; and child objects for fill, dash, join, head and tail ends
 * and an extension list. Setters store the references directly without copying or checking them,
 * so callers share the objects they pass in. The fill, dash and join holders are choice groups
 * that record which alternative was set last. validate hands the whole object to Castor, and
 * isValid reports that result as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_LineProperties: the fields its Castor descriptor binds.
 */
public class CT_LineProperties implements java.io.Serializable {

    public CT_LineProperties() {
        super();
    }

    private int _w;

    /**
     * Tracks whether a width was supplied, since the int defaults to 0 and cannot express absence.
     */
    private boolean _has_w;

    public int getW() {
        return this._w;
    }

    public boolean hasW() {
        return this._has_w;
    }

    public void setW(int w) {
        this._w = w;
        this._has_w = true;
    }

    /**
     * Leaves the stored width in place; getW keeps returning the old value, so check hasW first.
     */
    public void deleteW() {
        this._has_w = false;
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineCap _cap;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineCap getCap() {
        return this._cap;
    }

    public void setCap(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineCap cap) {
        this._cap = cap;
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_CompoundLine _cmpd;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_CompoundLine getCmpd() {
        return this._cmpd;
    }

    public void setCmpd(org.openxmlformats.schemas.drawingml._2006.main.types.ST_CompoundLine cmpd) {
        this._cmpd = cmpd;
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_PenAlignment _algn;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_PenAlignment getAlgn() {
        return this._algn;
    }

    public void setAlgn(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PenAlignment algn) {
        this._algn = algn;
    }

    /**
     * Holds a choice group; which line fill was chosen is read from its getChoiceValue, not from
     * this field.
     */
    private EG_LineFillProperties _EG_LineFillProperties;

    public EG_LineFillProperties getEG_LineFillProperties() {
        return this._EG_LineFillProperties;
    }

    public void setEG_LineFillProperties(EG_LineFillProperties EG_LineFillProperties) {
        this._EG_LineFillProperties = EG_LineFillProperties;
    }

    private EG_LineDashProperties _EG_LineDashProperties;

    public EG_LineDashProperties getEG_LineDashProperties() {
        return this._EG_LineDashProperties;
    }

    public void setEG_LineDashProperties(EG_LineDashProperties EG_LineDashProperties) {
        this._EG_LineDashProperties = EG_LineDashProperties;
    }

    /**
     * The join style inside this holder is whichever of round, bevel or miter was set on it last.
     */
    private EG_LineJoinProperties _EG_LineJoinProperties;

    public EG_LineJoinProperties getEG_LineJoinProperties() {
        return this._EG_LineJoinProperties;
    }

    public void setEG_LineJoinProperties(EG_LineJoinProperties EG_LineJoinProperties) {
        this._EG_LineJoinProperties = EG_LineJoinProperties;
    }

    private HeadEnd _headEnd;

    public HeadEnd getHeadEnd() {
        return this._headEnd;
    }

    public void setHeadEnd(HeadEnd headEnd) {
        this._headEnd = headEnd;
    }

    private TailEnd _tailEnd;

    public TailEnd getTailEnd() {
        return this._tailEnd;
    }

    public void setTailEnd(TailEnd tailEnd) {
        this._tailEnd = tailEnd;
    }

    private CT_LinePropertiesExtLst _CT_LinePropertiesExtLst;

    public CT_LinePropertiesExtLst getCT_LinePropertiesExtLst() {
        return this._CT_LinePropertiesExtLst;
    }

    public void setCT_LinePropertiesExtLst(CT_LinePropertiesExtLst CT_LinePropertiesExtLst) {
        this._CT_LinePropertiesExtLst = CT_LinePropertiesExtLst;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Validation covers this object as it is given to Castor; nothing in this class checks the
     * child objects itself.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
