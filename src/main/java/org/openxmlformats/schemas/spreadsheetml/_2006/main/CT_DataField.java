/*
 * Holds one data field: a name, a source field index, a subtotal function, a show-data-as mode, a
 * base field and base item, a number format id and an optional extension list. The primitive
 * attributes fld, baseField, baseItem and numFmtId each pair with a has flag that its setter
 * raises and its delete method lowers, leaving the value in place. Validation is delegated to
 * Castor's Validator, and isValid reports its outcome as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataConsolidateFunction;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_ShowDataAs;

public abstract class CT_DataField implements java.io.Serializable {
    private String _name;
    private long _fld;
    private boolean _has_fld;
    private ST_DataConsolidateFunction _subtotal = ST_DataConsolidateFunction.valueOf("sum");
    private ST_ShowDataAs _showDataAs = ST_ShowDataAs.valueOf("normal");
    /**
     * Starts at -1 while _has_baseField stays false until setBaseField is called, so hasBaseField
     * tells this default apart from an explicit -1.
     */
    private int _baseField = -1;
    private boolean _has_baseField;
    private long _baseItem = 1048832L;
    private boolean _has_baseItem;
    private long _numFmtId;
    private boolean _has_numFmtId;
    private CT_DataFieldExtLst _CT_DataFieldExtLst;

    public CT_DataField() {
        super();
        // The subtotal and showDataAs setters only assign, so re-applying their defaults here
        // marks nothing as set.
        setSubtotal(ST_DataConsolidateFunction.valueOf("sum"));
        setShowDataAs(ST_ShowDataAs.valueOf("normal"));
        // setBaseItem raises _has_baseItem, so a new object reports hasBaseItem true while hasFld,
        // hasBaseField and hasNumFmtId start false.
        setBaseItem(1048832L);
    }

    /**
     * Only the flag is cleared; getBaseField keeps returning the last stored value, which is -1 if
     * it was never set.
     */
    public void deleteBaseField() {
        _has_baseField = false;
    }

    public void deleteBaseItem() {
        _has_baseItem = false;
    }

    public void deleteFld() {
        _has_fld = false;
    }

    public void deleteNumFmtId() {
        _has_numFmtId = false;
    }

    public int getBaseField() {
        return this._baseField;
    }

    public long getBaseItem() {
        return this._baseItem;
    }

    public CT_DataFieldExtLst getCT_DataFieldExtLst() {
        return this._CT_DataFieldExtLst;
    }

    public long getFld() {
        return this._fld;
    }

    public String getName() {
        return this._name;
    }

    public long getNumFmtId() {
        return this._numFmtId;
    }

    public ST_ShowDataAs getShowDataAs() {
        return this._showDataAs;
    }

    public ST_DataConsolidateFunction getSubtotal() {
        return this._subtotal;
    }

    public boolean hasBaseField() {
        return this._has_baseField;
    }

    public boolean hasBaseItem() {
        return this._has_baseItem;
    }

    public boolean hasFld() {
        return this._has_fld;
    }

    public boolean hasNumFmtId() {
        return this._has_numFmtId;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setBaseField(int baseField) {
        this._baseField = baseField;
        this._has_baseField = true;
    }

    public void setBaseItem(long baseItem) {
        this._baseItem = baseItem;
        this._has_baseItem = true;
    }

    public void setCT_DataFieldExtLst(CT_DataFieldExtLst CT_DataFieldExtLst) {
        this._CT_DataFieldExtLst = CT_DataFieldExtLst;
    }

    public void setFld(long fld) {
        this._fld = fld;
        this._has_fld = true;
    }

    /**
     * name has no presence flag; getName returns null until setName stores a value, and null can
     * be stored back.
     */
    public void setName(String name) {
        this._name = name;
    }

    public void setNumFmtId(long numFmtId) {
        this._numFmtId = numFmtId;
        this._has_numFmtId = true;
    }

    public void setShowDataAs(ST_ShowDataAs showDataAs) {
        this._showDataAs = showDataAs;
    }

    public void setSubtotal(ST_DataConsolidateFunction subtotal) {
        this._subtotal = subtotal;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
