package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_Boolean.
 */
public abstract class CT_Boolean implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private boolean _v;
    
    /**
     * keeps track of state for field: _v
     */
    private boolean _has_v;
    
    /**
     * Booleans read as false until set; use hasU() to tell an unset value from an explicit false.
     */
    private boolean _u;
    
    /**
     * keeps track of state for field: _u
     */
    private boolean _has_u;
    
    private boolean _f;
    
    /**
     * keeps track of state for field: _f
     */
    private boolean _has_f;
    
    /**
     * _c has no presence flag; null means absent.
     */
    private java.lang.String _c;
    
    /**
     * A long holds cp. No range check is applied when it is set.
     */
    private long _cp;
    
    /**
     * keeps track of state for field: _cp
     */
    private boolean _has_cp;
    
    /**
     * The index list starts empty, never null; duplicates and nulls are accepted by the add
     * methods.
     */
    private java.util.List _CT_BooleanIndexList = new java.util.ArrayList();


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Boolean() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addCT_BooleanIndex
     * 
     * 
     * 
     * @param vCT_BooleanIndex
     */
    public void addCT_BooleanIndex(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex vCT_BooleanIndex)
        throws java.lang.IndexOutOfBoundsException
    {
        _CT_BooleanIndexList.add(vCT_BooleanIndex);
    }

    /**
     * Method addCT_BooleanIndex
     * 
     * 
     * 
     * @param index
     * @param vCT_BooleanIndex
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_BooleanIndex(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex vCT_BooleanIndex)
        throws java.lang.IndexOutOfBoundsException
    {
        _CT_BooleanIndexList.add(index, vCT_BooleanIndex);
    }

    /**
     * Method deleteCp
     */
    public void deleteCp()
    {
        // Clears only the presence flag; getCp() still returns the last value set.
        this._has_cp= false;
    }

    /**
     * Method deleteF
     */
    public void deleteF()
    {
        this._has_f= false;
    }

    /**
     * Method deleteU
     */
    public void deleteU()
    {
        this._has_u= false;
    }

    /**
     * Method deleteV
     */
    public void deleteV()
    {
        this._has_v= false;
    }

    /**
     * Method enumerateCT_BooleanIndex
     */
    public java.util.Enumeration enumerateCT_BooleanIndex()
    {
        return java.util.Collections.enumeration(_CT_BooleanIndexList);
    }

    /**
     * Returns the value of field 'c'.
     * 
     * @return the value of field 'C'.
     */
    public java.lang.String getC()
    {
        return this._c;
    }

    /**
     * Method getCT_BooleanIndex
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex getCT_BooleanIndex(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _CT_BooleanIndexList.size())) {
            // An empty list gives the message range [0..-1].
            throw new IndexOutOfBoundsException("getCT_BooleanIndex: Index value '" + index + "' not in range [0.." + (_CT_BooleanIndexList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex) _CT_BooleanIndexList.get(index);
    }

    /**
     * Method getCT_BooleanIndex
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex[] getCT_BooleanIndex()
    {
        int size = _CT_BooleanIndexList.size();
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex[] mArray = new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex[size];
        for (int index = 0; index < size; index++) {
            // Returns a fresh array, so changing the array does not change the list.
            mArray[index] = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex) _CT_BooleanIndexList.get(index);
        }
        return mArray;
    }

    /**
     * Method getCT_BooleanIndexCount
     */
    public int getCT_BooleanIndexCount()
    {
        return _CT_BooleanIndexList.size();
    }

    /**
     * Returns the value of field 'cp'.
     * 
     * @return the value of field 'Cp'.
     */
    public long getCp()
    {
        return this._cp;
    }

    /**
     * Returns the value of field 'f'.
     * 
     * @return the value of field 'F'.
     */
    public boolean getF()
    {
        return this._f;
    }

    /**
     * Returns the value of field 'u'.
     * 
     * @return the value of field 'U'.
     */
    public boolean getU()
    {
        return this._u;
    }

    /**
     * Returns the value of field 'v'.
     * 
     * @return the value of field 'V'.
     */
    public boolean getV()
    {
        return this._v;
    }

    /**
     * Method hasCp
     */
    public boolean hasCp()
    {
        return this._has_cp;
    }

    /**
     * Method hasF
     */
    public boolean hasF()
    {
        return this._has_f;
    }

    /**
     * Method hasU
     */
    public boolean hasU()
    {
        return this._has_u;
    }

    /**
     * Method hasV
     */
    public boolean hasV()
    {
        return this._has_v;
    }

    /**
     * Returns the value of field 'f'.
     * 
     * @return the value of field 'F'.
     */
    public boolean isF()
    {
        return this._f;
    }

    /**
     * Returns the value of field 'u'.
     * 
     * @return the value of field 'U'.
     */
    public boolean isU()
    {
        return this._u;
    }

    /**
     * Returns the value of field 'v'.
     * 
     * @return the value of field 'V'.
     */
    public boolean isV()
    {
        return this._v;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateCT_BooleanIndex
     */
    public java.util.Iterator iterateCT_BooleanIndex()
    {
        // This is a live iterator; changing the list during iteration fails fast.
        return _CT_BooleanIndexList.iterator();
    }

    public void removeAllCT_BooleanIndex()
    {
        _CT_BooleanIndexList.clear();
    }

    /**
     * Method removeCT_BooleanIndex
     * 
     * 
     * 
     * @param vCT_BooleanIndex
     */
    public boolean removeCT_BooleanIndex(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex vCT_BooleanIndex)
    {
        // Removes only the first element that equals the argument.
        boolean removed = _CT_BooleanIndexList.remove(vCT_BooleanIndex);
        return removed;
    }

    /**
     * Method removeCT_BooleanIndexAt
     * 
     * 
     * 
     * @param index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex removeCT_BooleanIndexAt(int index)
    {
        // There is no explicit bounds check; an invalid index throws from ArrayList.
        java.lang.Object obj = _CT_BooleanIndexList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex) obj;
    }

    /**
     * Sets the value of field 'c'.
     * 
     * @param c the value of field 'c'.
     */
    public void setC(java.lang.String c)
    {
        this._c = c;
    }

    /**
     * Method setCT_BooleanIndex
     * 
     * 
     * 
     * @param index
     * @param vCT_BooleanIndex
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_BooleanIndex(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex vCT_BooleanIndex)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _CT_BooleanIndexList.size())) {
            throw new IndexOutOfBoundsException("setCT_BooleanIndex: Index value '" + index + "' not in range [0.." + (_CT_BooleanIndexList.size() - 1) + "]");
        }

        _CT_BooleanIndexList.set(index, vCT_BooleanIndex);
    }

    /**
     * Method setCT_BooleanIndex
     * 
     * 
     * 
     * @param vCT_BooleanIndexArray
     */
    public void setCT_BooleanIndex(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanIndex[] vCT_BooleanIndexArray)
    {
        //-- copy array
        _CT_BooleanIndexList.clear();

        // The old contents are cleared before iteration, so a null array loses them and then
        // throws.
        for (int i = 0; i < vCT_BooleanIndexArray.length; i++) {
                _CT_BooleanIndexList.add(vCT_BooleanIndexArray[i]);
        }
    }

    /**
     * Sets the value of field 'cp'.
     * 
     * @param cp the value of field 'cp'.
     */
    public void setCp(long cp)
    {
        this._cp = cp;
        this._has_cp = true;
    }

    /**
     * Sets the value of field 'f'.
     * 
     * @param f the value of field 'f'.
     */
    public void setF(boolean f)
    {
        this._f = f;
        this._has_f = true;
    }

    /**
     * Sets the value of field 'u'.
     * 
     * @param u the value of field 'u'.
     */
    public void setU(boolean u)
    {
        this._u = u;
        this._has_u = true;
    }

    /**
     * Sets the value of field 'v'.
     * 
     * @param v the value of field 'v'.
     */
    public void setV(boolean v)
    {
        this._v = v;
        this._has_v = true;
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
