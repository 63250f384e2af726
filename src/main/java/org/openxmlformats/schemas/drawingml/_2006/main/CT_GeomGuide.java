/*
 * Carries two string values, a name and a formula, with no checks in the setters; isValid wraps
 * validate so that a Castor validation failure comes back as false instead of an exception.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_GeomGuide (Castor binding).
 */
public class CT_GeomGuide implements java.io.Serializable {

    public CT_GeomGuide() {
        super();
    }

    private String _name;

    public String getName() {
        return this._name;
    }

    /**
     * Stores the reference as given, null included; nothing here checks the string's content.
     */
    public void setName(String name) {
        this._name = name;
    }

    private String _fmla;

    public String getFmla() {
        return this._fmla;
    }

    public void setFmla(String fmla) {
        this._fmla = fmla;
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
