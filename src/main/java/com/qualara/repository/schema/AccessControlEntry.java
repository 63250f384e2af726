/*
 * Exposes a JAXB AccessControlEntry through the schema types. Every getter and setter converts
 * between the schema and JAXB forms through Convert, and equals and hashCode defer to the wrapped
 * object. Validation, marshalling and unmarshalling go through Castor acting on this wrapper.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * One entry of an access control list: a principal and the permission it holds.
 */
public class AccessControlEntry implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only state; the wrapper keeps no copy of its own, so setters write straight into the
     * JAXB object.
     */
    private final com.qualara.repository.schema.jaxb.AccessControlEntry _jaxb;

    protected com.qualara.repository.schema.jaxb.AccessControlEntry getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other is also a wrapper whose JAXB object is equal, so two distinct
        // wrappers over equal data compare equal.
        if (o != null && o instanceof AccessControlEntry)
            return _jaxb.equals(((AccessControlEntry) o)._jaxb);
        else
            return false;
    }

    public AccessControlEntry() {
        this(new com.qualara.repository.schema.jaxb.AccessControlEntry());
    }

    /**
     * Rejects a null JAXB object at once, so no later method needs to check for it.
     */
    protected AccessControlEntry(com.qualara.repository.schema.jaxb.AccessControlEntry jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + AccessControlEntry.class.getName());
    }

    public Principal getPrincipal() {
        // Each call converts afresh from the JAXB principal.
        return Convert.convert(_jaxb.getPrincipal());
    }

    public void setPrincipal(Principal principal) {
        _jaxb.setPrincipal(Convert.convert(principal));
    }

    public com.qualara.repository.schema.types.PermissionType getPermission() {
        return Convert.convert(_jaxb.getPermission());
    }

    public void setPermission(com.qualara.repository.schema.types.PermissionType permission) {
        _jaxb.setPermission(Convert.convert(permission));
    }

    /**
     * Turns a ValidationException from validate into false; any other exception still propagates.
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

    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        // Castor marshals this wrapper, not the JAXB object inside it.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

    public static AccessControlEntry unmarshalAccessControlEntry(java.io.Reader reader) throws MarshalException, ValidationException {
        return (AccessControlEntry) Unmarshaller.unmarshal(AccessControlEntry.class, reader);
    }
}
