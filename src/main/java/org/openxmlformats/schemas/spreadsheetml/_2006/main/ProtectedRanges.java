/*
 * Binds CT_ProtectedRanges to Castor marshalling. The marshal overloads differ only in their
 * target, a character Writer or a SAX ContentHandler, and the static unmarshal turns XML from a
 * Reader back into an object of the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The protectedRanges element, of type CT_ProtectedRanges, with Castor marshalling.
 */
public class ProtectedRanges extends CT_ProtectedRanges implements java.io.Serializable {

    public ProtectedRanges() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_ProtectedRanges unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing ProtectedRanges.class tells Castor which class and mapping to use; the cast
        // narrows the Object it returns.
        return (CT_ProtectedRanges) org.exolab.castor.xml.Unmarshaller.unmarshal(ProtectedRanges.class, reader);
    }
}
