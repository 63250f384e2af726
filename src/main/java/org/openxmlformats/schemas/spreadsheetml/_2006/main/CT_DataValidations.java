/*
 * Collects a list of DataValidation entries plus four optional attributes: disablePrompts,
 * xWindow, yWindow and count. Each attribute is a primitive paired with a has flag that its setter
 * raises and its delete method lowers, while the getter keeps returning the stored value either
 * way. The list is one ArrayList reached through indexed, bulk, Enumeration and Iterator methods,
 * and count is not tied to its size. validate runs Castor's Validator over the whole object and
 * isValid reports the outcome as a boolean.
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

public abstract class CT_DataValidations
        implements Serializable {
    private boolean _disablePrompts;
    private boolean _has_disablePrompts;
    /**
     * xWindow and yWindow start at 0 with their flags false; only setXWindow and setYWindow mark
     * them present.
     */
    private long _xWindow;
    private boolean _has_xWindow;
    private long _yWindow;
    private boolean _has_yWindow;
    private long _count;
    private boolean _has_count;
    private List _dataValidationList;

    public CT_DataValidations() {
        super();
        // Sets disablePrompts to false without raising _has_disablePrompts, so a new object
        // reports hasDisablePrompts false.
        _disablePrompts = false;
        _dataValidationList = new ArrayList();
    }

    public void addDataValidation(DataValidation vDataValidation)
            throws IndexOutOfBoundsException {
        _dataValidationList.add(vDataValidation);
    }

    public void addDataValidation(int index, DataValidation vDataValidation)
            throws IndexOutOfBoundsException {
        // index runs from 0 to the current size inclusive; with one entry, index 0 inserts before
        // it and index 1 appends.
        _dataValidationList.add(index, vDataValidation);
    }

    public void deleteCount() {
        _has_count = false;
    }

    public void deleteDisablePrompts() {
        _has_disablePrompts = false;
    }

    public void deleteXWindow() {
        _has_xWindow = false;
    }

    public void deleteYWindow() {
        _has_yWindow = false;
    }

    public Enumeration enumerateDataValidation() {
        return Collections.enumeration(_dataValidationList);
    }

    public long getCount() {
        return _count;
    }

    public DataValidation getDataValidation(int index)
            throws IndexOutOfBoundsException {
        // Checked here so the exception names the valid range; for four entries the message says
        // "[0..3]".
        if (index < 0 || index >= _dataValidationList.size()) {
            throw new IndexOutOfBoundsException(
                    (new StringBuilder()).append("getDataValidation: Index value '").append(index)
                            .append("' not in range [0..").append(_dataValidationList.size() - 1)
                            .append("]").toString());
        } else {
            return (DataValidation) _dataValidationList.get(index);
        }
    }

    public DataValidation[] getDataValidation() {
        DataValidation array[] = new DataValidation[0];
        // The zero-length array makes toArray return a new DataValidation array sized to the list.
        return (DataValidation[]) (DataValidation[]) _dataValidationList.toArray(array);
    }

    public int getDataValidationCount() {
        return _dataValidationList.size();
    }

    public boolean getDisablePrompts() {
        return _disablePrompts;
    }

    public long getXWindow() {
        return _xWindow;
    }

    public long getYWindow() {
        return _yWindow;
    }

    public boolean hasCount() {
        return _has_count;
    }

    public boolean hasDisablePrompts() {
        return _has_disablePrompts;
    }

    public boolean hasXWindow() {
        return _has_xWindow;
    }

    public boolean hasYWindow() {
        return _has_yWindow;
    }

    public boolean isDisablePrompts() {
        return _disablePrompts;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public Iterator iterateDataValidation() {
        return _dataValidationList.iterator();
    }

    public void removeAllDataValidation() {
        _dataValidationList.clear();
    }

    public boolean removeDataValidation(DataValidation vDataValidation) {
        // Matches by equals on DataValidation and removes only the first match; false means the
        // list is unchanged.
        boolean removed = _dataValidationList.remove(vDataValidation);
        return removed;
    }

    public DataValidation removeDataValidationAt(int index) {
        // A bad index throws IndexOutOfBoundsException from ArrayList itself, not the range
        // message that the get and set methods build.
        Object obj = _dataValidationList.remove(index);
        return (DataValidation) obj;
    }

    public void setCount(long count) {
        _count = count;
        _has_count = true;
    }

    public void setDataValidation(int index, DataValidation vDataValidation)
            throws IndexOutOfBoundsException {
        // Unlike addDataValidation, an index equal to the size is rejected, because set can only
        // replace an existing entry.
        if (index < 0 || index >= _dataValidationList.size()) {
            throw new IndexOutOfBoundsException(
                    (new StringBuilder())
                            .append("setDataValidation: Index value '")
                            .append(index)
                            .append("' not in range [0..")
                            .append(_dataValidationList.size() - 1)
                            .append("]").toString());
        } else {
            _dataValidationList.set(index, vDataValidation);
            return;
        }
    }

    public void setDataValidation(DataValidation vDataValidationArray[]) {
        // Clearing comes first, so the list ends up holding exactly the array's entries in order;
        // a null array throws after the list is emptied.
        _dataValidationList.clear();
        for (int i = 0; i < vDataValidationArray.length; i++)
            _dataValidationList.add(vDataValidationArray[i]);

    }

    public void setDisablePrompts(boolean disablePrompts) {
        _disablePrompts = disablePrompts;
        _has_disablePrompts = true;
    }

    public void setXWindow(long xWindow) {
        _xWindow = xWindow;
        _has_xWindow = true;
    }

    public void setYWindow(long yWindow) {
        _yWindow = yWindow;
        _has_yWindow = true;
    }

    public void validate()
            throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
