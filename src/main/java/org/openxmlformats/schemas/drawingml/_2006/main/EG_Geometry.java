package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_Geometry: one choice among its fields; the one set last is the choice value.
 */
public class EG_Geometry implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    public EG_Geometry() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private PrstGeom _prstGeom;

    public PrstGeom getPrstGeom() {
        return this._prstGeom;
    }

    /**
     * This is the only option, so getChoiceValue always matches getPrstGeom, null included.
     */
    public void setPrstGeom(PrstGeom prstGeom) {
        this._prstGeom = prstGeom;
        this._choiceValue = prstGeom;
    }
}
