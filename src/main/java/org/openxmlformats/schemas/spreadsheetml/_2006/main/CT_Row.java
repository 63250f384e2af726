/*
 * Holds the attribute values and repeated values that a Castor-bound row element carries. Scalar
 * attributes come as value-plus-flag pairs: a setter stores the value and raises its flag, a
 * delete method lowers only the flag, and getters read the value regardless, so the has methods
 * decide whether a value is present. The spans strings and the C objects live in separate
 * ArrayLists with matching add, get, set, remove, iterate and enumerate methods. One CT_RowExtLst
 * reference has no flag, and validate passes the whole object to a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Row: the fields its Castor descriptor binds.
 */
public class CT_Row implements java.io.Serializable {

    public CT_Row() {
        super();
    }

    /**
     * Starts at 0 with _has_r false, so only the flag tells a stored 0 from an unset value.
     */
    private long _r;

    private boolean _has_r;

    public long getR() {
        return this._r;
    }

    public boolean hasR() {
        return this._has_r;
    }

    /**
     * Value and flag are written together; no range check is made, so negative longs are stored as
     * given.
     */
    public void setR(long r) {
        this._r = r;
        this._has_r = true;
    }

    /**
     * Lowers the flag only; getR still returns the last value set, so callers must check hasR
     * first.
     */
    public void deleteR() {
        this._has_r = false;
    }

    /**
     * Ordered strings that allow duplicates and nulls; every add and set method passes its
     * argument straight to the list.
     */
    private java.util.List<String> _spansList = new java.util.ArrayList<String>();

    public void addSpans(String vSpans) throws IndexOutOfBoundsException {
        this._spansList.add(vSpans);
    }

    /**
     * An index equal to the size appends; outside 0..size ArrayList throws, for example index 2 on
     * a list of 1.
     */
    public void addSpans(int index, String vSpans) throws IndexOutOfBoundsException {
        this._spansList.add(index, vSpans);
    }

    public java.util.Enumeration<? extends String> enumerateSpans() {
        return java.util.Collections.enumeration(this._spansList);
    }

    public String getSpans(int index) throws IndexOutOfBoundsException {
        // Gives a message with the valid range; on an empty list any index fails with "[0..-1]".
        if (index < 0 || index >= this._spansList.size()) {
            throw new IndexOutOfBoundsException("getSpans: Index value '" + index + "' not in range [0.." + (this._spansList.size() - 1) + "]");
        }
        return this._spansList.get(index);
    }

    public String[] getSpans() {
        // Each call allocates a new array, so altering it does not change the stored list.
        return this._spansList.toArray(new String[0]);
    }

    public int getSpansCount() {
        return this._spansList.size();
    }

    public java.util.Iterator<? extends String> iterateSpans() {
        // Backed by the live list: modifying the list while iterating makes the iterator throw
        // ConcurrentModificationException, and the enumeration behaves the same way.
        return this._spansList.iterator();
    }

    public void removeAllSpans() {
        this._spansList.clear();
    }

    public boolean removeSpans(String vSpans) {
        // Strings compare by content through equals, so the first equal entry is removed even if
        // it is a different String object.
        return this._spansList.remove(vSpans);
    }

    public String removeSpansAt(int index) {
        return this._spansList.remove(index);
    }

    public void setSpans(int index, String vSpans) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._spansList.size()) {
            throw new IndexOutOfBoundsException("setSpans: Index value '" + index + "' not in range [0.." + (this._spansList.size() - 1) + "]");
        }
        this._spansList.set(index, vSpans);
    }

    public void setSpans(String[] vSpansArray) {
        // The clear runs first, so a null array throws NullPointerException and leaves the list
        // empty.
        this._spansList.clear();
        for (int i = 0; i < vSpansArray.length; i++) {
            this._spansList.add(vSpansArray[i]);
        }
    }

    /**
     * Same value-plus-flag rule as _r: a read of 0 means nothing until hasS is checked.
     */
    private long _s;

    private boolean _has_s;

    public long getS() {
        return this._s;
    }

    public boolean hasS() {
        return this._has_s;
    }

    public void setS(long s) {
        this._s = s;
        this._has_s = true;
    }

    /**
     * Only the presence flag is lowered; the old value stays readable through getS.
     */
    public void deleteS() {
        this._has_s = false;
    }

    /**
     * Reads false by default; getCustomFormat and isCustomFormat return the same field, so either
     * works once hasCustomFormat is true.
     */
    private boolean _customFormat;

    private boolean _has_customFormat;

    public boolean getCustomFormat() {
        return this._customFormat;
    }

    public boolean hasCustomFormat() {
        return this._has_customFormat;
    }

    public void setCustomFormat(boolean customFormat) {
        this._customFormat = customFormat;
        this._has_customFormat = true;
    }

    public void deleteCustomFormat() {
        this._has_customFormat = false;
    }

    public boolean isCustomFormat() {
        return this._customFormat;
    }

    /**
     * Defaults to 0.0 before setHt; a stored 0.0 and an absent value differ only in _has_ht.
     */
    private double _ht;

    private boolean _has_ht;

    public double getHt() {
        return this._ht;
    }

    public boolean hasHt() {
        return this._has_ht;
    }

    public void setHt(double ht) {
        this._ht = ht;
        this._has_ht = true;
    }

    /**
     * Lowers the flag only, so getHt keeps returning the previous value.
     */
    public void deleteHt() {
        this._has_ht = false;
    }

    /**
     * Like the other booleans here, false alone does not mean the value was set; test hasHidden.
     */
    private boolean _hidden;

    private boolean _has_hidden;

    public boolean getHidden() {
        return this._hidden;
    }

    public boolean hasHidden() {
        return this._has_hidden;
    }

    public void setHidden(boolean hidden) {
        this._hidden = hidden;
        this._has_hidden = true;
    }

    public void deleteHidden() {
        this._has_hidden = false;
    }

    public boolean isHidden() {
        return this._hidden;
    }

    private boolean _customHeight;

    private boolean _has_customHeight;

    public boolean getCustomHeight() {
        return this._customHeight;
    }

    public boolean hasCustomHeight() {
        return this._has_customHeight;
    }

    public void setCustomHeight(boolean customHeight) {
        this._customHeight = customHeight;
        this._has_customHeight = true;
    }

    public void deleteCustomHeight() {
        this._has_customHeight = false;
    }

    public boolean isCustomHeight() {
        return this._customHeight;
    }

    /**
     * No bounds are enforced, so any short, including negatives, is stored as given; int values
     * need an explicit cast before setOutlineLevel.
     */
    private short _outlineLevel;

    private boolean _has_outlineLevel;

    public short getOutlineLevel() {
        return this._outlineLevel;
    }

    public boolean hasOutlineLevel() {
        return this._has_outlineLevel;
    }

    public void setOutlineLevel(short outlineLevel) {
        this._outlineLevel = outlineLevel;
        this._has_outlineLevel = true;
    }

    /**
     * Clears presence only; getOutlineLevel still reports the old number.
     */
    public void deleteOutlineLevel() {
        this._has_outlineLevel = false;
    }

    private boolean _collapsed;

    private boolean _has_collapsed;

    public boolean getCollapsed() {
        return this._collapsed;
    }

    public boolean hasCollapsed() {
        return this._has_collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this._collapsed = collapsed;
        this._has_collapsed = true;
    }

    public void deleteCollapsed() {
        this._has_collapsed = false;
    }

    public boolean isCollapsed() {
        return this._collapsed;
    }

    /**
     * The _thickTop and _thickBot pairs are independent: setting one never marks the other
     * present.
     */
    private boolean _thickTop;

    private boolean _has_thickTop;

    public boolean getThickTop() {
        return this._thickTop;
    }

    public boolean hasThickTop() {
        return this._has_thickTop;
    }

    public void setThickTop(boolean thickTop) {
        this._thickTop = thickTop;
        this._has_thickTop = true;
    }

    public void deleteThickTop() {
        this._has_thickTop = false;
    }

    public boolean isThickTop() {
        return this._thickTop;
    }

    private boolean _thickBot;

    private boolean _has_thickBot;

    public boolean getThickBot() {
        return this._thickBot;
    }

    public boolean hasThickBot() {
        return this._has_thickBot;
    }

    public void setThickBot(boolean thickBot) {
        this._thickBot = thickBot;
        this._has_thickBot = true;
    }

    public void deleteThickBot() {
        this._has_thickBot = false;
    }

    public boolean isThickBot() {
        return this._thickBot;
    }

    private boolean _ph;

    private boolean _has_ph;

    public boolean getPh() {
        return this._ph;
    }

    public boolean hasPh() {
        return this._has_ph;
    }

    public void setPh(boolean ph) {
        this._ph = ph;
        this._has_ph = true;
    }

    /**
     * As with every delete method here, the value survives; only hasPh turns false.
     */
    public void deletePh() {
        this._has_ph = false;
    }

    public boolean isPh() {
        return this._ph;
    }

    /**
     * A second list kept separate from the spans list, with the same methods; changing one list
     * never touches the other, and duplicates and nulls are accepted.
     */
    private java.util.List<C> _cList = new java.util.ArrayList<C>();

    public void addC(C vC) throws IndexOutOfBoundsException {
        this._cList.add(vC);
    }

    public void addC(int index, C vC) throws IndexOutOfBoundsException {
        this._cList.add(index, vC);
    }

    public java.util.Enumeration<? extends C> enumerateC() {
        return java.util.Collections.enumeration(this._cList);
    }

    public C getC(int index) throws IndexOutOfBoundsException {
        // With three elements, index 3 fails the check and the message reads "[0..2]".
        if (index < 0 || index >= this._cList.size()) {
            throw new IndexOutOfBoundsException("getC: Index value '" + index + "' not in range [0.." + (this._cList.size() - 1) + "]");
        }
        return this._cList.get(index);
    }

    public C[] getC() {
        // Returns a fresh array holding the same C references, so replacing slots in it does not
        // alter the row.
        return this._cList.toArray(new C[0]);
    }

    public int getCCount() {
        return this._cList.size();
    }

    public java.util.Iterator<? extends C> iterateC() {
        // The iterator fails fast if the list changes during iteration; removeCAt, by contrast,
        // defers to ArrayList, which throws for an index outside 0..size-1.
        return this._cList.iterator();
    }

    public void removeAllC() {
        this._cList.clear();
    }

    public boolean removeC(C vC) {
        return this._cList.remove(vC);
    }

    public C removeCAt(int index) {
        return this._cList.remove(index);
    }

    public void setC(int index, C vC) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._cList.size()) {
            throw new IndexOutOfBoundsException("setC: Index value '" + index + "' not in range [0.." + (this._cList.size() - 1) + "]");
        }
        this._cList.set(index, vC);
    }

    public void setC(C[] vCArray) {
        // Clearing precedes copying, so a null array throws NullPointerException with the list
        // already emptied.
        this._cList.clear();
        for (int i = 0; i < vCArray.length; i++) {
            this._cList.add(vCArray[i]);
        }
    }

    /**
     * Has no presence flag: null, the starting value, is the only sign that no extension list is
     * attached.
     */
    private CT_RowExtLst _CT_RowExtLst;

    public CT_RowExtLst getCT_RowExtLst() {
        return this._CT_RowExtLst;
    }

    public void setCT_RowExtLst(CT_RowExtLst CT_RowExtLst) {
        this._CT_RowExtLst = CT_RowExtLst;
    }

    /**
     * Maps only ValidationException to false; other exceptions from validation propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new Validator per call, so consecutive validations share no state.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
