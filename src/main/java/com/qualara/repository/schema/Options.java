/*
 * Holds two flags of a permission change and converts them to and from XML through Castor. marshal
 * writes the current field values to a Writer or a SAX handler, and unmarshalOptions builds a new
 * instance from a Reader. validate runs Castor's Validator over the object, and isValid turns its
 * failure into a boolean so callers need not catch an exception. Both flags are false until their
 * setters are called.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Options of a permission change: whether to cascade the change and set the parent.
 */
public class Options implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive boolean, so it can never be null; like _setparent it reads false until
     * setCascadedelta is called.
     */
    private boolean _cascadedelta;

    private boolean _setparent;

    public Options() {
        super();
    }

    public boolean isCascadedelta() {
        return _cascadedelta;
    }

    public void setCascadedelta(final boolean cascadedelta) {
        this._cascadedelta = cascadedelta;
    }

    public boolean isSetparent() {
        return _setparent;
    }

    public void setSetparent(final boolean setparent) {
        this._setparent = setparent;
    }

    /**
     * Returns false when validate throws a ValidationException. Any other exception from validate
     * still propagates to the caller.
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
     * The class argument tells Castor which type to build, which is why the cast to Options holds.
     */
    public static Options unmarshalOptions(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Options) Unmarshaller.unmarshal(Options.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
