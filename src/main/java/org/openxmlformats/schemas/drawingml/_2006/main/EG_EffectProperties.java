/*
 * Holds either an effect list or an effect DAG; whichever setter ran last decides what
 * getChoiceValue returns.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_EffectProperties: one choice among its fields; the one set last is the choice value.
 */
public class EG_EffectProperties implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_EffectProperties() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private EffectLst _effectLst;

    public EffectLst getEffectLst() {
        return this._effectLst;
    }

    public void setEffectLst(EffectLst effectLst) {
        this._effectLst = effectLst;
        // The other field is not cleared: after setEffectDag(d) and then setEffectLst(l),
        // getEffectDag() still returns d while getChoiceValue() returns l.
        this._choiceValue = effectLst;
    }

    private EffectDag _effectDag;

    public EffectDag getEffectDag() {
        return this._effectDag;
    }

    public void setEffectDag(EffectDag effectDag) {
        this._effectDag = effectDag;
        this._choiceValue = effectDag;
    }
}
