/*
 * Wraps a JAXB Folder, a ControlledResource with two boolean flags, hasChildren and hasFolder.
 * Each flag has a get form and an is form, which both read the same JAXB isX accessor, plus a
 * setter that writes it. No value is stored in the wrapper itself, and Castor marshals and
 * unmarshals the folder.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A repository folder.
 */
public class Folder extends ControlledResource implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a typed reference to the same object ControlledResource holds, giving direct access
     * to the flag accessors.
     */
    private final com.qualara.repository.schema.jaxb.Folder _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.Folder getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Folder)
            return _jaxb.equals(((Folder) o)._jaxb);
        else
            return false;
    }

    public Folder() {
        this(new com.qualara.repository.schema.jaxb.Folder());
    }

    protected Folder(com.qualara.repository.schema.jaxb.Folder jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Folder.class.getName());
    }

    /**
     * Returns exactly what isHasChildren returns, since both read the same JAXB flag.
     */
    public boolean getHasChildren() {
        return _jaxb.isHasChildren();
    }

    public boolean isHasChildren() {
        return _jaxb.isHasChildren();
    }

    public void setHasChildren(boolean hasChildren) {
        _jaxb.setHasChildren(hasChildren);
    }

    /**
     * Mirrors isHasFolder over the same JAXB flag, so the two always agree.
     */
    public boolean getHasFolder() {
        return _jaxb.isHasFolder();
    }

    public boolean isHasFolder() {
        return _jaxb.isHasFolder();
    }

    public void setHasFolder(boolean hasFolder) {
        _jaxb.setHasFolder(hasFolder);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The parsed object comes back typed as Resource, so callers cast it to Folder to read the
     * flags.
     */
    public static Resource unmarshalFolder(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Resource) Unmarshaller.unmarshal(Folder.class, reader);
    }
}
