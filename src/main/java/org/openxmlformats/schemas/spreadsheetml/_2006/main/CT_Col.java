/*
 * Models a column range's attributes: numeric min, max, width, style and outline level, and the
 * boolean flags hidden, bestFit, customWidth, phonetic and collapsed. Every attribute is a
 * primitive, so each is paired with a _has_ flag that records whether it was set. Setters write
 * the value and raise the flag, and delete methods lower it. Readers must check hasX before
 * trusting getX, because a primitive cannot signal absence on its own. validate and isValid run
 * Castor's Validator over the whole object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Col (Castor binding).
 */
public class CT_Col implements java.io.Serializable {

    public CT_Col() {
        super();
    }

    private long _min;

    private boolean _has_min;

    /**
     * Returns the stored number whether or not it is present; before any setMin this is 0, so
     * hasMin is what separates an unset min from a real 0.
     */
    public long getMin() {
        return this._min;
    }

    public boolean hasMin() {
        return this._has_min;
    }

    public void setMin(long min) {
        this._min = min;
        this._has_min = true;
    }

    /**
     * Only clears the flag, and the old value stays in _min: after setMin(3) then deleteMin,
     * hasMin is false but getMin still returns 3.
     */
    public void deleteMin() {
        this._has_min = false;
    }

    private long _max;

    private boolean _has_max;

    public long getMax() {
        return this._max;
    }

    public boolean hasMax() {
        return this._has_max;
    }

    /**
     * Stored independently of min, with no check here that min is at most max; setMin(5) followed
     * by setMax(2) is accepted by both setters.
     */
    public void setMax(long max) {
        this._max = max;
        this._has_max = true;
    }

    public void deleteMax() {
        this._has_max = false;
    }

    /**
     * A double, so fractional widths are kept as given; the default is also 0.0, so only hasWidth
     * tells an unset width from a zero one.
     */
    private double _width;

    private boolean _has_width;

    public double getWidth() {
        return this._width;
    }

    public boolean hasWidth() {
        return this._has_width;
    }

    public void setWidth(double width) {
        this._width = width;
        this._has_width = true;
    }

    public void deleteWidth() {
        this._has_width = false;
    }

    private long _style;

    private boolean _has_style;

    public long getStyle() {
        return this._style;
    }

    public boolean hasStyle() {
        return this._has_style;
    }

    public void setStyle(long style) {
        this._style = style;
        this._has_style = true;
    }

    public void deleteStyle() {
        this._has_style = false;
    }

    private boolean _hidden;

    private boolean _has_hidden;

    /**
     * getHidden and isHidden read the same field and always agree; both return false when hidden
     * was never set.
     */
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

    /**
     * Like the other delete methods, leaves _hidden as it was, so getHidden keeps returning the
     * last value set.
     */
    public void deleteHidden() {
        this._has_hidden = false;
    }

    public boolean isHidden() {
        return this._hidden;
    }

    private boolean _bestFit;

    private boolean _has_bestFit;

    public boolean getBestFit() {
        return this._bestFit;
    }

    public boolean hasBestFit() {
        return this._has_bestFit;
    }

    public void setBestFit(boolean bestFit) {
        this._bestFit = bestFit;
        this._has_bestFit = true;
    }

    public void deleteBestFit() {
        this._has_bestFit = false;
    }

    public boolean isBestFit() {
        return this._bestFit;
    }

    private boolean _customWidth;

    private boolean _has_customWidth;

    public boolean getCustomWidth() {
        return this._customWidth;
    }

    public boolean hasCustomWidth() {
        return this._has_customWidth;
    }

    public void setCustomWidth(boolean customWidth) {
        this._customWidth = customWidth;
        this._has_customWidth = true;
    }

    public void deleteCustomWidth() {
        this._has_customWidth = false;
    }

    public boolean isCustomWidth() {
        return this._customWidth;
    }

    private boolean _phonetic;

    private boolean _has_phonetic;

    public boolean getPhonetic() {
        return this._phonetic;
    }

    public boolean hasPhonetic() {
        return this._has_phonetic;
    }

    public void setPhonetic(boolean phonetic) {
        this._phonetic = phonetic;
        this._has_phonetic = true;
    }

    public void deletePhonetic() {
        this._has_phonetic = false;
    }

    public boolean isPhonetic() {
        return this._phonetic;
    }

    /**
     * Held as a short, so setOutlineLevel accepts any value from -32768 to 32767; no range is
     * enforced in this class.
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
     * Validation covers all attributes at once, and a false result does not say which one failed.
     */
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
