/*
 * Names a resource by carrying the Resource object itself, and converts it to and from XML through
 * Castor. When marshalled, the held Resource goes into the output as part of this object. validate
 * runs Castor's Validator, and isValid returns its outcome as a boolean.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Names a resource by the resource object itself.
 */
public class SpecificResourceSpecifier implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setResource is called. The setter stores the given object itself, so later
     * changes to it show through this specifier.
     */
    private Resource _resource;

    public SpecificResourceSpecifier() {
        super();
    }

    public Resource getResource() {
        return _resource;
    }

    public void setResource(final Resource resource) {
        this._resource = resource;
    }

    /**
     * Converts a ValidationException from validate into false.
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

    public static SpecificResourceSpecifier unmarshalSpecificResourceSpecifier(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (SpecificResourceSpecifier) Unmarshaller.unmarshal(SpecificResourceSpecifier.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
