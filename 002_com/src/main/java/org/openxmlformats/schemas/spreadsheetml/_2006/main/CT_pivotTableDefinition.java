package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot table definition.
 * 
 */
public abstract class CT_pivotTableDefinition implements java.io.Serializable {
    /**
     * Each optional primitive attribute is stored as a pair: the value and a _has_ flag that
     * records whether it was explicitly set. String and object members have no flag; null stands
     * for absent.
     */
    private java.lang.String _name;

    private long _cacheId;

    private boolean _has_cacheId;

    /**
     * The initializer gives the default that getters return when the attribute was never set,
     * while the has-flag stays false. Callers that need to tell "default" from "explicitly set to
     * the default" must check hasDataOnRows() rather than compare the value.
     */
    private boolean _dataOnRows = false;

    private boolean _has_dataOnRows;

    private long _dataPosition;

    private boolean _has_dataPosition;

    private java.lang.String _dataCaption;

    private java.lang.String _grandTotalCaption;

    private java.lang.String _errorCaption;

    private boolean _showError = false;

    private boolean _has_showError;

    private java.lang.String _missingCaption;

    /**
     * This default is true, unlike showError. Changing an initializer alters what getters return
     * for unset attributes without touching any has-flag.
     */
    private boolean _showMissing = true;

    private boolean _has_showMissing;

    private java.lang.String _pageStyle;

    private java.lang.String _pivotTableStyle;

    private java.lang.String _vacatedStyle;

    private java.lang.String _tag;

    private short _updatedVersion = 0;

    private boolean _has_updatedVersion;

    private short _minRefreshableVersion = 0;

    private boolean _has_minRefreshableVersion;

    private boolean _asteriskTotals = false;

    private boolean _has_asteriskTotals;

    private boolean _showItems = true;

    private boolean _has_showItems;

    private boolean _editData = false;

    private boolean _has_editData;

    private boolean _disableFieldList = false;

    private boolean _has_disableFieldList;

    private boolean _showCalcMbrs = true;

    private boolean _has_showCalcMbrs;

    private boolean _visualTotals = true;

    private boolean _has_visualTotals;

    private boolean _showMultipleLabel = true;

    private boolean _has_showMultipleLabel;

    private boolean _showDataDropDown = true;

    private boolean _has_showDataDropDown;

    private boolean _showDrill = true;

    private boolean _has_showDrill;

    private boolean _printDrill = false;

    private boolean _has_printDrill;

    private boolean _showMemberPropertyTips = true;

    private boolean _has_showMemberPropertyTips;

    private boolean _showDataTips = true;

    private boolean _has_showDataTips;

    private boolean _enableWizard = true;

    private boolean _has_enableWizard;

    private boolean _enableDrill = true;

    private boolean _has_enableDrill;

    private boolean _enableFieldProperties = true;

    private boolean _has_enableFieldProperties;

    private boolean _preserveFormatting = true;

    private boolean _has_preserveFormatting;

    private boolean _useAutoFormatting = false;

    private boolean _has_useAutoFormatting;

    private long _pageWrap = 0L;

    private boolean _has_pageWrap;

    private boolean _pageOverThenDown = false;

    private boolean _has_pageOverThenDown;

    private boolean _subtotalHiddenItems = false;

    private boolean _has_subtotalHiddenItems;

    private boolean _rowGrandTotals = true;

    private boolean _has_rowGrandTotals;

    private boolean _colGrandTotals = true;

    private boolean _has_colGrandTotals;

    private boolean _fieldPrintTitles = false;

    private boolean _has_fieldPrintTitles;

    private boolean _itemPrintTitles = false;

    private boolean _has_itemPrintTitles;

    private boolean _mergeItem = false;

    private boolean _has_mergeItem;

    private boolean _showDropZones = true;

    private boolean _has_showDropZones;

    private short _createdVersion = 0;

    private boolean _has_createdVersion;

    private long _indent = 1L;

    private boolean _has_indent;

    private boolean _showEmptyRow = false;

    private boolean _has_showEmptyRow;

    private boolean _showEmptyCol = false;

    private boolean _has_showEmptyCol;

    private boolean _showHeaders = true;

    private boolean _has_showHeaders;

    private boolean _compact = true;

    private boolean _has_compact;

    private boolean _outline = false;

    private boolean _has_outline;

    private boolean _outlineData = false;

    private boolean _has_outlineData;

    private boolean _compactData = true;

    private boolean _has_compactData;

    private boolean _published = false;

    private boolean _has_published;

    private boolean _gridDropZones = false;

    private boolean _has_gridDropZones;

    private boolean _immersive = true;

    private boolean _has_immersive;

    private boolean _multipleFieldFilters = true;

    private boolean _has_multipleFieldFilters;

    private long _chartFormat = 0L;

    private boolean _has_chartFormat;

    private java.lang.String _rowHeaderCaption;

    private java.lang.String _colHeaderCaption;

    private boolean _fieldListSortAscending = false;

    private boolean _has_fieldListSortAscending;

    private boolean _mdxSubqueries = false;

    private boolean _has_mdxSubqueries;

    private boolean _customListSort = true;

    private boolean _has_customListSort;

    /**
     * The apply*Formats, autoFormatId, cacheId and dataPosition fields have no initializer, so
     * they read as false or 0 until set. The has-flag is the only way to tell an unset value from
     * a real 0 or false.
     */
    private long _autoFormatId;

    private boolean _has_autoFormatId;

    private boolean _applyNumberFormats;

    private boolean _has_applyNumberFormats;

    private boolean _applyBorderFormats;

    private boolean _has_applyBorderFormats;

    private boolean _applyFontFormats;

    private boolean _has_applyFontFormats;

    private boolean _applyPatternFormats;

    private boolean _has_applyPatternFormats;

    private boolean _applyAlignmentFormats;

    private boolean _has_applyAlignmentFormats;

    private boolean _applyWidthHeightFormats;

    private boolean _has_applyWidthHeightFormats;

    /**
     * Child element members have no presence flag; a null reference means the element is absent.
     * Setters store the reference they are given, so changes made through it later are seen here.
     */
    private Location _location;

    private PivotFields _pivotFields;

    private RowFields _rowFields;

    private RowItems _rowItems;

    private ColFields _colFields;

    private ColItems _colItems;

    private PageFields _pageFields;

    private DataFields _dataFields;

    private Formats _formats;

    private ConditionalFormats _conditionalFormats;

    private ChartFormats _chartFormats;

    private PivotHierarchies _pivotHierarchies;

    private PivotTableStyleInfo _pivotTableStyleInfo;

    private CT_PivotTableDefinitionFilters _CT_PivotTableDefinitionFilters;

    private RowHierarchiesUsage _rowHierarchiesUsage;

    private ColHierarchiesUsage _colHierarchiesUsage;

    private CT_PivotTableDefinitionExtLst _CT_PivotTableDefinitionExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_pivotTableDefinition() {
        // These six setters run in the constructor, so updatedVersion, minRefreshableVersion,
        // pageWrap, createdVersion, indent and chartFormat start out flagged as present, unlike
        // every other primitive attribute. A new object therefore reports hasIndent() as true with
        // value 1. Call the matching delete method to mark one of them absent. If these calls are
        // removed, the values stay the same from the field initializers but the has-flags become
        // false.
        setUpdatedVersion((short) 0);
        setMinRefreshableVersion((short) 0);
        setPageWrap(0);
        setCreatedVersion((short) 0);
        // Indent starts at 1, not 0, matching the field initializer. Both must change together or
        // the default and the explicit value drift apart.
        setIndent(1);
        setChartFormat(0);
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteApplyAlignmentFormats() {
        this._has_applyAlignmentFormats= false;
    }

    public void deleteApplyBorderFormats() {
        this._has_applyBorderFormats= false;
    }

    public void deleteApplyFontFormats() {
        this._has_applyFontFormats= false;
    }

    public void deleteApplyNumberFormats() {
        this._has_applyNumberFormats= false;
    }

    public void deleteApplyPatternFormats() {
        this._has_applyPatternFormats= false;
    }

    public void deleteApplyWidthHeightFormats() {
        this._has_applyWidthHeightFormats= false;
    }

    public void deleteAsteriskTotals() {
        this._has_asteriskTotals= false;
    }

    public void deleteAutoFormatId() {
        this._has_autoFormatId= false;
    }

    public void deleteCacheId() {
        // After this call hasCacheId() returns false, but getCacheId() still returns the old id.
        this._has_cacheId= false;
    }

    public void deleteChartFormat() {
        this._has_chartFormat= false;
    }

    public void deleteColGrandTotals() {
        this._has_colGrandTotals= false;
    }

    public void deleteCompact() {
        this._has_compact= false;
    }

    public void deleteCompactData() {
        this._has_compactData= false;
    }

    public void deleteCreatedVersion() {
        this._has_createdVersion= false;
    }

    public void deleteCustomListSort() {
        this._has_customListSort= false;
    }

    public void deleteDataOnRows() {
        this._has_dataOnRows= false;
    }

    public void deleteDataPosition() {
        this._has_dataPosition= false;
    }

    public void deleteDisableFieldList() {
        this._has_disableFieldList= false;
    }

    public void deleteEditData() {
        this._has_editData= false;
    }

    public void deleteEnableDrill() {
        this._has_enableDrill= false;
    }

    public void deleteEnableFieldProperties() {
        this._has_enableFieldProperties= false;
    }

    public void deleteEnableWizard() {
        this._has_enableWizard= false;
    }

    public void deleteFieldListSortAscending() {
        this._has_fieldListSortAscending= false;
    }

    public void deleteFieldPrintTitles() {
        this._has_fieldPrintTitles= false;
    }

    public void deleteGridDropZones() {
        this._has_gridDropZones= false;
    }

    public void deleteImmersive() {
        this._has_immersive= false;
    }

    public void deleteIndent() {
        this._has_indent= false;
    }

    public void deleteItemPrintTitles() {
        this._has_itemPrintTitles= false;
    }

    public void deleteMdxSubqueries() {
        this._has_mdxSubqueries= false;
    }

    public void deleteMergeItem() {
        this._has_mergeItem= false;
    }

    public void deleteMinRefreshableVersion() {
        this._has_minRefreshableVersion= false;
    }

    public void deleteMultipleFieldFilters() {
        this._has_multipleFieldFilters= false;
    }

    public void deleteOutline() {
        this._has_outline= false;
    }

    public void deleteOutlineData() {
        this._has_outlineData= false;
    }

    public void deletePageOverThenDown() {
        this._has_pageOverThenDown= false;
    }

    public void deletePageWrap() {
        this._has_pageWrap= false;
    }

    public void deletePreserveFormatting() {
        this._has_preserveFormatting= false;
    }

    public void deletePrintDrill() {
        this._has_printDrill= false;
    }

    public void deletePublished() {
        this._has_published= false;
    }

    public void deleteRowGrandTotals() {
        this._has_rowGrandTotals= false;
    }

    public void deleteShowCalcMbrs() {
        this._has_showCalcMbrs= false;
    }

    public void deleteShowDataDropDown() {
        this._has_showDataDropDown= false;
    }

    public void deleteShowDataTips() {
        this._has_showDataTips= false;
    }

    public void deleteShowDrill() {
        this._has_showDrill= false;
    }

    public void deleteShowDropZones() {
        this._has_showDropZones= false;
    }

    public void deleteShowEmptyCol() {
        this._has_showEmptyCol= false;
    }

    public void deleteShowEmptyRow() {
        this._has_showEmptyRow= false;
    }

    public void deleteShowError() {
        this._has_showError= false;
    }

    public void deleteShowHeaders() {
        this._has_showHeaders= false;
    }

    public void deleteShowItems() {
        this._has_showItems= false;
    }

    public void deleteShowMemberPropertyTips() {
        this._has_showMemberPropertyTips= false;
    }

    public void deleteShowMissing() {
        this._has_showMissing= false;
    }

    public void deleteShowMultipleLabel() {
        this._has_showMultipleLabel= false;
    }

    public void deleteSubtotalHiddenItems() {
        this._has_subtotalHiddenItems= false;
    }

    public void deleteUpdatedVersion() {
        this._has_updatedVersion= false;
    }

    public void deleteUseAutoFormatting() {
        this._has_useAutoFormatting= false;
    }

    public void deleteVisualTotals() {
        this._has_visualTotals= false;
    }

    /**
     * Returns the value of field 'applyAlignmentFormats'.
     * 
     * @return the value of field 'applyAlignmentFormats'.
     */
    public boolean getApplyAlignmentFormats() {
        return this._applyAlignmentFormats;
    }

    /**
     * Returns the value of field 'applyBorderFormats'.
     * 
     * @return the value of field 'applyBorderFormats'.
     */
    public boolean getApplyBorderFormats() {
        return this._applyBorderFormats;
    }

    /**
     * Returns the value of field 'applyFontFormats'.
     * 
     * @return the value of field 'applyFontFormats'.
     */
    public boolean getApplyFontFormats() {
        return this._applyFontFormats;
    }

    /**
     * Returns the value of field 'applyNumberFormats'.
     * 
     * @return the value of field 'applyNumberFormats'.
     */
    public boolean getApplyNumberFormats() {
        return this._applyNumberFormats;
    }

    /**
     * Returns the value of field 'applyPatternFormats'.
     * 
     * @return the value of field 'applyPatternFormats'.
     */
    public boolean getApplyPatternFormats() {
        return this._applyPatternFormats;
    }

    /**
     * Returns the value of field 'applyWidthHeightFormats'.
     * 
     * @return the value of field 'applyWidthHeightFormats'.
     */
    public boolean getApplyWidthHeightFormats() {
        return this._applyWidthHeightFormats;
    }

    /**
     * Returns the value of field 'asteriskTotals'.
     * 
     * @return the value of field 'asteriskTotals'.
     */
    public boolean getAsteriskTotals() {
        return this._asteriskTotals;
    }

    /**
     * Returns the value of field 'autoFormatId'.
     * 
     * @return the value of field 'autoFormatId'.
     */
    public long getAutoFormatId() {
        return this._autoFormatId;
    }

    /**
     * Returns the value of field 'CT_PivotTableDefinitionExtLst'.
     * 
     * @return the value of field 'CT_PivotTableDefinitionExtLst'.
     */
    public CT_PivotTableDefinitionExtLst getCT_PivotTableDefinitionExtLst(
    ) {
        return this._CT_PivotTableDefinitionExtLst;
    }

    /**
     * Returns the value of field 'CT_PivotTableDefinitionFilters'.
     * 
     * @return the value of field 'CT_PivotTableDefinitionFilters'.
     */
    public CT_PivotTableDefinitionFilters getCT_PivotTableDefinitionFilters(
    ) {
        return this._CT_PivotTableDefinitionFilters;
    }

    /**
     * Returns the value of field 'cacheId'.
     * 
     * @return the value of field 'cacheId'.
     */
    public long getCacheId() {
        return this._cacheId;
    }

    /**
     * Returns the value of field 'chartFormat'.
     * 
     * @return the value of field 'chartFormat'.
     */
    public long getChartFormat() {
        return this._chartFormat;
    }

    /**
     * Returns the value of field 'chartFormats'.
     * 
     * @return the value of field 'chartFormats'.
     */
    public ChartFormats getChartFormats() {
        return this._chartFormats;
    }

    /**
     * Returns the value of field 'colFields'.
     * 
     * @return the value of field 'colFields'.
     */
    public ColFields getColFields() {
        return this._colFields;
    }

    /**
     * Returns the value of field 'colGrandTotals'.
     * 
     * @return the value of field 'colGrandTotals'.
     */
    public boolean getColGrandTotals() {
        return this._colGrandTotals;
    }

    /**
     * Returns the value of field 'colHeaderCaption'.
     * 
     * @return the value of field 'colHeaderCaption'.
     */
    public java.lang.String getColHeaderCaption() {
        return this._colHeaderCaption;
    }

    /**
     * Returns the value of field 'colHierarchiesUsage'.
     * 
     * @return the value of field 'colHierarchiesUsage'.
     */
    public ColHierarchiesUsage getColHierarchiesUsage() {
        return this._colHierarchiesUsage;
    }

    /**
     * Returns the value of field 'colItems'.
     * 
     * @return the value of field 'colItems'.
     */
    public ColItems getColItems() {
        return this._colItems;
    }

    /**
     * Returns the value of field 'compact'.
     * 
     * @return the value of field 'compact'.
     */
    public boolean getCompact() {
        return this._compact;
    }

    /**
     * Returns the value of field 'compactData'.
     * 
     * @return the value of field 'compactData'.
     */
    public boolean getCompactData() {
        return this._compactData;
    }

    /**
     * Returns the value of field 'conditionalFormats'.
     * 
     * @return the value of field 'conditionalFormats'.
     */
    public ConditionalFormats getConditionalFormats() {
        return this._conditionalFormats;
    }

    /**
     * Returns the value of field 'createdVersion'.
     * 
     * @return the value of field 'createdVersion'.
     */
    public short getCreatedVersion() {
        return this._createdVersion;
    }

    /**
     * Returns the value of field 'customListSort'.
     * 
     * @return the value of field 'customListSort'.
     */
    public boolean getCustomListSort() {
        return this._customListSort;
    }

    /**
     * Returns the value of field 'dataCaption'.
     * 
     * @return the value of field 'dataCaption'.
     */
    public java.lang.String getDataCaption() {
        return this._dataCaption;
    }

    /**
     * Returns the value of field 'dataFields'.
     * 
     * @return the value of field 'dataFields'.
     */
    public DataFields getDataFields() {
        return this._dataFields;
    }

    /**
     * Returns the value of field 'dataOnRows'.
     * 
     * @return the value of field 'dataOnRows'.
     */
    public boolean getDataOnRows() {
        return this._dataOnRows;
    }

    /**
     * Returns the value of field 'dataPosition'.
     * 
     * @return the value of field 'dataPosition'.
     */
    public long getDataPosition() {
        return this._dataPosition;
    }

    /**
     * Returns the value of field 'disableFieldList'.
     * 
     * @return the value of field 'disableFieldList'.
     */
    public boolean getDisableFieldList() {
        return this._disableFieldList;
    }

    /**
     * Returns the value of field 'editData'.
     * 
     * @return the value of field 'editData'.
     */
    public boolean getEditData() {
        return this._editData;
    }

    /**
     * Returns the value of field 'enableDrill'.
     * 
     * @return the value of field 'enableDrill'.
     */
    public boolean getEnableDrill() {
        return this._enableDrill;
    }

    /**
     * Returns the value of field 'enableFieldProperties'.
     * 
     * @return the value of field 'enableFieldProperties'.
     */
    public boolean getEnableFieldProperties() {
        return this._enableFieldProperties;
    }

    /**
     * Returns the value of field 'enableWizard'.
     * 
     * @return the value of field 'enableWizard'.
     */
    public boolean getEnableWizard() {
        return this._enableWizard;
    }

    /**
     * Returns the value of field 'errorCaption'.
     * 
     * @return the value of field 'errorCaption'.
     */
    public java.lang.String getErrorCaption() {
        return this._errorCaption;
    }

    /**
     * Returns the value of field 'fieldListSortAscending'.
     * 
     * @return the value of field 'fieldListSortAscending'.
     */
    public boolean getFieldListSortAscending() {
        return this._fieldListSortAscending;
    }

    /**
     * Returns the value of field 'fieldPrintTitles'.
     * 
     * @return the value of field 'fieldPrintTitles'.
     */
    public boolean getFieldPrintTitles() {
        return this._fieldPrintTitles;
    }

    /**
     * Returns the value of field 'formats'.
     * 
     * @return the value of field 'formats'.
     */
    public Formats getFormats() {
        return this._formats;
    }

    /**
     * Returns the value of field 'grandTotalCaption'.
     * 
     * @return the value of field 'grandTotalCaption'.
     */
    public java.lang.String getGrandTotalCaption() {
        return this._grandTotalCaption;
    }

    /**
     * Returns the value of field 'gridDropZones'.
     * 
     * @return the value of field 'gridDropZones'.
     */
    public boolean getGridDropZones() {
        return this._gridDropZones;
    }

    /**
     * Returns the value of field 'immersive'.
     * 
     * @return the value of field 'immersive'.
     */
    public boolean getImmersive() {
        return this._immersive;
    }

    /**
     * Returns the value of field 'indent'.
     * 
     * @return the value of field 'indent'.
     */
    public long getIndent() {
        return this._indent;
    }

    /**
     * Returns the value of field 'itemPrintTitles'.
     * 
     * @return the value of field 'itemPrintTitles'.
     */
    public boolean getItemPrintTitles() {
        return this._itemPrintTitles;
    }

    /**
     * Returns the value of field 'location'.
     * 
     * @return the value of field 'location'.
     */
    public Location getLocation() {
        return this._location;
    }

    /**
     * Returns the value of field 'mdxSubqueries'.
     * 
     * @return the value of field 'mdxSubqueries'.
     */
    public boolean getMdxSubqueries() {
        return this._mdxSubqueries;
    }

    /**
     * Returns the value of field 'mergeItem'.
     * 
     * @return the value of field 'mergeItem'.
     */
    public boolean getMergeItem() {
        return this._mergeItem;
    }

    /**
     * Returns the value of field 'minRefreshableVersion'.
     * 
     * @return the value of field 'minRefreshableVersion'.
     */
    public short getMinRefreshableVersion() {
        return this._minRefreshableVersion;
    }

    /**
     * Returns the value of field 'missingCaption'.
     * 
     * @return the value of field 'missingCaption'.
     */
    public java.lang.String getMissingCaption() {
        return this._missingCaption;
    }

    /**
     * Returns the value of field 'multipleFieldFilters'.
     * 
     * @return the value of field 'multipleFieldFilters'.
     */
    public boolean getMultipleFieldFilters() {
        return this._multipleFieldFilters;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'outline'.
     * 
     * @return the value of field 'outline'.
     */
    public boolean getOutline() {
        return this._outline;
    }

    /**
     * Returns the value of field 'outlineData'.
     * 
     * @return the value of field 'outlineData'.
     */
    public boolean getOutlineData() {
        return this._outlineData;
    }

    /**
     * Returns the value of field 'pageFields'.
     * 
     * @return the value of field 'pageFields'.
     */
    public PageFields getPageFields() {
        return this._pageFields;
    }

    /**
     * Returns the value of field 'pageOverThenDown'.
     * 
     * @return the value of field 'pageOverThenDown'.
     */
    public boolean getPageOverThenDown() {
        return this._pageOverThenDown;
    }

    /**
     * Returns the value of field 'pageStyle'.
     * 
     * @return the value of field 'pageStyle'.
     */
    public java.lang.String getPageStyle() {
        return this._pageStyle;
    }

    /**
     * Returns the value of field 'pageWrap'.
     * 
     * @return the value of field 'pageWrap'.
     */
    public long getPageWrap() {
        return this._pageWrap;
    }

    /**
     * Returns the value of field 'pivotFields'.
     * 
     * @return the value of field 'pivotFields'.
     */
    public PivotFields getPivotFields() {
        return this._pivotFields;
    }

    /**
     * Returns the value of field 'pivotHierarchies'.
     * 
     * @return the value of field 'pivotHierarchies'.
     */
    public PivotHierarchies getPivotHierarchies() {
        return this._pivotHierarchies;
    }

    /**
     * Returns the value of field 'pivotTableStyle'.
     * 
     * @return the value of field 'pivotTableStyle'.
     */
    public java.lang.String getPivotTableStyle() {
        return this._pivotTableStyle;
    }

    /**
     * Returns the value of field 'pivotTableStyleInfo'.
     * 
     * @return the value of field 'pivotTableStyleInfo'.
     */
    public PivotTableStyleInfo getPivotTableStyleInfo() {
        return this._pivotTableStyleInfo;
    }

    /**
     * Returns the value of field 'preserveFormatting'.
     * 
     * @return the value of field 'preserveFormatting'.
     */
    public boolean getPreserveFormatting() {
        return this._preserveFormatting;
    }

    /**
     * Returns the value of field 'printDrill'.
     * 
     * @return the value of field 'printDrill'.
     */
    public boolean getPrintDrill() {
        return this._printDrill;
    }

    /**
     * Returns the value of field 'published'.
     * 
     * @return the value of field 'published'.
     */
    public boolean getPublished() {
        return this._published;
    }

    /**
     * Returns the value of field 'rowFields'.
     * 
     * @return the value of field 'rowFields'.
     */
    public RowFields getRowFields() {
        return this._rowFields;
    }

    /**
     * Returns the value of field 'rowGrandTotals'.
     * 
     * @return the value of field 'rowGrandTotals'.
     */
    public boolean getRowGrandTotals() {
        return this._rowGrandTotals;
    }

    /**
     * Returns the value of field 'rowHeaderCaption'.
     * 
     * @return the value of field 'rowHeaderCaption'.
     */
    public java.lang.String getRowHeaderCaption() {
        return this._rowHeaderCaption;
    }

    /**
     * Returns the value of field 'rowHierarchiesUsage'.
     * 
     * @return the value of field 'rowHierarchiesUsage'.
     */
    public RowHierarchiesUsage getRowHierarchiesUsage() {
        return this._rowHierarchiesUsage;
    }

    /**
     * Returns the value of field 'rowItems'.
     * 
     * @return the value of field 'rowItems'.
     */
    public RowItems getRowItems() {
        return this._rowItems;
    }

    /**
     * Returns the value of field 'showCalcMbrs'.
     * 
     * @return the value of field 'showCalcMbrs'.
     */
    public boolean getShowCalcMbrs() {
        return this._showCalcMbrs;
    }

    /**
     * Returns the value of field 'showDataDropDown'.
     * 
     * @return the value of field 'showDataDropDown'.
     */
    public boolean getShowDataDropDown() {
        return this._showDataDropDown;
    }

    /**
     * Returns the value of field 'showDataTips'.
     * 
     * @return the value of field 'showDataTips'.
     */
    public boolean getShowDataTips() {
        return this._showDataTips;
    }

    /**
     * Returns the value of field 'showDrill'.
     * 
     * @return the value of field 'showDrill'.
     */
    public boolean getShowDrill() {
        return this._showDrill;
    }

    /**
     * Returns the value of field 'showDropZones'.
     * 
     * @return the value of field 'showDropZones'.
     */
    public boolean getShowDropZones() {
        return this._showDropZones;
    }

    /**
     * Returns the value of field 'showEmptyCol'.
     * 
     * @return the value of field 'showEmptyCol'.
     */
    public boolean getShowEmptyCol() {
        return this._showEmptyCol;
    }

    /**
     * Returns the value of field 'showEmptyRow'.
     * 
     * @return the value of field 'showEmptyRow'.
     */
    public boolean getShowEmptyRow() {
        return this._showEmptyRow;
    }

    /**
     * Returns the value of field 'showError'.
     * 
     * @return the value of field 'showError'.
     */
    public boolean getShowError() {
        return this._showError;
    }

    /**
     * Returns the value of field 'showHeaders'.
     * 
     * @return the value of field 'showHeaders'.
     */
    public boolean getShowHeaders() {
        return this._showHeaders;
    }

    /**
     * Returns the value of field 'showItems'.
     * 
     * @return the value of field 'showItems'.
     */
    public boolean getShowItems() {
        return this._showItems;
    }

    /**
     * Returns the value of field 'showMemberPropertyTips'.
     * 
     * @return the value of field 'showMemberPropertyTips'.
     */
    public boolean getShowMemberPropertyTips() {
        return this._showMemberPropertyTips;
    }

    /**
     * Returns the value of field 'showMissing'.
     * 
     * @return the value of field 'showMissing'.
     */
    public boolean getShowMissing() {
        return this._showMissing;
    }

    /**
     * Returns the value of field 'showMultipleLabel'.
     * 
     * @return the value of field 'showMultipleLabel'.
     */
    public boolean getShowMultipleLabel() {
        return this._showMultipleLabel;
    }

    /**
     * Returns the value of field 'subtotalHiddenItems'.
     * 
     * @return the value of field 'subtotalHiddenItems'.
     */
    public boolean getSubtotalHiddenItems() {
        return this._subtotalHiddenItems;
    }

    /**
     * Returns the value of field 'tag'.
     * 
     * @return the value of field 'tag'.
     */
    public java.lang.String getTag() {
        return this._tag;
    }

    /**
     * Returns the value of field 'updatedVersion'.
     * 
     * @return the value of field 'updatedVersion'.
     */
    public short getUpdatedVersion() {
        return this._updatedVersion;
    }

    /**
     * Returns the value of field 'useAutoFormatting'.
     * 
     * @return the value of field 'useAutoFormatting'.
     */
    public boolean getUseAutoFormatting() {
        return this._useAutoFormatting;
    }

    /**
     * Returns the value of field 'vacatedStyle'.
     * 
     * @return the value of field 'vacatedStyle'.
     */
    public java.lang.String getVacatedStyle() {
        return this._vacatedStyle;
    }

    /**
     * Returns the value of field 'visualTotals'.
     * 
     * @return the value of field 'visualTotals'.
     */
    public boolean getVisualTotals() {
        return this._visualTotals;
    }

    /**
     * Method hasApplyAlignmentFormats.
     * 
     * @return true if ApplyAlignmentFormats has been set
     */
    public boolean hasApplyAlignmentFormats() {
        return this._has_applyAlignmentFormats;
    }

    /**
     * Method hasApplyBorderFormats.
     * 
     * @return true if ApplyBorderFormats has been set
     */
    public boolean hasApplyBorderFormats() {
        return this._has_applyBorderFormats;
    }

    /**
     * Method hasApplyFontFormats.
     * 
     * @return true if ApplyFontFormats has been set
     */
    public boolean hasApplyFontFormats() {
        return this._has_applyFontFormats;
    }

    /**
     * Method hasApplyNumberFormats.
     * 
     * @return true if ApplyNumberFormats has been set
     */
    public boolean hasApplyNumberFormats() {
        return this._has_applyNumberFormats;
    }

    /**
     * Method hasApplyPatternFormats.
     * 
     * @return true if ApplyPatternFormats has been set
     */
    public boolean hasApplyPatternFormats() {
        return this._has_applyPatternFormats;
    }

    /**
     * Method hasApplyWidthHeightFormats.
     * 
     * @return true if ApplyWidthHeightFormats has been set
     */
    public boolean hasApplyWidthHeightFormats() {
        return this._has_applyWidthHeightFormats;
    }

    /**
     * Method hasAsteriskTotals.
     * 
     * @return true if AsteriskTotals has been set
     */
    public boolean hasAsteriskTotals() {
        return this._has_asteriskTotals;
    }

    /**
     * Method hasAutoFormatId.
     * 
     * @return true if AutoFormatId has been set
     */
    public boolean hasAutoFormatId() {
        return this._has_autoFormatId;
    }

    /**
     * Method hasCacheId.
     * 
     * @return true if CacheId has been set
     */
    public boolean hasCacheId() {
        return this._has_cacheId;
    }

    /**
     * Method hasChartFormat.
     * 
     * @return true if ChartFormat has been set
     */
    public boolean hasChartFormat() {
        return this._has_chartFormat;
    }

    /**
     * Method hasColGrandTotals.
     * 
     * @return true if ColGrandTotals has been set
     */
    public boolean hasColGrandTotals() {
        return this._has_colGrandTotals;
    }

    /**
     * Method hasCompact.
     * 
     * @return true if Compact has been set
     */
    public boolean hasCompact() {
        return this._has_compact;
    }

    /**
     * Method hasCompactData.
     * 
     * @return true if CompactData has been set
     */
    public boolean hasCompactData() {
        return this._has_compactData;
    }

    /**
     * Method hasCreatedVersion.
     * 
     * @return true if CreatedVersion has been set
     */
    public boolean hasCreatedVersion() {
        return this._has_createdVersion;
    }

    /**
     * Method hasCustomListSort.
     * 
     * @return true if CustomListSort has been set
     */
    public boolean hasCustomListSort() {
        return this._has_customListSort;
    }

    /**
     * Method hasDataOnRows.
     * 
     * @return true if DataOnRows has been set
     */
    public boolean hasDataOnRows() {
        return this._has_dataOnRows;
    }

    /**
     * Method hasDataPosition.
     * 
     * @return true if DataPosition has been set
     */
    public boolean hasDataPosition() {
        return this._has_dataPosition;
    }

    /**
     * Method hasDisableFieldList.
     * 
     * @return true if DisableFieldList has been set
     */
    public boolean hasDisableFieldList() {
        return this._has_disableFieldList;
    }

    /**
     * Method hasEditData.
     * 
     * @return true if EditData has been set
     */
    public boolean hasEditData() {
        return this._has_editData;
    }

    /**
     * Method hasEnableDrill.
     * 
     * @return true if EnableDrill has been set
     */
    public boolean hasEnableDrill() {
        return this._has_enableDrill;
    }

    /**
     * Method hasEnableFieldProperties.
     * 
     * @return true if EnableFieldProperties has been set
     */
    public boolean hasEnableFieldProperties() {
        return this._has_enableFieldProperties;
    }

    /**
     * Method hasEnableWizard.
     * 
     * @return true if EnableWizard has been set
     */
    public boolean hasEnableWizard() {
        return this._has_enableWizard;
    }

    /**
     * Method hasFieldListSortAscending.
     * 
     * @return true if FieldListSortAscending has been set
     */
    public boolean hasFieldListSortAscending() {
        return this._has_fieldListSortAscending;
    }

    /**
     * Method hasFieldPrintTitles.
     * 
     * @return true if FieldPrintTitles has been set
     */
    public boolean hasFieldPrintTitles() {
        return this._has_fieldPrintTitles;
    }

    /**
     * Method hasGridDropZones.
     * 
     * @return true if GridDropZones has been set
     */
    public boolean hasGridDropZones() {
        return this._has_gridDropZones;
    }

    /**
     * Method hasImmersive.
     * 
     * @return true if Immersive has been set
     */
    public boolean hasImmersive() {
        return this._has_immersive;
    }

    /**
     * Method hasIndent.
     * 
     * @return true if Indent has been set
     */
    public boolean hasIndent() {
        return this._has_indent;
    }

    /**
     * Method hasItemPrintTitles.
     * 
     * @return true if ItemPrintTitles has been set
     */
    public boolean hasItemPrintTitles() {
        return this._has_itemPrintTitles;
    }

    /**
     * Method hasMdxSubqueries.
     * 
     * @return true if MdxSubqueries has been set
     */
    public boolean hasMdxSubqueries() {
        return this._has_mdxSubqueries;
    }

    /**
     * Method hasMergeItem.
     * 
     * @return true if MergeItem has been set
     */
    public boolean hasMergeItem() {
        return this._has_mergeItem;
    }

    /**
     * Method hasMinRefreshableVersion.
     * 
     * @return true if MinRefreshableVersion has been set
     */
    public boolean hasMinRefreshableVersion() {
        return this._has_minRefreshableVersion;
    }

    /**
     * Method hasMultipleFieldFilters.
     * 
     * @return true if MultipleFieldFilters has been set
     */
    public boolean hasMultipleFieldFilters() {
        return this._has_multipleFieldFilters;
    }

    /**
     * Method hasOutline.
     * 
     * @return true if Outline has been set
     */
    public boolean hasOutline() {
        return this._has_outline;
    }

    /**
     * Method hasOutlineData.
     * 
     * @return true if OutlineData has been set
     */
    public boolean hasOutlineData() {
        return this._has_outlineData;
    }

    /**
     * Method hasPageOverThenDown.
     * 
     * @return true if PageOverThenDown has been set
     */
    public boolean hasPageOverThenDown() {
        return this._has_pageOverThenDown;
    }

    /**
     * Method hasPageWrap.
     * 
     * @return true if PageWrap has been set
     */
    public boolean hasPageWrap() {
        return this._has_pageWrap;
    }

    /**
     * Method hasPreserveFormatting.
     * 
     * @return true if PreserveFormatting has been set
     */
    public boolean hasPreserveFormatting() {
        return this._has_preserveFormatting;
    }

    /**
     * Method hasPrintDrill.
     * 
     * @return true if PrintDrill has been set
     */
    public boolean hasPrintDrill() {
        return this._has_printDrill;
    }

    /**
     * Method hasPublished.
     * 
     * @return true if Published has been set
     */
    public boolean hasPublished() {
        return this._has_published;
    }

    /**
     * Method hasRowGrandTotals.
     * 
     * @return true if RowGrandTotals has been set
     */
    public boolean hasRowGrandTotals() {
        return this._has_rowGrandTotals;
    }

    /**
     * Method hasShowCalcMbrs.
     * 
     * @return true if ShowCalcMbrs has been set
     */
    public boolean hasShowCalcMbrs() {
        return this._has_showCalcMbrs;
    }

    /**
     * Method hasShowDataDropDown.
     * 
     * @return true if ShowDataDropDown has been set
     */
    public boolean hasShowDataDropDown() {
        return this._has_showDataDropDown;
    }

    /**
     * Method hasShowDataTips.
     * 
     * @return true if ShowDataTips has been set
     */
    public boolean hasShowDataTips() {
        return this._has_showDataTips;
    }

    /**
     * Method hasShowDrill.
     * 
     * @return true if ShowDrill has been set
     */
    public boolean hasShowDrill() {
        return this._has_showDrill;
    }

    /**
     * Method hasShowDropZones.
     * 
     * @return true if ShowDropZones has been set
     */
    public boolean hasShowDropZones() {
        return this._has_showDropZones;
    }

    /**
     * Method hasShowEmptyCol.
     * 
     * @return true if ShowEmptyCol has been set
     */
    public boolean hasShowEmptyCol() {
        return this._has_showEmptyCol;
    }

    /**
     * Method hasShowEmptyRow.
     * 
     * @return true if ShowEmptyRow has been set
     */
    public boolean hasShowEmptyRow() {
        return this._has_showEmptyRow;
    }

    /**
     * Method hasShowError.
     * 
     * @return true if ShowError has been set
     */
    public boolean hasShowError() {
        return this._has_showError;
    }

    /**
     * Method hasShowHeaders.
     * 
     * @return true if ShowHeaders has been set
     */
    public boolean hasShowHeaders() {
        return this._has_showHeaders;
    }

    /**
     * Method hasShowItems.
     * 
     * @return true if ShowItems has been set
     */
    public boolean hasShowItems() {
        return this._has_showItems;
    }

    /**
     * Method hasShowMemberPropertyTips.
     * 
     * @return true if ShowMemberPropertyTips has been set
     */
    public boolean hasShowMemberPropertyTips() {
        return this._has_showMemberPropertyTips;
    }

    /**
     * Method hasShowMissing.
     * 
     * @return true if ShowMissing has been set
     */
    public boolean hasShowMissing() {
        return this._has_showMissing;
    }

    /**
     * Method hasShowMultipleLabel.
     * 
     * @return true if ShowMultipleLabel has been set
     */
    public boolean hasShowMultipleLabel() {
        return this._has_showMultipleLabel;
    }

    /**
     * Method hasSubtotalHiddenItems.
     * 
     * @return true if SubtotalHiddenItems has been set
     */
    public boolean hasSubtotalHiddenItems() {
        return this._has_subtotalHiddenItems;
    }

    /**
     * Method hasUpdatedVersion.
     * 
     * @return true if UpdatedVersion has been set
     */
    public boolean hasUpdatedVersion() {
        return this._has_updatedVersion;
    }

    /**
     * Method hasUseAutoFormatting.
     * 
     * @return true if UseAutoFormatting has been set
     */
    public boolean hasUseAutoFormatting() {
        return this._has_useAutoFormatting;
    }

    /**
     * Method hasVisualTotals.
     * 
     * @return true if VisualTotals has been set
     */
    public boolean hasVisualTotals() {
        return this._has_visualTotals;
    }

    /**
     * Returns the value of field 'applyAlignmentFormats'.
     * 
     * @return the value of field 'applyAlignmentFormats'.
     */
    public boolean isApplyAlignmentFormats() {
        return this._applyAlignmentFormats;
    }

    /**
     * Returns the value of field 'applyBorderFormats'.
     * 
     * @return the value of field 'applyBorderFormats'.
     */
    public boolean isApplyBorderFormats() {
        return this._applyBorderFormats;
    }

    /**
     * Returns the value of field 'applyFontFormats'.
     * 
     * @return the value of field 'applyFontFormats'.
     */
    public boolean isApplyFontFormats() {
        return this._applyFontFormats;
    }

    /**
     * Returns the value of field 'applyNumberFormats'.
     * 
     * @return the value of field 'applyNumberFormats'.
     */
    public boolean isApplyNumberFormats() {
        return this._applyNumberFormats;
    }

    /**
     * Returns the value of field 'applyPatternFormats'.
     * 
     * @return the value of field 'applyPatternFormats'.
     */
    public boolean isApplyPatternFormats() {
        return this._applyPatternFormats;
    }

    /**
     * Returns the value of field 'applyWidthHeightFormats'.
     * 
     * @return the value of field 'applyWidthHeightFormats'.
     */
    public boolean isApplyWidthHeightFormats() {
        return this._applyWidthHeightFormats;
    }

    /**
     * Returns the value of field 'asteriskTotals'.
     * 
     * @return the value of field 'asteriskTotals'.
     */
    public boolean isAsteriskTotals() {
        return this._asteriskTotals;
    }

    /**
     * Returns the value of field 'colGrandTotals'.
     * 
     * @return the value of field 'colGrandTotals'.
     */
    public boolean isColGrandTotals() {
        return this._colGrandTotals;
    }

    /**
     * Returns the value of field 'compact'.
     * 
     * @return the value of field 'compact'.
     */
    public boolean isCompact() {
        return this._compact;
    }

    /**
     * Returns the value of field 'compactData'.
     * 
     * @return the value of field 'compactData'.
     */
    public boolean isCompactData() {
        return this._compactData;
    }

    /**
     * Returns the value of field 'customListSort'.
     * 
     * @return the value of field 'customListSort'.
     */
    public boolean isCustomListSort() {
        return this._customListSort;
    }

    /**
     * Returns the value of field 'dataOnRows'.
     * 
     * @return the value of field 'dataOnRows'.
     */
    public boolean isDataOnRows() {
        return this._dataOnRows;
    }

    /**
     * Returns the value of field 'disableFieldList'.
     * 
     * @return the value of field 'disableFieldList'.
     */
    public boolean isDisableFieldList() {
        return this._disableFieldList;
    }

    /**
     * Returns the value of field 'editData'.
     * 
     * @return the value of field 'editData'.
     */
    public boolean isEditData() {
        return this._editData;
    }

    /**
     * Returns the value of field 'enableDrill'.
     * 
     * @return the value of field 'enableDrill'.
     */
    public boolean isEnableDrill() {
        return this._enableDrill;
    }

    /**
     * Returns the value of field 'enableFieldProperties'.
     * 
     * @return the value of field 'enableFieldProperties'.
     */
    public boolean isEnableFieldProperties() {
        return this._enableFieldProperties;
    }

    /**
     * Returns the value of field 'enableWizard'.
     * 
     * @return the value of field 'enableWizard'.
     */
    public boolean isEnableWizard() {
        return this._enableWizard;
    }

    /**
     * Returns the value of field 'fieldListSortAscending'.
     * 
     * @return the value of field 'fieldListSortAscending'.
     */
    public boolean isFieldListSortAscending() {
        return this._fieldListSortAscending;
    }

    /**
     * Returns the value of field 'fieldPrintTitles'.
     * 
     * @return the value of field 'fieldPrintTitles'.
     */
    public boolean isFieldPrintTitles() {
        return this._fieldPrintTitles;
    }

    /**
     * Returns the value of field 'gridDropZones'.
     * 
     * @return the value of field 'gridDropZones'.
     */
    public boolean isGridDropZones() {
        return this._gridDropZones;
    }

    /**
     * Returns the value of field 'immersive'.
     * 
     * @return the value of field 'immersive'.
     */
    public boolean isImmersive() {
        return this._immersive;
    }

    /**
     * Returns the value of field 'itemPrintTitles'.
     * 
     * @return the value of field 'itemPrintTitles'.
     */
    public boolean isItemPrintTitles() {
        return this._itemPrintTitles;
    }

    /**
     * Returns the value of field 'mdxSubqueries'.
     * 
     * @return the value of field 'mdxSubqueries'.
     */
    public boolean isMdxSubqueries() {
        return this._mdxSubqueries;
    }

    /**
     * Returns the value of field 'mergeItem'.
     * 
     * @return the value of field 'mergeItem'.
     */
    public boolean isMergeItem() {
        return this._mergeItem;
    }

    /**
     * Returns the value of field 'multipleFieldFilters'.
     * 
     * @return the value of field 'multipleFieldFilters'.
     */
    public boolean isMultipleFieldFilters() {
        return this._multipleFieldFilters;
    }

    /**
     * Returns the value of field 'outline'.
     * 
     * @return the value of field 'outline'.
     */
    public boolean isOutline() {
        return this._outline;
    }

    /**
     * Returns the value of field 'outlineData'.
     * 
     * @return the value of field 'outlineData'.
     */
    public boolean isOutlineData() {
        return this._outlineData;
    }

    /**
     * Returns the value of field 'pageOverThenDown'.
     * 
     * @return the value of field 'pageOverThenDown'.
     */
    public boolean isPageOverThenDown() {
        return this._pageOverThenDown;
    }

    /**
     * Returns the value of field 'preserveFormatting'.
     * 
     * @return the value of field 'preserveFormatting'.
     */
    public boolean isPreserveFormatting() {
        return this._preserveFormatting;
    }

    /**
     * Returns the value of field 'printDrill'.
     * 
     * @return the value of field 'printDrill'.
     */
    public boolean isPrintDrill() {
        return this._printDrill;
    }

    /**
     * Returns the value of field 'published'.
     * 
     * @return the value of field 'published'.
     */
    public boolean isPublished() {
        return this._published;
    }

    /**
     * Returns the value of field 'rowGrandTotals'.
     * 
     * @return the value of field 'rowGrandTotals'.
     */
    public boolean isRowGrandTotals() {
        return this._rowGrandTotals;
    }

    /**
     * Returns the value of field 'showCalcMbrs'.
     * 
     * @return the value of field 'showCalcMbrs'.
     */
    public boolean isShowCalcMbrs() {
        return this._showCalcMbrs;
    }

    /**
     * Returns the value of field 'showDataDropDown'.
     * 
     * @return the value of field 'showDataDropDown'.
     */
    public boolean isShowDataDropDown() {
        return this._showDataDropDown;
    }

    /**
     * Returns the value of field 'showDataTips'.
     * 
     * @return the value of field 'showDataTips'.
     */
    public boolean isShowDataTips() {
        return this._showDataTips;
    }

    /**
     * Returns the value of field 'showDrill'.
     * 
     * @return the value of field 'showDrill'.
     */
    public boolean isShowDrill() {
        return this._showDrill;
    }

    /**
     * Returns the value of field 'showDropZones'.
     * 
     * @return the value of field 'showDropZones'.
     */
    public boolean isShowDropZones() {
        return this._showDropZones;
    }

    /**
     * Returns the value of field 'showEmptyCol'.
     * 
     * @return the value of field 'showEmptyCol'.
     */
    public boolean isShowEmptyCol() {
        return this._showEmptyCol;
    }

    /**
     * Returns the value of field 'showEmptyRow'.
     * 
     * @return the value of field 'showEmptyRow'.
     */
    public boolean isShowEmptyRow() {
        return this._showEmptyRow;
    }

    /**
     * Returns the value of field 'showError'.
     * 
     * @return the value of field 'showError'.
     */
    public boolean isShowError() {
        return this._showError;
    }

    /**
     * Returns the value of field 'showHeaders'.
     * 
     * @return the value of field 'showHeaders'.
     */
    public boolean isShowHeaders() {
        return this._showHeaders;
    }

    /**
     * Returns the value of field 'showItems'.
     * 
     * @return the value of field 'showItems'.
     */
    public boolean isShowItems() {
        return this._showItems;
    }

    /**
     * Returns the value of field 'showMemberPropertyTips'.
     * 
     * @return the value of field 'showMemberPropertyTips'.
     */
    public boolean isShowMemberPropertyTips() {
        return this._showMemberPropertyTips;
    }

    /**
     * Returns the value of field 'showMissing'.
     * 
     * @return the value of field 'showMissing'.
     */
    public boolean isShowMissing() {
        return this._showMissing;
    }

    /**
     * Returns the value of field 'showMultipleLabel'.
     * 
     * @return the value of field 'showMultipleLabel'.
     */
    public boolean isShowMultipleLabel() {
        return this._showMultipleLabel;
    }

    /**
     * Returns the value of field 'subtotalHiddenItems'.
     * 
     * @return the value of field 'subtotalHiddenItems'.
     */
    public boolean isSubtotalHiddenItems() {
        return this._subtotalHiddenItems;
    }

    /**
     * Returns the value of field 'useAutoFormatting'.
     * 
     * @return the value of field 'useAutoFormatting'.
     */
    public boolean isUseAutoFormatting() {
        return this._useAutoFormatting;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object passes validation
     */
    public boolean isValid() {
        // Only ValidationException is turned into false. Any other runtime exception thrown during
        // validation still propagates to the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Returns the value of field 'visualTotals'.
     * 
     * @return the value of field 'visualTotals'.
     */
    public boolean isVisualTotals() {
        return this._visualTotals;
    }

    /**
     * Sets the value of field 'applyAlignmentFormats'.
     * 
     * @param applyAlignmentFormats the value of field
     * 'applyAlignmentFormats'.
     */
    public void setApplyAlignmentFormats(boolean applyAlignmentFormats) {
        this._applyAlignmentFormats = applyAlignmentFormats;
        this._has_applyAlignmentFormats = true;
    }

    /**
     * Sets the value of field 'applyBorderFormats'.
     * 
     * @param applyBorderFormats the value of field
     * 'applyBorderFormats'.
     */
    public void setApplyBorderFormats(boolean applyBorderFormats) {
        this._applyBorderFormats = applyBorderFormats;
        this._has_applyBorderFormats = true;
    }

    /**
     * Sets the value of field 'applyFontFormats'.
     * 
     * @param applyFontFormats the value of field 'applyFontFormats'
     */
    public void setApplyFontFormats(boolean applyFontFormats) {
        this._applyFontFormats = applyFontFormats;
        this._has_applyFontFormats = true;
    }

    /**
     * Sets the value of field 'applyNumberFormats'.
     * 
     * @param applyNumberFormats the value of field
     * 'applyNumberFormats'.
     */
    public void setApplyNumberFormats(boolean applyNumberFormats) {
        this._applyNumberFormats = applyNumberFormats;
        this._has_applyNumberFormats = true;
    }

    /**
     * Sets the value of field 'applyPatternFormats'.
     * 
     * @param applyPatternFormats the value of field
     * 'applyPatternFormats'.
     */
    public void setApplyPatternFormats(boolean applyPatternFormats) {
        this._applyPatternFormats = applyPatternFormats;
        this._has_applyPatternFormats = true;
    }

    /**
     * Sets the value of field 'applyWidthHeightFormats'.
     * 
     * @param applyWidthHeightFormats the value of field
     * 'applyWidthHeightFormats'.
     */
    public void setApplyWidthHeightFormats(boolean applyWidthHeightFormats) {
        this._applyWidthHeightFormats = applyWidthHeightFormats;
        this._has_applyWidthHeightFormats = true;
    }

    /**
     * Sets the value of field 'asteriskTotals'.
     * 
     * @param asteriskTotals the value of field 'asteriskTotals'.
     */
    public void setAsteriskTotals(boolean asteriskTotals) {
        this._asteriskTotals = asteriskTotals;
        this._has_asteriskTotals = true;
    }

    /**
     * Sets the value of field 'autoFormatId'.
     * 
     * @param autoFormatId the value of field 'autoFormatId'.
     */
    public void setAutoFormatId(long autoFormatId) {
        this._autoFormatId = autoFormatId;
        this._has_autoFormatId = true;
    }

    /**
     * Sets the value of field 'CT_PivotTableDefinitionExtLst'.
     * 
     * @param CT_PivotTableDefinitionExtLst the value of field
     * 'CT_PivotTableDefinitionExtLst'.
     */
    public void setCT_PivotTableDefinitionExtLst(CT_PivotTableDefinitionExtLst CT_PivotTableDefinitionExtLst) {
        this._CT_PivotTableDefinitionExtLst = CT_PivotTableDefinitionExtLst;
    }

    /**
     * Sets the value of field 'CT_PivotTableDefinitionFilters'.
     * 
     * @param CT_PivotTableDefinitionFilters the value of field
     * 'CT_PivotTableDefinitionFilters'.
     */
    public void setCT_PivotTableDefinitionFilters(CT_PivotTableDefinitionFilters CT_PivotTableDefinitionFilters) {
        this._CT_PivotTableDefinitionFilters = CT_PivotTableDefinitionFilters;
    }

    /**
     * Sets the value of field 'cacheId'.
     * 
     * @param cacheId the value of field 'cacheId'.
     */
    public void setCacheId(long cacheId) {
        this._cacheId = cacheId;
        this._has_cacheId = true;
    }

    /**
     * Sets the value of field 'chartFormat'.
     * 
     * @param chartFormat the value of field 'chartFormat'.
     */
    public void setChartFormat(long chartFormat) {
        this._chartFormat = chartFormat;
        this._has_chartFormat = true;
    }

    /**
     * Sets the value of field 'chartFormats'.
     * 
     * @param chartFormats the value of field 'chartFormats'.
     */
    public void setChartFormats(ChartFormats chartFormats) {
        this._chartFormats = chartFormats;
    }

    /**
     * Sets the value of field 'colFields'.
     * 
     * @param colFields the value of field 'colFields'.
     */
    public void setColFields(ColFields colFields) {
        this._colFields = colFields;
    }

    /**
     * Sets the value of field 'colGrandTotals'.
     * 
     * @param colGrandTotals the value of field 'colGrandTotals'.
     */
    public void setColGrandTotals(boolean colGrandTotals) {
        this._colGrandTotals = colGrandTotals;
        this._has_colGrandTotals = true;
    }

    /**
     * Sets the value of field 'colHeaderCaption'.
     * 
     * @param colHeaderCaption the value of field 'colHeaderCaption'
     */
    public void setColHeaderCaption(java.lang.String colHeaderCaption) {
        this._colHeaderCaption = colHeaderCaption;
    }

    /**
     * Sets the value of field 'colHierarchiesUsage'.
     * 
     * @param colHierarchiesUsage the value of field
     * 'colHierarchiesUsage'.
     */
    public void setColHierarchiesUsage(ColHierarchiesUsage colHierarchiesUsage) {
        this._colHierarchiesUsage = colHierarchiesUsage;
    }

    /**
     * Sets the value of field 'colItems'.
     * 
     * @param colItems the value of field 'colItems'.
     */
    public void setColItems(ColItems colItems) {
        this._colItems = colItems;
    }

    /**
     * Sets the value of field 'compact'.
     * 
     * @param compact the value of field 'compact'.
     */
    public void setCompact(boolean compact) {
        this._compact = compact;
        this._has_compact = true;
    }

    /**
     * Sets the value of field 'compactData'.
     * 
     * @param compactData the value of field 'compactData'.
     */
    public void setCompactData(boolean compactData) {
        this._compactData = compactData;
        this._has_compactData = true;
    }

    /**
     * Sets the value of field 'conditionalFormats'.
     * 
     * @param conditionalFormats the value of field
     * 'conditionalFormats'.
     */
    public void setConditionalFormats(ConditionalFormats conditionalFormats) {
        this._conditionalFormats = conditionalFormats;
    }

    /**
     * Sets the value of field 'createdVersion'.
     * 
     * @param createdVersion the value of field 'createdVersion'.
     */
    public void setCreatedVersion(short createdVersion) {
        this._createdVersion = createdVersion;
        this._has_createdVersion = true;
    }

    /**
     * Sets the value of field 'customListSort'.
     * 
     * @param customListSort the value of field 'customListSort'.
     */
    public void setCustomListSort(boolean customListSort) {
        this._customListSort = customListSort;
        this._has_customListSort = true;
    }

    /**
     * Sets the value of field 'dataCaption'.
     * 
     * @param dataCaption the value of field 'dataCaption'.
     */
    public void setDataCaption(java.lang.String dataCaption) {
        this._dataCaption = dataCaption;
    }

    /**
     * Sets the value of field 'dataFields'.
     * 
     * @param dataFields the value of field 'dataFields'.
     */
    public void setDataFields(DataFields dataFields) {
        this._dataFields = dataFields;
    }

    /**
     * Sets the value of field 'dataOnRows'.
     * 
     * @param dataOnRows the value of field 'dataOnRows'.
     */
    public void setDataOnRows(boolean dataOnRows) {
        this._dataOnRows = dataOnRows;
        this._has_dataOnRows = true;
    }

    /**
     * Sets the value of field 'dataPosition'.
     * 
     * @param dataPosition the value of field 'dataPosition'.
     */
    public void setDataPosition(long dataPosition) {
        this._dataPosition = dataPosition;
        this._has_dataPosition = true;
    }

    /**
     * Sets the value of field 'disableFieldList'.
     * 
     * @param disableFieldList the value of field 'disableFieldList'
     */
    public void setDisableFieldList(boolean disableFieldList) {
        this._disableFieldList = disableFieldList;
        this._has_disableFieldList = true;
    }

    /**
     * Sets the value of field 'editData'.
     * 
     * @param editData the value of field 'editData'.
     */
    public void setEditData(boolean editData) {
        this._editData = editData;
        this._has_editData = true;
    }

    /**
     * Sets the value of field 'enableDrill'.
     * 
     * @param enableDrill the value of field 'enableDrill'.
     */
    public void setEnableDrill(boolean enableDrill) {
        this._enableDrill = enableDrill;
        this._has_enableDrill = true;
    }

    /**
     * Sets the value of field 'enableFieldProperties'.
     * 
     * @param enableFieldProperties the value of field
     * 'enableFieldProperties'.
     */
    public void setEnableFieldProperties(boolean enableFieldProperties) {
        this._enableFieldProperties = enableFieldProperties;
        this._has_enableFieldProperties = true;
    }

    /**
     * Sets the value of field 'enableWizard'.
     * 
     * @param enableWizard the value of field 'enableWizard'.
     */
    public void setEnableWizard(boolean enableWizard) {
        this._enableWizard = enableWizard;
        this._has_enableWizard = true;
    }

    /**
     * Sets the value of field 'errorCaption'.
     * 
     * @param errorCaption the value of field 'errorCaption'.
     */
    public void setErrorCaption(java.lang.String errorCaption) {
        this._errorCaption = errorCaption;
    }

    /**
     * Sets the value of field 'fieldListSortAscending'.
     * 
     * @param fieldListSortAscending the value of field
     * 'fieldListSortAscending'.
     */
    public void setFieldListSortAscending(boolean fieldListSortAscending) {
        this._fieldListSortAscending = fieldListSortAscending;
        this._has_fieldListSortAscending = true;
    }

    /**
     * Sets the value of field 'fieldPrintTitles'.
     * 
     * @param fieldPrintTitles the value of field
     * 'fieldPrintTitles'.
     */
    public void setFieldPrintTitles(boolean fieldPrintTitles) {
        this._fieldPrintTitles = fieldPrintTitles;
        this._has_fieldPrintTitles = true;
    }

    /**
     * Sets the value of field 'formats'.
     * 
     * @param formats the value of field 'formats'.
     */
    public void setFormats(Formats formats) {
        this._formats = formats;
    }

    /**
     * Sets the value of field 'grandTotalCaption'.
     * 
     * @param grandTotalCaption the value of field 'grandTotalCaption'.
     */
    public void setGrandTotalCaption(java.lang.String grandTotalCaption) {
        this._grandTotalCaption = grandTotalCaption;
    }

    /**
     * Sets the value of field 'gridDropZones'.
     * 
     * @param gridDropZones the value of field 'gridDropZones'.
     */
    public void setGridDropZones(boolean gridDropZones) {
        this._gridDropZones = gridDropZones;
        this._has_gridDropZones = true;
    }

    /**
     * Sets the value of field 'immersive'.
     * 
     * @param immersive the value of field 'immersive'.
     */
    public void setImmersive(boolean immersive) {
        this._immersive = immersive;
        this._has_immersive = true;
    }

    /**
     * Sets the value of field 'indent'.
     * 
     * @param indent the value of field 'indent'.
     */
    public void setIndent(long indent) {
        this._indent = indent;
        this._has_indent = true;
    }

    /**
     * Sets the value of field 'itemPrintTitles'.
     * 
     * @param itemPrintTitles the value of field 'itemPrintTitles'.
     */
    public void setItemPrintTitles(boolean itemPrintTitles) {
        this._itemPrintTitles = itemPrintTitles;
        this._has_itemPrintTitles = true;
    }

    /**
     * Sets the value of field 'location'.
     * 
     * @param location the value of field 'location'.
     */
    public void setLocation(Location location) {
        this._location = location;
    }

    /**
     * Sets the value of field 'mdxSubqueries'.
     * 
     * @param mdxSubqueries the value of field 'mdxSubqueries'.
     */
    public void setMdxSubqueries(boolean mdxSubqueries) {
        this._mdxSubqueries = mdxSubqueries;
        this._has_mdxSubqueries = true;
    }

    /**
     * Sets the value of field 'mergeItem'.
     * 
     * @param mergeItem the value of field 'mergeItem'.
     */
    public void setMergeItem(boolean mergeItem) {
        this._mergeItem = mergeItem;
        this._has_mergeItem = true;
    }

    /**
     * Sets the value of field 'minRefreshableVersion'.
     * 
     * @param minRefreshableVersion the value of field
     * 'minRefreshableVersion'.
     */
    public void setMinRefreshableVersion(short minRefreshableVersion) {
        this._minRefreshableVersion = minRefreshableVersion;
        this._has_minRefreshableVersion = true;
    }

    /**
     * Sets the value of field 'missingCaption'.
     * 
     * @param missingCaption the value of field 'missingCaption'.
     */
    public void setMissingCaption(java.lang.String missingCaption) {
        this._missingCaption = missingCaption;
    }

    /**
     * Sets the value of field 'multipleFieldFilters'.
     * 
     * @param multipleFieldFilters the value of field
     * 'multipleFieldFilters'.
     */
    public void setMultipleFieldFilters(boolean multipleFieldFilters) {
        this._multipleFieldFilters = multipleFieldFilters;
        this._has_multipleFieldFilters = true;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'outline'.
     * 
     * @param outline the value of field 'outline'.
     */
    public void setOutline(boolean outline) {
        this._outline = outline;
        this._has_outline = true;
    }

    /**
     * Sets the value of field 'outlineData'.
     * 
     * @param outlineData the value of field 'outlineData'.
     */
    public void setOutlineData(boolean outlineData) {
        this._outlineData = outlineData;
        this._has_outlineData = true;
    }

    /**
     * Sets the value of field 'pageFields'.
     * 
     * @param pageFields the value of field 'pageFields'.
     */
    public void setPageFields(PageFields pageFields) {
        this._pageFields = pageFields;
    }

    /**
     * Sets the value of field 'pageOverThenDown'.
     * 
     * @param pageOverThenDown the value of field 'pageOverThenDown'.
     */
    public void setPageOverThenDown(boolean pageOverThenDown) {
        this._pageOverThenDown = pageOverThenDown;
        this._has_pageOverThenDown = true;
    }

    /**
     * Sets the value of field 'pageStyle'.
     * 
     * @param pageStyle the value of field 'pageStyle'.
     */
    public void setPageStyle(java.lang.String pageStyle) {
        this._pageStyle = pageStyle;
    }

    /**
     * Sets the value of field 'pageWrap'.
     * 
     * @param pageWrap the value of field 'pageWrap'.
     */
    public void setPageWrap(long pageWrap) {
        this._pageWrap = pageWrap;
        this._has_pageWrap = true;
    }

    /**
     * Sets the value of field 'pivotFields'.
     * 
     * @param pivotFields the value of field 'pivotFields'.
     */
    public void setPivotFields(PivotFields pivotFields) {
        this._pivotFields = pivotFields;
    }

    /**
     * Sets the value of field 'pivotHierarchies'.
     * 
     * @param pivotHierarchies the value of field 'pivotHierarchies'.
     */
    public void setPivotHierarchies(PivotHierarchies pivotHierarchies) {
        this._pivotHierarchies = pivotHierarchies;
    }

    /**
     * Sets the value of field 'pivotTableStyle'.
     * 
     * @param pivotTableStyle the value of field 'pivotTableStyle'.
     */
    public void setPivotTableStyle(java.lang.String pivotTableStyle) {
        this._pivotTableStyle = pivotTableStyle;
    }

    /**
     * Sets the value of field 'pivotTableStyleInfo'.
     * 
     * @param pivotTableStyleInfo the value of field
     * 'pivotTableStyleInfo'.
     */
    public void setPivotTableStyleInfo(PivotTableStyleInfo pivotTableStyleInfo) {
        this._pivotTableStyleInfo = pivotTableStyleInfo;
    }

    /**
     * Sets the value of field 'preserveFormatting'.
     * 
     * @param preserveFormatting the value of field
     * 'preserveFormatting'.
     */
    public void setPreserveFormatting(boolean preserveFormatting) {
        this._preserveFormatting = preserveFormatting;
        this._has_preserveFormatting = true;
    }

    /**
     * Sets the value of field 'printDrill'.
     * 
     * @param printDrill the value of field 'printDrill'.
     */
    public void setPrintDrill(boolean printDrill) {
        this._printDrill = printDrill;
        this._has_printDrill = true;
    }

    /**
     * Sets the value of field 'published'.
     * 
     * @param published the value of field 'published'.
     */
    public void setPublished(boolean published) {
        this._published = published;
        this._has_published = true;
    }

    /**
     * Sets the value of field 'rowFields'.
     * 
     * @param rowFields the value of field 'rowFields'.
     */
    public void setRowFields(RowFields rowFields) {
        this._rowFields = rowFields;
    }

    /**
     * Sets the value of field 'rowGrandTotals'.
     * 
     * @param rowGrandTotals the value of field 'rowGrandTotals'.
     */
    public void setRowGrandTotals(boolean rowGrandTotals) {
        this._rowGrandTotals = rowGrandTotals;
        this._has_rowGrandTotals = true;
    }

    /**
     * Sets the value of field 'rowHeaderCaption'.
     * 
     * @param rowHeaderCaption the value of field 'rowHeaderCaption'
     */
    public void setRowHeaderCaption(java.lang.String rowHeaderCaption) {
        this._rowHeaderCaption = rowHeaderCaption;
    }

    /**
     * Sets the value of field 'rowHierarchiesUsage'.
     * 
     * @param rowHierarchiesUsage the value of field
     * 'rowHierarchiesUsage'.
     */
    public void setRowHierarchiesUsage(RowHierarchiesUsage rowHierarchiesUsage) {
        this._rowHierarchiesUsage = rowHierarchiesUsage;
    }

    /**
     * Sets the value of field 'rowItems'.
     * 
     * @param rowItems the value of field 'rowItems'.
     */
    public void setRowItems(RowItems rowItems) {
        this._rowItems = rowItems;
    }

    /**
     * Sets the value of field 'showCalcMbrs'.
     * 
     * @param showCalcMbrs the value of field 'showCalcMbrs'.
     */
    public void setShowCalcMbrs(boolean showCalcMbrs) {
        this._showCalcMbrs = showCalcMbrs;
        this._has_showCalcMbrs = true;
    }

    /**
     * Sets the value of field 'showDataDropDown'.
     * 
     * @param showDataDropDown the value of field 'showDataDropDown'.
     */
    public void setShowDataDropDown(boolean showDataDropDown) {
        this._showDataDropDown = showDataDropDown;
        this._has_showDataDropDown = true;
    }

    /**
     * Sets the value of field 'showDataTips'.
     * 
     * @param showDataTips the value of field 'showDataTips'.
     */
    public void setShowDataTips(boolean showDataTips) {
        this._showDataTips = showDataTips;
        this._has_showDataTips = true;
    }

    /**
     * Sets the value of field 'showDrill'.
     * 
     * @param showDrill the value of field 'showDrill'.
     */
    public void setShowDrill(boolean showDrill) {
        this._showDrill = showDrill;
        this._has_showDrill = true;
    }

    /**
     * Sets the value of field 'showDropZones'.
     * 
     * @param showDropZones the value of field 'showDropZones'.
     */
    public void setShowDropZones(boolean showDropZones) {
        this._showDropZones = showDropZones;
        this._has_showDropZones = true;
    }

    /**
     * Sets the value of field 'showEmptyCol'.
     * 
     * @param showEmptyCol the value of field 'showEmptyCol'.
     */
    public void setShowEmptyCol(boolean showEmptyCol) {
        this._showEmptyCol = showEmptyCol;
        this._has_showEmptyCol = true;
    }

    /**
     * Sets the value of field 'showEmptyRow'.
     * 
     * @param showEmptyRow the value of field 'showEmptyRow'.
     */
    public void setShowEmptyRow(boolean showEmptyRow) {
        this._showEmptyRow = showEmptyRow;
        this._has_showEmptyRow = true;
    }

    /**
     * Sets the value of field 'showError'.
     * 
     * @param showError the value of field 'showError'.
     */
    public void setShowError(boolean showError) {
        this._showError = showError;
        this._has_showError = true;
    }

    /**
     * Sets the value of field 'showHeaders'.
     * 
     * @param showHeaders the value of field 'showHeaders'.
     */
    public void setShowHeaders(boolean showHeaders) {
        this._showHeaders = showHeaders;
        this._has_showHeaders = true;
    }

    /**
     * Sets the value of field 'showItems'.
     * 
     * @param showItems the value of field 'showItems'.
     */
    public void setShowItems(boolean showItems) {
        this._showItems = showItems;
        this._has_showItems = true;
    }

    /**
     * Sets the value of field 'showMemberPropertyTips'.
     * 
     * @param showMemberPropertyTips the value of field
     * 'showMemberPropertyTips'.
     */
    public void setShowMemberPropertyTips(boolean showMemberPropertyTips) {
        this._showMemberPropertyTips = showMemberPropertyTips;
        this._has_showMemberPropertyTips = true;
    }

    /**
     * Sets the value of field 'showMissing'.
     * 
     * @param showMissing the value of field 'showMissing'.
     */
    public void setShowMissing(boolean showMissing) {
        this._showMissing = showMissing;
        this._has_showMissing = true;
    }

    /**
     * Sets the value of field 'showMultipleLabel'.
     * 
     * @param showMultipleLabel the value of field 'showMultipleLabel'
     */
    public void setShowMultipleLabel(boolean showMultipleLabel) {
        this._showMultipleLabel = showMultipleLabel;
        this._has_showMultipleLabel = true;
    }

    /**
     * Sets the value of field 'subtotalHiddenItems'.
     * 
     * @param subtotalHiddenItems the value of field
     * 'subtotalHiddenItems'.
     */
    public void setSubtotalHiddenItems(boolean subtotalHiddenItems) {
        this._subtotalHiddenItems = subtotalHiddenItems;
        this._has_subtotalHiddenItems = true;
    }

    /**
     * Sets the value of field 'tag'.
     * 
     * @param tag the value of field 'tag'.
     */
    public void setTag(java.lang.String tag) {
        this._tag = tag;
    }

    /**
     * Sets the value of field 'updatedVersion'.
     * 
     * @param updatedVersion the value of field 'updatedVersion'.
     */
    public void setUpdatedVersion(short updatedVersion) {
        this._updatedVersion = updatedVersion;
        this._has_updatedVersion = true;
    }

    /**
     * Sets the value of field 'useAutoFormatting'.
     * 
     * @param useAutoFormatting the value of field
     * 'useAutoFormatting'.
     */
    public void setUseAutoFormatting(boolean useAutoFormatting) {
        this._useAutoFormatting = useAutoFormatting;
        this._has_useAutoFormatting = true;
    }

    /**
     * Sets the value of field 'vacatedStyle'.
     * 
     * @param vacatedStyle the value of field 'vacatedStyle'.
     */
    public void setVacatedStyle(java.lang.String vacatedStyle) {
        this._vacatedStyle = vacatedStyle;
    }

    /**
     * Sets the value of field 'visualTotals'.
     * 
     * @param visualTotals the value of field 'visualTotals'.
     */
    public void setVisualTotals(boolean visualTotals) {
        this._visualTotals = visualTotals;
        this._has_visualTotals = true;
    }

    /**
     * Validation is delegated entirely to Castor's Validator, which checks this object against its
     * descriptor; nothing here checks ranges or required members itself. A failure is reported
     * only by throwing ValidationException.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
