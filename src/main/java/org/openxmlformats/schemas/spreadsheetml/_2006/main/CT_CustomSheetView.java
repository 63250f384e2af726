package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Abstract binding for a custom sheet view. Every primitive attribute pairs a value field with a
 * _has_ flag so an absent attribute can be told apart from its default.
 */
public abstract class CT_CustomSheetView implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Specifies a GUID for this custom sheet view. A GUID
     * uniquely identifies a custom sheet view between
     * saves/loading of a spreadsheet document.
     */
    private java.lang.String _guid;

    /**
     * Defines the scaling which shall occur on a sheet in this
     * view. Contents may increase or decrease in size to
     * match.
     */
    private long _scale;

    /**
     * keeps track of state for field: _scale
     */
    private boolean _has_scale;

    /**
     * Color Id of this sheet.
     */
    private long _colorId;

    /**
     * keeps track of state for field: _colorId
     */
    private boolean _has_colorId;

    /**
     * Specifies that page break preview is shown in this custom
     * view.
     */
    private boolean _showPageBreaks;

    /**
     * keeps track of state for field: _showPageBreaks
     */
    private boolean _has_showPageBreaks;

    /**
     * Flag indicating whether formulas are shown in this
     * sheet.
     */
    private boolean _showFormulas;

    /**
     * keeps track of state for field: _showFormulas
     */
    private boolean _has_showFormulas;

    /**
     * Specifies that gridlines are shown in print layout view
     * for this custom sheet view.
     */
    private boolean _showGridLines = true;

    /**
     * keeps track of state for field: _showGridLines
     */
    private boolean _has_showGridLines;

    /**
     * Flag indicating that row/column headings are shown for
     * this custom sheet view.
     */
    private boolean _showRowCol = true;

    /**
     * keeps track of state for field: _showRowCol
     */
    private boolean _has_showRowCol;

    /**
     * Specifies that outlining symbols are displayed.
     */
    private boolean _outlineSymbols = true;

    /**
     * keeps track of state for field: _outlineSymbols
     */
    private boolean _has_outlineSymbols;

    /**
     * Show zero value or 0.
     */
    private boolean _zeroValues = true;

    /**
     * keeps track of state for field: _zeroValues
     */
    private boolean _has_zeroValues;

    /**
     * Specifies that the view is to be printed with the
     * view shrunk to fit the printed output.
     */
    private boolean _fitToPage;

    /**
     * keeps track of state for field: _fitToPage
     */
    private boolean _has_fitToPage;

    /**
     * Specifies that the print area shall be used for printing
     * layout view for this custom sheet view.
     */
    private boolean _printArea;

    /**
     * keeps track of state for field: _printArea
     */
    private boolean _has_printArea;

    /**
     * Specifies that an autofilter has been applied for this
     * custom sheet view.
     */
    private boolean _filter;

    /**
     * keeps track of state for field: _filter
     */
    private boolean _has_filter;

    /**
     * Specifies that the autofilter for this sheet is visible for
     * this custom sheet view.
     */
    private boolean _showAutoFilter;

    /**
     * keeps track of state for field: _showAutoFilter
     */
    private boolean _has_showAutoFilter;

    /**
     * Specifies that rows are hidden for this custom sheet view.
     */
    private boolean _hiddenRows;

    /**
     * keeps track of state for field: _hiddenRows
     */
    private boolean _has_hiddenRows;

    /**
     * Specifies that columns are hidden for this custom sheet
     * view.
     */
    private boolean _hiddenColumns;

    /**
     * keeps track of state for field: _hiddenColumns
     */
    private boolean _has_hiddenColumns;

    /**
     * Sheet State. The possible values for this attribute are
     * defined by the ST_SheetState simple type.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState _state;

    /**
     * Specifies whether there are any sorts/additional filters.
     */
    private boolean _filterUnique;

    /**
     * keeps track of state for field: _filterUnique
     */
    private boolean _has_filterUnique;

    /**
     * View Type. The possible values for this attribute are
     * defined by the ST_SheetViewType simple type.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType _view;

    /**
     * Specifies that the ruler is shown in page layout view for
     * this custom sheet view.
     */
    private boolean _showRuler = true;

    /**
     * keeps track of state for field: _showRuler
     */
    private boolean _has_showRuler;

    /**
     * Address of the top left cell in this sheet view.
     */
    private java.lang.String _topLeftCell;

    /**
     * Refers to the Pane Properties.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPane _CT_CustomSheetViewPane;

    /**
     * Refers to the Selection Properties.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewSelection _CT_CustomSheetViewSelection;

    /**
     * Refers to the Row Page Breaks.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewRowBreaks _CT_CustomSheetViewRowBreaks;

    /**
     * Refers to the Column Page Breaks.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks _CT_CustomSheetViewColBreaks;

    /**
     * Refers to the page margins for this custom sheet view.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageMargins _CT_CustomSheetViewPageMargins;

    /**
     * Refers to the print options for this custom sheet view.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPrintOptions _CT_CustomSheetViewPrintOptions;

    /**
     * Refers to the page setup for this custom sheet view.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageSetup _CT_CustomSheetViewPageSetup;

    /**
     * Refers to the header/footer for this custom sheet
     * view.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewHeaderFooter _CT_CustomSheetViewHeaderFooter;

    /**
     * Refers to the autofilter for this custom sheet view.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter _CT_CustomSheetViewAutoFilter;

    /**
     * Refers to the extension list for this custom sheet view.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewExtLst _CT_CustomSheetViewExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomSheetView() 
     {
        super();
        // Setters are used instead of field initialisers so the _has_ flags for scale and colorId
        // start true; these two count as present on a new object.
        setScale(100L);
        // Like scale, colorId is set through its setter, so hasColorId is true before any caller
        // sets it.
        setColorId(64L);
        // State and view are objects without a presence flag; null means absent, and the
        // constructor gives them "visible" and "normal".
        setState(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState.valueOf("visible"));
        setView(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType.valueOf("normal"));
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetView() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteColorId
     * 
     */
    public void deleteColorId()
    {
        // Each delete method clears only the presence flag and leaves the stored value in place,
        // so the getter still returns the old value.
        this._has_colorId= false;
    } //-- void deleteColorId() 

    /**
     * Method deleteFilter
     * 
     */
    public void deleteFilter()
    {
        this._has_filter= false;
    } //-- void deleteFilter() 

    /**
     * Method deleteFilterUnique
     * 
     */
    public void deleteFilterUnique()
    {
        this._has_filterUnique= false;
    } //-- void deleteFilterUnique() 

    /**
     * Method deleteFitToPage
     * 
     */
    public void deleteFitToPage()
    {
        this._has_fitToPage= false;
    } //-- void deleteFitToPage() 

    /**
     * Method deleteHiddenColumns
     * 
     */
    public void deleteHiddenColumns()
    {
        this._has_hiddenColumns= false;
    } //-- void deleteHiddenColumns() 

    /**
     * Method deleteHiddenRows
     * 
     */
    public void deleteHiddenRows()
    {
        this._has_hiddenRows= false;
    } //-- void deleteHiddenRows() 

    /**
     * Method deleteOutlineSymbols
     * 
     */
    public void deleteOutlineSymbols()
    {
        this._has_outlineSymbols= false;
    } //-- void deleteOutlineSymbols() 

    /**
     * Method deletePrintArea
     * 
     */
    public void deletePrintArea()
    {
        this._has_printArea= false;
    } //-- void deletePrintArea() 

    /**
     * Method deleteScale
     * 
     */
    public void deleteScale()
    {
        // After deleteScale, getScale still returns the last value (100 for a new object) while
        // hasScale reports false.
        this._has_scale= false;
    } //-- void deleteScale() 

    /**
     * Method deleteShowAutoFilter
     * 
     */
    public void deleteShowAutoFilter()
    {
        this._has_showAutoFilter= false;
    } //-- void deleteShowAutoFilter() 

    /**
     * Method deleteShowFormulas
     * 
     */
    public void deleteShowFormulas()
    {
        this._has_showFormulas= false;
    } //-- void deleteShowFormulas() 

    /**
     * Method deleteShowGridLines
     * 
     */
    public void deleteShowGridLines()
    {
        this._has_showGridLines= false;
    } //-- void deleteShowGridLines() 

    /**
     * Method deleteShowPageBreaks
     * 
     */
    public void deleteShowPageBreaks()
    {
        this._has_showPageBreaks= false;
    } //-- void deleteShowPageBreaks() 

    /**
     * Method deleteShowRowCol
     * 
     */
    public void deleteShowRowCol()
    {
        this._has_showRowCol= false;
    } //-- void deleteShowRowCol() 

    /**
     * Method deleteShowRuler
     * 
     */
    public void deleteShowRuler()
    {
        this._has_showRuler= false;
    } //-- void deleteShowRuler() 

    /**
     * Method deleteZeroValues
     * 
     */
    public void deleteZeroValues()
    {
        // This is the same pattern for the default-true booleans: getZeroValues stays true after
        // the delete unless it was set otherwise.
        this._has_zeroValues= false;
    } //-- void deleteZeroValues() 

    /**
     * Returns the value of field 'CT_CustomSheetViewAutoFilter'.
     * The field 'CT_CustomSheetViewAutoFilter' has the following
     * description: Refers to the autofilter for this custom sheet
     * view.
     * 
     * @return the value of field 'CT_CustomSheetViewAutoFilter'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter getCT_CustomSheetViewAutoFilter()
    {
        // The child element getters return null when the element was never set; there is no
        // presence flag for them.
        return this._CT_CustomSheetViewAutoFilter;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter getCT_CustomSheetViewAutoFilter() 

    /**
     * Returns the value of field 'CT_CustomSheetViewColBreaks'.
     * The field 'CT_CustomSheetViewColBreaks' has the following
     * description: Refers to the Column Page Breaks.
     * 
     * @return the value of field 'CT_CustomSheetViewColBreaks'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks getCT_CustomSheetViewColBreaks()
    {
        return this._CT_CustomSheetViewColBreaks;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks getCT_CustomSheetViewColBreaks() 

    /**
     * Returns the value of field 'CT_CustomSheetViewExtLst'. The
     * field 'CT_CustomSheetViewExtLst' has the following
     * description: Refers to the extension list for this custom
     * sheet view.
     * 
     * @return the value of field 'CT_CustomSheetViewExtLst'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewExtLst getCT_CustomSheetViewExtLst()
    {
        return this._CT_CustomSheetViewExtLst;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewExtLst getCT_CustomSheetViewExtLst() 

    /**
     * Returns the value of field 'CT_CustomSheetViewHeaderFooter'.
     * The field 'CT_CustomSheetViewHeaderFooter' has the following
     * description: Refers to the header/footer for this custom
     * sheet
     *  view.
     * 
     * @return the value of field 'CT_CustomSheetViewHeaderFooter'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewHeaderFooter getCT_CustomSheetViewHeaderFooter()
    {
        return this._CT_CustomSheetViewHeaderFooter;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewHeaderFooter getCT_CustomSheetViewHeaderFooter() 

    /**
     * Returns the value of field 'CT_CustomSheetViewPageMargins'.
     * The field 'CT_CustomSheetViewPageMargins' has the following
     * description: Refers to the page margins for this custom
     * sheet view.
     * 
     * @return the value of field 'CT_CustomSheetViewPageMargins'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageMargins getCT_CustomSheetViewPageMargins()
    {
        return this._CT_CustomSheetViewPageMargins;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageMargins getCT_CustomSheetViewPageMargins() 

    /**
     * Returns the value of field 'CT_CustomSheetViewPageSetup'.
     * The field 'CT_CustomSheetViewPageSetup' has the following
     * description: Refers to the page setup for this custom sheet
     * view.
     * 
     * @return the value of field 'CT_CustomSheetViewPageSetup'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageSetup getCT_CustomSheetViewPageSetup()
    {
        return this._CT_CustomSheetViewPageSetup;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageSetup getCT_CustomSheetViewPageSetup() 

    /**
     * Returns the value of field 'CT_CustomSheetViewPane'. The
     * field 'CT_CustomSheetViewPane' has the following
     * description: Refers to the Pane Properties.
     * 
     * @return the value of field 'CT_CustomSheetViewPane'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPane getCT_CustomSheetViewPane()
    {
        return this._CT_CustomSheetViewPane;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPane getCT_CustomSheetViewPane() 

    /**
     * Returns the value of field 'CT_CustomSheetViewPrintOptions'.
     * The field 'CT_CustomSheetViewPrintOptions' has the following
     * description: Refers to the print options for this custom
     * sheet view.
     * 
     * @return the value of field 'CT_CustomSheetViewPrintOptions'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPrintOptions getCT_CustomSheetViewPrintOptions()
    {
        return this._CT_CustomSheetViewPrintOptions;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPrintOptions getCT_CustomSheetViewPrintOptions() 

    /**
     * Returns the value of field 'CT_CustomSheetViewRowBreaks'.
     * The field 'CT_CustomSheetViewRowBreaks' has the following
     * description: Refers to the Row Page Breaks.
     * 
     * @return the value of field 'CT_CustomSheetViewRowBreaks'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewRowBreaks getCT_CustomSheetViewRowBreaks()
    {
        return this._CT_CustomSheetViewRowBreaks;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewRowBreaks getCT_CustomSheetViewRowBreaks() 

    /**
     * Returns the value of field 'CT_CustomSheetViewSelection'.
     * The field 'CT_CustomSheetViewSelection' has the following
     * description: Refers to the Selection Properties.
     * 
     * @return the value of field 'CT_CustomSheetViewSelection'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewSelection getCT_CustomSheetViewSelection()
    {
        return this._CT_CustomSheetViewSelection;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewSelection getCT_CustomSheetViewSelection() 

    /**
     * Returns the value of field 'colorId'. The field 'colorId'
     * has the following description: Color Id of this sheet.
     * 
     * @return the value of field 'colorId'.
     */
    public long getColorId()
    {
        return this._colorId;
    } //-- long getColorId() 

    /**
     * Returns the value of field 'filter'. The field 'filter' has
     * the following description: Specifies that an autofilter has
     * been applied
     *  for this custom sheet view.
     * 
     * @return the value of field 'filter'.
     */
    public boolean getFilter()
    {
        return this._filter;
    } //-- boolean getFilter() 

    /**
     * Returns the value of field 'filterUnique'. The field
     * 'filterUnique' has the following description: Specifies
     * whether there
     *  are any sorts/additional filters.
     * 
     * @return the value of field 'filterUnique'.
     */
    public boolean getFilterUnique()
    {
        return this._filterUnique;
    } //-- boolean getFilterUnique() 

    /**
     * Returns the value of field 'fitToPage'. The field
     * 'fitToPage' has the following description: Specifies that
     * the view is to be printed
     *  with the view shrunk to fit the printed output.
     * 
     * @return the value of field 'fitToPage'.
     */
    public boolean getFitToPage()
    {
        return this._fitToPage;
    } //-- boolean getFitToPage() 

    /**
     * Returns the value of field 'guid'. The field 'guid' has the
     * following description: Specifies a GUID for this custom
     * sheet view. A GUID
     *  uniquely identifies a custom sheet view between
     * saves/loading of a spreadsheet document.
     * 
     * @return the value of field 'guid'.
     */
    public java.lang.String getGuid()
    {
        // The guid is a plain string with no format check here; it stays null until set.
        return this._guid;
    } //-- java.lang.String getGuid() 

    /**
     * Returns the value of field 'hiddenColumns'. The field
     * 'hiddenColumns' has the following description: Specifies
     * that columns are
     *  hidden for this custom sheet view.
     * 
     * @return the value of field 'hiddenColumns'.
     */
    public boolean getHiddenColumns()
    {
        return this._hiddenColumns;
    } //-- boolean getHiddenColumns() 

    /**
     * Returns the value of field 'hiddenRows'. The field
     * 'hiddenRows' has the following description: Specifies that
     * rows are hidden for
     *  this custom sheet view.
     * 
     * @return the value of field 'hiddenRows'.
     */
    public boolean getHiddenRows()
    {
        return this._hiddenRows;
    } //-- boolean getHiddenRows() 

    /**
     * Returns the value of field 'outlineSymbols'. The field
     * 'outlineSymbols' has the following description: Specifies
     * that outlining
     *  symbols are displayed.
     * 
     * @return the value of field 'outlineSymbols'.
     */
    public boolean getOutlineSymbols()
    {
        return this._outlineSymbols;
    } //-- boolean getOutlineSymbols() 

    /**
     * Returns the value of field 'printArea'. The field
     * 'printArea' has the following description: Specifies that
     * the print area
     *  shall be used for printing layout view for this custom
     * sheet view.
     * 
     * @return the value of field 'printArea'.
     */
    public boolean getPrintArea()
    {
        return this._printArea;
    } //-- boolean getPrintArea() 

    /**
     * Returns the value of field 'scale'. The field 'scale' has
     * the following description: Defines the scaling which shall
     * occur on a
     *  sheet in this view. Contents may increase or decrease in
     * size to match.
     * 
     * @return the value of field 'scale'.
     */
    public long getScale()
    {
        return this._scale;
    } //-- long getScale() 

    /**
     * Returns the value of field 'showAutoFilter'. The field
     * 'showAutoFilter' has the following description: Specifies
     * that the
     * autofilter for this sheet is visible for this custom sheet
     * view.
     * 
     * @return the value of field 'showAutoFilter'.
     */
    public boolean getShowAutoFilter()
    {
        return this._showAutoFilter;
    } //-- boolean getShowAutoFilter() 

    /**
     * Returns the value of field 'showFormulas'. The field
     * 'showFormulas' has the following description: Flag
     * indicating whether
     *  formulas are shown in this sheet.
     * 
     * @return the value of field 'showFormulas'.
     */
    public boolean getShowFormulas()
    {
        return this._showFormulas;
    } //-- boolean getShowFormulas() 

    /**
     * Returns the value of field 'showGridLines'. The field
     * 'showGridLines' has the following description: Specifies
     * that gridlines are
     *  shown in print layout view for this custom sheet view.
     * 
     * @return the value of field 'showGridLines'.
     */
    public boolean getShowGridLines()
    {
        // The field starts true through its initialiser, not a setter, so hasShowGridLines is
        // false until set even though the getter returns true.
        return this._showGridLines;
    } //-- boolean getShowGridLines() 

    /**
     * Returns the value of field 'showPageBreaks'. The field
     * 'showPageBreaks' has the following description: Specifies
     * that page
     *  break preview is shown in this custom view.
     * 
     * @return the value of field 'showPageBreaks'.
     */
    public boolean getShowPageBreaks()
    {
        return this._showPageBreaks;
    } //-- boolean getShowPageBreaks() 

    /**
     * Returns the value of field 'showRowCol'. The field
     * 'showRowCol' has the following description: Flag indicating
     * that row/column
     *  headings are shown for this custom sheet view.
     * 
     * @return the value of field 'showRowCol'.
     */
    public boolean getShowRowCol()
    {
        return this._showRowCol;
    } //-- boolean getShowRowCol() 

    /**
     * Returns the value of field 'showRuler'. The field
     * 'showRuler' has the following description: Specifies that
     * the ruler
     *  is shown in page layout view for this custom sheet view.
     * 
     * @return the value of field 'showRuler'.
     */
    public boolean getShowRuler()
    {
        return this._showRuler;
    } //-- boolean getShowRuler() 

    /**
     * Returns the value of field 'state'. The field 'state' has
     * the following description: Sheet State. The possible
     * values for this
     *  attribute are defined by the ST_SheetState simple type.
     * 
     * @return the value of field 'state'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState getState()
    {
        return this._state;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState getState() 

    /**
     * Returns the value of field 'topLeftCell'. The field
     * 'topLeftCell' has the following description: Address of the
     * top left cell in
     *  this sheet view.
     * 
     * @return the value of field 'topLeftCell'.
     */
    public java.lang.String getTopLeftCell()
    {
        // The address is stored as given; nothing here parses or checks it.
        return this._topLeftCell;
    } //-- java.lang.String getTopLeftCell() 

    /**
     * Returns the value of field 'view'. The field 'view' has the
     * following description: View Type. The possible values for
     * this
     *  attribute are defined by the ST_SheetViewType simple type.
     * 
     * @return the value of field 'view'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType getView()
    {
        return this._view;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType getView() 

    /**
     * Returns the value of field 'zeroValues'. The field
     * 'zeroValues' has the following description: Show zero value
     * or 0.
     * 
     * @return the value of field 'zeroValues'.
     */
    public boolean getZeroValues()
    {
        // zeroValues defaults to true like showGridLines, showRowCol, outlineSymbols and
        // showRuler, with its presence flag false.
        return this._zeroValues;
    } //-- boolean getZeroValues() 

    /**
     * Method hasColorId
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasColorId()
    {
        return this._has_colorId;
    } //-- boolean hasColorId() 

    /**
     * Method hasFilter
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasFilter()
    {
        return this._has_filter;
    } //-- boolean hasFilter() 

    /**
     * Method hasFilterUnique
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasFilterUnique()
    {
        return this._has_filterUnique;
    } //-- boolean hasFilterUnique() 

    /**
     * Method hasFitToPage
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasFitToPage()
    {
        return this._has_fitToPage;
    } //-- boolean hasFitToPage() 

    /**
     * Method hasHiddenColumns
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHiddenColumns()
    {
        return this._has_hiddenColumns;
    } //-- boolean hasHiddenColumns() 

    /**
     * Method hasHiddenRows
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHiddenRows()
    {
        return this._has_hiddenRows;
    } //-- boolean hasHiddenRows() 

    /**
     * Method hasOutlineSymbols
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasOutlineSymbols()
    {
        return this._has_outlineSymbols;
    } //-- boolean hasOutlineSymbols() 

    /**
     * Method hasPrintArea
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasPrintArea()
    {
        return this._has_printArea;
    } //-- boolean hasPrintArea() 

    /**
     * Method hasScale
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasScale()
    {
        return this._has_scale;
    } //-- boolean hasScale() 

    /**
     * Method hasShowAutoFilter
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShowAutoFilter()
    {
        return this._has_showAutoFilter;
    } //-- boolean hasShowAutoFilter() 

    /**
     * Method hasShowFormulas
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShowFormulas()
    {
        return this._has_showFormulas;
    } //-- boolean hasShowFormulas() 

    /**
     * Method hasShowGridLines
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShowGridLines()
    {
        return this._has_showGridLines;
    } //-- boolean hasShowGridLines() 

    /**
     * Method hasShowPageBreaks
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShowPageBreaks()
    {
        return this._has_showPageBreaks;
    } //-- boolean hasShowPageBreaks() 

    /**
     * Method hasShowRowCol
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShowRowCol()
    {
        return this._has_showRowCol;
    } //-- boolean hasShowRowCol() 

    /**
     * Method hasShowRuler
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShowRuler()
    {
        return this._has_showRuler;
    } //-- boolean hasShowRuler() 

    /**
     * Method hasZeroValues
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasZeroValues()
    {
        return this._has_zeroValues;
    } //-- boolean hasZeroValues() 

    /**
     * Returns the value of field 'filter'. The field 'filter' has
     * the following description: Specifies that an autofilter has
     * been applied
     *  for this custom sheet view.
     * 
     * @return the value of field 'filter'.
     */
    public boolean isFilter()
    {
        return this._filter;
    } //-- boolean isFilter() 

    /**
     * Returns the value of field 'filterUnique'. The field
     * 'filterUnique' has the following description: Specifies
     * whether there
     *  are any sorts/additional filters.
     * 
     * @return the value of field 'filterUnique'.
     */
    public boolean isFilterUnique()
    {
        return this._filterUnique;
    } //-- boolean isFilterUnique() 

    /**
     * Returns the value of field 'fitToPage'. The field
     * 'fitToPage' has the following description: Specifies that
     * the view is to be printed
     *  with the view shrunk to fit the printed output.
     * 
     * @return the value of field 'fitToPage'.
     */
    public boolean isFitToPage()
    {
        return this._fitToPage;
    } //-- boolean isFitToPage() 

    /**
     * Returns the value of field 'hiddenColumns'. The field
     * 'hiddenColumns' has the following description: Specifies
     * that columns are
     *  hidden for this custom sheet view.
     * 
     * @return the value of field 'hiddenColumns'.
     */
    public boolean isHiddenColumns()
    {
        return this._hiddenColumns;
    } //-- boolean isHiddenColumns() 

    /**
     * Returns the value of field 'hiddenRows'. The field
     * 'hiddenRows' has the following description: Specifies that
     * rows are hidden for
     *  this custom sheet view.
     * 
     * @return the value of field 'hiddenRows'.
     */
    public boolean isHiddenRows()
    {
        return this._hiddenRows;
    } //-- boolean isHiddenRows() 

    /**
     * Returns the value of field 'outlineSymbols'. The field
     * 'outlineSymbols' has the following description: Specifies
     * that outlining
     *  symbols are displayed.
     * 
     * @return the value of field 'outlineSymbols'.
     */
    public boolean isOutlineSymbols()
    {
        return this._outlineSymbols;
    } //-- boolean isOutlineSymbols() 

    /**
     * Returns the value of field 'printArea'. The field
     * 'printArea' has the following description: Specifies that
     * the print area
     *  shall be used for printing layout view for this custom
     * sheet view.
     * 
     * @return the value of field 'printArea'.
     */
    public boolean isPrintArea()
    {
        return this._printArea;
    } //-- boolean isPrintArea() 

    /**
     * Returns the value of field 'showAutoFilter'. The field
     * 'showAutoFilter' has the following description: Specifies
     * that the
     * autofilter for this sheet is visible for this custom sheet
     * view.
     * 
     * @return the value of field 'showAutoFilter'.
     */
    public boolean isShowAutoFilter()
    {
        return this._showAutoFilter;
    } //-- boolean isShowAutoFilter() 

    /**
     * Returns the value of field 'showFormulas'. The field
     * 'showFormulas' has the following description: Flag
     * indicating whether
     *  formulas are shown in this sheet.
     * 
     * @return the value of field 'showFormulas'.
     */
    public boolean isShowFormulas()
    {
        return this._showFormulas;
    } //-- boolean isShowFormulas() 

    /**
     * Returns the value of field 'showGridLines'. The field
     * 'showGridLines' has the following description: Specifies
     * that gridlines are
     *  shown in print layout view for this custom sheet view.
     * 
     * @return the value of field 'showGridLines'.
     */
    public boolean isShowGridLines()
    {
        return this._showGridLines;
    } //-- boolean isShowGridLines() 

    /**
     * Returns the value of field 'showPageBreaks'. The field
     * 'showPageBreaks' has the following description: Specifies
     * that page
     *  break preview is shown in this custom view.
     * 
     * @return the value of field 'showPageBreaks'.
     */
    public boolean isShowPageBreaks()
    {
        return this._showPageBreaks;
    } //-- boolean isShowPageBreaks() 

    /**
     * Returns the value of field 'showRowCol'. The field
     * 'showRowCol' has the following description: Flag indicating
     * that row/column
     *  headings are shown for this custom sheet view.
     * 
     * @return the value of field 'showRowCol'.
     */
    public boolean isShowRowCol()
    {
        return this._showRowCol;
    } //-- boolean isShowRowCol() 

    /**
     * Returns the value of field 'showRuler'. The field
     * 'showRuler' has the following description: Specifies that
     * the ruler
     *  is shown in page layout view for this custom sheet view.
     * 
     * @return the value of field 'showRuler'.
     */
    public boolean isShowRuler()
    {
        return this._showRuler;
    } //-- boolean isShowRuler() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Any ValidationException becomes false, and the failing constraint is discarded.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Returns the value of field 'zeroValues'. The field
     * 'zeroValues' has the following description: Show zero value
     * or 0.
     * 
     * @return the value of field 'zeroValues'.
     */
    public boolean isZeroValues()
    {
        return this._zeroValues;
    } //-- boolean isZeroValues() 

    /**
     * Sets the value of field 'CT_CustomSheetViewAutoFilter'.
     * The field 'CT_CustomSheetViewAutoFilter' has the following
     * description: Refers to the autofilter for this custom sheet
     * view.
     * 
     * @param CT_CustomSheetViewAutoFilter the value of field
     * 'CT_CustomSheetViewAutoFilter'.
     */
    public void setCT_CustomSheetViewAutoFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter CT_CustomSheetViewAutoFilter)
    {
        this._CT_CustomSheetViewAutoFilter = CT_CustomSheetViewAutoFilter;
    } //-- void setCT_CustomSheetViewAutoFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter) 

    /**
     * Sets the value of field 'CT_CustomSheetViewColBreaks'. The
     * field 'CT_CustomSheetViewColBreaks' has the following
     * description: Refers to the Column Page Breaks.
     * 
     * @param CT_CustomSheetViewColBreaks the value of field
     * 'CT_CustomSheetViewColBreaks'.
     */
    public void setCT_CustomSheetViewColBreaks(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks CT_CustomSheetViewColBreaks)
    {
        this._CT_CustomSheetViewColBreaks = CT_CustomSheetViewColBreaks;
    } //-- void setCT_CustomSheetViewColBreaks(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks) 

    /**
     * Sets the value of field 'CT_CustomSheetViewExtLst'. The
     * field 'CT_CustomSheetViewExtLst' has the following
     * description: Refers to the extension list for this custom
     * sheet view.
     * 
     * @param CT_CustomSheetViewExtLst the value of field
     * 'CT_CustomSheetViewExtLst'.
     */
    public void setCT_CustomSheetViewExtLst(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewExtLst CT_CustomSheetViewExtLst)
    {
        this._CT_CustomSheetViewExtLst = CT_CustomSheetViewExtLst;
    } //-- void setCT_CustomSheetViewExtLst(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewExtLst) 

    /**
     * Sets the value of field 'CT_CustomSheetViewHeaderFooter'.
     * The field 'CT_CustomSheetViewHeaderFooter' has the following
     * description: Refers to the header/footer for this custom
     * sheet
     *  view.
     * 
     * @param CT_CustomSheetViewHeaderFooter the value of field
     * 'CT_CustomSheetViewHeaderFooter'.
     */
    public void setCT_CustomSheetViewHeaderFooter(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewHeaderFooter CT_CustomSheetViewHeaderFooter)
    {
        this._CT_CustomSheetViewHeaderFooter = CT_CustomSheetViewHeaderFooter;
    } //-- void setCT_CustomSheetViewHeaderFooter(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewHeaderFooter) 

    /**
     * Sets the value of field 'CT_CustomSheetViewPageMargins'.
     * The field 'CT_CustomSheetViewPageMargins' has the following
     * description: Refers to the page margins for this custom
     * sheet view.
     * 
     * @param CT_CustomSheetViewPageMargins the value of field
     * 'CT_CustomSheetViewPageMargins'.
     */
    public void setCT_CustomSheetViewPageMargins(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageMargins CT_CustomSheetViewPageMargins)
    {
        this._CT_CustomSheetViewPageMargins = CT_CustomSheetViewPageMargins;
    } //-- void setCT_CustomSheetViewPageMargins(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageMargins) 

    /**
     * Sets the value of field 'CT_CustomSheetViewPageSetup'. The
     * field 'CT_CustomSheetViewPageSetup' has the following
     * description: Refers to the page setup for this custom sheet
     * view.
     * 
     * @param CT_CustomSheetViewPageSetup the value of field
     * 'CT_CustomSheetViewPageSetup'.
     */
    public void setCT_CustomSheetViewPageSetup(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageSetup CT_CustomSheetViewPageSetup)
    {
        this._CT_CustomSheetViewPageSetup = CT_CustomSheetViewPageSetup;
    } //-- void setCT_CustomSheetViewPageSetup(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPageSetup) 

    /**
     * Sets the value of field 'CT_CustomSheetViewPane'. The field
     * 'CT_CustomSheetViewPane' has the following description:
     * Refers to the Pane Properties.
     * 
     * @param CT_CustomSheetViewPane the value of field
     * 'CT_CustomSheetViewPane'.
     */
    public void setCT_CustomSheetViewPane(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPane CT_CustomSheetViewPane)
    {
        this._CT_CustomSheetViewPane = CT_CustomSheetViewPane;
    } //-- void setCT_CustomSheetViewPane(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPane) 

    /**
     * Sets the value of field 'CT_CustomSheetViewPrintOptions'.
     * The field 'CT_CustomSheetViewPrintOptions' has the following
     * description: Refers to the print options for this custom
     * sheet view.
     * 
     * @param CT_CustomSheetViewPrintOptions the value of field
     * 'CT_CustomSheetViewPrintOptions'.
     */
    public void setCT_CustomSheetViewPrintOptions(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPrintOptions CT_CustomSheetViewPrintOptions)
    {
        this._CT_CustomSheetViewPrintOptions = CT_CustomSheetViewPrintOptions;
    } //-- void setCT_CustomSheetViewPrintOptions(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewPrintOptions) 

    /**
     * Sets the value of field 'CT_CustomSheetViewRowBreaks'. The
     * field 'CT_CustomSheetViewRowBreaks' has the following
     * description: Refers to the Row Page Breaks.
     * 
     * @param CT_CustomSheetViewRowBreaks the value of field
     * 'CT_CustomSheetViewRowBreaks'.
     */
    public void setCT_CustomSheetViewRowBreaks(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewRowBreaks CT_CustomSheetViewRowBreaks)
    {
        this._CT_CustomSheetViewRowBreaks = CT_CustomSheetViewRowBreaks;
    } //-- void setCT_CustomSheetViewRowBreaks(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewRowBreaks) 

    /**
     * Sets the value of field 'CT_CustomSheetViewSelection'. The
     * field 'CT_CustomSheetViewSelection' has the following
     * description: Refers to the Selection Properties.
     * 
     * @param CT_CustomSheetViewSelection the value of field
     * 'CT_CustomSheetViewSelection'.
     */
    public void setCT_CustomSheetViewSelection(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewSelection CT_CustomSheetViewSelection)
    {
        this._CT_CustomSheetViewSelection = CT_CustomSheetViewSelection;
    } //-- void setCT_CustomSheetViewSelection(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewSelection) 

    /**
     * Sets the value of field 'colorId'. The field 'colorId' has
     * the following description: Color Id of this sheet.
     * 
     * @param colorId the value of field 'colorId'.
     */
    public void setColorId(long colorId)
    {
        this._colorId = colorId;
        // The presence flag is raised on every set, including a call that stores the default
        // value.
        this._has_colorId = true;
    } //-- void setColorId(long) 

    /**
     * Sets the value of field 'filter'. The field 'filter' has
     * the following description: Specifies that an autofilter has
     * been applied
     *  for this custom sheet view.
     * 
     * @param filter the value of field 'filter'.
     */
    public void setFilter(boolean filter)
    {
        this._filter = filter;
        this._has_filter = true;
    } //-- void setFilter(boolean) 

    /**
     * Sets the value of field 'filterUnique'. The field
     * 'filterUnique' has the following description: Specifies
     * whether there
     *  are any sorts/additional filters.
     * 
     * @param filterUnique the value of field 'filterUnique'.
     */
    public void setFilterUnique(boolean filterUnique)
    {
        this._filterUnique = filterUnique;
        this._has_filterUnique = true;
    } //-- void setFilterUnique(boolean) 

    /**
     * Sets the value of field 'fitToPage'. The field 'fitToPage'
     * has the following description: Specifies that the view is
     * to be printed
     *  with the view shrunk to fit the printed output.
     * 
     * @param fitToPage the value of field 'fitToPage'.
     */
    public void setFitToPage(boolean fitToPage)
    {
        this._fitToPage = fitToPage;
        this._has_fitToPage = true;
    } //-- void setFitToPage(boolean) 

    /**
     * Sets the value of field 'guid'. The field 'guid' has the
     * following description: Specifies a GUID for this custom
     * sheet view. A GUID
     *  uniquely identifies a custom sheet view between
     * saves/loading of a spreadsheet document.
     * 
     * @param guid the value of field 'guid'.
     */
    public void setGuid(java.lang.String guid)
    {
        // A null guid simply clears the field; no presence flag is involved.
        this._guid = guid;
    } //-- void setGuid(java.lang.String) 

    /**
     * Sets the value of field 'hiddenColumns'. The field
     * 'hiddenColumns' has the following description: Specifies
     * that columns are
     *  hidden for this custom sheet view.
     * 
     * @param hiddenColumns the value of field 'hiddenColumns'.
     */
    public void setHiddenColumns(boolean hiddenColumns)
    {
        this._hiddenColumns = hiddenColumns;
        this._has_hiddenColumns = true;
    } //-- void setHiddenColumns(boolean) 

    /**
     * Sets the value of field 'hiddenRows'. The field
     * 'hiddenRows' has the following description: Specifies that
     * rows are hidden for
     *  this custom sheet view.
     * 
     * @param hiddenRows the value of field 'hiddenRows'.
     */
    public void setHiddenRows(boolean hiddenRows)
    {
        this._hiddenRows = hiddenRows;
        this._has_hiddenRows = true;
    } //-- void setHiddenRows(boolean) 

    /**
     * Sets the value of field 'outlineSymbols'. The field
     * 'outlineSymbols' has the following description: Specifies
     * that outlining
     *  symbols are displayed.
     * 
     * @param outlineSymbols the value of field 'outlineSymbols'.
     */
    public void setOutlineSymbols(boolean outlineSymbols)
    {
        this._outlineSymbols = outlineSymbols;
        this._has_outlineSymbols = true;
    } //-- void setOutlineSymbols(boolean) 

    /**
     * Sets the value of field 'printArea'. The field 'printArea'
     * has the following description: Specifies that the print
     * area
     *  shall be used for printing layout view for this custom
     * sheet view.
     * 
     * @param printArea the value of field 'printArea'.
     */
    public void setPrintArea(boolean printArea)
    {
        this._printArea = printArea;
        this._has_printArea = true;
    } //-- void setPrintArea(boolean) 

    /**
     * Sets the value of field 'scale'. The field 'scale' has the
     * following description: Defines the scaling which shall
     * occur on a
     *  sheet in this view. Contents may increase or decrease in
     * size to match.
     * 
     * @param scale the value of field 'scale'.
     */
    public void setScale(long scale)
    {
        this._scale = scale;
        // No range check is made; any long is accepted here and only validation can reject it.
        this._has_scale = true;
    } //-- void setScale(long) 

    /**
     * Sets the value of field 'showAutoFilter'. The field
     * 'showAutoFilter' has the following description: Specifies
     * that the
     * autofilter for this sheet is visible for this custom sheet
     * view.
     * 
     * @param showAutoFilter the value of field 'showAutoFilter'.
     */
    public void setShowAutoFilter(boolean showAutoFilter)
    {
        this._showAutoFilter = showAutoFilter;
        this._has_showAutoFilter = true;
    } //-- void setShowAutoFilter(boolean) 

    /**
     * Sets the value of field 'showFormulas'. The field
     * 'showFormulas' has the following description: Flag
     * indicating whether
     *  formulas are shown in this sheet.
     * 
     * @param showFormulas the value of field 'showFormulas'.
     */
    public void setShowFormulas(boolean showFormulas)
    {
        this._showFormulas = showFormulas;
        this._has_showFormulas = true;
    } //-- void setShowFormulas(boolean) 

    /**
     * Sets the value of field 'showGridLines'. The field
     * 'showGridLines' has the following description: Specifies
     * that gridlines are
     *  shown in print layout view for this custom sheet view.
     * 
     * @param showGridLines the value of field 'showGridLines'.
     */
    public void setShowGridLines(boolean showGridLines)
    {
        this._showGridLines = showGridLines;
        this._has_showGridLines = true;
    } //-- void setShowGridLines(boolean) 

    /**
     * Sets the value of field 'showPageBreaks'. The field
     * 'showPageBreaks' has the following description: Specifies
     * that page
     *  break preview is shown in this custom view.
     * 
     * @param showPageBreaks the value of field 'showPageBreaks'.
     */
    public void setShowPageBreaks(boolean showPageBreaks)
    {
        this._showPageBreaks = showPageBreaks;
        this._has_showPageBreaks = true;
    } //-- void setShowPageBreaks(boolean) 

    /**
     * Sets the value of field 'showRowCol'. The field
     * 'showRowCol' has the following description: Flag indicating
     * that row/column
     *  headings are shown for this custom sheet view.
     * 
     * @param showRowCol the value of field 'showRowCol'.
     */
    public void setShowRowCol(boolean showRowCol)
    {
        this._showRowCol = showRowCol;
        this._has_showRowCol = true;
    } //-- void setShowRowCol(boolean) 

    /**
     * Sets the value of field 'showRuler'. The field 'showRuler'
     * has the following description: Specifies that the ruler
     *  is shown in page layout view for this custom sheet view.
     * 
     * @param showRuler the value of field 'showRuler'.
     */
    public void setShowRuler(boolean showRuler)
    {
        this._showRuler = showRuler;
        this._has_showRuler = true;
    } //-- void setShowRuler(boolean) 

    /**
     * Sets the value of field 'state'. The field 'state' has the
     * following description: Sheet State. The possible values for
     * this
     *  attribute are defined by the ST_SheetState simple type.
     * 
     * @param state the value of field 'state'.
     */
    public void setState(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState state)
    {
        // Passing null removes the state, which the constructor's default had filled in.
        this._state = state;
    } //-- void setState(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState) 

    /**
     * Sets the value of field 'topLeftCell'. The field
     * 'topLeftCell' has the following description: Address of the
     * top left cell in
     *  this sheet view.
     * 
     * @param topLeftCell the value of field 'topLeftCell'.
     */
    public void setTopLeftCell(java.lang.String topLeftCell)
    {
        this._topLeftCell = topLeftCell;
    } //-- void setTopLeftCell(java.lang.String) 

    /**
     * Sets the value of field 'view'. The field 'view' has the
     * following description: View Type. The possible values for
     * this
     *  attribute are defined by the ST_SheetViewType simple type.
     * 
     * @param view the value of field 'view'.
     */
    public void setView(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType view)
    {
        // As with state, null here means the view attribute is absent.
        this._view = view;
    } //-- void setView(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType) 

    /**
     * Sets the value of field 'zeroValues'. The field
     * 'zeroValues' has the following description: Show zero value
     * or 0.
     * 
     * @param zeroValues the value of field 'zeroValues'.
     */
    public void setZeroValues(boolean zeroValues)
    {
        this._zeroValues = zeroValues;
        this._has_zeroValues = true;
    } //-- void setZeroValues(boolean) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation builds a new Validator each time and reports the first failure as an
        // exception.
        validator.validate(this);
    } //-- void validate() 

}
