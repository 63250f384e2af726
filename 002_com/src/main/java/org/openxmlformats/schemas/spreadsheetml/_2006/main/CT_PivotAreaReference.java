package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Holds the attributes of one pivot area reference, each paired with a presence flag, plus an
 * ordered list of index entries and an optional extension list.
 */
public abstract class CT_PivotAreaReference implements java.io.Serializable
{
    /**
     * Read getField together with hasField, since a field that was never set still reads as 0.
     */
    private long _field;

    private boolean _has_field;

    private long _count;

    private boolean _has_count;

    /**
     * Defaults to true, unlike the other flags, so getSelected returns true even while hasSelected
     * is false.
     */
    private boolean _selected = true;

    private boolean _has_selected;

    /**
     * The initial value is what the getters return until a setter runs; the presence flag stays
     * false until then.
     */
    private boolean _byPosition = false;

    private boolean _has_byPosition;

    private boolean _relative = false;

    private boolean _has_relative;

    /**
     * The subtotal flags all start false, and each one's presence is tracked on its own by the
     * paired _has_ field.
     */
    private boolean _defaultSubtotal = false;

    private boolean _has_defaultSubtotal;

    private boolean _sumSubtotal = false;

    private boolean _has_sumSubtotal;

    private boolean _countASubtotal = false;

    private boolean _has_countASubtotal;

    private boolean _avgSubtotal = false;

    private boolean _has_avgSubtotal;

    private boolean _maxSubtotal = false;

    private boolean _has_maxSubtotal;

    private boolean _minSubtotal = false;

    private boolean _has_minSubtotal;

    private boolean _productSubtotal = false;

    private boolean _has_productSubtotal;

    private boolean _countSubtotal = false;

    private boolean _has_countSubtotal;

    private boolean _stdDevSubtotal = false;

    private boolean _has_stdDevSubtotal;

    private boolean _stdDevPSubtotal = false;

    private boolean _has_stdDevPSubtotal;

    private boolean _varSubtotal = false;

    private boolean _has_varSubtotal;

    private boolean _varPSubtotal = false;

    private boolean _has_varPSubtotal;

    /**
     * A raw list that all the index accessors share; elements are cast to
     * CT_PivotAreaReferenceIndex on read, so only that type should be added.
     */
    private java.util.List _CT_PivotAreaReferenceIndexList;

    /**
     * May be null; no setter or getter here checks it.
     */
    private CT_PivotAreaReferenceExtLst _CT_PivotAreaReferenceExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotAreaReference() 
     {
        super();
        // Created here so the list accessors never see a null list; an empty list gives a count of
        // 0 and an empty array.
        _CT_PivotAreaReferenceIndexList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_PivotAreaReferenceIndex
     */
    public void addCT_PivotAreaReferenceIndex(CT_PivotAreaReferenceIndex vCT_PivotAreaReferenceIndex)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends without checking, so nulls and duplicates are kept as given.
        _CT_PivotAreaReferenceIndexList.add(vCT_PivotAreaReferenceIndex);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_PivotAreaReferenceIndex
     */
    public void addCT_PivotAreaReferenceIndex(int index, CT_PivotAreaReferenceIndex vCT_PivotAreaReferenceIndex)
        throws java.lang.IndexOutOfBoundsException
    {
        // Has no bounds check of its own, so the list decides; index == size appends, and anything
        // past that throws IndexOutOfBoundsException.
        _CT_PivotAreaReferenceIndexList.add(index, vCT_PivotAreaReferenceIndex);
    }

    public void deleteAvgSubtotal()
    {
        // Only clears the presence flag and keeps the stored value, so getAvgSubtotal still
        // returns the last value set. The other delete methods below work the same way.
        this._has_avgSubtotal= false;
    }

    public void deleteByPosition()
    {
        this._has_byPosition= false;
    }

    public void deleteCount()
    {
        this._has_count= false;
    }

    public void deleteCountASubtotal()
    {
        this._has_countASubtotal= false;
    }

    public void deleteCountSubtotal()
    {
        this._has_countSubtotal= false;
    }

    public void deleteDefaultSubtotal()
    {
        this._has_defaultSubtotal= false;
    }

    public void deleteField()
    {
        // Leaves _field as it is; callers must check hasField before trusting getField.
        this._has_field= false;
    }

    public void deleteMaxSubtotal()
    {
        this._has_maxSubtotal= false;
    }

    public void deleteMinSubtotal()
    {
        this._has_minSubtotal= false;
    }

    public void deleteProductSubtotal()
    {
        this._has_productSubtotal= false;
    }

    public void deleteRelative()
    {
        this._has_relative= false;
    }

    public void deleteSelected()
    {
        // After this, getSelected still returns the old value (true by default) even though
        // hasSelected is false.
        this._has_selected= false;
    }

    public void deleteStdDevPSubtotal()
    {
        this._has_stdDevPSubtotal= false;
    }

    public void deleteStdDevSubtotal()
    {
        this._has_stdDevSubtotal= false;
    }

    public void deleteSumSubtotal()
    {
        this._has_sumSubtotal= false;
    }

    public void deleteVarPSubtotal()
    {
        this._has_varPSubtotal= false;
    }

    public void deleteVarSubtotal()
    {
        this._has_varSubtotal= false;
    }

    /**
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCT_PivotAreaReferenceIndex()
    {
        // The enumeration is backed by the live list, so changing the list while enumerating has
        // list-defined results.
        return java.util.Collections.enumeration(_CT_PivotAreaReferenceIndexList);
    }

    /**
     * Returns the value of field 'avgSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'avgSubtotal'.
     */
    public boolean getAvgSubtotal()
    {
        return this._avgSubtotal;
    }

    /**
     * Returns the value of field 'byPosition'.
     * 
     * @return boolean
     * @return the value of field 'byPosition'.
     */
    public boolean getByPosition()
    {
        return this._byPosition;
    }

    /**
     * Returns the value of field 'CT_PivotAreaReferenceExtLst'.
     * 
     * @return CT_PivotAreaReferenceExtLst
     * @return the value of field 'CT_PivotAreaReferenceExtLst'.
     */
    public CT_PivotAreaReferenceExtLst getCT_PivotAreaReferenceExtLst()
    {
        return this._CT_PivotAreaReferenceExtLst;
    }

    /**
     * 
     * 
     * @param index
     * @return CT_PivotAreaReferenceIndex
     */
    public CT_PivotAreaReferenceIndex getCT_PivotAreaReferenceIndex(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _CT_PivotAreaReferenceIndexList.size()) {
            throw new IndexOutOfBoundsException("getCT_PivotAreaReferenceIndex: Index value '" + index + "' not in range [0.." + (_CT_PivotAreaReferenceIndexList.size() - 1) + "]");
        }
        
        return (CT_PivotAreaReferenceIndex) _CT_PivotAreaReferenceIndexList.get(index);
    }

    /**
     * 
     * 
     * @return CT_PivotAreaReferenceIndex[]
     */
    public CT_PivotAreaReferenceIndex[] getCT_PivotAreaReferenceIndex()
     {
        // The zero-length array only supplies the element type, and toArray allocates one of the
        // right size. The result is a new array, but its elements are the same objects the list
        // holds.
        CT_PivotAreaReferenceIndex[] array = new CT_PivotAreaReferenceIndex[0];
        return (CT_PivotAreaReferenceIndex[]) this._CT_PivotAreaReferenceIndexList.toArray(array);
    }

    /**
     * 
     * 
     * @return int
     */
    public int getCT_PivotAreaReferenceIndexCount()
    {
        return this._CT_PivotAreaReferenceIndexList.size();
    }

    /**
     * Returns the value of field 'count'.
     * 
     * @return long
     * @return the value of field 'count'.
     */
    public long getCount()
    {
        return this._count;
    }

    /**
     * Returns the value of field 'countASubtotal'.
     * 
     * @return boolean
     * @return the value of field 'countASubtotal'.
     */
    public boolean getCountASubtotal()
    {
        return this._countASubtotal;
    }

    /**
     * Returns the value of field 'countSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'countSubtotal'.
     */
    public boolean getCountSubtotal()
    {
        return this._countSubtotal;
    }

    /**
     * Returns the value of field 'defaultSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'defaultSubtotal'.
     */
    public boolean getDefaultSubtotal()
    {
        return this._defaultSubtotal;
    }

    /**
     * Returns the value of field 'field'.
     * 
     * @return long
     * @return the value of field 'field'.
     */
    public long getField()
    {
        return this._field;
    }

    /**
     * Returns the value of field 'maxSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'maxSubtotal'.
     */
    public boolean getMaxSubtotal()
    {
        return this._maxSubtotal;
    }

    /**
     * Returns the value of field 'minSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'minSubtotal'.
     */
    public boolean getMinSubtotal()
    {
        return this._minSubtotal;
    }

    /**
     * Returns the value of field 'productSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'productSubtotal'.
     */
    public boolean getProductSubtotal()
    {
        return this._productSubtotal;
    }

    /**
     * Returns the value of field 'relative'.
     * 
     * @return boolean
     * @return the value of field 'relative'.
     */
    public boolean getRelative()
    {
        return this._relative;
    }

    /**
     * Returns the value of field 'selected'.
     * 
     * @return boolean
     * @return the value of field 'selected'.
     */
    public boolean getSelected()
    {
        return this._selected;
    }

    /**
     * Returns the value of field 'stdDevPSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'stdDevPSubtotal'.
     */
    public boolean getStdDevPSubtotal()
    {
        return this._stdDevPSubtotal;
    }

    /**
     * Returns the value of field 'stdDevSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'stdDevSubtotal'.
     */
    public boolean getStdDevSubtotal()
    {
        return this._stdDevSubtotal;
    }

    /**
     * Returns the value of field 'sumSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'sumSubtotal'.
     */
    public boolean getSumSubtotal()
    {
        return this._sumSubtotal;
    }

    /**
     * Returns the value of field 'varPSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'varPSubtotal'.
     */
    public boolean getVarPSubtotal()
    {
        return this._varPSubtotal;
    }

    /**
     * Returns the value of field 'varSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'varSubtotal'.
     */
    public boolean getVarSubtotal()
    {
        return this._varSubtotal;
    }

    /**
     * Method hasAvgSubtotal.
     * 
     * @return boolean
     * @return true if field 'avgSubtotal' has been set
     */
    public boolean hasAvgSubtotal()
    {
        return this._has_avgSubtotal;
    }

    /**
     * Method hasByPosition.
     * 
     * @return boolean
     * @return true if field 'byPosition' has been set
     */
    public boolean hasByPosition()
    {
        return this._has_byPosition;
    }

    /**
     * Method hasCount.
     * 
     * @return boolean
     * @return true if field 'count' has been set
     */
    public boolean hasCount()
    {
        return this._has_count;
    }

    /**
     * Method hasCountASubtotal.
     * 
     * @return boolean
     * @return true if field 'countASubtotal' has been set
     */
    public boolean hasCountASubtotal()
    {
        return this._has_countASubtotal;
    }

    /**
     * Method hasCountSubtotal.
     * 
     * @return boolean
     * @return true if field 'countSubtotal' has been set
     */
    public boolean hasCountSubtotal()
    {
        return this._has_countSubtotal;
    }

    /**
     * Method hasDefaultSubtotal.
     * 
     * @return boolean
     * @return true if field 'defaultSubtotal' has been set
     */
    public boolean hasDefaultSubtotal()
    {
        return this._has_defaultSubtotal;
    }

    /**
     * Method hasField.
     * 
     * @return boolean
     * @return true if field 'field' has been set
     */
    public boolean hasField()
    {
        return this._has_field;
    }

    /**
     * Method hasMaxSubtotal.
     * 
     * @return boolean
     * @return true if field 'maxSubtotal' has been set
     */
    public boolean hasMaxSubtotal()
    {
        return this._has_maxSubtotal;
    }

    /**
     * Method hasMinSubtotal.
     * 
     * @return boolean
     * @return true if field 'minSubtotal' has been set
     */
    public boolean hasMinSubtotal()
    {
        return this._has_minSubtotal;
    }

    /**
     * Method hasProductSubtotal.
     * 
     * @return boolean
     * @return true if field 'productSubtotal' has been set
     */
    public boolean hasProductSubtotal()
    {
        return this._has_productSubtotal;
    }

    /**
     * Method hasRelative.
     * 
     * @return boolean
     * @return true if field 'relative' has been set
     */
    public boolean hasRelative()
    {
        return this._has_relative;
    }

    /**
     * Method hasSelected.
     * 
     * @return boolean
     * @return true if field 'selected' has been set
     */
    public boolean hasSelected()
    {
        return this._has_selected;
    }

    /**
     * Method hasStdDevPSubtotal.
     * 
     * @return boolean
     * @return true if field 'stdDevPSubtotal' has been set
     */
    public boolean hasStdDevPSubtotal()
    {
        return this._has_stdDevPSubtotal;
    }

    /**
     * Method hasStdDevSubtotal.
     * 
     * @return boolean
     * @return true if field 'stdDevSubtotal' has been set
     */
    public boolean hasStdDevSubtotal()
    {
        return this._has_stdDevSubtotal;
    }

    /**
     * Method hasSumSubtotal.
     * 
     * @return boolean
     * @return true if field 'sumSubtotal' has been set
     */
    public boolean hasSumSubtotal()
    {
        return this._has_sumSubtotal;
    }

    /**
     * Method hasVarPSubtotal.
     * 
     * @return boolean
     * @return true if field 'varPSubtotal' has been set
     */
    public boolean hasVarPSubtotal()
    {
        return this._has_varPSubtotal;
    }

    /**
     * Method hasVarSubtotal.
     * 
     * @return boolean
     * @return true if field 'varSubtotal' has been set
     */
    public boolean hasVarSubtotal()
    {
        return this._has_varSubtotal;
    }

    /**
     * Returns the value of field 'avgSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'avgSubtotal'.
     */
    public boolean isAvgSubtotal()
    {
        return this._avgSubtotal;
    }

    /**
     * Returns the value of field 'byPosition'.
     * 
     * @return boolean
     * @return the value of field 'byPosition'.
     */
    public boolean isByPosition()
    {
        return this._byPosition;
    }

    /**
     * Returns the value of field 'countASubtotal'.
     * 
     * @return boolean
     * @return the value of field 'countASubtotal'.
     */
    public boolean isCountASubtotal()
    {
        return this._countASubtotal;
    }

    /**
     * Returns the value of field 'countSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'countSubtotal'.
     */
    public boolean isCountSubtotal()
    {
        return this._countSubtotal;
    }

    /**
     * Returns the value of field 'defaultSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'defaultSubtotal'.
     */
    public boolean isDefaultSubtotal()
    {
        return this._defaultSubtotal;
    }

    /**
     * Returns the value of field 'maxSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'maxSubtotal'.
     */
    public boolean isMaxSubtotal()
    {
        return this._maxSubtotal;
    }

    /**
     * Returns the value of field 'minSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'minSubtotal'.
     */
    public boolean isMinSubtotal()
    {
        return this._minSubtotal;
    }

    /**
     * Returns the value of field 'productSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'productSubtotal'.
     */
    public boolean isProductSubtotal()
    {
        return this._productSubtotal;
    }

    /**
     * Returns the value of field 'relative'.
     * 
     * @return boolean
     * @return the value of field 'relative'.
     */
    public boolean isRelative()
    {
        return this._relative;
    }

    /**
     * Returns the value of field 'selected'.
     * 
     * @return boolean
     * @return the value of field 'selected'.
     */
    public boolean isSelected()
    {
        return this._selected;
    }

    /**
     * Returns the value of field 'stdDevPSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'stdDevPSubtotal'.
     */
    public boolean isStdDevPSubtotal()
    {
        return this._stdDevPSubtotal;
    }

    /**
     * Returns the value of field 'stdDevSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'stdDevSubtotal'.
     */
    public boolean isStdDevSubtotal()
    {
        return this._stdDevSubtotal;
    }

    /**
     * Returns the value of field 'sumSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'sumSubtotal'.
     */
    public boolean isSumSubtotal()
    {
        return this._sumSubtotal;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Turns a ValidationException into false, so the reason for the failure is lost; call
        // validate directly to see it.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Returns the value of field 'varPSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'varPSubtotal'.
     */
    public boolean isVarPSubtotal()
    {
        return this._varPSubtotal;
    }

    /**
     * Returns the value of field 'varSubtotal'.
     * 
     * @return boolean
     * @return the value of field 'varSubtotal'.
     */
    public boolean isVarSubtotal()
    {
        return this._varSubtotal;
    }

    /**
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateCT_PivotAreaReferenceIndex()
    {
        // Removing through this iterator changes the index list itself.
        return _CT_PivotAreaReferenceIndexList.iterator();
    }

    public void removeAllCT_PivotAreaReferenceIndex()
    {
        _CT_PivotAreaReferenceIndexList.clear();
    }

    /**
     * Method removeCT_PivotAreaReferenceIndex.
     * 
     * @param vCT_PivotAreaReferenceIndex
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_PivotAreaReferenceIndex(CT_PivotAreaReferenceIndex vCT_PivotAreaReferenceIndex)
    {
        // Removes only the first element that equals the argument, and returns false if there is
        // none.
        boolean removed = _CT_PivotAreaReferenceIndexList.remove(vCT_PivotAreaReferenceIndex);
        return removed;
    }

    /**
     * Method removeCT_PivotAreaReferenceIndexAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CT_PivotAreaReferenceIndex removeCT_PivotAreaReferenceIndexAt(int index)
    {
        // Has no custom bounds check, so a bad index throws the list's own
        // IndexOutOfBoundsException. Later elements shift down by one.
        Object obj = _CT_PivotAreaReferenceIndexList.remove(index);
        return (CT_PivotAreaReferenceIndex) obj;
    }

    /**
     * Sets the value of field 'avgSubtotal'.
     * 
     * @param avgSubtotal the value of field 'avgSubtotal'.
     */
    public void setAvgSubtotal(boolean avgSubtotal)
    {
        this._avgSubtotal = avgSubtotal;
        // Marks the attribute present even when the value equals the default, so presence is kept
        // apart from the value. The other setters follow this pattern.
        this._has_avgSubtotal = true;
    }

    /**
     * Sets the value of field 'byPosition'.
     * 
     * @param byPosition the value of field 'byPosition'.
     */
    public void setByPosition(boolean byPosition)
    {
        this._byPosition = byPosition;
        this._has_byPosition = true;
    }

    /**
     * Sets the value of field 'CT_PivotAreaReferenceExtLst'.
     * 
     * @param CT_PivotAreaReferenceExtLst the value of field
     * 'CT_PivotAreaReferenceExtLst'.
     */
    public void setCT_PivotAreaReferenceExtLst(CT_PivotAreaReferenceExtLst CT_PivotAreaReferenceExtLst)
    {
        this._CT_PivotAreaReferenceExtLst = CT_PivotAreaReferenceExtLst;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_PivotAreaReferenceIndex
     */
    public void setCT_PivotAreaReferenceIndex(int index, CT_PivotAreaReferenceIndex vCT_PivotAreaReferenceIndex)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _CT_PivotAreaReferenceIndexList.size()) {
            throw new IndexOutOfBoundsException("setCT_PivotAreaReferenceIndex: Index value '" + index + "' not in range [0.." + (_CT_PivotAreaReferenceIndexList.size() - 1) + "]");
        }
        
        _CT_PivotAreaReferenceIndexList.set(index, vCT_PivotAreaReferenceIndex);
    }

    /**
     * 
     * 
     * @param vCT_PivotAreaReferenceIndexArray
     */
    public void setCT_PivotAreaReferenceIndex(CT_PivotAreaReferenceIndex[] vCT_PivotAreaReferenceIndexArray)
    {
        //-- copy array
        _CT_PivotAreaReferenceIndexList.clear();
        
        for (int i = 0; i < vCT_PivotAreaReferenceIndexArray.length; i++) {
                _CT_PivotAreaReferenceIndexList.add(vCT_PivotAreaReferenceIndexArray[i]);
        }
    }

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    }

    /**
     * Sets the value of field 'countASubtotal'.
     * 
     * @param countASubtotal the value of field 'countASubtotal'.
     */
    public void setCountASubtotal(boolean countASubtotal)
    {
        this._countASubtotal = countASubtotal;
        this._has_countASubtotal = true;
    }

    /**
     * Sets the value of field 'countSubtotal'.
     * 
     * @param countSubtotal the value of field 'countSubtotal'.
     */
    public void setCountSubtotal(boolean countSubtotal)
    {
        this._countSubtotal = countSubtotal;
        this._has_countSubtotal = true;
    }

    /**
     * Sets the value of field 'defaultSubtotal'.
     * 
     * @param defaultSubtotal the value of field 'defaultSubtotal'.
     */
    public void setDefaultSubtotal(boolean defaultSubtotal)
    {
        this._defaultSubtotal = defaultSubtotal;
        this._has_defaultSubtotal = true;
    }

    /**
     * Sets the value of field 'field'.
     * 
     * @param field the value of field 'field'.
     */
    public void setField(long field)
    {
        this._field = field;
        this._has_field = true;
    }

    /**
     * Sets the value of field 'maxSubtotal'.
     * 
     * @param maxSubtotal the value of field 'maxSubtotal'.
     */
    public void setMaxSubtotal(boolean maxSubtotal)
    {
        this._maxSubtotal = maxSubtotal;
        this._has_maxSubtotal = true;
    }

    /**
     * Sets the value of field 'minSubtotal'.
     * 
     * @param minSubtotal the value of field 'minSubtotal'.
     */
    public void setMinSubtotal(boolean minSubtotal)
    {
        this._minSubtotal = minSubtotal;
        this._has_minSubtotal = true;
    }

    /**
     * Sets the value of field 'productSubtotal'.
     * 
     * @param productSubtotal the value of field 'productSubtotal'.
     */
    public void setProductSubtotal(boolean productSubtotal)
    {
        this._productSubtotal = productSubtotal;
        this._has_productSubtotal = true;
    }

    /**
     * Sets the value of field 'relative'.
     * 
     * @param relative the value of field 'relative'.
     */
    public void setRelative(boolean relative)
    {
        this._relative = relative;
        this._has_relative = true;
    }

    /**
     * Sets the value of field 'selected'.
     * 
     * @param selected the value of field 'selected'.
     */
    public void setSelected(boolean selected)
    {
        this._selected = selected;
        this._has_selected = true;
    }

    /**
     * Sets the value of field 'stdDevPSubtotal'.
     * 
     * @param stdDevPSubtotal the value of field 'stdDevPSubtotal'.
     */
    public void setStdDevPSubtotal(boolean stdDevPSubtotal)
    {
        this._stdDevPSubtotal = stdDevPSubtotal;
        this._has_stdDevPSubtotal = true;
    }

    /**
     * Sets the value of field 'stdDevSubtotal'.
     * 
     * @param stdDevSubtotal the value of field 'stdDevSubtotal'.
     */
    public void setStdDevSubtotal(boolean stdDevSubtotal)
    {
        this._stdDevSubtotal = stdDevSubtotal;
        this._has_stdDevSubtotal = true;
    }

    /**
     * Sets the value of field 'sumSubtotal'.
     * 
     * @param sumSubtotal the value of field 'sumSubtotal'.
     */
    public void setSumSubtotal(boolean sumSubtotal)
    {
        this._sumSubtotal = sumSubtotal;
        this._has_sumSubtotal = true;
    }

    /**
     * Sets the value of field 'varPSubtotal'.
     * 
     * @param varPSubtotal the value of field 'varPSubtotal'.
     */
    public void setVarPSubtotal(boolean varPSubtotal)
    {
        this._varPSubtotal = varPSubtotal;
        this._has_varPSubtotal = true;
    }

    /**
     * Sets the value of field 'varSubtotal'.
     * 
     * @param varSubtotal the value of field 'varSubtotal'.
     */
    public void setVarSubtotal(boolean varSubtotal)
    {
        this._varSubtotal = varSubtotal;
        this._has_varSubtotal = true;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on every call and checks this object against the descriptor
        // rules it has for the class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
