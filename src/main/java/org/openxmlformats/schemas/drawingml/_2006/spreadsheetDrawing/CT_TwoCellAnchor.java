/*
 * Holds a drawing anchor spanning two cells: an editAs mode, from and to markers, the chosen
 * object content and client data. Each part is an independent field with a getter and setter, and
 * nothing ties them together until validate hands the whole object to Castor's Validator. isValid
 * wraps that call and returns false instead of throwing on a ValidationException.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_TwoCellAnchor (Castor binding).
 */
public class CT_TwoCellAnchor implements java.io.Serializable {

    public CT_TwoCellAnchor() {
        super();
    }

    private org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.types.ST_EditAs _editAs;

    public org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.types.ST_EditAs getEditAs() {
        return this._editAs;
    }

    public void setEditAs(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.types.ST_EditAs editAs) {
        this._editAs = editAs;
    }

    /**
     * The from marker uses the CT_TwoCellAnchorFrom subclass, while the to marker uses To; both
     * extend CT_Marker, so each end carries the same marker fields.
     */
    private CT_TwoCellAnchorFrom _CT_TwoCellAnchorFrom;

    public CT_TwoCellAnchorFrom getCT_TwoCellAnchorFrom() {
        return this._CT_TwoCellAnchorFrom;
    }

    public void setCT_TwoCellAnchorFrom(CT_TwoCellAnchorFrom CT_TwoCellAnchorFrom) {
        this._CT_TwoCellAnchorFrom = CT_TwoCellAnchorFrom;
    }

    private To _to;

    public To getTo() {
        return this._to;
    }

    public void setTo(To to) {
        this._to = to;
    }

    private EG_ObjectChoices _EG_ObjectChoices;

    public EG_ObjectChoices getEG_ObjectChoices() {
        return this._EG_ObjectChoices;
    }

    public void setEG_ObjectChoices(EG_ObjectChoices EG_ObjectChoices) {
        this._EG_ObjectChoices = EG_ObjectChoices;
    }

    private ClientData _clientData;

    public ClientData getClientData() {
        return this._clientData;
    }

    public void setClientData(ClientData clientData) {
        this._clientData = clientData;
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
