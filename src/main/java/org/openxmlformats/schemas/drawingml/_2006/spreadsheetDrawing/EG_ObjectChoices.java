/*
 * Holds the object chosen for an anchor. Only a picture option is present, and its setter also
 * records the value as the choice returned by getChoiceValue.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * EG_ObjectChoices: one choice among its fields; the one set last is the choice value.
 */
public class EG_ObjectChoices implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_ObjectChoices() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private EG_ObjectChoicesPic _EG_ObjectChoicesPic;

    public EG_ObjectChoicesPic getEG_ObjectChoicesPic() {
        return this._EG_ObjectChoicesPic;
    }

    /**
     * Passing null clears both the picture field and the choice slot.
     */
    public void setEG_ObjectChoicesPic(EG_ObjectChoicesPic EG_ObjectChoicesPic) {
        this._EG_ObjectChoicesPic = EG_ObjectChoicesPic;
        this._choiceValue = EG_ObjectChoicesPic;
    }
}
