/*
 * Models a choice among three anchor kinds: two-cell, one-cell and absolute. Each setter stores
 * its value in its own field and also in a shared choice slot, so getChoiceValue returns whichever
 * was set last.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * EG_Anchor: one choice among its fields; the one set last is the choice value.
 */
public class EG_Anchor implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_Anchor() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private TwoCellAnchor _twoCellAnchor;

    public TwoCellAnchor getTwoCellAnchor() {
        return this._twoCellAnchor;
    }

    /**
     * The other anchor fields keep their values: after setOneCellAnchor(a) and then
     * setTwoCellAnchor(b), both getters return non-null, but getChoiceValue returns b. Passing
     * null also clears the choice slot.
     */
    public void setTwoCellAnchor(TwoCellAnchor twoCellAnchor) {
        this._twoCellAnchor = twoCellAnchor;
        this._choiceValue = twoCellAnchor;
    }

    private OneCellAnchor _oneCellAnchor;

    public OneCellAnchor getOneCellAnchor() {
        return this._oneCellAnchor;
    }

    public void setOneCellAnchor(OneCellAnchor oneCellAnchor) {
        this._oneCellAnchor = oneCellAnchor;
        this._choiceValue = oneCellAnchor;
    }

    private AbsoluteAnchor _absoluteAnchor;

    public AbsoluteAnchor getAbsoluteAnchor() {
        return this._absoluteAnchor;
    }

    public void setAbsoluteAnchor(AbsoluteAnchor absoluteAnchor) {
        this._absoluteAnchor = absoluteAnchor;
        this._choiceValue = absoluteAnchor;
    }
}
