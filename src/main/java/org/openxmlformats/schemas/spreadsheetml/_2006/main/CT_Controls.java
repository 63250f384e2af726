/*
 * An ordered, growable list of CT_Control children. Add, get, set, remove and bulk-replace all
 * work on one ArrayList, so the list keeps the order in which entries were inserted. Castor
 * validation applies to the container as a whole.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Controls (Castor binding).
 */
public class CT_Controls implements java.io.Serializable {

    public CT_Controls() {
        super();
    }

    /**
     * Starts empty and is never reassigned, so it is never null; null elements are still accepted
     * by add and setControl.
     */
    private java.util.List<CT_Control> _controlList = new java.util.ArrayList<CT_Control>();

    public void addControl(CT_Control vControl) throws IndexOutOfBoundsException {
        this._controlList.add(vControl);
    }

    /**
     * index may equal the current size to append; outside 0..size, ArrayList throws
     * IndexOutOfBoundsException without the range message that getControl builds.
     */
    public void addControl(int index, CT_Control vControl) throws IndexOutOfBoundsException {
        this._controlList.add(index, vControl);
    }

    public java.util.Enumeration<? extends CT_Control> enumerateControl() {
        return java.util.Collections.enumeration(this._controlList);
    }

    /**
     * Checks the range itself to give a readable message: with three controls, index 3 fails as
     * "not in range [0..2]", and on an empty list the range reads [0..-1].
     */
    public CT_Control getControl(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._controlList.size()) {
            throw new IndexOutOfBoundsException("getControl: Index value '" + index + "' not in range [0.." + (this._controlList.size() - 1) + "]");
        }
        return this._controlList.get(index);
    }

    /**
     * Returns a new array, so resizing or refilling it leaves the list alone; the CT_Control
     * objects inside are shared.
     */
    public CT_Control[] getControl() {
        return this._controlList.toArray(new CT_Control[0]);
    }

    public int getControlCount() {
        return this._controlList.size();
    }

    public java.util.Iterator<? extends CT_Control> iterateControl() {
        return this._controlList.iterator();
    }

    public void removeAllControl() {
        this._controlList.clear();
    }

    /**
     * CT_Control declares no equals, so this removes the first entry that is the same object and
     * returns false if there is none.
     */
    public boolean removeControl(CT_Control vControl) {
        return this._controlList.remove(vControl);
    }

    public CT_Control removeControlAt(int index) {
        return this._controlList.remove(index);
    }

    public void setControl(int index, CT_Control vControl) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._controlList.size()) {
            throw new IndexOutOfBoundsException("setControl: Index value '" + index + "' not in range [0.." + (this._controlList.size() - 1) + "]");
        }
        this._controlList.set(index, vControl);
    }

    /**
     * Clears the list before reading the array's length, so a null array throws
     * NullPointerException after the old controls are already gone.
     */
    public void setControl(CT_Control[] vControlArray) {
        this._controlList.clear();
        for (int i = 0; i < vControlArray.length; i++) {
            this._controlList.add(vControlArray[i]);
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
