/*
 * Holds a password byte array and three strings for a Castor-bound element through plain get and
 * set pairs. With no presence flags, any field never set reads as null. isValid and validate defer
 * to a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_ProtectedRange (Castor binding).
 */
public class CT_ProtectedRange implements java.io.Serializable {

    public CT_ProtectedRange() {
        super();
    }

    /**
     * Stored and returned by reference: changing the array after setPassword or getPassword also
     * changes what this object holds.
     */
    private byte[] _password;

    public byte[] getPassword() {
        return this._password;
    }

    public void setPassword(byte[] password) {
        this._password = password;
    }

    private String _sqref;

    public String getSqref() {
        return this._sqref;
    }

    public void setSqref(String sqref) {
        this._sqref = sqref;
    }

    private String _name;

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    private String _securityDescriptor;

    public String getSecurityDescriptor() {
        return this._securityDescriptor;
    }

    public void setSecurityDescriptor(String securityDescriptor) {
        this._securityDescriptor = securityDescriptor;
    }

    /**
     * Returns false only when validate throws ValidationException; other exceptions pass through.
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
