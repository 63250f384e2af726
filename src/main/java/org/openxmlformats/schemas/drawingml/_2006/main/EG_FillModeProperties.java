package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_FillModeProperties: one choice among its fields; the one set last is the choice value.
 */
public class EG_FillModeProperties implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_FillModeProperties() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private Stretch _stretch;

    public Stretch getStretch() {
        return this._stretch;
    }

    /**
     * Sets both the field and the choice value, so setStretch(null) leaves the choice value null.
     */
    public void setStretch(Stretch stretch) {
        this._stretch = stretch;
        this._choiceValue = stretch;
    }
}
