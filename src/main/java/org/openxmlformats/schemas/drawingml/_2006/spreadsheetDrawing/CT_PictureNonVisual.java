/*
 * Groups the non-visual parts of a picture: the cNvPr drawing properties and the cNvPicPr picture
 * properties, each held in one field with a getter and setter. On validate, Castor's Validator
 * checks the object against its descriptor, and isValid reports that check as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_PictureNonVisual (Castor binding).
 */
public class CT_PictureNonVisual implements java.io.Serializable {

    public CT_PictureNonVisual() {
        super();
    }

    private CT_PictureNonVisualCNvPr _CT_PictureNonVisualCNvPr;

    public CT_PictureNonVisualCNvPr getCT_PictureNonVisualCNvPr() {
        return this._CT_PictureNonVisualCNvPr;
    }

    public void setCT_PictureNonVisualCNvPr(CT_PictureNonVisualCNvPr CT_PictureNonVisualCNvPr) {
        this._CT_PictureNonVisualCNvPr = CT_PictureNonVisualCNvPr;
    }

    private CNvPicPr _cNvPicPr;

    public CNvPicPr getCNvPicPr() {
        return this._cNvPicPr;
    }

    public void setCNvPicPr(CNvPicPr cNvPicPr) {
        this._cNvPicPr = cNvPicPr;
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
     * A fresh Validator is built on each call, so no validation state is kept between calls.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
