/*
 * A choice holder with a single alternative, the no-fill element; its setter updates both the
 * field and the choice value.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_FillProperties: one choice among its fields; the one set last is the choice value.
 */
public class EG_FillProperties implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_FillProperties() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private EG_FillPropertiesNoFill _EG_FillPropertiesNoFill;

    public EG_FillPropertiesNoFill getEG_FillPropertiesNoFill() {
        return this._EG_FillPropertiesNoFill;
    }

    public void setEG_FillPropertiesNoFill(EG_FillPropertiesNoFill EG_FillPropertiesNoFill) {
        this._EG_FillPropertiesNoFill = EG_FillPropertiesNoFill;
        // After this setter both references point to the same object, including null when null is
        // passed.
        this._choiceValue = EG_FillPropertiesNoFill;
    }
}
