/*
 * Names a resource adapter by three strings: the plug-in ID, the content type and the class name.
 * It converts them to and from XML through Castor. Each setter stores its argument as given, null
 * included. validate runs Castor's Validator, and isValid wraps it as a boolean. marshal writes to
 * a Writer or a SAX handler, and unmarshalResourceAdapterSpecifier reads a new instance from a
 * Reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Names a resource adapter by its plug-in, content type and class.
 */
public class ResourceAdapterSpecifier implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _pliginID;

    private String _contentType;

    /**
     * Only a string is held here; nothing in this class loads or checks the class it names.
     */
    private String _className;

    public ResourceAdapterSpecifier() {
        super();
    }

    public String getPliginID() {
        return _pliginID;
    }

    public void setPliginID(final String pliginID) {
        this._pliginID = pliginID;
    }

    public String getContentType() {
        return _contentType;
    }

    public void setContentType(final String contentType) {
        this._contentType = contentType;
    }

    public String getClassName() {
        return _className;
    }

    public void setClassName(final String className) {
        this._className = className;
    }

    /**
     * Returns false when validate throws a ValidationException instead of passing the exception
     * on.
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
     * The class argument tells Castor which type to build, so the cast matches what the
     * Unmarshaller returns.
     */
    public static ResourceAdapterSpecifier unmarshalResourceAdapterSpecifier(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ResourceAdapterSpecifier) Unmarshaller.unmarshal(ResourceAdapterSpecifier.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
