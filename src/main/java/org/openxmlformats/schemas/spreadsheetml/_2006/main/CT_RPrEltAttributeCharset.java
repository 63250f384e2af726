/*
 * Gives the inherited CT_IntProperty state Castor entry points: the marshal overloads send this
 * object to a Writer or a SAX ContentHandler, and the static unmarshal has Castor build an
 * instance of this subclass from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The charset element, of type CT_IntProperty, with Castor marshalling.
 */
public class CT_RPrEltAttributeCharset extends CT_IntProperty implements java.io.Serializable {

    public CT_RPrEltAttributeCharset() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The result is typed as CT_IntProperty, so getting this subclass back requires a cast;
     * MarshalException and ValidationException propagate as thrown.
     */
    public static CT_IntProperty unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_IntProperty) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_RPrEltAttributeCharset.class, reader);
    }
}
