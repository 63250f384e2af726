/*
 * Models a shared string table: two optional long counters, count and uniqueCount, and an ordered
 * ArrayList of Si entries. Each counter pairs its value with a has flag, so an unset attribute can
 * be told apart from zero. Nothing here ties either counter to the list size, so callers keep them
 * in step themselves. validate passes the object to a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Sst (Castor binding).
 */
public class CT_Sst implements java.io.Serializable {

    public CT_Sst() {
        super();
    }

    private long _count;

    /**
     * False until setCount runs, so a new object reports hasCount false while getCount returns 0.
     */
    private boolean _has_count;

    public long getCount() {
        return this._count;
    }

    public boolean hasCount() {
        return this._has_count;
    }

    public void setCount(long count) {
        this._count = count;
        this._has_count = true;
    }

    /**
     * Clears only the flag and leaves the value: after setCount(5) then deleteCount(), hasCount is
     * false but getCount still returns 5.
     */
    public void deleteCount() {
        this._has_count = false;
    }

    private long _uniqueCount;

    private boolean _has_uniqueCount;

    public long getUniqueCount() {
        return this._uniqueCount;
    }

    public boolean hasUniqueCount() {
        return this._has_uniqueCount;
    }

    public void setUniqueCount(long uniqueCount) {
        this._uniqueCount = uniqueCount;
        this._has_uniqueCount = true;
    }

    public void deleteUniqueCount() {
        this._has_uniqueCount = false;
    }

    /**
     * getSi and setSi check the range and report it, for example [0..2] with three entries, while
     * removeSiAt relies on ArrayList's own check.
     */
    private java.util.List<Si> _siList = new java.util.ArrayList<Si>();

    public void addSi(Si vSi) throws IndexOutOfBoundsException {
        this._siList.add(vSi);
    }

    public void addSi(int index, Si vSi) throws IndexOutOfBoundsException {
        this._siList.add(index, vSi);
    }

    public java.util.Enumeration<? extends Si> enumerateSi() {
        return java.util.Collections.enumeration(this._siList);
    }

    public Si getSi(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._siList.size()) {
            throw new IndexOutOfBoundsException("getSi: Index value '" + index + "' not in range [0.." + (this._siList.size() - 1) + "]");
        }
        return this._siList.get(index);
    }

    public Si[] getSi() {
        return this._siList.toArray(new Si[0]);
    }

    public int getSiCount() {
        return this._siList.size();
    }

    public java.util.Iterator<? extends Si> iterateSi() {
        return this._siList.iterator();
    }

    public void removeAllSi() {
        this._siList.clear();
    }

    public boolean removeSi(Si vSi) {
        return this._siList.remove(vSi);
    }

    public Si removeSiAt(int index) {
        return this._siList.remove(index);
    }

    public void setSi(int index, Si vSi) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._siList.size()) {
            throw new IndexOutOfBoundsException("setSi: Index value '" + index + "' not in range [0.." + (this._siList.size() - 1) + "]");
        }
        this._siList.set(index, vSi);
    }

    /**
     * Clears before copying, so the table then holds exactly the array's entries in array order,
     * while count and uniqueCount stay as they were.
     */
    public void setSi(Si[] vSiArray) {
        this._siList.clear();
        for (int i = 0; i < vSiArray.length; i++) {
            this._siList.add(vSiArray[i]);
        }
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
