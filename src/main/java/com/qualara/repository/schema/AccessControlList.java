/*
 * Schema-side view of JAXB access control list metadata, built on MutableMetadata. It keeps the
 * same JAXB object the parent receives, under its precise type. Each accessor converts principals
 * and entries through Convert. Equality, hashing and the Castor marshal and unmarshal calls all
 * rest on this wrapper around that one object.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Access control list metadata: the owner and the entries that grant permissions.
 */
public class AccessControlList extends MutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The same object handed to the MutableMetadata constructor, kept here under its precise JAXB
     * type.
     */
    private final com.qualara.repository.schema.jaxb.AccessControlList _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.AccessControlList getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof AccessControlList)
            return _jaxb.equals(((AccessControlList) o)._jaxb);
        else
            return false;
    }

    public AccessControlList() {
        this(new com.qualara.repository.schema.jaxb.AccessControlList());
    }

    protected AccessControlList(com.qualara.repository.schema.jaxb.AccessControlList jaxb) {
        super(jaxb);
        // Assigned after super(jaxb), as Java requires, so the null check below runs only after
        // the parent constructor has already received the value.
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + AccessControlList.class.getName());
    }

    public AccessControlEntry[] getAccessControlEntry() {
        // Builds a fresh array on each call, converting each entry in order; replacing slots in it
        // does not change the list.
        java.util.List<com.qualara.repository.schema.jaxb.AccessControlEntry> list = _jaxb.getAccessControlEntry();
        AccessControlEntry[] array = new AccessControlEntry[list.size()];
        for (int i = 0; i < array.length; i++)
            array[i] = Convert.convert(list.get(i));
        return array;
    }

    public AccessControlEntry getAccessControlEntry(int index) {
        // An index outside 0 to count minus 1 makes List.get throw IndexOutOfBoundsException.
        return Convert.convert(_jaxb.getAccessControlEntry().get(index));
    }

    public int getAccessControlEntryCount() {
        return _jaxb.getAccessControlEntry().size();
    }

    public void addAccessControlEntry(AccessControlEntry accessControlEntry) {
        // Appends the converted entry to the list the JAXB object returns, with no check for
        // duplicates.
        _jaxb.getAccessControlEntry().add(Convert.convert(accessControlEntry));
    }

    public Principal getOwner() {
        return Convert.convert(_jaxb.getOwner());
    }

    public void setOwner(Principal owner) {
        _jaxb.setOwner(Convert.convert(owner));
    }

    public String getPoe() {
        return _jaxb.getPoe();
    }

    public void setPoe(String poe) {
        _jaxb.setPoe(poe);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Returns the parsed list typed as MetadataBase, so callers cast back to AccessControlList to
     * use its accessors.
     */
    public static MetadataBase unmarshalAccessControlList(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(AccessControlList.class, reader);
    }
}
