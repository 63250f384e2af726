package org.openxmlformats.schemas.drawingml._2006.main;

import org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlackWhiteMode;

/**
 * Class CT_ShapeProperties.
 * 
 */
public abstract class CT_ShapeProperties implements java.io.Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * This simple type specifies black and white, monochrome color
     *       schemes for pictures and graphic objects.
     * 
     */
    private ST_BlackWhiteMode _bwMode;

    /**
     * Field _CT_ShapePropertiesXfrm
     */
    private CT_ShapePropertiesXfrm _CT_ShapePropertiesXfrm;

    /**
     * Field _EG_Geometry
     */
    private EG_Geometry _EG_Geometry;

    /**
     * A description of the fill properties of this object.
     * 
     */
    private EG_FillProperties _EG_FillProperties;

    /**
     * This element specifies the outline that will be applied to
     *       the
     *       extents of this shape.
     * 
     */
    private Ln _ln;

    /**
     * A description of the effects that this shape has applied.
     * 
     */
    private EG_EffectProperties _EG_EffectProperties;

    /**
     * Field _CT_ShapePropertiesScene3d
     */
    private CT_ShapePropertiesScene3d _CT_ShapePropertiesScene3d;

    /**
     * Field _CT_ShapePropertiesSp3d
     */
    private CT_ShapePropertiesSp3d _CT_ShapePropertiesSp3d;

    /**
     * Field _CT_ShapePropertiesExtLst
     */
    private CT_ShapePropertiesExtLst _CT_ShapePropertiesExtLst;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_ShapeProperties() {
        // No child or attribute is created here; every getter returns null until its setter is
        // called.
        super();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_ShapeProperties()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'bwMode'. The field 'bwMode' has
     * the following description: This simple type specifies black and
     * white, monochrome color
     *       schemes for pictures and graphic objects.
     * 
     * @return ST_BlackWhiteMode
     */
    public ST_BlackWhiteMode getBwMode() {
        // Null means no mode was given; there is no separate presence flag for this object field.
        return this._bwMode;
    } // -- ST_BlackWhiteMode getBwMode()

    /**
     * Returns the value of field 'CT_ShapePropertiesExtLst'.
     * 
     * @return CT_ShapePropertiesExtLst
     */
    public CT_ShapePropertiesExtLst getCT_ShapePropertiesExtLst() {
        return this._CT_ShapePropertiesExtLst;
    } // -- CT_ShapePropertiesExtLst getCT_ShapePropertiesExtLst()

    /**
     * Returns the value of field 'CT_ShapePropertiesScene3d'.
     * 
     * @return CT_ShapePropertiesScene3d
     */
    public CT_ShapePropertiesScene3d getCT_ShapePropertiesScene3d() {
        return this._CT_ShapePropertiesScene3d;
    } // -- CT_ShapePropertiesScene3d getCT_ShapePropertiesScene3d()

    /**
     * Returns the value of field 'CT_ShapePropertiesSp3d'.
     * 
     * @return CT_ShapePropertiesSp3d
     */
    public CT_ShapePropertiesSp3d getCT_ShapePropertiesSp3d() {
        return this._CT_ShapePropertiesSp3d;
    } // -- CT_ShapePropertiesSp3d getCT_ShapePropertiesSp3d()

    /**
     * Returns the value of field 'CT_ShapePropertiesXfrm'.
     * 
     * @return CT_ShapePropertiesXfrm
     */
    public CT_ShapePropertiesXfrm getCT_ShapePropertiesXfrm() {
        return this._CT_ShapePropertiesXfrm;
    } // -- CT_ShapePropertiesXfrm getCT_ShapePropertiesXfrm()

    /**
     * Returns the value of field 'EG_EffectProperties'. The field
     * 'EG_EffectProperties' has the following description: A
     * description of the effects that this shape has applied.
     * 
     * @return EG_EffectProperties
     */
    public EG_EffectProperties getEG_EffectProperties() {
        // Holds one effect group object, or null; setting a new one replaces the old one rather
        // than adding to it.
        return this._EG_EffectProperties;
    } // -- EG_EffectProperties getEG_EffectProperties()

    /**
     * Returns the value of field 'EG_FillProperties'. The field
     * 'EG_FillProperties' has the following description: A
     * description of the fill properties of this object.
     * 
     * @return EG_FillProperties
     */
    public EG_FillProperties getEG_FillProperties() {
        // Holds one fill choice object, or null; a new set replaces the previous fill.
        return this._EG_FillProperties;
    } // -- EG_FillProperties getEG_FillProperties()

    /**
     * Returns the value of field 'EG_Geometry'.
     * 
     * @return EG_Geometry
     */
    public EG_Geometry getEG_Geometry() {
        // Holds one geometry choice object, or null; a new set replaces the previous geometry.
        return this._EG_Geometry;
    } // -- EG_Geometry getEG_Geometry()

    /**
     * Returns the value of field 'ln'. The field 'ln' has the
     * following description: This element specifies the outline that
     * will be applied to
     *       the
     *       extents of this shape.
     * 
     * @return Ln
     */
    public Ln getLn() {
        // Null means no outline element is held.
        return this._ln;
    } // -- Ln getLn()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            // Any ValidationException, including one from a nested child, makes this return false.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Sets the value of field 'bwMode'. The field 'bwMode' has the
     * following description: This simple type specifies black and
     * white, monochrome color
     *       schemes for pictures and graphic objects.
     * 
     * @param bwMode
     *            the value of field 'bwMode'.
     */
    public void setBwMode(final ST_BlackWhiteMode bwMode) {
        // Null is accepted and clears the mode; nothing checks the value here.
        this._bwMode = bwMode;
    } // -- void setBwMode(ST_BlackWhiteMode)

    /**
     * Sets the value of field 'CT_ShapePropertiesExtLst'.
     * 
     * @param CT_ShapePropertiesExtLst
     *            the value of field 'CT_ShapePropertiesExtLst'.
     */
    public void setCT_ShapePropertiesExtLst(
            final CT_ShapePropertiesExtLst CT_ShapePropertiesExtLst) {
        this._CT_ShapePropertiesExtLst = CT_ShapePropertiesExtLst;
    } // -- void setCT_ShapePropertiesExtLst(CT_ShapePropertiesExtLst)

    /**
     * Sets the value of field 'CT_ShapePropertiesScene3d'.
     * 
     * @param CT_ShapePropertiesScene3d
     *            the value of field 'CT_ShapePropertiesScene3d'.
     */
    public void setCT_ShapePropertiesScene3d(
            final CT_ShapePropertiesScene3d CT_ShapePropertiesScene3d) {
        this._CT_ShapePropertiesScene3d = CT_ShapePropertiesScene3d;
    } // -- void setCT_ShapePropertiesScene3d(CT_ShapePropertiesScene3d)

    /**
     * Sets the value of field 'CT_ShapePropertiesSp3d'.
     * 
     * @param CT_ShapePropertiesSp3d
     *            the value of field 'CT_ShapePropertiesSp3d'.
     */
    public void setCT_ShapePropertiesSp3d(
            final CT_ShapePropertiesSp3d CT_ShapePropertiesSp3d) {
        this._CT_ShapePropertiesSp3d = CT_ShapePropertiesSp3d;
    } // -- void setCT_ShapePropertiesSp3d(CT_ShapePropertiesSp3d)

    /**
     * Sets the value of field 'CT_ShapePropertiesXfrm'.
     * 
     * @param CT_ShapePropertiesXfrm
     *            the value of field 'CT_ShapePropertiesXfrm'.
     */
    public void setCT_ShapePropertiesXfrm(
            final CT_ShapePropertiesXfrm CT_ShapePropertiesXfrm) {
        // The reference is stored as given, so later changes to that object show up here.
        this._CT_ShapePropertiesXfrm = CT_ShapePropertiesXfrm;
    } // -- void setCT_ShapePropertiesXfrm(CT_ShapePropertiesXfrm)

    /**
     * Sets the value of field 'EG_EffectProperties'. The field
     * 'EG_EffectProperties' has the following description: A
     * description of the effects that this shape has applied.
     * 
     * @param EG_EffectProperties
     *            the value of field 'EG_EffectProperties'.
     */
    public void setEG_EffectProperties(
            final EG_EffectProperties EG_EffectProperties) {
        // The reference is stored as given, so later changes to that object show up here.
        this._EG_EffectProperties = EG_EffectProperties;
    } // -- void setEG_EffectProperties(EG_EffectProperties)

    /**
     * Sets the value of field 'EG_FillProperties'. The field
     * 'EG_FillProperties' has the following description: A
     * description of the fill properties of this object.
     * 
     * @param EG_FillProperties
     *            the value of field 'EG_FillProperties'.
     */
    public void setEG_FillProperties(
            final EG_FillProperties EG_FillProperties) {
        // The reference is stored as given, so later changes to that object show up here.
        this._EG_FillProperties = EG_FillProperties;
    } // -- void setEG_FillProperties(EG_FillProperties)

    /**
     * Sets the value of field 'EG_Geometry'.
     * 
     * @param EG_Geometry
     *            the value of field 'EG_Geometry'.
     */
    public void setEG_Geometry(final EG_Geometry EG_Geometry) {
        // The reference is stored as given, so later changes to that object show up here.
        this._EG_Geometry = EG_Geometry;
    } // -- void setEG_Geometry(EG_Geometry)

    /**
     * Sets the value of field 'ln'. The field 'ln' has the following
     * description: This element specifies the outline that will be
     * applied to
     *       the
     *       extents of this shape.
     * 
     * @param ln
     *            the value of field 'ln'.
     */
    public void setLn(final Ln ln) {
        // Null is accepted and removes the outline.
        this._ln = ln;
    } // -- void setLn(Ln)

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation runs over this object and, through Castor, the children it holds.
        validator.validate(this);
    } // -- void validate()

}
