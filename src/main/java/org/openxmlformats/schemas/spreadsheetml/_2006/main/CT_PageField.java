/*
 * Carries the attributes of one page field: fld, item and hier as numbers with presence flags,
 * name and cap as strings, and an optional CT_PageFieldExtLst child. The numbers need separate
 * boolean flags because primitives cannot be null, while the strings and the child use null to
 * mean absent. validate passes the whole object to Castor's Validator, and isValid turns any
 * ValidationException into false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_PageField implements Serializable {
    private int _fld;
    private boolean _has_fld;
    private long _item;
    private boolean _has_item;
    private int _hier;
    private boolean _has_hier;
    private String _name;
    private String _cap;
    private CT_PageFieldExtLst _CT_PageFieldExtLst;

    /**
     * Only marks fld as absent. The stored number is kept, and getFld still returns it.
     */
    public void deleteFld() {
        this._has_fld = false;
    }

    public void deleteHier() {
        this._has_hier = false;
    }

    public void deleteItem() {
        this._has_item = false;
    }

    public CT_PageFieldExtLst getCT_PageFieldExtLst() {
        return this._CT_PageFieldExtLst;
    }

    public String getCap() {
        return this._cap;
    }

    public int getFld() {
        return this._fld;
    }

    public int getHier() {
        return this._hier;
    }

    public long getItem() {
        return this._item;
    }

    public String getName() {
        return this._name;
    }

    public boolean hasFld() {
        return this._has_fld;
    }

    public boolean hasHier() {
        return this._has_hier;
    }

    public boolean hasItem() {
        return this._has_item;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setCT_PageFieldExtLst(CT_PageFieldExtLst extLst) {
        this._CT_PageFieldExtLst = extLst;
    }

    public void setCap(String cap) {
        this._cap = cap;
    }

    public void setFld(int fld) {
        this._fld = fld;
        this._has_fld = true;
    }

    public void setHier(int hier) {
        this._hier = hier;
        this._has_hier = true;
    }

    /**
     * Setting any value, zero included, marks item as present, so hasItem is how a caller tells a
     * set zero from an unset one.
     */
    public void setItem(long item) {
        this._item = item;
        this._has_item = true;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
