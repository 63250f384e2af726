/*
 * Describes one member property by a name, three display switches and five optional long
 * attributes. Every attribute except the name pairs its value with a presence flag: the setter
 * writes both, the delete method resets only the flag, so code reading a value must check the
 * matching has method first. Castor's Validator checks the whole object in validate, and isValid
 * reports that as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.Validator;

/**
 * A class for representing a property for a member.
 */
public abstract class CT_MemberProperty implements Serializable {

    /**
     * The name has no presence flag; it is null until setName is called.
     */
    private String _name;
    /**
     * The three display switches start false, the same as the Java default, and their has flags
     * start false too, so a false from getShowCell before any set is not a stored value.
     */
    private boolean _showCell= false;
    private boolean _has_showCell;

    private boolean _showTip= false;
    private boolean _has_showTip;

    private boolean _showAsCaption= false;
    private boolean _has_showAsCaption;

    private long _nameLen;
    private boolean _has_nameLen;

    private long _pPos;
    private boolean _has_pPos;

    private long _pLen;
    private boolean _has_pLen;

    private long _level;
    private boolean _has_level;

    private long _field;
    private boolean _has_field;

    public CT_MemberProperty() {
        super();
    }


    public void deleteField() {
        _has_field= false;
    }


    public void deleteLevel() {
        _has_level= false;
    }


    public void deleteNameLen() {
        _has_nameLen= false;
    }


    public void deletePLen() {
        _has_pLen= false;
    }


    public void deletePPos() {
        _has_pPos= false;
    }


    public void deleteShowAsCaption() {
        _has_showAsCaption= false;
    }


    public void deleteShowCell() {
        _has_showCell= false;
    }


    /**
     * Clears only the flag: after setShowTip(true) then deleteShowTip(), getShowTip still returns
     * true while hasShowTip is false.
     */
    public void deleteShowTip() {
        _has_showTip= false;
    }


    public long getField() {
        return this._field;
    }


    public long getLevel() {
        return this._level;
    }


    public String getName() {
        return this._name;
    }


    public long getNameLen() {
        return this._nameLen;
    }


    public long getPLen() {
        return this._pLen;
    }


    public long getPPos() {
        return this._pPos;
    }


    public boolean getShowAsCaption() {
        return this._showAsCaption;
    }


    public boolean getShowCell() {
        return this._showCell;
    }


    public boolean getShowTip() {
        return this._showTip;
    }


    public boolean hasField() {
        return _has_field;
    }


    public boolean hasLevel() {
        return _has_level;
    }


    public boolean hasNameLen() {
        return _has_nameLen;
    }


    public boolean hasPLen() {
        return _has_pLen;
    }


    public boolean hasPPos() {
        return _has_pPos;
    }


    public boolean hasShowAsCaption() {
        return _has_showAsCaption;
    }


    public boolean hasShowCell() {
        return _has_showCell;
    }


    public boolean hasShowTip() {
        return _has_showTip;
    }


    /**
     * isShowAsCaption, isShowCell and isShowTip return the same fields as the matching get
     * methods, so either form gives the same answer.
     */
    public boolean isShowAsCaption() {
        return _showAsCaption;
    }


    public boolean isShowCell() {
        return _showCell;
    }


    public boolean isShowTip() {
        return _showTip;
    }


    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    /**
     * Stores any long without a range check and marks it present; after setField(-1), hasField is
     * true and getField returns -1.
     */
    public void setField(final long field) {
        this._field= field;
        _has_field= true;
    }


    public void setLevel(final long level) {
        this._level= level;
        _has_level= true;
    }


    public void setName(final String name) {
        this._name= name;
    }


    public void setNameLen(final long nameLen) {
        this._nameLen= nameLen;
        _has_nameLen= true;
    }


    public void setPLen(final long pLen) {
        this._pLen= pLen;
        _has_pLen= true;
    }


    public void setPPos(final long pPos) {
        this._pPos= pPos;
        _has_pPos= true;
    }


    /**
     * Calling with false still sets the flag, so an explicit false is told apart from an unset
     * switch only through hasShowAsCaption.
     */
    public void setShowAsCaption(final boolean showAsCaption) {
        this._showAsCaption= showAsCaption;
        _has_showAsCaption= true;
    }


    public void setShowCell(final boolean showCell) {
        this._showCell= showCell;
        _has_showCell= true;
    }


    public void setShowTip(final boolean showTip) {
        this._showTip= showTip;
        _has_showTip= true;
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
