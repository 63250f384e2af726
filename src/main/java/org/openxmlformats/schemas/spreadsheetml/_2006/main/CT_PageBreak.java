/*
 * Holds a list of Brk entries and two optional counts, count and manualBreakCount, each paired
 * with a presence flag. The constructor sets both counts to zero through their setters, so a new
 * instance reports hasCount and hasManualBreakCount as true until the matching delete method runs.
 * Neither count is computed from the list or updated by the add and remove methods.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_PageBreak implements Serializable {
    private long _count = 0;
    private boolean _has_count;
    private long _manualBreakCount = 0;
    private boolean _has_manualBreakCount;
    private List _brkList;

    public CT_PageBreak() {
        super();
        // Calling the setters, rather than relying on the field initialisers, is what turns the
        // presence flags on. Both setters touch only the count fields, so calling them before
        // _brkList is created does no harm.
        setCount(0);
        setManualBreakCount(0);
        this._brkList = new ArrayList();
    }

    public void addBrk(Brk brk) throws IndexOutOfBoundsException {
        _brkList.add(brk);
    }

    public void addBrk(int i, Brk brk) throws IndexOutOfBoundsException {
        _brkList.add(i, brk);
    }

    /**
     * Only the flag is cleared. getCount keeps returning the old value, which is zero for an
     * instance whose count was never changed.
     */
    public void deleteCount() {
        this._has_count = false;
    }

    public void deleteManualBreakCount() {
        this._has_manualBreakCount = false;
    }

    public Enumeration enumerateBrk() {
        return Collections.enumeration(_brkList);
    }

    public Brk getBrk(int i) throws IndexOutOfBoundsException {
        // On an empty list every index fails, and the message shows the range as [0..-1].
        if (-1 < i && i < _brkList.size()) {
            return (Brk) _brkList.get(i);
        }
        throw new IndexOutOfBoundsException("getBrk: Index value '" + i + "' not in range [0.." + (_brkList.size() - 1) + "]");
    }

    public Brk [] getBrk() {
        return (Brk [])_brkList.toArray(new Brk[0]);
    }

    public int getBrkCount() {
        return _brkList.size();
    }

    public long getCount() {
        return this._count;
    }

    public long getManualBreakCount() {
        return this._manualBreakCount;
    }

    public boolean hasCount() {
        return this._has_count;
    }

    public boolean hasManualBreakCount() {
        return this._has_manualBreakCount;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public Iterator iterateBrk() {
        return this._brkList.iterator();
    }

    public void removeAllBrk() {
        _brkList.clear();
    }

    public boolean removeBrk(Brk brk) {
        return _brkList.remove(brk);
    }

    public Brk removeBrkAt(int i) {
        // ArrayList.remove(int) throws IndexOutOfBoundsException itself for a bad index, so this
        // method does not build the range message that getBrk builds.
        Object obj = _brkList.remove(i);
        return (Brk) obj;
    }

    public void setBrk(int i, Brk brk) throws IndexOutOfBoundsException {
        if (-1 < i && i < _brkList.size()) {
            _brkList.set(i, brk);
            return;
        }
        throw new IndexOutOfBoundsException("setBrk: Index value '" + i + "' not in range [0.." + (_brkList.size() - 1) + "]");
    }

    public void setBrk(Brk[] brkArray) {
        _brkList.clear();
        for (int i = 0; i < brkArray.length; i++) {
            _brkList.add(brkArray [i]);
        }
    }

    public void setCount(long count) {
        this._count = count;
        this._has_count = true;
    }

    public void setManualBreakCount(long manualBreakCount) {
        this._manualBreakCount = manualBreakCount;
        this._has_manualBreakCount = true;
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
