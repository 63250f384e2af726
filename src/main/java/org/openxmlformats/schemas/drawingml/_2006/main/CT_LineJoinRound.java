/*
 * A fieldless type bound through Castor; validate checks it with a new Validator and throws
 * ValidationException on failure, which isValid turns into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_LineJoinRound: the fields its Castor descriptor binds.
 */
public class CT_LineJoinRound implements java.io.Serializable {

    public CT_LineJoinRound() {
        super();
    }

    public boolean isValid() {
        // Exceptions other than ValidationException pass through unchanged.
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
