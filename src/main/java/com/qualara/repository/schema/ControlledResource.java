/*
 * Wraps a JAXB ControlledResource and adds an access control list to the Resource base, converted
 * through Convert on each get and set. CustomPropertyResource and Folder build on this class, each
 * passing its own JAXB object up through this constructor to Resource. Castor does the XML
 * marshalling and unmarshalling.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A resource that carries an access control list.
 */
public class ControlledResource extends Resource implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a typed reference to the object given to Resource's constructor, so
     * getAccessControlList reaches the JAXB accessor without a cast.
     */
    private final com.qualara.repository.schema.jaxb.ControlledResource _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ControlledResource getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    /**
     * Subclasses such as Folder pass the instanceof test, so the result then depends only on the
     * JAXB objects' equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ControlledResource)
            return _jaxb.equals(((ControlledResource) o)._jaxb);
        else
            return false;
    }

    public ControlledResource() {
        this(new com.qualara.repository.schema.jaxb.ControlledResource());
    }

    protected ControlledResource(com.qualara.repository.schema.jaxb.ControlledResource jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ControlledResource.class.getName());
    }

    public AccessControlList getAccessControlList() {
        return Convert.convert(_jaxb.getAccessControlList());
    }

    public void setAccessControlList(AccessControlList accessControlList) {
        _jaxb.setAccessControlList(Convert.convert(accessControlList));
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The parsed object comes back typed as Resource, so callers cast it to ControlledResource to
     * reach the access control list.
     */
    public static Resource unmarshalControlledResource(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Resource) Unmarshaller.unmarshal(ControlledResource.class, reader);
    }
}
