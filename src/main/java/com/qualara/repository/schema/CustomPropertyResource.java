/*
 * Wraps a JAXB CustomPropertyResource, a ControlledResource that also carries one CustomProperty
 * definition, converted through Convert on each get and set. The same JAXB object is passed up
 * through ControlledResource's constructor, so the access control list and the property definition
 * both live in it. Castor marshals and unmarshals the whole object.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The resource that holds a custom property definition.
 */
public class CustomPropertyResource extends ControlledResource implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is kept alongside the reference ControlledResource holds, typed here so
     * getCustomProperty reaches the JAXB accessor without a cast.
     */
    private final com.qualara.repository.schema.jaxb.CustomPropertyResource _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.CustomPropertyResource getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof CustomPropertyResource)
            return _jaxb.equals(((CustomPropertyResource) o)._jaxb);
        else
            return false;
    }

    public CustomPropertyResource() {
        this(new com.qualara.repository.schema.jaxb.CustomPropertyResource());
    }

    /**
     * The null check runs only after the superclass constructors have received the argument.
     */
    protected CustomPropertyResource(com.qualara.repository.schema.jaxb.CustomPropertyResource jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + CustomPropertyResource.class.getName());
    }

    public CustomProperty getCustomProperty() {
        return Convert.convert(_jaxb.getCustomProperty());
    }

    public void setCustomProperty(CustomProperty customProperty) {
        _jaxb.setCustomProperty(Convert.convert(customProperty));
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Parses a CustomPropertyResource but returns it as Resource, so callers cast it back before
     * calling getCustomProperty.
     */
    public static Resource unmarshalCustomPropertyResource(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Resource) Unmarshaller.unmarshal(CustomPropertyResource.class, reader);
    }
}
