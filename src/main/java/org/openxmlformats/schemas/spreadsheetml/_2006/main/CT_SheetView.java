package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;
import java.util.Collections;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType;

/**
 * Worksheet View Settings
 *
 */
public abstract class CT_SheetView implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Window Protection State
     */
    private boolean _windowProtection = false;

    /**
     * keeps track of state for field: _windowProtection
     */
    private boolean _has_windowProtection;

    /**
     * Formulas Visible
     */
    private boolean _showFormulas = false;

    /**
     * keeps track of state for field: _showFormulas
     */
    private boolean _has_showFormulas;

    /**
     * Gridlines Visible
     */
    private boolean _showGridLines = true;

    /**
     * keeps track of state for field: _showGridLines
     */
    private boolean _has_showGridLines;

    /**
     * Row and Column Headings Visible
     */
    private boolean _showRowColHeaders = true;

    /**
     * keeps track of state for field: _showRowColHeaders
     */
    private boolean _has_showRowColHeaders;

    /**
     * specifies the flag showing zero values
     */
    private boolean _showZeros = true;

    /**
     * keeps track of state for field: _showZeros
     */
    private boolean _has_showZeros;

    /**
     * Right to Left
     */
    private boolean _rightToLeft = false;

    /**
     * keeps track of state for field: _rightToLeft
     */
    private boolean _has_rightToLeft;

    /**
     * Sheet Tab Selected
     */
    private boolean _tabSelected = false;

    /**
     * keeps track of state for field: _tabSelected
     */
    private boolean _has_tabSelected;

    /**
     * Show Ruler
     */
    private boolean _showRuler = true;

    /**
     * keeps track of state for field: _showRuler
     */
    private boolean _has_showRuler;

    /**
     * Show Outline Symbols
     */
    private boolean _showOutlineSymbols = true;

    /**
     * keeps track of state for field: _showOutlineSymbols
     */
    private boolean _has_showOutlineSymbols;

    /**
     * Default Grid Color
     */
    private boolean _defaultGridColor = true;

    /**
     * keeps track of state for field: _defaultGridColor
     */
    private boolean _has_defaultGridColor;

    /**
     * Show White Space
     */
    private boolean _showWhiteSpace = true;

    /**
     * keeps track of state for field: _showWhiteSpace
     */
    private boolean _has_showWhiteSpace;

    /**
     * Unlike the flagged fields, view and topLeftCell have no presence flag; view starts at
     * "normal", topLeftCell at null, and a null value is the only way to tell topLeftCell is
     * unset.
     */
    private ST_SheetViewType _view = ST_SheetViewType.valueOf("normal");

    private java.lang.String _topLeftCell;

    /**
     * Grid Color Index Value
     */
    private long _colorId = 64L;

    /**
     * keeps track of state for field: _colorId
     */
    private boolean _has_colorId;

    /**
     * Window Zoom Magnification
     */
    private long _zoomScale = 100L;

    /**
     * keeps track of state for field: _zoomScale
     */
    private boolean _has_zoomScale;

    /**
     * specifies the zoom scale of normal view
     */
    private long _zoomScaleNormal = 0L;

    /**
     * keeps track of state for field: _zoomScaleNormal
     */
    private boolean _has_zoomScaleNormal;

    /**
     * Zoom Scale In Page Break Preview
     */
    private long _zoomScaleSheetLayoutView = 0L;

    /**
     * keeps track of state for field: _zoomScaleSheetLayoutView
     */
    private boolean _has_zoomScaleSheetLayoutView;

    /**
     * Zero is the starting value for all three per-view zoom scales, while zoomScale starts at
     * 100; the constructor still marks all four as set.
     */
    private long _zoomScalePageLayoutView = 0L;

    /**
     * keeps track of state for field: _zoomScalePageLayoutView
     */
    private boolean _has_zoomScalePageLayoutView;

    /**
     * Workbook View ID
     */
    private long _workbookViewId;

    /**
     * keeps track of state for field: _workbookViewId
     */
    private boolean _has_workbookViewId;

    /**
     * Sheet View Pane
     */
    private CT_SheetViewPane _CT_SheetViewPane;

    /**
     * Sheet View Selection
     */
    private java.util.List _CT_SheetViewSelectionList;

    /**
     * PivotTable Selection
     */
    private java.util.List _pivotSelectionList;

    /**
     * Sheet View Extension List
     */
    private CT_SheetViewExtLst _CT_SheetViewExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetView() {
        // Fields already hold these defaults, but calling the setters also marks colorId and the
        // four zoom scales as present, so hasColorId() and hasZoomScale() and the like return true
        // on a fresh object. The boolean flags are never set here, so their has-methods stay false
        // until a setter is called.
        super();
        // The view field is already initialised to the same value; this call only repeats it,
        // since view has no presence flag to set.
        setView(ST_SheetViewType.valueOf("normal"));
        setColorId(64L);
        setZoomScale(100L);
        setZoomScaleNormal(0L);
        setZoomScaleSheetLayoutView(0L);
        setZoomScalePageLayoutView(0L);
        this._CT_SheetViewSelectionList = new ArrayList();
        this._pivotSelectionList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_SheetViewSelection
     */
    public void addCT_SheetViewSelection(CT_SheetViewSelection vCT_SheetViewSelection)
            throws java.lang.IndexOutOfBoundsException {
        // The limit is checked before the insert, so a list of 4 rejects a fifth element, while
        // the size stays at most 4 through these add methods. setCT_SheetViewSelection(array) and
        // direct list use do not check it.
        if (_CT_SheetViewSelectionList.size() >= 4) {
            throw new IndexOutOfBoundsException("addCT_SheetViewSelection has a maximum of 4");
        }

        _CT_SheetViewSelectionList.add(vCT_SheetViewSelection);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_SheetViewSelection
     */
    public void addCT_SheetViewSelection(int index, CT_SheetViewSelection vCT_SheetViewSelection)
            throws java.lang.IndexOutOfBoundsException {
        // Same limit of 4 as the appending overload; the count is checked before the index, so a
        // full list throws for the size even when the index is valid. An index outside 0..size
        // throws from ArrayList.add instead.
        if (_CT_SheetViewSelectionList.size() >= 4) {
            throw new IndexOutOfBoundsException("addCT_SheetViewSelection has a maximum of 4");
        }

        // Elements at and after index shift one place right; index == size appends.
        _CT_SheetViewSelectionList.add(index, vCT_SheetViewSelection);
    }

    /**
     * 
     * 
     * @param vPivotSelection
     */
    public void addPivotSelection(PivotSelection vPivotSelection)
            throws java.lang.IndexOutOfBoundsException {
        // Pivot selections share the same cap of 4 as sheet view selections, checked before the
        // add.
        if (_pivotSelectionList.size() >= 4) {
            throw new IndexOutOfBoundsException("addPivotSelection has a maximum of 4");
        }

        _pivotSelectionList.add(vPivotSelection);
    }

    /**
     * 
     * 
     * @param index
     * @param vPivotSelection
     */
    public void addPivotSelection(int index, PivotSelection vPivotSelection)
            throws java.lang.IndexOutOfBoundsException {
        // The size check comes first; a bad index on a non-full list throws from ArrayList.add.
        if (_pivotSelectionList.size() >= 4) {
            throw new IndexOutOfBoundsException("addPivotSelection has a maximum of 4");
        }

        _pivotSelectionList.add(index, vPivotSelection);
    }

    /**
     * Only the presence flag is cleared; the stored value stays and getColorId() keeps returning
     * it, so callers must check hasColorId() to tell a deleted value apart. The other delete
     * methods behave the same way.
     */
    public void deleteColorId() {
        this._has_colorId= false;
    }

    public void deleteDefaultGridColor() {
        this._has_defaultGridColor= false;
    }

    public void deleteRightToLeft() {
        this._has_rightToLeft= false;
    }

    public void deleteShowFormulas() {
        this._has_showFormulas= false;
    }

    public void deleteShowGridLines() {
        this._has_showGridLines= false;
    }

    public void deleteShowOutlineSymbols() {
        this._has_showOutlineSymbols= false;
    }

    public void deleteShowRowColHeaders() {
        this._has_showRowColHeaders= false;
    }

    public void deleteShowRuler() {
        this._has_showRuler= false;
    }

    public void deleteShowWhiteSpace() {
        this._has_showWhiteSpace= false;
    }

    public void deleteShowZeros() {
        this._has_showZeros= false;
    }

    public void deleteTabSelected() {
        this._has_tabSelected= false;
    }

    public void deleteWindowProtection() {
        this._has_windowProtection= false;
    }

    /**
     * workbookViewId has no initial value, so before any setter it reads 0 and hasWorkbookViewId()
     * is false.
     */
    public void deleteWorkbookViewId() {
        this._has_workbookViewId= false;
    }

    public void deleteZoomScale() {
        this._has_zoomScale= false;
    }

    public void deleteZoomScaleNormal() {
        this._has_zoomScaleNormal= false;
    }

    public void deleteZoomScalePageLayoutView() {
        this._has_zoomScalePageLayoutView= false;
    }

    public void deleteZoomScaleSheetLayoutView() {
        this._has_zoomScaleSheetLayoutView= false;
    }

    /**
     * Method enumerateCT_SheetViewSelection.
     * 
     * @return an Enumeration over all
     * CT_SheetViewSelection elements
     */
    public java.util.Enumeration enumerateCT_SheetViewSelection() {
        // The enumeration reads the live list; changing the list while enumerating may throw
        // ConcurrentModificationException.
        return Collections.enumeration(_CT_SheetViewSelectionList);
    }

    /**
     * Method enumeratePivotSelection.
     * 
     * @return an Enumeration over all PivotSelection elements
     */
    public java.util.Enumeration enumeratePivotSelection() {
        return Collections.enumeration(_pivotSelectionList);
    }

    /**
     * Returns the value of field 'CT_SheetViewExtLst'. The field
     * 'CT_SheetViewExtLst' has the following description:
     * Sheet View Extension List
     * 
     * @return the value of field 'CT_SheetViewExtLst'.
     */
    public CT_SheetViewExtLst getCT_SheetViewExtLst() {
        return this._CT_SheetViewExtLst;
    }

    /**
     * Returns the value of field 'CT_SheetViewPane'. The field
     * 'CT_SheetViewPane' has the following description: Sheet View
     * Pane
     * 
     * @return the value of field 'CT_SheetViewPane'.
     */
    public CT_SheetViewPane getCT_SheetViewPane() {
        return this._CT_SheetViewPane;
    }

    /**
     * 
     * 
     * @param index
     */
    public CT_SheetViewSelection getCT_SheetViewSelection(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _CT_SheetViewSelectionList.size()) {
            // For an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getCT_SheetViewSelection: Index value '" + index + "' not in range [0.." + (_CT_SheetViewSelectionList.size() - 1) + "]");
        }

        return (CT_SheetViewSelection) _CT_SheetViewSelectionList.get(index);
    }

    public CT_SheetViewSelection[] getCT_SheetViewSelection() {
        CT_SheetViewSelection[] array = new CT_SheetViewSelection[0];
        // Returns a new array, so changing it does not change the list, but the elements are the
        // same objects.
        return (CT_SheetViewSelection[]) this._CT_SheetViewSelectionList.toArray(array);
    }

    /**
     * Method getCT_SheetViewSelectionCount.
     * 
     * @return the size of this collection
     */
    public int getCT_SheetViewSelectionCount() {
        return this._CT_SheetViewSelectionList.size();
    }

    /**
     * Returns the value of field 'colorId'. The field 'colorId'
     * has the following description: Grid Color Index Value
     * 
     * @return the value of field 'colorId'.
     */
    public long getColorId() {
        return this._colorId;
    }

    /**
     * Returns the value of field 'defaultGridColor'. The field
     * 'defaultGridColor' has the following description: Default
     * Grid Color
     * 
     * @return the value of field 'defaultGridColor'.
     */
    public boolean getDefaultGridColor() {
        return this._defaultGridColor;
    }

    /**
     * 
     * 
     * @param index
     */
    public PivotSelection getPivotSelection(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _pivotSelectionList.size()) {
            throw new IndexOutOfBoundsException("getPivotSelection: Index value '" + index + "' not in range [0.." + (_pivotSelectionList.size() - 1) + "]");
        }

        return (PivotSelection) _pivotSelectionList.get(index);
    }

    public PivotSelection[] getPivotSelection() {
        PivotSelection[] array = new PivotSelection[0];
        return (PivotSelection[]) this._pivotSelectionList.toArray(array);
    }

    /**
     * Method getPivotSelectionCount.
     * 
     * @return the size of this collection
     */
    public int getPivotSelectionCount() {
        return this._pivotSelectionList.size();
    }

    /**
     * Returns the value of field 'rightToLeft'. The field
     * 'rightToLeft' has the following description: Right to Left
     * 
     * @return the value of field 'rightToLeft'.
     */
    public boolean getRightToLeft() {
        return this._rightToLeft;
    }

    /**
     * Returns the value of field 'showFormulas'. The field
     * 'showFormulas' has the following description: Formulas
     * Visible
     * 
     * @return the value of field 'showFormulas'.
     */
    public boolean getShowFormulas() {
        return this._showFormulas;
    }

    /**
     * Returns the value of field 'showGridLines'. The field
     * 'showGridLines' has the following description: Gridlines
     * Visible
     * 
     * @return the value of field 'showGridLines'.
     */
    public boolean getShowGridLines() {
        return this._showGridLines;
    }

    /**
     * Returns the value of field 'showOutlineSymbols'. The field
     * 'showOutlineSymbols' has the following description: Show
     * Outline Symbols
     * 
     * @return the value of field 'showOutlineSymbols'.
     */
    public boolean getShowOutlineSymbols() {
        return this._showOutlineSymbols;
    }

    /**
     * Returns the value of field 'showRowColHeaders'. The field
     * 'showRowColHeaders' has the following description: Row and
     * Column Headings Visible
     * 
     * @return the value of field 'showRowColHeaders'.
     */
    public boolean getShowRowColHeaders() {
        return this._showRowColHeaders;
    }

    /**
     * Returns the value of field 'showRuler'. The field
     * 'showRuler' has the following description: Show Ruler
     * 
     * @return the value of field 'showRuler'.
     */
    public boolean getShowRuler() {
        return this._showRuler;
    }

    /**
     * Returns the value of field 'showWhiteSpace'. The field
     * 'showWhiteSpace' has the following description: Show White
     * Space
     * 
     * @return the value of field 'showWhiteSpace'.
     */
    public boolean getShowWhiteSpace() {
        return this._showWhiteSpace;
    }

    /**
     * Returns the value of field 'showZeros'. The field
     * 'showZeros' has the following description: specifies the
     * flag showing zero values
     * 
     * @return the value of field 'showZeros'.
     */
    public boolean getShowZeros() {
        return this._showZeros;
    }

    /**
     * Returns the value of field 'tabSelected'. The field
     * 'tabSelected' has the following description: Sheet Tab
     * Selected
     * 
     * @return the value of field 'tabSelected'.
     */
    public boolean getTabSelected() {
        return this._tabSelected;
    }

    /**
     * Returns the value of field 'topLeftCell'.
     * 
     * @return the value of field 'topLeftCell'.
     */
    public java.lang.String getTopLeftCell() {
        return this._topLeftCell;
    }

    /**
     * Returns the value of field 'view'.
     * 
     * @return the value of field 'view'.
     */
    public ST_SheetViewType getView() {
        return this._view;
    }

    /**
     * Returns the value of field 'windowProtection'. The field
     * 'windowProtection' has the following description: Window
     * Protection State
     * 
     * @return the value of field 'windowProtection'.
     */
    public boolean getWindowProtection() {
        return this._windowProtection;
    }

    /**
     * Returns the value of field 'workbookViewId'. The field
     * 'workbookViewId' has the following description: Workbook
     * View ID
     * 
     * @return the value of field 'workbookViewId'.
     */
    public long getWorkbookViewId() {
        return this._workbookViewId;
    }

    /**
     * Returns the value of field 'zoomScale'. The field
     * 'zoomScale' has the following description: Window Zoom
     * Magnification
     * 
     * @return the value of field 'zoomScale'.
     */
    public long getZoomScale() {
        return this._zoomScale;
    }

    /**
     * Returns the value of field 'zoomScaleNormal'. The field
     * 'zoomScaleNormal' has the following description: specifies
     * the zoom scale of normal view
     * 
     * @return the value of field 'zoomScaleNormal'.
     */
    public long getZoomScaleNormal() {
        return this._zoomScaleNormal;
    }

    /**
     * Returns the value of field 'zoomScalePageLayoutView'.
     * 
     * @return the value of field 'zoomScalePageLayoutView'.
     */
    public long getZoomScalePageLayoutView() {
        return this._zoomScalePageLayoutView;
    }

    /**
     * Returns the value of field 'zoomScaleSheetLayoutView'. The
     * field 'zoomScaleSheetLayoutView' has the following
     * description: Zoom Scale In Page Break Preview
     * 
     * @return the value of field 'zoomScaleSheetLayoutView'.
     */
    public long getZoomScaleSheetLayoutView() {
        return this._zoomScaleSheetLayoutView;
    }

    /**
     * Method hasColorId.
     * 
     * @return true if the field 'colorId' has been set
     */
    public boolean hasColorId() {
        return this._has_colorId;
    }

    /**
     * Method hasDefaultGridColor.
     * 
     * @return true if the field 'defaultGridColor' has been set
     */
    public boolean hasDefaultGridColor() {
        return this._has_defaultGridColor;
    }

    /**
     * Method hasRightToLeft.
     * 
     * @return true if the field 'rightToLeft' has been set
     */
    public boolean hasRightToLeft() {
        return this._has_rightToLeft;
    }

    /**
     * Method hasShowFormulas.
     * 
     * @return true if the field 'showFormulas' has been set
     */
    public boolean hasShowFormulas() {
        return this._has_showFormulas;
    }

    /**
     * Method hasShowGridLines.
     * 
     * @return true if the field 'showGridLines' has been set
     */
    public boolean hasShowGridLines() {
        return this._has_showGridLines;
    }

    /**
     * Method hasShowOutlineSymbols.
     * 
     * @return true if the field 'showOutlineSymbols' has been
     * set
     */
    public boolean hasShowOutlineSymbols() {
        return this._has_showOutlineSymbols;
    }

    /**
     * Method hasShowRowColHeaders.
     * 
     * @return true if the field 'showRowColHeaders' has been
     * set
     */
    public boolean hasShowRowColHeaders() {
        return this._has_showRowColHeaders;
    }

    /**
     * Method hasShowRuler.
     * 
     * @return true if the field 'showRuler' has been set
     */
    public boolean hasShowRuler() {
        return this._has_showRuler;
    }

    /**
     * Method hasShowWhiteSpace.
     * 
     * @return true if the field 'showWhiteSpace' has been set
     */
    public boolean hasShowWhiteSpace() {
        return this._has_showWhiteSpace;
    }

    /**
     * Method hasShowZeros.
     * 
     * @return true if the field 'showZeros' has been set
     */
    public boolean hasShowZeros() {
        return this._has_showZeros;
    }

    /**
     * Method hasTabSelected.
     * 
     * @return true if the field 'tabSelected' has been set
     */
    public boolean hasTabSelected() {
        return this._has_tabSelected;
    }

    /**
     * Method hasWindowProtection.
     * 
     * @return true if the field 'windowProtection' has been
     * set
     */
    public boolean hasWindowProtection() {
        return this._has_windowProtection;
    }

    /**
     * Method hasWorkbookViewId.
     * 
     * @return true if the field 'workbookViewId' has been set
     */
    public boolean hasWorkbookViewId() {
        return this._has_workbookViewId;
    }

    /**
     * Method hasZoomScale.
     * 
     * @return true if the field 'zoomScale' has been set
     */
    public boolean hasZoomScale() {
        return this._has_zoomScale;
    }

    /**
     * Method hasZoomScaleNormal.
     * 
     * @return true if the field 'zoomScaleNormal' has been set
     */
    public boolean hasZoomScaleNormal() {
        return this._has_zoomScaleNormal;
    }

    /**
     * Method hasZoomScalePageLayoutView.
     * 
     * @return true if the field 'zoomScalePageLayoutView' has
     * been set
     */
    public boolean hasZoomScalePageLayoutView() {
        return this._has_zoomScalePageLayoutView;
    }

    /**
     * Method hasZoomScaleSheetLayoutView.
     * 
     * @return true if the field 'zoomScaleSheetLayoutView' has
     * been set
     */
    public boolean hasZoomScaleSheetLayoutView() {
        return this._has_zoomScaleSheetLayoutView;
    }

    /**
     * Returns the value of field 'defaultGridColor'. The field
     * 'defaultGridColor' has the following description: Default
     * Grid Color
     * 
     * @return the value of field 'defaultGridColor'.
     */
    public boolean isDefaultGridColor() {
        return this._defaultGridColor;
    }

    /**
     * Returns the value of field 'rightToLeft'. The field
     * 'rightToLeft' has the following description: Right to Left
     * 
     * @return the value of field 'rightToLeft'.
     */
    public boolean isRightToLeft() {
        return this._rightToLeft;
    }

    /**
     * Returns the value of field 'showFormulas'. The field
     * 'showFormulas' has the following description: Formulas
     * Visible
     * 
     * @return the value of field 'showFormulas'.
     */
    public boolean isShowFormulas() {
        return this._showFormulas;
    }

    /**
     * Returns the value of field 'showGridLines'. The field
     * 'showGridLines' has the following description: Gridlines
     * Visible
     * 
     * @return the value of field 'showGridLines'.
     */
    public boolean isShowGridLines() {
        return this._showGridLines;
    }

    /**
     * Returns the value of field 'showOutlineSymbols'. The field
     * 'showOutlineSymbols' has the following description: Show
     * Outline Symbols
     * 
     * @return the value of field 'showOutlineSymbols'.
     */
    public boolean isShowOutlineSymbols() {
        return this._showOutlineSymbols;
    }

    /**
     * Returns the value of field 'showRowColHeaders'. The field
     * 'showRowColHeaders' has the following description: Row and
     * Column Headings Visible
     * 
     * @return the value of field 'showRowColHeaders'.
     */
    public boolean isShowRowColHeaders() {
        return this._showRowColHeaders;
    }

    /**
     * Returns the value of field 'showRuler'. The field
     * 'showRuler' has the following description: Show Ruler
     * 
     * @return the value of field 'showRuler'.
     */
    public boolean isShowRuler() {
        return this._showRuler;
    }

    /**
     * Returns the value of field 'showWhiteSpace'. The field
     * 'showWhiteSpace' has the following description: Show White
     * Space
     * 
     * @return the value of field 'showWhiteSpace'.
     */
    public boolean isShowWhiteSpace() {
        return this._showWhiteSpace;
    }

    /**
     * Returns the value of field 'showZeros'. The field
     * 'showZeros' has the following description: specifies the
     * flag showing zero values
     * 
     * @return the value of field 'showZeros'.
     */
    public boolean isShowZeros() {
        return this._showZeros;
    }

    /**
     * Returns the value of field 'tabSelected'. The field
     * 'tabSelected' has the following description: Sheet Tab
     * Selected
     * 
     * @return the value of field 'tabSelected'.
     */
    public boolean isTabSelected() {
        return this._tabSelected;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any ValidationException becomes false; other runtime exceptions from validate() still
        // propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Returns the value of field 'windowProtection'. The field
     * 'windowProtection' has the following description: Window
     * Protection State
     * 
     * @return the value of field 'windowProtection'.
     */
    public boolean isWindowProtection() {
        return this._windowProtection;
    }

    /**
     * Method iterateCT_SheetViewSelection.
     * 
     * @return an Iterator over all
     * CT_SheetViewSelection elements
     */
    public java.util.Iterator iterateCT_SheetViewSelection() {
        // The iterator is over the live list; its remove() bypasses the cap of 4 as well as the
        // typed remove methods.
        return this._CT_SheetViewSelectionList.iterator();
    }

    /**
     * Method iteratePivotSelection.
     * 
     * @return an Iterator over all PivotSelection elements
     */
    public java.util.Iterator iteratePivotSelection() {
        return this._pivotSelectionList.iterator();
    }

    public void removeAllCT_SheetViewSelection() {
        this._CT_SheetViewSelectionList.clear();
    }

    public void removeAllPivotSelection() {
        this._pivotSelectionList.clear();
    }

    /**
     * 
     * 
     * @param vCT_SheetViewSelection
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_SheetViewSelection(CT_SheetViewSelection vCT_SheetViewSelection) {
        // Removes the first element equal to the argument, by equals(); returns false if none
        // matched.
        boolean removed = _CT_SheetViewSelectionList.remove(vCT_SheetViewSelection);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     */
    public CT_SheetViewSelection removeCT_SheetViewSelectionAt(int index) {
        // No bounds message here; an out-of-range index throws IndexOutOfBoundsException from the
        // list itself.
        java.lang.Object obj = this._CT_SheetViewSelectionList.remove(index);
        return (CT_SheetViewSelection) obj;
    }

    /**
     * 
     * 
     * @param vPivotSelection
     * @return true if the object was removed from the collection.
     */
    public boolean removePivotSelection(PivotSelection vPivotSelection) {
        boolean removed = _pivotSelectionList.remove(vPivotSelection);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     */
    public PivotSelection removePivotSelectionAt(int index) {
        java.lang.Object obj = this._pivotSelectionList.remove(index);
        return (PivotSelection) obj;
    }

    /**
     * Sets the value of field 'CT_SheetViewExtLst'. The field
     * 'CT_SheetViewExtLst' has the following description: Sheet
     * View Extension List
     * 
     * @param CT_SheetViewExtLst the value of field
     * 'CT_SheetViewExtLst'.
     */
    public void setCT_SheetViewExtLst(CT_SheetViewExtLst CT_SheetViewExtLst) {
        this._CT_SheetViewExtLst = CT_SheetViewExtLst;
    }

    /**
     * Sets the value of field 'CT_SheetViewPane'. The field
     * 'CT_SheetViewPane' has the following description: Sheet
     * View Pane
     * 
     * @param CT_SheetViewPane the value of field 'CT_SheetViewPane'
     */
    public void setCT_SheetViewPane(CT_SheetViewPane CT_SheetViewPane) {
        this._CT_SheetViewPane = CT_SheetViewPane;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_SheetViewSelection
     */
    public void setCT_SheetViewSelection(int index, CT_SheetViewSelection vCT_SheetViewSelection)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _CT_SheetViewSelectionList.size()) {
            throw new IndexOutOfBoundsException("setCT_SheetViewSelection: Index value '" + index + "' not in range [0.." + (_CT_SheetViewSelectionList.size() - 1) + "]");
        }

        // Replaces in place, so the count and the cap of 4 are unchanged.
        _CT_SheetViewSelectionList.set(index, vCT_SheetViewSelection);
    }

    /**
     * 
     * 
     * @param vCT_SheetViewSelectionArray
     */
    public void setCT_SheetViewSelection(CT_SheetViewSelection[] vCT_SheetViewSelectionArray) {
        //-- copy array
        _CT_SheetViewSelectionList.clear();

        // The list is cleared first; this loop does not check the cap of 4, so longer arrays are
        // kept in full. A null array throws NullPointerException after the list has already been
        // emptied. Null elements are added as they are.
        for (int i = 0; i < vCT_SheetViewSelectionArray.length; i++) {
                this._CT_SheetViewSelectionList.add(vCT_SheetViewSelectionArray[i]);
        }
    }

    /**
     * Sets the value of field 'colorId'. The field 'colorId' has
     * the following description: Grid Color Index Value
     * 
     * @param colorId the value of field 'colorId'.
     */
    public void setColorId(long colorId) {
        this._colorId = colorId;
        this._has_colorId = true;
    }

    /**
     * Sets the value of field 'defaultGridColor'. The field
     * 'defaultGridColor' has the following description: Default
     * Grid Color
     * 
     * @param defaultGridColor the value of field 'defaultGridColor'
     */
    public void setDefaultGridColor(boolean defaultGridColor) {
        this._defaultGridColor = defaultGridColor;
        this._has_defaultGridColor = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vPivotSelection
     */
    public void setPivotSelection(int index, PivotSelection vPivotSelection)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _pivotSelectionList.size()) {
            throw new IndexOutOfBoundsException("setPivotSelection: Index value '" + index + "' not in range [0.." + (_pivotSelectionList.size() - 1) + "]");
        }

        _pivotSelectionList.set(index, vPivotSelection);
    }

    /**
     * 
     * 
     * @param vPivotSelectionArray
     */
    public void setPivotSelection(PivotSelection[] vPivotSelectionArray) {
        //-- copy array
        _pivotSelectionList.clear();

        // Same as for sheet view selections: cleared before copying, with no cap check, and a null
        // array leaves the list empty before throwing.
        for (int i = 0; i < vPivotSelectionArray.length; i++) {
                this._pivotSelectionList.add(vPivotSelectionArray[i]);
        }
    }

    /**
     * Sets the value of field 'rightToLeft'. The field
     * 'rightToLeft' has the following description: Right to Left
     * 
     * @param rightToLeft the value of field 'rightToLeft'.
     */
    public void setRightToLeft(boolean rightToLeft) {
        this._rightToLeft = rightToLeft;
        this._has_rightToLeft = true;
    }

    /**
     * Sets the value of field 'showFormulas'. The field
     * 'showFormulas' has the following description: Formulas
     * Visible
     * 
     * @param showFormulas the value of field 'showFormulas'.
     */
    public void setShowFormulas(boolean showFormulas) {
        this._showFormulas = showFormulas;
        this._has_showFormulas = true;
    }

    /**
     * Sets the value of field 'showGridLines'. The field
     * 'showGridLines' has the following description: Gridlines
     * Visible
     * 
     * @param showGridLines the value of field 'showGridLines'.
     */
    public void setShowGridLines(boolean showGridLines) {
        this._showGridLines = showGridLines;
        this._has_showGridLines = true;
    }

    /**
     * Sets the value of field 'showOutlineSymbols'. The field
     * 'showOutlineSymbols' has the following description: Show
     * Outline Symbols
     * 
     * @param showOutlineSymbols the value of field
     * 'showOutlineSymbols'.
     */
    public void setShowOutlineSymbols(boolean showOutlineSymbols) {
        this._showOutlineSymbols = showOutlineSymbols;
        this._has_showOutlineSymbols = true;
    }

    /**
     * Sets the value of field 'showRowColHeaders'. The field
     * 'showRowColHeaders' has the following description: Row and
     * Column Headings Visible
     * 
     * @param showRowColHeaders the value of field
     * 'showRowColHeaders'.
     */
    public void setShowRowColHeaders(boolean showRowColHeaders) {
        this._showRowColHeaders = showRowColHeaders;
        this._has_showRowColHeaders = true;
    }

    /**
     * Sets the value of field 'showRuler'. The field 'showRuler'
     * has the following description: Show Ruler
     * 
     * @param showRuler the value of field 'showRuler'.
     */
    public void setShowRuler(boolean showRuler) {
        this._showRuler = showRuler;
        this._has_showRuler = true;
    }

    /**
     * Sets the value of field 'showWhiteSpace'. The field
     * 'showWhiteSpace' has the following description: Show White
     * Space
     * 
     * @param showWhiteSpace the value of field 'showWhiteSpace'.
     */
    public void setShowWhiteSpace(boolean showWhiteSpace) {
        this._showWhiteSpace = showWhiteSpace;
        this._has_showWhiteSpace = true;
    }

    /**
     * Sets the value of field 'showZeros'. The field 'showZeros'
     * has the following description: specifies the flag showing
     * zero values
     * 
     * @param showZeros the value of field 'showZeros'.
     */
    public void setShowZeros(boolean showZeros) {
        this._showZeros = showZeros;
        this._has_showZeros = true;
    }

    /**
     * Sets the value of field 'tabSelected'. The field
     * 'tabSelected' has the following description: Sheet Tab
     * Selected
     * 
     * @param tabSelected the value of field 'tabSelected'.
     */
    public void setTabSelected(boolean tabSelected) {
        this._tabSelected = tabSelected;
        this._has_tabSelected = true;
    }

    /**
     * Sets the value of field 'topLeftCell'.
     * 
     * @param topLeftCell the value of field 'topLeftCell'.
     */
    public void setTopLeftCell(java.lang.String topLeftCell) {
        // Stored as given with no format check, and null is accepted.
        this._topLeftCell = topLeftCell;
    }

    /**
     * Sets the value of field 'view'.
     * 
     * @param view the value of field 'view'.
     */
    public void setView(ST_SheetViewType view) {
        this._view = view;
    }

    /**
     * Sets the value of field 'windowProtection'. The field
     * 'windowProtection' has the following description: Window
     * Protection State
     * 
     * @param windowProtection the value of field 'windowProtection'
     */
    public void setWindowProtection(boolean windowProtection) {
        this._windowProtection = windowProtection;
        this._has_windowProtection = true;
    }

    /**
     * Sets the value of field 'workbookViewId'. The field
     * 'workbookViewId' has the following description: Workbook
     * View ID
     * 
     * @param workbookViewId the value of field 'workbookViewId'.
     */
    public void setWorkbookViewId(long workbookViewId) {
        this._workbookViewId = workbookViewId;
        this._has_workbookViewId = true;
    }

    /**
     * Sets the value of field 'zoomScale'. The field 'zoomScale'
     * has the following description: Window Zoom Magnification
     * 
     * @param zoomScale the value of field 'zoomScale'.
     */
    public void setZoomScale(long zoomScale) {
        this._zoomScale = zoomScale;
        this._has_zoomScale = true;
    }

    /**
     * Sets the value of field 'zoomScaleNormal'. The field
     * 'zoomScaleNormal' has the following description: specifies
     * the zoom scale of normal view
     * 
     * @param zoomScaleNormal the value of field 'zoomScaleNormal'.
     */
    public void setZoomScaleNormal(long zoomScaleNormal) {
        this._zoomScaleNormal = zoomScaleNormal;
        this._has_zoomScaleNormal = true;
    }

    /**
     * Sets the value of field 'zoomScalePageLayoutView'.
     * 
     * @param zoomScalePageLayoutView the value of field
     * 'zoomScalePageLayoutView'.
     */
    public void setZoomScalePageLayoutView(long zoomScalePageLayoutView) {
        this._zoomScalePageLayoutView = zoomScalePageLayoutView;
        this._has_zoomScalePageLayoutView = true;
    }

    /**
     * Sets the value of field 'zoomScaleSheetLayoutView'. The
     * field 'zoomScaleSheetLayoutView' has the following
     * description: Zoom Scale In Page Break Preview
     * 
     * @param zoomScaleSheetLayoutView the value of field
     * 'zoomScaleSheetLayoutView'.
     */
    public void setZoomScaleSheetLayoutView(long zoomScaleSheetLayoutView) {
        this._zoomScaleSheetLayoutView = zoomScaleSheetLayoutView;
        this._has_zoomScaleSheetLayoutView = true;
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call; validity is judged from this object's current
        // state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
