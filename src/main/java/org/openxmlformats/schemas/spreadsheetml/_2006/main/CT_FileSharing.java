/*
 * Stores one optional boolean with a presence flag, a user name string and a password byte array,
 * plus Castor validation. The string and the array have no flags, so null means they were never
 * set.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FileSharing (Castor binding).
 */
public class CT_FileSharing implements java.io.Serializable {

    public CT_FileSharing() {
        super();
    }

    private boolean _readOnlyRecommended;

    private boolean _has_readOnlyRecommended;

    public boolean getReadOnlyRecommended() {
        return this._readOnlyRecommended;
    }

    public boolean hasReadOnlyRecommended() {
        return this._has_readOnlyRecommended;
    }

    public void setReadOnlyRecommended(boolean readOnlyRecommended) {
        this._readOnlyRecommended = readOnlyRecommended;
        this._has_readOnlyRecommended = true;
    }

    /**
     * Clears the presence flag but keeps the boolean, so isReadOnlyRecommended still returns the
     * last value that was set.
     */
    public void deleteReadOnlyRecommended() {
        this._has_readOnlyRecommended = false;
    }

    public boolean isReadOnlyRecommended() {
        return this._readOnlyRecommended;
    }

    private String _userName;

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(String userName) {
        this._userName = userName;
    }

    private byte[] _reservationPassword;

    public byte[] getReservationPassword() {
        return this._reservationPassword;
    }

    /**
     * Keeps the caller's array itself, and the getter hands back that same array, so changes to
     * its bytes made through either side are seen by both.
     */
    public void setReservationPassword(byte[] reservationPassword) {
        this._reservationPassword = reservationPassword;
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
