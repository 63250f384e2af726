/*
 * Holds two string references, embed and link, plus a compression state, each null until set.
 * There are no presence flags, because null marks absence. validate delegates to Castor's
 * Validator, and isValid turns its exception into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_Blip (Castor binding).
 */
public class CT_Blip implements java.io.Serializable {

    public CT_Blip() {
        super();
    }

    /**
     * Stored exactly as given, with no check on its content here.
     */
    private String _embed;

    public String getEmbed() {
        return this._embed;
    }

    public void setEmbed(String embed) {
        this._embed = embed;
    }

    private String _link;

    public String getLink() {
        return this._link;
    }

    public void setLink(String link) {
        this._link = link;
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression _cstate;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression getCstate() {
        return this._cstate;
    }

    public void setCstate(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression cstate) {
        this._cstate = cstate;
    }

    /**
     * Any ValidationException becomes false and its detail is lost; call validate to see the
     * reason.
     */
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
