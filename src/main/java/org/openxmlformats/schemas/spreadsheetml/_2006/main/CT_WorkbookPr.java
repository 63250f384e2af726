package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Workbook properties. Each primitive attribute pairs a value with a _has_ flag, because a
 * primitive cannot be null. The flag records whether the value was set explicitly, as opposed to
 * holding its default.
 */
public abstract class CT_WorkbookPr implements java.io.Serializable
{
    /**
     * Defaults to false with the flag unset. A getter returning false therefore does not tell
     * whether the value was given. Check hasDate1904 for that.
     */
    private boolean _date1904 = false;

    /**
     * keeps track of state for field: _date1904
     */
    private boolean _has_date1904;

    /**
     * Object-typed attributes have no _has_ flag, so for them null is the only way to mark
     * "absent".
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects _showObjects = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects.valueOf("all");

    private boolean _showBorderUnselectedTables = true;

    /**
     * keeps track of state for field: _showBorderUnselectedTables
     */
    private boolean _has_showBorderUnselectedTables;

    private boolean _filterPrivacy = false;

    /**
     * keeps track of state for field: _filterPrivacy
     */
    private boolean _has_filterPrivacy;

    private boolean _promptedSolutions = false;

    /**
     * keeps track of state for field: _promptedSolutions
     */
    private boolean _has_promptedSolutions;

    private boolean _showInkAnnotation = true;

    /**
     * keeps track of state for field: _showInkAnnotation
     */
    private boolean _has_showInkAnnotation;

    private boolean _backupFile = false;

    /**
     * keeps track of state for field: _backupFile
     */
    private boolean _has_backupFile;

    private boolean _saveExternalLinkValues = true;

    /**
     * keeps track of state for field: _saveExternalLinkValues
     */
    private boolean _has_saveExternalLinkValues;

    /**
     * Starts with a default. Since there is no flag, a default value and one set explicitly look
     * the same.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks _updateLinks = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks.valueOf("userSet");

    /**
     * No default and no flag. Null means not set.
     */
    private java.lang.String _codeName;

    private boolean _hidePivotFieldList = false;

    /**
     * keeps track of state for field: _hidePivotFieldList
     */
    private boolean _has_hidePivotFieldList;

    private boolean _showPivotChartFilter = false;

    /**
     * keeps track of state for field: _showPivotChartFilter
     */
    private boolean _has_showPivotChartFilter;

    private boolean _allowRefreshQuery = false;

    /**
     * keeps track of state for field: _allowRefreshQuery
     */
    private boolean _has_allowRefreshQuery;

    private boolean _publishItems = false;

    /**
     * keeps track of state for field: _publishItems
     */
    private boolean _has_publishItems;

    private boolean _checkCompatibility = false;

    /**
     * keeps track of state for field: _checkCompatibility
     */
    private boolean _has_checkCompatibility;

    private boolean _autoCompressPictures = true;

    /**
     * keeps track of state for field: _autoCompressPictures
     */
    private boolean _has_autoCompressPictures;

    private boolean _refreshAllConnections = false;

    /**
     * keeps track of state for field: _refreshAllConnections
     */
    private boolean _has_refreshAllConnections;

    /**
     * No initializer, so it reads 0 until set. Use hasDefaultThemeVersion to tell 0 apart from
     * unset.
     */
    private long _defaultThemeVersion;

    /**
     * keeps track of state for field: _defaultThemeVersion
     */
    private boolean _has_defaultThemeVersion;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_WorkbookPr()
    {
        super();
        // Sets the same defaults as the field initializers again. Going through the setters means
        // a subclass override of setShowObjects or setUpdateLinks runs during construction.
        setShowObjects(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects.valueOf( "all"));
        setUpdateLinks(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks.valueOf( "userSet"));
    }

    /**
     * Only clears the flag. The stored value is kept, so getAllowRefreshQuery still returns the
     * last value set and not the default. The other delete methods below behave the same way.
     */
    public void deleteAllowRefreshQuery()
    {
        this._has_allowRefreshQuery= false;
    }

    public void deleteAutoCompressPictures()
    {
        this._has_autoCompressPictures= false;
    }

    public void deleteBackupFile()
    {
        this._has_backupFile= false;
    }

    public void deleteCheckCompatibility()
    {
        this._has_checkCompatibility= false;
    }

    /**
     * Clears only the flag. After setDate1904(true) then deleteDate1904(), isDate1904 still
     * returns true while hasDate1904 returns false.
     */
    public void deleteDate1904()
    {
        this._has_date1904= false;
    }

    public void deleteDefaultThemeVersion()
    {
        // The last long value stays readable through the getter after this.
        this._has_defaultThemeVersion= false;
    }

    public void deleteFilterPrivacy()
    {
        this._has_filterPrivacy= false;
    }

    public void deleteHidePivotFieldList()
    {
        this._has_hidePivotFieldList= false;
    }

    public void deletePromptedSolutions()
    {
        this._has_promptedSolutions= false;
    }

    public void deletePublishItems()
    {
        this._has_publishItems= false;
    }

    public void deleteRefreshAllConnections()
    {
        this._has_refreshAllConnections= false;
    }

    public void deleteSaveExternalLinkValues()
    {
        this._has_saveExternalLinkValues= false;
    }

    public void deleteShowBorderUnselectedTables()
    {
        this._has_showBorderUnselectedTables= false;
    }

    public void deleteShowInkAnnotation()
    {
        this._has_showInkAnnotation= false;
    }

    public void deleteShowPivotChartFilter()
    {
        this._has_showPivotChartFilter= false;
    }

    /**
     * The get and is forms return the same field and differ only in name.
     */
    public boolean getAllowRefreshQuery()
    {
        return this._allowRefreshQuery;
    }

    public boolean getAutoCompressPictures()
    {
        return this._autoCompressPictures;
    }

    public boolean getBackupFile()
    {
        return this._backupFile;
    }

    public boolean getCheckCompatibility()
    {
        return this._checkCompatibility;
    }

    public java.lang.String getCodeName()
    {
        return this._codeName;
    }

    public boolean getDate1904()
    {
        return this._date1904;
    }

    /**
     * Reads 0 both when never set and when set to 0.
     */
    public long getDefaultThemeVersion()
    {
        return this._defaultThemeVersion;
    }

    public boolean getFilterPrivacy()
    {
        return this._filterPrivacy;
    }

    public boolean getHidePivotFieldList()
    {
        return this._hidePivotFieldList;
    }

    public boolean getPromptedSolutions()
    {
        return this._promptedSolutions;
    }

    public boolean getPublishItems()
    {
        return this._publishItems;
    }

    public boolean getRefreshAllConnections()
    {
        return this._refreshAllConnections;
    }

    public boolean getSaveExternalLinkValues()
    {
        return this._saveExternalLinkValues;
    }

    public boolean getShowBorderUnselectedTables()
    {
        return this._showBorderUnselectedTables;
    }

    public boolean getShowInkAnnotation()
    {
        return this._showInkAnnotation;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects getShowObjects()
    {
        return this._showObjects;
    }

    public boolean getShowPivotChartFilter()
    {
        return this._showPivotChartFilter;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks getUpdateLinks()
    {
        return this._updateLinks;
    }

    public boolean hasAllowRefreshQuery()
    {
        return this._has_allowRefreshQuery;
    }

    public boolean hasAutoCompressPictures()
    {
        return this._has_autoCompressPictures;
    }

    public boolean hasBackupFile()
    {
        return this._has_backupFile;
    }

    public boolean hasCheckCompatibility()
    {
        return this._has_checkCompatibility;
    }

    public boolean hasDate1904()
    {
        return this._has_date1904;
    }

    public boolean hasDefaultThemeVersion()
    {
        return this._has_defaultThemeVersion;
    }

    public boolean hasFilterPrivacy()
    {
        return this._has_filterPrivacy;
    }

    public boolean hasHidePivotFieldList()
    {
        return this._has_hidePivotFieldList;
    }

    public boolean hasPromptedSolutions()
    {
        return this._has_promptedSolutions;
    }

    public boolean hasPublishItems()
    {
        return this._has_publishItems;
    }

    public boolean hasRefreshAllConnections()
    {
        return this._has_refreshAllConnections;
    }

    public boolean hasSaveExternalLinkValues()
    {
        return this._has_saveExternalLinkValues;
    }

    public boolean hasShowBorderUnselectedTables()
    {
        return this._has_showBorderUnselectedTables;
    }

    public boolean hasShowInkAnnotation()
    {
        return this._has_showInkAnnotation;
    }

    public boolean hasShowPivotChartFilter()
    {
        return this._has_showPivotChartFilter;
    }

    public boolean isAllowRefreshQuery()
    {
        return this._allowRefreshQuery;
    }

    public boolean isAutoCompressPictures()
    {
        return this._autoCompressPictures;
    }

    public boolean isBackupFile()
    {
        return this._backupFile;
    }

    public boolean isCheckCompatibility()
    {
        return this._checkCompatibility;
    }

    public boolean isDate1904()
    {
        return this._date1904;
    }

    public boolean isFilterPrivacy()
    {
        return this._filterPrivacy;
    }

    public boolean isHidePivotFieldList()
    {
        return this._hidePivotFieldList;
    }

    public boolean isPromptedSolutions()
    {
        return this._promptedSolutions;
    }

    public boolean isPublishItems()
    {
        return this._publishItems;
    }

    public boolean isRefreshAllConnections()
    {
        return this._refreshAllConnections;
    }

    public boolean isSaveExternalLinkValues()
    {
        return this._saveExternalLinkValues;
    }

    public boolean isShowBorderUnselectedTables()
    {
        return this._showBorderUnselectedTables;
    }

    public boolean isShowInkAnnotation()
    {
        return this._showInkAnnotation;
    }

    public boolean isShowPivotChartFilter()
    {
        return this._showPivotChartFilter;
    }

    /**
     * False only on ValidationException.
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'allowRefreshQuery'.
     *
     * @param allowRefreshQuery the value of field 'allowRefreshQuery'.
     */
    public void setAllowRefreshQuery(
            final boolean allowRefreshQuery)
    {
        // Store the value first, then mark it present. Every primitive setter follows this order,
        // so a caller that sees the flag set also sees the value.
        this._allowRefreshQuery = allowRefreshQuery;
        this._has_allowRefreshQuery = true;
    }

    /**
     * Sets the value of field 'autoCompressPictures'.
     *
     * @param autoCompressPictures the value of field
     * 'autoCompressPictures'.
     */
    public void setAutoCompressPictures(
            final boolean autoCompressPictures)
    {
        this._autoCompressPictures = autoCompressPictures;
        this._has_autoCompressPictures = true;
    }

    /**
     * Sets the value of field 'backupFile'.
     *
     * @param backupFile the value of field 'backupFile'.
     */
    public void setBackupFile(
            final boolean backupFile)
    {
        this._backupFile = backupFile;
        this._has_backupFile = true;
    }

    /**
     * Sets the value of field 'checkCompatibility'.
     *
     * @param checkCompatibility the value of field
     * 'checkCompatibility'.
     */
    public void setCheckCompatibility(
            final boolean checkCompatibility)
    {
        this._checkCompatibility = checkCompatibility;
        this._has_checkCompatibility = true;
    }

    /**
     * Sets the value of field 'codeName'.
     *
     * @param codeName the value of field 'codeName'.
     */
    public void setCodeName(
            final java.lang.String codeName)
    {
        // Stored as given. Null clears the code name because there is no separate flag.
        this._codeName = codeName;
    }

    /**
     * Sets the value of field 'date1904'.
     *
     * @param date1904 the value of field 'date1904'.
     */
    public void setDate1904(
            final boolean date1904)
    {
        this._date1904 = date1904;
        this._has_date1904 = true;
    }

    /**
     * Sets the value of field 'defaultThemeVersion'.
     *
     * @param defaultThemeVersion the value of field
     * 'defaultThemeVersion'.
     */
    public void setDefaultThemeVersion(
            final long defaultThemeVersion)
    {
        // Any long is accepted here. Range limits, if any, apply only in validate.
        this._defaultThemeVersion = defaultThemeVersion;
        this._has_defaultThemeVersion = true;
    }

    /**
     * Sets the value of field 'filterPrivacy'.
     *
     * @param filterPrivacy the value of field 'filterPrivacy'.
     */
    public void setFilterPrivacy(
            final boolean filterPrivacy)
    {
        this._filterPrivacy = filterPrivacy;
        this._has_filterPrivacy = true;
    }

    /**
     * Sets the value of field 'hidePivotFieldList'.
     *
     * @param hidePivotFieldList the value of field
     * 'hidePivotFieldList'.
     */
    public void setHidePivotFieldList(
            final boolean hidePivotFieldList)
    {
        this._hidePivotFieldList = hidePivotFieldList;
        this._has_hidePivotFieldList = true;
    }

    /**
     * Sets the value of field 'promptedSolutions'.
     *
     * @param promptedSolutions the value of field
     * 'promptedSolutions'.
     */
    public void setPromptedSolutions(
            final boolean promptedSolutions)
    {
        this._promptedSolutions = promptedSolutions;
        this._has_promptedSolutions = true;
    }

    /**
     * Sets the value of field 'publishItems'.
     *
     * @param publishItems the value of field 'publishItems'.
     */
    public void setPublishItems(
            final boolean publishItems)
    {
        this._publishItems = publishItems;
        this._has_publishItems = true;
    }

    /**
     * Sets the value of field 'refreshAllConnections'.
     *
     * @param refreshAllConnections the value of field
     * 'refreshAllConnections'.
     */
    public void setRefreshAllConnections(
            final boolean refreshAllConnections)
    {
        this._refreshAllConnections = refreshAllConnections;
        this._has_refreshAllConnections = true;
    }

    /**
     * Sets the value of field 'saveExternalLinkValues'.
     *
     * @param saveExternalLinkValues the value of field
     * 'saveExternalLinkValues'.
     */
    public void setSaveExternalLinkValues(
            final boolean saveExternalLinkValues)
    {
        this._saveExternalLinkValues = saveExternalLinkValues;
        this._has_saveExternalLinkValues = true;
    }

    /**
     * Sets the value of field 'showBorderUnselectedTables'.
     *
     * @param showBorderUnselectedTables the value of field
     * 'showBorderUnselectedTables'.
     */
    public void setShowBorderUnselectedTables(
            final boolean showBorderUnselectedTables)
    {
        this._showBorderUnselectedTables = showBorderUnselectedTables;
        this._has_showBorderUnselectedTables = true;
    }

    /**
     * Sets the value of field 'showInkAnnotation'.
     *
     * @param showInkAnnotation the value of field
     * 'showInkAnnotation'.
     */
    public void setShowInkAnnotation(
            final boolean showInkAnnotation)
    {
        this._showInkAnnotation = showInkAnnotation;
        this._has_showInkAnnotation = true;
    }

    /**
     * Sets the value of field 'showObjects'.
     *
     * @param showObjects the value of field 'showObjects'.
     */
    public void setShowObjects(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects showObjects)
    {
        // Null is accepted and makes the attribute absent.
        this._showObjects = showObjects;
    }

    /**
     * Sets the value of field 'showPivotChartFilter'.
     *
     * @param showPivotChartFilter the value of field
     * 'showPivotChartFilter'.
     */
    public void setShowPivotChartFilter(
            final boolean showPivotChartFilter)
    {
        this._showPivotChartFilter = showPivotChartFilter;
        this._has_showPivotChartFilter = true;
    }

    /**
     * Sets the value of field 'updateLinks'.
     *
     * @param updateLinks the value of field 'updateLinks'.
     */
    public void setUpdateLinks(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks updateLinks)
    {
        // Null is accepted and makes the attribute absent.
        this._updateLinks = updateLinks;
    }

    /**
     * Method validate
     *
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // Fresh Validator per call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
