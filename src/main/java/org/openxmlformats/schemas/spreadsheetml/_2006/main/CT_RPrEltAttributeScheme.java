/*
 * The marshal overloads write this object through Castor's static Marshaller to a Writer or a SAX
 * ContentHandler, and unmarshal asks Castor's Unmarshaller for an instance of this subclass read
 * from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The scheme element, of type CT_FontScheme, with Castor marshalling.
 */
public class CT_RPrEltAttributeScheme extends CT_FontScheme implements java.io.Serializable {

    public CT_RPrEltAttributeScheme() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Typed as CT_FontScheme, so a cast is needed to get this subclass back; Castor's exceptions
     * are not handled here.
     */
    public static CT_FontScheme unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_FontScheme) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_RPrEltAttributeScheme.class, reader);
    }
}
