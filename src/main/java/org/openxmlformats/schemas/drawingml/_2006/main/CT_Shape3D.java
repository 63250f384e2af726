package org.openxmlformats.schemas.drawingml._2006.main;

import org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetMaterialType;

/**
 * Class CT_Shape3D.
 * 
 */
public abstract class CT_Shape3D implements java.io.Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _z
     */
    private long _z = (long) 0;

    /**
     * keeps track of state for field: _z
     */
    private boolean _has_z;

    /**
     * Field _extrusionH
     */
    private long _extrusionH = (long) 0;

    /**
     * keeps track of state for field: _extrusionH
     */
    private boolean _has_extrusionH;

    /**
     * Field _contourW
     */
    private long _contourW = (long) 0;

    /**
     * keeps track of state for field: _contourW
     */
    private boolean _has_contourW;

    /**
     * Field _prstMaterial
     */
    private ST_PresetMaterialType _prstMaterial = ST_PresetMaterialType.valueOf("warmMatte");

    /**
     * Field _bevelT
     */
    private BevelT _bevelT;

    /**
     * Field _bevelB
     */
    private BevelB _bevelB;

    /**
     * Field _extrusionClr
     */
    private ExtrusionClr _extrusionClr;

    /**
     * Field _contourClr
     */
    private ContourClr _contourClr;

    /**
     * Field _CT_Shape3DExtLst
     */
    private CT_Shape3DExtLst _CT_Shape3DExtLst;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_Shape3D() {
        super();
        // The setter call repeats the field default, so prstMaterial is never null on a new object
        // unless set to null later.
        setPrstMaterial(ST_PresetMaterialType.valueOf("warmMatte"));
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3D()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteContourW
     * 
     */
    public void deleteContourW() {
        // Only the presence flag is cleared; getContourW keeps returning the last stored width, so
        // check hasContourW first.
        this._has_contourW = false;
    } // -- void deleteContourW()

    /**
     * Method deleteExtrusionH
     * 
     */
    public void deleteExtrusionH() {
        // Only the presence flag is cleared; getExtrusionH keeps returning the last stored height.
        this._has_extrusionH = false;
    } // -- void deleteExtrusionH()

    /**
     * Method deleteZ
     * 
     */
    public void deleteZ() {
        // Only the presence flag is cleared; getZ keeps returning the last stored value.
        this._has_z = false;
    } // -- void deleteZ()

    /**
     * Returns the value of field 'bevelB'.
     * 
     * @return BevelB
     */
    public BevelB getBevelB() {
        return this._bevelB;
    } // -- BevelB getBevelB()

    /**
     * Returns the value of field 'bevelT'.
     * 
     * @return BevelT
     */
    public BevelT getBevelT() {
        return this._bevelT;
    } // -- BevelT getBevelT()

    /**
     * Returns the value of field 'CT_Shape3DExtLst'.
     * 
     * @return CT_Shape3DExtLst
     */
    public CT_Shape3DExtLst getCT_Shape3DExtLst() {
        return this._CT_Shape3DExtLst;
    } // -- CT_Shape3DExtLst getCT_Shape3DExtLst()

    /**
     * Returns the value of field 'contourClr'.
     * 
     * @return ContourClr
     */
    public ContourClr getContourClr() {
        return this._contourClr;
    } // -- ContourClr getContourClr()

    /**
     * Returns the value of field 'contourW'.
     * 
     * @return long
     */
    public long getContourW() {
        // Returns 0 when no value was ever set, which matches a set value of 0; only hasContourW
        // tells the two apart.
        return this._contourW;
    } // -- long getContourW()

    /**
     * Returns the value of field 'extrusionClr'.
     * 
     * @return ExtrusionClr
     */
    public ExtrusionClr getExtrusionClr() {
        return this._extrusionClr;
    } // -- ExtrusionClr getExtrusionClr()

    /**
     * Returns the value of field 'extrusionH'.
     * 
     * @return long
     */
    public long getExtrusionH() {
        // Returns 0 when never set, the same as an explicit 0; use hasExtrusionH to tell them
        // apart.
        return this._extrusionH;
    } // -- long getExtrusionH()

    /**
     * Returns the value of field 'prstMaterial'.
     * 
     * @return ST_PresetMaterialType
     */
    public ST_PresetMaterialType getPrstMaterial() {
        return this._prstMaterial;
    } // -- ST_PresetMaterialType getPrstMaterial()

    /**
     * Returns the value of field 'z'.
     * 
     * @return long
     */
    public long getZ() {
        // Returns 0 when never set, the same as an explicit 0; use hasZ to tell them apart.
        return this._z;
    } // -- long getZ()

    /**
     * Method hasContourW
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasContourW() {
        return this._has_contourW;
    } // -- boolean hasContourW()

    /**
     * Method hasExtrusionH
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasExtrusionH() {
        return this._has_extrusionH;
    } // -- boolean hasExtrusionH()

    /**
     * Method hasZ
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasZ() {
        return this._has_z;
    } // -- boolean hasZ()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Sets the value of field 'bevelB'.
     * 
     * @param bevelB
     *            the value of field 'bevelB'.
     */
    public void setBevelB(final BevelB bevelB) {
        this._bevelB = bevelB;
    } // -- void setBevelB(BevelB)

    /**
     * Sets the value of field 'bevelT'.
     * 
     * @param bevelT
     *            the value of field 'bevelT'.
     */
    public void setBevelT(final BevelT bevelT) {
        this._bevelT = bevelT;
    } // -- void setBevelT(BevelT)

    /**
     * Sets the value of field 'CT_Shape3DExtLst'.
     * 
     * @param CT_Shape3DExtLst
     *            the value of field 'CT_Shape3DExtLst'.
     */
    public void setCT_Shape3DExtLst(
            final CT_Shape3DExtLst CT_Shape3DExtLst) {
        this._CT_Shape3DExtLst = CT_Shape3DExtLst;
    } // -- void setCT_Shape3DExtLst(CT_Shape3DExtLst)

    /**
     * Sets the value of field 'contourClr'.
     * 
     * @param contourClr
     *            the value of field 'contourClr'.
     */
    public void setContourClr(final ContourClr contourClr) {
        this._contourClr = contourClr;
    } // -- void setContourClr(ContourClr)

    /**
     * Sets the value of field 'contourW'.
     * 
     * @param contourW
     *            the value of field 'contourW'.
     */
    public void setContourW(final long contourW) {
        // Writing the value and the flag together keeps them in step; setting 0 still marks the
        // field present.
        this._contourW = contourW;
        this._has_contourW = true;
    } // -- void setContourW(long)

    /**
     * Sets the value of field 'extrusionClr'.
     * 
     * @param extrusionClr
     *            the value of field 'extrusionClr'.
     */
    public void setExtrusionClr(final ExtrusionClr extrusionClr) {
        this._extrusionClr = extrusionClr;
    } // -- void setExtrusionClr(ExtrusionClr)

    /**
     * Sets the value of field 'extrusionH'.
     * 
     * @param extrusionH
     *            the value of field 'extrusionH'.
     */
    public void setExtrusionH(final long extrusionH) {
        // Setting 0 still marks the field present, unlike the initial 0, which is not.
        this._extrusionH = extrusionH;
        this._has_extrusionH = true;
    } // -- void setExtrusionH(long)

    /**
     * Sets the value of field 'prstMaterial'.
     * 
     * @param prstMaterial
     *            the value of field 'prstMaterial'.
     */
    public void setPrstMaterial(
            final ST_PresetMaterialType prstMaterial) {
        this._prstMaterial = prstMaterial;
    } // -- void setPrstMaterial(ST_PresetMaterialType)

    /**
     * Sets the value of field 'z'.
     * 
     * @param z
     *            the value of field 'z'.
     */
    public void setZ(final long z) {
        // Setting 0 still marks the field present, which is the only thing that sets it apart from
        // the unset default.
        this._z = z;
        this._has_z = true;
    } // -- void setZ(long)

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
