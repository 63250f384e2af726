/*
 * A choice holder for a line dash given either as a preset or as a custom dash; getChoiceValue
 * reports whichever was set last.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_LineDashProperties: one choice among its fields; the one set last is the choice value.
 */
public class EG_LineDashProperties implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_LineDashProperties() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private PrstDash _prstDash;

    public PrstDash getPrstDash() {
        return this._prstDash;
    }

    public void setPrstDash(PrstDash prstDash) {
        this._prstDash = prstDash;
        this._choiceValue = prstDash;
    }

    private CustDash _custDash;

    public CustDash getCustDash() {
        return this._custDash;
    }

    public void setCustDash(CustDash custDash) {
        this._custDash = custDash;
        // Does not clear the preset field: after setPrstDash(p) and then setCustDash(c),
        // getPrstDash() still returns p while getChoiceValue() returns c.
        this._choiceValue = custDash;
    }
}
