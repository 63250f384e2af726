/*
 * Supplies equality and hashing based on the wrapped JAXB object, plus validation and Castor
 * marshalling that work on the wrapper itself. isValid turns the outcome of validate into a
 * boolean. The class is concrete, so it can also be built on its own around a fresh JAXB
 * MetadataBase. convertList maps a JAXB list to wrappers through Convert.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Base of all metadata wrappers. Each wrapper keeps its JAXB object and reads and writes through
 * it; subclasses hand the same object to this constructor.
 */
public class MetadataBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.MetadataBase _jaxb;

    protected com.qualara.repository.schema.jaxb.MetadataBase getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any MetadataBase, subclasses included, and compares only the JAXB objects.
        if (o != null && o instanceof MetadataBase)
            return _jaxb.equals(((MetadataBase) o)._jaxb);
        else
            return false;
    }

    public MetadataBase() {
        this(new com.qualara.repository.schema.jaxb.MetadataBase());
    }

    /**
     * Null is refused here, and subclass constructors reach this line through super before their
     * own null checks run.
     */
    protected MetadataBase(com.qualara.repository.schema.jaxb.MetadataBase jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + MetadataBase.class.getName());
    }

    /**
     * Converts each JAXB MetadataBase to its wrapper, keeping the order; subtypes keep their own wrappers.
     */
    public static java.util.List<MetadataBase> convertList(java.util.List<com.qualara.repository.schema.jaxb.MetadataBase> jaxbList) {
        // A null list throws a NullPointerException. An empty list yields an empty result, and
        // order is kept.
        java.util.List<MetadataBase> list = new java.util.ArrayList<MetadataBase>(jaxbList.size());
        for (com.qualara.repository.schema.jaxb.MetadataBase jaxb : jaxbList)
            list.add(Convert.convert(jaxb));
        return list;
    }

    /**
     * Only a ValidationException is mapped to false; other exceptions from validate propagate.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (ValidationException ex) {
            return false;
        }
        return true;
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Builds a fresh Castor Validator on each call.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
