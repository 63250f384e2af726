/*
 * Serializable bean for one relationship, holding its TargetMode, Target, Type and Id. Each field
 * starts as null, and the setters store whatever they receive, null included. isValid runs
 * validate and turns a ValidationException into false. validate hands the object to a new Castor
 * Validator.
 */
package org.openxmlformats.schemas._package._2006.relationships;

/**
 * CT_Relationship (Castor binding).
 */
public class CT_Relationship implements java.io.Serializable {

    public CT_Relationship() {
        super();
    }

    /**
     * ST_TargetMode value; stays null until set.
     */
    private org.openxmlformats.schemas._package._2006.relationships.types.ST_TargetMode _targetMode;

    public org.openxmlformats.schemas._package._2006.relationships.types.ST_TargetMode getTargetMode() {
        return this._targetMode;
    }

    public void setTargetMode(org.openxmlformats.schemas._package._2006.relationships.types.ST_TargetMode targetMode) {
        this._targetMode = targetMode;
    }

    private String _target;

    public String getTarget() {
        return this._target;
    }

    public void setTarget(String target) {
        this._target = target;
    }

    private String _type;

    public String getType() {
        return this._type;
    }

    public void setType(String type) {
        this._type = type;
    }

    private String _id;

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
    }

    /**
     * Only ValidationException becomes false; any other exception thrown while validating still
     * propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call, so no validation state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
