package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Cache Definition<br>
 *  Contains all information required for a pivot table cache
 */

public abstract class CT_PivotCacheDefinition implements java.io.Serializable {
    
    // ---------------------------/
    // - Members variables -/
    
    /** Relationship Id for the pivot cache records
     */
    private java.lang.String _id;
    
    /**
     * The _has_ flag records whether the attribute was set explicitly, so an unset attribute can
     * be told apart from one set to its default value.
     */
    private boolean _invalid = false;
    private boolean _has_invalid;
    
    /** Indicates whether to save the source data with the workbook
     */
    private boolean _saveData = true;
    /**
     * saveData starts true while _has_saveData starts false; getSaveData returns true even when
     * the attribute was never set.
     */
    private boolean _has_saveData;
    
    /** Indicates whether the pivot cache is refreshed when the
     *  workbook is loaded.
     */
    private boolean _refreshOnLoad = false;
    private boolean _has_refreshOnLoad;
    
    private boolean _optimizeMemory = false;
    private boolean _has_optimizeMemory;
    
    /** This attribute indicates whether Excel will allow the refresh 
     *  operation.
     */
    private boolean _enableRefresh = true;
    /**
     * enableRefresh starts true while its flag starts false, so the getter reports true for an
     * unset attribute.
     */
    private boolean _has_enableRefresh;
    
    /** Last user who refreshed the pivot cache
     */
    private java.lang.String _refreshedBy;
    
    /** Last date the pivot table cache was refreshed
     */
    private double _refreshedDate;
    /**
     * refreshedDate has no field initializer, so it reads 0.0 until set; check hasRefreshedDate
     * before using the value.
     */
    private boolean _has_refreshedDate;
    
    private boolean _backgroundQuery = false;
    private boolean _has_backgroundQuery;
    
    /**
     * missingItemsLimit reads 0 until set; only hasMissingItemsLimit tells an explicit 0 from an
     * absent attribute.
     */
    private long _missingItemsLimit;
    private boolean _has_missingItemsLimit;
    
    /**
     * The three version fields are set to 0 again by the constructor, which also raises their
     * _has_ flags.
     */
    private short _createdVersion = (short)0;
    private boolean _has_createdVersion;
    
    private short _refreshedVersion = (short)0;
    private boolean _has_refreshedVersion;
    
    private short _minRefreshableVersion = (short)0;
    private boolean _has_minRefreshableVersion;
    
    /** Count of pivot cache records
     */
    private long _recordCount;
    /**
     * recordCount reads 0 until set; hasRecordCount separates a real count of 0 from a missing
     * attribute.
     */
    private boolean _has_recordCount;
    
    /** Upgrade this older pivot cache
     */
    private boolean _upgradeOnRefresh = false;
    private boolean _has_upgradeOnRefresh;
    
    private boolean _tupleCacheAttribute = false;
    private boolean _has_tupleCacheAttribute;
    
    private boolean _supportSubquery = false;
    private boolean _has_supportSubquery;
    
    private boolean _supportAdvancedDrill = false;
    private boolean _has_supportAdvancedDrill;
    
    /**
     * Element-valued members such as this one carry no _has_ flag; null means the element is
     * absent.
     */
    private CacheSource _cacheSource;
    
    /** list of cache fields
     */
    private CacheFields _cacheFields;
    
    /** list of cache hierarchies, OLAP only
     */
    private CacheHierarchies _cacheHierarchies;
    
    /** OLAP only
     */
    private Kpis _kpis;
    
    /** optimized cache
     */
    private TupleCache _tupleCache;
    
    /** Calculated items which have been defined in this cache
     */
    private CalculatedItems _calculatedItems;
    
    /** Calculated members which have been defined in this cache
     */
    private CalculatedMembers _calculatedMembers;
    
    /** Dimensions which have been included in this cache
     */
    private Dimensions _dimensions;
    
    /** Measure groups which have been included in this cache
     */
    private MeasureGroups _measureGroups;
    
    private Maps _maps;
    
    private ExtLst _extLst;
    
    
      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCacheDefinition() {
        super();
        // These setters run in the constructor, so hasCreatedVersion, hasRefreshedVersion and
        // hasMinRefreshableVersion start out true with value 0. Removing these calls would make
        // the three versions read as unset on a new instance.
        setCreatedVersion((short) 0);
        setRefreshedVersion((short) 0);
        setMinRefreshableVersion((short) 0);
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/

    public void deleteBackgroundQuery()
    {
        // Only the presence flag is cleared; the stored value stays, so getBackgroundQuery still
        // returns the last value set.
        this._has_backgroundQuery= false;
    } //-- void deleteBackgroundQuery() 

    public void deleteCreatedVersion()
    {
        // Clearing the flag does not reset the value; getCreatedVersion keeps returning the last
        // version set, or 0.
        this._has_createdVersion= false;
    } //-- void deleteCreatedVersion() 

    public void deleteEnableRefresh()
    {
        // The stored value is kept, so getEnableRefresh may still return true after the attribute
        // is deleted.
        this._has_enableRefresh= false;
    } //-- void deleteEnableRefresh() 

    public void deleteInvalid()
    {
        // Only the flag is cleared; getInvalid keeps returning the last value set.
        this._has_invalid= false;
    } //-- void deleteInvalid() 

    public void deleteMinRefreshableVersion()
    {
        this._has_minRefreshableVersion= false;
    } //-- void deleteMinRefreshableVersion() 

    public void deleteMissingItemsLimit()
    {
        // The limit itself is not reset; only hasMissingItemsLimit becomes false.
        this._has_missingItemsLimit= false;
    } //-- void deleteMissingItemsLimit() 

    public void deleteOptimizeMemory()
    {
        this._has_optimizeMemory= false;
    } //-- void deleteOptimizeMemory() 

    public void deleteRecordCount()
    {
        // The count itself is not reset; only hasRecordCount becomes false.
        this._has_recordCount= false;
    } //-- void deleteRecordCount() 

    public void deleteRefreshOnLoad()
    {
        this._has_refreshOnLoad= false;
    } //-- void deleteRefreshOnLoad() 

    public void deleteRefreshedDate()
    {
        // The stored date remains readable after deletion; check hasRefreshedDate before using it.
        this._has_refreshedDate= false;
    } //-- void deleteRefreshedDate() 

    public void deleteRefreshedVersion()
    {
        this._has_refreshedVersion= false;
    } //-- void deleteRefreshedVersion() 

    public void deleteSaveData()
    {
        // After deletion getSaveData still returns its last value, which is true if it was never
        // set.
        this._has_saveData= false;
    } //-- void deleteSaveData() 

    public void deleteSupportAdvancedDrill()
    {
        this._has_supportAdvancedDrill= false;
    } //-- void deleteSupportAdvancedDrill() 

    public void deleteSupportSubquery()
    {
        this._has_supportSubquery= false;
    } //-- void deleteSupportSubquery() 

    public void deleteTupleCacheAttribute()
    {
        this._has_tupleCacheAttribute= false;
    } //-- void deleteTupleCacheAttribute() 

    public void deleteUpgradeOnRefresh()
    {
        this._has_upgradeOnRefresh= false;
    } //-- void deleteUpgradeOnRefresh() 

    /**
     * Returns the value of field 'backgroundQuery'.
     *
     * @return the value of field 'BackgroundQuery'.
     */
    public boolean getBackgroundQuery()
    {
        return this._backgroundQuery;
    } //-- boolean getBackgroundQuery() 

    /**
     * Returns the value of field 'cacheFields'. The field
     * 'cacheFields' has the following description: list of cache
     * fields
     *
     * @return the value of field 'CacheFields'.
     */
    public CacheFields getCacheFields()
    {
        return this._cacheFields;
    } //-- CacheFields getCacheFields() 

    /**
     * Returns the value of field 'cacheHierarchies'. The field
     * 'cacheHierarchies' has the following description: list of
     * cache hierarchies, OLAP only
     *
     * @return the value of field 'CacheHierarchies'.
     */
    public CacheHierarchies getCacheHierarchies()
    {
        return this._cacheHierarchies;
    } //-- CacheHierarchies getCacheHierarchies() 

    /**
     * Returns the value of field 'cacheSource'.
     *
     * @return the value of field 'CacheSource'.
     */
    public CacheSource getCacheSource()
    {
        return this._cacheSource;
    } //-- CacheSource getCacheSource() 

    /**
     * Returns the value of field 'calculatedItems'. The field
     * 'calculatedItems' has the following description: Calculated
     * items which have been defined in this cache
     *
     * @return the value of field 'CalculatedItems'.
     */
    public CalculatedItems getCalculatedItems()
    {
        return this._calculatedItems;
    } //-- CalculatedItems getCalculatedItems() 

    /**
     * Returns the value of field 'calculatedMembers'. The field
     * 'calculatedMembers' has the following description:
     * Calculated members which have been defined in this cache
     *
     * @return the value of field 'CalculatedMembers'.
     */
    public CalculatedMembers getCalculatedMembers()
    {
        return this._calculatedMembers;
    } //-- CalculatedMembers getCalculatedMembers() 

    /**
     * Returns the value of field 'createdVersion'.
     *
     * @return the value of field 'CreatedVersion'.
     */
    public short getCreatedVersion()
    {
        return this._createdVersion;
    } //-- short getCreatedVersion() 

    /**
     * Returns the value of field 'dimensions'. The field
     * 'dimensions' has the following description: Dimensions which
     * have been included in this cache
     *
     * @return the value of field 'Dimensions'.
     */
    public Dimensions getDimensions()
    {
        return this._dimensions;
    } //-- Dimensions getDimensions() 

    /**
     * Returns the value of field 'enableRefresh'. The field
     * 'enableRefresh' has the following description: This
     * attribute indicates whether Excel will allow the refresh
     * operation.
     *
     * @return the value of field 'EnableRefresh'.
     */
    public boolean getEnableRefresh()
    {
        return this._enableRefresh;
    } //-- boolean getEnableRefresh() 

    /**
     * Returns the value of field 'extLst'.
     *
     * @return the value of field 'ExtLst'.
     */
    public ExtLst getExtLst()
    {
        return this._extLst;
    } //-- ExtLst getExtLst() 

    /**
     * Returns the value of field 'id'. The field 'id' has the
     * following description: Relationship Id for the pivot cache
     * records
     *
     * @return the value of field 'Id'.
     */
    public java.lang.String getId()
    {
        return this._id;
    } //-- java.lang.String getId() 

    /**
     * Returns the value of field 'invalid'.
     *
     * @return the value of field 'Invalid'.
     */
    public boolean getInvalid()
    {
        return this._invalid;
    } //-- boolean getInvalid() 

    /**
     * Returns the value of field 'kpis'. The field 'kpis' has the
     * following description: OLAP only
     *
     * @return the value of field 'Kpis'.
     */
    public Kpis getKpis()
    {
        return this._kpis;
    } //-- Kpis getKpis() 

    /**
     * Returns the value of field 'maps'.
     *
     * @return the value of field 'Maps'.
     */
    public Maps getMaps()
    {
        return this._maps;
    } //-- Maps getMaps() 

    /**
     * Returns the value of field 'measureGroups'. The field
     * 'measureGroups' has the following description: Measure
     * groups which have been included in this cache
     *
     * @return the value of field 'MeasureGroups'.
     */
    public MeasureGroups getMeasureGroups()
    {
        return this._measureGroups;
    } //-- MeasureGroups getMeasureGroups() 

    /**
     * Returns the value of field 'minRefreshableVersion'.
     *
     * @return the value of field 'MinRefreshableVersion'.
     */
    public short getMinRefreshableVersion()
    {
        return this._minRefreshableVersion;
    } //-- short getMinRefreshableVersion() 

    /**
     * Returns the value of field 'missingItemsLimit'.
     *
     * @return the value of field 'MissingItemsLimit'.
     */
    public long getMissingItemsLimit()
    {
        return this._missingItemsLimit;
    } //-- long getMissingItemsLimit() 

    /**
     * Returns the value of field 'optimizeMemory'.
     *
     * @return the value of field 'OptimizeMemory'.
     */
    public boolean getOptimizeMemory()
    {
        return this._optimizeMemory;
    } //-- boolean getOptimizeMemory() 

    /**
     * Returns the value of field 'recordCount'. The field
     * 'recordCount' has the following description: Count of pivot
     * cache records
     *
     * @return the value of field 'RecordCount'.
     */
    public long getRecordCount()
    {
        return this._recordCount;
    } //-- long getRecordCount() 

    /**
     * Returns the value of field 'refreshOnLoad'. The field
     * 'refreshOnLoad' has the following description: Indicates
     * whether the pivot cache is refreshed when the workbook is
     * loaded.
     *
     * @return the value of field 'RefreshOnLoad'.
     */
    public boolean getRefreshOnLoad()
    {
        return this._refreshOnLoad;
    } //-- boolean getRefreshOnLoad() 

    /**
     * Returns the value of field 'refreshedBy'. The field
     * 'refreshedBy' has the following description: Last user who
     * refreshed the pivot cache
     *
     * @return the value of field 'RefreshedBy'.
     */
    public java.lang.String getRefreshedBy()
    {
        return this._refreshedBy;
    } //-- java.lang.String getRefreshedBy() 

    /**
     * Returns the value of field 'refreshedDate'. The field
     * 'refreshedDate' has the following description: Last date the
     * pivot table cache was refreshed
     *
     * @return the value of field 'RefreshedDate'.
     */
    public double getRefreshedDate()
    {
        return this._refreshedDate;
    } //-- double getRefreshedDate() 

    /**
     * Returns the value of field 'refreshedVersion'.
     *
     * @return the value of field 'RefreshedVersion'.
     */
    public short getRefreshedVersion()
    {
        return this._refreshedVersion;
    } //-- short getRefreshedVersion() 

    /**
     * Returns the value of field 'saveData'. The field 'saveData'
     * has the following description: Indicates whether to save the
     * source data with the workbook
     *
     * @return the value of field 'SaveData'.
     */
    public boolean getSaveData()
    {
        return this._saveData;
    } //-- boolean getSaveData() 

    /**
     * Returns the value of field 'supportAdvancedDrill'.
     *
     * @return the value of field 'SupportAdvancedDrill'.
     */
    public boolean getSupportAdvancedDrill()
    {
        return this._supportAdvancedDrill;
    } //-- boolean getSupportAdvancedDrill() 

    /**
     * Returns the value of field 'supportSubquery'.
     *
     * @return the value of field 'SupportSubquery'.
     */
    public boolean getSupportSubquery()
    {
        return this._supportSubquery;
    } //-- boolean getSupportSubquery() 

    /**
     * Returns the value of field 'tupleCache'. The field
     * 'tupleCache' has the following description: optimized cache
     *
     * @return the value of field 'TupleCache'.
     */
    public TupleCache getTupleCache()
    {
        return this._tupleCache;
    } //-- TupleCache getTupleCache() 

    /**
     * Returns the value of field 'tupleCacheAttribute'.
     *
     * @return the value of field 'TupleCacheAttribute'.
     */
    public boolean getTupleCacheAttribute()
    {
        return this._tupleCacheAttribute;
    } //-- boolean getTupleCacheAttribute() 

    /**
     * Returns the value of field 'upgradeOnRefresh'. The field
     * 'upgradeOnRefresh' has the following description: Upgrade
     * this older pivot cache
     *
     * @return the value of field 'UpgradeOnRefresh'.
     */
    public boolean getUpgradeOnRefresh()
    {
        return this._upgradeOnRefresh;
    } //-- boolean getUpgradeOnRefresh() 

    /**
     * Method hasBackgroundQuery
     * 
     * 
     * 
     * @return true if at least one BackgroundQuery has been added
     */
    public boolean hasBackgroundQuery()
    {
        // This reports whether the attribute was set, not its value; for example after
        // setBackgroundQuery(false) this returns true.
        return this._has_backgroundQuery;
    } //-- boolean hasBackgroundQuery() 

    /**
     * Method hasCreatedVersion
     * 
     * 
     * 
     * @return true if at least one CreatedVersion has been added
     */
    public boolean hasCreatedVersion()
    {
        // This is true on every new instance, because the constructor calls setCreatedVersion.
        return this._has_createdVersion;
    } //-- boolean hasCreatedVersion() 

    /**
     * Method hasEnableRefresh
     * 
     * 
     * 
     * @return true if at least one EnableRefresh has been added
     */
    public boolean hasEnableRefresh()
    {
        return this._has_enableRefresh;
    } //-- boolean hasEnableRefresh() 

    /**
     * Method hasInvalid
     * 
     * 
     * 
     * @return true if at least one Invalid has been added
     */
    public boolean hasInvalid()
    {
        return this._has_invalid;
    } //-- boolean hasInvalid() 

    /**
     * Method hasMinRefreshableVersion
     * 
     * 
     * 
     * @return true if at least one MinRefreshableVersion has been
     * added
     */
    public boolean hasMinRefreshableVersion()
    {
        // This is true on every new instance, because the constructor calls
        // setMinRefreshableVersion.
        return this._has_minRefreshableVersion;
    } //-- boolean hasMinRefreshableVersion() 

    /**
     * Method hasMissingItemsLimit
     * 
     * 
     * 
     * @return true if at least one MissingItemsLimit has been added
     */
    public boolean hasMissingItemsLimit()
    {
        return this._has_missingItemsLimit;
    } //-- boolean hasMissingItemsLimit() 

    /**
     * Method hasOptimizeMemory
     * 
     * 
     * 
     * @return true if at least one OptimizeMemory has been added
     */
    public boolean hasOptimizeMemory()
    {
        return this._has_optimizeMemory;
    } //-- boolean hasOptimizeMemory() 

    /**
     * Method hasRecordCount
     * 
     * 
     * 
     * @return true if at least one RecordCount has been added
     */
    public boolean hasRecordCount()
    {
        return this._has_recordCount;
    } //-- boolean hasRecordCount() 

    /**
     * Method hasRefreshOnLoad
     * 
     * 
     * 
     * @return true if at least one RefreshOnLoad has been added
     */
    public boolean hasRefreshOnLoad()
    {
        return this._has_refreshOnLoad;
    } //-- boolean hasRefreshOnLoad() 

    /**
     * Method hasRefreshedDate
     * 
     * 
     * 
     * @return true if at least one RefreshedDate has been added
     */
    public boolean hasRefreshedDate()
    {
        return this._has_refreshedDate;
    } //-- boolean hasRefreshedDate() 

    /**
     * Method hasRefreshedVersion
     * 
     * 
     * 
     * @return true if at least one RefreshedVersion has been added
     */
    public boolean hasRefreshedVersion()
    {
        // This is true on every new instance, because the constructor calls setRefreshedVersion.
        return this._has_refreshedVersion;
    } //-- boolean hasRefreshedVersion() 

    /**
     * Method hasSaveData
     * 
     * 
     * 
     * @return true if at least one SaveData has been added
     */
    public boolean hasSaveData()
    {
        return this._has_saveData;
    } //-- boolean hasSaveData() 

    /**
     * Method hasSupportAdvancedDrill
     * 
     * 
     * 
     * @return true if at least one SupportAdvancedDrill has been
     * added
     */
    public boolean hasSupportAdvancedDrill()
    {
        return this._has_supportAdvancedDrill;
    } //-- boolean hasSupportAdvancedDrill() 

    /**
     * Method hasSupportSubquery
     * 
     * 
     * 
     * @return true if at least one SupportSubquery has been added
     */
    public boolean hasSupportSubquery()
    {
        return this._has_supportSubquery;
    } //-- boolean hasSupportSubquery() 

    /**
     * Method hasTupleCacheAttribute
     * 
     * 
     * 
     * @return true if at least one TupleCacheAttribute has been
     * added
     */
    public boolean hasTupleCacheAttribute()
    {
        return this._has_tupleCacheAttribute;
    } //-- boolean hasTupleCacheAttribute() 

    /**
     * Method hasUpgradeOnRefresh
     * 
     * 
     * 
     * @return true if at least one UpgradeOnRefresh has been added
     */
    public boolean hasUpgradeOnRefresh()
    {
        return this._has_upgradeOnRefresh;
    } //-- boolean hasUpgradeOnRefresh() 

    /**
     * Returns the value of field 'backgroundQuery'.
     *
     * @return the value of field 'BackgroundQuery'.
     */
    public boolean isBackgroundQuery()
    {
        return this._backgroundQuery;
    } //-- boolean isBackgroundQuery() 

    /**
     * Returns the value of field 'enableRefresh'. The field
     * 'enableRefresh' has the following description: This
     * attribute indicates whether Excel will allow the refresh
     * operation.
     *
     * @return the value of field 'EnableRefresh'.
     */
    public boolean isEnableRefresh()
    {
        return this._enableRefresh;
    } //-- boolean isEnableRefresh() 

    /**
     * Returns the value of field 'invalid'.
     *
     * @return the value of field 'Invalid'.
     */
    public boolean isInvalid()
    {
        return this._invalid;
    } //-- boolean isInvalid() 

    /**
     * Returns the value of field 'optimizeMemory'.
     *
     * @return the value of field 'OptimizeMemory'.
     */
    public boolean isOptimizeMemory()
    {
        return this._optimizeMemory;
    } //-- boolean isOptimizeMemory() 

    /**
     * Returns the value of field 'refreshOnLoad'. The field
     * 'refreshOnLoad' has the following description: Indicates
     * whether the pivot cache is refreshed when the workbook is
     * loaded.
     *
     * @return the value of field 'RefreshOnLoad'.
     */
    public boolean isRefreshOnLoad()
    {
        return this._refreshOnLoad;
    } //-- boolean isRefreshOnLoad() 

    /**
     * Returns the value of field 'saveData'. The field 'saveData'
     * has the following description: Indicates whether to save the
     * source data with the workbook
     *
     * @return the value of field 'SaveData'.
     */
    public boolean isSaveData()
    {
        return this._saveData;
    } //-- boolean isSaveData() 

    /**
     * Returns the value of field 'supportAdvancedDrill'.
     *
     * @return the value of field 'SupportAdvancedDrill'.
     */
    public boolean isSupportAdvancedDrill()
    {
        return this._supportAdvancedDrill;
    } //-- boolean isSupportAdvancedDrill() 

    /**
     * Returns the value of field 'supportSubquery'.
     *
     * @return the value of field 'SupportSubquery'.
     */
    public boolean isSupportSubquery()
    {
        return this._supportSubquery;
    } //-- boolean isSupportSubquery() 

    /**
     * Returns the value of field 'tupleCacheAttribute'.
     *
     * @return the value of field 'TupleCacheAttribute'.
     */
    public boolean isTupleCacheAttribute()
    {
        return this._tupleCacheAttribute;
    } //-- boolean isTupleCacheAttribute() 

    /**
     * Returns the value of field 'upgradeOnRefresh'. The field
     * 'upgradeOnRefresh' has the following description: Upgrade
     * this older pivot cache
     *
     * @return the value of field 'UpgradeOnRefresh'.
     */
    public boolean isUpgradeOnRefresh()
    {
        return this._upgradeOnRefresh;
    } //-- boolean isUpgradeOnRefresh() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // validate signals failure only by throwing, so this turns a ValidationException into
        // false. Other exceptions still propagate to the caller.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'backgroundQuery'.
     *
     * @param backgroundQuery the value of field 'backgroundQuery'.
     */
    public void setBackgroundQuery(boolean backgroundQuery)
    {
        this._backgroundQuery = backgroundQuery;
        // Setting the flag is what marks the attribute as present; any setter that skipped it
        // would leave the value reported as unset.
        this._has_backgroundQuery = true;
    } //-- void setBackgroundQuery(boolean) 

    /**
     * Sets the value of field 'cacheFields'. The field
     * 'cacheFields' has the following description: list of cache
     * fields
     *
     * @param cacheFields the value of field 'cacheFields'.
     */
    public void setCacheFields(CacheFields cacheFields)
    {
        // Element setters accept null and keep no presence flag; passing null makes the element
        // absent.
        this._cacheFields = cacheFields;
    } //-- void setCacheFields(CacheFields) 

    /**
     * Sets the value of field 'cacheHierarchies'. The field
     * 'cacheHierarchies' has the following description: list of
     * cache hierarchies, OLAP only
     *
     * @param cacheHierarchies the value of field 'cacheHierarchies'
     */
    public void setCacheHierarchies(CacheHierarchies cacheHierarchies)
    {
        this._cacheHierarchies = cacheHierarchies;
    } //-- void setCacheHierarchies(CacheHierarchies) 

    /**
     * Sets the value of field 'cacheSource'.
     *
     * @param cacheSource the value of field 'cacheSource'.
     */
    public void setCacheSource(CacheSource cacheSource)
    {
        this._cacheSource = cacheSource;
    } //-- void setCacheSource(CacheSource) 

    /**
     * Sets the value of field 'calculatedItems'. The field
     * 'calculatedItems' has the following description: Calculated
     * items which have been defined in this cache
     *
     * @param calculatedItems the value of field 'calculatedItems'.
     */
    public void setCalculatedItems(CalculatedItems calculatedItems)
    {
        this._calculatedItems = calculatedItems;
    } //-- void setCalculatedItems(CalculatedItems) 

    /**
     * Sets the value of field 'calculatedMembers'. The field
     * 'calculatedMembers' has the following description:
     * Calculated members which have been defined in this cache
     *
     * @param calculatedMembers the value of field
     * 'calculatedMembers'.
     */
    public void setCalculatedMembers(CalculatedMembers calculatedMembers)
    {
        this._calculatedMembers = calculatedMembers;
    } //-- void setCalculatedMembers(CalculatedMembers) 

    /**
     * Sets the value of field 'createdVersion'.
     *
     * @param createdVersion the value of field 'createdVersion'.
     */
    public void setCreatedVersion(short createdVersion)
    {
        this._createdVersion = createdVersion;
        this._has_createdVersion = true;
    } //-- void setCreatedVersion(short) 

    /**
     * Sets the value of field 'dimensions'. The field 'dimensions'
     * has the following description: Dimensions which have been
     * included in this cache
     *
     * @param dimensions the value of field 'dimensions'.
     */
    public void setDimensions(Dimensions dimensions)
    {
        this._dimensions = dimensions;
    } //-- void setDimensions(Dimensions) 

    /**
     * Sets the value of field 'enableRefresh'. The field
     * 'enableRefresh' has the following description: This
     * attribute indicates whether Excel will allow the refresh
     * operation.
     *
     * @param enableRefresh the value of field 'enableRefresh'.
     */
    public void setEnableRefresh(boolean enableRefresh)
    {
        this._enableRefresh = enableRefresh;
        this._has_enableRefresh = true;
    } //-- void setEnableRefresh(boolean) 

    /**
     * Sets the value of field 'extLst'.
     *
     * @param extLst the value of field 'extLst'.
     */
    public void setExtLst(ExtLst extLst)
    {
        this._extLst = extLst;
    } //-- void setExtLst(ExtLst) 

    /**
     * Sets the value of field 'id'. The field 'id' has the
     * following description: Relationship Id for the pivot cache
     * records
     *
     * @param id the value of field 'id'.
     */
    public void setId(java.lang.String id)
    {
        // Unlike the primitive attributes, the String attributes have no flag; null means the
        // attribute is absent.
        this._id = id;
    } //-- void setId(java.lang.String) 

    /**
     * Sets the value of field 'invalid'.
     *
     * @param invalid the value of field 'invalid'.
     */
    public void setInvalid(boolean invalid)
    {
        this._invalid = invalid;
        this._has_invalid = true;
    } //-- void setInvalid(boolean) 

    /**
     * Sets the value of field 'kpis'. The field 'kpis' has the
     * following description: OLAP only
     *
     * @param kpis the value of field 'kpis'.
     */
    public void setKpis(Kpis kpis)
    {
        this._kpis = kpis;
    } //-- void setKpis(Kpis) 

    /**
     * Sets the value of field 'maps'.
     *
     * @param maps the value of field 'maps'.
     */
    public void setMaps(Maps maps)
    {
        this._maps = maps;
    } //-- void setMaps(Maps) 

    /**
     * Sets the value of field 'measureGroups'. The field
     * 'measureGroups' has the following description: Measure
     * groups which have been included in this cache
     *
     * @param measureGroups the value of field 'measureGroups'.
     */
    public void setMeasureGroups(MeasureGroups measureGroups)
    {
        this._measureGroups = measureGroups;
    } //-- void setMeasureGroups(MeasureGroups) 

    /**
     * Sets the value of field 'minRefreshableVersion'.
     *
     * @param minRefreshableVersion the value of field
     * 'minRefreshableVersion'.
     */
    public void setMinRefreshableVersion(short minRefreshableVersion)
    {
        this._minRefreshableVersion = minRefreshableVersion;
        this._has_minRefreshableVersion = true;
    } //-- void setMinRefreshableVersion(short) 

    /**
     * Sets the value of field 'missingItemsLimit'.
     *
     * @param missingItemsLimit the value of field
     * 'missingItemsLimit'.
     */
    public void setMissingItemsLimit(long missingItemsLimit)
    {
        this._missingItemsLimit = missingItemsLimit;
        this._has_missingItemsLimit = true;
    } //-- void setMissingItemsLimit(long) 

    /**
     * Sets the value of field 'optimizeMemory'.
     *
     * @param optimizeMemory the value of field 'optimizeMemory'.
     */
    public void setOptimizeMemory(boolean optimizeMemory)
    {
        this._optimizeMemory = optimizeMemory;
        this._has_optimizeMemory = true;
    } //-- void setOptimizeMemory(boolean) 

    /**
     * Sets the value of field 'recordCount'. The field
     * 'recordCount' has the following description: Count of pivot
     * cache records
     *
     * @param recordCount the value of field 'recordCount'.
     */
    public void setRecordCount(long recordCount)
    {
        this._recordCount = recordCount;
        this._has_recordCount = true;
    } //-- void setRecordCount(long) 

    /**
     * Sets the value of field 'refreshOnLoad'. The field
     * 'refreshOnLoad' has the following description: Indicates
     * whether the pivot cache is refreshed when the workbook is
     * loaded.
     *
     * @param refreshOnLoad the value of field 'refreshOnLoad'.
     */
    public void setRefreshOnLoad(boolean refreshOnLoad)
    {
        this._refreshOnLoad = refreshOnLoad;
        this._has_refreshOnLoad = true;
    } //-- void setRefreshOnLoad(boolean) 

    /**
     * Sets the value of field 'refreshedBy'. The field 'refreshedBy'
     * has the following description: Last user who refreshed the
     * pivot cache
     *
     * @param refreshedBy the value of field 'refreshedBy'.
     */
    public void setRefreshedBy(java.lang.String refreshedBy)
    {
        this._refreshedBy = refreshedBy;
    } //-- void setRefreshedBy(java.lang.String) 

    /**
     * Sets the value of field 'refreshedDate'. The field
     * 'refreshedDate' has the following description: Last date the
     * pivot table cache was refreshed
     *
     * @param refreshedDate the value of field 'refreshedDate'.
     */
    public void setRefreshedDate(double refreshedDate)
    {
        // Any double is stored as given, and the presence flag is set even for 0.0.
        this._refreshedDate = refreshedDate;
        this._has_refreshedDate = true;
    } //-- void setRefreshedDate(double) 

    /**
     * Sets the value of field 'refreshedVersion'.
     *
     * @param refreshedVersion the value of field 'refreshedVersion'
     */
    public void setRefreshedVersion(short refreshedVersion)
    {
        this._refreshedVersion = refreshedVersion;
        this._has_refreshedVersion = true;
    } //-- void setRefreshedVersion(short) 

    /**
     * Sets the value of field 'saveData'. The field 'saveData' has
     * the following description: Indicates whether to save the
     * source data with the workbook
     *
     * @param saveData the value of field 'saveData'.
     */
    public void setSaveData(boolean saveData)
    {
        this._saveData = saveData;
        this._has_saveData = true;
    } //-- void setSaveData(boolean) 

    /**
     * Sets the value of field 'supportAdvancedDrill'.
     *
     * @param supportAdvancedDrill the value of field
     * 'supportAdvancedDrill'.
     */
    public void setSupportAdvancedDrill(boolean supportAdvancedDrill)
    {
        this._supportAdvancedDrill = supportAdvancedDrill;
        this._has_supportAdvancedDrill = true;
    } //-- void setSupportAdvancedDrill(boolean) 

    /**
     * Sets the value of field 'supportSubquery'.
     *
     * @param supportSubquery the value of field 'supportSubquery'.
     */
    public void setSupportSubquery(boolean supportSubquery)
    {
        this._supportSubquery = supportSubquery;
        this._has_supportSubquery = true;
    } //-- void setSupportSubquery(boolean) 

    /**
     * Sets the value of field 'tupleCache'. The field 'tupleCache'
     * has the following description: optimized cache
     *
     * @param tupleCache the value of field 'tupleCache'.
     */
    public void setTupleCache(TupleCache tupleCache)
    {
        this._tupleCache = tupleCache;
    } //-- void setTupleCache(TupleCache) 

    /**
     * Sets the value of field 'tupleCacheAttribute'.
     *
     * @param tupleCacheAttribute the value of field
     * 'tupleCacheAttribute'.
     */
    public void setTupleCacheAttribute(boolean tupleCacheAttribute)
    {
        this._tupleCacheAttribute = tupleCacheAttribute;
        this._has_tupleCacheAttribute = true;
    } //-- void setTupleCacheAttribute(boolean) 

    /**
     * Sets the value of field 'upgradeOnRefresh'. The field
     * 'upgradeOnRefresh' has the following description: Upgrade
     * this older pivot cache
     *
     * @param upgradeOnRefresh the value of field 'upgradeOnRefresh'
     */
    public void setUpgradeOnRefresh(boolean upgradeOnRefresh)
    {
        this._upgradeOnRefresh = upgradeOnRefresh;
        this._has_upgradeOnRefresh = true;
    } //-- void setUpgradeOnRefresh(boolean) 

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
        // A new Validator is created on every call, so no validation state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
