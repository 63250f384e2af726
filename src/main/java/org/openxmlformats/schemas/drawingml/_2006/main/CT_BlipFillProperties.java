/*
 * Groups picture fill settings: an optional dpi and an optional rotate-with-shape flag, each with
 * presence tracking, and three child objects. The children are the blip, a source rectangle and a
 * fill-mode group, each null until set. This class only stores the values, and Castor validation
 * through validate or isValid is the only check it applies.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_BlipFillProperties (Castor binding).
 */
public class CT_BlipFillProperties implements java.io.Serializable {

    public CT_BlipFillProperties() {
        super();
    }

    private long _dpi;

    private boolean _has_dpi;

    public long getDpi() {
        return this._dpi;
    }

    public boolean hasDpi() {
        return this._has_dpi;
    }

    public void setDpi(long dpi) {
        this._dpi = dpi;
        this._has_dpi = true;
    }

    public void deleteDpi() {
        this._has_dpi = false;
    }

    private boolean _rotWithShape;

    /**
     * A separate flag is needed because false is both the default and a real value; without it, an
     * unset attribute could not be told apart from false.
     */
    private boolean _has_rotWithShape;

    public boolean getRotWithShape() {
        return this._rotWithShape;
    }

    public boolean hasRotWithShape() {
        return this._has_rotWithShape;
    }

    public void setRotWithShape(boolean rotWithShape) {
        this._rotWithShape = rotWithShape;
        this._has_rotWithShape = true;
    }

    public void deleteRotWithShape() {
        this._has_rotWithShape = false;
    }

    /**
     * Reads the same field as getRotWithShape. Neither checks the presence flag, so both return
     * false when the value is unset.
     */
    public boolean isRotWithShape() {
        return this._rotWithShape;
    }

    /**
     * Holds the blip child; its class adds the marshal and unmarshal methods.
     */
    private CT_BlipFillPropertiesBlip _CT_BlipFillPropertiesBlip;

    public CT_BlipFillPropertiesBlip getCT_BlipFillPropertiesBlip() {
        return this._CT_BlipFillPropertiesBlip;
    }

    public void setCT_BlipFillPropertiesBlip(CT_BlipFillPropertiesBlip CT_BlipFillPropertiesBlip) {
        this._CT_BlipFillPropertiesBlip = CT_BlipFillPropertiesBlip;
    }

    private SrcRect _srcRect;

    public SrcRect getSrcRect() {
        return this._srcRect;
    }

    public void setSrcRect(SrcRect srcRect) {
        this._srcRect = srcRect;
    }

    /**
     * Null when no fill mode is set.
     */
    private EG_FillModeProperties _EG_FillModeProperties;

    public EG_FillModeProperties getEG_FillModeProperties() {
        return this._EG_FillModeProperties;
    }

    public void setEG_FillModeProperties(EG_FillModeProperties EG_FillModeProperties) {
        this._EG_FillModeProperties = EG_FillModeProperties;
    }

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
