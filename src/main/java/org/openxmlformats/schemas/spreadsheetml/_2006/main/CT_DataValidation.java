/*
 * Holds one data validation rule: a type, an operator, an error style and an input-method mode,
 * each an enum starting at a fixed constant. It also holds four optional boolean switches, prompt
 * and error texts, two formula strings, and a list of sqref strings. The booleans pair with has
 * flags that setters raise and delete methods clear; the strings and enums have no flags. The
 * sqref list is reached through indexed, bulk and iterator methods over one ArrayList, and
 * validate passes the object to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;
import java.util.List;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataValidationErrorStyle;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataValidationImeMode;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataValidationOperator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataValidationType;

public abstract class CT_DataValidation implements java.io.Serializable {

    /**
     * These initialisers and the constructor set the same four constants, so the constructor's
     * setter calls change no value; the enum setters assign without any flag, so nothing records
     * whether a type or operator was set explicitly.
     */
    private ST_DataValidationType _type = ST_DataValidationType.valueOf("none");
    private ST_DataValidationErrorStyle _errorStyle = ST_DataValidationErrorStyle.valueOf("stop");
    private ST_DataValidationImeMode _imeMode = ST_DataValidationImeMode.valueOf("noControl");
    private ST_DataValidationOperator _operator = ST_DataValidationOperator.valueOf("between");
    private boolean _allowBlank = false;
    /**
     * Each _has_ flag starts false and shows whether its boolean attribute was set, since a false
     * value alone can't tell an explicit false from the default.
     */
    private boolean _has_allowBlank;
    private boolean _showDropDown = false;
    private boolean _has_showDropDown;
    private boolean _showInputMessage = false;
    private boolean _has_showInputMessage;
    private boolean _showErrorMessage = false;
    private boolean _has_showErrorMessage;
    /**
     * The text fields start as null, and getError, getPrompt and the other text getters return
     * null until a setter stores a value.
     */
    private String _errorTitle;
    private String _error;
    private String _promptTitle;
    private String _prompt;
    private List _sqrefList;
    /**
     * formula1 and formula2 are stored as given; this class neither parses them nor checks them
     * against the type or operator.
     */
    private String _formula1;
    private String _formula2;

    public CT_DataValidation() {
        super();
        setType(ST_DataValidationType.valueOf("none"));
        setErrorStyle(ST_DataValidationErrorStyle.valueOf("stop"));
        setImeMode(ST_DataValidationImeMode.valueOf("noControl"));
        setOperator(ST_DataValidationOperator.valueOf("between"));
        // The sqref list is created only here and never reassigned, so every list method can rely
        // on it being non-null.
        _sqrefList = new ArrayList();
    }

    public void addSqref(String vSqref)
        throws IndexOutOfBoundsException {
        _sqrefList.add(vSqref);
    }

    public void addSqref(int index, String vSqref)
        throws IndexOutOfBoundsException {
        // index may equal getSqrefCount() to append; with two sqrefs, index 2 appends and index 3
        // throws IndexOutOfBoundsException.
        _sqrefList.add(index, vSqref);
    }

    public void deleteAllowBlank() {
        // Clears only the flag; getAllowBlank and isAllowBlank keep returning the last stored
        // value.
        _has_allowBlank = false;
    }

    public void deleteShowDropDown() {
        _has_showDropDown = false;
    }

    public void deleteShowErrorMessage() {
        _has_showErrorMessage = false;
    }

    public void deleteShowInputMessage() {
        _has_showInputMessage = false;
    }

    public java.util.Enumeration enumerateSqref() {
        return java.util.Collections.enumeration(_sqrefList);
    }

    public boolean getAllowBlank() {
        return this._allowBlank;
    }

    public String getError() {
        return this._error;
    }

    public ST_DataValidationErrorStyle getErrorStyle() {
        return this._errorStyle;
    }

    public String getErrorTitle() {
        return this._errorTitle;
    }

    public String getFormula1() {
        return this._formula1;
    }

    public String getFormula2() {
        return this._formula2;
    }

    public ST_DataValidationImeMode getImeMode() {
        return this._imeMode;
    }

    public ST_DataValidationOperator getOperator() {
        return this._operator;
    }

    public String getPrompt() {
        return this._prompt;
    }

    public String getPromptTitle() {
        return this._promptTitle;
    }

    public boolean getShowDropDown() {
        return this._showDropDown;
    }

    public boolean getShowErrorMessage() {
        return this._showErrorMessage;
    }

    public boolean getShowInputMessage() {
        return this._showInputMessage;
    }

    public String getSqref(int i)
        throws IndexOutOfBoundsException {
        // Negative or too-large indexes are rejected with a message naming [0..size-1]; an empty
        // list yields "[0..-1]".
        if (i < 0 || i >= _sqrefList.size())
            throw new IndexOutOfBoundsException(
                "getSqref: Index value '" + i + "' not in range [0.."
                + (_sqrefList.size() - 1) + "]");
        return (String) _sqrefList.get(i);
    }

    public String[] getSqref() {
        // toArray fills a new String array sized to the list, so the caller can change the result
        // without touching the sqrefs.
        String array[] = new String[0];
        return (String[]) _sqrefList.toArray(array);
    }

    public int getSqrefCount() {
        return _sqrefList.size();
    }

    public ST_DataValidationType getType() {
        return this._type;
    }

    public boolean hasAllowBlank() {
        return this._has_allowBlank;
    }

    public boolean hasShowDropDown() {
        return this._has_showDropDown;
    }

    public boolean hasShowErrorMessage() {
        return this._has_showErrorMessage;
    }

    public boolean hasShowInputMessage() {
        return this._has_showInputMessage;
    }

    public boolean isAllowBlank() {
        return this._allowBlank;
    }

    public boolean isShowDropDown() {
        return this._showDropDown;
    }

    public boolean isShowErrorMessage() {
        return this._showErrorMessage;
    }

    public boolean isShowInputMessage() {
        return this._showInputMessage;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateSqref() {
        return _sqrefList.iterator();
    }

    public void removeAllSqref() {
        _sqrefList.clear();
    }

    public boolean removeSqref(String vSqref) {
        // Removes only the first sqref equal to vSqref by String.equals, and returns false when
        // none matches.
        return _sqrefList.remove(vSqref);

    }

    public String removeSqrefAt(int i) {
        // No range check of its own; ArrayList.remove throws IndexOutOfBoundsException for a bad
        // index and shifts later sqrefs down by one.
        Object obj = _sqrefList.remove(i);
        return (String) obj;
    }

    public void setAllowBlank(boolean allowBlank) {
        this._allowBlank = allowBlank;
        this._has_allowBlank = true;
    }

    public void setError(String error) {
        this._error = error;
    }

    public void setErrorStyle(ST_DataValidationErrorStyle errorStyle) {
        this._errorStyle = errorStyle;
    }

    public void setErrorTitle(String errorTitle) {
        this._errorTitle = errorTitle;
    }

    public void setFormula1(String formula1) {
        this._formula1 = formula1;
    }

    public void setFormula2(String formula2) {
        this._formula2 = formula2;
    }

    public void setImeMode(ST_DataValidationImeMode imeMode) {
        this._imeMode = imeMode;
    }

    public void setOperator(ST_DataValidationOperator operator) {
        this._operator = operator;
    }

    public void setPrompt(String prompt) {
        this._prompt = prompt;
    }

    public void setPromptTitle(String promptTitle) {
        this._promptTitle = promptTitle;
    }

    public void setShowDropDown(boolean showDropDown) {
        this._showDropDown = showDropDown;
        this._has_showDropDown = true;
    }

    public void setShowErrorMessage(boolean showErrorMessage) {
        this._showErrorMessage = showErrorMessage;
        this._has_showErrorMessage = true;
    }

    public void setShowInputMessage(boolean showInputMessage) {
        this._showInputMessage = showInputMessage;
        this._has_showInputMessage = true;
    }

    public void setSqref(int i, String vSqref)
        throws IndexOutOfBoundsException {
        // Replacing needs an existing position, so unlike addSqref(int, String) an index equal to
        // the size is rejected.
        if (i < 0 || i >= _sqrefList.size()) {
            throw new IndexOutOfBoundsException(
                "setSqref: Index value '" + i + "' not in range [0.."
                + (_sqrefList.size() - 1) + "]");
        } else {
            _sqrefList.set(i, vSqref);
            return;
        }
    }

    public void setSqref(String vSqrefArray[]) {
        // The old sqrefs are discarded before the array is read; a null array throws
        // NullPointerException with the list already empty.
        _sqrefList.clear();
        for (int i = 0; i < vSqrefArray.length; i++)
            _sqrefList.add(vSqrefArray[i]);

    }

    public void setType(ST_DataValidationType type) {
        this._type = type;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
