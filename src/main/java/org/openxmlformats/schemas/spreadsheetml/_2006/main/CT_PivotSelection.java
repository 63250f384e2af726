package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane;

/**
 * Pivot Table Selection
**/
public abstract class CT_PivotSelection implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Pane Selection Is Located In
     *
    **/
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane _pane = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane.valueOf("topLeft");

    /**
     * Show Header Indicator
     *
    **/
    private boolean _showHeader = false;

    /**
     * keeps track of state for field: _showHeader
     */
    private boolean _has_showHeader;

    /**
     * Label Item Indicator
     *
    **/
    private boolean _label = false;

    /**
     * keeps track of state for field: _label
     */
    private boolean _has_label;

    /**
     * Data Field Indicator
     *
    **/
    private boolean _data = false;

    /**
     * keeps track of state for field: _data
     */
    private boolean _has_data;

    /**
     * Extendable Indicator
     *
    **/
    private boolean _extendable = false;

    /**
     * keeps track of state for field: _extendable
     */
    private boolean _has_extendable;

    /**
     * Count
     *
    **/
    private long _count = 0;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Axis
     *
    **/
    private ST_Axis _axis;

    /**
     * Field Position
     *
    **/
    private long _dimension = 0;

    /**
     * keeps track of state for field: _dimension
     */
    private boolean _has_dimension;

    /**
     * Start
     *
    **/
    private long _start = 0;

    /**
     * keeps track of state for field: _start
     */
    private boolean _has_start;

    /**
     * Min
     *
    **/
    private long _min = 0;

    /**
     * keeps track of state for field: _min
     */
    private boolean _has_min;

    /**
     * Max
     *
    **/
    private long _max = 0;

    /**
     * keeps track of state for field: _max
     */
    private boolean _has_max;

    /**
     * Active Row
     *
    **/
    private long _activeRow = 0;

    /**
     * keeps track of state for field: _activeRow
     */
    private boolean _has_activeRow;

    /**
     * Active Column
     *
    **/
    private long _activeCol = 0;

    /**
     * keeps track of state for field: _activeCol
     */
    private boolean _has_activeCol;

    /**
     * Previous Row
     *
    **/
    private long _previousRow = 0;

    /**
     * keeps track of state for field: _previousRow
     */
    private boolean _has_previousRow;

    /**
     * Previous Column
     *
    **/
    private long _previousCol = 0;

    /**
     * keeps track of state for field: _previousCol
     */
    private boolean _has_previousCol;

    /**
     * Click
     *
    **/
    private long _click = 0;

    /**
     * keeps track of state for field: _click
     */
    private boolean _has_click;

    /**
     * Associated ID Description
     *
    **/
    private java.lang.String _id;

    /**
     * Pivot Area of the Selection
     *
    **/
    private CT_PivotSelectionPivotArea _CT_PivotSelectionPivotArea;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotSelection() {
        super();
        // Pane is set again here to the same default as its field initializer; this setter keeps
        // no presence flag.
        setPane(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane.valueOf("topLeft"));
        // Each setter call also marks its attribute as present, so a new instance reports has* as
        // true with value 0 for every numeric field from count through click.
        setCount(0);
        setDimension(0);
        setStart(0);
        setMin(0);
        setMax(0);
        setActiveRow(0);
        setActiveCol(0);
        setPreviousRow(0);
        setPreviousCol(0);
        setClick(0);
    }

      //-----------/
     //- Methods -/
    //-----------/

    public void deleteActiveCol()
    {
        this._has_activeCol= false;
    } //-- void deleteActiveCol() 

    public void deleteActiveRow()
    {
        this._has_activeRow= false;
    } //-- void deleteActiveRow() 

    public void deleteClick()
    {
        this._has_click= false;
    } //-- void deleteClick() 

    public void deleteCount()
    {
        // After this, hasCount is false but getCount still returns the last value, initially 0.
        this._has_count= false;
    } //-- void deleteCount() 

    public void deleteData()
    {
        // Clears presence only; the data value is kept.
        this._has_data= false;
    } //-- void deleteData() 

    public void deleteDimension()
    {
        // After a delete the stored value remains; only the presence flag changes.
        this._has_dimension= false;
    } //-- void deleteDimension() 

    public void deleteExtendable()
    {
        this._has_extendable= false;
    } //-- void deleteExtendable() 

    public void deleteLabel()
    {
        this._has_label= false;
    } //-- void deleteLabel() 

    public void deleteMax()
    {
        this._has_max= false;
    } //-- void deleteMax() 

    public void deleteMin()
    {
        this._has_min= false;
    } //-- void deleteMin() 

    public void deletePreviousCol()
    {
        this._has_previousCol= false;
    } //-- void deletePreviousCol() 

    public void deletePreviousRow()
    {
        this._has_previousRow= false;
    } //-- void deletePreviousRow() 

    public void deleteShowHeader()
    {
        this._has_showHeader= false;
    } //-- void deleteShowHeader() 

    public void deleteStart()
    {
        this._has_start= false;
    } //-- void deleteStart() 

    /**
     * Returns the value of field 'activeCol'. The field
     * 'activeCol' has the following description: Active Column
     * 
     * @return the value of field 'activeCol'.
     */
    public long getActiveCol()
    {
        return this._activeCol;
    } //-- long getActiveCol() 

    /**
     * Returns the value of field 'activeRow'. The field
     * 'activeRow' has the following description: Active Row
     * 
     * @return the value of field 'activeRow'.
     */
    public long getActiveRow()
    {
        return this._activeRow;
    } //-- long getActiveRow() 

    /**
     * Returns the value of field 'axis'. The field 'axis' has the
     * following description: Axis
     * 
     * @return the value of field 'axis'.
     */
    public ST_Axis getAxis()
    {
        // Null until setAxis is called; the constructor gives no default.
        return this._axis;
    } //-- ST_Axis getAxis() 

    /**
     * Returns the value of field 'CT_PivotSelectionPivotArea'.
     * The field 'CT_PivotSelectionPivotArea' has the following
     * description: Pivot Area of the Selection
     * 
     * @return the value of field 'CT_PivotSelectionPivotArea'.
     */
    public CT_PivotSelectionPivotArea getCT_PivotSelectionPivotArea()
    {
        return this._CT_PivotSelectionPivotArea;
    } //-- CT_PivotSelectionPivotArea getCT_PivotSelectionPivotArea() 

    /**
     * Returns the value of field 'click'. The field 'click' has
     * the following description: Click
     * 
     * @return the value of field 'click'.
     */
    public long getClick()
    {
        return this._click;
    } //-- long getClick() 

    /**
     * Returns the value of field 'count'. The field 'count' has
     * the following description: Count
     * 
     * @return the value of field 'count'.
     */
    public long getCount()
    {
        return this._count;
    } //-- long getCount() 

    /**
     * Returns the value of field 'data'. The field 'data' has the
     * following description: Data Field Indicator
     * 
     * @return the value of field 'data'.
     */
    public boolean getData()
    {
        return this._data;
    } //-- boolean getData() 

    /**
     * Returns the value of field 'dimension'. The field
     * 'dimension' has the following description: Field Position
     * 
     * @return the value of field 'dimension'.
     */
    public long getDimension()
    {
        return this._dimension;
    } //-- long getDimension() 

    /**
     * Returns the value of field 'extendable'. The field
     * 'extendable' has the following description: Extendable
     * Indicator
     * 
     * @return the value of field 'extendable'.
     */
    public boolean getExtendable()
    {
        return this._extendable;
    } //-- boolean getExtendable() 

    /**
     * Returns the value of field 'id'. The field 'id' has the
     * following description: Associated ID Description
     * 
     * @return the value of field 'id'.
     */
    public java.lang.String getId()
    {
        return this._id;
    } //-- java.lang.String getId() 

    /**
     * Returns the value of field 'label'. The field 'label' has
     * the following description: Label Item Indicator
     * 
     * @return the value of field 'label'.
     */
    public boolean getLabel()
    {
        return this._label;
    } //-- boolean getLabel() 

    /**
     * Returns the value of field 'max'. The field 'max' has the
     * following description: Max
     * 
     * @return the value of field 'max'.
     */
    public long getMax()
    {
        return this._max;
    } //-- long getMax() 

    /**
     * Returns the value of field 'min'. The field 'min' has the
     * following description: Min
     * 
     * @return the value of field 'min'.
     */
    public long getMin()
    {
        return this._min;
    } //-- long getMin() 

    /**
     * Returns the value of field 'pane'. The field 'pane' has the
     * following description: Pane Selection Is Located In
     * 
     * @return the value of field 'pane'.
     */
    public ST_Pane getPane()
    {
        // Never null on a new instance; the field initializer and constructor both set topLeft
        // unless setPane is later given null.
        return this._pane;
    } //-- ST_Pane getPane() 

    /**
     * Returns the value of field 'previousCol'. The field
     * 'previousCol' has the following description: Previous
     * Column
     * 
     * @return the value of field 'previousCol'.
     */
    public long getPreviousCol()
    {
        return this._previousCol;
    } //-- long getPreviousCol() 

    /**
     * Returns the value of field 'previousRow'. The field
     * 'previousRow' has the following description: Previous Row
     * 
     * @return the value of field 'previousRow'.
     */
    public long getPreviousRow()
    {
        return this._previousRow;
    } //-- long getPreviousRow() 

    /**
     * Returns the value of field 'showHeader'. The field
     * 'showHeader' has the following description: Show Header
     * Indicator
     * 
     * @return the value of field 'showHeader'.
     */
    public boolean getShowHeader()
    {
        return this._showHeader;
    } //-- boolean getShowHeader() 

    /**
     * Returns the value of field 'start'. The field 'start' has
     * the following description: Start
     * 
     * @return the value of field 'start'.
     */
    public long getStart()
    {
        return this._start;
    } //-- long getStart() 

    /**
     * Method hasActiveCol
     * 
     * @return true if at least one ActiveCol has been added
     */
    public boolean hasActiveCol()
    {
        // True on a new instance, because the constructor calls setActiveCol(0).
        return this._has_activeCol;
    } //-- boolean hasActiveCol() 

    /**
     * Method hasActiveRow
     * 
     * @return true if at least one ActiveRow has been added
     */
    public boolean hasActiveRow()
    {
        return this._has_activeRow;
    } //-- boolean hasActiveRow() 

    /**
     * Method hasClick
     * 
     * @return true if at least one Click has been added
     */
    public boolean hasClick()
    {
        return this._has_click;
    } //-- boolean hasClick() 

    /**
     * Method hasCount
     * 
     * @return true if at least one Count has been added
     */
    public boolean hasCount()
    {
        return this._has_count;
    } //-- boolean hasCount() 

    /**
     * Method hasData
     * 
     * @return true if at least one Data has been added
     */
    public boolean hasData()
    {
        // False on a new instance, because boolean attributes are not set in the constructor.
        return this._has_data;
    } //-- boolean hasData() 

    /**
     * Method hasDimension
     * 
     * @return true if at least one Dimension has been added
     */
    public boolean hasDimension()
    {
        return this._has_dimension;
    } //-- boolean hasDimension() 

    /**
     * Method hasExtendable
     * 
     * @return true if at least one Extendable has been added
     */
    public boolean hasExtendable()
    {
        return this._has_extendable;
    } //-- boolean hasExtendable() 

    /**
     * Method hasLabel
     * 
     * @return true if at least one Label has been added
     */
    public boolean hasLabel()
    {
        return this._has_label;
    } //-- boolean hasLabel() 

    /**
     * Method hasMax
     * 
     * @return true if at least one Max has been added
     */
    public boolean hasMax()
    {
        return this._has_max;
    } //-- boolean hasMax() 

    /**
     * Method hasMin
     * 
     * @return true if at least one Min has been added
     */
    public boolean hasMin()
    {
        return this._has_min;
    } //-- boolean hasMin() 

    /**
     * Method hasPreviousCol
     * 
     * @return true if at least one PreviousCol has been added
     */
    public boolean hasPreviousCol()
    {
        return this._has_previousCol;
    } //-- boolean hasPreviousCol() 

    /**
     * Method hasPreviousRow
     * 
     * @return true if at least one PreviousRow has been added
     */
    public boolean hasPreviousRow()
    {
        return this._has_previousRow;
    } //-- boolean hasPreviousRow() 

    /**
     * Method hasShowHeader
     * 
     * @return true if at least one ShowHeader has been added
     */
    public boolean hasShowHeader()
    {
        return this._has_showHeader;
    } //-- boolean hasShowHeader() 

    /**
     * Method hasStart
     * 
     * @return true if at least one Start has been added
     */
    public boolean hasStart()
    {
        return this._has_start;
    } //-- boolean hasStart() 

    /**
     * Returns the value of field 'data'. The field 'data' has the
     * following description: Data Field Indicator
     * 
     * @return the value of field 'data'.
     */
    public boolean isData()
    {
        return this._data;
    } //-- boolean isData() 

    /**
     * Returns the value of field 'extendable'. The field
     * 'extendable' has the following description: Extendable
     * Indicator
     * 
     * @return the value of field 'extendable'.
     */
    public boolean isExtendable()
    {
        return this._extendable;
    } //-- boolean isExtendable() 

    /**
     * Returns the value of field 'label'. The field 'label' has
     * the following description: Label Item Indicator
     * 
     * @return the value of field 'label'.
     */
    public boolean isLabel()
    {
        return this._label;
    } //-- boolean isLabel() 

    /**
     * Returns the value of field 'showHeader'. The field
     * 'showHeader' has the following description: Show Header
     * Indicator
     * 
     * @return the value of field 'showHeader'.
     */
    public boolean isShowHeader()
    {
        return this._showHeader;
    } //-- boolean isShowHeader() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // A validation failure becomes false; other exceptions still reach the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'activeCol'. The field 'activeCol'
     * has the following description: Active Column
     * 
     * @param activeCol the value of field 'activeCol'.
     */
    public void setActiveCol(long activeCol)
    {
        this._activeCol = activeCol;
        // Any value, including 0, marks the attribute as present; only deleteActiveCol clears it.
        this._has_activeCol = true;
    } //-- void setActiveCol(long) 

    /**
     * Sets the value of field 'activeRow'. The field 'activeRow'
     * has the following description: Active Row
     * 
     * @param activeRow the value of field 'activeRow'.
     */
    public void setActiveRow(long activeRow)
    {
        this._activeRow = activeRow;
        this._has_activeRow = true;
    } //-- void setActiveRow(long) 

    /**
     * Sets the value of field 'axis'. The field 'axis' has the
     * following description: Axis
     * 
     * @param axis the value of field 'axis'.
     */
    public void setAxis(ST_Axis axis)
    {
        this._axis = axis;
    } //-- void setAxis(ST_Axis) 

    /**
     * Sets the value of field 'CT_PivotSelectionPivotArea'. The
     * field 'CT_PivotSelectionPivotArea' has the following
     * description: Pivot Area of the Selection
     * 
     * @param CT_PivotSelectionPivotArea the value of field
     * 'CT_PivotSelectionPivotArea'.
     */
    public void setCT_PivotSelectionPivotArea(CT_PivotSelectionPivotArea CT_PivotSelectionPivotArea)
    {
        this._CT_PivotSelectionPivotArea = CT_PivotSelectionPivotArea;
    } //-- void setCT_PivotSelectionPivotArea(CT_PivotSelectionPivotArea) 

    /**
     * Sets the value of field 'click'. The field 'click' has the
     * following description: Click
     * 
     * @param click the value of field 'click'.
     */
    public void setClick(long click)
    {
        this._click = click;
        this._has_click = true;
    } //-- void setClick(long) 

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    } //-- void setCount(long) 

    /**
     * Sets the value of field 'data'. The field 'data' has the
     * following description: Data Field Indicator
     * 
     * @param data the value of field 'data'.
     */
    public void setData(boolean data)
    {
        this._data = data;
        this._has_data = true;
    } //-- void setData(boolean) 

    /**
     * Sets the value of field 'dimension'. The field 'dimension'
     * has the following description: Field Position
     * 
     * @param dimension the value of field 'dimension'.
     */
    public void setDimension(long dimension)
    {
        this._dimension = dimension;
        this._has_dimension = true;
    } //-- void setDimension(long) 

    /**
     * Sets the value of field 'extendable'. The field 'extendable'
     * has the following description: Extendable Indicator
     * 
     * @param extendable the value of field 'extendable'.
     */
    public void setExtendable(boolean extendable)
    {
        this._extendable = extendable;
        this._has_extendable = true;
    } //-- void setExtendable(boolean) 

    /**
     * Sets the value of field 'id'. The field 'id' has the
     * following description: Associated ID Description
     * 
     * @param id the value of field 'id'.
     */
    public void setId(java.lang.String id)
    {
        this._id = id;
    } //-- void setId(java.lang.String) 

    /**
     * Sets the value of field 'label'. The field 'label' has the
     * following description: Label Item Indicator
     * 
     * @param label the value of field 'label'.
     */
    public void setLabel(boolean label)
    {
        this._label = label;
        this._has_label = true;
    } //-- void setLabel(boolean) 

    /**
     * Sets the value of field 'max'. The field 'max' has the
     * following description: Max
     * 
     * @param max the value of field 'max'.
     */
    public void setMax(long max)
    {
        this._max = max;
        this._has_max = true;
    } //-- void setMax(long) 

    /**
     * Sets the value of field 'min'. The field 'min' has the
     * following description: Min
     * 
     * @param min the value of field 'min'.
     */
    public void setMin(long min)
    {
        this._min = min;
        this._has_min = true;
    } //-- void setMin(long) 

    /**
     * Sets the value of field 'pane'. The field 'pane' has the
     * following description: Pane Selection Is Located In
     * 
     * @param pane the value of field 'pane'.
     */
    public void setPane(ST_Pane pane)
    {
        // No presence flag exists for pane, so it cannot be marked absent except by setting null.
        this._pane = pane;
    } //-- void setPane(ST_Pane) 

    /**
     * Sets the value of field 'previousCol'. The field
     * 'previousCol' has the following description: Previous
     * Column
     * 
     * @param previousCol the value of field 'previousCol'.
     */
    public void setPreviousCol(long previousCol)
    {
        this._previousCol = previousCol;
        this._has_previousCol = true;
    } //-- void setPreviousCol(long) 

    /**
     * Sets the value of field 'previousRow'. The field
     * 'previousRow' has the following description: Previous Row
     * 
     * @param previousRow the value of field 'previousRow'.
     */
    public void setPreviousRow(long previousRow)
    {
        this._previousRow = previousRow;
        this._has_previousRow = true;
    } //-- void setPreviousRow(long) 

    /**
     * Sets the value of field 'showHeader'. The field
     * 'showHeader' has the following description: Show Header
     * Indicator
     * 
     * @param showHeader the value of field 'showHeader'.
     */
    public void setShowHeader(boolean showHeader)
    {
        this._showHeader = showHeader;
        this._has_showHeader = true;
    } //-- void setShowHeader(boolean) 

    /**
     * Sets the value of field 'start'. The field 'start' has the
     * following description: Start
     * 
     * @param start the value of field 'start'.
     */
    public void setStart(long start)
    {
        this._start = start;
        this._has_start = true;
    } //-- void setStart(long) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator is used on every call.
        validator.validate(this);
    } //-- void validate() 

}
