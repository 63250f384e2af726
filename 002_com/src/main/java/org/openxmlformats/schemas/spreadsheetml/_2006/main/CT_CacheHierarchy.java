/*
 * Holds the attributes and child elements of one cache hierarchy as plain fields, with accessors
 * and a check through Castor's validator. Each primitive attribute is paired with a _has_ flag.
 * Its setter stores the value and raises the flag, its delete method lowers only the flag, and its
 * has method reports the flag, so presence and value are tracked apart. String and child-element
 * fields carry no flag, so null is the only sign that they are absent. validate and isValid read
 * whatever state the setters have left, and no call order is required.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Declared abstract, so instances come only from subclasses. Before any setter runs, every _has_
 * flag is false, and fields without an initializer hold Java's default of zero, false or null.
 */
public abstract class CT_CacheHierarchy implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Unique Name
     */
    private java.lang.String _uniqueName;

    /**
     * Caption
     */
    private java.lang.String _caption;

    /**
     * Measure
     */
    private boolean _measure = false;

    /**
     * keeps track of state for field: _measure
     */
    private boolean _has_measure;

    /**
     * Set
     */
    private boolean _set = false;

    /**
     * keeps track of state for field: _set
     */
    private boolean _has_set;

    /**
     * Parent Set
     */
    private long _parentSet;

    /**
     * keeps track of state for field: _parentSet
     */
    private boolean _has_parentSet;

    /**
     * Icon Set
     */
    private int _iconSet = 0;

    /**
     * keeps track of state for field: _iconSet
     */
    private boolean _has_iconSet;

    /**
     * Attribute
     */
    private boolean _attribute = false;

    /**
     * keeps track of state for field: _attribute
     */
    private boolean _has_attribute;

    /**
     * Date/time Dimension
     */
    private boolean _time = false;

    /**
     * keeps track of state for field: _time
     */
    private boolean _has_time;

    /**
     * Key Attribute
     */
    private boolean _keyAttribute = false;

    /**
     * keeps track of state for field: _keyAttribute
     */
    private boolean _has_keyAttribute;

    /**
     * Default Member Unique Name
     */
    private java.lang.String _defaultMemberUniqueName;

    /**
     * All Unique Name
     */
    private java.lang.String _allUniqueName;

    /**
     * All Caption
     */
    private java.lang.String _allCaption;

    /**
     * Dimension Unique Name
     */
    private java.lang.String _dimensionUniqueName;

    /**
     * Display Folder
     */
    private java.lang.String _displayFolder;

    /**
     * Measure Group
     */
    private java.lang.String _measureGroup;

    /**
     * Measures
     */
    private boolean _measures = false;

    /**
     * keeps track of state for field: _measures
     */
    private boolean _has_measures;

    /**
     * Count
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Single Field
     */
    private boolean _oneField = false;

    /**
     * keeps track of state for field: _oneField
     */
    private boolean _has_oneField;

    /**
     * Type of Member Values
     */
    private int _memberValueDatatype;

    /**
     * keeps track of state for field: _memberValueDatatype
     */
    private boolean _has_memberValueDatatype;

    /**
     * Unbalanced Hierarchy
     */
    private boolean _unbalanced;

    /**
     * keeps track of state for field: _unbalanced
     */
    private boolean _has_unbalanced;

    /**
     * Unbalanced Group
     */
    private boolean _unbalancedGroup;

    /**
     * keeps track of state for field: _unbalancedGroup
     */
    private boolean _has_unbalancedGroup;

    /**
     * Hidden
     */
    private boolean _hidden = false;

    /**
     * keeps track of state for field: _hidden
     */
    private boolean _has_hidden;

    /**
     * Fields Usage
     */
    private FieldsUsage _fieldsUsage;

    /**
     * Group Levels
     */
    private GroupLevels _groupLevels;

    /**
     * Extension List
     */
    private ExtLst _extLst;


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteAttribute()
    {
        // Clears only the presence flag, and _attribute keeps its last value. For example,
        // setAttribute(true) then deleteAttribute() leaves hasAttribute() false but getAttribute()
        // still true.
        this._has_attribute= false;
    }

    public void deleteCount()
    {
        // Same pattern as the other delete methods: setCount(5) followed by deleteCount() gives
        // hasCount() false while getCount() still returns 5.
        this._has_count= false;
    }

    public void deleteHidden()
    {
        this._has_hidden= false;
    }

    public void deleteIconSet()
    {
        // After this call getIconSet keeps returning the stored value, which is 0 from the
        // initializer if setIconSet never ran.
        this._has_iconSet= false;
    }

    public void deleteKeyAttribute()
    {
        this._has_keyAttribute= false;
    }

    public void deleteMeasure()
    {
        this._has_measure= false;
    }

    public void deleteMeasures()
    {
        this._has_measures= false;
    }

    public void deleteMemberValueDatatype()
    {
        // Only the flag drops, and the stored datatype number stays in the field.
        this._has_memberValueDatatype= false;
    }

    public void deleteOneField()
    {
        this._has_oneField= false;
    }

    public void deleteParentSet()
    {
        // The stored parent set number is kept, so getParentSet is unaffected.
        this._has_parentSet= false;
    }

    public void deleteSet()
    {
        this._has_set= false;
    }

    public void deleteTime()
    {
        this._has_time= false;
    }

    public void deleteUnbalanced()
    {
        this._has_unbalanced= false;
    }

    public void deleteUnbalancedGroup()
    {
        this._has_unbalancedGroup= false;
    }

    /**
     * Returns null when no value was set. String fields have no has method, so null is the only
     * way to tell that the value is absent.
     */
    public java.lang.String getAllCaption()
    {
        return this._allCaption;
    }

    public java.lang.String getAllUniqueName()
    {
        return this._allUniqueName;
    }

    /**
     * Returns the field even when hasAttribute() is false, so a caller that must tell an unset
     * attribute from an explicit false has to check hasAttribute() first.
     */
    public boolean getAttribute()
    {
        return this._attribute;
    }

    public java.lang.String getCaption()
    {
        return this._caption;
    }

    /**
     * Without a prior setCount the field holds Java's default 0, which only hasCount()
     * distinguishes from an explicit 0.
     */
    public long getCount()
    {
        return this._count;
    }

    public java.lang.String getDefaultMemberUniqueName()
    {
        return this._defaultMemberUniqueName;
    }

    public java.lang.String getDimensionUniqueName()
    {
        return this._dimensionUniqueName;
    }

    public java.lang.String getDisplayFolder()
    {
        return this._displayFolder;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it change this
     * object's content; the same holds for getFieldsUsage and getGroupLevels.
     */
    public ExtLst getExtLst()
    {
        return this._extLst;
    }

    public FieldsUsage getFieldsUsage()
    {
        return this._fieldsUsage;
    }

    public GroupLevels getGroupLevels()
    {
        return this._groupLevels;
    }

    public boolean getHidden()
    {
        return this._hidden;
    }

    public int getIconSet()
    {
        return this._iconSet;
    }

    public boolean getKeyAttribute()
    {
        return this._keyAttribute;
    }

    public boolean getMeasure()
    {
        return this._measure;
    }

    public java.lang.String getMeasureGroup()
    {
        return this._measureGroup;
    }

    public boolean getMeasures()
    {
        return this._measures;
    }

    /**
     * The field has no initializer, so this returns 0 until setMemberValueDatatype runs.
     */
    public int getMemberValueDatatype()
    {
        return this._memberValueDatatype;
    }

    public boolean getOneField()
    {
        return this._oneField;
    }

    public long getParentSet()
    {
        return this._parentSet;
    }

    public boolean getSet()
    {
        return this._set;
    }

    public boolean getTime()
    {
        return this._time;
    }

    /**
     * _unbalanced and _unbalancedGroup have no initializer and read false until their setters run.
     */
    public boolean getUnbalanced()
    {
        return this._unbalanced;
    }

    public boolean getUnbalancedGroup()
    {
        return this._unbalancedGroup;
    }

    public java.lang.String getUniqueName()
    {
        return this._uniqueName;
    }

    /**
     * True only from a setAttribute call until the next deleteAttribute; a new object reports
     * false.
     */
    public boolean hasAttribute()
    {
        return this._has_attribute;
    }

    public boolean hasCount()
    {
        return this._has_count;
    }

    public boolean hasHidden()
    {
        return this._has_hidden;
    }

    public boolean hasIconSet()
    {
        return this._has_iconSet;
    }

    public boolean hasKeyAttribute()
    {
        return this._has_keyAttribute;
    }

    public boolean hasMeasure()
    {
        return this._has_measure;
    }

    public boolean hasMeasures()
    {
        return this._has_measures;
    }

    public boolean hasMemberValueDatatype()
    {
        return this._has_memberValueDatatype;
    }

    public boolean hasOneField()
    {
        return this._has_oneField;
    }

    public boolean hasParentSet()
    {
        return this._has_parentSet;
    }

    public boolean hasSet()
    {
        return this._has_set;
    }

    public boolean hasTime()
    {
        return this._has_time;
    }

    public boolean hasUnbalanced()
    {
        return this._has_unbalanced;
    }

    public boolean hasUnbalancedGroup()
    {
        return this._has_unbalancedGroup;
    }

    /**
     * Reads the same field as getAttribute. Each of the ten boolean attributes has both an is and
     * a get accessor returning one field, so the two never differ.
     */
    public boolean isAttribute()
    {
        return this._attribute;
    }

    public boolean isHidden()
    {
        return this._hidden;
    }

    public boolean isKeyAttribute()
    {
        return this._keyAttribute;
    }

    public boolean isMeasure()
    {
        return this._measure;
    }

    public boolean isMeasures()
    {
        return this._measures;
    }

    public boolean isOneField()
    {
        return this._oneField;
    }

    public boolean isSet()
    {
        return this._set;
    }

    public boolean isTime()
    {
        return this._time;
    }

    public boolean isUnbalanced()
    {
        return this._unbalanced;
    }

    public boolean isUnbalancedGroup()
    {
        return this._unbalancedGroup;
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
        // Runs the full validate and turns a ValidationException into false. Any other exception
        // thrown during validation is not caught here and reaches the caller.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Accepts null, which leaves the caption absent; no flag is involved.
     */
    public void setAllCaption(
            java.lang.String allCaption) {
        this._allCaption = allCaption;
    }

    public void setAllUniqueName(
            java.lang.String allUniqueName) {
        this._allUniqueName = allUniqueName;
    }

    public void setAttribute(
            boolean attribute) {
        this._attribute = attribute;
        // Raising the flag is what makes the attribute count as present. setAttribute(false)
        // therefore still marks it present, unlike deleteAttribute.
        this._has_attribute = true;
    }

    public void setCaption(
            java.lang.String caption) {
        this._caption = caption;
    }

    public void setCount(
            long count) {
        this._count = count;
        // Any long is stored and flagged, including 0 and negative numbers, since no range is
        // checked here.
        this._has_count = true;
    }

    public void setDefaultMemberUniqueName(
            java.lang.String defaultMemberUniqueName) {
        this._defaultMemberUniqueName = defaultMemberUniqueName;
    }

    public void setDimensionUniqueName(
            java.lang.String dimensionUniqueName) {
        this._dimensionUniqueName = dimensionUniqueName;
    }

    public void setDisplayFolder(
            java.lang.String displayFolder) {
        this._displayFolder = displayFolder;
    }

    /**
     * Stores the reference as given, so later changes to the passed ExtLst show through getExtLst.
     */
    public void setExtLst(
            ExtLst extLst) {
        this._extLst = extLst;
    }

    public void setFieldsUsage(
            FieldsUsage fieldsUsage) {
        this._fieldsUsage = fieldsUsage;
    }

    public void setGroupLevels(
            GroupLevels groupLevels) {
        this._groupLevels = groupLevels;
    }

    public void setHidden(
            boolean hidden) {
        this._hidden = hidden;
        this._has_hidden = true;
    }

    public void setIconSet(
            int iconSet) {
        this._iconSet = iconSet;
        // Flags the icon set as present even when the value equals the initializer's 0.
        this._has_iconSet = true;
    }

    public void setKeyAttribute(
            boolean keyAttribute) {
        this._keyAttribute = keyAttribute;
        this._has_keyAttribute = true;
    }

    public void setMeasure(
            boolean measure) {
        this._measure = measure;
        this._has_measure = true;
    }

    public void setMeasureGroup(
            java.lang.String measureGroup) {
        this._measureGroup = measureGroup;
    }

    public void setMeasures(
            boolean measures) {
        this._measures = measures;
        this._has_measures = true;
    }

    public void setMemberValueDatatype(
            int memberValueDatatype) {
        this._memberValueDatatype = memberValueDatatype;
        this._has_memberValueDatatype = true;
    }

    public void setOneField(
            boolean oneField) {
        this._oneField = oneField;
        this._has_oneField = true;
    }

    public void setParentSet(
            long parentSet) {
        this._parentSet = parentSet;
        this._has_parentSet = true;
    }

    public void setSet(
            boolean set) {
        this._set = set;
        this._has_set = true;
    }

    public void setTime(
            boolean time) {
        this._time = time;
        this._has_time = true;
    }

    public void setUnbalanced(
            boolean unbalanced) {
        this._unbalanced = unbalanced;
        this._has_unbalanced = true;
    }

    public void setUnbalancedGroup(
            boolean unbalancedGroup) {
        this._unbalancedGroup = unbalancedGroup;
        this._has_unbalancedGroup = true;
    }

    public void setUniqueName(
            java.lang.String uniqueName) {
        this._uniqueName = uniqueName;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call, so no validator state is shared between calls or
        // objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when Castor rejects the current state, and returns normally
        // otherwise.
        validator.validate(this);
    } //-- void validate() 

}
