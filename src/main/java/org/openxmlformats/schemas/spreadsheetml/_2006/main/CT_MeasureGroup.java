/*
 * Holds a measure group's name and caption as plain strings and validates through Castor's
 * Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.Validator;

/**
 * A class for representing a measure group.
 */
public abstract class CT_MeasureGroup implements Serializable {

    /**
     * Neither string has a presence flag: both start null, and passing null to a setter is the
     * only way to clear one.
     */
    private String _name;

    private String _caption;

    public CT_MeasureGroup() {
        super();
    }


    public String getCaption() {
        return this._caption;
    }


    public String getName() {
        return this._name;
    }


    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    public void setCaption(final String caption) {
        this._caption= caption;
    }


    public void setName(final String name) {
        this._name= name;
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
