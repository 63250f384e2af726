package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_CacheField.
 */
public abstract class CT_CacheField implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _caption
     */
    private java.lang.String _caption;

    /**
     * Field _propertyName
     */
    private java.lang.String _propertyName;

    /**
     * Field _serverField
     */
    private boolean _serverField = false;

    /**
     * keeps track of state for field: _serverField
     */
    private boolean _has_serverField;

    /**
     * Field _uniqueList
     */
    private boolean _uniqueList = true;

    /**
     * keeps track of state for field: _uniqueList
     */
    private boolean _has_uniqueList;

    /**
     * Field _numFmtId
     */
    private long _numFmtId;

    /**
     * keeps track of state for field: _numFmtId
     */
    private boolean _has_numFmtId;

    /**
     * Field _formula
     */
    private java.lang.String _formula;

    /**
     * Field _sqlType
     */
    private int _sqlType = 0;

    /**
     * keeps track of state for field: _sqlType
     */
    private boolean _has_sqlType;

    /**
     * Field _hierarchy
     */
    private int _hierarchy = 0;

    /**
     * keeps track of state for field: _hierarchy
     */
    private boolean _has_hierarchy;

    /**
     * Field _level
     */
    private long _level = 0;

    /**
     * keeps track of state for field: _level
     */
    private boolean _has_level;

    /**
     * Field _databaseField
     */
    private boolean _databaseField = true;

    /**
     * keeps track of state for field: _databaseField
     */
    private boolean _has_databaseField;

    /**
     * Field _mappingCount
     */
    private long _mappingCount;

    /**
     * keeps track of state for field: _mappingCount
     */
    private boolean _has_mappingCount;

    /**
     * Field _memberPropertyField
     */
    private boolean _memberPropertyField = false;

    /**
     * keeps track of state for field: _memberPropertyField
     */
    private boolean _has_memberPropertyField;

    /**
     * Field _sharedItems
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.SharedItems _sharedItems;

    /**
     * Field _fieldGroup
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.FieldGroup _fieldGroup;

    /**
     * Field _mpMapList
     */
    private java.util.List _mpMapList;

    /**
     * Field _extLst
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst _extLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CacheField() {
        // Only level is marked present at construction; the other flagged fields start unset
        // although some have non-zero defaults.
        super();
        // Passing 0L through the setter sets _has_level, so hasLevel() is true on a new object.
        setLevel(0L);
        // The mpMap list starts empty rather than null, so every list accessor works on a fresh
        // object.
        this._mpMapList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vMpMap
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMpMap(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap vMpMap)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check; entries are stored exactly as given.
        this._mpMapList.add(vMpMap);
    } //-- void addMpMap(org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap) 

    /**
     * 
     * 
     * @param index
     * @param vMpMap
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMpMap(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap vMpMap)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal size to append; other indexes outside 0..size throw.
        this._mpMapList.add(index, vMpMap);
    } //-- void addMpMap(int, org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap) 

    public void deleteDatabaseField(
    ) {
        // Clearing the flag leaves the stored value; getDatabaseField still returns true unless it
        // was set otherwise.
        this._has_databaseField= false;
    } //-- void deleteDatabaseField() 

    public void deleteHierarchy(
    ) {
        this._has_hierarchy= false;
    } //-- void deleteHierarchy() 

    public void deleteLevel(
    ) {
        this._has_level= false;
    } //-- void deleteLevel() 

    public void deleteMappingCount(
    ) {
        this._has_mappingCount= false;
    } //-- void deleteMappingCount() 

    public void deleteMemberPropertyField(
    ) {
        this._has_memberPropertyField= false;
    } //-- void deleteMemberPropertyField() 

    public void deleteNumFmtId(
    ) {
        this._has_numFmtId= false;
    } //-- void deleteNumFmtId() 

    public void deleteServerField(
    ) {
        this._has_serverField= false;
    } //-- void deleteServerField() 

    public void deleteSqlType(
    ) {
        this._has_sqlType= false;
    } //-- void deleteSqlType() 

    public void deleteUniqueList(
    ) {
        // Clearing the flag leaves the stored value; getUniqueList still returns true by default.
        this._has_uniqueList= false;
    } //-- void deleteUniqueList() 

    /**
     * Method enumerateMpMap.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap
     * elements
     */
    public java.util.Enumeration enumerateMpMap(
    ) {
        // The Enumeration is a live view, so changing the list while enumerating is not supported.
        return java.util.Collections.enumeration(this._mpMapList);
    } //-- java.util.Enumeration enumerateMpMap() 

    /**
     * Returns the value of field 'caption'.
     * 
     * @return the value of field 'Caption'.
     */
    public java.lang.String getCaption(
    ) {
        // String and object fields have no presence flag; null means unset.
        return this._caption;
    } //-- java.lang.String getCaption() 

    /**
     * Returns the value of field 'databaseField'.
     * 
     * @return the value of field 'DatabaseField'.
     */
    public boolean getDatabaseField(
    ) {
        // Returns the initial true even when hasDatabaseField is false.
        return this._databaseField;
    } //-- boolean getDatabaseField() 

    /**
     * Returns the value of field 'extLst'.
     * 
     * @return the value of field 'ExtLst'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst getExtLst(
    ) {
        return this._extLst;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst getExtLst() 

    /**
     * Returns the value of field 'fieldGroup'.
     * 
     * @return the value of field 'FieldGroup'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.FieldGroup getFieldGroup(
    ) {
        return this._fieldGroup;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.FieldGroup getFieldGroup() 

    /**
     * Returns the value of field 'formula'.
     * 
     * @return the value of field 'Formula'.
     */
    public java.lang.String getFormula(
    ) {
        return this._formula;
    } //-- java.lang.String getFormula() 

    /**
     * Returns the value of field 'hierarchy'.
     * 
     * @return the value of field 'Hierarchy'.
     */
    public int getHierarchy(
    ) {
        return this._hierarchy;
    } //-- int getHierarchy() 

    /**
     * Returns the value of field 'level'.
     * 
     * @return the value of field 'Level'.
     */
    public long getLevel(
    ) {
        return this._level;
    } //-- long getLevel() 

    /**
     * Returns the value of field 'mappingCount'.
     * 
     * @return the value of field 'MappingCount'.
     */
    public long getMappingCount(
    ) {
        return this._mappingCount;
    } //-- long getMappingCount() 

    /**
     * Returns the value of field 'memberPropertyField'.
     * 
     * @return the value of field 'MemberPropertyField'.
     */
    public boolean getMemberPropertyField(
    ) {
        return this._memberPropertyField;
    } //-- boolean getMemberPropertyField() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap getMpMap(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._mpMapList.size()) {
            // The message range is computed from size, so an empty list reports "[0..-1]".
            throw new IndexOutOfBoundsException("getMpMap: Index value '" + index + "' not in range [0.." + (this._mpMapList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap) _mpMapList.get(index);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap getMpMap(int) 

    /**
     * Method getMpMap. Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[] getMpMap(
    ) {
        // A zero-length typed array makes toArray allocate one of the right size, so the result is
        // never null.
        org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[]) this._mpMapList.toArray(array);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[] getMpMap() 

    /**
     * Method getMpMapCount.
     * 
     * @return the size of this collection
     */
    public int getMpMapCount(
    ) {
        return this._mpMapList.size();
    } //-- int getMpMapCount() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'numFmtId'.
     * 
     * @return the value of field 'NumFmtId'.
     */
    public long getNumFmtId(
    ) {
        // Returns 0 when numFmtId was never set; only hasNumFmtId distinguishes unset from zero.
        return this._numFmtId;
    } //-- long getNumFmtId() 

    /**
     * Returns the value of field 'propertyName'.
     * 
     * @return the value of field 'PropertyName'.
     */
    public java.lang.String getPropertyName(
    ) {
        return this._propertyName;
    } //-- java.lang.String getPropertyName() 

    /**
     * Returns the value of field 'serverField'.
     * 
     * @return the value of field 'ServerField'.
     */
    public boolean getServerField(
    ) {
        return this._serverField;
    } //-- boolean getServerField() 

    /**
     * Returns the value of field 'sharedItems'.
     * 
     * @return the value of field 'SharedItems'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.SharedItems getSharedItems(
    ) {
        return this._sharedItems;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.SharedItems getSharedItems() 

    /**
     * Returns the value of field 'sqlType'.
     * 
     * @return the value of field 'SqlType'.
     */
    public int getSqlType(
    ) {
        return this._sqlType;
    } //-- int getSqlType() 

    /**
     * Returns the value of field 'uniqueList'.
     * 
     * @return the value of field 'UniqueList'.
     */
    public boolean getUniqueList(
    ) {
        // Returns the initial true even when hasUniqueList is false.
        return this._uniqueList;
    } //-- boolean getUniqueList() 

    /**
     * Method hasDatabaseField.
     * 
     * @return true if the value of field 'databaseField' has been
     * set
     */
    public boolean hasDatabaseField(
    ) {
        return this._has_databaseField;
    } //-- boolean hasDatabaseField() 

    /**
     * Method hasHierarchy.
     * 
     * @return true if the value of field 'hierarchy' has been set
     */
    public boolean hasHierarchy(
    ) {
        return this._has_hierarchy;
    } //-- boolean hasHierarchy() 

    /**
     * Method hasLevel.
     * 
     * @return true if the value of field 'level' has been set
     */
    public boolean hasLevel(
    ) {
        return this._has_level;
    } //-- boolean hasLevel() 

    /**
     * Method hasMappingCount.
     * 
     * @return true if the value of field 'mappingCount' has been
     * set
     */
    public boolean hasMappingCount(
    ) {
        return this._has_mappingCount;
    } //-- boolean hasMappingCount() 

    /**
     * Method hasMemberPropertyField.
     * 
     * @return true if the value of field 'memberPropertyField' has
     * been set
     */
    public boolean hasMemberPropertyField(
    ) {
        return this._has_memberPropertyField;
    } //-- boolean hasMemberPropertyField() 

    /**
     * Method hasNumFmtId.
     * 
     * @return true if the value of field 'numFmtId' has been set
     */
    public boolean hasNumFmtId(
    ) {
        return this._has_numFmtId;
    } //-- boolean hasNumFmtId() 

    /**
     * Method hasServerField.
     * 
     * @return true if the value of field 'serverField' has been set
     */
    public boolean hasServerField(
    ) {
        return this._has_serverField;
    } //-- boolean hasServerField() 

    /**
     * Method hasSqlType.
     * 
     * @return true if the value of field 'sqlType' has been set
     */
    public boolean hasSqlType(
    ) {
        return this._has_sqlType;
    } //-- boolean hasSqlType() 

    /**
     * Method hasUniqueList.
     * 
     * @return true if the value of field 'uniqueList' has been set
     */
    public boolean hasUniqueList(
    ) {
        return this._has_uniqueList;
    } //-- boolean hasUniqueList() 

    /**
     * Returns the value of field 'databaseField'.
     * 
     * @return the value of field 'DatabaseField'.
     */
    public boolean isDatabaseField(
    ) {
        return this._databaseField;
    } //-- boolean isDatabaseField() 

    /**
     * Returns the value of field 'memberPropertyField'.
     * 
     * @return the value of field 'MemberPropertyField'.
     */
    public boolean isMemberPropertyField(
    ) {
        return this._memberPropertyField;
    } //-- boolean isMemberPropertyField() 

    /**
     * Returns the value of field 'serverField'.
     * 
     * @return the value of field 'ServerField'.
     */
    public boolean isServerField(
    ) {
        return this._serverField;
    } //-- boolean isServerField() 

    /**
     * Returns the value of field 'uniqueList'.
     * 
     * @return the value of field 'UniqueList'.
     */
    public boolean isUniqueList(
    ) {
        return this._uniqueList;
    } //-- boolean isUniqueList() 

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException becomes false and its detail is dropped; call validate for
            // the reason.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateMpMap.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap
     * elements
     */
    public java.util.Iterator iterateMpMap(
    ) {
        // The iterator is backed by the list; outside modification during iteration fails it.
        return this._mpMapList.iterator();
    } //-- java.util.Iterator iterateMpMap() 

    public void removeAllMpMap(
    ) {
        this._mpMapList.clear();
    } //-- void removeAllMpMap() 

    /**
     * Method removeMpMap.
     * 
     * @param vMpMap
     * @return true if the object was removed from the collection.
     */
    public boolean removeMpMap(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap vMpMap) {
        // Removes only the first element equal to the argument.
        boolean removed = _mpMapList.remove(vMpMap);
        return removed;
    } //-- boolean removeMpMap(org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap) 

    /**
     * Method removeMpMapAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap removeMpMapAt(
            final int index) {
        // No explicit bounds check here; the List throws for a bad index.
        java.lang.Object obj = this._mpMapList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap) obj;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap removeMpMapAt(int) 

    /**
     * Sets the value of field 'caption'.
     * 
     * @param caption the value of field 'caption'.
     */
    public void setCaption(
            final java.lang.String caption) {
        // No presence flag; passing null is how this field is cleared.
        this._caption = caption;
    } //-- void setCaption(java.lang.String) 

    /**
     * Sets the value of field 'databaseField'.
     * 
     * @param databaseField the value of field 'databaseField'.
     */
    public void setDatabaseField(
            final boolean databaseField) {
        this._databaseField = databaseField;
        // The flag is set even when the value equals the default true.
        this._has_databaseField = true;
    } //-- void setDatabaseField(boolean) 

    /**
     * Sets the value of field 'extLst'.
     * 
     * @param extLst the value of field 'extLst'.
     */
    public void setExtLst(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst extLst) {
        this._extLst = extLst;
    } //-- void setExtLst(org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst) 

    /**
     * Sets the value of field 'fieldGroup'.
     * 
     * @param fieldGroup the value of field 'fieldGroup'.
     */
    public void setFieldGroup(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FieldGroup fieldGroup) {
        this._fieldGroup = fieldGroup;
    } //-- void setFieldGroup(org.openxmlformats.schemas.spreadsheetml._2006.main.FieldGroup) 

    /**
     * Sets the value of field 'formula'.
     * 
     * @param formula the value of field 'formula'.
     */
    public void setFormula(
            final java.lang.String formula) {
        this._formula = formula;
    } //-- void setFormula(java.lang.String) 

    /**
     * Sets the value of field 'hierarchy'.
     * 
     * @param hierarchy the value of field 'hierarchy'.
     */
    public void setHierarchy(
            final int hierarchy) {
        this._hierarchy = hierarchy;
        this._has_hierarchy = true;
    } //-- void setHierarchy(int) 

    /**
     * Sets the value of field 'level'.
     * 
     * @param level the value of field 'level'.
     */
    public void setLevel(
            final long level) {
        this._level = level;
        this._has_level = true;
    } //-- void setLevel(long) 

    /**
     * Sets the value of field 'mappingCount'.
     * 
     * @param mappingCount the value of field 'mappingCount'.
     */
    public void setMappingCount(
            final long mappingCount) {
        this._mappingCount = mappingCount;
        this._has_mappingCount = true;
    } //-- void setMappingCount(long) 

    /**
     * Sets the value of field 'memberPropertyField'.
     * 
     * @param memberPropertyField the value of field
     * 'memberPropertyField'.
     */
    public void setMemberPropertyField(
            final boolean memberPropertyField) {
        this._memberPropertyField = memberPropertyField;
        this._has_memberPropertyField = true;
    } //-- void setMemberPropertyField(boolean) 

    /**
     * 
     * 
     * @param index
     * @param vMpMap
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setMpMap(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap vMpMap)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._mpMapList.size()) {
            throw new IndexOutOfBoundsException("setMpMap: Index value '" + index + "' not in range [0.." + (this._mpMapList.size() - 1) + "]");
        }

        this._mpMapList.set(index, vMpMap);
    } //-- void setMpMap(int, org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap) 

    /**
     * 
     * 
     * @param vMpMapArray
     */
    public void setMpMap(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[] vMpMapArray) {
        //-- copy array
        _mpMapList.clear();

        // The list is cleared first, so a null array leaves it empty; null entries are copied
        // through.
        for (int i = 0; i < vMpMapArray.length; i++) {
                this._mpMapList.add(vMpMapArray[i]);
        }
    } //-- void setMpMap(org.openxmlformats.schemas.spreadsheetml._2006.main.MpMap[]) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'numFmtId'.
     * 
     * @param numFmtId the value of field 'numFmtId'.
     */
    public void setNumFmtId(
            final long numFmtId) {
        this._numFmtId = numFmtId;
        this._has_numFmtId = true;
    } //-- void setNumFmtId(long) 

    /**
     * Sets the value of field 'propertyName'.
     * 
     * @param propertyName the value of field 'propertyName'.
     */
    public void setPropertyName(
            final java.lang.String propertyName) {
        this._propertyName = propertyName;
    } //-- void setPropertyName(java.lang.String) 

    /**
     * Sets the value of field 'serverField'.
     * 
     * @param serverField the value of field 'serverField'.
     */
    public void setServerField(
            final boolean serverField) {
        this._serverField = serverField;
        this._has_serverField = true;
    } //-- void setServerField(boolean) 

    /**
     * Sets the value of field 'sharedItems'.
     * 
     * @param sharedItems the value of field 'sharedItems'.
     */
    public void setSharedItems(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.SharedItems sharedItems) {
        this._sharedItems = sharedItems;
    } //-- void setSharedItems(org.openxmlformats.schemas.spreadsheetml._2006.main.SharedItems) 

    /**
     * Sets the value of field 'sqlType'.
     * 
     * @param sqlType the value of field 'sqlType'.
     */
    public void setSqlType(
            final int sqlType) {
        this._sqlType = sqlType;
        this._has_sqlType = true;
    } //-- void setSqlType(int) 

    /**
     * Sets the value of field 'uniqueList'.
     * 
     * @param uniqueList the value of field 'uniqueList'.
     */
    public void setUniqueList(
            final boolean uniqueList) {
        this._uniqueList = uniqueList;
        // The flag is set even when the value equals the default true.
        this._has_uniqueList = true;
    } //-- void setUniqueList(boolean) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation is delegated to Castor, which checks this object against its schema
        // descriptors.
        validator.validate(this);
    } //-- void validate() 

}
