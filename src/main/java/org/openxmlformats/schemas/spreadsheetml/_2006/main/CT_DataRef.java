/*
 * Four independent strings, ref, name, sheet and id, each null until set and checked together by
 * Castor's Validator. The class itself does not choose among them, so any combination, including
 * none, can be stored.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_DataRef: the fields its Castor descriptor binds.
 */
public class CT_DataRef implements java.io.Serializable {

    public CT_DataRef() {
        super();
    }

    private String _ref;

    public String getRef() {
        return this._ref;
    }

    public void setRef(String ref) {
        this._ref = ref;
    }

    private String _name;

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    private String _sheet;

    public String getSheet() {
        return this._sheet;
    }

    public void setSheet(String sheet) {
        this._sheet = sheet;
    }

    private String _id;

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
    }

    /**
     * Gives false rather than an exception when validation fails, so the reason is lost; call
     * validate to see it.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * A new Validator is built on every call, so no state carries over between calls and it can be
     * rerun after each edit.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
