/*
 * Describes, for Castor binding, one set of ignored error kinds for a sqref string: several
 * optional boolean options, each kept as a value plus a presence flag so an option set to false
 * can be told apart from one never set. Each option has get and is readers returning the same
 * value, a has test, a set that also raises the flag, and a delete that lowers only the flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_IgnoredError (Castor binding).
 */
public class CT_IgnoredError implements java.io.Serializable {

    public CT_IgnoredError() {
        super();
    }

    /**
     * Plain string with no presence flag; null means unset, and nothing here parses or checks its
     * contents.
     */
    private String _sqref;

    public String getSqref() {
        return this._sqref;
    }

    public void setSqref(String sqref) {
        this._sqref = sqref;
    }

    private boolean _evalError;

    /**
     * Presence flag for _evalError; both start false, so a new object reports getEvalError() false
     * and hasEvalError() false.
     */
    private boolean _has_evalError;

    public boolean getEvalError() {
        return this._evalError;
    }

    public boolean hasEvalError() {
        return this._has_evalError;
    }

    /**
     * Example: setEvalError(false) leaves the value false but makes hasEvalError() true, marking
     * the option as explicitly given.
     */
    public void setEvalError(boolean evalError) {
        this._evalError = evalError;
        this._has_evalError = true;
    }

    /**
     * Lowers only the flag; a later getEvalError() still returns whatever was last set, so test
     * hasEvalError() first.
     */
    public void deleteEvalError() {
        this._has_evalError = false;
    }

    /**
     * Returns the same field as getEvalError(), so the two readers always agree.
     */
    public boolean isEvalError() {
        return this._evalError;
    }

    private boolean _twoDigitTextYear;

    private boolean _has_twoDigitTextYear;

    public boolean getTwoDigitTextYear() {
        return this._twoDigitTextYear;
    }

    public boolean hasTwoDigitTextYear() {
        return this._has_twoDigitTextYear;
    }

    /**
     * Each remaining option repeats this pattern: setting stores the value and raises its own
     * flag, independent of every other option.
     */
    public void setTwoDigitTextYear(boolean twoDigitTextYear) {
        this._twoDigitTextYear = twoDigitTextYear;
        this._has_twoDigitTextYear = true;
    }

    public void deleteTwoDigitTextYear() {
        this._has_twoDigitTextYear = false;
    }

    public boolean isTwoDigitTextYear() {
        return this._twoDigitTextYear;
    }

    private boolean _numberStoredAsText;

    private boolean _has_numberStoredAsText;

    public boolean getNumberStoredAsText() {
        return this._numberStoredAsText;
    }

    public boolean hasNumberStoredAsText() {
        return this._has_numberStoredAsText;
    }

    public void setNumberStoredAsText(boolean numberStoredAsText) {
        this._numberStoredAsText = numberStoredAsText;
        this._has_numberStoredAsText = true;
    }

    /**
     * Example: after setNumberStoredAsText(true) then deleteNumberStoredAsText(),
     * hasNumberStoredAsText() is false while getNumberStoredAsText() is still true.
     */
    public void deleteNumberStoredAsText() {
        this._has_numberStoredAsText = false;
    }

    public boolean isNumberStoredAsText() {
        return this._numberStoredAsText;
    }

    private boolean _formula;

    private boolean _has_formula;

    public boolean getFormula() {
        return this._formula;
    }

    public boolean hasFormula() {
        return this._has_formula;
    }

    public void setFormula(boolean formula) {
        this._formula = formula;
        this._has_formula = true;
    }

    public void deleteFormula() {
        this._has_formula = false;
    }

    /**
     * Reads the value even when hasFormula() is false, in which case it returns the default false
     * or a value left from before a delete.
     */
    public boolean isFormula() {
        return this._formula;
    }

    private boolean _formulaRange;

    private boolean _has_formulaRange;

    public boolean getFormulaRange() {
        return this._formulaRange;
    }

    public boolean hasFormulaRange() {
        return this._has_formulaRange;
    }

    /**
     * Flags are separate per option, so setting formulaRange does not affect hasFormula().
     */
    public void setFormulaRange(boolean formulaRange) {
        this._formulaRange = formulaRange;
        this._has_formulaRange = true;
    }

    public void deleteFormulaRange() {
        this._has_formulaRange = false;
    }

    public boolean isFormulaRange() {
        return this._formulaRange;
    }

    private boolean _unlockedFormula;

    private boolean _has_unlockedFormula;

    public boolean getUnlockedFormula() {
        return this._unlockedFormula;
    }

    public boolean hasUnlockedFormula() {
        return this._has_unlockedFormula;
    }

    public void setUnlockedFormula(boolean unlockedFormula) {
        this._unlockedFormula = unlockedFormula;
        this._has_unlockedFormula = true;
    }

    public void deleteUnlockedFormula() {
        this._has_unlockedFormula = false;
    }

    public boolean isUnlockedFormula() {
        return this._unlockedFormula;
    }

    private boolean _emptyCellReference;

    private boolean _has_emptyCellReference;

    public boolean getEmptyCellReference() {
        return this._emptyCellReference;
    }

    public boolean hasEmptyCellReference() {
        return this._has_emptyCellReference;
    }

    public void setEmptyCellReference(boolean emptyCellReference) {
        this._emptyCellReference = emptyCellReference;
        this._has_emptyCellReference = true;
    }

    public void deleteEmptyCellReference() {
        this._has_emptyCellReference = false;
    }

    public boolean isEmptyCellReference() {
        return this._emptyCellReference;
    }

    private boolean _listDataValidation;

    private boolean _has_listDataValidation;

    public boolean getListDataValidation() {
        return this._listDataValidation;
    }

    public boolean hasListDataValidation() {
        return this._has_listDataValidation;
    }

    public void setListDataValidation(boolean listDataValidation) {
        this._listDataValidation = listDataValidation;
        this._has_listDataValidation = true;
    }

    public void deleteListDataValidation() {
        this._has_listDataValidation = false;
    }

    public boolean isListDataValidation() {
        return this._listDataValidation;
    }

    private boolean _calculatedColumn;

    private boolean _has_calculatedColumn;

    public boolean getCalculatedColumn() {
        return this._calculatedColumn;
    }

    public boolean hasCalculatedColumn() {
        return this._has_calculatedColumn;
    }

    public void setCalculatedColumn(boolean calculatedColumn) {
        // Once set, hasCalculatedColumn() stays true until deleteCalculatedColumn() is called.
        this._calculatedColumn = calculatedColumn;
        this._has_calculatedColumn = true;
    }

    public void deleteCalculatedColumn() {
        this._has_calculatedColumn = false;
    }

    public boolean isCalculatedColumn() {
        return this._calculatedColumn;
    }

    /**
     * Turns a ValidationException from validate() into false; any other exception still
     * propagates.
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
     * Validation is done by a new Castor Validator on each call, against the rules Castor holds
     * for this class.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
