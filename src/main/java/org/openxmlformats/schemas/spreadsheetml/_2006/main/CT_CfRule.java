package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CfType;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_ConditionalFormattingOperator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_TimePeriod;

/**
 * Class CT_CfRule.
 */
public abstract class CT_CfRule implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CfRule() {
        // The formula list starts empty, never null, so every formula accessor can use it without
        // a null check.
        super();
        _formulaList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vFormula
     * @throws java.lang.IndexOutOfBoundsException if the collection
     * already holds 3 formulas
     */
    public void addFormula(
            final java.lang.String vFormula)
    throws java.lang.IndexOutOfBoundsException {
        // At most three formulas are held; a fourth add fails here before the list changes, so the
        // list is left as it was.
        if (_formulaList.size() >= 3) {
            String err = "addFormula has a maximum of 3";
            throw new IndexOutOfBoundsException(err);
        }

        // A null formula is accepted and stored as an element; nothing here rejects it.
        _formulaList.add(vFormula);
    } //-- void addFormula(java.lang.String) 

    /**
     * 
     * 
     * @param vFormula
     * @throws java.lang.IndexOutOfBoundsException if the collection
     * already holds 3 formulas or the index is out of range
     */
    public void addFormula(
            final int index,
            final java.lang.String vFormula)
    throws java.lang.IndexOutOfBoundsException {
        // The three-formula limit is checked before the index, so with three formulas held even a
        // valid index fails with the limit message.
        if (_formulaList.size() >= 3) {
            String err = "addFormula has a maximum of 3";
            throw new IndexOutOfBoundsException(err);
        }

        // The list itself checks the index: it must lie between 0 and the current size inclusive,
        // else IndexOutOfBoundsException is thrown.
        _formulaList.add(index, vFormula);
    } //-- void addFormula(int, java.lang.String) 

    /**
     * Method deleteAboveAverage.
     */
    public void deleteAboveAverage(
    ) {
        // Only the presence flag is cleared; the stored value stays, so getAboveAverage still
        // returns it after the delete.
        this._has_aboveAverage= false;
    } //-- void deleteAboveAverage() 

    /**
     * Method deleteBottom.
     */
    public void deleteBottom(
    ) {
        this._has_bottom= false;
    } //-- void deleteBottom() 

    /**
     * Method deleteDxfId.
     */
    public void deleteDxfId(
    ) {
        // The stored id is kept; callers must test hasDxfId to tell an unset id from the value
        // zero.
        this._has_dxfId= false;
    } //-- void deleteDxfId() 

    /**
     * Method deleteEqualAverage.
     */
    public void deleteEqualAverage(
    ) {
        this._has_equalAverage= false;
    } //-- void deleteEqualAverage() 

    /**
     * Method deletePercent.
     */
    public void deletePercent(
    ) {
        this._has_percent= false;
    } //-- void deletePercent() 

    /**
     * Method deletePriority.
     */
    public void deletePriority(
    ) {
        // The old priority stays readable through getPriority; hasPriority is the only sign that
        // it was removed.
        this._has_priority= false;
    } //-- void deletePriority() 

    /**
     * Method deleteRank.
     */
    public void deleteRank(
    ) {
        this._has_rank= false;
    } //-- void deleteRank() 

    /**
     * Method deleteStdDev.
     */
    public void deleteStdDev(
    ) {
        this._has_stdDev= false;
    } //-- void deleteStdDev() 

    /**
     * Method deleteStopIfTrue.
     */
    public void deleteStopIfTrue(
    ) {
        this._has_stopIfTrue= false;
    } //-- void deleteStopIfTrue() 

    /**
     * Method enumerateFormula.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration enumerateFormula(
    ) {
        // The enumeration reads the live list, so adding or removing formulas while it is in use
        // gives undefined results.
        return java.util.Collections.enumeration(_formulaList);
    } //-- java.util.Enumeration enumerateFormula() 

    /**
     * Returns the value of field 'aboveAverage'.
     * 
     * @return the value of field 'AboveAverage'.
     */
    public boolean getAboveAverage(
    ) {
        return this._aboveAverage;
    } //-- boolean getAboveAverage() 

    /**
     * Returns the value of field 'bottom'.
     * 
     * @return the value of field 'Bottom'.
     */
    public boolean getBottom(
    ) {
        return this._bottom;
    } //-- boolean getBottom() 

    /**
     * Returns the value of field 'CT_CfRuleExtLst'.
     * 
     * @return the value of field 'CT_CfRuleExtLst'.
     */
    public CT_CfRuleExtLst getCT_CfRuleExtLst(
    ) {
        return this._CT_CfRuleExtLst;
    } //-- CT_CfRuleExtLst getCT_CfRuleExtLst() 

    /**
     * Returns the value of field 'colorScale'.
     * 
     * @return the value of field 'ColorScale'.
     */
    public ColorScale getColorScale(
    ) {
        return this._colorScale;
    } //-- ColorScale getColorScale() 

    /**
     * Returns the value of field 'dataBar'.
     * 
     * @return the value of field 'DataBar'.
     */
    public DataBar getDataBar(
    ) {
        return this._dataBar;
    } //-- DataBar getDataBar() 

    /**
     * Returns the value of field 'dxfId'.
     * 
     * @return the value of field 'DxfId'.
     */
    public long getDxfId(
    ) {
        return this._dxfId;
    } //-- long getDxfId() 

    /**
     * Returns the value of field 'equalAverage'.
     * 
     * @return the value of field 'EqualAverage'.
     */
    public boolean getEqualAverage(
    ) {
        return this._equalAverage;
    } //-- boolean getEqualAverage() 

    /**
     * Returns the value of field 'formula'.
     * 
     * @param vIndex
     * @return the value of field 'Formula'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public java.lang.String getFormula(
            final int vIndex)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (vIndex < 0 || vIndex >= _formulaList.size()) {
            // For an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getFormula: Index value '" + vIndex + "' not in range [0.." + (_formulaList.size() - 1) + "]");
        }

        // The cast holds as long as the list only ever receives strings through the add and set
        // methods here.
        return (java.lang.String) _formulaList.get(vIndex);
    } //-- java.lang.String getFormula(int) 

    /**
     * Returns the value of field 'formula'.
     * 
     * @return the value of field 'Formula'.
     */
    public java.lang.String[] getFormula(
    ) {
        java.lang.String[] array = new java.lang.String[0];
        // The zero-length array only fixes the element type; toArray returns a new array, so
        // changing it leaves the list alone.
        return (java.lang.String[]) _formulaList.toArray(array);
    } //-- java.lang.String[] getFormula() 

    /**
     * Method getFormulaCount.
     * 
     * @return the size of this collection
     */
    public int getFormulaCount(
    ) {
        return this._formulaList.size();
    } //-- int getFormulaCount() 

    /**
     * Returns the value of field 'iconSet'.
     * 
     * @return the value of field 'IconSet'.
     */
    public IconSet getIconSet(
    ) {
        return this._iconSet;
    } //-- IconSet getIconSet() 

    /**
     * Returns the value of field 'operator'.
     * 
     * @return the value of field 'Operator'.
     */
    public ST_ConditionalFormattingOperator getOperator(
    ) {
        return this._operator;
    } //-- ST_ConditionalFormattingOperator getOperator() 

    /**
     * Returns the value of field 'percent'.
     * 
     * @return the value of field 'Percent'.
     */
    public boolean getPercent(
    ) {
        return this._percent;
    } //-- boolean getPercent() 

    /**
     * Returns the value of field 'priority'.
     * 
     * @return the value of field 'Priority'.
     */
    public int getPriority(
    ) {
        return this._priority;
    } //-- int getPriority() 

    /**
     * Returns the value of field 'rank'.
     * 
     * @return the value of field 'Rank'.
     */
    public long getRank(
    ) {
        return this._rank;
    } //-- long getRank() 

    /**
     * Returns the value of field 'stdDev'.
     * 
     * @return the value of field 'StdDev'.
     */
    public int getStdDev(
    ) {
        return this._stdDev;
    } //-- int getStdDev() 

    /**
     * Returns the value of field 'stopIfTrue'.
     * 
     * @return the value of field 'StopIfTrue'.
     */
    public boolean getStopIfTrue(
    ) {
        return this._stopIfTrue;
    } //-- boolean getStopIfTrue() 

    /**
     * Returns the value of field 'text'.
     * 
     * @return the value of field 'Text'.
     */
    public java.lang.String getText(
    ) {
        return this._text;
    } //-- java.lang.String getText() 

    /**
     * Returns the value of field 'timePeriod'.
     * 
     * @return the value of field 'TimePeriod'.
     */
    public ST_TimePeriod getTimePeriod(
    ) {
        return this._timePeriod;
    } //-- ST_TimePeriod getTimePeriod() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public ST_CfType getType(
    ) {
        return this._type;
    } //-- ST_CfType getType() 

    /**
     * Method hasAboveAverage.
     * 
     * @return true if field 'aboveAverage' has been set
     */
    public boolean hasAboveAverage(
    ) {
        return this._has_aboveAverage;
    } //-- boolean hasAboveAverage() 

    /**
     * Method hasBottom.
     * 
     * @return true if field 'bottom' has been set
     */
    public boolean hasBottom(
    ) {
        return this._has_bottom;
    } //-- boolean hasBottom() 

    /**
     * Method hasDxfId.
     * 
     * @return true if field 'dxfId' has been set
     */
    public boolean hasDxfId(
    ) {
        return this._has_dxfId;
    } //-- boolean hasDxfId() 

    /**
     * Method hasEqualAverage.
     * 
     * @return true if field 'equalAverage' has been set
     */
    public boolean hasEqualAverage(
    ) {
        return this._has_equalAverage;
    } //-- boolean hasEqualAverage() 

    /**
     * Method hasPercent.
     * 
     * @return true if field 'percent' has been set
     */
    public boolean hasPercent(
    ) {
        return this._has_percent;
    } //-- boolean hasPercent() 

    /**
     * Method hasPriority.
     * 
     * @return true if field 'priority' has been set
     */
    public boolean hasPriority(
    ) {
        return this._has_priority;
    } //-- boolean hasPriority() 

    /**
     * Method hasRank.
     * 
     * @return true if field 'rank' has been set
     */
    public boolean hasRank(
    ) {
        return this._has_rank;
    } //-- boolean hasRank() 

    /**
     * Method hasStdDev.
     * 
     * @return true if field 'stdDev' has been set
     */
    public boolean hasStdDev(
    ) {
        return this._has_stdDev;
    } //-- boolean hasStdDev() 

    /**
     * Method hasStopIfTrue.
     * 
     * @return true if field 'stopIfTrue' has been set
     */
    public boolean hasStopIfTrue(
    ) {
        return this._has_stopIfTrue;
    } //-- boolean hasStopIfTrue() 

    /**
     * Returns the value of field 'aboveAverage'.
     * 
     * @return the value of field 'AboveAverage'.
     */
    public boolean isAboveAverage(
    ) {
        return this._aboveAverage;
    } //-- boolean isAboveAverage() 

    /**
     * Returns the value of field 'bottom'.
     * 
     * @return the value of field 'Bottom'.
     */
    public boolean isBottom(
    ) {
        return this._bottom;
    } //-- boolean isBottom() 

    /**
     * Returns the value of field 'equalAverage'.
     * 
     * @return the value of field 'EqualAverage'.
     */
    public boolean isEqualAverage(
    ) {
        return this._equalAverage;
    } //-- boolean isEqualAverage() 

    /**
     * Returns the value of field 'percent'.
     * 
     * @return the value of field 'Percent'.
     */
    public boolean isPercent(
    ) {
        return this._percent;
    } //-- boolean isPercent() 

    /**
     * Returns the value of field 'stopIfTrue'.
     * 
     * @return the value of field 'StopIfTrue'.
     */
    public boolean isStopIfTrue(
    ) {
        return this._stopIfTrue;
    } //-- boolean isStopIfTrue() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Validation failure becomes false; any other exception from validate still reaches the
        // caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateFormula.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateFormula(
    ) {
        // The iterator is backed by the live list; its remove call also takes the formula out of
        // this rule.
        return _formulaList.iterator();
    } //-- java.util.Iterator iterateFormula() 

    public void removeAllFormula(
    ) {
        _formulaList.clear();
    } //-- void removeAllFormula() 

    /**
     * Method removeFormula.
     * 
     * @param vFormula
     * @return true if the object was removed from the collection.
     */
    public boolean removeFormula(
            final java.lang.String vFormula) {
        // Only the first formula equal by equals is removed; later duplicates stay.
        boolean removed = _formulaList.remove(vFormula);
        return removed;
    } //-- boolean removeFormula(java.lang.String) 

    /**
     * Method removeFormulaAt.
     * 
     * @param vIndex
     * @return the element removed from the collection
     */
    public java.lang.String removeFormulaAt(
            final int vIndex) {
        // No bounds check here; an invalid index gets the list's own IndexOutOfBoundsException.
        java.lang.Object obj = _formulaList.remove(vIndex);
        return (java.lang.String) obj;
    } //-- java.lang.String removeFormulaAt(int) 

    /**
     * Sets the value of field 'aboveAverage'.
     * 
     * @param aboveAverage the value of field 'aboveAverage'.
     */
    public void setAboveAverage(
            final boolean aboveAverage) {
        // Setting a value always marks it present, including when the value equals the default.
        this._aboveAverage = aboveAverage;
        this._has_aboveAverage = true;
    } //-- void setAboveAverage(boolean) 

    /**
     * Sets the value of field 'bottom'.
     * 
     * @param bottom the value of field 'bottom'.
     */
    public void setBottom(
            final boolean bottom) {
        this._bottom = bottom;
        this._has_bottom = true;
    } //-- void setBottom(boolean) 

    /**
     * Sets the value of field 'CT_CfRuleExtLst'.
     * 
     * @param CT_CfRuleExtLst the value of field 'CT_CfRuleExtLst'.
     */
    public void setCT_CfRuleExtLst(
            final CT_CfRuleExtLst CT_CfRuleExtLst) {
        this._CT_CfRuleExtLst = CT_CfRuleExtLst;
    } //-- void setCT_CfRuleExtLst(CT_CfRuleExtLst) 

    /**
     * Sets the value of field 'colorScale'.
     * 
     * @param colorScale the value of field 'colorScale'.
     */
    public void setColorScale(
            final ColorScale colorScale) {
        this._colorScale = colorScale;
    } //-- void setColorScale(ColorScale) 

    /**
     * Sets the value of field 'dataBar'.
     * 
     * @param dataBar the value of field 'dataBar'.
     */
    public void setDataBar(
            final DataBar dataBar) {
        this._dataBar = dataBar;
    } //-- void setDataBar(DataBar) 

    /**
     * Sets the value of field 'dxfId'.
     * 
     * @param dxfId the value of field 'dxfId'.
     */
    public void setDxfId(
            final long dxfId) {
        // The dxfId is a long, so any negative value is stored just as given; no range is checked
        // here.
        this._dxfId = dxfId;
        this._has_dxfId = true;
    } //-- void setDxfId(long) 

    /**
     * Sets the value of field 'equalAverage'.
     * 
     * @param equalAverage the value of field 'equalAverage'.
     */
    public void setEqualAverage(
            final boolean equalAverage) {
        this._equalAverage = equalAverage;
        this._has_equalAverage = true;
    } //-- void setEqualAverage(boolean) 

    /**
     * 
     * 
     * @param vIndex
     * @param vFormula
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFormula(
            final int vIndex,
            final java.lang.String vFormula)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (vIndex < 0 || vIndex >= _formulaList.size()) {
            throw new IndexOutOfBoundsException("setFormula: Index value '" + vIndex + "' not in range [0.." + (_formulaList.size() - 1) + "]");
        }

        // Replacing a formula never changes the count, so the three-formula limit cannot be passed
        // this way.
        _formulaList.set(vIndex, vFormula);
    } //-- void setFormula(int, java.lang.String) 

    /**
     * 
     * 
     * @param vFormulaArray
     */
    public void setFormula(
            final java.lang.String[] vFormulaArray) {
        //-- copy array
        _formulaList.clear();

        // The list is cleared before copying with no length check, so an array longer than three
        // is taken whole and bypasses the addFormula limit.
        for (int i = 0; i < vFormulaArray.length; i++) {
                // A null array throws NullPointerException here after the clear, which leaves the
                // rule with no formulas.
                _formulaList.add(vFormulaArray[i]);
        }
    } //-- void setFormula(java.lang.String[]) 

    /**
     * Sets the value of field 'iconSet'.
     * 
     * @param iconSet the value of field 'iconSet'.
     */
    public void setIconSet(
            final IconSet iconSet) {
        this._iconSet = iconSet;
    } //-- void setIconSet(IconSet) 

    /**
     * Sets the value of field 'operator'.
     * 
     * @param operator the value of field 'operator'.
     */
    public void setOperator(
            final ST_ConditionalFormattingOperator operator) {
        this._operator = operator;
    } //-- void setOperator(ST_ConditionalFormattingOperator) 

    /**
     * Sets the value of field 'percent'.
     * 
     * @param percent the value of field 'percent'.
     */
    public void setPercent(
            final boolean percent) {
        this._percent = percent;
        this._has_percent = true;
    } //-- void setPercent(boolean) 

    /**
     * Sets the value of field 'priority'.
     * 
     * @param priority the value of field 'priority'.
     */
    public void setPriority(
            final int priority) {
        this._priority = priority;
        this._has_priority = true;
    } //-- void setPriority(int) 

    /**
     * Sets the value of field 'rank'.
     * 
     * @param rank the value of field 'rank'.
     */
    public void setRank(
            final long rank) {
        this._rank = rank;
        this._has_rank = true;
    } //-- void setRank(long) 

    /**
     * Sets the value of field 'stdDev'.
     * 
     * @param stdDev the value of field 'stdDev'.
     */
    public void setStdDev(
            final int stdDev) {
        this._stdDev = stdDev;
        this._has_stdDev = true;
    } //-- void setStdDev(int) 

    /**
     * Sets the value of field 'stopIfTrue'.
     * 
     * @param stopIfTrue the value of field 'stopIfTrue'.
     */
    public void setStopIfTrue(
            final boolean stopIfTrue) {
        this._stopIfTrue = stopIfTrue;
        this._has_stopIfTrue = true;
    } //-- void setStopIfTrue(boolean) 

    /**
     * Sets the value of field 'text'.
     * 
     * @param text the value of field 'text'.
     */
    public void setText(
            final java.lang.String text) {
        this._text = text;
    } //-- void setText(java.lang.String) 

    /**
     * Sets the value of field 'timePeriod'.
     * 
     * @param timePeriod the value of field 'timePeriod'.
     */
    public void setTimePeriod(
            final ST_TimePeriod timePeriod) {
        this._timePeriod = timePeriod;
    } //-- void setTimePeriod(ST_TimePeriod) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final ST_CfType type) {
        this._type = type;
    } //-- void setType(ST_CfType) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _type
     */
    private ST_CfType _type;

    /**
     * Field _dxfId
     */
    private long _dxfId;

    /**
     * keeps track of state for field: _dxfId
     */
    private boolean _has_dxfId;

    /**
     * Field _priority
     */
    private int _priority;

    /**
     * keeps track of state for field: _priority
     */
    private boolean _has_priority;

    /**
     * Field _stopIfTrue
     */
    private boolean _stopIfTrue = false;

    /**
     * keeps track of state for field: _stopIfTrue
     */
    private boolean _has_stopIfTrue;

    /**
     * Field _aboveAverage
     */
    private boolean _aboveAverage = true;

    /**
     * keeps track of state for field: _aboveAverage
     */
    private boolean _has_aboveAverage;

    /**
     * Field _percent
     */
    private boolean _percent = false;

    /**
     * keeps track of state for field: _percent
     */
    private boolean _has_percent;

    /**
     * Field _bottom
     */
    private boolean _bottom = false;

    /**
     * keeps track of state for field: _bottom
     */
    private boolean _has_bottom;

    /**
     * Field _operator
     */
    private ST_ConditionalFormattingOperator _operator;

    /**
     * Field _text
     */
    private java.lang.String _text;

    /**
     * Field _timePeriod
     */
    private ST_TimePeriod _timePeriod;

    /**
     * Field _rank
     */
    private long _rank;

    /**
     * keeps track of state for field: _rank
     */
    private boolean _has_rank;

    /**
     * Field _stdDev
     */
    private int _stdDev;

    /**
     * keeps track of state for field: _stdDev
     */
    private boolean _has_stdDev;

    /**
     * Field _equalAverage
     */
    private boolean _equalAverage = false;

    /**
     * keeps track of state for field: _equalAverage
     */
    private boolean _has_equalAverage;

    /**
     * Field _formulaList
     */
    private java.util.List _formulaList;

    /**
     * Field _colorScale
     */
    private ColorScale _colorScale;

    /**
     * Field _dataBar
     */
    private DataBar _dataBar;

    /**
     * Field _iconSet
     */
    private IconSet _iconSet;

    /**
     * Field _CT_CfRuleExtLst
     */
    private CT_CfRuleExtLst _CT_CfRuleExtLst;

}
