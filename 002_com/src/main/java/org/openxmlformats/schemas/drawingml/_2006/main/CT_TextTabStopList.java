package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * An ordered list of Tab entries with a hard cap of 32, checked on both add methods.
 */
public abstract class CT_TextTabStopList implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private List _tabList;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_TextTabStopList() {
        super();
        // The list is created here and never replaced, so it is never null.
        this._tabList = new ArrayList();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addTab.
     * 
     * @param vTab the value to add to the collection
     * @throws IndexOutOfBoundsException if the maximum collection size has been exceeded
     */
    public void addTab(final Tab vTab)
            throws IndexOutOfBoundsException {
        //-- check for maximum size
        if (_tabList.size() >= 32) {
            // With 32 entries already present, a 33rd add fails and the list is left unchanged.
            throw new IndexOutOfBoundsException("addTab has a maximum of 32");
        }
        // Null and duplicate entries are both accepted; only the count is checked.
        _tabList.add(vTab);
    }//-- void addTab(Tab) 

    /**
     * Method addTab.
     * 
     * @param index the index to add this element at
     * @param vTab the value to add to the collection
     * @throws IndexOutOfBoundsException if the maximum collection size has been exceeded
     */
    public void addTab(final int index, final Tab vTab)
            throws IndexOutOfBoundsException {
        //-- check for maximum size
        if (_tabList.size() >= 32) {
            // The size check runs first, so a full list throws this message even when the index is
            // also out of range.
            throw new IndexOutOfBoundsException("addTab has a maximum of 32");
        }
        // Shifts later entries right; an index below zero or above the size throws from the list
        // itself.
        _tabList.add(index, vTab);
    }//-- void addTab(int, Tab) 

    /**
     * Method enumerateTab.
     * 
     * @return an Enumeration over all possible elements of this collection
     */
    public Enumeration enumerateTab() {
        // The enumeration reads the live list, so changing the list while enumerating can make it
        // fail.
        return Collections.enumeration(_tabList);
    }//-- java.util.Enumeration enumerateTab() 

    /**
     * Method getTab.
     * 
     * @param index
     * @return the value of the Tab at the given index
     * @throws IndexOutOfBoundsException if the index given is
     * outside the bounds of the collection
     */
    public Tab getTab(final int index)
            throws IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _tabList.size()) {
            // On an empty list the message reads "[0..-1]", because the upper bound is size minus
            // one.
            throw new IndexOutOfBoundsException("getTab: Index value '" + index + "' not in range [0.."
                    + (_tabList.size() - 1) + "]");
        }

        // The cast fails if something other than a Tab was put in the raw list.
        return (Tab) _tabList.get(index);
    }//-- Tab getTab(int) 

    /**
     * Method getTab. Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public Tab[] getTab() {
        Tab[] array = new Tab[0];
        // Returns a new array each call, so changing the array does not change the list; an empty
        // list gives a zero-length array.
        return (Tab[]) this._tabList.toArray(array);
    }//-- Tab[] getTab() 

    /**
     * Method getTabCount.
     * 
     * @return the size of this collection
     */
    public int getTabCount() {
        // Never more than 32 when entries are only added through addTab.
        return this._tabList.size();
    }//-- int getTabCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Any schema failure becomes false here.
            this.validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }//-- boolean isValid() 

    /**
     * Method iterateTab.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public Iterator iterateTab() {
        // Removing through this iterator changes the list directly and skips the 32-entry check.
        return _tabList.iterator();
    }//-- java.util.Iterator iterateTab() 

    /**
     * Method removeAllTab.
     */
    public void removeAllTab() {
        // Empties the list in place; the same list object is kept.
        _tabList.clear();
    }//-- void removeAllTab() 

    /**
     * Method removeTab.
     * 
     * @param vTab
     * @return true if the object was removed from the collection.
     */
    public boolean removeTab(final Tab vTab) {
        // Removes only the first equal entry and returns false when none matches.
        boolean removed = _tabList.remove(vTab);
        return removed;
    }//-- boolean removeTab(Tab) 

    /**
     * Method removeTabAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Tab removeTabAt(final int index) {
        // Throws IndexOutOfBoundsException from the list itself when the index is outside the
        // range.
        Object obj = _tabList.remove(index);
        return (Tab) obj;
    }//-- Tab removeTabAt(int) 

    /**
     * Method setTab.
     * 
     * @param index
     * @param vTab
     * @throws IndexOutOfBoundsException if the index given is
     * outside the bounds of the collection
     */
    public void setTab(final int index, final Tab vTab)
            throws IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _tabList.size()) {
            // Replaces an existing entry only; set cannot grow the list, so the index must be
            // below the size.
            throw new IndexOutOfBoundsException("setTab: Index value '" + index + "' not in range [0.."
                    + (_tabList.size() - 1) + "]");
        }

        // A null entry is accepted here.
        _tabList.set(index, vTab);
    }//-- void setTab(int, Tab) 

    /**
     * Method setTab.
     * 
     * @param vTabArray
     */
    public void setTab(final Tab[] vTabArray) {
        //-- copy array
        _tabList.clear();

        // This bulk copy skips the 32-entry cap, and a null array throws only after the list is
        // already cleared, leaving it empty.
        for (int i = 0; i < vTabArray.length; i++) {
            _tabList.add(vTabArray[i]);
        }
    }//-- void setTab(Tab[]) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
            throws ValidationException {
        // Builds a new Validator on each call.
        Validator validator = new Validator();
        validator.validate(this);
    }//-- void validate() 

}
