/*
 * Keeps the merged-cell entries of a sheet as an ordered list of MergeCell objects, plus an
 * optional count attribute with its own presence flag. Entries are added, read, replaced and
 * removed by index or value, and the list can be exported as an array or walked with an iterator
 * or enumeration. The count is written only through setCount and is not derived from the list, so
 * it matches getMergeCellCount only if callers set it that way. validate runs Castor's Validator
 * over the object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.exolab.castor.xml.Validator;

/**
 * A class for holding the collection of merged cells
 */
public abstract class CT_MergeCells implements Serializable {

    private long _count;
    private boolean _has_count;

    /**
     * Created once in the constructor and never reassigned; every list method, including
     * setMergeCell with an array, edits this same instance.
     */
    private List _mergeCellList;

    public CT_MergeCells() {
        super();
        _mergeCellList= new ArrayList();
    }


    public void addMergeCell(final MergeCell vMergeCell)
    throws IndexOutOfBoundsException {
        _mergeCellList.add(vMergeCell);
    }


    public void addMergeCell(final int index, final MergeCell vMergeCell)
    throws IndexOutOfBoundsException {
        _mergeCellList.add(index, vMergeCell);
    }


    public void deleteCount() {
        _has_count= false;
    }


    public Enumeration enumerateMergeCell() {
        return java.util.Collections.enumeration(_mergeCellList);
    }


    public long getCount() {
        return this._count;
    }


    public MergeCell getMergeCell(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _mergeCellList.size()) ) {
            throw new IndexOutOfBoundsException("getMergeCell: Index value '" + index + "' not in range [0.." + (_mergeCellList.size() - 1) + "]");
        }

        return (MergeCell) _mergeCellList.get(index);
    }


    /**
     * Returns an array sized to the list, empty for an empty list and never null.
     */
    public MergeCell[] getMergeCell() {
        MergeCell[] array = new MergeCell[0];
        return (MergeCell[]) this._mergeCellList.toArray(array);
    }


    public int getMergeCellCount() {
        return this._mergeCellList.size();
    }


    public boolean hasCount() {
        return _has_count;
    }


    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    public java.util.Iterator iterateMergeCell() {
        return _mergeCellList.iterator();
    }


    public void removeAllMergeCell() {
        _mergeCellList.clear();
    }


    /**
     * Matches by equals and removes the first hit only; returns true if the list changed.
     */
    public boolean removeMergeCell(final MergeCell vMergeCell) {
        return _mergeCellList.remove(vMergeCell);

    }


    public MergeCell removeMergeCellAt(final int index) {
        java.lang.Object obj = _mergeCellList.remove(index);
        return (MergeCell) obj;
    }


    public void setCount(final long count) {
        this._count= count;
        _has_count= true;
    }


    /**
     * Replacement checks bounds itself, so the message names setMergeCell; with three cells, index
     * 5 reports [0..2].
     */
    public void setMergeCell(final int index, final MergeCell vMergeCell)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _mergeCellList.size()) ) {
            throw new IndexOutOfBoundsException("setMergeCell: Index value '" + index + "' not in range [0.." + (_mergeCellList.size() - 1) + "]");
        }

        _mergeCellList.set(index, vMergeCell);
    }


    /**
     * Clearing first means the result holds exactly the array's entries; for an empty array the
     * list ends empty.
     */
    public void setMergeCell(final MergeCell[] mergeCellArray) {
        //-- copy array
        _mergeCellList.clear();

        for (int i = 0; i < mergeCellArray.length; i++) {
            _mergeCellList.add(mergeCellArray[i]);
        }
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
