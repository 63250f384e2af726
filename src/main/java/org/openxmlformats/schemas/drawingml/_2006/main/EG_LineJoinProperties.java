/*
 * A choice holder for a line join, held as round, bevel or miter; the setter called last decides
 * what getChoiceValue returns.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_LineJoinProperties: one choice among its fields; the one set last is the choice value.
 */
public class EG_LineJoinProperties implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_LineJoinProperties() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private Round _round;

    public Round getRound() {
        return this._round;
    }

    public void setRound(Round round) {
        this._round = round;
        this._choiceValue = round;
    }

    private Bevel _bevel;

    public Bevel getBevel() {
        return this._bevel;
    }

    public void setBevel(Bevel bevel) {
        this._bevel = bevel;
        this._choiceValue = bevel;
    }

    private Miter _miter;

    public Miter getMiter() {
        return this._miter;
    }

    public void setMiter(Miter miter) {
        this._miter = miter;
        // Earlier choices stay in their fields: after setRound(r) and then setMiter(m), getRound()
        // still returns r while getChoiceValue() returns m, so read the choice value to know which
        // join is active.
        this._choiceValue = miter;
    }
}
