/*
 * Binds the backdrop element to CT_Backdrop. marshal writes this object with Castor to a Writer or
 * a SAX handler, and unmarshal parses a Reader into a new Backdrop returned as its base type.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The backdrop element, of type CT_Backdrop, with Castor marshalling.
 */
public class Backdrop extends CT_Backdrop implements java.io.Serializable {

    public Backdrop() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Malformed or invalid input surfaces as MarshalException or ValidationException.
     */
    public static CT_Backdrop unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Backdrop) org.exolab.castor.xml.Unmarshaller.unmarshal(Backdrop.class, reader);
    }
}
