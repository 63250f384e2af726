/*
 * Maps one measure group to one dimension by two optional long indexes, each kept with its own
 * presence flag. A setter stores the number and sets the flag; a delete method clears the flag
 * alone, so getters keep returning the last value and hasDimension or hasMeasureGroup must be
 * checked to know whether it applies.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.Validator;

/**
 * A class for representing mapping between dimension and measure.
 */
public abstract class CT_MeasureDimensionMap implements Serializable {

    private long _measureGroup;
    private boolean _has_measureGroup;

    private long _dimension;
    private boolean _has_dimension;

    public CT_MeasureDimensionMap() {
        super();
    }


    public void deleteDimension() {
        _has_dimension= false;
    }


    public void deleteMeasureGroup() {
        _has_measureGroup= false;
    }


    public long getDimension() {
        return this._dimension;
    }


    public long getMeasureGroup() {
        return this._measureGroup;
    }


    public boolean hasDimension() {
        return _has_dimension;
    }


    public boolean hasMeasureGroup() {
        return _has_measureGroup;
    }


    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    public void setDimension(final long dimension) {
        this._dimension= dimension;
        _has_dimension= true;
    }


    /**
     * Before any call both flags are false and both getters return 0, so 0 alone does not show
     * that a value was set.
     */
    public void setMeasureGroup(final long measureGroup) {
        this._measureGroup= measureGroup;
        _has_measureGroup= true;
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
