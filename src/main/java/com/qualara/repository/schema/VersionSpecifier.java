package com.qualara.repository.schema;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds a label and a marker, both stored in the wrapped JAXB object rather than in fields of this
 * class.
 */
public class VersionSpecifier implements Serializable {
    private static final long serialVersionUID = 1L;
    private final com.qualara.repository.schema.jaxb.VersionSpecifier _jaxb;
    
    protected com.qualara.repository.schema.jaxb.VersionSpecifier getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        // The instanceof test already excludes null; equality is decided entirely by the wrapped
        // objects.
        if (o != null && o instanceof VersionSpecifier) {
            return _jaxb.equals(((VersionSpecifier)o)._jaxb);
        }
        return false;
    }

    /**
     * The public constructor always supplies a fresh JAXB object, so only subclasses or
     * same-package code can pass a null one and reach the exception.
     */
    public VersionSpecifier() {
        this(new com.qualara.repository.schema.jaxb.VersionSpecifier());
    }

    protected VersionSpecifier(com.qualara.repository.schema.jaxb.VersionSpecifier jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+VersionSpecifier.class.getName());
        }
    }

    /**
     * Returns the value of field 'label'.
     * 
     * @return String
     */
    public java.lang.String getLabel() {
        // Reads straight through to the wrapped object, so changes made via getJaxb show up here
        // as well.
        return _jaxb.getLabel();
    }

    /**
     * Returns the value of field 'marker'.
     * 
     * @return String
     */
    public java.lang.String getMarker() {
        return _jaxb.getMarker();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     *             marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'label'.
     * 
     * @param label the value of field 'label'.
     */
    public void setLabel(final java.lang.String label) {
        _jaxb.setLabel(label);
    }

    /**
     * Sets the value of field 'marker'.
     * 
     * @param marker the value of field 'marker'.
     */
    public void setMarker(final java.lang.String marker) {
        _jaxb.setMarker(marker);
    }

    /**
     * Method unmarshalVersionSpecifier.
     * 
     * @param reader
     * @return the unmarshaled VersionSpecifier
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public static VersionSpecifier unmarshalVersionSpecifier(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        // The cast relies on the unmarshaller producing an instance of the class passed to it.
        return (VersionSpecifier) Unmarshaller.unmarshal(VersionSpecifier.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
    
}
