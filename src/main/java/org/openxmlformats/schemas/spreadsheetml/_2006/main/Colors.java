/*
 * Binds the colors element to CT_Colors, with Castor marshalling to a Writer or SAX ContentHandler
 * and a static unmarshal from a Reader; it has no fields of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The colors element, of type CT_Colors, with Castor marshalling.
 */
public class Colors extends CT_Colors implements java.io.Serializable {

    public Colors() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a Colors instance from the reader, but it is typed as CT_Colors on return, so
     * a cast is required to treat it as Colors.
     */
    public static CT_Colors unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Colors) org.exolab.castor.xml.Unmarshaller.unmarshal(Colors.class, reader);
    }
}
