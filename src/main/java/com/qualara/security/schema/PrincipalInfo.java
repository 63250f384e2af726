/*
 * Castor-bound description of a directory principal that travels as XML. Marshal writes it to a
 * writer or SAX handler, unmarshalPrincipalInfo reads it back, and validate or isValid check it
 * with Castor's Validator.
 */
package com.qualara.security.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Describes a directory principal: its identifier, display name and whether it is a user or a group.
 */
public class PrincipalInfo implements java.io.Serializable {

    /**
     * Kept fixed so that serialized instances remain readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String _ID;

    private String _displayName;

    /**
     * Both primitive flags default to false, so an unset flag reads as false. They are set
     * independently, and nothing here keeps them exclusive.
     */
    private boolean _isUser;

    private boolean _isGroup;

    /**
     * Castor needs this no-argument constructor to create instances while unmarshalling.
     */
    public PrincipalInfo() {
        super();
    }

    public String getID() {
        return _ID;
    }

    public void setID(final String ID) {
        this._ID = ID;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(final String displayName) {
        this._displayName = displayName;
    }

    public boolean getIsUser() {
        return _isUser;
    }

    public void setIsUser(final boolean isUser) {
        this._isUser = isUser;
    }

    public boolean getIsGroup() {
        return _isGroup;
    }

    public void setIsGroup(final boolean isGroup) {
        this._isGroup = isGroup;
    }

    /**
     * Catches the ValidationException from validate and answers false instead.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Casts Castor's result for the reader's document to this type.
     */
    public static PrincipalInfo unmarshalPrincipalInfo(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (PrincipalInfo) Unmarshaller.unmarshal(PrincipalInfo.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
