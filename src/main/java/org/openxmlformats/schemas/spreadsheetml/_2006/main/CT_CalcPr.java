/*
 * Holds workbook calculation settings: a mode, a reference style, iteration limits, precision and
 * threading options. Flagged fields follow the set, delete and has pattern, where setters raise a
 * _has_ flag and delete methods lower only the flag. Initializers give several fields a starting
 * value without raising their flags. The constructor then runs three setters, so iterateCount
 * alone starts flagged. validate passes the whole object to Castor's validator, and isValid turns
 * its outcome into a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CalcMode;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_RefMode;

/**
 * Declared abstract, so objects come from subclasses, which run this constructor through super.
 */
public abstract class CT_CalcPr implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Last Calculation ID
     */
    private long _calcId;

    /**
     * keeps track of state for field: _calcId
     */
    private boolean _has_calcId;

    /**
     * Calculation Mode
     */
    private ST_CalcMode _calcMode = ST_CalcMode.valueOf("auto");

    /**
     * Calculate on Load
     */
    private boolean _fullCalcOnLoad = false;

    /**
     * keeps track of state for field: _fullCalcOnLoad
     */
    private boolean _has_fullCalcOnLoad;

    /**
     * Reference Mode
     */
    private ST_RefMode _refMode = ST_RefMode.valueOf("A1");

    /**
     * Enable Iterative Calculation
     */
    private boolean _iterate = false;

    /**
     * keeps track of state for field: _iterate
     */
    private boolean _has_iterate;

    /**
     * Iterative Calculation Count
     */
    private long _iterateCount = 100L;

    /**
     * keeps track of state for field: _iterateCount
     */
    private boolean _has_iterateCount;

    /**
     * Iterative Change Delta
     */
    private double _iterateDelta = 0.001D;

    /**
     * keeps track of state for field: _iterateDelta
     */
    private boolean _has_iterateDelta;

    /**
     * Full Precision
     */
    private boolean _fullPrecision = true;

    /**
     * keeps track of state for field: _fullPrecision
     */
    private boolean _has_fullPrecision;

    /**
     * Calculation Complete
     */
    private boolean _calcCompleted = true;

    /**
     * keeps track of state for field: _calcCompleted
     */
    private boolean _has_calcCompleted;

    /**
     * Recalculate on Save
     */
    private boolean _calcOnSave = true;

    /**
     * keeps track of state for field: _calcOnSave
     */
    private boolean _has_calcOnSave;

    /**
     * Concurrent Calculation
     */
    private boolean _concurrentCalc = true;

    /**
     * keeps track of state for field: _concurrentCalc
     */
    private boolean _has_concurrentCalc;

    /**
     * Manual Thread Count
     */
    private long _concurrentManualCount;

    /**
     * keeps track of state for field: _concurrentManualCount
     */
    private boolean _has_concurrentManualCount;

    /**
     * Force Full Calc
     */
    private boolean _forceFullCalc;

    /**
     * keeps track of state for field: _forceFullCalc
     */
    private boolean _has_forceFullCalc;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CalcPr()
    {
        super();
        // Reassigns the values the field initializers already give. calcMode and refMode have no
        // flag, so these two calls change nothing that a getter can observe.
        setCalcMode(ST_CalcMode.valueOf("auto"));
        setRefMode(ST_RefMode.valueOf("A1"));
        // Because this goes through the setter, hasIterateCount() is true on a new object with
        // value 100. By contrast, hasIterateDelta() is false even though getIterateDelta() already
        // reads 0.001.
        setIterateCount(100L);
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCalcCompleted()
    {
        // Clears only the flag. getCalcCompleted then returns the stored value, which is true if
        // setCalcCompleted never ran.
        this._has_calcCompleted= false;
    }

    public void deleteCalcId()
    {
        this._has_calcId= false;
    }

    public void deleteCalcOnSave()
    {
        this._has_calcOnSave= false;
    }

    public void deleteConcurrentCalc()
    {
        this._has_concurrentCalc= false;
    }

    public void deleteConcurrentManualCount()
    {
        this._has_concurrentManualCount= false;
    }

    public void deleteForceFullCalc()
    {
        this._has_forceFullCalc= false;
    }

    public void deleteFullCalcOnLoad()
    {
        this._has_fullCalcOnLoad= false;
    }

    public void deleteFullPrecision()
    {
        this._has_fullPrecision= false;
    }

    public void deleteIterate()
    {
        this._has_iterate= false;
    }

    public void deleteIterateCount()
    {
        // getIterateCount still returns the stored count afterwards, which is 100 from the
        // constructor unless it was changed.
        this._has_iterateCount= false;
    }

    public void deleteIterateDelta()
    {
        this._has_iterateDelta= false;
    }

    public boolean getCalcCompleted()
    {
        // Reads true from the initializer before any setter while hasCalcCompleted() is false;
        // fullPrecision, calcOnSave and concurrentCalc behave the same way.
        return this._calcCompleted;
    }

    public long getCalcId()
    {
        // No initializer, so this returns 0 until setCalcId runs.
        return this._calcId;
    }

    public ST_CalcMode getCalcMode()
    {
        // Returns the value built from "auto" in the constructor until setCalcMode runs. There is
        // no has or delete method, so passing null to the setter is the only way to empty it.
        return this._calcMode;
    }

    public boolean getCalcOnSave()
    {
        return this._calcOnSave;
    }

    public boolean getConcurrentCalc()
    {
        return this._concurrentCalc;
    }

    public long getConcurrentManualCount()
    {
        // Reads 0 until set, and only hasConcurrentManualCount() tells that default from an
        // explicit 0.
        return this._concurrentManualCount;
    }

    public boolean getForceFullCalc()
    {
        return this._forceFullCalc;
    }

    public boolean getFullCalcOnLoad()
    {
        return this._fullCalcOnLoad;
    }

    public boolean getFullPrecision()
    {
        return this._fullPrecision;
    }

    public boolean getIterate()
    {
        return this._iterate;
    }

    public long getIterateCount()
    {
        return this._iterateCount;
    }

    public double getIterateDelta()
    {
        // Returns 0.001 from the initializer before setIterateDelta runs, even though
        // hasIterateDelta() is false until then.
        return this._iterateDelta;
    }

    public ST_RefMode getRefMode()
    {
        return this._refMode;
    }

    public boolean hasCalcCompleted()
    {
        return this._has_calcCompleted;
    }

    public boolean hasCalcId()
    {
        return this._has_calcId;
    }

    public boolean hasCalcOnSave()
    {
        return this._has_calcOnSave;
    }

    public boolean hasConcurrentCalc()
    {
        return this._has_concurrentCalc;
    }

    public boolean hasConcurrentManualCount()
    {
        return this._has_concurrentManualCount;
    }

    public boolean hasForceFullCalc()
    {
        return this._has_forceFullCalc;
    }

    public boolean hasFullCalcOnLoad()
    {
        return this._has_fullCalcOnLoad;
    }

    public boolean hasFullPrecision()
    {
        return this._has_fullPrecision;
    }

    public boolean hasIterate()
    {
        return this._has_iterate;
    }

    public boolean hasIterateCount()
    {
        // True on a new object because the constructor calls setIterateCount(100L), and false only
        // after deleteIterateCount.
        return this._has_iterateCount;
    }

    public boolean hasIterateDelta()
    {
        return this._has_iterateDelta;
    }

    /**
     * Reads the same field as getCalcCompleted, so the two always agree.
     */
    public boolean isCalcCompleted()
    {
        return this._calcCompleted;
    }

    public boolean isCalcOnSave()
    {
        return this._calcOnSave;
    }

    public boolean isConcurrentCalc()
    {
        return this._concurrentCalc;
    }

    public boolean isForceFullCalc()
    {
        return this._forceFullCalc;
    }

    public boolean isFullCalcOnLoad()
    {
        return this._fullCalcOnLoad;
    }

    public boolean isFullPrecision()
    {
        return this._fullPrecision;
    }

    public boolean isIterate()
    {
        return this._iterate;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException is turned into false; other exceptions reach the caller.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void setCalcCompleted(
            boolean calcCompleted) {
        this._calcCompleted = calcCompleted;
        // setCalcCompleted(true) still raises the flag, even though the field already read true
        // from its initializer.
        this._has_calcCompleted = true;
    }

    public void setCalcId(
            long calcId) {
        this._calcId = calcId;
        this._has_calcId = true;
    }

    public void setCalcMode(
            ST_CalcMode calcMode) {
        // Only assigns, since calcMode has no presence flag to update.
        this._calcMode = calcMode;
    }

    public void setCalcOnSave(
            boolean calcOnSave) {
        this._calcOnSave = calcOnSave;
        this._has_calcOnSave = true;
    }

    public void setConcurrentCalc(
            boolean concurrentCalc) {
        this._concurrentCalc = concurrentCalc;
        this._has_concurrentCalc = true;
    }

    public void setConcurrentManualCount(
            long concurrentManualCount) {
        this._concurrentManualCount = concurrentManualCount;
        this._has_concurrentManualCount = true;
    }

    public void setForceFullCalc(
            boolean forceFullCalc) {
        this._forceFullCalc = forceFullCalc;
        this._has_forceFullCalc = true;
    }

    public void setFullCalcOnLoad(
            boolean fullCalcOnLoad) {
        this._fullCalcOnLoad = fullCalcOnLoad;
        this._has_fullCalcOnLoad = true;
    }

    public void setFullPrecision(
            boolean fullPrecision) {
        this._fullPrecision = fullPrecision;
        this._has_fullPrecision = true;
    }

    public void setIterate(
            boolean iterate) {
        this._iterate = iterate;
        this._has_iterate = true;
    }

    public void setIterateCount(
            long iterateCount) {
        this._iterateCount = iterateCount;
        // Any long is stored and flagged, including 0 and negative counts, since no range is
        // checked here.
        this._has_iterateCount = true;
    }

    public void setIterateDelta(
            double iterateDelta) {
        this._iterateDelta = iterateDelta;
        // Any double is stored, including 0, negative numbers and NaN, since nothing here checks
        // the value.
        this._has_iterateDelta = true;
    }

    public void setRefMode(
            ST_RefMode refMode) {
        // Like calcMode, the reference mode has no flag, and null is stored as given.
        this._refMode = refMode;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made per call, so no validator state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when Castor rejects the current state, which isValid reports
        // as false.
        validator.validate(this);
    } //-- void validate() 

}
