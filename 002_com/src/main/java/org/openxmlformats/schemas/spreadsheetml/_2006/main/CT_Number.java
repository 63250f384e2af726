package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Floating-Point Number
 */
public abstract class CT_Number implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Value
     */
    private double _v;

    /**
     * keeps track of state for field: _v
     */
    private boolean _has_v;

    /**
     * Field _u
     */
    private boolean _u;

    /**
     * keeps track of state for field: _u
     */
    private boolean _has_u;

    /**
     * Field _f
     */
    private boolean _f;

    /**
     * keeps track of state for field: _f
     */
    private boolean _has_f;

    /**
     * Field _c
     */
    private java.lang.String _c;

    /**
     * Field _cp
     */
    private long _cp;

    /**
     * keeps track of state for field: _cp
     */
    private boolean _has_cp;

    /**
     * Field _in
     */
    private long _in;

    /**
     * keeps track of state for field: _in
     */
    private boolean _has_in;

    /**
     * Background Color
     */
    private byte[] _bc;

    /**
     * Foreground Color
     */
    private byte[] _fc;

    /**
     * Italic Display
     */
    private boolean _i = false;

    /**
     * keeps track of state for field: _i
     */
    private boolean _has_i;

    /**
     * Underline
     */
    private boolean _un = false;

    /**
     * keeps track of state for field: _un
     */
    private boolean _has_un;

    /**
     * Strike Through
     */
    private boolean _st = false;

    /**
     * keeps track of state for field: _st
     */
    private boolean _has_st;

    /**
     * Bold Display
     */
    private boolean _b = false;

    /**
     * keeps track of state for field: _b
     */
    private boolean _has_b;

    /**
     * Field _CT_NumberTuplesList
     */
    private java.util.List _CT_NumberTuplesList;

    /**
     * Field _CT_NumberIndexList
     */
    private java.util.List _CT_NumberIndexList;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_Number() {
        // Both lists start empty rather than null, so the count, iterate and array getters work on
        // a fresh instance without any add having been called.
        super();
        _CT_NumberTuplesList = new java.util.ArrayList<java.lang.Object>();
        _CT_NumberIndexList = new java.util.ArrayList<java.lang.Object>();

	}


    //-----------/
    //- Methods -/
    //-----------/

    public void addCT_NumberIndex(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex vCT_NumberIndex)
    throws java.lang.IndexOutOfBoundsException {
        // Appends to the end. No type check is made here, so the typed getters rely on only
        // CT_NumberIndex values ever going into this list.
        _CT_NumberIndexList.add(vCT_NumberIndex);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_NumberIndex
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_NumberIndex(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex vCT_NumberIndex)
    throws java.lang.IndexOutOfBoundsException {
        // The list itself rejects an index below 0 or above the current size. An index equal to
        // the size appends.
        _CT_NumberIndexList.add(index, vCT_NumberIndex);
    }

    public void addCT_NumberTuples(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples vCT_NumberTuples)
    throws java.lang.IndexOutOfBoundsException {
        // Appends to the end. The getters cast each element to CT_NumberTuples, so only that type
        // should go into this list.
        _CT_NumberTuplesList.add(vCT_NumberTuples);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_NumberTuples
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_NumberTuples(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples vCT_NumberTuples)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends. Anything beyond that range is
        // rejected by the list.
        _CT_NumberTuplesList.add(index, vCT_NumberTuples);
    }

    public void deleteB()
    {
        // Only the presence flag is cleared. The stored value is kept, so getB still returns the
        // last value set.
        this._has_b= false;
    }

    public void deleteCp()
    {
        // The old cp stays in the field. Callers must check hasCp before trusting getCp.
        this._has_cp= false;
    }

    public void deleteF()
    {
        // Clears presence only. getF and isF keep returning the last value set.
        this._has_f= false;
    }

    public void deleteI()
    {
        // Clears presence only. The last value set, or the false default, is still returned by
        // getI.
        this._has_i= false;
    }

    public void deleteIn()
    {
        // The last in value is kept. hasIn is the only signal that it was removed.
        this._has_in= false;
    }

    public void deleteSt()
    {
        // Clears presence only. The field keeps its last value.
        this._has_st= false;
    }

    public void deleteU()
    {
        // Clears presence only. The field keeps its last value.
        this._has_u= false;
    }

    public void deleteUn()
    {
        // Clears presence only. The field keeps its last value.
        this._has_un= false;
    }

    public void deleteV()
    {
        // After this call getV still returns the old double. Use hasV to tell an absent value from
        // a stored 0.0.
        this._has_v= false;
    }

    /**
     * Method enumerateCT_NumberIndex.
     * 
     * @return an Enumeration over all java.lang.Object
     * elements
     */
    public java.util.Enumeration enumerateCT_NumberIndex()
    {
        // The enumeration is a live view backed by the list, not a snapshot taken now.
        return java.util.Collections.enumeration(_CT_NumberIndexList);
    }

    /**
     * Method enumerateCT_NumberTuples.
     * 
     * @return an Enumeration over all java.lang.Object
     * elements
     */
    public java.util.Enumeration enumerateCT_NumberTuples()
    {
        return java.util.Collections.enumeration(_CT_NumberTuplesList);
    }

    /**
     * Returns the value of field 'b'. The field 'b' has the
     * following description: Bold Display
     * 
     * @return the value of field 'B'.
     */
    public boolean getB()
    {
        // Returns false when nothing was ever set, and also after deleteB. Use hasB to tell
        // "unset" from "false".
        return this._b;
    }

    /**
     * Returns the value of field 'bc'. The field 'bc' has the
     * following description: Background Color
     * 
     * @return the value of field 'Bc'.
     */
    public byte[] getBc()
    {
        // Returns the caller's array as it was stored. Nothing is copied here, so changes to the
        // array show through.
        return this._bc;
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
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex getCT_NumberIndex(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _CT_NumberIndexList.size()) {
            // On an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getCT_NumberIndex: Index value '" + index + "' not in range [0.." + (_CT_NumberIndexList.size() - 1) + "]");
        }

        // The cast fails with ClassCastException if some other type was put in through an
        // unchecked path.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex) _CT_NumberIndexList.get(index);
    }

    /**
     * Method getCT_NumberIndex.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex[] getCT_NumberIndex()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex[0];
        // Passing a zero-length array makes toArray allocate a correctly sized array of this
        // element type. An empty list gives an empty array, never null.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex[]) this._CT_NumberIndexList.toArray(array);
    }

    /**
     * Method getCT_NumberIndexCount.
     * 
     * @return the size of this collection
     */
    public int getCT_NumberIndexCount()
    {
        return this._CT_NumberIndexList.size();
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples getCT_NumberTuples(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _CT_NumberTuplesList.size()) {
            // The same bounds rule as getCT_NumberIndex. An empty list reports the range [0..-1].
            throw new IndexOutOfBoundsException("getCT_NumberTuples: Index value '" + index + "' not in range [0.." + (_CT_NumberTuplesList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples) _CT_NumberTuplesList.get(index);
    }

    /**
     * Method getCT_NumberTuples.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples[] getCT_NumberTuples()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples[0];
        // Returns a new array each call, so later changes to the list do not alter an array
        // already returned.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples[]) this._CT_NumberTuplesList.toArray(array);
    }

    /**
     * Method getCT_NumberTuplesCount.
     * 
     * @return the size of this collection
     */
    public int getCT_NumberTuplesCount()
    {
        return this._CT_NumberTuplesList.size();
    }

    /**
     * Returns the value of field 'cp'.
     * 
     * @return the value of field 'Cp'.
     */
    public long getCp()
    {
        // Returns 0 when the value was never set. Check hasCp before using the result.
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
     * Returns the value of field 'fc'. The field 'fc' has the
     * following description: Foreground Color
     * 
     * @return the value of field 'Fc'.
     */
    public byte[] getFc()
    {
        return this._fc;
    }

    /**
     * Returns the value of field 'i'. The field 'i' has the
     * following description: Italic Display
     * 
     * @return the value of field 'I'.
     */
    public boolean getI()
    {
        return this._i;
    }

    /**
     * Returns the value of field 'in'.
     * 
     * @return the value of field 'In'.
     */
    public long getIn()
    {
        return this._in;
    }

    /**
     * Returns the value of field 'st'. The field 'st' has the
     * following description: Strike Through
     * 
     * @return the value of field 'St'.
     */
    public boolean getSt()
    {
        return this._st;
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
     * Returns the value of field 'un'. The field 'un' has the
     * following description: Underline
     * 
     * @return the value of field 'Un'.
     */
    public boolean getUn()
    {
        return this._un;
    }

    /**
     * Returns the value of field 'v'. The field 'v' has the
     * following description: Value
     * 
     * @return the value of field 'V'.
     */
    public double getV()
    {
        // Returns 0.0 when the value was never set. Only hasV shows whether the value is real.
        return this._v;
    }

    /**
     * Method hasB.
     * 
     * @return true if field 'b' has been set
     */
    public boolean hasB()
    {
        return this._has_b;
    }

    /**
     * Method hasCp.
     * 
     * @return true if field 'cp' has been set
     */
    public boolean hasCp()
    {
        return this._has_cp;
    }

    /**
     * Method hasF.
     * 
     * @return true if field 'f' has been set
     */
    public boolean hasF()
    {
        return this._has_f;
    }

    /**
     * Method hasI.
     * 
     * @return true if field 'i' has been set
     */
    public boolean hasI()
    {
        return this._has_i;
    }

    /**
     * Method hasIn.
     * 
     * @return true if field 'in' has been set
     */
    public boolean hasIn()
    {
        return this._has_in;
    }

    /**
     * Method hasSt.
     * 
     * @return true if field 'st' has been set
     */
    public boolean hasSt()
    {
        return this._has_st;
    }

    /**
     * Method hasU.
     * 
     * @return true if field 'u' has been set
     */
    public boolean hasU()
    {
        return this._has_u;
    }

    /**
     * Method hasUn.
     * 
     * @return true if field 'un' has been set
     */
    public boolean hasUn()
    {
        return this._has_un;
    }

    /**
     * Method hasV.
     * 
     * @return true if field 'v' has been set
     */
    public boolean hasV()
    {
        return this._has_v;
    }

    /**
     * Returns the value of field 'b'. The field 'b' has the
     * following description: Bold Display
     * 
     * @return the value of field 'B'.
     */
    public boolean isB()
    {
        return this._b;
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
     * Returns the value of field 'i'. The field 'i' has the
     * following description: Italic Display
     * 
     * @return the value of field 'I'.
     */
    public boolean isI()
    {
        return this._i;
    }

    /**
     * Returns the value of field 'st'. The field 'st' has the
     * following description: Strike Through
     * 
     * @return the value of field 'St'.
     */
    public boolean isSt()
    {
        return this._st;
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
     * Returns the value of field 'un'. The field 'un' has the
     * following description: Underline
     * 
     * @return the value of field 'Un'.
     */
    public boolean isUn()
    {
        return this._un;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false. The reason for the failure is dropped, so call
        // validate directly to see it.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateCT_NumberIndex.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateCT_NumberIndex()
    {
        // The iterator is backed by the list. Changing the list during iteration other than
        // through the iterator makes it fail.
        return _CT_NumberIndexList.iterator();
    }

    /**
     * Method iterateCT_NumberTuples.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateCT_NumberTuples()
    {
        return _CT_NumberTuplesList.iterator();
    }

    public void removeAllCT_NumberIndex()
    {
        // Empties the list but keeps the same list instance.
        _CT_NumberIndexList.clear();
    }

    public void removeAllCT_NumberTuples()
    {
        _CT_NumberTuplesList.clear();
    }

    /**
     * Method removeCT_NumberIndex.
     * 
     * @param vCT_NumberIndex
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_NumberIndex(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex vCT_NumberIndex)
    {
        // Removes only the first element equal to the argument. Returns false if no element
        // matches.
        boolean removed = _CT_NumberIndexList.remove(vCT_NumberIndex);
        return removed;
    }

    /**
     * Method removeCT_NumberIndexAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex removeCT_NumberIndexAt(int index)
    {
        // The list rejects an out-of-range index itself. There is no custom message like the one
        // in getCT_NumberIndex.
        java.lang.Object obj = _CT_NumberIndexList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex) obj;
    }

    /**
     * Method removeCT_NumberTuples.
     * 
     * @param vCT_NumberTuples
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_NumberTuples(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples vCT_NumberTuples)
    {
        boolean removed = _CT_NumberTuplesList.remove(vCT_NumberTuples);
        return removed;
    }

    /**
     * Method removeCT_NumberTuplesAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples removeCT_NumberTuplesAt(int index)
    {
        java.lang.Object obj = _CT_NumberTuplesList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples) obj;
    }

    /**
     * Sets the value of field 'b'. The field 'b' has the following
     * description: Bold Display
     * 
     * @param b the value of field 'b'.
     */
    public void setB(boolean b)
    {
        this._b = b;
        // The value is stored first, then marked present, so hasB reports true even when the value
        // set is the false default.
        this._has_b = true;
    }

    /**
     * Sets the value of field 'bc'. The field 'bc' has the
     * following description: Background Color
     * 
     * @param bc the value of field 'bc'.
     */
    public void setBc(byte[] bc)
    {
        // Keeps a reference to the caller's array rather than a copy. Null is accepted, and there
        // is no presence flag.
        this._bc = bc;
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
     * 
     * 
     * @param index
     * @param vCT_NumberIndex
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_NumberIndex(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex vCT_NumberIndex)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _CT_NumberIndexList.size()) {
            // Unlike add, set cannot grow the list. An index equal to the size is rejected.
            throw new IndexOutOfBoundsException("setCT_NumberIndex: Index value '" + index + "' not in range [0.." + (_CT_NumberIndexList.size() - 1) + "]");
        }

        _CT_NumberIndexList.set(index, vCT_NumberIndex);
    }

    public void setCT_NumberIndex(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex[] CT_NumberIndexArray)
    {
        //-- copy array
        _CT_NumberIndexList.clear();

        for (int i = 0; i < CT_NumberIndexArray.length; i++) {
                // Elements are added one by one in array order. Null entries are kept as they are.
                this._CT_NumberIndexList.add(CT_NumberIndexArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_NumberTuples
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_NumberTuples(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples vCT_NumberTuples)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _CT_NumberTuplesList.size()) {
            throw new IndexOutOfBoundsException("setCT_NumberTuples: Index value '" + index + "' not in range [0.." + (_CT_NumberTuplesList.size() - 1) + "]");
        }

        _CT_NumberTuplesList.set(index, vCT_NumberTuples);
    }

    public void setCT_NumberTuples(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples[] CT_NumberTuplesArray)
    {
        //-- copy array
        _CT_NumberTuplesList.clear();

        for (int i = 0; i < CT_NumberTuplesArray.length; i++) {
                this._CT_NumberTuplesList.add(CT_NumberTuplesArray[i]);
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
     * Sets the value of field 'fc'. The field 'fc' has the
     * following description: Foreground Color
     * 
     * @param fc the value of field 'fc'.
     */
    public void setFc(byte[] fc)
    {
        this._fc = fc;
    }

    /**
     * Sets the value of field 'i'. The field 'i' has the following
     * description: Italic Display
     * 
     * @param i the value of field 'i'.
     */
    public void setI(boolean i)
    {
        this._i = i;
        this._has_i = true;
    }

    /**
     * Sets the value of field 'in'.
     * 
     * @param in the value of field 'in'.
     */
    public void setIn(long in)
    {
        this._in = in;
        this._has_in = true;
    }

    /**
     * Sets the value of field 'st'. The field 'st' has the
     * following description: Strike Through
     * 
     * @param st the value of field 'st'.
     */
    public void setSt(boolean st)
    {
        this._st = st;
        this._has_st = true;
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
     * Sets the value of field 'un'. The field 'un' has the
     * following description: Underline
     * 
     * @param un the value of field 'un'.
     */
    public void setUn(boolean un)
    {
        this._un = un;
        this._has_un = true;
    }

    /**
     * Sets the value of field 'v'. The field 'v' has the following
     * description: Value
     * 
     * @param v the value of field 'v'.
     */
    public void setV(double v)
    {
        this._v = v;
        // NaN and infinity are stored like any other double. Range checking, if any, is left to
        // validate.
        this._has_v = true;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Castor Validator is made on every call. It checks this object against its schema
        // descriptor and throws on the first failure.
        validator.validate(this);
    }

}
