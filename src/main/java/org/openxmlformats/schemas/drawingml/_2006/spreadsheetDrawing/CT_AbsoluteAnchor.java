/*
 * Holds an absolute anchor's object choice and client data, both null until their setters run, and
 * checks itself through Castor's Validator. isValid calls validate and turns a ValidationException
 * into false, giving a yes-or-no answer where validate gives the reason.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_AbsoluteAnchor (Castor binding).
 */
public class CT_AbsoluteAnchor implements java.io.Serializable {

    public CT_AbsoluteAnchor() {
        super();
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
        // A new Validator is made on every call, so no validation state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
