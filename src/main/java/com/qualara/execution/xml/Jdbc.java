/*
 * Models a JDBC parameter: the base settings plus a connection URL, user and password, each kept
 * as the string given. Castor marshals, unmarshals and validates it as in the base class, and
 * unmarshalJdbc builds a Jdbc and returns it under the base type.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * JDBC parameter element: the connection URL and its credentials.
 */
public class Jdbc extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _url;

    private String _user;

    private String _password;

    public Jdbc() {
        super();
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(final String url) {
        this._url = url;
    }

    public String getUser() {
        return _user;
    }

    public void setUser(final String user) {
        this._user = user;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(final String password) {
        this._password = password;
    }

    /**
     * Returns false only when validate throws ValidationException; other runtime errors from
     * Castor reach the caller.
     */
    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * The result is typed as the base class, so callers cast to Jdbc to reach the URL and
     * credentials.
     */
    public static com.qualara.execution.xml.BaseparameterType unmarshalJdbc(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(Jdbc.class, reader);
    }

    /**
     * Builds a fresh Validator per call and hands it this object, so the check runs on the Jdbc
     * instance itself.
     */
    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
