/*
 * A choice holder for line fill that offers only the no-fill alternative; setting it records the
 * same object as the choice value.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_LineFillProperties: one choice among its fields; the one set last is the choice value.
 */
public class EG_LineFillProperties implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_LineFillProperties() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    /**
     * Typed as EG_LineFillPropertiesNoFill, which has validation but no marshal methods, unlike
     * EG_FillPropertiesNoFill.
     */
    private EG_LineFillPropertiesNoFill _EG_LineFillPropertiesNoFill;

    public EG_LineFillPropertiesNoFill getEG_LineFillPropertiesNoFill() {
        return this._EG_LineFillPropertiesNoFill;
    }

    public void setEG_LineFillPropertiesNoFill(EG_LineFillPropertiesNoFill EG_LineFillPropertiesNoFill) {
        this._EG_LineFillPropertiesNoFill = EG_LineFillPropertiesNoFill;
        this._choiceValue = EG_LineFillPropertiesNoFill;
    }
}
