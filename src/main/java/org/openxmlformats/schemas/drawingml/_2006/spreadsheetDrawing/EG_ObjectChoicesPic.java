/*
 * Carries a picture placed in a drawing: a macro string, a published flag, non-visual properties,
 * blip fill and shape properties. The published flag is a primitive paired with a has-flag, so an
 * unset value can be told apart from false, while the other fields use null for unset. validate
 * and isValid run Castor's Validator over the whole object.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * EG_ObjectChoicesPic (Castor binding).
 */
public class EG_ObjectChoicesPic implements java.io.Serializable {

    public EG_ObjectChoicesPic() {
        super();
    }

    private String _macro;

    public String getMacro() {
        return this._macro;
    }

    public void setMacro(String macro) {
        this._macro = macro;
    }

    private boolean _fPublished;

    /**
     * This flag is set to true only by setFPublished, and deleteFPublished resets it to false but
     * leaves _fPublished untouched. So after setFPublished(true) and then deleteFPublished(),
     * hasFPublished is false while getFPublished still returns true.
     */
    private boolean _has_fPublished;

    public boolean getFPublished() {
        return this._fPublished;
    }

    public boolean hasFPublished() {
        return this._has_fPublished;
    }

    public void setFPublished(boolean fPublished) {
        this._fPublished = fPublished;
        this._has_fPublished = true;
    }

    public void deleteFPublished() {
        this._has_fPublished = false;
    }

    public boolean isFPublished() {
        return this._fPublished;
    }

    private NvPicPr _nvPicPr;

    public NvPicPr getNvPicPr() {
        return this._nvPicPr;
    }

    public void setNvPicPr(NvPicPr nvPicPr) {
        this._nvPicPr = nvPicPr;
    }

    private BlipFill _blipFill;

    public BlipFill getBlipFill() {
        return this._blipFill;
    }

    public void setBlipFill(BlipFill blipFill) {
        this._blipFill = blipFill;
    }

    private SpPr _spPr;

    public SpPr getSpPr() {
        return this._spPr;
    }

    public void setSpPr(SpPr spPr) {
        this._spPr = spPr;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
