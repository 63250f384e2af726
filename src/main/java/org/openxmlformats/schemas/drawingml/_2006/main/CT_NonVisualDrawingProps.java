/*
 * Holds non-visual properties of a drawing object: an optional long id and an optional hidden
 * flag, each paired with a presence flag, plus name and description strings that use null for
 * absence. Castor validation is reached through validate and isValid.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_NonVisualDrawingProps (Castor binding).
 */
public class CT_NonVisualDrawingProps implements java.io.Serializable {

    public CT_NonVisualDrawingProps() {
        super();
    }

    private long _id;

    /**
     * Tells an id of 0 that was set apart from no id at all, since the long defaults to 0.
     */
    private boolean _has_id;

    public long getId() {
        return this._id;
    }

    public boolean hasId() {
        return this._has_id;
    }

    public void setId(long id) {
        this._id = id;
        this._has_id = true;
    }

    public void deleteId() {
        this._has_id = false;
    }

    private String _name;

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    private String _descr;

    public String getDescr() {
        return this._descr;
    }

    public void setDescr(String descr) {
        this._descr = descr;
    }

    private boolean _hidden;

    private boolean _has_hidden;

    public boolean getHidden() {
        return this._hidden;
    }

    public boolean hasHidden() {
        return this._has_hidden;
    }

    public void setHidden(boolean hidden) {
        this._hidden = hidden;
        this._has_hidden = true;
    }

    /**
     * Clears only the presence flag; getHidden and isHidden keep returning the last value passed
     * to setHidden.
     */
    public void deleteHidden() {
        this._has_hidden = false;
    }

    /**
     * Reads the same field as getHidden, in the is-prefixed form used for boolean properties.
     */
    public boolean isHidden() {
        return this._hidden;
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
