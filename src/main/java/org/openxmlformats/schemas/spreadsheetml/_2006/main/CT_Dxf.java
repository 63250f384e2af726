/*
 * Groups a differential format from up to seven optional parts: font, number format, fill,
 * alignment, border, protection and an extension list. Each part is a separate object held by
 * reference, and null means the part is absent. Setters replace a part and accept null to remove
 * it. validate and isValid check the whole group through Castor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Dxf: the fields its Castor descriptor binds.
 */
public class CT_Dxf implements java.io.Serializable {

    public CT_Dxf() {
        super();
    }

    private CT_DxfFont _CT_DxfFont;

    public CT_DxfFont getCT_DxfFont() {
        return this._CT_DxfFont;
    }

    /**
     * Stores the given object itself, not a copy, so later changes made through that reference
     * show up in this format.
     */
    public void setCT_DxfFont(CT_DxfFont CT_DxfFont) {
        this._CT_DxfFont = CT_DxfFont;
    }

    private CT_DxfNumFmt _CT_DxfNumFmt;

    public CT_DxfNumFmt getCT_DxfNumFmt() {
        return this._CT_DxfNumFmt;
    }

    public void setCT_DxfNumFmt(CT_DxfNumFmt CT_DxfNumFmt) {
        this._CT_DxfNumFmt = CT_DxfNumFmt;
    }

    private CT_DxfFill _CT_DxfFill;

    public CT_DxfFill getCT_DxfFill() {
        return this._CT_DxfFill;
    }

    public void setCT_DxfFill(CT_DxfFill CT_DxfFill) {
        this._CT_DxfFill = CT_DxfFill;
    }

    private CT_DxfAlignment _CT_DxfAlignment;

    public CT_DxfAlignment getCT_DxfAlignment() {
        return this._CT_DxfAlignment;
    }

    public void setCT_DxfAlignment(CT_DxfAlignment CT_DxfAlignment) {
        this._CT_DxfAlignment = CT_DxfAlignment;
    }

    private CT_DxfBorder _CT_DxfBorder;

    public CT_DxfBorder getCT_DxfBorder() {
        return this._CT_DxfBorder;
    }

    public void setCT_DxfBorder(CT_DxfBorder CT_DxfBorder) {
        this._CT_DxfBorder = CT_DxfBorder;
    }

    private CT_DxfProtection _CT_DxfProtection;

    public CT_DxfProtection getCT_DxfProtection() {
        return this._CT_DxfProtection;
    }

    public void setCT_DxfProtection(CT_DxfProtection CT_DxfProtection) {
        this._CT_DxfProtection = CT_DxfProtection;
    }

    private CT_DxfExtLst _CT_DxfExtLst;

    public CT_DxfExtLst getCT_DxfExtLst() {
        return this._CT_DxfExtLst;
    }

    public void setCT_DxfExtLst(CT_DxfExtLst CT_DxfExtLst) {
        this._CT_DxfExtLst = CT_DxfExtLst;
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
     * Creates a new Validator on each call and passes this object, so the outcome reflects
     * whichever parts are set at that moment.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
