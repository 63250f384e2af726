/*
 * Holds the parts of a drawing anchor tied to one cell: a from marker, the chosen object content
 * and client data, each kept in a plain field with its own accessor pair. Validation is delegated
 * to Castor, which checks the current field values against this class's descriptor.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_OneCellAnchor (Castor binding).
 */
public class CT_OneCellAnchor implements java.io.Serializable {

    public CT_OneCellAnchor() {
        super();
    }

    private CT_Marker _from;

    public CT_Marker getFrom() {
        return this._from;
    }

    public void setFrom(CT_Marker from) {
        this._from = from;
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

    /**
     * Turns validate into a yes/no answer; only a ValidationException is caught, so any other
     * runtime exception still propagates to the caller.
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
